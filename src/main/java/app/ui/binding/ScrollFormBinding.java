/*
 * Inflates or wraps a ScrollView-rooted form and exposes its two buttons, checkbox, image and two
 * texts as final fields. Construction runs inflate, then bind, then the constructor. bind looks
 * the six children up in field order and throws NullPointerException naming the first missing id,
 * so no partly bound form is returned. The root is cast to ScrollView, which requires the layout's
 * top element to be one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.AppResources;

public final class ScrollFormBinding implements ViewBinding {
    /**
     * Typed as ScrollView, the root is the scroll container itself, so getRoot hands callers the
     * scrolling view rather than its content.
     */
    @NonNull public final ScrollView root;

    @NonNull public final Button firstButton;
    @NonNull public final Button secondButton;
    @NonNull public final CheckBox checkBox;
    @NonNull public final ImageView imageView;
    @NonNull public final TextView titleText;
    @NonNull public final TextView bodyText;

    public ScrollFormBinding(@NonNull ScrollView root, @NonNull Button firstButton, @NonNull Button secondButton, @NonNull CheckBox checkBox, @NonNull ImageView imageView, @NonNull TextView titleText, @NonNull TextView bodyText) {
        this.root = root;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.checkBox = checkBox;
        this.imageView = imageView;
        this.titleText = titleText;
        this.bodyText = bodyText;
    }

    @NonNull
    public static ScrollFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean inflate) {
        // The parent, if any, supplies layout params for the ScrollView. The ScrollView is added
        // to the parent only when the flag is true, and a null parent with a true flag throws at
        // addView.
        View root = inflater.inflate(AppResources.LayoutIds.scrollForm, parent, false);
        if(inflate) parent.addView(root);
        return ScrollFormBinding.bind(root);
    }

    @NonNull
    public static ScrollFormBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScrollFormBinding bind(@NonNull View root) {
        // One reused id variable lets each error message name exactly the id that failed. The six
        // lookups use it in sequence.
        int id;

        id = AppResources.IdViewIds.firstButton;
        Button firstButton = ViewBindings.findChildViewById(root, id);
        if(firstButton == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));

        id = AppResources.IdViewIds.secondButton;
        Button secondButton = ViewBindings.findChildViewById(root, id);
        if(secondButton == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));

        id = AppResources.IdViewIds.checkBox;
        CheckBox checkBox = ViewBindings.findChildViewById(root, id);
        if(checkBox == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));

        id = AppResources.IdViewIds.imageView;
        ImageView imageView = ViewBindings.findChildViewById(root, id);
        if(imageView == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));

        id = AppResources.IdViewIds.titleText;
        TextView titleText = ViewBindings.findChildViewById(root, id);
        if(titleText == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));

        // bodyText is the last required child, so its failure message appears only when all five
        // earlier views were found.
        id = AppResources.IdViewIds.bodyText;
        TextView bodyText = ViewBindings.findChildViewById(root, id);
        if(bodyText == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));

        return new ScrollFormBinding((ScrollView) root, firstButton, secondButton, checkBox, imageView, titleText, bodyText);
    }

    @Override @NonNull public ScrollView getRoot() { return root; }
}
