package ai.cuddle.presenter;

/**
 * Base interface for all presenters.
 *
 * This interface serves as a marker for presenters and provides a common contract for
 * interacting with the UI and managing data in an application.
 * Presenters following this interface are responsible for handling the presentation
 * and logic of a specific UI component or view.
 */
public interface BasePresenter {
}
