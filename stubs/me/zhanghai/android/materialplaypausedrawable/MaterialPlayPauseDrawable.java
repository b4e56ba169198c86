// Stands in for MaterialPlayPauseDrawable (me.zhanghai.android.materialplaypausedrawable:library:1.0.0),
// not served here: only the State enum the code reads.
package me.zhanghai.android.materialplaypausedrawable;

public class MaterialPlayPauseDrawable {

    public enum State {
        Play,
        Pause
    }
}
