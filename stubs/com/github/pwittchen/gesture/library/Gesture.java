// Stands in for Gesture of pwittchen gesture (com.github.pwittchen:gesture:0.1.0), not served here:
// turns touch events into press, tap, multi-tap, long press, move, drag (move after a long press)
// and release calls on the added listeners.
package com.github.pwittchen.gesture.library;

import android.view.MotionEvent;
import java.util.ArrayList;
import java.util.List;

public class Gesture {
    private static final long LONG_PRESS_MS = 500;
    private static final long MULTI_TAP_MS = 300;
    private static final float MOVE_SLOP_PX = 10f;

    private final List<GestureListener> listeners = new ArrayList<>();
    private float downX;
    private float downY;
    private long downTime;
    private long lastTapTime;
    private int taps;
    private boolean moving;

    public void addListener(GestureListener listener) {
        listeners.add(listener);
    }

    public void dispatchTouchEvent(MotionEvent event) {
        if (event == null) return;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                downTime = event.getEventTime();
                moving = false;
                for (GestureListener l : listeners) l.onPress(event);
                break;
            case MotionEvent.ACTION_MOVE:
                if (!moving && Math.hypot(event.getX() - downX, event.getY() - downY) > MOVE_SLOP_PX) {
                    moving = true;
                }
                if (moving) {
                    boolean dragging = event.getEventTime() - downTime >= LONG_PRESS_MS;
                    for (GestureListener l : listeners) {
                        if (dragging) l.onDrag(event); else l.onMove(event);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                for (GestureListener l : listeners) l.onRelease(event);
                if (!moving) {
                    long now = event.getEventTime();
                    if (now - downTime >= LONG_PRESS_MS) {
                        for (GestureListener l : listeners) l.onLongPress(event);
                        taps = 0;
                    } else {
                        taps = now - lastTapTime <= MULTI_TAP_MS ? taps + 1 : 1;
                        lastTapTime = now;
                        for (GestureListener l : listeners) {
                            if (taps > 1) l.onMultiTap(event, taps); else l.onTap(event);
                        }
                    }
                }
                break;
            default:
                break;
        }
    }
}
