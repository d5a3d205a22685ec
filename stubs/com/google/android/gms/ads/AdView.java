// Stand-in for Google Mobile Ads (an ad service, not rebuilt here): the banner is an empty view;
// no ad server is reached, so every request ends without an ad (no fill).
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    public AdListener adListener;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdListener(AdListener listener) {
        this.adListener = listener;
    }

    public void loadAd(AdRequest request) {
        if (adListener != null) {
            adListener.onAdFailedToLoad(AdListener.ERROR_CODE_NO_FILL);
        }
    }
}
