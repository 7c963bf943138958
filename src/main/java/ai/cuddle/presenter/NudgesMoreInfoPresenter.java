/*
 * Asks the nudge service for the total nudge count of one follow id. It sends the current user id
 * and delivers the result on the main thread to NudgesCountConsumer objects that hold this
 * presenter. Completion goes to a DialogActionRunnable that also holds this presenter.
 */
package ai.cuddle.presenter;

import ai.cuddle.AskApplication;
import ai.cuddle.dialog.DialogActionRunnable;
import ai.cuddle.service.INudgeServices;
import ai.cuddle.utils.Utility;
import ai.cuddle.views.NudgesMoreInfoView;

import android.content.Context;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** Loads the number of nudges a followed business area has produced. */
public final class NudgesMoreInfoPresenter implements BasePresenter {
    @NotNull
    public final String tag = "NudgesMoreInfoPresenter";
    @NotNull
    public final NudgesMoreInfoView view;
    /**
     * Null until loadCount runs; after that, the subscription of its latest request.
     */
    @Nullable
    public Disposable disposable;

    /**
     * The context argument is not stored.
     */
    public NudgesMoreInfoPresenter(@NotNull NudgesMoreInfoView view, @NotNull Context context) {
        this.view = view;
    }

    public void loadCount(@NotNull String followId) {
        // RxJava subscribe order: the consumer tagged 0 receives the emitted value and the one
        // tagged 1 the error, DialogActionRunnable runs on completion, and the empty consumer
        // ignores the subscription callback.
        disposable = Utility.getApiClient().create(INudgeServices.class)
                .getNudgeTotalCount(Utility.getUserId(AskApplication.context), followId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NudgesCountConsumer(this, 0), new NudgesCountConsumer(this, 1),
                        new DialogActionRunnable(this), Functions.emptyConsumer());
    }
}
