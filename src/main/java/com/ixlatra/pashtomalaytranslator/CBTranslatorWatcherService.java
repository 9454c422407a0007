/*
 * Runs a floating overlay with two views that take turns in the window. The bubble shows at start;
 * the translator view's close button removes the translator and puts the bubble back with the same
 * layout params. Dragging is handled by WidgetDragListener on the bubble and OverlayDragListener
 * on the translator's drag handle, both given this service, whose fields are public.
 * Text-to-speech starts here with the second language's locale.
 */
package com.ixlatra.pashtomalaytranslator;

import android.app.Service;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.os.IBinder;
import android.speech.tts.TextToSpeech;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import java.util.Locale;

import app.flashcard.ui.OverlayDragListener;
import app.flashcard.ui.TtsInitListener;
import app.flashcard.ui.WidgetDragListener;

/**
 * The floating translator: a bubble over other apps that a tap opens into the translator view, and
 * the translator's close control folds back into the bubble.
 */
public class CBTranslatorWatcherService extends Service {
    public WindowManager windowManager;
    public WindowManager.LayoutParams windowParams;
    public View bubbleView, translatorView, panelView;
    public Point screenSize;
    public int translatorWidth;
    public int touchStartX, touchStartY, viewStartX, viewStartY;
    public TextToSpeech textToSpeech;
    public boolean ttsReady;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // Screen size is read once at creation and is not updated afterwards, for example on
        // rotation.
        screenSize = new Point(metrics.widthPixels, metrics.heightPixels);
        // TYPE_APPLICATION_OVERLAY draws over other apps, which needs the overlay permission, and
        // FLAG_NOT_FOCUSABLE keeps key input with the app beneath.
        windowParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        // Top-start gravity makes the params' x and y offsets from the screen's top-left corner.
        windowParams.gravity = Gravity.TOP | Gravity.START;
        LayoutInflater inflater = LayoutInflater.from(this);
        bubbleView = inflater.inflate(R.layout.service_bubble, null);
        bubbleView.setOnTouchListener(new WidgetDragListener(this));
        translatorView = inflater.inflate(R.layout.service_translator, null);
        panelView = translatorView.findViewById(R.id.ll_service_panel);
        translatorView.findViewById(R.id.tv_service_drag).setOnTouchListener(new OverlayDragListener(this));
        translatorView.findViewById(R.id.btn_service_close).setOnClickListener(v -> {
            windowManager.removeView(translatorView);
            windowManager.addView(bubbleView, windowParams);
        });
        windowManager.addView(bubbleView, windowParams);
        textToSpeech = new TextToSpeech(this,
                new TtsInitListener(this, new Locale(getString(R.string.second_language_id))));
    }

    @Override
    public void onDestroy() {
        // Only one of the two views is attached at a time, and removeView on a detached view
        // throws, so each view is checked first.
        for (View view : new View[]{bubbleView, translatorView}) {
            if (view.getParent() != null) {
                windowManager.removeView(view);
            }
        }
        textToSpeech.shutdown();
        super.onDestroy();
    }
}
