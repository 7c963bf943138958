/*
 * Keeps typed references to the views of one layout so callers reach them as fields instead of
 * looking them up by id. The caller builds it through the public constructor, passing every view
 * already found. The fields are final, so the references stay fixed for the object's life. getRoot
 * returns the outer LinearLayout that holds them all.
 */
package ai.cuddle.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class LayoutAutosuggestRecentQuestionsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * This is one of two RecyclerView fields. Each is paired with a RelativeLayout container field
   * of matching name: recentQuestionsListRoot here, and searchSuggestionsListRoot for
   * searchSuggestionsList.
   */
  @NonNull
  public final RecyclerView recentQuestionsList;

  @NonNull
  public final RelativeLayout recentQuestionsListRoot;

  @NonNull
  public final ImageView recentQuestionsTitleClear;

  @NonNull
  public final RecyclerView searchSuggestionsList;

  @NonNull
  public final RelativeLayout searchSuggestionsListRoot;

  public LayoutAutosuggestRecentQuestionsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recentQuestionsList,
      @NonNull TextView recentQuestionsListLabel, @NonNull TextView recentQuestionsListNoQueries,
      @NonNull RelativeLayout recentQuestionsListRoot, @NonNull ImageView recentQuestionsTitleClear,
      @NonNull ImageView recentQuestionsTitleImage, @NonNull RecyclerView searchSuggestionsList,
      @NonNull RelativeLayout searchSuggestionsListRoot) {
    this.rootView = rootView;
    this.recentQuestionsList = recentQuestionsList;
    this.recentQuestionsListRoot = recentQuestionsListRoot;
    this.recentQuestionsTitleClear = recentQuestionsTitleClear;
    this.searchSuggestionsList = searchSuggestionsList;
    this.searchSuggestionsListRoot = searchSuggestionsListRoot;
  }

  /**
   * Meets the ViewBinding contract by returning the same LinearLayout object passed in as
   * rootView.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

}
