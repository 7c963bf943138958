/*
 * Wraps one deferred call as a Runnable: the constructor used fixes d, and run casts e back to the
 * matching receiver type and passes k and n on unchanged. For a DeviceProfileWriter the call goes
 * to the a method of its c field; for a DiagnosticsCallback it goes to its own a method.
 */
package androidx.profileinstaller;

public final class a_2
implements Runnable {
	// Selects the receiver type: 0 for DeviceProfileWriter, otherwise DiagnosticsCallback.
	public final int d;
	public final Object e;
	public final int k;
	public final Object n;

	@Override
	public final void run() {
		switch(d) {
		case 0: {
			final DeviceProfileWriter target = (DeviceProfileWriter) this.e;
			int resultCode = this.k;
			Object payload = this.n;
			target.c.a(resultCode, payload);
			return;
		}
		default:
			((ProfileInstaller.DiagnosticsCallback) this.e).a(this.k, this.n);
			return;
		}
	}

	/**
	 * Every field is final, so the pairing of d with e's type set here holds for the object's
	 * whole life and the cast in run matches it.
	 */
	public a_2(
			final DeviceProfileWriter target,
			final int resultCode,
			final Object payload
			) {
		this.d = 0;
		this.e = target;
		this.k = resultCode;
		this.n = payload;
	}

	public a_2(
			final ProfileInstaller.DiagnosticsCallback target,
			final int resultCode,
			final Object payload
			) {
		this.d = 1;
		this.e = target;
		this.k = resultCode;
		this.n = payload;
	}
}
