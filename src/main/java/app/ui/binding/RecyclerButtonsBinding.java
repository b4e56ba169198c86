/*
 * Inflates or wraps a layout with a RecyclerView and a button row holding two buttons, binding all
 * four children plus the LinearLayout root. bind checks the ids in the order first button, second
 * button, button row, recycler view. It throws NullPointerException with the resource name of the
 * first one missing. Both inflate overloads end in bind, and the constructor only stores
 * references; nothing here sets an adapter or layout manager on the recycler.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.AppResources;

public final class RecyclerButtonsBinding implements ViewBinding {
    @NonNull public final LinearLayout root;

    /**
     * Bound from the firstButton id, so the field name differs from its id, while secondButton
     * matches its own.
     */
    @NonNull public final Button button;
    @NonNull public final Button secondButton;
    @NonNull public final LinearLayout buttonRow;
    @NonNull public final RecyclerView recyclerView;

    public RecyclerButtonsBinding(@NonNull LinearLayout root, @NonNull Button button, @NonNull Button secondButton, @NonNull LinearLayout buttonRow, @NonNull RecyclerView recyclerView) {
        this.root = root;
        this.button = button;
        this.secondButton = secondButton;
        this.buttonRow = buttonRow;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static RecyclerButtonsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean inflate) {
        // parent is passed only for layout params. Attaching happens under the flag, which needs a
        // non-null parent.
        View root = inflater.inflate(AppResources.LayoutIds.recyclerButtons, parent, false);
        if(inflate) parent.addView(root);
        return RecyclerButtonsBinding.bind(root);
    }

    @NonNull
    public static RecyclerButtonsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecyclerButtonsBinding bind(@NonNull View root) {
        int id;

        id = AppResources.IdViewIds.firstButton;
        Button button = ViewBindings.findChildViewById(root, id);
        if(button == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));

        id = AppResources.IdViewIds.secondButton;
        Button secondButton = ViewBindings.findChildViewById(root, id);
        if(secondButton == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));

        id = AppResources.IdViewIds.buttonRow;
        LinearLayout buttonRow = ViewBindings.findChildViewById(root, id);
        if(buttonRow == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));

        id = AppResources.IdViewIds.recyclerView;
        // The RecyclerView is checked last, so a layout missing both a button and the list reports
        // the button id.
        RecyclerView recyclerView = ViewBindings.findChildViewById(root, id);
        if(recyclerView == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));

        return new RecyclerButtonsBinding((LinearLayout) root, button, secondButton, buttonRow, recyclerView);
    }

    @Override @NonNull public LinearLayout getRoot() { return root; }
}
