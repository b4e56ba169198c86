/*
 * Binds a settings form: a LinearLayout root holding a logo image, a submit button, a themed
 * switch, and four text inputs for host, port, auth user and auth pass. inflate builds the root
 * and hands it to bind. bind checks the seven children in order and throws on the first absent
 * one. The binding only holds the views; it reads and stores no values from them.
 */
package app.player.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.player.ResourceIds;

import lib.theme.ThemeSwitch;

import annotation.NonNull2;
import annotation.Nullable2;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SettingsFormBinding implements ViewBinding {

    @NonNull2
    public final LinearLayout rootView;

    @NonNull2
    public final ImageView logoPlayer;

    @NonNull2
    public final Button btnSubmit;

    @NonNull2
    public final ThemeSwitch swEnable;

    @NonNull2
    public final EditText inputHost;

    @NonNull2
    public final EditText inputPort;

    @NonNull2
    public final EditText inputAuthUser;

    @NonNull2
    public final EditText inputAuthPass;

    /**
     * Takes the views as given; nothing here checks that they belong to one root.
     */
    public SettingsFormBinding(@NonNull2 LinearLayout rootView, @NonNull2 ImageView logoPlayer, @NonNull2 Button btnSubmit, @NonNull2 ThemeSwitch swEnable, @NonNull2 EditText inputHost, @NonNull2 EditText inputPort, @NonNull2 EditText inputAuthUser, @NonNull2 EditText inputAuthPass) {
        this.rootView = rootView;
        this.logoPlayer = logoPlayer;
        this.btnSubmit = btnSubmit;
        this.swEnable = swEnable;
        this.inputHost = inputHost;
        this.inputPort = inputPort;
        this.inputAuthUser = inputAuthUser;
        this.inputAuthPass = inputAuthPass;
    }

    @NonNull2
    public static SettingsFormBinding inflate(@NonNull2 LayoutInflater inflater, @Nullable2 ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches. With attachToParent true the root is added to parent
        // explicitly, which requires parent to be non-null.
        View inflate = inflater.inflate(ResourceIds.Layout.settingsForm, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull2
    public static SettingsFormBinding inflate(@NonNull2 LayoutInflater inflater) {
        // With no parent there are no parent-derived layout params, and the root stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull2
    public static SettingsFormBinding bind(@NonNull2 View view) {
        // id tracks the view currently sought, so the single throw can name it. Example: if
        // inputPort is missing, logoPlayer, btnSubmit, swEnable and inputHost resolve, id holds
        // inputPort, and the two auth inputs are never searched.
        int id = ResourceIds.Id.logoPlayer;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
            id = ResourceIds.Id.btnSubmit;
            Button button = (Button) ViewBindings.findChildViewById(view, id);
            if (button != null) {
                id = ResourceIds.Id.swEnable;
                // A view with this id but a class other than ThemeSwitch fails the cast before the
                // null check.
                ThemeSwitch themeSwitch = (ThemeSwitch) ViewBindings.findChildViewById(view, id);
                if (themeSwitch != null) {
                    id = ResourceIds.Id.inputHost;
                    EditText editText = (EditText) ViewBindings.findChildViewById(view, id);
                    if (editText != null) {
                        id = ResourceIds.Id.inputPort;
                        EditText editText2 = (EditText) ViewBindings.findChildViewById(view, id);
                        if (editText2 != null) {
                            id = ResourceIds.Id.inputAuthUser;
                            EditText editText3 = (EditText) ViewBindings.findChildViewById(view, id);
                            if (editText3 != null) {
                                id = ResourceIds.Id.inputAuthPass;
                                EditText editText4 = (EditText) ViewBindings.findChildViewById(view, id);
                                if (editText4 != null) {
                                    // All seven children were found; the root is cast to
                                    // LinearLayout, which throws if the layout's top view differs.
                                    return new SettingsFormBinding((LinearLayout) view, imageView, button, themeSwitch, editText, editText2, editText3, editText4);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Shared failure path, reporting the resource name of the held id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    @NonNull2
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
