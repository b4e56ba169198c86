/*
 * Binds the settings2 layout to typed fields: a ScrollView root holding layout groups, an icon, an
 * image, two number pickers and five switches. inflate builds the tree and passes its root to
 * bind. bind looks each child up by id in a fixed order and throws a NullPointerException naming
 * the first one absent. Only a complete set reaches the constructor, so every field of an instance
 * built by bind points into that one tree.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.ScrollView;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

import lib.theme.ThemeIcon;

public final class SettingsBinding2 implements ViewBinding {
    /**
     * bind casts its argument to ScrollView, so the layout root must be a ScrollView; the children
     * are found by searching below it.
     */
    @NonNull
    public final ScrollView rootView;
    @NonNull
    public final LinearLayout headerLayout;
    /**
     * ThemeIcon is a view type from lib.theme; bind's cast requires the icon id to be declared as
     * that class or a subclass.
     */
    @NonNull
    public final ThemeIcon icon;
    @NonNull
    public final LinearLayout footerLayout;
    @NonNull
    public final LinearLayout leftLayout;
    @NonNull
    public final LinearLayout rightLayout;
    @NonNull
    public final android.widget.ImageView image;
    /**
     * bind applies no range or value to either picker; these come from the layout or from callers
     * later.
     */
    @NonNull
    public final NumberPicker hourPicker;
    @NonNull
    public final NumberPicker minutePicker;
    /**
     * Fields run from switchFive down to switchOne, the same order in which bind looks them up and
     * the constructor takes them.
     */
    @NonNull
    public final Switch switchFive;
    @NonNull
    public final Switch switchFour;
    @NonNull
    public final Switch switchThree;
    @NonNull
    public final Switch switchTwo;
    @NonNull
    public final Switch switchOne;
    /**
     * Assigns the arguments as given, without checks. Argument order must match the fields,
     * switchFive first; all five switches share one type, so a swapped pair would still compile
     * and bind the wrong control.
     */
    public SettingsBinding2(
            @NonNull ScrollView rootView,
            @NonNull LinearLayout headerLayout,
            @NonNull ThemeIcon icon,
            @NonNull LinearLayout footerLayout,
            @NonNull LinearLayout leftLayout,
            @NonNull LinearLayout rightLayout,
            @NonNull android.widget.ImageView image,
            @NonNull NumberPicker hourPicker,
            @NonNull NumberPicker minutePicker,
            @NonNull Switch switchFive,
            @NonNull Switch switchFour,
            @NonNull Switch switchThree,
            @NonNull Switch switchTwo,
            @NonNull Switch switchOne
    ) {
        this.rootView = rootView;
        this.headerLayout = headerLayout;
        this.icon = icon;
        this.footerLayout = footerLayout;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.image = image;
        this.hourPicker = hourPicker;
        this.minutePicker = minutePicker;
        this.switchFive = switchFive;
        this.switchFour = switchFour;
        this.switchThree = switchThree;
        this.switchTwo = switchTwo;
        this.switchOne = switchOne;
    }
    @Override
    @NonNull
    public ScrollView getRoot() {
        // The narrowed ScrollView return type lets callers use scroll methods without a cast.
        return rootView;
    }
    @NonNull
    public static SettingsBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    @NonNull
    public static SettingsBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params; attaching is left to the next step.
        final var root = inflater.inflate(R.layout.settings2, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, because addView is called
            // on it.
            parent.addView(root);
        }
        return bind(root);
    }
    @NonNull
    public static SettingsBinding2 bind(@NonNull View view) {
        // Rewritten before each lookup, so the failure path reports the first child that was not
        // found.
        int id;
        id = R.id.header_layout;
        final var headerLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (headerLayout != null) {
            id = R.id.icon;
            // Cast before the null check: a view of the wrong class under this id throws
            // ClassCastException, not the missing-view exception.
            final var icon = (ThemeIcon) ViewBindings.findChildViewById(view, id);
            if (icon != null) {
                id = R.id.footer_layout;
                final var footerLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                if (footerLayout != null) {
                    id = R.id.left_layout;
                    final var leftLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                    if (leftLayout != null) {
                        id = R.id.right_layout;
                        final var rightLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                        if (rightLayout != null) {
                            id = R.id.image;
                            final var image = (ImageView) ViewBindings.findChildViewById(view, id);
                            if (image != null) {
                                id = R.id.hour_picker;
                                // hour_picker is checked before minute_picker, so with both absent
                                // the message names hour_picker.
                                final var hourPicker = (NumberPicker) ViewBindings.findChildViewById(view, id);
                                if (hourPicker != null) {
                                    id = R.id.minute_picker;
                                    final var minutePicker = (NumberPicker) ViewBindings.findChildViewById(view, id);
                                    if (minutePicker != null) {
                                        id = R.id.switch_five;
                                        // Switches are searched from switch_five to switch_one; if
                                        // switch_three and switch_one are both absent, the chain
                                        // stops at switch_three and reports only that id.
                                        final var switchFive = (Switch) ViewBindings.findChildViewById(view, id);
                                        if (switchFive != null) {
                                            id = R.id.switch_four;
                                            final var switchFour = (Switch) ViewBindings.findChildViewById(view, id);
                                            if (switchFour != null) {
                                                id = R.id.switch_three;
                                                final var switchThree = (Switch) ViewBindings.findChildViewById(view, id);
                                                if (switchThree != null) {
                                                    id = R.id.switch_two;
                                                    final var switchTwo = (Switch) ViewBindings.findChildViewById(view, id);
                                                    if (switchTwo != null) {
                                                        id = R.id.switch_one;
                                                        final var switchOne = (Switch) ViewBindings.findChildViewById(view, id);
                                                        if (switchOne != null) {
                                                            // The root cast runs only after every child is
                                                            // found; a non-ScrollView root throws
                                                            // ClassCastException here.
                                                            return new SettingsBinding2(
                                                                    (ScrollView) view,
                                                                    headerLayout,
                                                                    icon,
                                                                    footerLayout,
                                                                    leftLayout,
                                                                    rightLayout,
                                                                    image,
                                                                    hourPicker,
                                                                    minutePicker,
                                                                    switchFive,
                                                                    switchFour,
                                                                    switchThree,
                                                                    switchTwo,
                                                                    switchOne
                                                            );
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
            }
        }
        // Any failed lookup lands here; getResourceName converts the id held in id to its
        // package:type/name form for the message.
        final var resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
