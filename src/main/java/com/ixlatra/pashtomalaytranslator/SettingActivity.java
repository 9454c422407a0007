/*
 * Shows the settings layout, sets up the banners through the base activity, then hands the two
 * language switches to the LanguageSettings singleton.
 */
package com.ixlatra.pashtomalaytranslator;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdView;
import com.startapp.sdk.ads.banner.Banner;

import app.flashcard.ui.SettingBannerListener;
import app.flashcard.ui.SettingBannerVisibility;
import helper.LanguageSettings;

/**
 * The two language switches, above the banner in use.
 */
public class SettingActivity extends TTMABaseActivity {
    public LinearLayout contentLayout;
    public AdView adView;
    public Banner startAppBanner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        contentLayout = findViewById(R.id.ll_setting_content);
        adView = findViewById(R.id.adView);
        startAppBanner = findViewById(R.id.startappAdView);
        setUpBanners(adView, startAppBanner, (RelativeLayout) findViewById(R.id.rl_setting),
                new SettingBannerVisibility(this), new SettingBannerListener(this));
        // The singleton gets the application context, which outlives this screen, and the two
        // switches found in this layout; the two other arguments are null here.
        LanguageSettings.instance.init(getApplicationContext(), null, null,
                findViewById(R.id.sw_first_language), findViewById(R.id.sw_second_language));
    }
}
