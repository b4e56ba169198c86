/*
 * Holds typed references to the views of the album_page layout, so callers reach them without
 * repeated lookups. Both inflate overloads create the layout and pass it to bind, and bind can
 * also wrap a view tree that already exists; every path ends in the single constructor. bind
 * resolves the eight child views one after another and builds the binding only when each lookup
 * returned a view. Otherwise it throws, naming the first id that was not found. The LinearLayout
 * root is what getRoot returns and what a caller places in a window or container.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.player.ResourceIds;
import lib.external.AutofitRecyclerView;

public final class AlbumPageBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to LinearLayout; every other field is found among its
     * descendants.
     */
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ImageView firstImage;

    @NonNull
    public final ImageView secondImage;

    @NonNull
    public final ImageView thirdImage;

    @NonNull
    public final ImageView fourthImage;

    @NonNull
    public final CheckBox selectBox;

    @NonNull
    public final LinearLayout toolbarLayout;

    /**
     * Typed as the library class AutofitRecyclerView, so grid_view in the layout must be that
     * class or a subclass, or the cast in bind throws ClassCastException.
     */
    @NonNull
    public final AutofitRecyclerView gridView;

    @NonNull
    public final RecyclerView recyclerView;

    public AlbumPageBinding(
            @NonNull LinearLayout root,
            @NonNull ImageView firstImage,
            @NonNull ImageView secondImage,
            @NonNull ImageView thirdImage,
            @NonNull ImageView fourthImage,
            @NonNull CheckBox selectBox,
            @NonNull LinearLayout toolbarLayout,
            @NonNull AutofitRecyclerView gridView,
            @NonNull RecyclerView recyclerView
    ) {
        this.root = root;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.fourthImage = fourthImage;
        this.selectBox = selectBox;
        this.toolbarLayout = toolbarLayout;
        this.gridView = gridView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static AlbumPageBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attach
    ) {
        // Inflates with attachToRoot false even when attach is true, so the parent only supplies
        // layout params for the new root; the explicit addView below does the attaching.
        View view = inflater.inflate(ResourceIds.Layout.album_page, parent, false);
        if (attach) {
            // Reached only when attach is true, which requires a non-null parent; the one-argument
            // overload always passes null and false.
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static AlbumPageBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, leaving the caller to decide where getRoot is
        // placed.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AlbumPageBinding bind(@NonNull View view) {
        // id is reassigned before every lookup so that, when one fails, it still holds the id that
        // was missing and the exception at the end can name it.
        int id = ResourceIds.Id.first_image;
        // findChildViewById searches the descendants of view and returns null when the id is
        // absent; a view of another class is not null but makes the cast throw ClassCastException
        // instead.
        ImageView firstImage = (ImageView) ViewBindings.findChildViewById(view, id);
        if (firstImage != null) {
            id = ResourceIds.Id.second_image;
            ImageView secondImage = (ImageView) ViewBindings.findChildViewById(view, id);
            if (secondImage != null) {
                id = ResourceIds.Id.third_image;
                ImageView thirdImage = (ImageView) ViewBindings.findChildViewById(view, id);
                if (thirdImage != null) {
                    id = ResourceIds.Id.fourth_image;
                    ImageView fourthImage = (ImageView) ViewBindings.findChildViewById(view, id);
                    if (fourthImage != null) {
                        id = ResourceIds.Id.select_box;
                        CheckBox selectBox = (CheckBox) ViewBindings.findChildViewById(view, id);
                        if (selectBox != null) {
                            id = ResourceIds.Id.toolbar_layout;
                            LinearLayout toolbarLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                            if (toolbarLayout != null) {
                                id = ResourceIds.Id.grid_view;
                                AutofitRecyclerView gridView = (AutofitRecyclerView) ViewBindings.findChildViewById(view, id);
                                if (gridView != null) {
                                    id = ResourceIds.Id.recycler_view;
                                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
                                    if (recyclerView != null) {
                                        // Reached only when all eight lookups succeeded; view
                                        // itself becomes root, so it must be a LinearLayout.
                                        return new AlbumPageBinding((LinearLayout) view, firstImage, secondImage, thirdImage, fourthImage, selectBox, toolbarLayout, gridView, recyclerView);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if first_image and second_image resolve but third_image does not, id still
        // equals third_image, and the message ends with its full resource name in package:id/name
        // form.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
