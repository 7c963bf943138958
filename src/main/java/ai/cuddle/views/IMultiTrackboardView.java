/*
 * View type for a multi-trackboard screen: refresh and add-widget requests.
 */
package ai.cuddle.views;

import ai.cuddle.presenter.MultiTrackboardPresenter;

public interface IMultiTrackboardView extends BaseView<MultiTrackboardPresenter> {

    void refreshTrackboards();

    void addWidgetRequested();
}
