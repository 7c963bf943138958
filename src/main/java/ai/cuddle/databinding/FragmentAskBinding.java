/*
 * Binds the ask fragment layout, resolving its many child views from a ConstraintLayout root into
 * one object, including four nested binding objects for included sub-layouts. inflate builds the
 * tree and delegates to bind. bind walks a fixed sequence of required lookups inside a labeled
 * block, and the first absent id aborts with a NullPointerException naming it. Once every lookup
 * succeeds, bind builds the nested bindings, constructs this object, and then fills three mutable
 * fields that the constructor does not take. Callers therefore receive either a fully resolved
 * binding or an exception, never a partly filled one.
 */
package ai.cuddle.databinding;

import ai.cuddle.custom.DataDiscoveryTransactionsView;
import ai.cuddle.custom.LockableScrollView;
import ai.cuddle.custom.autosuggest.CustomAutoSuggestLayout;
import ai.cuddle.custom.autosuggest.SearchSuggestionView;
import ai.cuddle.custom.curatedanalysis.CustomCruxAnalysisPanel;
import ai.cuddle.custom.guide.GuidePanelView;
import ai.cuddle.redesigncomponents.UIInteractiveLoader;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ai.cuddle.sift.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.wefika.flowlayout.FlowLayout;

public final class FragmentAskBinding implements ViewBinding {
  /**
   * bind casts the given view to ConstraintLayout inside the constructor call, so a root of
   * another type fails with ClassCastException only after every lookup has succeeded.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Built by calling that class's bind on the view found under id bulkAddToTrackBottomActionPanel.
   */
  @NonNull
  public final BulkAddToTrackBottomActionPanelBinding bulkAddToTrackBottomActionPanel;

  /**
   * Produced by ExploreCuratedAnalysisPanelBinding.bind on the exploreCuratedAnalysisPanel view,
   * so that view must itself be a LinearLayout containing the panel's three required buttons.
   */
  @NonNull
  public final ExploreCuratedAnalysisPanelBinding exploreCuratedAnalysisPanel;

  /**
   * A separate RecyclerView from suggestionsRecyclerView and from the suggested questions list;
   * each of the three is resolved by its own id.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * This FlowLayout is the com.wefika class, not the com.nex3z one used by the explore card grid
   * binding, so the two are not interchangeable.
   */
  @NonNull
  public final FlowLayout flowLayout;

  @NonNull
  public final ConstraintLayout inputLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout questionLayout;

  @NonNull
  public final ConstraintLayout emptyStateLayout;

  @NonNull
  public final LockableScrollView scrollView;

  /**
   * Constructed directly with new from the bulkAddTrackTopMessage view, which bind looks up as a
   * LinearLayout.
   */
  @NonNull
  public final BulkAddTrackTopMessageBinding bulkAddTrackTopMessage;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final DataDiscoveryTransactionsView dataDiscoveryTransactions;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final LinearLayout loadingLayout;

  /**
   * Built by ErrorStateLayoutBinding.bind on the view found under id errorState.
   */
  @NonNull
  public final ErrorStateLayoutBinding errorState;

  /**
   * Assembled from the dataAuthErrorState ConstraintLayout plus four views found from the fragment
   * root: alert title, message, icon and action layout.
   */
  @NonNull
  public final DataAuthAskErrorStateLayoutBinding dataAuthErrorState;

  @NonNull
  public final CustomCruxAnalysisPanel cruxAnalysisPanel;

  @NonNull
  public final GuidePanelView guidePanel;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final RecyclerView suggestionsRecyclerView;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final FlowLayout tagsFlowLayout;

  @NonNull
  public final UIInteractiveLoader loader;

  @NonNull
  public final CustomAutoSuggestLayout autoSuggestLayout;

  /**
   * Assembled with new from the suggestedQuestions FrameLayout and the cuddleQuestionList
   * RecyclerView.
   */
  @NonNull
  public final LayoutSuggestedQuestionsBinding suggestedQuestions;

  /**
   * These three are not constructor parameters; bind sets them right after construction. Their
   * lookups are still required, so they are non-null after a successful bind, but any holder of
   * the binding can reassign them.
   */
  public LinearLayout contentLayout;

  public FrameLayout searchSuggestionContainer;

  public SearchSuggestionView searchSuggestionView;

