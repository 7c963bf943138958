package androidx.profileinstaller;

import android.view.Choreographer;

/**
 * Adapts a Runnable to a Choreographer frame callback: each frame it is posted for runs the task,
 * and the frame time is ignored.
 */
public final class c_2
implements Choreographer.FrameCallback {
	public final Runnable d;

	@Override
	public final void doFrame(final long frameTimeNanos) {
		d.run();
	}

	public c_2(final Runnable task) {
		this.d = task;
	}
}
