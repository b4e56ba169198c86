/*
 * Binds a refresh list layout whose root is a SwipeRefreshLayout. It references two buttons, an
 * icon, a header row and a ListView. inflate loads the layout unattached, optionally adds it to
 * the parent, and hands the root to bind. bind looks up five children in order. It stops at the
 * first missing one with a NullPointerException carrying that ID's resource name. The
 * emptyRefreshLayout field receives the root itself, so it and rootView are always the same
 * object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import lib.dlna.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RefreshListBinding implements ViewBinding {
    @NonNull
    public final SwipeRefreshLayout rootView;

    @NonNull
    public final Button firstButton;

    @NonNull
    public final Button secondButton;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final LinearLayout header;

    @NonNull
    public final ListView listView;

    /**
     * Holds the same SwipeRefreshLayout instance as rootView, since bind fills it from the root
     * rather than from a child lookup.
     */
    @NonNull
    public final SwipeRefreshLayout emptyRefreshLayout;

    public RefreshListBinding(@NonNull SwipeRefreshLayout rootView,
                               @NonNull Button firstButton, @NonNull Button secondButton,
                               @NonNull ImageView icon, @NonNull LinearLayout header,
                               @NonNull ListView listView, @NonNull SwipeRefreshLayout emptyRefreshLayout) {
        this.rootView = rootView;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.icon = icon;
        this.header = header;
        this.listView = listView;
        this.emptyRefreshLayout = emptyRefreshLayout;
    }

    @Override
    @NonNull
    public SwipeRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RefreshListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RefreshListBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached, then added only when attachToParent is true, so bind
        // always receives the refresh layout root. A null parent with attach true throws at
        // addView.
        View root = inflater.inflate(R.layout.refresh_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RefreshListBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out of this block with id set to the ID just searched. The shared
        // error path can then name it. For example, a layout lacking the header reports the header
        // ID even though both buttons and the icon were found.
        missingId:
        {
            id = R.id.first_button;
            Button firstButton = ViewBindings.findChildViewById(rootView, id);
            if (firstButton == null) {
                break missingId;
            }

            id = R.id.second_button;
            Button secondButton = ViewBindings.findChildViewById(rootView, id);
            if (secondButton == null) {
                break missingId;
            }

            // The icon field is filled from the list_icon ID, not an ID named icon, so that is the
            // name reported when it is missing.
            id = R.id.list_icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.header;
            LinearLayout header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = R.id.list_view;
            ListView listView = ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }

            // The root is cast to SwipeRefreshLayout here and again in the constructor call. A
            // root of another type fails with ClassCastException after all five children have been
            // found.
            SwipeRefreshLayout emptyRefreshLayout = (SwipeRefreshLayout) rootView;

            return new RefreshListBinding((SwipeRefreshLayout) rootView, firstButton, secondButton, icon, header, listView, emptyRefreshLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
