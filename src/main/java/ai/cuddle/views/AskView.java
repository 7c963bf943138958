/*
 * Declares every call an ask-a-question screen must answer for its AskPresenter. These cover
 * progress and loading indicators, errors and retry, domain and group results, curated analyses,
 * interpretations, suggestions, the search bar, the keyboard and toasts. getAnswerDomains,
 * buildQueryString, isSearchActive and isRefreshing return values to the presenter; every other
 * method returns nothing. The nested DefaultImpls helper lets a caller omit trailing
 * showGroupDetails arguments by passing a bit mask, and then forwards to the interface method.
 */
package ai.cuddle.views;

import ai.cuddle.models.AnswerDomain;
import ai.cuddle.models.SuggestedQuestions;
import ai.cuddle.models.answer.Query;
import ai.cuddle.models.answer.explore.GroupResponseVO;
import ai.cuddle.models.autosuggest.Item;
import ai.cuddle.models.curatedanalysis.CuratedAnalysis;
import ai.cuddle.models.query.interpretation.Interpretation;
import ai.cuddle.presenter.AskPresenter;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface AskView extends BaseView<AskPresenter> {

    void showNoResults();

    void showRetry();

    void showQuery(@Nullable String query);

    void showDomain(boolean needsToClearSelection, @NotNull AnswerDomain answerDomain, boolean needsToScroll);

    void showDomainQuery(@NotNull AnswerDomain answerDomain, @NotNull Query query);

    void setItemListener(@NotNull Function1<? super Item, Unit> listener);

    void showSuggestions();

    void showProgress();

    void hideProgress();

    void showError();

    void dismissKeyboard();

    @NotNull
    List<AnswerDomain> getAnswerDomains();

    void clearResults();

    void hideResults();

    void showLoading();

    void showGroup(@NotNull GroupResponseVO groupResponse);

    /**
     * The nullable domain name and the three trailing flags can be left to their defaults by
     * calling through DefaultImpls.showGroupDetails.
     */
    void showGroupDetails(@NotNull GroupResponseVO groupResponseVO, boolean shouldDeselectIfSelected, @Nullable String selectedDomainName, boolean isScrollToPosition, boolean showNewDomainAsSelected);

    void showCuratedPreview(@NotNull CuratedAnalysis curatedAnalysis);

    void showCuratedAnalysis(@NotNull CuratedAnalysis curatedAnalysis, boolean needsToScroll);

    void showInterpretation(@Nullable Interpretation interpretation);

    void showSuggestedQuestions(@NotNull SuggestedQuestions suggestedQuestions);

    void updateDomain(boolean needsToClearSelection,@NotNull AnswerDomain answerDomain);

    void hideKeyboard();

    void hideError();


    void refresh();

    void clearSearch();

    void reset();

    void showSearchBar();

    void hideSearchBar();

    void setRefreshing(boolean refreshing);

    void setBusy(boolean busy);

    void setCompact(boolean compact);

    void setFilterVisible(boolean visible);

    void setSearchEnabled(boolean enabled);

    void showPlaceholder();

    boolean isSearchActive();

    void showMessage( @NotNull String message);

    void hideSuggestions();

    void onInputEmptyStateChanged(boolean empty);

    @NotNull
    String buildQueryString(boolean includeCuratedStats, @NotNull List<String> featureQuestion);

    void scrollToTop();

    void showToast(@NotNull String message);

    void dismissDialog();

    boolean isRefreshing();


    /**
     * Default impls
     */
    final class DefaultImpls {

        /**
         * Each mask bit replaces one argument with its default: 2 the deselect flag, 4 the domain
         * name, 8 the scroll flag and 16 the selected flag. groupResponseVO is always forwarded as
         * given. With mask 10 (2+8), deselect and scroll become false while the domain name and
         * selected flag pass through unchanged.
         */
        public static void showGroupDetails(
                AskView thiz,
                GroupResponseVO groupResponseVO,
                boolean shouldDeselectIfSelected,
                String selectedDomainName,
                boolean isScrollToPosition,
                boolean showNewDomainAsSelected,
                int mask,
                @Nullable
                Object defaultToken) {

            boolean shouldDeselectFlag =
                    (mask & 2) != 0 ? false : shouldDeselectIfSelected;

            @Nullable
            String domainNameParam =
                    (mask & 4) != 0 ? null : selectedDomainName;

            boolean scrollFlag =
                    (mask & 8) != 0 ? false : isScrollToPosition;

            boolean selectedFlag =
                    (mask & 16) != 0 ? false : showNewDomainAsSelected;

            // The resolved values go to the instance method, so the view's own five-argument
            // showGroupDetails handles them.
            thiz.showGroupDetails(
                    groupResponseVO,
                    shouldDeselectFlag,
                    domainNameParam,
                    scrollFlag,
                    selectedFlag
            );
        }
    }
}
