/*
 * Opens each screen that carries a banner and checks three things. Only the expected network's
 * banner must be in the layout, and the screen's content must be anchored above it. After that
 * network's failure callback, the banner must be gone and the content no longer anchored to it.
 * checkAll pairs each screen with its content view id and the matching failure listener, and check
 * runs the shared steps. With Play services, adView is kept and startappAdView removed; without
 * them, the reverse.
 */
package com.ixlatra.pashtomalaytranslator;

import static com.ixlatra.pashtomalaytranslator.TestData.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.function.Consumer;

import app.flashcard.ui.*;

/** Each screen keeps the banner of the network in use; its content follows the banner, then takes the room back. */
@RunWith(RobolectricTestRunner.class)
public class BannerTest {
    @Test
    public void withPlayServicesTheAdMobBannerIsUsed() {
        // Called before any screen starts, so every screen in checkAll sees Play services.
        installPlayServices();
        checkAll(R.id.adView, R.id.startappAdView);
    }

    @Test
    public void withoutPlayServicesTheOtherNetworkIsUsed() {
        checkAll(R.id.startappAdView, R.id.adView);
    }

    private void checkAll(int used, int removed) {
        // The used id alone picks the callback. adView screens get onAdFailedToLoad and
        // startappAdView screens get onFailedToReceiveAd, each with a null error.
        boolean admob = used == R.id.adView;
        check(LearningActivity.class, R.id.sv_learning_content, used, removed, admob
                ? a -> new LearningAdListener((LearningActivity) a).onAdFailedToLoad(null)
                : a -> new LearningBannerListener((LearningActivity) a).onFailedToReceiveAd(null));
        check(SettingActivity.class, R.id.ll_setting_content, used, removed, admob
                ? a -> new SettingBannerVisibility((SettingActivity) a).onAdFailedToLoad(null)
                : a -> new SettingBannerListener((SettingActivity) a).onFailedToReceiveAd(null));
        check(TestActivity.class, R.id.ll_test_main, used, removed, admob
                ? a -> new TestLayoutAdListener((TestActivity) a).onAdFailedToLoad(null)
                : a -> new TestBannerListener((TestActivity) a).onFailedToReceiveAd(null));
        check(LearnWritingActivity.class, R.id.ll_content, used, removed, admob
                ? a -> new LearnWritingLayoutAdListener((LearnWritingActivity) a).onAdFailedToLoad(null)
                : a -> new LearnWritingBannerListener((LearnWritingActivity) a).onFailedToReceiveAd(null));
        check(ListeningActivity.class, R.id.ll_content, used, removed, admob
                ? a -> new ListeningLayoutListener((ListeningActivity) a).onAdFailedToLoad(null)
                : a -> new ListeningBannerListener((ListeningActivity) a).onFailedToReceiveAd(null));
        check(DragnDropGameActivity.class, R.id.sv_learning_content, used, removed, admob
                ? a -> new DragnDropLayoutListener((DragnDropGameActivity) a).onAdFailedToLoad(null)
                : a -> new DragnDropBannerListener((DragnDropGameActivity) a).onFailedToReceiveAd(null));
        check(ImageMatchingGameActivity.class, R.id.sv_learning_content, used, removed, admob
                ? a -> new ImageMatchingLayoutAdListener((ImageMatchingGameActivity) a).onAdFailedToLoad(null)
                : a -> new ImageMatchingBannerListener((ImageMatchingGameActivity) a).onFailedToReceiveAd(null));
    }

    /**
     * Each call adds a lesson with one word and passes its id as LESSON_ID, so every screen has a
     * word to show. The screen's name is the assertion message, so a failure names the screen.
     */
    private void check(Class<? extends Activity> screen, int contentId, int used, int removed, Consumer<Activity> fail) {
        int lessonId = lesson("Any", null);
        word(lessonId, "obe", "air", null, "ps");
        Activity activity = start(screen, new Intent().putExtra("LESSON_ID", lessonId));
        // findViewById must return null, so the unused banner has to be taken out of the
        // hierarchy, not merely hidden.
        assertNull(screen.getSimpleName(), activity.findViewById(removed));
        View banner = activity.findViewById(used);
        View content = activity.findViewById(contentId);
        assertEquals(screen.getSimpleName(), View.VISIBLE, banner.getVisibility());
        // Before the failure, the content's bottom anchor is the banner's id.
        assertEquals(screen.getSimpleName(), used, anchor(content));
        fail.accept(activity);
        assertEquals(screen.getSimpleName(), View.GONE, banner.getVisibility());
        // Any anchor other than the banner id passes here, including none at all.
        assertNotEquals(screen.getSimpleName(), used, anchor(content));
    }

    /**
     * Reads the ABOVE rule for a RelativeLayout child and bottomToTop for a ConstraintLayout
     * child. Content in any other layout fails with ClassCastException.
     */
    private static int anchor(View content) {
        ViewGroup.LayoutParams params = content.getLayoutParams();
        return params instanceof RelativeLayout.LayoutParams
                ? ((RelativeLayout.LayoutParams) params).getRule(RelativeLayout.ABOVE)
                : ((ConstraintLayout.LayoutParams) params).bottomToTop;
    }
}
