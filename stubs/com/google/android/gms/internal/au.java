// Stand-in for the ad service's remote ad listener, which the ad service hands to
// com.google.android.gms.ads.b.d.
package com.google.android.gms.internal;

import android.os.RemoteException;

public interface au {
    void a() throws RemoteException;

    void a(int errorCode) throws RemoteException;

    void b() throws RemoteException;

    void c() throws RemoteException;

    void d() throws RemoteException;

    void e() throws RemoteException;
}