  /**
   * Receives every resolved view and nested binding in a fixed positional order that bind must
   * match. Several arguments share a type (TextView, LinearLayout, RelativeLayout, ImageView), so
   * swapping two of them still compiles but binds the wrong view.
   */
  public FragmentAskBinding(@NonNull ConstraintLayout rootView,
      @NonNull BulkAddToTrackBottomActionPanelBinding bulkAddToTrackBottomActionPanel,
      @NonNull ExploreCuratedAnalysisPanelBinding exploreCuratedAnalysisPanel,
      @NonNull RecyclerView recyclerView, @NonNull FlowLayout flowLayout,
      @NonNull ConstraintLayout inputLayout, @NonNull TextView titleText,
      @NonNull LinearLayout questionLayout, @NonNull ConstraintLayout emptyStateLayout,
      @NonNull LockableScrollView scrollView,
      @NonNull BulkAddTrackTopMessageBinding bulkAddTrackTopMessage,
      @NonNull TextView messageText,
      @NonNull DataDiscoveryTransactionsView dataDiscoveryTransactions,
      @NonNull LinearLayout buttonLayout, @NonNull CardView buttonShowStackLayout,
      @NonNull LinearLayout loadingLayout, @NonNull ErrorStateLayoutBinding errorState,
      @NonNull DataAuthAskErrorStateLayoutBinding dataAuthErrorState,
      @NonNull CustomCruxAnalysisPanel cruxAnalysisPanel, @NonNull GuidePanelView guidePanel,
      @NonNull ImageView iconImage, @NonNull RecyclerView suggestionsRecyclerView,
      @NonNull NestedScrollView nestedScrollView, @NonNull RelativeLayout bottomLayout,
      @NonNull RelativeLayout headerLayout, @NonNull ImageView backImage,
      @NonNull FlowLayout tagsFlowLayout, @NonNull UIInteractiveLoader loader,
      @NonNull CustomAutoSuggestLayout autoSuggestLayout,
      @NonNull TextView followQuestionText,
      @NonNull LayoutSuggestedQuestionsBinding suggestedQuestions,
      @NonNull TextView followQuestionsFooter, @NonNull TextView followQuestionsHeader,
      @NonNull TextView inputText, @NonNull TextView messageEmptyText) {
    this.rootView = rootView;
    this.bulkAddToTrackBottomActionPanel = bulkAddToTrackBottomActionPanel;
    this.exploreCuratedAnalysisPanel = exploreCuratedAnalysisPanel;
    this.recyclerView = recyclerView;
    this.flowLayout = flowLayout;
    this.inputLayout = inputLayout;
    this.titleText = titleText;
    this.questionLayout = questionLayout;
    this.emptyStateLayout = emptyStateLayout;
    this.scrollView = scrollView;
    this.bulkAddTrackTopMessage = bulkAddTrackTopMessage;
    this.messageText = messageText;
    this.dataDiscoveryTransactions = dataDiscoveryTransactions;
    this.buttonLayout = buttonLayout;
    this.loadingLayout = loadingLayout;
    this.errorState = errorState;
    this.dataAuthErrorState = dataAuthErrorState;
    this.cruxAnalysisPanel = cruxAnalysisPanel;
    this.guidePanel = guidePanel;
    this.iconImage = iconImage;
    this.suggestionsRecyclerView = suggestionsRecyclerView;
    this.nestedScrollView = nestedScrollView;
    this.bottomLayout = bottomLayout;
    this.headerLayout = headerLayout;
    this.backImage = backImage;
    this.tagsFlowLayout = tagsFlowLayout;
    this.loader = loader;
    this.autoSuggestLayout = autoSuggestLayout;
    this.suggestedQuestions = suggestedQuestions;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate passes false so that the fragment's own root comes back for bind; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_ask, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAskBinding bind(@NonNull View rootView) {
    // id always holds the id currently being looked up. Each failed lookup breaks out of
    // missingId, skipping everything after it, and the code after the block turns id into a
    // resource name for the exception. Example: if recyclerView and flowLayout are found but
    // inputLayout is missing, id is R.id.inputLayout and no later view is searched.
    int id;
    missingId: {
      id = R.id.recyclerView;
      // findChildViewById searches the root's descendants, not the root itself, so an id set on
      // the root view cannot satisfy any of these lookups.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.flowLayout;
      FlowLayout flowLayout = ViewBindings.findChildViewById(rootView, id);
      if (flowLayout == null) {
        break missingId;
      }

      id = R.id.inputLayout;
      ConstraintLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.questionLayout;
      LinearLayout questionLayout = ViewBindings.findChildViewById(rootView, id);
      if (questionLayout == null) {
        break missingId;
      }

      id = R.id.emptyStateLayout;
      ConstraintLayout emptyStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateLayout == null) {
        break missingId;
      }

      id = R.id.scrollView;
      LockableScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.messageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.dataDiscoveryTransactions;
      DataDiscoveryTransactionsView dataDiscoveryTransactions = ViewBindings.findChildViewById(rootView, id);
      if (dataDiscoveryTransactions == null) {
        break missingId;
      }

      id = R.id.buttonLayout;
      LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.buttonShowStackLayout;
      CardView buttonShowStackLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonShowStackLayout == null) {
        break missingId;
      }

