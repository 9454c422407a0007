package com.google.android.gms.ads;

/**
 * Stand-in for the Google Mobile Ads load error handed to AdListener.onAdFailedToLoad.
 */
public class LoadAdError {
}
