/*
 * Inflates create_trackboard_dialog and builds its binding in one step: the root is cast to
 * RelativeLayout and six views are fetched with findViewById and explicit casts, then passed
 * positionally. The fields carry names that differ from the ids they come from. No lookup is
 * checked, so an absent id gives a null field rather than an exception.
 */
package ai.cuddle.databinding;

import ai.cuddle.redesigncomponents.CuddleButtonLayout;
import ai.cuddle.redesigncomponents.CuddleTextInputLayout;
import ai.cuddle.sift.R;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class CreateTrackboardDialogBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootLayout;

    /**
     * Filled from id skipButton.
     */
    @NonNull
    public final ImageView closeIcon;

    /**
     * Filled from id boardTitleInput.
     */
    @NonNull
    public final CuddleTextInputLayout nameInput;

    /**
     * Filled from id addLabel.
     */
    @NonNull
    public final CuddleButtonLayout createButton;

    public CreateTrackboardDialogBinding(@NonNull RelativeLayout rootView,
                                        @NonNull ImageView skipButton,
                                        @NonNull CuddleTextInputLayout boardTitleInput,
                                        @NonNull View average,
                                        @NonNull CuddleButtonLayout addLabel,
                                        @NonNull TextView compareResultSubtitle,
                                        @NonNull RelativeLayout chooseResultTypeLayout) {
        this.rootLayout = rootView;
        this.closeIcon = skipButton;
        this.nameInput = boardTitleInput;
        this.createButton = addLabel;
    }


    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    /**
     * Builds the binding directly from the inflated root. attachToParent true requires a non-null
     * parent, or addView throws NullPointerException.
     */
    @NonNull
    public static CreateTrackboardDialogBinding inflate(@NonNull LayoutInflater inflater,
                                                        ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.create_trackboard_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // root.findViewById searches root itself and its descendants. The average lookup is passed
        // on as a plain View without a cast, while a wrongly typed view under any other id throws
        // ClassCastException here.
        return new CreateTrackboardDialogBinding((RelativeLayout) root,
                (ImageView) root.findViewById(R.id.skipButton),
                (CuddleTextInputLayout) root.findViewById(R.id.boardTitleInput),
                root.findViewById(R.id.average),
                (CuddleButtonLayout) root.findViewById(R.id.addLabel),
                (TextView) root.findViewById(R.id.compareResultSubtitle),
                (RelativeLayout) root.findViewById(R.id.chooseResultTypeLayout));
    }
}
