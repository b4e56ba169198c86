package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import lib.iptv.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Holds the views of layoutR; instances returned by bind carry no null fields.
 */
public final class ViewBindingTen implements androidx.viewbinding.ViewBinding {

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ImageView imageA;

    @NonNull
    public final ImageView imageB;

    @NonNull
    public final ImageView imageC;

    @NonNull
    public final ImageView imageD;

    @NonNull
    public final ImageView imageE;

    @NonNull
    public final TextView textA;

    @NonNull
    public final TextView textB;

    @NonNull
    public final TextView textC;

    @NonNull
    public final TextView textD;

    public ViewBindingTen(
        @NonNull LinearLayout root,
        @NonNull ImageView imageA,
        @NonNull ImageView imageB,
        @NonNull ImageView imageC,
        @NonNull ImageView imageD,
        @NonNull ImageView imageE,
        @NonNull TextView textA,
        @NonNull TextView textB,
        @NonNull TextView textC,
        @NonNull TextView textD
    ) {
        this.root = root;
        this.imageA = imageA;
        this.imageB = imageB;
        this.imageC = imageC;
        this.imageD = imageD;
        this.imageE = imageE;
        this.textA = textA;
        this.textB = textB;
        this.textC = textC;
        this.textD = textD;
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
    public static ViewBindingTen inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // Inflated without attaching, so bind sees the layout root rather than parent; parent only
        // shapes layout params.
        View root = inflater.inflate(R.Layout.layoutR, parent, false);
        // A null parent with attachToParent true fails in addView with a NullPointerException.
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
    public static ViewBindingTen inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, root layout attributes such as width and height are dropped.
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
    public static ViewBindingTen bind(@NonNull View rootView) {
        // One id variable serves every lookup, so the thrown message names the failing one.
        int id;
        ImageView imageA;
        id = R.Id.idLowerC;
        // A view of another type under this ID raises ClassCastException before the null check.
        imageA = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        // The first missing view aborts binding; views after it are never looked up.
        if (imageA == null)
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));

        ImageView imageB;
        id = R.Id.idLowerB;
        imageB = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (imageB == null)
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));

        ImageView imageC;
        id = R.Id.idUpperE;
        imageC = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (imageC == null)
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));

        ImageView imageD;
        id = R.Id.idUpperJ;
        imageD = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (imageD == null)
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));

        ImageView imageE;
        id = R.Id.idUpperK;
        imageE = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (imageE == null)
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));

        TextView textA;
        id = R.Id.idUpperV;
        textA = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (textA == null)
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));

        TextView textB;
        id = R.Id.idUpperW;
        textB = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (textB == null)
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));

        TextView textC;
        id = R.Id.idUpperX;
        textC = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (textC == null)
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));

        TextView textD;
        id = R.Id.idLowerA0;
        textD = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (textD == null)
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));

        // Throws ClassCastException here unless the inflated root is a LinearLayout.
        return new ViewBindingTen((LinearLayout) rootView, imageA, imageB, imageC, imageD, imageE, textA, textB, textC, textD);
    }
}
