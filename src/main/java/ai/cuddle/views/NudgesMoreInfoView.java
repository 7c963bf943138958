/*
 * Declares a nudge detail screen's calls: loading, an untyped item list, a count and refreshing
 * state.
 */
package ai.cuddle.views;

import ai.cuddle.presenter.NudgesMoreInfoPresenter;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface NudgesMoreInfoView extends BaseView<NudgesMoreInfoPresenter> {

    void showLoading();

    void showItems(@NotNull List<Object> items);

    void showCount(int count);

    void setRefreshing(boolean refreshing);

}
