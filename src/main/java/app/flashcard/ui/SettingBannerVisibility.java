/*
 * Does the same switch as the settings banner listener for the Google ads view: a loaded ad is
 * shown with the content kept above adView, and a failed load hides it and removes the anchor so
 * the content can reach the bottom.
 */
package app.flashcard.ui;

import android.view.View;
import android.widget.RelativeLayout;

import com.ixlatra.pashtomalaytranslator.R;
import com.ixlatra.pashtomalaytranslator.SettingActivity;

public final class SettingBannerVisibility extends com.google.android.gms.ads.AdListener {
    public final SettingActivity activity;

    // constructor
    public SettingBannerVisibility(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError state) {
        activity.adView.setVisibility(View.GONE);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) activity.contentLayout.getLayoutParams();
        lp.removeRule(RelativeLayout.ABOVE);
    }

    @Override
    public void onAdLoaded() {
        activity.adView.setVisibility(View.VISIBLE);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) activity.contentLayout.getLayoutParams();
        // Clearing first replaces any earlier anchor, for example the banner's, with adView.
        lp.removeRule(RelativeLayout.ABOVE);
        lp.addRule(RelativeLayout.ABOVE, R.id.adView);
    }

}
