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

import s.o0_2;
import s.q0_2;

/**
 * Holds layoutU; a binding built by bind has every field non-null.
 */
public final class ViewBindingList implements z3.y_2 {

    @o0_2
    public final LinearLayout root;

    @o0_2
    public final LinearLayout header;

    @o0_2
    public final ImageView icon;

    @o0_2
    public final LinearLayout container;

    @o0_2
    public final LinearLayout footer;

    @o0_2
    public final AutofitRecyclerView recyclerGrid;

    @o0_2
    public final RecyclerView recyclerList;

    @o0_2
    public final TextView titleView;

    @o0_2
    public final TextView subtitleView;

    public ViewBindingList(
        @o0_2 LinearLayout root,
        @o0_2 LinearLayout header,
        @o0_2 ImageView icon,
        @o0_2 LinearLayout container,
        @o0_2 LinearLayout footer,
        @o0_2 AutofitRecyclerView recyclerGrid,
        @o0_2 RecyclerView recyclerList,
        @o0_2 TextView titleView,
        @o0_2 TextView subtitleView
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
    @o0_2
    public LinearLayout x() {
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
    @o0_2
    public static ViewBindingList inflate(
        @o0_2 LayoutInflater inflater,
        @q0_2 ViewGroup parent,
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
    @o0_2
    public static ViewBindingList inflate(@o0_2 LayoutInflater inflater) {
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
    @o0_2
    public static ViewBindingList bind(@o0_2 View rootView) {
        // id is updated before each lookup, so the error message reports the ID that failed.
        int id;
        LinearLayout header;
        id = R.Id.idUpperB;
        // Casts throw ClassCastException when the view under an ID has another type.
        header = (LinearLayout) z3.x_2.z(rootView, id);
        // Binding stops at the first missing view; the remaining IDs go unchecked.
        if (header == null)
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));

        ImageView icon;
        id = R.Id.idUpperE;
        icon = (ImageView) z3.x_2.z(rootView, id);
        if (icon == null)
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));

        LinearLayout container;
        id = R.Id.idUpperG;
        container = (LinearLayout) z3.x_2.z(rootView, id);
        if (container == null)
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));

        LinearLayout footer;
        id = R.Id.idUpperQ;
        footer = (LinearLayout) z3.x_2.z(rootView, id);
        if (footer == null)
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));

        AutofitRecyclerView recyclerGrid;
        id = R.Id.idUpperS;
        // Casts to AutofitRecyclerView, so a plain RecyclerView under this ID fails the cast.
        recyclerGrid = (AutofitRecyclerView) z3.x_2.z(rootView, id);
        if (recyclerGrid == null)
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));

        RecyclerView recyclerList;
        id = R.Id.idUpperT;
        recyclerList = (RecyclerView) z3.x_2.z(rootView, id);
        if (recyclerList == null)
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));

        TextView titleView;
        id = R.Id.idUpperY;
        titleView = (TextView) z3.x_2.z(rootView, id);
        if (titleView == null)
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));

        TextView subtitleView;
        id = R.Id.idLowerB0;
        subtitleView = (TextView) z3.x_2.z(rootView, id);
        if (subtitleView == null)
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));

        // The root must be a LinearLayout, or this cast throws.
        return new ViewBindingList((LinearLayout) rootView, header, icon, container, footer, recyclerGrid, recyclerList, titleView, subtitleView);
    }
}
