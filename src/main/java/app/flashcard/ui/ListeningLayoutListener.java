/*
 * Google Mobile Ads version of the listening screen's banner handling. On load, the ad view is
 * shown and contentLayout is placed above R.id.adView. On failure, the ABOVE rule is removed and
 * the ad view is gone.
 */
package app.flashcard.ui;

import android.view.View;
import android.widget.RelativeLayout;

import com.ixlatra.pashtomalaytranslator.ListeningActivity;
import com.ixlatra.pashtomalaytranslator.R;

public final class ListeningLayoutListener extends com.google.android.gms.ads.AdListener {
    public final ListeningActivity activity;

    public ListeningLayoutListener(ListeningActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError error) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) activity.contentLayout.getLayoutParams();
        // Without the ABOVE rule, contentLayout no longer reserves room for the hidden ad.
        params.removeRule(RelativeLayout.ABOVE);

        activity.adView.setVisibility(View.GONE);
    }

    @Override
    public void onAdLoaded() {
        activity.adView.setVisibility(View.VISIBLE);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) activity.contentLayout.getLayoutParams();
        params.removeRule(RelativeLayout.ABOVE);
        params.addRule(RelativeLayout.ABOVE, R.id.adView);
    }
}
