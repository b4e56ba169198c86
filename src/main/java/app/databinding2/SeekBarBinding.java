/*
 * Gives typed access to the seek_bar layout: a LinearLayout root with a Button, a SeekBar and a
 * TextView title. bind looks them up in the order button, seek bar, title and builds the instance
 * only when all three are found; each inflate overload inflates the layout and hands it to bind.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.player.ResourceIds;

public final class SeekBarBinding implements ViewBinding {
    @NonNull
    public final Button button;

    @NonNull
    public final SeekBar seekBar;

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView title;

    public SeekBarBinding(@NonNull LinearLayout root, @NonNull Button button, @NonNull SeekBar seekBar, @NonNull TextView title) {
        this.root = root;
        this.button = button;
        this.seekBar = seekBar;
        this.title = title;
    }

    @NonNull
    public static SeekBarBinding bind(@NonNull View root) {
        // Keeps the ID being looked up; if the button and seek bar are found but the title is not,
        // the error names seek_bar_title.
        int id;
        id = ResourceIds.Id.seek_bar_button;
        Button button = ViewBindings.findChildViewById(root, id);
        if (button != null) {
            id = ResourceIds.Id.seek_bar;
            SeekBar seekBar = ViewBindings.findChildViewById(root, id);
            if (seekBar != null) {
                id = ResourceIds.Id.seek_bar_title;
                TextView title = ViewBindings.findChildViewById(root, id);
                if (title != null) {
                    // Fields are passed by position, so this call must follow the constructor's
                    // root, button, seekBar, title order.
                    return new SeekBarBinding((LinearLayout) root, button, seekBar, title);
                }
            }
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static SeekBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SeekBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached; the add below needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(ResourceIds.Layout.seek_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
