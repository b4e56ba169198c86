package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import videoplayer.castify.R;

/**
 * Binds the fragment_play_picker layout: its LinearLayout root and the views below, each required.
 */
public final class FragmentPlayPickerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView textInfo;

    @NonNull
    public final TextView buttonCount;

    @NonNull
    public final ImageButton buttonHelp;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final ListView listView;

    @NonNull
    public final LinearLayout layoutLocalPlayer;

    @NonNull
    public final LinearLayout layoutWwwPlayer;

    @NonNull
    public final Button buttonScan;

    @NonNull
    public final Button buttonWifi;

    @NonNull
    public final Button buttonDisconnect;

    @NonNull
    public final Button buttonAndroidTv;

    @NonNull
    public final Button buttonVpn;

    private FragmentPlayPickerBinding(@NonNull LinearLayout rootView, @NonNull TextView textInfo, @NonNull TextView buttonCount, @NonNull ImageButton buttonHelp, @NonNull ProgressBar progressBar, @NonNull ListView listView, @NonNull LinearLayout layoutLocalPlayer, @NonNull LinearLayout layoutWwwPlayer, @NonNull Button buttonScan, @NonNull Button buttonWifi, @NonNull Button buttonDisconnect, @NonNull Button buttonAndroidTv, @NonNull Button buttonVpn) {
        this.rootView = rootView;
        this.textInfo = textInfo;
        this.buttonCount = buttonCount;
        this.buttonHelp = buttonHelp;
        this.progressBar = progressBar;
        this.listView = listView;
        this.layoutLocalPlayer = layoutLocalPlayer;
        this.layoutWwwPlayer = layoutWwwPlayer;
        this.buttonScan = buttonScan;
        this.buttonWifi = buttonWifi;
        this.buttonDisconnect = buttonDisconnect;
        this.buttonAndroidTv = buttonAndroidTv;
        this.buttonVpn = buttonVpn;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPlayPickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPlayPickerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_play_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPlayPickerBinding bind(@NonNull View rootView) {
        int id;
        // Leaves the block with id set to the first view that is missing.
        missingId: {
            id = R.id.text_info;
            TextView textInfo = ViewBindings.findChildViewById(rootView, id);
            if (textInfo == null) {
                break missingId;
            }

            id = R.id.button_count;
            TextView buttonCount = ViewBindings.findChildViewById(rootView, id);
            if (buttonCount == null) {
                break missingId;
            }

            id = R.id.button_help;
            ImageButton buttonHelp = ViewBindings.findChildViewById(rootView, id);
            if (buttonHelp == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.list_view;
            ListView listView = ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }

            id = R.id.layout_local_player;
            LinearLayout layoutLocalPlayer = ViewBindings.findChildViewById(rootView, id);
            if (layoutLocalPlayer == null) {
                break missingId;
            }

            id = R.id.layout_www_player;
            LinearLayout layoutWwwPlayer = ViewBindings.findChildViewById(rootView, id);
            if (layoutWwwPlayer == null) {
                break missingId;
            }

            id = R.id.button_scan;
            Button buttonScan = ViewBindings.findChildViewById(rootView, id);
            if (buttonScan == null) {
                break missingId;
            }

            id = R.id.button_wifi;
            Button buttonWifi = ViewBindings.findChildViewById(rootView, id);
            if (buttonWifi == null) {
                break missingId;
            }

            id = R.id.button_disconnect;
            Button buttonDisconnect = ViewBindings.findChildViewById(rootView, id);
            if (buttonDisconnect == null) {
                break missingId;
            }

            id = R.id.button_android_tv;
            Button buttonAndroidTv = ViewBindings.findChildViewById(rootView, id);
            if (buttonAndroidTv == null) {
                break missingId;
            }

            id = R.id.button_vpn;
            Button buttonVpn = ViewBindings.findChildViewById(rootView, id);
            if (buttonVpn == null) {
                break missingId;
            }

            return new FragmentPlayPickerBinding((LinearLayout) rootView, textInfo, buttonCount, buttonHelp, progressBar, listView, layoutLocalPlayer, layoutWwwPlayer, buttonScan, buttonWifi, buttonDisconnect, buttonAndroidTv, buttonVpn);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
