/*
 * Binds a row made of a RelativeLayout root holding an author ImageView, an untrack Button and a
 * question TextView. The public constructor takes them directly. bind builds the same object from
 * a row the caller has already inflated, looking up each child by id. getRoot returns the root
 * layout.
 */
package ai.cuddle.databinding;

import ai.cuddle.sift.R;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class UntrackListDialogItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView answerAuthorImg;

  @NonNull
  public final Button answerUntrackBtn;

  @NonNull
  public final TextView questionText;

  public UntrackListDialogItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView answerAuthorImg, @NonNull Button answerUntrackBtn,
      @NonNull TextView questionText) {
    this.rootView = rootView;
    this.answerAuthorImg = answerAuthorImg;
    this.answerUntrackBtn = answerUntrackBtn;
    this.questionText = questionText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UntrackListDialogItemBinding bind(@NonNull View rootView) {
    // rootView must be a RelativeLayout, and each id must name a view of the cast type, or
    // ClassCastException is thrown before the constructor runs.
    return new UntrackListDialogItemBinding((RelativeLayout) rootView,
        (ImageView) rootView.findViewById(R.id.answerAuthorImg),
        (Button) rootView.findViewById(R.id.answerUntrackBtn),
        (TextView) rootView.findViewById(R.id.questionText));
  }
}
