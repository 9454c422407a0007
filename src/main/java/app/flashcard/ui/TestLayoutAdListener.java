/*
 * Lays out the test screen around the Google ads view the same way the banner listener does. A
 * loaded ad is shown with both the main layout and the share bar placed above adView; a failed
 * load hides it, removes the main layout's anchor and pins the share bar to the bottom. The share
 * bar becomes visible either way.
 */
package app.flashcard.ui;

import android.view.View;
import android.widget.RelativeLayout;

import com.ixlatra.pashtomalaytranslator.R;
import com.ixlatra.pashtomalaytranslator.TestActivity;

public final class TestLayoutAdListener extends com.google.android.gms.ads.AdListener {
    public final TestActivity activity;

    // constructor
    public TestLayoutAdListener(TestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError adState) {
        activity.shareLayout.setVisibility(View.VISIBLE);
        RelativeLayout.LayoutParams reMain = (RelativeLayout.LayoutParams) activity.mainLayout.getLayoutParams();
        reMain.removeRule(RelativeLayout.ABOVE);
        RelativeLayout.LayoutParams reShare = (RelativeLayout.LayoutParams) activity.shareLayout.getLayoutParams();
        reShare.removeRule(RelativeLayout.ABOVE);
        // Any non-zero value turns ALIGN_PARENT_BOTTOM on, so the id acts only as true.
        reShare.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM,R.id.rl_test);
        activity.adView.setVisibility(View.GONE);
    }

    @Override
    public void onAdLoaded() {
        activity.adView.setVisibility(View.VISIBLE);
        activity.shareLayout.setVisibility(View.VISIBLE);
        RelativeLayout.LayoutParams reMain = (RelativeLayout.LayoutParams) activity.mainLayout.getLayoutParams();
        reMain.removeRule(RelativeLayout.ABOVE);
        reMain.addRule(RelativeLayout.ABOVE, R.id.adView);
        RelativeLayout.LayoutParams reShare = (RelativeLayout.LayoutParams) activity.shareLayout.getLayoutParams();
        reShare.removeRule(RelativeLayout.ABOVE);
        // The parent-bottom rule is dropped so it does not compete with ABOVE for the bar's bottom
        // edge.
        reShare.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        reShare.addRule(RelativeLayout.ABOVE,R.id.adView);
    }

}
