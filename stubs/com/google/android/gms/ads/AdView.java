/*
 * Stand-in for Google Mobile Ads (no ad network here): a banner view that shows its unit id as a
 * plain placeholder text once loadAd is called.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.TextView;

public class AdView extends TextView {
    private String adUnitId;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest request) {
        setText("Publicidad: " + adUnitId);
    }
}
