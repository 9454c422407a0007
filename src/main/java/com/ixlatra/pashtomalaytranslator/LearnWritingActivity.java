/*
 * Shows the practice layout for writing and passes its banner views and the rl_practice layout to
 * the base activity's setUpBanners.
 */
package com.ixlatra.pashtomalaytranslator;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdView;
import com.startapp.sdk.ads.banner.Banner;

import app.flashcard.ui.LearnWritingLayoutAdListener;
import app.flashcard.ui.LearnWritingBannerListener;

/**
 * The writing practice of the lesson given as LESSON_ID; its content sits above the banner in use.
 */
public class LearnWritingActivity extends TTMABaseActivity {
    public LinearLayout contentLayout;
    public AdView adView;
    public Banner startAppBanner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_practice);
        // contentLayout is a public field, as are the two banner fields, and the listeners below
        // are handed this activity.
        contentLayout = findViewById(R.id.ll_content);
        adView = findViewById(R.id.adView);
        startAppBanner = findViewById(R.id.startappAdView);
        // The RelativeLayout found here is passed on but not kept in a field.
        setUpBanners(adView, startAppBanner, (RelativeLayout) findViewById(R.id.rl_practice),
                new LearnWritingLayoutAdListener(this), new LearnWritingBannerListener(this));
    }
}