      id = R.id.loadingLayout;
      LinearLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.cruxAnalysisPanel;
      CustomCruxAnalysisPanel cruxAnalysisPanel = ViewBindings.findChildViewById(rootView, id);
      if (cruxAnalysisPanel == null) {
        break missingId;
      }

      id = R.id.guidePanel;
      GuidePanelView guidePanel = ViewBindings.findChildViewById(rootView, id);
      if (guidePanel == null) {
        break missingId;
      }

      id = R.id.iconImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.suggestionsRecyclerView;
      RecyclerView suggestionsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (suggestionsRecyclerView == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      RelativeLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.backImage;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.tagsFlowLayout;
      FlowLayout tagsFlowLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagsFlowLayout == null) {
        break missingId;
      }

      id = R.id.loader;
      UIInteractiveLoader loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.autoSuggestLayout;
      CustomAutoSuggestLayout autoSuggestLayout = ViewBindings.findChildViewById(rootView, id);
      if (autoSuggestLayout == null) {
        break missingId;
      }

      // The follow-question texts, inputText and messageEmptyText are required lookups as well, so
      // bind fails if the layout drops any of them.
      id = R.id.followQuestionText;
      TextView followQuestionText = ViewBindings.findChildViewById(rootView, id);
      if (followQuestionText == null) {
        break missingId;
      }

      id = R.id.followQuestionsFooter;
      TextView followQuestionsFooter = ViewBindings.findChildViewById(rootView, id);
      if (followQuestionsFooter == null) {
        break missingId;
      }

      id = R.id.followQuestionsHeader;
      TextView followQuestionsHeader = ViewBindings.findChildViewById(rootView, id);
      if (followQuestionsHeader == null) {
        break missingId;
      }

      id = R.id.inputText;
      TextView inputText = ViewBindings.findChildViewById(rootView, id);
      if (inputText == null) {
        break missingId;
      }

      id = R.id.messageEmptyText;
      TextView messageEmptyText = ViewBindings.findChildViewById(rootView, id);
      if (messageEmptyText == null) {
        break missingId;
      }

      // contentLayout must be present even though it is assigned after construction rather than
      // passed in.
      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // Roots of included sub-layouts are fetched here as plain views or layouts and turned into
      // nested bindings only after all lookups pass. A nested bind therefore runs last and can
      // throw its own NullPointerException naming a child id of the sub-layout, as
      // ExploreCuratedAnalysisPanelBinding.bind does.
      id = R.id.bulkAddToTrackBottomActionPanel;
      View bulkAddToTrackBottomActionPanelView = ViewBindings.findChildViewById(rootView, id);
      if (bulkAddToTrackBottomActionPanelView == null) {
        break missingId;
      }

      id = R.id.exploreCuratedAnalysisPanel;
      View exploreCuratedAnalysisPanelView = ViewBindings.findChildViewById(rootView, id);
      if (exploreCuratedAnalysisPanelView == null) {
        break missingId;
      }

      id = R.id.bulkAddTrackTopMessage;
      // findChildViewById casts generically to the declared local type, so if the element under
      // this id is not a LinearLayout, a ClassCastException is thrown at this assignment.
      LinearLayout bulkAddTrackTopMessageView = ViewBindings.findChildViewById(rootView, id);
      if (bulkAddTrackTopMessageView == null) {
        break missingId;
      }

