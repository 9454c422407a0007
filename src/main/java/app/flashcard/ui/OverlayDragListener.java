/*
 * Lets the user drag the service's translatorView around the screen through the window manager.
 * ACTION_DOWN records the raw touch point and the view's window position in fields of the service.
 * ACTION_MOVE offsets the position by how far the finger has moved. ACTION_UP applies the final
 * vertical offset, clamped so the view stays on screen above a 25dp bottom margin. Other actions
 * return false.
 */
package app.flashcard.ui;

import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.ixlatra.pashtomalaytranslator.CBTranslatorWatcherService;

public final class OverlayDragListener implements View.OnTouchListener {
    public final CBTranslatorWatcherService service;

    public OverlayDragListener(CBTranslatorWatcherService service) {
        this.service = service;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) service.translatorView.getLayoutParams();

        int x = (int) event.getRawX();
        int y = (int) event.getRawY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // These start values live on the service and are shared with WidgetDragListener,
                // which also writes touchStartX and touchStartY.
                service.touchStartX = x;
                service.touchStartY = y;
                service.viewStartX = params.x;
                service.viewStartY = params.y;

                return true;
            case MotionEvent.ACTION_MOVE:
                // The new position is the start position plus the finger's offset; for example, a
                // view at y=100 with the finger moved from 400 to 460 goes to y=160.
                int newX = service.viewStartX + (x - service.touchStartX);
                int newY = service.viewStartY + (y - service.touchStartY);

                // Update the layout with new X & Y coordinate.
                params.x = newX;
                params.y = newY;
                service.windowManager.updateViewLayout(service.translatorView, params);
                return true;
            case MotionEvent.ACTION_UP:
                int yDiff = y - service.touchStartY;

                // 25dp is converted to pixels and rounded up; for example, at density 2.75, 68.75
                // becomes 69 px.
                int paddingBottom = (int) Math.ceil(25 * service.getApplicationContext().getResources().getDisplayMetrics().density);

                // Keep the view inside the screen vertically.
                newY = service.viewStartY + yDiff;
                if (newY < 0) {
                    newY = 0;
                } else if (newY + paddingBottom + service.translatorView.getHeight() > service.screenSize.y) {
                    newY = service.screenSize.y - (paddingBottom + service.translatorView.getHeight());
                }

                params.y = newY;
                service.windowManager.updateViewLayout(service.translatorView, params);
                return true;
        }
        return false;
    }
}
