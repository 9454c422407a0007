/*
 * Robolectric tests of the floating translator service. The service shows a draggable bubble
 * window, which a tap replaces with the translator panel. The panel has a drag handle whose window
 * position is clamped to the screen, and a close button that brings the bubble back. Teardown
 * removes the windows and shuts down text-to-speech. The tests inspect the window manager through
 * its Robolectric shadow and dispatch synthesised MotionEvents straight to the views.
 */
package com.ixlatra.pashtomalaytranslator;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.speech.tts.TextToSpeech;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.shadow.api.Shadow;

@RunWith(RobolectricTestRunner.class)
public class TranslatorServiceTest {
    private static void touch(View view, int action, int x, int y) {
        // Both event times are fixed at 0, which is why the long-press case below waits with a
        // real sleep instead of spacing the event times.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    @Test
    public void aTapOpensTheTranslatorWhichDragsAndFoldsBack() throws InterruptedException {
        ServiceController<CBTranslatorWatcherService> controller = Robolectric.buildService(CBTranslatorWatcherService.class).create();
        CBTranslatorWatcherService service = controller.get();
        ShadowWindowManagerImpl windows = Shadow.extract(service.windowManager);
        // Right after create, only the bubble has been added to the window manager.
        assertEquals(1, windows.getViews().size());

        touch(service.bubbleView, MotionEvent.ACTION_DOWN, 100, 200);
        touch(service.bubbleView, MotionEvent.ACTION_MOVE, 130, 260);
        // The bubble window moves by the finger's y offset, 260 - 200 = 60.
        assertEquals(60, service.windowParams.y);
        touch(service.bubbleView, MotionEvent.ACTION_UP, 130, 260);
        // Lifting the finger after a real drag is not a tap, so the bubble stays.
        assertSame(service.bubbleView, windows.getViews().get(0));

        touch(service.bubbleView, MotionEvent.ACTION_DOWN, 130, 260);
        // A down and an up only 2 px apart count as a tap, so the translator panel becomes the
        // first window view.
        touch(service.bubbleView, MotionEvent.ACTION_UP, 132, 258);
        assertSame(service.translatorView, windows.getViews().get(0));

        View handle = service.translatorView.findViewById(R.id.tv_service_drag);
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) service.translatorView.getLayoutParams();
        touch(handle, MotionEvent.ACTION_DOWN, 50, 100);
        touch(handle, MotionEvent.ACTION_MOVE, 50, 140);
        // Moving the handle 40 px, from 100 to 140, sets the panel's y to 100.
        assertEquals(100, params.y);
        touch(handle, MotionEvent.ACTION_UP, 50, -500);
        // Lifting far above the screen clamps y to the top edge, 0.
        assertEquals(0, params.y);
        touch(handle, MotionEvent.ACTION_DOWN, 50, 0);
        touch(handle, MotionEvent.ACTION_UP, 50, 100000);
        // The lowest allowed y is the screen height minus the panel height minus 25 dp rounded up
        // to pixels; at density 1.5, for example, 25 dp gives ceil(37.5) = 38 px.
        int bottom = service.screenSize.y - service.translatorView.getHeight()
                - (int) Math.ceil(25 * service.getResources().getDisplayMetrics().density);
        assertEquals(bottom, params.y);
        // The window itself moves, not only the params.
        WindowManager.LayoutParams window = org.robolectric.util.ReflectionHelpers.getField(
                service.translatorView.getParent(), "mWindowAttributes");
        // This reads the window root's own copy of the attributes, so it passes only if the
        // service sent the clamped params to the window manager as an update.
        assertEquals(bottom, window.y);

        service.translatorView.findViewById(R.id.btn_service_close).performClick();
        // Closing the panel makes the bubble the first window view again.
        assertSame(service.bubbleView, windows.getViews().get(0));

        // A long press without movement is no tap.
        touch(service.bubbleView, MotionEvent.ACTION_DOWN, 10, 10);
        // The press is held for 350 ms of real time at the same point and must not open the panel.
        Thread.sleep(350);
        touch(service.bubbleView, MotionEvent.ACTION_UP, 10, 10);
        assertSame(service.bubbleView, windows.getViews().get(0));

        // The engine is kept in a variable so its shadow can still be checked for shutdown after
        // destroy.
        TextToSpeech tts = service.textToSpeech;
        controller.destroy();
        assertTrue(windows.getViews().isEmpty());
        assertTrue(shadowOf(tts).isShutdown());
    }

    @Test
    public void speakButtonsFollowTheSpeechEngine() {
        CBTranslatorWatcherService service = Robolectric.buildService(CBTranslatorWatcherService.class).create().get();
        // Calling the captured init listener by hand simulates the engine reporting success and
        // then an error.
        TextToSpeech.OnInitListener listener = shadowOf(service.textToSpeech).getOnInitListener();
        View speak = service.translatorView.findViewById(R.id.img_service_speak);
        listener.onInit(TextToSpeech.SUCCESS);
        assertTrue(service.ttsReady);
        assertEquals(View.VISIBLE, speak.getVisibility());
        // On success the engine language is set to Malay, code "ms".
        assertEquals("ms", shadowOf(service.textToSpeech).getCurrentLanguage().getLanguage());
        listener.onInit(TextToSpeech.ERROR);
        // An error after a success hides the speak button again, along with the input speak
        // button.
        assertEquals(View.GONE, speak.getVisibility());
        assertEquals(View.GONE, service.translatorView.findViewById(R.id.img_service_speak_input).getVisibility());
    }
}
