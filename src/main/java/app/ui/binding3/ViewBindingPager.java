package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

import lib.iptv.R;

import s.o0_2;
import s.q0_2;

/**
 * Holds layoutT; content and root are the same LinearLayout object.
 */
public final class ViewBindingPager implements z3.y_2 {

    @o0_2
    public final LinearLayout root;

    @o0_2
    public final LinearLayout content;

    @o0_2
    public final ViewPager viewPager;

    @o0_2
    public final SmartTabLayout tabLayout;

    public ViewBindingPager(
        @o0_2 LinearLayout root,
        @o0_2 LinearLayout content,
        @o0_2 ViewPager viewPager,
        @o0_2 SmartTabLayout tabLayout
    ) {
        this.root = root;
        this.content = content;
        this.viewPager = viewPager;
        this.tabLayout = tabLayout;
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
    public static ViewBindingPager inflate(
        @o0_2 LayoutInflater inflater,
        @q0_2 ViewGroup parent,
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
    @o0_2
    public static ViewBindingPager inflate(@o0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Binds the views found in the given hierarchy; the root view also serves as the content layout.
     *
     * @param rootView The root view of the hierarchy.
     * @return The new binding instance.
     * @throws NullPointerException if a required view is missing.
     */
    @o0_2
    public static ViewBindingPager bind(@o0_2 View rootView) {
        // The cast comes first, so a root that is not a LinearLayout fails before any view lookup.
        LinearLayout root = (LinearLayout) rootView;

        int id;
        // Not looked up, so it cannot be missing; changes through either field reach one view.
        LinearLayout content = root;

        id = R.Id.idLowerE0;
        // A missing pager aborts binding before the tab layout is checked.
        ViewPager viewPager = (ViewPager) z3.x_2.z(rootView, id);
        if (viewPager == null)
            throw new NullPointerException(
                "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));

        SmartTabLayout tabLayout;
        id = R.Id.idLowerF0;
        // The view found must be a SmartTabLayout or the cast throws.
        tabLayout = (SmartTabLayout) z3.x_2.z(rootView, id);
        if (tabLayout == null)
            throw new NullPointerException(
                "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));

        return new ViewBindingPager(root, content, viewPager, tabLayout);
    }
}
