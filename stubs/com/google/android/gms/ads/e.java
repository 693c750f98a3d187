// Stand-in for the ad service's banner, under the name the main screen uses; see AdView.
package com.google.android.gms.ads;

import android.content.Context;

public class e extends AdView {
    public e(Context context) {
        super(context);
    }

    public void a(String adUnitId) {
        setAdUnitId(adUnitId);
    }

    public void a(d adSize) {
        setAdSize(adSize);
    }

    public void a(b_2 request) {
        loadAd(request);
    }
}
