/*
 * Robolectric tests of behaviour driven by settings. They cover how the language switches on the
 * settings screen decide whether the lesson screen's listening tile is enabled after resume, and
 * how the test tile leads through the test settings screen to the test. They also cover how the
 * sort-by adapter binds a title and icon, and which defaults TranslatorPrefs has and keeps. Each
 * test seeds rows through the TestData helpers, which write to the app database, then drives
 * screens with an ActivityController or TestData.start and checks the intents each screen starts.
 */
package com.ixlatra.pashtomalaytranslator;

import static com.ixlatra.pashtomalaytranslator.TestData.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;

import a7.SortByItem;
import app.flashcard.ui.SortByAdapter;
import app.flashcard.ui.TranslatorPrefs;
import helper.LanguageSettings;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    @Test
    public void languageSwitchesAreKeptAndListeningFollowsThemOnResume() {
        int id = lesson("Words", null);
        word(id, "kor", "rumah", null, "ps");
        ActivityController<LessonDetailActivity> detail = Robolectric.buildActivity(LessonDetailActivity.class,
                new Intent().putExtra("LESSON_ID", id)).setup();
        // With one word in the lesson and both language switches still in their first state, the
        // listening tile starts enabled.
        assertTrue(detail.get().listeningLayout.isEnabled());
        // The screen is paused and stopped rather than destroyed, so that restart().resume() later
        // runs its resume path again under the changed settings.
        detail.pause().stop();

        SettingActivity settings = start(SettingActivity.class, new Intent());
        CompoundButton first = settings.findViewById(R.id.sw_first_language);
        CompoundButton second = settings.findViewById(R.id.sw_second_language);
        assertTrue(first.isChecked() && second.isChecked());
        first.setChecked(false);
        second.setChecked(false);
        // The flag is forced to true first, so the next assertion passes only if init rereads the
        // stored switch state instead of keeping the value in memory.
        LanguageSettings.instance.firstLanguageEnabled = true;
        LanguageSettings.instance.init(settings, null, null, null, null);
        assertFalse(LanguageSettings.instance.firstLanguageEnabled || LanguageSettings.isSecondLanguageEnabled());
        // Restarting and resuming must pick up that both languages are off, which disables
        // listening.
        detail.restart().resume();
        assertFalse(detail.get().listeningLayout.isEnabled());

        // Turning the second language back on alone is enough to enable listening again, and this
        // time a plain pause and resume without a stop triggers the update.
        second.setChecked(true);
        detail.pause().resume();
        assertTrue(detail.get().listeningLayout.isEnabled());
        // A fresh settings screen shows the first switch still off, so the unchecked state was
        // stored and not only held by the first screen's views.
        assertFalse(((CompoundButton) start(SettingActivity.class, new Intent()).findViewById(R.id.sw_first_language)).isChecked());
    }

    @Test
    public void theTestTileOpensTheTestSettingsThenTheTest() {
        int id = lesson("Test me", null);
        word(id, "ghwa", "lembu", null, "ps");
        word(id, "as", "kuda", null, "ps");
        LessonDetailActivity detail = start(LessonDetailActivity.class, "LESSON_ID", id);
        // The click does not open the test directly: the intent it starts is handed to a new
        // TestSettingActivity, which holds the word count and the start button.
        detail.testLayout.performClick();
        TestSettingActivity setting = start(TestSettingActivity.class, next(detail));
        // The two seeded words give the label "2 words".
        assertEquals("2 words", ((TextView) setting.findViewById(R.id.tv_word_count)).getText().toString());
        setting.findViewById(R.id.btn_start_test).performClick();
        Intent test = next(setting);
        assertEquals(TestActivity.class.getName(), test.getComponent().getClassName());
        // The lesson id is carried through both steps, from the detail screen to the settings
        // screen to the test.
        assertEquals(id, test.getIntExtra("LESSON_ID", 0));
    }

    @Test
    public void sortChoicesShowTheirTitleAndIcon() {
        // The activity is used here only as a context for inflating the adapter's rows.
        MainActivity activity = start(MainActivity.class, new Intent());
        ArrayList<SortByItem> items = new ArrayList<>(Arrays.asList(
                new SortByItem("Name", R.drawable.ic_baseline_arrow_drop_up_white_72), new SortByItem("Newest", 0)));
        Spinner spinner = new Spinner(activity);
        spinner.setAdapter(new SortByAdapter(activity, items));
        assertEquals("Newest", ((TextView) spinner.getAdapter().getView(1, null, spinner).findViewById(R.id.sort_by)).getText());
        // Both getView and getDropDownView are checked: a real drawable resource gives the
        // ImageView a drawable, while a resource id of 0 leaves it with none.
        assertNotNull(((ImageView) spinner.getAdapter().getDropDownView(0, null, spinner).findViewById(R.id.sort_image)).getDrawable());
        assertNull(((ImageView) spinner.getAdapter().getView(1, null, spinner).findViewById(R.id.sort_image)).getDrawable());
    }

    @Test
    public void translatorPrefsKeepTheirValuesWithTheirDefaults() {
        MainActivity activity = start(MainActivity.class, new Intent());
        TranslatorPrefs prefs = new TranslatorPrefs(activity);
        // A fresh store has these defaults: interval 3, no last flashcard type (-1), auto slide,
        // auto speak and the new-feature flag on, speech rate 1.0 and an empty source language.
        assertEquals(3, prefs.getFlashcardInterval());
        assertEquals(-1, prefs.getLastFlashcardType());
        assertTrue(prefs.isAutoSlideEnabled() && prefs.isAutoSpeakEnabled() && prefs.shouldShowNewFeature());
        assertEquals(1.0f, prefs.getSpeechRate(), 0);
        assertEquals("", prefs.getFromLanguage());
        prefs.setAutoSlide(false);
        prefs.setLastFlashcardType(2);
        prefs.clearNewFeatureFlag();
        prefs.markSampleDataInstalled();
        // A second instance over the same context has to read back what the setters wrote, which
        // proves they write to the prefs store and not to fields of the first object.
        TranslatorPrefs again = new TranslatorPrefs(activity);
        assertFalse(again.isAutoSlideEnabled() || again.shouldShowNewFeature());
        assertEquals(2, again.getLastFlashcardType());
        // markSampleDataInstalled has no getter here, so the raw prefs field is read under the key
        // INSTALL_SAMPLE_DATA.
        assertTrue(again.prefs.getBoolean("INSTALL_SAMPLE_DATA", false));
    }
}
