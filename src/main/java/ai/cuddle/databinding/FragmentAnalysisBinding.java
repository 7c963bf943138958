/*
 * Inflates the analysis fragment layout and binds nine child views under a FrameLayout root, among
 * them the floating action button, the progress, content and answer layouts, the query and answer
 * texts and an error text. inflate always delegates to bind. bind resolves each child in a fixed
 * order and either returns a binding with every field set or throws an exception naming the first
 * view it could not find.
 */
package ai.cuddle.databinding;

import ai.cuddle.sift.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public final class FragmentAnalysisBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ExtendedFloatingActionButton actionButton;

  @NonNull
  public final LinearLayout progressLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout answerLayout;

  @NonNull
  public final TextView queryView;

  @NonNull
  public final TextView answerText;

  @NonNull
  public final TextView answerValueText;

  @NonNull
  public final LinearLayout analysisContainer;

  @NonNull
  public final TextView errorText;

  private FragmentAnalysisBinding(@NonNull FrameLayout rootView, @NonNull ExtendedFloatingActionButton actionButton, @NonNull LinearLayout progressLayout, @NonNull LinearLayout contentLayout, @NonNull LinearLayout answerLayout, @NonNull TextView queryView, @NonNull TextView answerText, @NonNull TextView answerValueText, @NonNull LinearLayout analysisContainer, @NonNull TextView errorText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.progressLayout = progressLayout;
    this.contentLayout = contentLayout;
    this.answerLayout = answerLayout;
    this.queryView = queryView;
    this.answerText = answerText;
    this.answerValueText = answerValueText;
    this.analysisContainer = analysisContainer;
    this.errorText = errorText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false lets the parent contribute layout parameters without adding the view. The
    // addView call below attaches it once, only on request, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_analysis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAnalysisBinding bind(@NonNull View rootView) {
    // Records the id of the lookup underway, so the exception after a break names the missing
    // view.
    int id;
    // Each failed lookup breaks out of this labelled block, skipping the return and reaching the
    // single error path at the end.
    missingId: {
      id = R.id.actionButton;
      // findChildViewById searches the views below the root and returns null when none has the id,
      // and that null causes the break.
      ExtendedFloatingActionButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.progressLayout;
      LinearLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.answerLayout;
      LinearLayout answerLayout = ViewBindings.findChildViewById(rootView, id);
      if (answerLayout == null) {
        break missingId;
      }

      id = R.id.queryView;
      TextView queryView = ViewBindings.findChildViewById(rootView, id);
      if (queryView == null) {
        break missingId;
      }

      id = R.id.answerText;
      TextView answerText = ViewBindings.findChildViewById(rootView, id);
      if (answerText == null) {
        break missingId;
      }

      id = R.id.answerValueText;
      TextView answerValueText = ViewBindings.findChildViewById(rootView, id);
      if (answerValueText == null) {
        break missingId;
      }

      id = R.id.analysisContainer;
      LinearLayout analysisContainer = ViewBindings.findChildViewById(rootView, id);
      if (analysisContainer == null) {
        break missingId;
      }

      id = R.id.errorText;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned views. The cast expects the layout's top view
      // to be a FrameLayout.
      return new FragmentAnalysisBinding((FrameLayout) rootView, actionButton, progressLayout, contentLayout, answerLayout, queryView, answerText, answerValueText, analysisContainer, errorText);
    }
    // For example, if every view up to answerValueText is found but analysisContainer is not, id
    // holds R.id.analysisContainer and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    // Because the exception is unchecked, a layout missing any of the nine ids fails at bind time
    // rather than leaving a null field for later code.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
