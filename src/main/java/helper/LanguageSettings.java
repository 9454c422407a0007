/*
 * Keeps two language flags in the shared singleton instance and in the language_settings
 * preferences. init writes any flags given, reloads both fields from preferences and, for each
 * switch given, shows its flag and re-runs init on every toggle, so a change is stored and
 * reflected in the fields at once. Callers read the fields or isSecondLanguageEnabled; before the
 * first init both are true.
 */
package helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.CompoundButton;

/**
 * Which of the two languages are enabled, kept in preferences; both are on by default.
 */
public final class LanguageSettings {
    private static final String FIRST = "first_language_enabled", SECOND = "second_language_enabled";
    public static final LanguageSettings instance = new LanguageSettings();

    public boolean firstLanguageEnabled = true;
    public boolean secondLanguageEnabled = true;

    public static boolean isSecondLanguageEnabled() {
        return instance.secondLanguageEnabled;
    }

    /**
     * Reads the stored flags. A flag that is not null replaces the stored one first. A switch that
     * is not null shows its flag, and each toggle of it is stored.
     */
    public void init(final Context context, Boolean firstEnabled, Boolean secondEnabled,
                     CompoundButton firstSwitch, CompoundButton secondSwitch) {
        SharedPreferences prefs = context.getSharedPreferences("language_settings", Context.MODE_PRIVATE);
        // apply writes to disk in the background, but the same SharedPreferences object returns
        // the new values at once, so the reads below already see them.
        SharedPreferences.Editor editor = prefs.edit();
        if (firstEnabled != null) {
            editor.putBoolean(FIRST, firstEnabled);
        }
        if (secondEnabled != null) {
            editor.putBoolean(SECOND, secondEnabled);
        }
        editor.apply();
        firstLanguageEnabled = prefs.getBoolean(FIRST, true);
        secondLanguageEnabled = prefs.getBoolean(SECOND, true);
        if (firstSwitch != null) {
            firstSwitch.setChecked(firstLanguageEnabled);
            // The toggle passes null switches, so the re-run only stores and reloads and never
            // registers listeners again; unchecking the first switch stores false under FIRST and
            // sets firstLanguageEnabled to false.
            firstSwitch.setOnCheckedChangeListener((view, checked) -> init(context, checked, null, null, null));
        }
        if (secondSwitch != null) {
            secondSwitch.setChecked(secondLanguageEnabled);
            secondSwitch.setOnCheckedChangeListener((view, checked) -> init(context, null, checked, null, null));
        }
    }
}
