/*
 * Bridges ad events to the au listener held in remoteListener: each method calls a.j, then a.e,
 * with messages naming the event, then forwards to one remoteListener method. A RemoteException
 * from that call is passed to a.b with the exception and is not rethrown. The methods marked
 * @Override come from f, and each forwards to the same remoteListener method as one of the
 * unmarked methods; e() has no such twin.
 */
package com.google.android.gms.ads.b;

import android.os.RemoteException;

import com.google.android.gms.ads.a.a;
import com.google.android.gms.internal.au;

public class d implements f {
	/**
	 * Set once in the constructor; every event method calls through it.
	 */
	private final au remoteListener;

	public d(au remoteListener) {
		this.remoteListener = remoteListener;
	}

	public void a() {
		a
				.j("onAdLoaded must be called on the main UI thread.");
		a.e("Adapter called onAdLoaded.");
		try {
			this.remoteListener.e();
		} catch (RemoteException e) {
			a
					.b(
							"Could not call onAdLoaded.",
							e);
		}

	}

	public void a(int errorCode) {
		a
				.j("onAdFailedToLoad must be called on the main UI thread.");
		// The error code is forwarded unchanged, and only the log text differs from b(int): for
		// errorCode 3 this logs "...with error. 3", while b(int) logs "...with error 3.".
		a
				.e("Adapter called onAdFailedToLoad with error. "
						+ errorCode);
		try {
			this.remoteListener.a(errorCode);
		} catch (RemoteException e) {
			a
					.b(
							"Could not call onAdFailedToLoad.",
							e);
		}

	}

	public void b() {
		a
				.j("onAdOpened must be called on the main UI thread.");
		a.e("Adapter called onAdOpened.");
		try {
			this.remoteListener.d();
		} catch (RemoteException e) {
			a
					.b(
							"Could not call onAdOpened.",
							e);
		}

	}

	@Override
	public void b(int errorCode) {
		a
				.j("onAdFailedToLoad must be called on the main UI thread.");

		a.e("Adapter called onAdFailedToLoad with error "
				+ errorCode + ".");
		try {
			this.remoteListener.a(errorCode);
		} catch (RemoteException e) {
			a
					.b(
							"Could not call onAdFailedToLoad.",
							e);
		}
	}

	public void c() {
		a
				.j("onAdClosed must be called on the main UI thread.");

		a.e("Adapter called onAdClosed.");
		try {
			this.remoteListener.b();
		} catch (RemoteException e) {
			a.b("Could not call onAdClosed.", e);
		}

	}

	public void d() {
		a
				.j("onAdLeftApplication must be called on the main UI thread.");

		a.e("Adapter called onAdLeftApplication.");
		try {
			this.remoteListener.c();
		} catch (RemoteException e) {
			a.b("Could not call onAdLeftApplication.", e);
		}

	}

	/**
	 * The only method that forwards to remoteListener.a().
	 */
	public void e() {
		a.j("onAdClicked must be called on the main UI thread.");
		a.e("Adapter called onAdClicked.");
		try {
			this.remoteListener.a();
		} catch (RemoteException e) {
			a.b("Could not call onAdClicked.", e);
		}

	}

	/**
	 * Same forward as c(), to remoteListener.b().
	 */
	@Override
	public void f() {
		a.j("onAdClosed must be called on the main UI thread.");

		a.e("Adapter called onAdClosed.");
		try {
			this.remoteListener.b();
		} catch (RemoteException e) {
			a.b("Could not call onAdClosed.", e);
		}
	}

	/**
	 * Same forward as d(), to remoteListener.c().
	 */
	@Override
	public void g() {
		a
				.j("onAdLeftApplication must be called on the main UI thread.");

		a.e("Adapter called onAdLeftApplication.");
		try {
			this.remoteListener.c();
		} catch (RemoteException e) {
			a.b("Could not call onAdLeftApplication.", e);
		}
	}

	/**
	 * Same forward as b(), to remoteListener.d().
	 */
	@Override
	public void h() {
		a
				.j("onAdOpened must be called on the main UI thread.");

		a.e("Adapter called onAdOpened.");
		try {
			this.remoteListener.d();
		} catch (RemoteException e) {
			a
					.b(
							"Could not call onAdOpened.",
							e);
		}
	}

	/**
	 * Same forward as a(), to remoteListener.e().
	 */
	@Override
	public void i() {
		a
				.j("onAdLoaded must be called on the main UI thread.");

		a.e("Adapter called onAdLoaded.");
		try {
			this.remoteListener.e();
		} catch (RemoteException e) {
			a
					.b("Could not call onAdLoaded.",
							e);
		}
	}
}
