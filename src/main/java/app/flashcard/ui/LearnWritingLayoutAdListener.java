package app.flashcard.ui;

import android.view.View;
import android.widget.RelativeLayout;

import com.ixlatra.pashtomalaytranslator.LearnWritingActivity;
import com.ixlatra.pashtomalaytranslator.R;

/**
 * Ad callbacks for the writing screen. The content stays above adView only while the ad is
 * visible.
 */
public final class LearnWritingLayoutAdListener extends n3.b_2 {
    public final LearnWritingActivity activity;

    // constructor
    public LearnWritingLayoutAdListener(LearnWritingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void c(n3.j_2 state) {
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) activity.contentLayout.getLayoutParams();
        // c removes the rule, so the content fills down to the bottom.
        lp.removeRule(RelativeLayout.ABOVE);
        activity.adView.setVisibility(View.GONE);
    }

    @Override
    public void e() {
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) activity.contentLayout.getLayoutParams();
        lp.removeRule(RelativeLayout.ABOVE);
        // e anchors the content above adView before showing it.
        lp.addRule(RelativeLayout.ABOVE,R.id.adView);
        activity.adView.setVisibility(View.VISIBLE);
    }

}
