/*
 * Turns touches on a DragSortListView row into drag-to-sort and swipe-to-remove gestures. onTouch
 * feeds every event to a GestureDetector that calls back into this class and, while a drag runs in
 * DRAG_START_ON_MOVE mode with removal on, to a second detector that acts only on flings. onDown
 * hit-tests the drag, remove and fling handles; onDown, onScroll or onLongPress then call
 * startDrag according to removeMode, and the flags swiping, canDrag and dragStarted carry the
 * gesture's state between callbacks until ACTION_UP or ACTION_CANCEL resets them. onDragFloatView
 * reports the float view's x back so a fling or a release can decide on removal.
 */
package ui.cursor;

import android.graphics.Point;
import android.view.GestureDetector;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AdapterView;

import com.mobeta.android.dslv.DragSortListView;
import com.mobeta.android.dslv.SimpleFloatViewManager;

public class DragSortController extends SimpleFloatViewManager implements View.OnTouchListener, GestureDetector.OnGestureListener {

    public static final int INVALID_POSITION = -1;

    /**
     * ON_DOWN lets onDown record a remove-handle hit for tap removal; ON_MOVE lets onDown look for
     * a fling handle and enables the fling detector during drags.
     */
    public static final int DRAG_START_ON_DOWN = 0;
    public static final int DRAG_START_ON_MOVE = 1;

    /**
     * NONE makes onDown start a drag at once; ON_FLING waits for a vertical move past touch slop;
     * ON_LONG_PRESS waits for a long press; any mode but NONE lets a horizontal move start a
     * swipe.
     */
    public static final int REMOVE_NONE = 0;
    public static final int REMOVE_ON_FLING = 1;
    public static final int REMOVE_ON_LONG_PRESS = 2;

    public DragSortListView listView2;

    public GestureDetector dragDetector;

    /**
     * Left and top of the row last hit by hitTest; subtracting them from touch coordinates gives
     * the grab point inside the row.
     */
    public int offsetX;

    public int offsetY;

    /**
     * Cleared when a gesture on a fling handle scrolls vertically first, which blocks further drag
     * attempts until the next onDown.
     */
    public boolean canDrag;
    public boolean sortEnabled = true;

    public boolean removeEnabled = false;

    /**
     * True while a horizontal swipe-drag is in progress; it selects the swipe flag in startDrag
     * and gates the fling and release removal checks.
     */
    public boolean swiping = false;

    public int downX;

    public int removeMode = REMOVE_NONE;

    /**
     * Holds the list's answer from the last startDrag so onScroll does not start a second drag in
     * the same gesture.
     */
    public boolean dragStarted = false;

    public int dragHandleId;

    public int flingHandleId;

    public int removeHandleId;
    public int dragStartMode;

    /**
     * Row positions here are list positions including headers; INVALID_POSITION means no handle
     * was hit.
     */
    public int dragPosition = INVALID_POSITION;

    public int flingPosition = INVALID_POSITION;

    public int removePosition = INVALID_POSITION;
    /**
     * Horizontal position of the float view during a swipe, updated by onDragFloatView.
     */
    public int dragOffsetX;

    public int downY;
    /**
     * Reused buffer for getLocationOnScreen in hitTest, holding x then y.
     */
    public int[] screenLocation = new int[2];

    /**
     * Compared against GestureDetector velocities, which are in pixels per second.
     */
    public float flingThreshold = 500;

    public GestureDetector flingDetector;

