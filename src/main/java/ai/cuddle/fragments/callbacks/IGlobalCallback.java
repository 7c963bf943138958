/*
 * Callback contract through which screens report user actions upward: onboarding submission, typed
 * text, user-context updates, column selection, date-range changes, table column and pivot edits,
 * query refinement, reset and cancel. Implementations receive plain values or model objects, and
 * the interface fixes no call order.
 */
package ai.cuddle.fragments.callbacks;

import ai.cuddle.models.answer.explore.UserContextRelationVO;
import ai.cuddle.models.onboarding.SetOnboardingRequest;
import ai.cuddle.models.query.interpretation.elements.period.AbstractTemporalElement;
import ai.cuddle.models.tableSettings.TablePivot;
import ai.cuddle.models.tableSettings.columnSettings.ColumnSettings;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface IGlobalCallback {

    void onOnboardingSubmitted(@NotNull SetOnboardingRequest onboardingData);

    void onTextEntered(@NotNull String text);

    /**
     * The relation object is nullable and comes alongside the error flag, so implementations must
     * handle a null object.
     */
    void onUserContextUpdated(boolean contextErrored, @Nullable UserContextRelationVO userContextRelationVO);

    void onColumnsSelected(@NotNull final String question, @NotNull final List<String> selectedColumns,
                           @NotNull final String sourceScreen, final int talkId, @NotNull final String suggestionId);

    void onRangeChanged(int dateRange, int position);

    void onColumnSettingsChanged(@NotNull final ColumnSettings updatedColumnSettings);

    void onPivotChanged(@NotNull final TablePivot updatedTablePivot);

    void onPivotApplied(@NotNull TablePivot updatedTablePivot);

    void onReset();

    /**
     * Start period, text and index are nullable, so a refinement can arrive without any of them.
     */
    void onQueryRefined(@NotNull final String docId, @NotNull final List<String> selectedQuestions, @NotNull final String action
            , @Nullable AbstractTemporalElement startTemporalElement, @Nullable String text, @Nullable Integer index);

    void onCancelled();
}
