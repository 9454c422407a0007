/*
 * Drags the floating bubble view and turns a quick tap on it into opening the translator view.
 * ACTION_DOWN stores the time, the window position and the raw touch point, both in this listener
 * and in the service's touchStartX and touchStartY. ACTION_MOVE moves the bubble by the finger's
 * offset. ACTION_UP shows panelView and, for a tap, swaps the bubble for translatorView using the
 * same window params. Because the service's windowParams are shared, the translator opens where
 * the bubble was.
 */
package app.flashcard.ui;

import android.view.MotionEvent;
import android.view.View;

import com.ixlatra.pashtomalaytranslator.CBTranslatorWatcherService;

public final class WidgetDragListener implements View.OnTouchListener {
    public final CBTranslatorWatcherService service;
    /**
     * Window position at ACTION_DOWN, used as the base for each move.
     */
    public int startParamX, startParamY;
    /**
     * Raw touch point at ACTION_DOWN, kept as floats so moves measure from the exact start.
     */
    public float touchStartRawX, touchStartRawY;
    /**
     * Time of ACTION_DOWN in milliseconds, used to tell a tap from a hold.
     */
    public long touchDownTime = 0;

    public WidgetDragListener(CBTranslatorWatcherService service) {
        this.service = service;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int X = (int) event.getRawX();
        int Y = (int) event.getRawY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchDownTime = System.currentTimeMillis();
                this.startParamX = service.windowParams.x;
                this.startParamY = service.windowParams.y;
                this.touchStartRawX = event.getRawX();
                this.touchStartRawY = event.getRawY();

                // The service's copies are shared with OverlayDragListener and are compared at
                // ACTION_UP.
                service.touchStartX = X;
                service.touchStartY = Y;

                return true;

            case MotionEvent.ACTION_UP:
                service.panelView.setVisibility(View.VISIBLE);

                int xDiff = X - service.touchStartX;
                int yDiff = Y - service.touchStartY;

                // A short touch without movement is a tap: swap the bubble for the translator view.
                if (Math.abs(xDiff) < 5 && Math.abs(yDiff) < 5 &&
                        (System.currentTimeMillis() - touchDownTime < 300)) {
                    service.panelView.setVisibility(View.VISIBLE);
                    service.windowManager.removeView(service.bubbleView);

                    // translatorWidth stays 0 until the translator has been added once, and then
                    // the window is put at x=0.
                    if (service.translatorWidth == 0) {
                        service.windowParams.x = 0;
                    }
                    else if (service.windowParams.x + service.translatorWidth > service.screenSize.x) {
                        service.windowParams.x = service.screenSize.x - service.translatorView.getWidth();
                    }

                    service.windowManager.addView(service.translatorView, service.windowParams);
                    // The width is stored for the next tap's edge check.
                    service.translatorWidth = service.translatorView.getWidth();
                }
                return true;

            case MotionEvent.ACTION_MOVE:
                //calculate the X and Y coordinates of the view.
                service.windowParams.x = startParamX + (int) (event.getRawX() - touchStartRawX);
                service.windowParams.y = startParamY + (int) (event.getRawY() - touchStartRawY);


                //update the layout with new X & Y coordinate
                service.windowManager.updateViewLayout(service.bubbleView, service.windowParams);
                return true;
        }
        return false;
    }
}
