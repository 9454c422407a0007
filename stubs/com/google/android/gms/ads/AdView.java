/*
 * loadAd always posts onAdLoaded and never reports a failure, unlike the real AdView, which
 * requests an ad over the network.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for the Google Mobile Ads banner view. No ad service is reached: loadAd reports a
 * loaded ad to the listener that is set when the posted report runs.
 */
public class AdView extends FrameLayout {
    private AdListener adListener;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        post(() -> {
            if (adListener != null) {
                adListener.onAdLoaded();
            }
        });
    }

    public void pause() {}

    public void resume() {}

    public void destroy() {
        adListener = null;
    }
}
