/*
 * Declares what a show-more screen for tracked results must offer its ShowMoreTrackPresenter. This
 * covers query display, loading, empty and error states, pills and pill values, group details,
 * attributes, selection, a follow dialog and refresh status. Its DefaultImpls helpers fill omitted
 * arguments from a bit mask and then forward to the view. The curated-analysis helper reaches the
 * view through a cast to ShowMoreFragment, since this interface declares no showCuratedAnalysis.
 */
package ai.cuddle.views;

import ai.cuddle.fragments.ShowMoreFragment;
import ai.cuddle.models.PillsDomain;
import ai.cuddle.models.answer.Attribute;
import ai.cuddle.models.answer.Query;
import ai.cuddle.models.answer.explore.GroupResponseVO;
import ai.cuddle.models.curatedanalysis.CuratedAnalysis;
import ai.cuddle.models.follow.FollowPermission;
import ai.cuddle.models.user.info.RefreshStatusOfUI;
import ai.cuddle.presenter.ShowMoreTrackPresenter;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ShowMoreTrackView extends BaseView<ShowMoreTrackPresenter> {

    void showQuery(boolean showNewDomainAsSelected, @NotNull Query query, boolean refresh);

    void setLoading(boolean loading);

    void setEmpty(boolean empty);

    void showPlaceholder();

    void showProgress();

    void hideProgress();

    void showEmptyState();

    void showTitle(@NotNull String titleText);

    void showGroupDetails(@Nullable GroupResponseVO groupResponseVO, boolean shouldDeselectIfSelected, @Nullable String selectedDomainName, boolean isScrollToPosition, boolean showNewDomainAsSelected);

    default void showGroupDetails(@Nullable GroupResponseVO groupResponseVO) {
        // Mask 30 sets bits 2, 4, 8 and 16, so all four optional arguments take their defaults
        // regardless of the literals passed.
        DefaultImpls.showGroupDetails(this, groupResponseVO, false, null, false, false, 30, null);
    }

    void showPills(@Nullable PillsDomain pillsDomain, boolean isScrollToPosition);

    void showPillValue(@Nullable PillsDomain pillsDomain, int from, double to);

    void showAttribute(@NotNull Attribute attribute, @NotNull String sessionId, @Nullable Query query);

    void setExpanded(boolean isExpanded, @Nullable String selectedDomain);

    void selectPill(@Nullable PillsDomain pillsDomain);

    void clearSelection();

    /**
     * The two trailing names come as attributeName then domainName, the reverse of the order in
     * ShowMoreAskView's showFollowDialog, so check argument order when calling both.
     */
    void showFollowDialog(@NotNull FollowPermission permission, @NotNull Query query, @Nullable String attributeName, @Nullable String domainName);

    void showPill(@NotNull PillsDomain pillsDomain);

    void dismiss();

    void hidePill(@Nullable PillsDomain pillsDomain);

    void refresh();

    void showError();

    void setRefreshing(boolean refreshing);

    void showRefreshStatus(@NotNull RefreshStatusOfUI refreshStatusOfUI);
    /**
     * Default impls
     */
    final class DefaultImpls {

        /**
         * Same mask rules as the other views: bit 2 resets deselect to false, 4 sets the domain
         * name to null, 8 resets scroll and 16 resets selected. groupResponseVO always passes
         * through.
         */
        public static void showGroupDetails(
                ShowMoreTrackView thiz,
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

            thiz.showGroupDetails(
                    groupResponseVO,
                    shouldDeselectFlag,
                    domainNameParam,
                    scrollFlag,
                    selectedFlag
            );
        }


        /**
         * thiz must be a ShowMoreFragment, or the cast throws ClassCastException. Bit 2 forces
         * needsToScroll to false, so mask 2 with true still passes false.
         */
        public static void showCuratedAnalysis(
                ShowMoreTrackView thiz,
                CuratedAnalysis curatedAnalysis,
                boolean needsToScroll,
                int mask,
                @Nullable
                Object defaultToken) {

            boolean scrollToItem = (mask & 2) != 0 ? false : needsToScroll;

            ((ShowMoreFragment) thiz)
                    .showCuratedAnalysis(curatedAnalysis, scrollToItem);
        }
        public static void showPillValue(
                ShowMoreTrackView thiz,
                PillsDomain pillsDomain,
                int from,
                double to,
                int mask,
                @Nullable
                Object defaultToken) {

            // Only bit 4 is checked: it replaces to with 0.0, while pillsDomain and from pass
            // unchanged.
            double finalTo = (mask & 4) != 0 ? 0.0D : to;

            thiz.showPillValue(
                    pillsDomain,
                    from,
                    finalTo
            );
        }

    }
}
