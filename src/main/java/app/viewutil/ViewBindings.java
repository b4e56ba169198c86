package app.viewutil;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;

public class ViewBindings {
    /**
     * Looks for a view with the given id in the subtree of each direct child of the given view,
     * child by child, and returns the first match. The passed view itself is never matched, and
     * null is returned when it is not a ViewGroup.
     */
    public static @Nullable <T extends View> T findDescendantView(View view, @IdRes int id) {
        if (!(view instanceof ViewGroup)) {
            return null;
        }

        ViewGroup viewGroup = (ViewGroup) view;
        int count = viewGroup.getChildCount();
        T result;
        for (int i = 0; i < count; i++) {
            View child = viewGroup.getChildAt(i);
            // findViewById also checks the child itself, so a direct child with the id wins over
            // any deeper match in later children.
            result = child.findViewById(id);
            if (result != null) {
                return result;
            }
        }

        return null;
    }
}
