package app.flashcard.ui;

import android.view.View;

import com.ixlatra.pashtomalaytranslator.DragnDropGameActivity;
import com.ixlatra.pashtomalaytranslator.R;

/**
 * Does the same re-anchoring as DragnDropBannerListener, but for adView. The finish layout and
 * learning content are tied to the ad only while it is visible.
 */
public final class DragnDropLayoutListener extends n3.b_2  {
    public final DragnDropGameActivity activity;

    public DragnDropLayoutListener(DragnDropGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void c(n3.j_2 error) {
        // The view is hidden first, then the constraints are rebuilt and reapplied to rootLayout.
        activity.adView.setVisibility(View.GONE);

        // 4 is the bottom side of a constraint.
        androidx.constraintlayout.widget.a_2 changeAdSet = new androidx.constraintlayout.widget.a_2();
        changeAdSet.f(activity.rootLayout);
        changeAdSet.e(R.id.ll_finish_learning, 4);
        changeAdSet.e(R.id.sv_learning_content, 4);
        changeAdSet.b(activity.rootLayout);
    }

    @Override
    public void e() {
        activity.adView.setVisibility(View.VISIBLE);

        androidx.constraintlayout.widget.a_2 changeAdSet = new androidx.constraintlayout.widget.a_2();
        changeAdSet.f(activity.rootLayout);
        changeAdSet.e(R.id.ll_finish_learning, 4);
        changeAdSet.g(R.id.ll_finish_learning, R.id.adView);
        changeAdSet.e(R.id.sv_learning_content, 4);
        changeAdSet.g(R.id.sv_learning_content, R.id.adView);
        changeAdSet.b(activity.rootLayout);
    }

}
