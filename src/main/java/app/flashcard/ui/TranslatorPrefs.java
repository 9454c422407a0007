/*
 * Reads and writes the translator's settings in one private preferences file through typed getters
 * and setters. Each getter returns its own default when the key is absent. Setters save with
 * commit, which writes before returning; its success result is ignored.
 */
package app.flashcard.ui;

import android.content.Context;
import android.content.SharedPreferences;

public final class TranslatorPrefs {
    public SharedPreferences prefs;

    public TranslatorPrefs(Context context) {
        prefs = context.getSharedPreferences("preference_translator_key", Context.MODE_PRIVATE);
    }

    public final int getFlashcardInterval() {
        // Defaults to 3 when no interval has been saved.
        return prefs.getInt("setting_flashcard_interval", 3);
    }

    public final boolean isAutoSlideEnabled() {
        return prefs.getBoolean("setting_auto_slide", true);
    }

    public final void setAutoSlide(boolean enableAutoSlide) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("setting_auto_slide", enableAutoSlide);
        editor.commit();
    }

    public final float getSpeechRate() {
        return prefs.getFloat("preference_speech_rate", 1.0F);
    }

    public final String getFromLanguage() {
        // An empty string means no source language has been saved.
        return prefs.getString("FROM_LANGUAGE", "");
    }

    public final boolean isAutoSpeakEnabled() {
        return prefs.getBoolean("setting_auto_speak", true);
    }

    public final int getLastFlashcardType() {
        // -1 means no type has been saved yet; the setter stores a selected position.
        return prefs.getInt("LAST_VIEW_FLASHCARD_TYPE", -1);
    }

    public final void setLastFlashcardType(int selectedItemPosition) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("LAST_VIEW_FLASHCARD_TYPE", selectedItemPosition);
        editor.commit();
    }

    public final boolean shouldShowNewFeature() {
        // Stays true until clearNewFeatureFlag writes false.
        return prefs.getBoolean("SHOW_NEW_FEATURE", true);
    }

    public final void clearNewFeatureFlag() {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("SHOW_NEW_FEATURE", false);
        editor.commit();
    }

    public final void markSampleDataInstalled() {
        SharedPreferences.Editor editor = prefs.edit();
        // Only ever written as true; no getter in this class reads it.
        editor.putBoolean("INSTALL_SAMPLE_DATA", true);
        editor.commit();
    }
}
