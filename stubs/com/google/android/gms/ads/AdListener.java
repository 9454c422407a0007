/*
 * Lacks the real AdListener's onAdClicked and onAdImpression callbacks.
 */
package com.google.android.gms.ads;

/**
 * Stand-in for the Google Mobile Ads listener: the ad service can't be reached here, so this only
 * carries the callbacks that the app's listeners override.
 */
public abstract class AdListener {
    public void onAdClosed() {}

    public void onAdFailedToLoad(LoadAdError error) {}

    public void onAdLoaded() {}

    public void onAdOpened() {}
}