    public GestureDetector.OnGestureListener flingListener = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {

            if (removeEnabled && swiping) {
                // A fling only removes if the float has not already been dragged more than a fifth
                // of the width the other way; with width 500, minPos is 100, so a rightward fling
                // at 600 with offset -50 removes and at -150 does not.
                final int     minPos = listView2.getWidth()/5;
                if (velocityX > flingThreshold) {
                    if (dragOffsetX > -minPos) {
                        listView2.stopDragWithVelocity(true, velocityX);
                    }
                } else if (velocityX < -flingThreshold) {
                    if (dragOffsetX < minPos) {
                        listView2.stopDragWithVelocity(true, velocityX);
                    }
                }
                // Ends swiping after any fling check so the release in onTouch does not repeat the
                // removal test.
                swiping = false;
            }
            return false;
        }
    };
    public int touchSlop;


    /**
     * With these defaults handle id 0 makes the whole row the handle, and REMOVE_NONE makes onDown
     * start a drag as soon as a row is touched.
     */
    public DragSortController(final DragSortListView dslv) {
        this(dslv, 0, REMOVE_NONE, DRAG_START_ON_MOVE);
    }

    public DragSortController(final DragSortListView dslv, int dragHandleId, int removeMode,
                              int dragStartMode) {
        this(dslv, dragHandleId, removeMode, dragStartMode, 0);
    }

    public DragSortController(final DragSortListView dslv, final int dragHandleId, final int
                              removeMode, int dragStartMode, final int removeHandleId) {
        this(dslv, dragHandleId, removeMode, dragStartMode, removeHandleId, 0);
    }

    public DragSortController(final DragSortListView dslv, final int dragHandleId, final int
                              removeMode, int dragStartMode, final int removeHandleId, final int
                              flingHandleId) {
        super(dslv);
        listView2 = dslv;
        dragDetector = new GestureDetector(dslv.getContext(), this);
        flingDetector = new GestureDetector(dslv.getContext(), flingListener);
        // Long press is turned off on the fling detector so it does not fire alongside the main
        // detector's long-press handling.
        flingDetector.setIsLongpressEnabled(false);
        touchSlop = ViewConfiguration.get(dslv.getContext()).getScaledTouchSlop();
        this.dragHandleId = dragHandleId;
        this.removeHandleId = removeHandleId;
        this.flingHandleId = flingHandleId;
        setDragStartMode(dragStartMode);
        setRemoveMode(removeMode);
    }

    /**
     * Maps an event to the list position of the row whose handle view contains it, or
     * INVALID_POSITION. Header and footer rows are rejected: with 10 items, 1 header and 1 footer,
     * only positions 1 to 8 pass. viewId 0 tests the whole row, and a row lacking that view never
     * hits. Raw screen coordinates are compared with the view's screen rectangle using strict
     * bounds, so a touch exactly on an edge misses. A hit also stores the row's left and top in
     * offsetX and offsetY.
     */
    public int hitTest(final MotionEvent ev, final int viewId) {
        final int           x = (int) ev.getX();
        final int           y = (int) ev.getY();
        final int           itemPosition = listView2.pointToPosition(x, y);

        final int           numHeaders = listView2.getHeaderViewsCount();
        final int           numFooters = listView2.getFooterViewsCount();
        final int           count = listView2.getCount();

        // if we've got an invalid position then we're done
        if (itemPosition == AdapterView.INVALID_POSITION || itemPosition <
                numHeaders || itemPosition >= (count - numFooters)) {
            return INVALID_POSITION;
        }

        // Child indices count from the first visible row, so the list position is shifted by
        // getFirstVisiblePosition.
        final View           itemView = listView2.getChildAt(itemPosition - listView2
                .getFirstVisiblePosition());
        final int rawX = (int) ev.getRawX();
        final int rawY = (int) ev.getRawY();

        View dragView = itemView;
        if (viewId != 0) {
            dragView = itemView.findViewById(viewId);
        }
        if (dragView != null) {
            dragView.getLocationOnScreen(screenLocation);

            if (rawX > screenLocation[0] && rawY > screenLocation[1]
                    && rawX < screenLocation[0] + dragView.getWidth()
                    && rawY < screenLocation[1] + dragView.getHeight()) {

                offsetX = itemView.getLeft();
                offsetY = itemView.getTop();

                return itemPosition;
            }
        }

        return INVALID_POSITION;
    }

    /**
     * Fling handles are only looked for in DRAG_START_ON_MOVE mode.
     */
    public int getFlingPosition(final MotionEvent ev) {
        if (dragStartMode == DRAG_START_ON_MOVE) {
            return findFlingHandlePosition(ev);
        }
        return INVALID_POSITION;
    }

    public int getDragPosition(final MotionEvent ev) {
        return findDragHandlePosition(ev);
    }

    /**
     * The list position is shifted by the header count before the list sees it; for example
     * position 5 with 2 headers starts a drag on item 3. With sorting on and not swiping flags are
     * 12, while a swipe with removal on gives 3.
     */
    public boolean startDrag(int position, final int offsetX, final int
            offsetY) {
        // flag bits for sorting (12) and for swiping (3)
        int flags = (sortEnabled && !swiping ? 12 : 0);
        flags |= (removeEnabled && swiping ? 3 : 0);
        return dragStarted =
                listView2.startDrag(position - listView2.getHeaderViewsCount(), flags, offsetX, offsetY);
    }

    public void setFlingHandleId(final int resId) {
        flingHandleId = resId;
    }

    public void setSortEnabled(final boolean enabled) {
        sortEnabled = enabled;
    }

    public void setDragStartMode(int mode) {
        dragStartMode = mode;
    }

    public void setRemoveEnabled(boolean enabled) {
        removeEnabled = enabled;
    }

    public boolean isSortEnabled() {
        return sortEnabled;
    }

    public boolean isRemoveEnabled() {
        return removeEnabled;
    }

    public int getDragStartMode() {
        return dragStartMode;
    }

    public void setRemoveMode(final int mode) {
        removeMode = mode;
    }

    public int getRemoveMode() {
        return removeMode;
    }

    public void setDragHandleId(final int res) {
        this.dragHandleId = res;
    }

    public void setRemoveHandleId(final int resId) {
        removeHandleId = resId;
    }

    public int findFlingHandlePosition(final MotionEvent ev) {
        return hitTest(ev, flingHandleId);
    }

    public int findDragHandlePosition(final MotionEvent ev) {
        return hitTest(ev, dragHandleId);
    }
    @Override
    public boolean onDown(final MotionEvent e) {
        // In ON_DOWN mode a tap on the remove handle is remembered here and acted on in
        // onSingleTapUp.
        if (removeEnabled && dragStartMode == DRAG_START_ON_DOWN) {
            removePosition = hitTest(e, removeHandleId);
        }
        dragPosition = getDragPosition(e);
        // Starting here gives an immediate drag when there is no remove mode; the grab offset is
        // the touch point minus the row's top-left from hitTest.
        if (dragPosition != INVALID_POSITION && removeMode == REMOVE_NONE) {
            startDrag(dragPosition, (int) e.getX() - offsetX,
                    (int) e.getY() - offsetY);
        }

        // Resets per-gesture state; the fling hit test runs last and overwrites offsetX and
        // offsetY with the fling row's corner.
        swiping = false;
        canDrag = true;
        dragOffsetX = 0;
        flingPosition = getFlingPosition(e);
        return true;
    }

    @Override
    public void onShowPress(final MotionEvent ev) {

    }

    @Override
    public boolean onSingleTapUp(final MotionEvent ev) {
        if (removeEnabled && dragStartMode == DRAG_START_ON_DOWN) {
            if (removePosition != INVALID_POSITION) {
                // removeItem takes an adapter position, so header rows are subtracted first.
                listView2.removeItem(removePosition - listView2
                        .getHeaderViewsCount());
            }
        }
        return true;
    }

    @Override
    public boolean onScroll(final MotionEvent e1, final MotionEvent e2, float distanceX,
                            float distanceY) {


        final int x1 = (int) e1.getX();
        final int y1 = (int) e1.getY();
        final int x2 = (int) e2.getX();
        final int y2 = (int) e2.getY();
        // Touch point relative to the row's top-left found by hitTest, used as the grab offset for
        // the drag.
        final int deltaX = x2 - offsetX;
        final int deltaY = y2 - offsetY;
        // Only the first scroll past touch slop can start a drag; after that dragStarted or a
        // cleared canDrag stops further attempts.
        if (canDrag && !dragStarted && (dragPosition != INVALID_POSITION
                || flingPosition != INVALID_POSITION)) {
            if (dragPosition != INVALID_POSITION) {
                if (removeMode == REMOVE_ON_FLING && Math.abs(y2 - y1) > touchSlop && sortEnabled) {
                    startDrag(dragPosition, deltaX, deltaY);
                } else if (removeMode != REMOVE_NONE && Math.abs(x2 - x1) > touchSlop &&
                        removeEnabled) {
                    swiping = true;
                    startDrag(flingPosition, deltaX, deltaY);
                }
            } else if (flingPosition != INVALID_POSITION) {
                if (Math.abs(x2 - x1) > touchSlop &&
                        removeEnabled) {
                    swiping = true;
                    startDrag(flingPosition, deltaX, deltaY);
                } else if (Math.abs(y2 - y1) > touchSlop) {
                    canDrag = false; // if started scrolling vertically, stop drag
                }
            }
        }
        return false;
    }

    @Override
    public void onLongPress(final MotionEvent e) {
        // downX and downY come from onTouch on ACTION_DOWN, which arrives before any long-press
        // callback.
        if (dragPosition != INVALID_POSITION && removeMode == REMOVE_ON_LONG_PRESS) {
            listView2.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
            startDrag(dragPosition, downX - offsetX, downY - offsetY);
        }
    }

    @Override
    public final boolean onFling(final MotionEvent e1, final MotionEvent e2, final float
            velocityX, final float velocityY) {
        return false;
    }

    @Override
    public boolean onTouch(View v, final MotionEvent event) {
        // Returning false leaves the event for the list itself whenever dragging is off or the
        // list has taken the gesture.
        if (!listView2.isDragEnabled() || listView2.listViewIntercepted()) {
            return false;
        }
        dragDetector.onTouchEvent(event);
        // The fling detector only sees events once a drag is running, so flings are judged on the
        // swipe itself.
        if (removeEnabled && dragStarted && dragStartMode == DRAG_START_ON_MOVE) {
            flingDetector.onTouchEvent(event);
        }
        final int action = event.getAction();
        switch (action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                downX = (int) event.getX();
                downY = (int) event.getY();
                break;

            case MotionEvent.ACTION_UP:
                if (removeEnabled && swiping) {
                    // Releasing a swipe with the float more than half the width out removes the
                    // row; with width 600 an offset of -320 removes and -250 does not.
                    if ((dragOffsetX < 0 ? -dragOffsetX : dragOffsetX) > listView2
                            .getWidth()/2) {
                        listView2.stopDragWithVelocity(true, 0.0f);
                    }
                }
                // fall through: up also ends the swipe and the drag
            case MotionEvent.ACTION_CANCEL:
                swiping = false;
                dragStarted = false;
                break;
        }
        return false;
    }

    /**
     * Only the x of the float view is tracked, and only during a swipe, for the fling and release
     * checks.
     */
    @Override
    public void onDragFloatView(final View floatView, final Point floatPoint, final Point touchPoint) {
        if (removeEnabled && swiping) {
            dragOffsetX = floatPoint.x;
        }
    }
}
