/*
 * Puts one int extra into an intent and adds two flags in one call; addFlags ORs each flag into
 * the flags already set.
 */
package app.flashcard.ui;

import android.content.Intent;

public final class IntentUtils {
    public static void putExtraWithFlags(Intent intent, String key, int value, int flag1, int flag2) {
        intent.putExtra(key, value);
        intent.addFlags(flag1);
        intent.addFlags(flag2);
    }
}
