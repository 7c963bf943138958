/*
 * Builds a 150 ms transition that fades the two given views, scales them from 0.3 and animates
 * their bounds together.
 */
package ai.cuddle.utils;

import android.view.View;

import androidx.interpolator.view.animation.FastOutLinearInInterpolator;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

import com.transitionseverywhere.ChangeBounds;
import com.transitionseverywhere.Fade;
import com.transitionseverywhere.TransitionSet;
import com.transitionseverywhere.extra.Scale;

public class AnimationUtils {
    public static TransitionSet buildTransitionSet(View view1, View view2) {
        TransitionSet transitionSet = new TransitionSet();
        transitionSet.addTransition(new Fade());
        transitionSet.addTransition(new Scale(0.3f));
        transitionSet.addTransition(new ChangeBounds());
        transitionSet.addTarget(view1);
        transitionSet.addTarget(view2);
        transitionSet.setDuration(150L);
        // The easing is chosen from view1's visibility at build time: LinearOutSlowIn if it is
        // visible, FastOutLinearIn otherwise. Build the set before changing visibility.
        transitionSet.setInterpolator(view1.getVisibility() == View.VISIBLE ?  new LinearOutSlowInInterpolator() : new FastOutLinearInInterpolator());
        return transitionSet;
    }
}
