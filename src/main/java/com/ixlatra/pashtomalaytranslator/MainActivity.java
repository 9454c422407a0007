/*
 * Wires the home screen's buttons: four open other screens, one starts the floating translator
 * service, and one opens the picture source dialog for a new lesson. Only the AdMob view is passed
 * to setUpBanners, and the AdManager it returns is kept. A saved picture is forwarded to
 * AddLessonActivity.
 */
package com.ixlatra.pashtomalaytranslator;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdView;

import ads.AdManager;
import app.flashcard.ui.MainLayoutListener;
import app.flashcard.ui.MainSourceChoiceListener;

/**
 * The home screen: a bottom bar of buttons to the app's screens, above the AdMob banner once it
 * loads.
 */
public class MainActivity extends TTMABaseActivity {
    public AdView admobAdView;
    public AdManager adManager;
    public LinearLayout bottomView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        admobAdView = findViewById(R.id.admobAdView);
        bottomView = findViewById(R.id.ll_bottom);
        // No second banner and no second listener are passed for this screen, only the AdMob view
        // and MainLayoutListener.
        adManager = setUpBanners(admobAdView, null, (RelativeLayout) findViewById(R.id.rl_main),
                new MainLayoutListener(this), null);
        findViewById(R.id.btn_your_lessons).setOnClickListener(v -> open(YourLessonsActivity.class));
        findViewById(R.id.btn_favorites).setOnClickListener(v -> open(FavoriteActivity.class));
        findViewById(R.id.btn_image_flashcards).setOnClickListener(v -> open(ImageFlashCardActivity.class));
        findViewById(R.id.btn_settings).setOnClickListener(v -> open(SettingActivity.class));
        // Starts the overlay service; tapping again while it runs does not create a second
        // instance.
        findViewById(R.id.btn_translator).setOnClickListener(
                v -> startService(new Intent(this, CBTranslatorWatcherService.class)));
        findViewById(R.id.btn_new_lesson).setOnClickListener(
                v -> showSourceDialog(new MainSourceChoiceListener(this, sourceItems)));
    }

    private void open(Class<?> screen) {
        startActivity(new Intent(this, screen));
    }

    /** A new lesson starts from the taken or picked picture. */
    @Override
    protected void onPictureSaved(String imagePath) {
        // AddLessonActivity reads this extra in onCreate and shows the picture in its form.
        startActivity(new Intent(this, AddLessonActivity.class).putExtra(AddLessonActivity.IMAGE_PATH, imagePath));
    }
}
