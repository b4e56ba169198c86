package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

import lib.iptv.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Holds layoutT; content and root are the same LinearLayout object.
 */
public final class ViewBindingPager implements androidx.viewbinding.ViewBinding {

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final LinearLayout content;

    @NonNull
    public final ViewPager viewPager;

    @NonNull
    public final SmartTabLayout tabLayout;

    public ViewBindingPager(
        @NonNull LinearLayout root,
        @NonNull LinearLayout content,
        @NonNull ViewPager viewPager,
        @NonNull SmartTabLayout tabLayout
    ) {
        this.root = root;
        this.content = content;
        this.viewPager = viewPager;
        this.tabLayout = tabLayout;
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
    public static ViewBindingPager inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // Not attached during inflation, so bind receives the layout root; addView below does the
        // attaching.
        View root = inflater.inflate(R.Layout.layoutT, parent, false);
        // A null parent with attachToParent true throws in addView.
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
    public static ViewBindingPager inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Binds the views found in the given hierarchy; the root view also serves as the content layout.
     *
     * @param rootView The root view of the hierarchy.
     * @return The new binding instance.
     * @throws NullPointerException if a required view is missing.
     */
    @NonNull
    public static ViewBindingPager bind(@NonNull View rootView) {
        // The cast comes first, so a root that is not a LinearLayout fails before any view lookup.
        LinearLayout root = (LinearLayout) rootView;

        int id;
        // Not looked up, so it cannot be missing; changes through either field reach one view.
        LinearLayout content = root;

        id = R.Id.idLowerE0;
        // A missing pager aborts binding before the tab layout is checked.
        ViewPager viewPager = (ViewPager) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (viewPager == null)
            throw new NullPointerException(
                "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));

        SmartTabLayout tabLayout;
        id = R.Id.idLowerF0;
        // The view found must be a SmartTabLayout or the cast throws.
        tabLayout = (SmartTabLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (tabLayout == null)
            throw new NullPointerException(
                "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));

        return new ViewBindingPager(root, content, viewPager, tabLayout);
    }
}
