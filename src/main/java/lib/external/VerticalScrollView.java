/*
 * A ScrollView whose onInterceptTouchEvent never claims a gesture, so touches still reach its
 * children. DOWN and CANCEL are also fed to ScrollView's own touch handling, and onTouchEvent
 * passes every event on and reports it as handled.
 */
package lib.external;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class VerticalScrollView extends ScrollView
{
    public VerticalScrollView(Context context)
    {
        super(context);
    }

    public VerticalScrollView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public VerticalScrollView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    // Never intercepts; DOWN and CANCEL are still forwarded to the scroll handling
    @Override public boolean onInterceptTouchEvent(MotionEvent ev)
    {
        switch (ev.getAction())
        {
        case MotionEvent.ACTION_MOVE:
        case MotionEvent.ACTION_UP:
            return false;

        case MotionEvent.ACTION_DOWN:
            // This gives ScrollView the start of each gesture even when a child handles the rest
            // of it.
            super.onTouchEvent(ev);
            break;

        case MotionEvent.ACTION_CANCEL:              super.onTouchEvent(ev); break;
        default:
            break;
        }

        return false;
    }

    @Override public boolean onTouchEvent(MotionEvent ev)
    {
        super.onTouchEvent(ev);
        // Returning true for DOWN is what keeps Android sending the rest of that gesture to this
        // view.
        return true;
    }
}
