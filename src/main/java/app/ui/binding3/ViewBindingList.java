package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lib.external.AutofitRecyclerView;

import lib.iptv.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Holds layoutU; a binding built by bind has every field non-null.
 */
public final class ViewBindingList implements androidx.viewbinding.ViewBinding {

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final LinearLayout header;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final LinearLayout footer;

    @NonNull
    public final AutofitRecyclerView recyclerGrid;

    @NonNull
    public final RecyclerView recyclerList;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView subtitleView;

    public ViewBindingList(
        @NonNull LinearLayout root,
        @NonNull LinearLayout header,
        @NonNull ImageView icon,
        @NonNull LinearLayout container,
        @NonNull LinearLayout footer,
        @NonNull AutofitRecyclerView recyclerGrid,
        @NonNull RecyclerView recyclerList,
        @NonNull TextView titleView,
        @NonNull TextView subtitleView
    ) {
        this.root = root;
        this.header = header;
        this.icon = icon;
        this.container = container;
        this.footer = footer;
        this.recyclerGrid = recyclerGrid;
        this.recyclerList = recyclerList;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Inflates a new instance of the layout.
     *
     * @param inflater The inflater to use.
     * @param parent The optional parent of the inflated view.
     * @param attachToParent Whether the inflated view should be added to the parent.
     * @return The new binding instance.
     */
    @NonNull
    public static ViewBindingList inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // Inflated unattached so bind always receives the layout root; parent, when given, still
        // supplies layout params.
        View root = inflater.inflate(R.Layout.layoutU, parent, false);
        // Requires a non-null parent, otherwise addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Inflates a new instance of the layout without a parent.
     *
     * @param inflater The inflater to use.
     * @return The new binding instance.
     */
    @NonNull
    public static ViewBindingList inflate(@NonNull LayoutInflater inflater) {
        // With no parent, layout_ attributes on the root are not applied.
        return inflate(inflater, null, false);
    }

    /**
     * Binds the views found in the given hierarchy.
     *
     * @param rootView The root view of the hierarchy.
     * @return The new binding instance.
     * @throws NullPointerException if a required view is missing.
     */
    @NonNull
    public static ViewBindingList bind(@NonNull View rootView) {
        // id is updated before each lookup, so the error message reports the ID that failed.
        int id;
        LinearLayout header;
        id = R.Id.idUpperB;
        // Casts throw ClassCastException when the view under an ID has another type.
        header = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        // Binding stops at the first missing view; the remaining IDs go unchecked.
        if (header == null)
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));

        ImageView icon;
        id = R.Id.idUpperE;
        icon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (icon == null)
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));

        LinearLayout container;
        id = R.Id.idUpperG;
        container = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (container == null)
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));

        LinearLayout footer;
        id = R.Id.idUpperQ;
        footer = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (footer == null)
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));

        AutofitRecyclerView recyclerGrid;
        id = R.Id.idUpperS;
        // Casts to AutofitRecyclerView, so a plain RecyclerView under this ID fails the cast.
        recyclerGrid = (AutofitRecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (recyclerGrid == null)
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));

        RecyclerView recyclerList;
        id = R.Id.idUpperT;
        recyclerList = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (recyclerList == null)
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));

        TextView titleView;
        id = R.Id.idUpperY;
        titleView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (titleView == null)
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));

        TextView subtitleView;
        id = R.Id.idLowerB0;
        subtitleView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (subtitleView == null)
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));

        // The root must be a LinearLayout, or this cast throws.
        return new ViewBindingList((LinearLayout) rootView, header, icon, container, footer, recyclerGrid, recyclerList, titleView, subtitleView);
    }
}
