/*
 * Binds the action bar layout's root LinearLayout and its seven required descendants into one
 * holder of public final fields. The two inflate overloads both build the layout and pass its root
 * to bind, and bind can also wrap a tree inflated elsewhere. bind looks up each child by id in a
 * fixed order and throws at the first one it cannot find. As a result, an instance returned by
 * inflate or bind has every field set.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.player.ResourceIds;

/**
 * 操作栏视图绑定类
 */
public final class ActionBarBinding implements ViewBinding {
    
    /** 根视图 */
    @NonNull
    public final LinearLayout rootView;
    
    /**
     * Taken from the descendant with id actionBarBack, which is the first id bind checks. If that
     * view is absent, none of the other lookups run.
     */
    @NonNull
    public final Button backButton;
    
    @NonNull
    public final Button homeButton;
    
    @NonNull
    public final Button searchButton;
    
    @NonNull
    public final Button settingsButton;
    
    @NonNull
    public final Button moreButton;
    
    /**
     * Typed as LinearLayout rather than Button, so the view with id actionBarCorner in the layout
     * must be a LinearLayout or a subclass of it.
     */
    @NonNull
    public final LinearLayout cornerCustomButton;
    
    /**
     * Taken from actionBarTitle, the last lookup in bind; only after it succeeds is an instance
     * constructed.
     */
    @NonNull
    public final TextView titleText;

    /**
     * Stores the views as given and does no null checks, so only instances built through bind are
     * guaranteed to have every view present.
     */
    public ActionBarBinding(
        @NonNull LinearLayout rootView,
        @NonNull Button backButton,
        @NonNull Button homeButton,
        @NonNull Button searchButton,
        @NonNull Button settingsButton,
        @NonNull Button moreButton,
        @NonNull LinearLayout cornerCustomButton,
        @NonNull TextView titleText) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.homeButton = homeButton;
        this.searchButton = searchButton;
        this.settingsButton = settingsButton;
        this.moreButton = moreButton;
        this.cornerCustomButton = cornerCustomButton;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * 膨胀操作栏布局并创建绑定实例
     */
    @NonNull
    public static ActionBarBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the layout parameters declared on the XML root are not applied and
        // the view is never attached.
        return inflate(inflater, null, false);
    }

    /**
     * 膨胀操作栏布局并创建绑定实例
     */
    @NonNull
    public static ActionBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so that inflate returns the layout's own root rather than
        // the parent. The parent still supplies layout parameters, and attaching is then done by
        // hand on the next lines.
        View root = inflater.inflate(ResourceIds.Layout.actionBar, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null or this call fails.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * 从现有视图树中绑定操作栏布局
     */
    @NonNull
    public static ActionBarBinding bind(@NonNull View rootView) {
        // id always holds the id of the last lookup attempted, so after a failed check it names
        // the missing view. For example, if back and home are found but search is not, id equals
        // actionBarSearch when control reaches the throw.
        int id = ResourceIds.Id.actionBarBack;
        Button backButton = ViewBindings.findChildViewById(rootView, id);
        if (backButton != null) {
            id = ResourceIds.Id.actionBarHome;
            Button homeButton = ViewBindings.findChildViewById(rootView, id);
            if (homeButton != null) {
                id = ResourceIds.Id.actionBarSearch;
                Button searchButton = ViewBindings.findChildViewById(rootView, id);
                if (searchButton != null) {
                    id = ResourceIds.Id.actionBarSettings;
                    Button settingsButton = ViewBindings.findChildViewById(rootView, id);
                    if (settingsButton != null) {
                        id = ResourceIds.Id.actionBarMore;
                        Button moreButton = ViewBindings.findChildViewById(rootView, id);
                        if (moreButton != null) {
                            id = ResourceIds.Id.actionBarCorner;
                            LinearLayout cornerCustomButton = ViewBindings.findChildViewById(rootView, id);
                            if (cornerCustomButton != null) {
                                id = ResourceIds.Id.actionBarTitle;
                                TextView titleText = ViewBindings.findChildViewById(rootView, id);
                                if (titleText != null) {
                                    // The root itself must be a LinearLayout; any other root type
                                    // fails this cast with ClassCastException even when all seven
                                    // children exist.
                                    return new ActionBarBinding(
                                        (LinearLayout) rootView,
                                        backButton,
                                        homeButton,
                                        searchButton,
                                        settingsButton,
                                        moreButton,
                                        cornerCustomButton,
                                        titleText
                                    );
                                }
                            }
                        }
                    }
                }
            }
        }
        // 缺少必需视图时，以其资源名报错
        String missingId = rootView.getResources().getResourceName(id);
        // The message is the fixed prefix followed by the package:type/entry name that
        // getResourceName returns for the failed id.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
