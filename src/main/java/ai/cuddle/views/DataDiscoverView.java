/*
 * Empty view type that binds a screen to DataDiscoveryPresenter through BaseView.
 */
package ai.cuddle.views;

import ai.cuddle.presenter.DataDiscoveryPresenter;

public interface DataDiscoverView extends BaseView<DataDiscoveryPresenter> {
}
