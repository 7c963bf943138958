/*
 * Declares a trackboard screen's calls: show a domain, report the selected index, show or hide,
 * reload. Its DefaultImpls holds nothing.
 */
package ai.cuddle.views;

import ai.cuddle.models.AnswerDomain;
import ai.cuddle.presenter.TrackboardPresenter;

import org.jetbrains.annotations.NotNull;

public interface ITrackboardView extends BaseView<TrackboardPresenter> {

    void showDomain(@NotNull AnswerDomain response);

    int getSelectedIndex();

    void showTrackboard();

    void hideTrackboard();

    void reload();

    final class DefaultImpls {
    }
}
