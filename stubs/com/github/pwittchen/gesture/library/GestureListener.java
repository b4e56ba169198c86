// Stands in for GestureListener of pwittchen gesture (com.github.pwittchen:gesture:0.1.0), not served here.
package com.github.pwittchen.gesture.library;

import android.view.MotionEvent;

public interface GestureListener {
    void onPress(MotionEvent motionEvent);

    void onTap(MotionEvent motionEvent);

    void onDrag(MotionEvent motionEvent);

    void onMove(MotionEvent motionEvent);

    void onRelease(MotionEvent motionEvent);

    void onLongPress(MotionEvent motionEvent);

    void onMultiTap(MotionEvent motionEvent, int clicks);
}
