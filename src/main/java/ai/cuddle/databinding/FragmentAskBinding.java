package ai.cuddle.databinding;

import ai.cuddle.custom.DataDiscoveryTransactionsView;
import ai.cuddle.custom.LockableScrollView;
import ai.cuddle.custom.autosuggest.CustomAutoSuggestLayout;
import ai.cuddle.custom.curatedanalysis.CustomCruxAnalysisPanel;
import ai.cuddle.custom.guide.GuidePanelView;
import ai.cuddle.redesigncomponents.UIInteractiveLoader;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.wefika.flowlayout.FlowLayout;

public final class FragmentAskBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BulkAddToTrackBottomActionPanelBinding bulkAddToTrackBottomActionPanel;

  @NonNull
  public final ExploreCuratedAnalysisPanelBinding exploreCuratedAnalysisPanel;

  @NonNull
  public final RecyclerView recyclerView;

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

  @NonNull
  public final ErrorStateLayoutBinding errorState;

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

  @NonNull
  public final LayoutSuggestedQuestionsBinding suggestedQuestions;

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
}
