package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import lib.iptv.R;

import s.o0_2;
import s.q0_2;

/**
 * Holds the views of layoutR; instances returned by bind carry no null fields.
 */
public final class ViewBindingTen implements z3.y_2 {

    @o0_2
    public final LinearLayout root;

    @o0_2
    public final ImageView imageA;

    @o0_2
    public final ImageView imageB;

    @o0_2
    public final ImageView imageC;

    @o0_2
    public final ImageView imageD;

    @o0_2
    public final ImageView imageE;

    @o0_2
    public final TextView textA;

    @o0_2
    public final TextView textB;

    @o0_2
    public final TextView textC;

    @o0_2
    public final TextView textD;

    public ViewBindingTen(
        @o0_2 LinearLayout root,
        @o0_2 ImageView imageA,
        @o0_2 ImageView imageB,
        @o0_2 ImageView imageC,
        @o0_2 ImageView imageD,
        @o0_2 ImageView imageE,
        @o0_2 TextView textA,
        @o0_2 TextView textB,
        @o0_2 TextView textC,
        @o0_2 TextView textD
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
    public static ViewBindingTen inflate(
        @o0_2 LayoutInflater inflater,
        @q0_2 ViewGroup parent,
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
    @o0_2
    public static ViewBindingTen inflate(@o0_2 LayoutInflater inflater) {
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
    @o0_2
    public static ViewBindingTen bind(@o0_2 View rootView) {
        // One id variable serves every lookup, so the thrown message names the failing one.
        int id;
        ImageView imageA;
        id = R.Id.idLowerC;
        // A view of another type under this ID raises ClassCastException before the null check.
        imageA = (ImageView) z3.x_2.z(rootView, id);
        // The first missing view aborts binding; views after it are never looked up.
        if (imageA == null)
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));

        ImageView imageB;
        id = R.Id.idLowerB;
        imageB = (ImageView) z3.x_2.z(rootView, id);
        if (imageB == null)
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));

        ImageView imageC;
        id = R.Id.idUpperE;
        imageC = (ImageView) z3.x_2.z(rootView, id);
        if (imageC == null)
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));

        ImageView imageD;
        id = R.Id.idUpperJ;
        imageD = (ImageView) z3.x_2.z(rootView, id);
        if (imageD == null)
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));

        ImageView imageE;
        id = R.Id.idUpperK;
        imageE = (ImageView) z3.x_2.z(rootView, id);
        if (imageE == null)
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));

        TextView textA;
        id = R.Id.idUpperV;
        textA = (TextView) z3.x_2.z(rootView, id);
        if (textA == null)
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));

        TextView textB;
        id = R.Id.idUpperW;
        textB = (TextView) z3.x_2.z(rootView, id);
        if (textB == null)
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));

        TextView textC;
        id = R.Id.idUpperX;
        textC = (TextView) z3.x_2.z(rootView, id);
        if (textC == null)
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));

        TextView textD;
        id = R.Id.idLowerA0;
        textD = (TextView) z3.x_2.z(rootView, id);
        if (textD == null)
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));

        // Throws ClassCastException here unless the inflated root is a LinearLayout.
        return new ViewBindingTen((LinearLayout) rootView, imageA, imageB, imageC, imageD, imageE, textA, textB, textC, textD);
    }
}
