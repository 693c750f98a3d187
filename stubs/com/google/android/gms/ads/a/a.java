// Stand-in for the ad service's logging and main-thread check, which com.google.android.gms.ads.b.d
// calls.
package com.google.android.gms.ads.a;

import android.os.Looper;
import android.util.Log;

public final class a {
	private static final String TAG = "Ads";

	/**
	 * Throws with the given message unless called on the main thread.
	 */
	public static void j(String message) {
		if (Looper.myLooper() != Looper.getMainLooper()) {
			throw new IllegalStateException(message);
		}
	}

	public static void e(String message) {
		Log.d(TAG, message);
	}

	public static void b(String message, Throwable t) {
		Log.w(TAG, message, t);
	}
}
