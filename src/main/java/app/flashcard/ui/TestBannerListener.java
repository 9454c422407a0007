/*
 * Arranges the test screen around the banner ad. When an ad arrives, both the main layout and the
 * share bar are placed above the banner, with the share bar's parent-bottom rule removed; when it
 * fails, the main layout loses its anchor, the share bar is pinned to the bottom and the banner is
 * hidden. The share bar is made visible in both cases.
 */
package app.flashcard.ui;

import android.view.View;
import android.widget.RelativeLayout;

import com.ixlatra.pashtomalaytranslator.R;
import com.ixlatra.pashtomalaytranslator.TestActivity;
import com.startapp.sdk.ads.banner.BannerListener;

public final class TestBannerListener implements BannerListener {
    public final TestActivity activity;

    // constructor
    public TestBannerListener(TestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceiveAd(View view) {
        activity.startAppBanner.setVisibility(View.VISIBLE);
        RelativeLayout.LayoutParams reShare = (RelativeLayout.LayoutParams) activity.shareLayout.getLayoutParams();
        reShare.removeRule(RelativeLayout.ABOVE);
        // ABOVE and ALIGN_PARENT_BOTTOM both set the bottom edge, so the parent rule is removed
        // before the bar goes above the banner.
        reShare.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        reShare.addRule(RelativeLayout.ABOVE, R.id.startappAdView);
        RelativeLayout.LayoutParams reMain = (RelativeLayout.LayoutParams) activity.mainLayout.getLayoutParams();
        reMain.removeRule(RelativeLayout.ABOVE);
        reMain.addRule(RelativeLayout.ABOVE, R.id.startappAdView);
        activity.shareLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailedToReceiveAd(View view) {
        RelativeLayout.LayoutParams lp1 = (RelativeLayout.LayoutParams) activity.mainLayout.getLayoutParams();
        lp1.removeRule(RelativeLayout.ABOVE);
        RelativeLayout.LayoutParams lp2 = (RelativeLayout.LayoutParams) activity.shareLayout.getLayoutParams();
        lp2.removeRule(RelativeLayout.ABOVE);
        // For ALIGN_PARENT_BOTTOM any non-zero value counts as true, so the rl_test id here only
        // switches the rule on.
        lp2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, R.id.rl_test);
        activity.startAppBanner.setVisibility(View.GONE);
        activity.shareLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onImpression(View view) {}

    @Override
    public void onClick(View view) {}

}
