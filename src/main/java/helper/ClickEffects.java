/*
 * Plays the system key-click sound through AudioManager and sets the view to half opacity, then
 * animates it back to fully opaque over 150 ms; a ViewPropertyAnimator starts on its own without a
 * start call.
 */
package helper;

import android.content.Context;
import android.media.AudioManager;
import android.view.View;

/**
 * A short feedback for a tapped tile: the click sound and a quick fade back in.
 */
public final class ClickEffects {
    public static void play(Context context, View view) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        audioManager.playSoundEffect(AudioManager.FX_KEY_CLICK);
        view.setAlpha(0.5f);
        view.animate().alpha(1f).setDuration(150);
    }
}
