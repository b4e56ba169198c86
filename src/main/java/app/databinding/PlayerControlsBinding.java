/*
 * Gives typed access to every control, text, indicator and video surface of the player controls
 * layout. inflate builds the tree from R.layout.player_controls and passes its root to bind. bind
 * resolves each required child by id in one fixed sequence, nesting each next lookup inside the
 * null check of the one before, and the first absent child ends it with a NullPointerException
 * naming that id. Only when all are found does bind call the constructor, which also probes for an
 * optional casting view itself. All fields are final, so one instance stays tied to one inflated
 * tree.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

import com.github.rubensousa.previewseekbar.PreviewSeekBar;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.exoplayer2.ui.StyledPlayerView;

import me.zhanghai.android.materialplaypausedrawable.MaterialPlayPauseButton;

import org.videolan.libvlc.util.VLCVideoLayout;

public final class PlayerControlsBinding implements ViewBinding {
    /**
     * The inflated layout's top view; bind casts the view it receives to FrameLayout, so the
     * layout root must be of that type.
     */
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final ImageButton previousButton;
    @NonNull
    public final ImageButton shuffleButton;
    @NonNull
    public final ImageButton repeatButton;
    /**
     * Grouping views such as this one are bound the same flat way as the buttons; the binding
     * records no parent-child links between its fields.
     */
    @NonNull
    public final FrameLayout controlsLayout;
    @NonNull
    public final ImageButton rewindButton;
    @NonNull
    public final ImageButton forwardButton;
    @NonNull
    public final ImageButton stopButton;
    @NonNull
    public final ImageButton skipPreviousButton;
    @NonNull
    public final ImageButton skipNextButton;
    /**
     * Typed as the library's MaterialPlayPauseButton rather than ImageButton, so bind's cast needs
     * the layout to declare that class, or a subclass, under play_pause_button.
     */
    @NonNull
    public final MaterialPlayPauseButton playPauseButton;
    @NonNull
    public final ImageButton subtitleButton;
    @NonNull
    public final ImageButton audioButton;
    @NonNull
    public final ImageButton fullscreenButton;
    @NonNull
    public final ImageButton settingsButton;
    @NonNull
    public final ImageView thumbnailView;
    @NonNull
    public final ImageView coverView;
    @NonNull
    public final FrameLayout progressLayout;
    @NonNull
    public final ScrollView scrollView;
    /**
     * bufferingLayout, errorLayout, loadingLayout and emptyLayout are each required by bind, so a
     * layout lacking any one of them fails to bind even when the rest are present.
     */
    @NonNull
    public final FrameLayout bufferingLayout;
    @NonNull
    public final FrameLayout errorLayout;
    @NonNull
    public final FrameLayout loadingLayout;
    @NonNull
    public final FrameLayout emptyLayout;
    /**
     * A PreviewSeekBar, kept apart from the plain ProgressBar field below; bind requires both.
     */
    @NonNull
    public final PreviewSeekBar seekBar;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final SpinKitView spinner;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView durationText;
    @NonNull
    public final TextView positionText;
    @NonNull
    public final TextView infoText;
    /**
     * Two video surfaces are held at once, an ExoPlayer StyledPlayerView and a libVLC
     * VLCVideoLayout; bind requires both, so neither may be left out of the layout.
     */
    @NonNull
    public final StyledPlayerView playerView;
    @NonNull
    public final FrameLayout overlayLayout;
    @NonNull
    public final FrameLayout hintLayout;
    @NonNull
    public final VLCVideoLayout videoLayout;

    /**
     * The only nullable field: it is not a constructor argument and bind never checks it, so the
     * constructor looks it up and leaves it null when the layout has no casting_view.
     */
    @Nullable
    public final android.view.View castingView;
    public PlayerControlsBinding(
            @NonNull FrameLayout rootView,
            @NonNull ImageButton previousButton,
            @NonNull ImageButton shuffleButton,
            @NonNull ImageButton repeatButton,
            @NonNull FrameLayout controlsLayout,
            @NonNull ImageButton rewindButton,
            @NonNull ImageButton forwardButton,
            @NonNull ImageButton stopButton,
            @NonNull ImageButton skipPreviousButton,
            @NonNull ImageButton skipNextButton,
            @NonNull MaterialPlayPauseButton playPauseButton,
            @NonNull ImageButton subtitleButton,
            @NonNull ImageButton audioButton,
            @NonNull ImageButton fullscreenButton,
            @NonNull ImageButton settingsButton,
            @NonNull android.widget.ImageView thumbnailView,
            @NonNull android.widget.ImageView coverView,
            @NonNull FrameLayout progressLayout,
            @NonNull ScrollView scrollView,
            @NonNull FrameLayout bufferingLayout,
            @NonNull FrameLayout errorLayout,
            @NonNull FrameLayout loadingLayout,
            @NonNull FrameLayout emptyLayout,
            @NonNull PreviewSeekBar seekBar,
            @NonNull ProgressBar progressBar,
            @NonNull SpinKitView spinner,
            @NonNull TextView titleText,
            @NonNull TextView subtitleText,
            @NonNull TextView durationText,
            @NonNull TextView positionText,
            @NonNull TextView infoText,
            @NonNull StyledPlayerView playerView,
            @NonNull FrameLayout overlayLayout,
            @NonNull FrameLayout hintLayout,
            @NonNull VLCVideoLayout videoLayout
    ) {
        this.rootView = rootView;
        this.previousButton = previousButton;
        this.shuffleButton = shuffleButton;
        this.repeatButton = repeatButton;
        this.controlsLayout = controlsLayout;
        this.rewindButton = rewindButton;
        this.forwardButton = forwardButton;
        this.stopButton = stopButton;
        this.skipPreviousButton = skipPreviousButton;
        this.skipNextButton = skipNextButton;
        this.playPauseButton = playPauseButton;
        this.subtitleButton = subtitleButton;
        this.audioButton = audioButton;
        this.fullscreenButton = fullscreenButton;
        this.settingsButton = settingsButton;
        this.thumbnailView = thumbnailView;
        this.coverView = coverView;
        this.progressLayout = progressLayout;
        this.scrollView = scrollView;
        this.bufferingLayout = bufferingLayout;
        this.errorLayout = errorLayout;
        this.loadingLayout = loadingLayout;
        this.emptyLayout = emptyLayout;
        this.seekBar = seekBar;
        this.progressBar = progressBar;
        this.spinner = spinner;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.durationText = durationText;
        this.positionText = positionText;
        this.infoText = infoText;
        this.playerView = playerView;
        this.overlayLayout = overlayLayout;
        this.hintLayout = hintLayout;
        this.videoLayout = videoLayout;
        // View.findViewById checks rootView itself and its descendants and returns null when
        // nothing matches, which is what makes this field optional; it depends only on rootView,
        // so its position among the assignments does not matter.
        this.castingView = rootView.findViewById(R.id.casting_view);
    }
    @Override
    @NonNull
    public FrameLayout getRoot() {
        // Returns the same FrameLayout the constructor received, as ViewBinding requires.
        return rootView;
    }
    @NonNull
    public static PlayerControlsBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attachment, so the returned root has no
        // parent until the caller adds it.
        return inflate(inflater, null, false);
    }
    @NonNull
    public static PlayerControlsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches here; parent only supplies layout params. Attaching happens
        // next, before bind, so with attachToParent true the binding is built on a view that is
        // already in place.
        final var root = inflater.inflate(R.layout.player_controls, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, because addView is called
            // on it.
            parent.addView(root);
        }
        return bind(root);
    }
    @NonNull
    public static PlayerControlsBinding bind(@NonNull View view) {
        // Holds the id of the lookup in progress; each step overwrites it before searching, so
        // when the chain stops it names the child that was missing.
        int id;
        // Lookups run in a fixed order and stop at the first miss; e.g. with previous_button and
        // shuffle_button present but repeat_button absent, no later id is searched and the message
        // names repeat_button even if other children are missing too.
        id = R.id.previous_button;
        final var previousButton = (ImageButton) ViewBindings.findChildViewById(view, id);
        if (previousButton != null) {
            id = R.id.shuffle_button;
            final var shuffleButton = (ImageButton) ViewBindings.findChildViewById(view, id);
            if (shuffleButton != null) {
                id = R.id.repeat_button;
                final var repeatButton = (ImageButton) ViewBindings.findChildViewById(view, id);
                if (repeatButton != null) {
                    id = R.id.controls_layout;
                    // Each result is cast to the field type before its null check, so a child
                    // found under the right id but of the wrong class throws ClassCastException at
                    // the cast instead of the NullPointerException at the end.
                    final var controlsLayout = (FrameLayout) ViewBindings.findChildViewById(view, id);
                    if (controlsLayout != null) {
                        id = R.id.rewind_button;
                        final var rewindButton = (ImageButton) ViewBindings.findChildViewById(view, id);
                        if (rewindButton != null) {
                            id = R.id.forward_button;
                            final var forwardButton = (ImageButton) ViewBindings.findChildViewById(view, id);
                            if (forwardButton != null) {
                                id = R.id.stop_button;
                                final var stopButton = (ImageButton) ViewBindings.findChildViewById(view, id);
                                if (stopButton != null) {
                                    id = R.id.skip_previous_button;
                                    final var skipPreviousButton = (ImageButton) ViewBindings.findChildViewById(view, id);
                                    if (skipPreviousButton != null) {
                                        id = R.id.skip_next_button;
                                        final var skipNextButton = (ImageButton) ViewBindings.findChildViewById(view, id);
                                        if (skipNextButton != null) {
                                            id = R.id.play_pause_button;
                                            // The same cast rule holds for library view types:
                                            // play_pause_button must inflate as a
                                            // MaterialPlayPauseButton.
                                            final var playPauseButton = (MaterialPlayPauseButton) ViewBindings.findChildViewById(view, id);
                                            if (playPauseButton != null) {
                                                id = R.id.subtitle_button;
                                                final var subtitleButton = (ImageButton) ViewBindings.findChildViewById(view, id);
                                                if (subtitleButton != null) {
                                                    id = R.id.audio_button;
                                                    final var audioButton = (ImageButton) ViewBindings.findChildViewById(view, id);
                                                    if (audioButton != null) {
                                                        id = R.id.fullscreen_button;
                                                        final var fullscreenButton = (ImageButton) ViewBindings.findChildViewById(view, id);
                                                        if (fullscreenButton != null) {
                                                            id = R.id.settings_button;
                                                            final var settingsButton = (ImageButton) ViewBindings.findChildViewById(view, id);
                                                            if (settingsButton != null) {
                                                                id = R.id.thumbnail_view;
                                                                // thumbnail_view and cover_view are both cast to
                                                                // ImageView, so an ImageButton, which extends
                                                                // ImageView, would also pass here.
                                                                final var thumbnailView = (ImageView) ViewBindings.findChildViewById(view, id);
                                                                if (thumbnailView != null) {
                                                                    id = R.id.cover_view;
                                                                    final var coverView = (ImageView) ViewBindings.findChildViewById(view, id);
                                                                    if (coverView != null) {
                                                                        id = R.id.progress_layout;
                                                                        final var progressLayout = (FrameLayout) ViewBindings.findChildViewById(view, id);
                                                                        if (progressLayout != null) {
                                                                            id = R.id.scroll_view;
                                                                            // findChildViewById searches below the given view,
                                                                            // so the root itself can never satisfy this or any
                                                                            // other id in the chain.
                                                                            final var scrollView = (ScrollView) ViewBindings.findChildViewById(view, id);
                                                                            if (scrollView != null) {
                                                                                id = R.id.buffering_layout;
                                                                                final var bufferingLayout = (FrameLayout) ViewBindings.findChildViewById(view, id);
                                                                                if (bufferingLayout != null) {
                                                                                    id = R.id.error_layout;
                                                                                    final var errorLayout = (FrameLayout) ViewBindings.findChildViewById(view, id);
                                                                                    if (errorLayout != null) {
                                                                                        id = R.id.loading_layout;
                                                                                        final var loadingLayout = (FrameLayout) ViewBindings.findChildViewById(view, id);
                                                                                        if (loadingLayout != null) {
                                                                                            id = R.id.empty_layout;
                                                                                            final var emptyLayout = (FrameLayout) ViewBindings.findChildViewById(view, id);
                                                                                            if (emptyLayout != null) {
                                                                                                id = R.id.seek_bar;
                                                                                                // PreviewSeekBar and SpinKitView come from
                                                                                                // third-party libraries; inflation must be able to
                                                                                                // create them, and the cast here checks the declared
                                                                                                // class.
                                                                                                final var seekBar = (PreviewSeekBar) ViewBindings.findChildViewById(view, id);
                                                                                                if (seekBar != null) {
                                                                                                    id = R.id.progress_bar;
                                                                                                    final var progressBar = (ProgressBar) ViewBindings.findChildViewById(view, id);
                                                                                                    if (progressBar != null) {
                                                                                                        id = R.id.spinner;
                                                                                                        final var spinner = (SpinKitView) ViewBindings.findChildViewById(view, id);
                                                                                                        if (spinner != null) {
                                                                                                            id = R.id.title_text;
                                                                                                            final var titleText = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                            if (titleText != null) {
                                                                                                                id = R.id.subtitle_text;
                                                                                                                final var subtitleText = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                if (subtitleText != null) {
                                                                                                                    id = R.id.duration_text;
                                                                                                                    final var durationText = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                    if (durationText != null) {
                                                                                                                        id = R.id.position_text;
                                                                                                                        final var positionText = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                        if (positionText != null) {
                                                                                                                            id = R.id.info_text;
                                                                                                                            final var infoText = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                            if (infoText != null) {
                                                                                                                                id = R.id.player_view;
                                                                                                                                // playerView and videoLayout are looked up one after
                                                                                                                                // the other near the end; a layout missing
                                                                                                                                // player_view never reaches the video_layout check.
                                                                                                                                final var playerView = (StyledPlayerView) ViewBindings.findChildViewById(view, id);
                                                                                                                                if (playerView != null) {
                                                                                                                                    id = R.id.overlay_layout;
                                                                                                                                    final var overlayLayout = (FrameLayout) ViewBindings.findChildViewById(view, id);
                                                                                                                                    if (overlayLayout != null) {
                                                                                                                                        id = R.id.hint_layout;
                                                                                                                                        final var hintLayout = (FrameLayout) ViewBindings.findChildViewById(view, id);
                                                                                                                                        if (hintLayout != null) {
                                                                                                                                            id = R.id.video_layout;
                                                                                                                                            // The last lookup; only when it succeeds is every
                                                                                                                                            // local non-null, and this is the one path to the
                                                                                                                                            // constructor.
                                                                                                                                            final var videoLayout = (VLCVideoLayout) ViewBindings.findChildViewById(view, id);
                                                                                                                                            if (videoLayout != null) {
                                                                                                                                                // The root is cast only after every child lookup has
                                                                                                                                                // passed, so a root of the wrong type surfaces here
                                                                                                                                                // as ClassCastException.
                                                                                                                                                return new PlayerControlsBinding(
                                                                                                                                                        (FrameLayout) view,
                                                                                                                                                        previousButton,
                                                                                                                                                        shuffleButton,
                                                                                                                                                        repeatButton,
                                                                                                                                                        controlsLayout,
                                                                                                                                                        rewindButton,
                                                                                                                                                        forwardButton,
                                                                                                                                                        stopButton,
                                                                                                                                                        skipPreviousButton,
                                                                                                                                                        skipNextButton,
                                                                                                                                                        playPauseButton,
                                                                                                                                                        subtitleButton,
                                                                                                                                                        audioButton,
                                                                                                                                                        fullscreenButton,
                                                                                                                                                        settingsButton,
                                                                                                                                                        thumbnailView,
                                                                                                                                                        coverView,
                                                                                                                                                        progressLayout,
                                                                                                                                                        scrollView,
                                                                                                                                                        bufferingLayout,
                                                                                                                                                        errorLayout,
                                                                                                                                                        loadingLayout,
                                                                                                                                                        emptyLayout,
                                                                                                                                                        seekBar,
                                                                                                                                                        progressBar,
                                                                                                                                                        spinner,
                                                                                                                                                        titleText,
                                                                                                                                                        subtitleText,
                                                                                                                                                        durationText,
                                                                                                                                                        positionText,
                                                                                                                                                        infoText,
                                                                                                                                                        playerView,
                                                                                                                                                        overlayLayout,
                                                                                                                                                        hintLayout,
                                                                                                                                                        videoLayout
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
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached from any failed lookup by falling out of the nested ifs; getResourceName turns
        // the numeric id into its package:type/name text and throws Resources.NotFoundException
        // for an id the view's resources do not know.
        final var resourceName = view.getResources().getResourceName(id);
        // The failure is raised at bind time, so no caller ever receives an instance with a null
        // required field.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
