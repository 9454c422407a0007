/*
 * Reacts to the StartApp banner's load result on the drag-and-drop game screen by showing or
 * hiding the banner and rewiring the activity's root ConstraintLayout. When an ad arrives, the
 * bottom edges of ll_finish_learning and sv_learning_content are tied to the banner's top so
 * neither is drawn under it. When no ad arrives, those bottom constraints are dropped and the
 * banner is gone. Impression and click events do nothing.
 */
package app.flashcard.ui;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintSet;

import com.ixlatra.pashtomalaytranslator.DragnDropGameActivity;
import com.ixlatra.pashtomalaytranslator.R;
import com.startapp.sdk.ads.banner.BannerListener;

public final class DragnDropBannerListener implements BannerListener  {
    public final DragnDropGameActivity activity;

    public DragnDropBannerListener(DragnDropGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceiveAd(View banner) {
        activity.startAppBanner.setVisibility(View.VISIBLE);

        ConstraintSet changeAdSet = new ConstraintSet();
        // The clone copies the current constraints of every child, so applyTo below changes only
        // the edges edited here.
        changeAdSet.clone(activity.rootLayout);
        // The old bottom link is cleared before the new one to the banner's top is made.
        changeAdSet.clear(R.id.ll_finish_learning, ConstraintSet.BOTTOM);
        changeAdSet.connect(R.id.ll_finish_learning, ConstraintSet.BOTTOM, R.id.startappAdView, ConstraintSet.TOP);
        changeAdSet.clear(R.id.sv_learning_content, ConstraintSet.BOTTOM);
        changeAdSet.connect(R.id.sv_learning_content, ConstraintSet.BOTTOM, R.id.startappAdView, ConstraintSet.TOP);
        changeAdSet.applyTo(activity.rootLayout);
    }

    @Override
    public void onFailedToReceiveAd(View banner) {
        activity.startAppBanner.setVisibility(View.GONE);

        ConstraintSet changeAdSet = new ConstraintSet();
        changeAdSet.clone(activity.rootLayout);
        // With the banner gone, both views are left without a bottom constraint, so nothing
        // reserves the banner's space.
        changeAdSet.clear(R.id.ll_finish_learning, ConstraintSet.BOTTOM);
        changeAdSet.clear(R.id.sv_learning_content, ConstraintSet.BOTTOM);
        changeAdSet.applyTo(activity.rootLayout);
    }

    @Override
    public void onImpression(View arg0) {
    }

    @Override
    public void onClick(View arg0) {
    }
}
