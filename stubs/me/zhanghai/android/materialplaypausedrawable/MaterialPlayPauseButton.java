// Stands in for MaterialPlayPauseButton of MaterialPlayPauseDrawable
// (me.zhanghai.android.materialplaypausedrawable:library:1.0.0), not served here: an ImageButton that
// keeps its state and shows the platform play or pause icon for it, without the morph animation.
package me.zhanghai.android.materialplaypausedrawable;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

public class MaterialPlayPauseButton extends ImageButton {

    private MaterialPlayPauseDrawable.State state = MaterialPlayPauseDrawable.State.Play;

    public MaterialPlayPauseButton(Context context) {
        this(context, null);
    }

    public MaterialPlayPauseButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setImageResource(android.R.drawable.ic_media_play);
    }

    public MaterialPlayPauseDrawable.State getState() {
        return state;
    }

    public void setState(MaterialPlayPauseDrawable.State state) {
        this.state = state;
        setImageResource(state == MaterialPlayPauseDrawable.State.Play
                ? android.R.drawable.ic_media_play : android.R.drawable.ic_media_pause);
    }
}
