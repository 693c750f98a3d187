// Stand-in for the ad service's banner size, under the name the editor uses; see d.
package com.google.android.gms.ads;

public class AdSize extends d {
}
