/*
 * Places the listening screen's contentLayout above the StartApp banner when an ad arrives, and
 * lets it fill down when none does. Both outcomes first remove any earlier ABOVE rule, then show
 * the banner or set it gone. Impression and click callbacks do nothing.
 */
package app.flashcard.ui;

import android.view.View;
import android.widget.RelativeLayout;

import com.ixlatra.pashtomalaytranslator.ListeningActivity;
import com.ixlatra.pashtomalaytranslator.R;
import com.startapp.sdk.ads.banner.BannerListener;

public final class ListeningBannerListener implements BannerListener {
    public final ListeningActivity activity;

    public ListeningBannerListener(ListeningActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceiveAd(View banner) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) activity.contentLayout.getLayoutParams();
        params.removeRule(RelativeLayout.ABOVE);
        // Anchoring to R.id.startappAdView keeps the content from being covered by the banner.
        params.addRule(RelativeLayout.ABOVE, R.id.startappAdView);

        activity.startAppBanner.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailedToReceiveAd(View banner) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) activity.contentLayout.getLayoutParams();
        params.removeRule(RelativeLayout.ABOVE);

        activity.startAppBanner.setVisibility(View.GONE);
    }

    @Override
    public void onImpression(View arg0) {
    }

    @Override
    public void onClick(View arg0) {
    }
}
