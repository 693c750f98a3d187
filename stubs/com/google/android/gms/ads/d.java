// Stand-in for the ad service's banner size; it carries nothing.
package com.google.android.gms.ads;

public class d {
    public static final d a = new d();
}
