/*
 * Listener contract for reporting user actions to a host: label and pill selections, alert edits,
 * explore and drop-down choices, feedback, answer menu opening and actions, view toggles, loading
 * and visibility changes, title and source changes, retry, refresh and close. It fixes no call
 * order, and the nullability annotations mark which arguments may be absent.
 */
package ai.cuddle.fragments.callbacks;

import ai.cuddle.custom.explore.ExploreDropDownView;
import ai.cuddle.event.wrapper.ExploreAnswerClickEvent;
import ai.cuddle.models.AnswerDomain;
import ai.cuddle.models.Pills;
import ai.cuddle.models.PillsDomain;
import ai.cuddle.models.alert.AlertWraper;
import ai.cuddle.models.answer.Attribute;
import ai.cuddle.models.answer.Query;
import ai.cuddle.models.answer.explore.QueryVO;
import ai.cuddle.utils.CustomMenuItem;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface OnShowMoreFragmentInteractionListener {

    void onLabelToggled(@NotNull String attributeValue, boolean isAdd);

    void onPillAttributeSelected(@Nullable Query answer, @Nullable PillsDomain pills, @Nullable Attribute selectedAttribute, @NotNull String attributeName);

    /**
     * Takes another instance of this listener type, so the receiver can forward further events to
     * it; showSubscribed is a nullable Boolean, so null is a third possible value besides true and
     * false.
     */
    void onAlertEdited(@NotNull AlertWraper alertWraper
            , @NotNull OnShowMoreFragmentInteractionListener mOnShowMoreFragmentInteractionListener, @Nullable Boolean showSubscribed);

    void onDismiss();

    void onExploreAnswerClick(@NotNull ExploreAnswerClickEvent exploreAnswerClickEvent);

    void onFeedbackSubmitted(@NotNull String feedback);

    /**
     * The selected value, source and attribute id are nullable, so an action can arrive without
     * them; onAnswerMenuOpened takes the same arguments minus the selected value.
     */
    void onAnswerMenuAction(@NotNull AnswerDomain answerDomain, @NotNull List<? extends CustomMenuItem> menuItems, @Nullable String menuSelectedValue, @Nullable String source, @Nullable String attributeId);

    void onAnswerMenuOpened(@NotNull AnswerDomain answerDomain, @NotNull List<? extends CustomMenuItem> menuItems, @Nullable String source, @Nullable String attributeId);

    void onPillsSelected(@NotNull final ArrayList<Pills> pillsList, @NotNull final String sourceScreen, @NotNull final String sourceId);

    void onFollowClicked();

    void onVisibilityChanged(boolean visible);

    void onExploreDropDownSelected(@NotNull ArrayList<QueryVO> pills, @NotNull final String parentQuestion, @NotNull final String sourceScreen, @NotNull final ExploreDropDownView presetDropDownView);

    void onSummaryToggled(boolean checked);

    void onBigAnswerToggled(boolean checked);

    void onExploreToggled(boolean isVisible);

    void onMoreFragmentClosed();

    void onLoadingChanged(boolean isLoading);

    void onRetryClicked();

    void onShowMoreClosed();

    void onTitleChanged(@NotNull String titleValue);

    void onSourceSelected(@NotNull String source);

    void onRefresh();
}
