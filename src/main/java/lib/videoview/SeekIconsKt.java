/*
 * Picks the forward or back seek drawable for a seek step and loads it through the global context.
 * The values 5000 and 30000 each get their own icon, and every other value falls back to a generic
 * one.
 */
package lib.videoview;

import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import app.util.GlobalsKt;

import org.jetbrains.annotations.Nullable;

public final class SeekIconsKt {

    @Nullable
    public static final Drawable getSeekForwardIcon(int seekDuration) {
        if (seekDuration == 5000 ){
            return ContextCompat.getDrawable(GlobalsKt.getContext(), R.drawable.seek_forward_5);
        }else if(seekDuration == 30000){
            return ContextCompat.getDrawable(GlobalsKt.getContext(), R.drawable.seek_forward_30);
        }else{
            return ContextCompat.getDrawable(GlobalsKt.getContext(), R.drawable.seek_forward);
        }
    }

    @Nullable
    public static final Drawable getSeekBackIcon(int seekDuration) {
        if (seekDuration == 5000 ){
            return ContextCompat.getDrawable(GlobalsKt.getContext(), R.drawable.seek_back_5);
        }else if(seekDuration == 30000){
            return ContextCompat.getDrawable(GlobalsKt.getContext(), R.drawable.seek_back_30);
        }else{
            return ContextCompat.getDrawable(GlobalsKt.getContext(), R.drawable.seek_back);
        }
    }
}
