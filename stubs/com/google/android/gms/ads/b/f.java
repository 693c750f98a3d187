// Stand-in for the ad service's banner listener interface that com.google.android.gms.ads.b.d
// implements.
package com.google.android.gms.ads.b;

public interface f {
    void b(int errorCode);

    void f();

    void g();

    void h();

    void i();
}
