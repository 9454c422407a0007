/*
 * On the learning screen, places both the scrolling content and the finish bar above the banner ad
 * when one arrives, and clears those anchors while hiding the banner when it fails. Both views get
 * the same rule edits, so they always end at the same edge.
 */
package app.flashcard.ui;

import android.view.View;
import android.widget.RelativeLayout;

import com.ixlatra.pashtomalaytranslator.LearningActivity;
import com.ixlatra.pashtomalaytranslator.R;
import com.startapp.sdk.ads.banner.BannerListener;

public final class LearningBannerListener implements BannerListener {
    public final LearningActivity activity;

    // constructor
    public LearningBannerListener(LearningActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceiveAd(View view) {
        // Showing the banner before the rules change means the anchor view is visible when the
        // views are laid out against it.
        activity.startAppBanner.setVisibility(View.VISIBLE);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) activity.contentScroll.getLayoutParams();
        lp.removeRule(RelativeLayout.ABOVE);
        lp.addRule(RelativeLayout.ABOVE, R.id.startappAdView);
        // The finish bar has its own params; a rule set on the scroll view does not move it.
        RelativeLayout.LayoutParams llp = (RelativeLayout.LayoutParams) activity.finishLayout.getLayoutParams();
        llp.removeRule(RelativeLayout.ABOVE);
        llp.addRule(RelativeLayout.ABOVE, R.id.startappAdView);
    }

    @Override
    public void onFailedToReceiveAd(View view) {
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) activity.contentScroll.getLayoutParams();
        lp.removeRule(RelativeLayout.ABOVE);
        RelativeLayout.LayoutParams llp = (RelativeLayout.LayoutParams) activity.finishLayout.getLayoutParams();
        // With ABOVE removed, both views fall back on their remaining layout rules.
        llp.removeRule(RelativeLayout.ABOVE);
        activity.startAppBanner.setVisibility(View.GONE);
    }

    @Override
    public void onImpression(View view) {}

    @Override
    public void onClick(View view) {}

}
