/*
 * Keeps the writing screen's content above the banner ad when one arrives and lets it reach down
 * again when none does, by editing the ABOVE rule in the content's RelativeLayout params. The
 * banner is shown or hidden to match.
 */
package app.flashcard.ui;

import android.view.View;
import android.widget.RelativeLayout;

import com.ixlatra.pashtomalaytranslator.LearnWritingActivity;
import com.ixlatra.pashtomalaytranslator.R;
import com.startapp.sdk.ads.banner.BannerListener;

public final class LearnWritingBannerListener implements BannerListener {
    public final LearnWritingActivity activity;

    // constructor
    public LearnWritingBannerListener(LearnWritingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceiveAd(View view) {
        // The cast requires the content to sit directly in a RelativeLayout; the params are
        // changed in place, not replaced.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) activity.contentLayout.getLayoutParams();
        // Removing first leaves exactly one ABOVE anchor.
        lp.removeRule(RelativeLayout.ABOVE);
        lp.addRule(RelativeLayout.ABOVE, R.id.startappAdView);
        activity.startAppBanner.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailedToReceiveAd(View view) {
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) activity.contentLayout.getLayoutParams();
        lp.removeRule(RelativeLayout.ABOVE);
        activity.startAppBanner.setVisibility(View.GONE);
    }

    @Override
    public void onImpression(View view) {}

    @Override
    public void onClick(View view) {}

}
