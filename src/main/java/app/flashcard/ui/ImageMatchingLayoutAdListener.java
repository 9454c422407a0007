package app.flashcard.ui;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintSet;

import com.ixlatra.pashtomalaytranslator.ImageMatchingGameActivity;
import com.ixlatra.pashtomalaytranslator.R;

/**
 * Makes the same constraint changes as the banner listener, but tied to adView. Keep both classes
 * in step when the layout changes.
 */
public final class ImageMatchingLayoutAdListener extends n3.b_2 {
    public final ImageMatchingGameActivity activity;

    // constructor
    public ImageMatchingLayoutAdListener(ImageMatchingGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void c(n3.j_2 state) {
        // c hides the ad, and both views lose their link to it.
        activity.adView.setVisibility(View.GONE);
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.f(activity.constraintLayout);
        constraintSet.e(R.id.ll_finish_learning, 4);
        constraintSet.e(R.id.sv_learning_content, 4);
        constraintSet.b(activity.constraintLayout);
    }

    @Override
    public void e() {
        // e shows the ad and ties both views to the adView id.
        activity.adView.setVisibility(View.VISIBLE);
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.f(activity.constraintLayout);
        constraintSet.e(R.id.ll_finish_learning, 4);
        constraintSet.g(R.id.ll_finish_learning, R.id.adView);
        constraintSet.e(R.id.sv_learning_content, 4);
        constraintSet.g(R.id.sv_learning_content, R.id.adView);
        constraintSet.b(activity.constraintLayout);
    }

}
