/*
 * Builder here takes no options.
 */
package com.google.android.gms.ads;

/**
 * Stand-in for the Google Mobile Ads request: it holds nothing, as no ad service is asked.
 */
public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
