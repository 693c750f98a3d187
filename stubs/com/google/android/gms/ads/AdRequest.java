// Stand-in for the ad service's ad request and its builder, under the names the editor uses; see
// b_2 and c_2.
package com.google.android.gms.ads;

public class AdRequest extends b_2 {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