      id = R.id.errorState;
      View errorStateView = ViewBindings.findChildViewById(rootView, id);
      if (errorStateView == null) {
        break missingId;
      }

      id = R.id.dataAuthErrorState;
      ConstraintLayout dataAuthErrorStateView = ViewBindings.findChildViewById(rootView, id);
      if (dataAuthErrorStateView == null) {
        break missingId;
      }

      // These four views are searched from the whole fragment root, not from
      // dataAuthErrorStateView, so if the same id occurs elsewhere in the fragment, the first
      // match in child order is taken.
      id = R.id.dataAuthAlertTitle;
      TextView dataAuthAlertTitle = ViewBindings.findChildViewById(rootView, id);
      if (dataAuthAlertTitle == null) {
        break missingId;
      }

      id = R.id.dataAuthAlertMessage;
      TextView dataAuthAlertMessage = ViewBindings.findChildViewById(rootView, id);
      if (dataAuthAlertMessage == null) {
        break missingId;
      }

      id = R.id.dataAuthAlertIcon;
      ImageView dataAuthAlertIcon = ViewBindings.findChildViewById(rootView, id);
      if (dataAuthAlertIcon == null) {
        break missingId;
      }

      id = R.id.dataAuthActionLayout;
      RelativeLayout dataAuthActionLayout = ViewBindings.findChildViewById(rootView, id);
      if (dataAuthActionLayout == null) {
        break missingId;
      }

      id = R.id.suggestedQuestions;
      FrameLayout suggestedQuestionsView = ViewBindings.findChildViewById(rootView, id);
      if (suggestedQuestionsView == null) {
        break missingId;
      }

      id = R.id.cuddleQuestionList;
      RecyclerView cuddleQuestionList = ViewBindings.findChildViewById(rootView, id);
      if (cuddleQuestionList == null) {
        break missingId;
      }

      // The search suggestion pair is the last requirement, and it feeds two of the mutable fields
      // set after construction.
      id = R.id.searchSuggestionContainer;
      FrameLayout searchSuggestionContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchSuggestionContainer == null) {
        break missingId;
      }

      id = R.id.searchSuggestionView;
      SearchSuggestionView searchSuggestionView = ViewBindings.findChildViewById(rootView, id);
      if (searchSuggestionView == null) {
        break missingId;
      }

      // Java evaluates these arguments left to right, so the bulk add panel's bind runs before the
      // curated analysis panel's, and that one before ErrorStateLayoutBinding.bind. A failure
      // inside any of them stops the rest, and no FragmentAskBinding is returned.
      FragmentAskBinding binding = new FragmentAskBinding((ConstraintLayout) rootView,
          BulkAddToTrackBottomActionPanelBinding.bind(bulkAddToTrackBottomActionPanelView),
          ExploreCuratedAnalysisPanelBinding.bind(exploreCuratedAnalysisPanelView),
          recyclerView, flowLayout, inputLayout, titleText, questionLayout, emptyStateLayout, scrollView,
          new BulkAddTrackTopMessageBinding(bulkAddTrackTopMessageView), messageText,
          dataDiscoveryTransactions, buttonLayout, buttonShowStackLayout, loadingLayout,
          ErrorStateLayoutBinding.bind(errorStateView),
          new DataAuthAskErrorStateLayoutBinding(dataAuthErrorStateView, dataAuthAlertTitle,
              dataAuthAlertMessage, dataAuthAlertIcon, dataAuthActionLayout),
          cruxAnalysisPanel, guidePanel, iconImage, suggestionsRecyclerView, nestedScrollView,
          bottomLayout, headerLayout, backImage, tagsFlowLayout, loader, autoSuggestLayout,
          followQuestionText, new LayoutSuggestedQuestionsBinding(suggestedQuestionsView, cuddleQuestionList),
          followQuestionsFooter, followQuestionsHeader, inputText, messageEmptyText);
      // Set here because the constructor has no parameters for these fields.
      binding.contentLayout = contentLayout;
      binding.searchSuggestionContainer = searchSuggestionContainer;
      binding.searchSuggestionView = searchSuggestionView;
      return binding;
    }
    // Reached only by a break; getResourceName turns the recorded id into a package:type/name
    // string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
