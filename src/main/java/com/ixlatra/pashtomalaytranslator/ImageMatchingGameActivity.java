/*
 * Shows the image matching game layout and passes its banner views and constraint layout to the
 * base activity's setUpBanners.
 */
package com.ixlatra.pashtomalaytranslator;

import android.os.Bundle;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.ads.AdView;
import com.startapp.sdk.ads.banner.Banner;

import app.flashcard.ui.ImageMatchingLayoutAdListener;
import app.flashcard.ui.ImageMatchingBannerListener;

/**
 * The image matching game of the lesson given as LESSON_ID; its content sits above the banner in use.
 */
public class ImageMatchingGameActivity extends TTMABaseActivity {
    public ConstraintLayout constraintLayout;
    public AdView adView;
    public Banner startAppBanner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game);
        constraintLayout = findViewById(R.id.cl_game);
        adView = findViewById(R.id.adView);
        startAppBanner = findViewById(R.id.startappAdView);
        // The layout listener and the banner listener are given this activity, whose
        // constraintLayout, adView and startAppBanner fields are public, so they can reach those
        // views.
        setUpBanners(adView, startAppBanner, constraintLayout,
                new ImageMatchingLayoutAdListener(this), new ImageMatchingBannerListener(this));
    }
}
