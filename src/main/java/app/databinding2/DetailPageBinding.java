/*
 * Binds the detail_page layout to typed fields: a RelativeLayout root, six ImageViews, two
 * LinearLayout panels, two TextViews and one more ImageView. The inflate overloads create the
 * layout and hand it to bind, and bind can also be called directly on an existing view tree. In
 * both cases the constructor runs only after every lookup has returned a view. Field names do not
 * match the ids they are read from: secondImage, thirdImage and fourthImage come from
 * third_button, fourth_button and sixth_button, secondTitle from second_label, and badgeImage from
 * cover_image. A missing id ends in a NullPointerException naming that id.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.player.ResourceIds;

public final class DetailPageBinding implements ViewBinding {
    /**
     * The view given to bind, cast to RelativeLayout; the other eleven fields are its descendants.
     */
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final ImageView firstImage;

    @NonNull
    public final ImageView secondImage;

    @NonNull
    public final ImageView thirdImage;

    @NonNull
    public final ImageView fourthImage;

    @NonNull
    public final ImageView fifthImage;

    @NonNull
    public final ImageView sixthImage;

    @NonNull
    public final LinearLayout firstPanel;

    @NonNull
    public final TextView firstTitle;

    @NonNull
    public final TextView secondTitle;

    @NonNull
    public final LinearLayout secondPanel;

    /**
     * Filled from the cover_image id, the same id that ItemInfoBinding and PlayerControlsBinding
     * use for their last ImageView.
     */
    @NonNull
    public final ImageView badgeImage;

    public DetailPageBinding(
            @NonNull RelativeLayout root,
            @NonNull ImageView firstImage,
            @NonNull ImageView secondImage,
            @NonNull ImageView thirdImage,
            @NonNull ImageView fourthImage,
            @NonNull ImageView fifthImage,
            @NonNull ImageView sixthImage,
            @NonNull LinearLayout firstPanel,
            @NonNull TextView firstTitle,
            @NonNull TextView secondTitle,
            @NonNull LinearLayout secondPanel,
            @NonNull ImageView badgeImage
    ) {
        this.root = root;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.fourthImage = fourthImage;
        this.fifthImage = fifthImage;
        this.sixthImage = sixthImage;
        this.firstPanel = firstPanel;
        this.firstTitle = firstTitle;
        this.secondTitle = secondTitle;
        this.secondPanel = secondPanel;
        this.badgeImage = badgeImage;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static DetailPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attach) {
        // attachToRoot is false here, so parent only provides layout params; attaching happens
        // through the addView call below.
        View view = inflater.inflate(ResourceIds.Layout.detail_page, parent, false);
        if (attach) {
            // Requires a non-null parent whenever attach is true; the one-argument overload passes
            // null with false.
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static DetailPageBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached with no parent; the caller places getRoot itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DetailPageBinding bind(@NonNull View view) {
        // id is updated before each lookup, so after a failed check it still names the view that
        // was not found.
        int id = ResourceIds.Id.first_image;
        ImageView firstImage = (ImageView) ViewBindings.findChildViewById(view, id);
        if (firstImage != null) {
            // secondImage is read from third_button, so that id must name an ImageView; an
            // ImageButton also passes the cast because it subclasses ImageView.
            id = ResourceIds.Id.third_button;
            ImageView secondImage = (ImageView) ViewBindings.findChildViewById(view, id);
            if (secondImage != null) {
                id = ResourceIds.Id.fourth_button;
                ImageView thirdImage = (ImageView) ViewBindings.findChildViewById(view, id);
                if (thirdImage != null) {
                    // fourthImage is read from sixth_button, and fifth_button is never looked up
                    // by this binding.
                    id = ResourceIds.Id.sixth_button;
                    ImageView fourthImage = (ImageView) ViewBindings.findChildViewById(view, id);
                    if (fourthImage != null) {
                        id = ResourceIds.Id.fifth_image;
                        ImageView fifthImage = (ImageView) ViewBindings.findChildViewById(view, id);
                        if (fifthImage != null) {
                            id = ResourceIds.Id.sixth_image;
                            ImageView sixthImage = (ImageView) ViewBindings.findChildViewById(view, id);
                            if (sixthImage != null) {
                                id = ResourceIds.Id.first_panel;
                                LinearLayout firstPanel = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                if (firstPanel != null) {
                                    id = ResourceIds.Id.first_title;
                                    TextView firstTitle = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (firstTitle != null) {
                                        // secondTitle is looked up under second_label, so a
                                        // failure here reports second_label.
                                        id = ResourceIds.Id.second_label;
                                        TextView secondTitle = (TextView) ViewBindings.findChildViewById(view, id);
                                        if (secondTitle != null) {
                                            id = ResourceIds.Id.second_panel;
                                            LinearLayout secondPanel = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                            if (secondPanel != null) {
                                                id = ResourceIds.Id.cover_image;
                                                ImageView badgeImage = (ImageView) ViewBindings.findChildViewById(view, id);
                                                if (badgeImage != null) {
                                                    // Runs after all eleven children were found; the
                                                    // cast to RelativeLayout and the typed fields fix
                                                    // which view classes the layout may use.
                                                    return new DetailPageBinding((RelativeLayout) view, firstImage, secondImage, thirdImage, fourthImage, fifthImage, sixthImage, firstPanel, firstTitle, secondTitle, secondPanel, badgeImage);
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
        // Example: if lookups succeed up to first_title but second_label is absent, id holds
        // second_label and the message names that id rather than the field secondTitle.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
