/*
 * Gives typed access to the fourteen views of the player controls layout under a LinearLayout
 * root. These are rewind, play, previous and next image buttons, shuffle, repeat and stop buttons,
 * a close button, artwork, an equalizer view, a nested controls container, a loading spinner, and
 * title and artist text. inflate builds the layout and passes its root to bind. bind looks every
 * child up by id in a fixed order and either returns a fully populated binding or throws. Fields
 * are final, so one binding keeps its views reachable for as long as it is held.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.player.ResourceIds;

import es.claucookie.miniequalizerlibrary.EqualizerView;

import lib.theme.ThemeColorTextView;
import lib.theme.ThemeSpinKit;

import annotation.NonNull2;
import annotation.Nullable2;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PlayerControlsBinding2 implements ViewBinding {

    @NonNull2
    public final LinearLayout rootView;

    @NonNull2
    public final ImageButton rewindButton;

    @NonNull2
    public final ImageButton playButton;

    @NonNull2
    public final Button shuffleButton;

    @NonNull2
    public final Button repeatButton;

    @NonNull2
    public final Button stopButton;

    @NonNull2
    public final ImageButton previousButton;

    @NonNull2
    public final ImageButton nextButton;

    @NonNull2
    public final ImageButton closeButton;

    @NonNull2
    public final ImageView artworkView;

    @NonNull2
    public final EqualizerView equalizerView;

    @NonNull2
    public final LinearLayout controlsContainer;

    @NonNull2
    public final ThemeSpinKit loadingSpinner;

    @NonNull2
    public final ThemeColorTextView titleText;

    @NonNull2
    public final ThemeColorTextView artistText;

    /**
     * Stores the references as given, with no lookup or check; bind is the path that takes every
     * view from one root.
     */
    public PlayerControlsBinding2(@NonNull2 LinearLayout rootView, @NonNull2 ImageButton rewindButton, @NonNull2 ImageButton playButton, @NonNull2 Button shuffleButton, @NonNull2 Button repeatButton, @NonNull2 Button stopButton, @NonNull2 ImageButton previousButton, @NonNull2 ImageButton nextButton, @NonNull2 ImageButton closeButton, @NonNull2 ImageView artworkView, @NonNull2 EqualizerView equalizerView, @NonNull2 LinearLayout controlsContainer, @NonNull2 ThemeSpinKit loadingSpinner, @NonNull2 ThemeColorTextView titleText, @NonNull2 ThemeColorTextView artistText) {
        this.rootView = rootView;
        this.rewindButton = rewindButton;
        this.playButton = playButton;
        this.shuffleButton = shuffleButton;
        this.repeatButton = repeatButton;
        this.stopButton = stopButton;
        this.previousButton = previousButton;
        this.nextButton = nextButton;
        this.closeButton = closeButton;
        this.artworkView = artworkView;
        this.equalizerView = equalizerView;
        this.controlsContainer = controlsContainer;
        this.loadingSpinner = loadingSpinner;
        this.titleText = titleText;
        this.artistText = artistText;
    }

    @NonNull2
    public static PlayerControlsBinding2 inflate(@NonNull2 LayoutInflater inflater, @Nullable2 ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here; the parent, when given, only shapes the root's layout
        // params. With attachToParent true the root is added by hand below, so a null parent fails
        // at addView.
        View inflate = inflater.inflate(ResourceIds.Layout.playerControls, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull2
    public static PlayerControlsBinding2 inflate(@NonNull2 LayoutInflater inflater) {
        // Standalone form: with no parent the root gets no parent-derived layout params and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull2
    public static PlayerControlsBinding2 bind(@NonNull2 View view) {
        // id always holds the last id tried, so the exception at the end names the view whose
        // lookup failed. Example: if rewind and play resolve but shuffleButton does not, id is the
        // shuffle id, the remaining eleven lookups are skipped, and the message names
        // shuffleButton's resource.
        int id = ResourceIds.Id.rewindButton;
        // Each lookup searches the root's descendants. A view with the right id but another class
        // makes its cast throw ClassCastException before the null check is reached.
        ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(view, id);
        if (imageButton != null) {
            id = ResourceIds.Id.playButton;
            ImageButton imageButton2 = (ImageButton) ViewBindings.findChildViewById(view, id);
            if (imageButton2 != null) {
                id = ResourceIds.Id.shuffleButton;
                Button button = (Button) ViewBindings.findChildViewById(view, id);
                if (button != null) {
                    id = ResourceIds.Id.repeatButton;
                    Button button2 = (Button) ViewBindings.findChildViewById(view, id);
                    if (button2 != null) {
                        id = ResourceIds.Id.stopButton;
                        Button button3 = (Button) ViewBindings.findChildViewById(view, id);
                        if (button3 != null) {
                            id = ResourceIds.Id.previousButton;
                            ImageButton imageButton3 = (ImageButton) ViewBindings.findChildViewById(view, id);
                            if (imageButton3 != null) {
                                id = ResourceIds.Id.nextButton;
                                ImageButton imageButton4 = (ImageButton) ViewBindings.findChildViewById(view, id);
                                if (imageButton4 != null) {
                                    id = ResourceIds.Id.closeButton;
                                    ImageButton imageButton5 = (ImageButton) ViewBindings.findChildViewById(view, id);
                                    if (imageButton5 != null) {
                                        id = ResourceIds.Id.artworkView;
                                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
                                        if (imageView != null) {
                                            id = ResourceIds.Id.equalizerView;
                                            EqualizerView equalizerView = (EqualizerView) ViewBindings.findChildViewById(view, id);
                                            if (equalizerView != null) {
                                                // controlsContainer is a LinearLayout nested inside
                                                // the root, held apart from rootView.
                                                id = ResourceIds.Id.controlsContainer;
                                                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                if (linearLayout != null) {
                                                    id = ResourceIds.Id.loadingSpinner;
                                                    ThemeSpinKit themeSpinKit = (ThemeSpinKit) ViewBindings.findChildViewById(view, id);
                                                    if (themeSpinKit != null) {
                                                        id = ResourceIds.Id.titleText;
                                                        ThemeColorTextView themeColorTextView = (ThemeColorTextView) ViewBindings.findChildViewById(view, id);
                                                        if (themeColorTextView != null) {
                                                            id = ResourceIds.Id.artistText;
                                                            ThemeColorTextView themeColorTextView2 = (ThemeColorTextView) ViewBindings.findChildViewById(view, id);
                                                            if (themeColorTextView2 != null) {
                                                                // Reached only when all fourteen lookups succeed;
                                                                // the root itself must be a LinearLayout or this
                                                                // cast throws.
                                                                return new PlayerControlsBinding2((LinearLayout) view, imageButton, imageButton2, button, button2, button3, imageButton3, imageButton4, imageButton5, imageView, equalizerView, linearLayout, themeSpinKit, themeColorTextView, themeColorTextView2);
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
        }
        // Shared failure exit for every nested null check; getResourceName turns the numeric id
        // into its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    @NonNull2
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
