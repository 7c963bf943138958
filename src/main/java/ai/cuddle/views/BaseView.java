/*
 * Generic interface tying each view to the BasePresenter subtype that drives it.
 */
package ai.cuddle.views;

import ai.cuddle.presenter.BasePresenter;

public interface BaseView<T extends BasePresenter> {
}
