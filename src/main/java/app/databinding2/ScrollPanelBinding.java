/*
 * Gives typed access to the fifteen views of the scroll_panel layout, whose root is a ScrollView
 * rather than a LinearLayout. bind walks fourteen child IDs in a fixed order, each lookup nested
 * inside the success of the one before, and only the innermost branch builds the instance; any
 * null falls through to a single throw. Both inflate overloads route through bind, and getRoot
 * returns the ScrollView field, so callers get the scroll container rather than any inner layout.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.player.ResourceIds;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

public final class ScrollPanelBinding implements ViewBinding {
    @NonNull
    public final Button extraButton;

    @NonNull
    public final Button firstButton;

    @NonNull
    public final Button fifthButton;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final Button fourthButton;

    /**
     * A LinearLayout child found by the layout ID; it is separate from the ScrollView root.
     */
    @NonNull
    public final LinearLayout layout;

    /**
     * Bound from the panel_list ID, not the list ID.
     */
    @NonNull
    public final ListView list;

    /**
     * A SmoothProgressBar from the imported progress bar library, looked up like any other child.
     */
    @NonNull
    public final SmoothProgressBar progressBar;

    @NonNull
    public final Button secondButton;

    @NonNull
    public final LinearLayout secondLayout;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final Button sixthButton;

    @NonNull
    public final Button thirdButton;

    @NonNull
    public final TextView titleText;

    /**
     * The root view itself; it is set from the cast argument of bind, not found by ID, and is what
     * getRoot returns.
     */
    @NonNull
    public final ScrollView scrollRoot;

    /**
     * Arguments arrive in lookup order after the root, which differs from the field declaration
     * order, so a new view must be added at matching positions in both this signature and the call
     * in bind.
     */
    public ScrollPanelBinding(@NonNull ScrollView scrollRoot, @NonNull Button firstButton, @NonNull Button secondButton, @NonNull Button thirdButton, @NonNull Button fourthButton, @NonNull Button fifth_button, @NonNull Button sixth_button, @NonNull LinearLayout layout, @NonNull Button extraButton, @NonNull LinearLayout secondLayout, @NonNull ListView list, @NonNull SmoothProgressBar progressBar, @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView footerText) {
        this.scrollRoot = scrollRoot;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.fourthButton = fourthButton;
        this.fifthButton = fifth_button;
        this.sixthButton = sixth_button;
        this.layout = layout;
        this.extraButton = extraButton;
        this.secondLayout = secondLayout;
        this.list = list;
        this.progressBar = progressBar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
    }

    @NonNull
    public static ScrollPanelBinding bind(@NonNull View root) {
        // Holds the ID of the lookup in progress so the throw at the end names the first missing
        // view; with fourteen nested checks, if third_button is missing the later IDs are never
        // tried and the message names third_button even if others are also absent.
        int id;
        id = ResourceIds.Id.first_button;
        Button firstButton = ViewBindings.findChildViewById(root, id);
        if (firstButton != null) {
            id = ResourceIds.Id.second_button;
            Button secondButton = ViewBindings.findChildViewById(root, id);
            if (secondButton != null) {
                id = ResourceIds.Id.third_button;
                Button thirdButton = ViewBindings.findChildViewById(root, id);
                if (thirdButton != null) {
                    id = ResourceIds.Id.fourth_button;
                    Button fourthButton = ViewBindings.findChildViewById(root, id);
                    if (fourthButton != null) {
                        id = ResourceIds.Id.fifth_button;
                        Button fifth_button = ViewBindings.findChildViewById(root, id);
                        if (fifth_button != null) {
                            id = ResourceIds.Id.sixth_button;
                            Button sixth_button = ViewBindings.findChildViewById(root, id);
                            if (sixth_button != null) {
                                id = ResourceIds.Id.layout;
                                LinearLayout layout = ViewBindings.findChildViewById(root, id);
                                if (layout != null) {
                                    id = ResourceIds.Id.extra_button;
                                    Button extraButton = ViewBindings.findChildViewById(root, id);
                                    if (extraButton != null) {
                                        id = ResourceIds.Id.second_layout;
                                        LinearLayout secondLayout = ViewBindings.findChildViewById(root, id);
                                        if (secondLayout != null) {
                                            id = ResourceIds.Id.panel_list;
                                            ListView list = ViewBindings.findChildViewById(root, id);
                                            if (list != null) {
                                                id = ResourceIds.Id.progress_bar;
                                                SmoothProgressBar progressBar = ViewBindings.findChildViewById(root, id);
                                                if (progressBar != null) {
                                                    id = ResourceIds.Id.title_text;
                                                    TextView titleText = ViewBindings.findChildViewById(root, id);
                                                    if (titleText != null) {
                                                        id = ResourceIds.Id.subtitle_text;
                                                        TextView subtitleText = ViewBindings.findChildViewById(root, id);
                                                        if (subtitleText != null) {
                                                            id = ResourceIds.Id.footer_text;
                                                            TextView footerText = ViewBindings.findChildViewById(root, id);
                                                            if (footerText != null) {
                                                                // Reached only when all fourteen lookups succeeded;
                                                                // the root is cast to ScrollView, so binding a view
                                                                // whose root is another type throws
                                                                // ClassCastException here.
                                                                return new ScrollPanelBinding((ScrollView) root, firstButton, secondButton, thirdButton, fourthButton, fifth_button, sixth_button, layout, extraButton, secondLayout, list, progressBar, titleText, subtitleText, footerText);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every failed check falls through to this point, so one error path covers all fourteen
        // lookups.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ScrollPanelBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach, so the ScrollView root gets no parent layout
        // parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScrollPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent false lets a non-null parent supply layout parameters while the attach
        // itself is done just below.
        View root = inflater.inflate(ResourceIds.Layout.scroll_panel, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public ScrollView getRoot() {
        // Returns the ScrollView, matching the covariant return type of this override.
        return scrollRoot;
    }
}
