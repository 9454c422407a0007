/*
 * On the settings screen, shows the banner ad and anchors the content layout above it when an ad
 * arrives, and hides the banner and drops that anchor when it fails. Only the ABOVE rule of the
 * content's RelativeLayout params changes.
 */
package app.flashcard.ui;

import android.view.View;
import android.widget.RelativeLayout;

import com.ixlatra.pashtomalaytranslator.R;
import com.ixlatra.pashtomalaytranslator.SettingActivity;
import com.startapp.sdk.ads.banner.BannerListener;

public final class SettingBannerListener implements BannerListener {
    public final SettingActivity activity;

    // constructor
    public SettingBannerListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceiveAd(View view) {
        activity.startAppBanner.setVisibility(View.VISIBLE);
        // The params are edited in place; removing first keeps just one ABOVE anchor.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) activity.contentLayout.getLayoutParams();
        lp.removeRule(RelativeLayout.ABOVE);
        lp.addRule(RelativeLayout.ABOVE, R.id.startappAdView);
    }

    @Override
    public void onFailedToReceiveAd(View view) {
        activity.startAppBanner.setVisibility(View.GONE);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) activity.contentLayout.getLayoutParams();
        lp.removeRule(RelativeLayout.ABOVE);
    }

    @Override
    public void onImpression(View view) {}

    @Override
    public void onClick(View view) {}

}
