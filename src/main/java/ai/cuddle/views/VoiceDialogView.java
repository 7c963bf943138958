/*
 * Declares a voice input dialog's calls: listening control, transcript, volume, errors, readiness
 * and listening state.
 */
package ai.cuddle.views;

import ai.cuddle.presenter.VoicePresenter;

public interface VoiceDialogView extends BaseView<VoicePresenter> {

    void startListening();

    void stopListening();

    void showTranscript(String result);

    void showVolume(Double rmsDB);

    void showVoiceError();

    boolean isListening();

    void showVoiceReady();
}
