/*
 * Unlike the real banner, any listener set here is told of an ad at once, with none fetched.
 */
package com.startapp.sdk.ads.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for the second ad network's banner view. No ad service is reached: setting a listener
 * posts a received ad to it.
 */
public class Banner extends FrameLayout {
    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBannerListener(BannerListener listener) {
        if (listener != null) {
            post(() -> listener.onReceiveAd(this));
        }
    }
}
