/*
 * Does the same ABOVE-rule switch for the writing screen's content, but for the Google ads view. A
 * loaded ad anchors the content above adView and shows it; a failed load drops the anchor and
 * hides the view.
 */
package app.flashcard.ui;

import android.view.View;
import android.widget.RelativeLayout;

import com.ixlatra.pashtomalaytranslator.LearnWritingActivity;
import com.ixlatra.pashtomalaytranslator.R;

public final class LearnWritingLayoutAdListener extends com.google.android.gms.ads.AdListener {
    public final LearnWritingActivity activity;

    // constructor
    public LearnWritingLayoutAdListener(LearnWritingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError state) {
        // Params are changed in place; the view's own instance is edited and never set back.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) activity.contentLayout.getLayoutParams();
        // onAdFailedToLoad removes the rule, so the content fills down to the bottom.
        lp.removeRule(RelativeLayout.ABOVE);
        activity.adView.setVisibility(View.GONE);
    }

    @Override
    public void onAdLoaded() {
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) activity.contentLayout.getLayoutParams();
        // Clearing first drops any earlier anchor, for example the banner's, so the content
        // follows only adView.
        lp.removeRule(RelativeLayout.ABOVE);
        // onAdLoaded anchors the content above adView before showing it.
        lp.addRule(RelativeLayout.ABOVE,R.id.adView);
        activity.adView.setVisibility(View.VISIBLE);
    }

}
