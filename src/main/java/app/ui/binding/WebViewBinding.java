/*
 * Inflates or wraps a RelativeLayout holding one LollipopFixedWebView and exposes both through
 * final fields. inflate passes the tree to bind. bind requires the webView id beneath the root and
 * throws NullPointerException with its resource name if it is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.AppResources;

import lib.ui.LollipopFixedWebView;

public final class WebViewBinding implements ViewBinding {
    @NonNull public final RelativeLayout root;

    @NonNull public final LollipopFixedWebView webView;

    public WebViewBinding(@NonNull RelativeLayout root, @NonNull LollipopFixedWebView webView) {
        this.root = root;
        this.webView = webView;
    }

    @NonNull
    public static WebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean inflate) {
        View root = inflater.inflate(AppResources.LayoutIds.webView, parent, false);
        if(inflate) parent.addView(root);
        return WebViewBinding.bind(root);
    }

    @NonNull
    public static WebViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds the tree with no parent, leaving it detached and without parent-derived layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WebViewBinding bind(@NonNull View root) {
        int id;

        id = AppResources.IdViewIds.webView;
        // The assignment casts the found view to LollipopFixedWebView, so a view of another class
        // under this id throws ClassCastException.
        LollipopFixedWebView webView = ViewBindings.findChildViewById(root, id);
        if(webView == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));

        return new WebViewBinding((RelativeLayout) root, webView);
    }

    @Override @NonNull public RelativeLayout getRoot() { return root; }
}
