/*
 * An animation listener interface with an empty nested DefaultImpls holder class and no methods of
 * its own.
 */
package ai.cuddle;

import android.view.animation.Animation;

interface ICustomAnimationListener extends Animation.AnimationListener {
    public final class DefaultImpls {
    }
}
