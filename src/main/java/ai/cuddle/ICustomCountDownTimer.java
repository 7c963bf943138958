/*
 * An abstract CountDownTimer whose onFinish and onTick do nothing, so a subclass overrides only
 * the callback it needs. Timing is left to the platform timer.
 */
package ai.cuddle;

import android.os.CountDownTimer;

public abstract class ICustomCountDownTimer extends CountDownTimer {
    public ICustomCountDownTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    @Override // android.os.CountDownTimer
    public void onFinish() {
    }

    @Override // android.os.CountDownTimer
    public void onTick(long millisUntilFinished) {
    }
}
