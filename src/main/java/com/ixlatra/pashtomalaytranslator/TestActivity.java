/*
 * Lays out the test screen and hands its AdMob view, StartApp banner and root RelativeLayout to
 * setUpBanners, which keeps one banner and removes the other. The public view fields are filled
 * before setUpBanners, so they are already set when the listeners, built with this activity, are
 * created.
 */
package com.ixlatra.pashtomalaytranslator;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdView;
import com.startapp.sdk.ads.banner.Banner;

import app.flashcard.ui.TestBannerListener;
import app.flashcard.ui.TestLayoutAdListener;

/**
 * The test of the lesson given as LESSON_ID; the test and its share bar sit above the banner in use.
 */
public class TestActivity extends TTMABaseActivity {
    public LinearLayout mainLayout, shareLayout;
    public AdView adView;
    public Banner startAppBanner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
        mainLayout = findViewById(R.id.ll_test_main);
        shareLayout = findViewById(R.id.ll_share);
        adView = findViewById(R.id.adView);
        startAppBanner = findViewById(R.id.startappAdView);
        // The cast requires rl_test to be a RelativeLayout in activity_test.
        setUpBanners(adView, startAppBanner, (RelativeLayout) findViewById(R.id.rl_test),
                new TestLayoutAdListener(this), new TestBannerListener(this));
    }
}
