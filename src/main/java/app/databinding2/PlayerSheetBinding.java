/*
 * Binds the player sheet layout, whose root is a ScrollView, to thirty-eight required descendants.
 * These are sixteen plain ImageButtons, nine theme-aware ThemeImageButtons, a
 * MaterialPlayPauseButton, two FrameLayouts, three ImageViews, a SeekBar, a ThemeSpinKit
 * indicator, four TextViews and a ThemeColorTextView. Both inflate overloads build the layout and
 * pass its root to bind, which can also wrap a tree inflated elsewhere. bind resolves the ids one
 * by one in the same order as the constructor parameters and checks each result before going
 * deeper. It builds the instance only once all thirty-eight are found; otherwise it throws naming
 * the first id that failed.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.player.ResourceIds;

import lib.theme.ThemeColorTextView;
import lib.theme.ThemeImageButton;
import lib.theme.ThemeSpinKit;

import me.zhanghai.android.materialplaypausedrawable.MaterialPlayPauseButton;

/**
 * 播放器面板视图绑定类
 */
public final class PlayerSheetBinding implements ViewBinding {
    
    /** 根视图 */
    @NonNull
    public final ScrollView rootView;
    
    /**
     * From the view with id prevButton, the first lookup in bind. If it is absent, the error names
     * prevButton and no later lookup runs.
     */
    @NonNull
    public final ImageButton prevButton;
    
    /**
     * From the view with id nextButton. The field is typed as a plain ImageButton, so any
     * ImageButton subclass in the layout passes the cast.
     */
    @NonNull
    public final ImageButton nextButton;
    
    /**
     * Typed ThemeImageButton, so the view with id favoriteButton must be that class or a subclass
     * of it. A plain ImageButton there fails with ClassCastException inside bind.
     */
    @NonNull
    public final ThemeImageButton favoriteButton;
    
    /**
     * From the view with id shareButton, the fourth lookup.
     */
    @NonNull
    public final ImageButton shareButton;
    
    /**
     * From the view with id imageButton, the fifth lookup.
     */
    @NonNull
    public final ImageButton imageButton;
    
    /**
     * From the view with id downloadButton. Like every field here it is non-null once bind
     * returns, because the chain exits before construction on any null lookup.
     */
    @NonNull
    public final ImageButton downloadButton;
    
    /**
     * From the view with id moreButton, the seventh lookup.
     */
    @NonNull
    public final ImageButton moreButton;
    
    /**
     * From the view with id queueButton, the last plain button checked before the play/pause
     * control.
     */
    @NonNull
    public final ImageButton queueButton;
    
    /** 播放暂停按钮 */
    @NonNull
    public final MaterialPlayPauseButton playPauseButton;
    
    /**
     * A ThemeImageButton from id loopModeButton, looked up immediately after the play/pause
     * control.
     */
    @NonNull
    public final ThemeImageButton loopModeButton;
    
    /**
     * From the view with id equalizerButton; a plain ImageButton.
     */
    @NonNull
    public final ImageButton equalizerButton;
    
    /**
     * A ThemeImageButton from id volumeButton, so a plain ImageButton with this id fails the cast.
     */
    @NonNull
    public final ThemeImageButton volumeButton;
    
    /**
     * From the view with id timerButton; a plain ImageButton.
     */
    @NonNull
    public final ImageButton timerButton;
    
    /**
     * From the view with id repeatButton; a plain ImageButton checked just before shuffle.
     */
    @NonNull
    public final ImageButton repeatButton;
    
    /**
     * A ThemeImageButton from id shuffleButton.
     */
    @NonNull
    public final ThemeImageButton shuffleButton;
    
    /**
     * A ThemeImageButton from id castButton.
     */
    @NonNull
    public final ThemeImageButton castButton;
    
    /**
     * From the view with id viewAlbumButton; a plain ImageButton.
     */
    @NonNull
    public final ImageButton viewAlbumButton;
    
    /**
     * A ThemeImageButton from id settingsButton.
     */
    @NonNull
    public final ThemeImageButton settingsButton;
    
    /**
     * A ThemeImageButton from id sleepButton. MiniPlayerBinding reads this same id constant but
     * stores the view as an ImageView.
     */
    @NonNull
    public final ThemeImageButton sleepButton;
    
    /**
     * From the view with id playbackButton; a plain ImageButton.
     */
    @NonNull
    public final ImageButton playbackButton;
    
    /**
     * A ThemeImageButton from id themeButton, the twenty-first lookup.
     */
    @NonNull
    public final ThemeImageButton themeButton;
    
    /**
     * From the view with id menuButton; a plain ImageButton.
     */
    @NonNull
    public final ImageButton menuButton;
    
    /**
     * From the view with id dpadButton; a plain ImageButton.
     */
    @NonNull
    public final ImageButton dpadButton;
    
    /**
     * From the view with id closeAppButton; a plain ImageButton.
     */
    @NonNull
    public final ImageButton closeAppButton;
    
    /**
     * From the view with id cancelButton; a plain ImageButton.
     */
    @NonNull
    public final ImageButton cancelButton;
    
    /**
     * A ThemeImageButton from id idlePauseButton, the last of the button lookups.
     */
    @NonNull
    public final ThemeImageButton idlePauseButton;
    
    /**
     * A FrameLayout from id topContainer. It is the first non-button lookup, and a view of another
     * layout class with this id fails the cast.
     */
    @NonNull
    public final FrameLayout topContainer;
    
    /**
     * An ImageView from id coverImage. Since ImageButton extends ImageView, an ImageButton with
     * this id would also pass.
     */
    @NonNull
    public final ImageView coverImage;
    
    /**
     * An ImageView from id artistImage. MiniPlayerBinding reads the same id constant.
     */
    @NonNull
    public final ImageView artistImage;
    
    /**
     * An ImageView from id backgroundImage.
     */
    @NonNull
    public final ImageView backgroundImage;
    
    /**
     * Typed FrameLayout despite the name, so the view with id lyricsButton must be a FrameLayout
     * or a subclass, not a Button.
     */
    @NonNull
    public final FrameLayout lyricsButton;
    
    /** 进度条 */
    @NonNull
    public final SeekBar progressBar;
    
    /** 主题进度指示器 */
    @NonNull
    public final ThemeSpinKit progressIndicator;
    
    /**
     * From the view with id titleText.
     */
    @NonNull
    public final TextView titleText;
    
    /**
     * From the view with id artistText.
     */
    @NonNull
    public final TextView artistText;
    
    /**
     * From the view with id albumText.
     */
    @NonNull
    public final TextView albumText;
    
    /**
     * From the view with id durationText, the last plain TextView lookup.
     */
    @NonNull
    public final TextView durationText;
    
    /**
     * A ThemeColorTextView from id lyricsText, the final lookup. Only after it is found does bind
     * construct the instance.
     */
    @NonNull
    public final ThemeColorTextView lyricsText;

    public PlayerSheetBinding(
        @NonNull ScrollView rootView,
        @NonNull ImageButton prevButton,
        @NonNull ImageButton nextButton,
        @NonNull ThemeImageButton favoriteButton,
        @NonNull ImageButton shareButton,
        @NonNull ImageButton imageButton,
        @NonNull ImageButton downloadButton,
        @NonNull ImageButton moreButton,
        @NonNull ImageButton queueButton,
        @NonNull MaterialPlayPauseButton playPauseButton,
        @NonNull ThemeImageButton loopModeButton,
        @NonNull ImageButton equalizerButton,
        @NonNull ThemeImageButton volumeButton,
        @NonNull ImageButton timerButton,
        @NonNull ImageButton repeatButton,
        @NonNull ThemeImageButton shuffleButton,
        @NonNull ThemeImageButton castButton,
        @NonNull ImageButton viewAlbumButton,
        @NonNull ThemeImageButton settingsButton,
        @NonNull ThemeImageButton sleepButton,
        @NonNull ImageButton playbackButton,
        @NonNull ThemeImageButton themeButton,
        @NonNull ImageButton menuButton,
        @NonNull ImageButton dpadButton,
        @NonNull ImageButton closeAppButton,
        @NonNull ImageButton cancelButton,
        @NonNull ThemeImageButton idlePauseButton,
        @NonNull FrameLayout topContainer,
        @NonNull ImageView coverImage,
        @NonNull ImageView artistImage,
        @NonNull ImageView backgroundImage,
        @NonNull FrameLayout lyricsButton,
        @NonNull SeekBar progressBar,
        @NonNull ThemeSpinKit progressIndicator,
        @NonNull TextView titleText,
        @NonNull TextView artistText,
        @NonNull TextView albumText,
        @NonNull TextView durationText,
        @NonNull ThemeColorTextView lyricsText) {
        // Each assignment only copies a reference; the binding holds no state beyond these final
        // fields.
        this.rootView = rootView;
        this.prevButton = prevButton;
        this.nextButton = nextButton;
        this.favoriteButton = favoriteButton;
        this.shareButton = shareButton;
        this.imageButton = imageButton;
        this.downloadButton = downloadButton;
        this.moreButton = moreButton;
        this.queueButton = queueButton;
        this.playPauseButton = playPauseButton;
        this.loopModeButton = loopModeButton;
        this.equalizerButton = equalizerButton;
        this.volumeButton = volumeButton;
        this.timerButton = timerButton;
        this.repeatButton = repeatButton;
        this.shuffleButton = shuffleButton;
        this.castButton = castButton;
        this.viewAlbumButton = viewAlbumButton;
        this.settingsButton = settingsButton;
        this.sleepButton = sleepButton;
        this.playbackButton = playbackButton;
        this.themeButton = themeButton;
        this.menuButton = menuButton;
        this.dpadButton = dpadButton;
        this.closeAppButton = closeAppButton;
        this.cancelButton = cancelButton;
        this.idlePauseButton = idlePauseButton;
        this.topContainer = topContainer;
        this.coverImage = coverImage;
        this.artistImage = artistImage;
        this.backgroundImage = backgroundImage;
        this.lyricsButton = lyricsButton;
        this.progressBar = progressBar;
        this.progressIndicator = progressIndicator;
        this.titleText = titleText;
        this.artistText = artistText;
        this.albumText = albumText;
        this.durationText = durationText;
        this.lyricsText = lyricsText;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        // Returns the ScrollView passed at construction. The covariant return type lets callers
        // use it as a ScrollView without casting.
        return rootView;
    }

    /**
     * 膨胀播放器面板布局并创建绑定实例
     */
    @NonNull
    public static PlayerSheetBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so layout parameters declared on the XML root are not applied and
        // no attach is attempted.
        return inflate(inflater, null, false);
    }

    /**
     * 膨胀播放器面板布局并创建绑定实例
     */
    @NonNull
    public static PlayerSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false because inflate would otherwise return the parent instead
        // of the sheet's own root. The parent is still used to generate layout parameters, and
        // attaching is done explicitly just below.
        View root = inflater.inflate(ResourceIds.Layout.playerSheet, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, or addView is called on null
            // and fails.
            parent.addView(root);
        }
        // bind runs on the inflated root whether or not it was attached. It searches from that
        // root, so attaching does not change which views it finds.
        return bind(root);
    }

    /**
     * 从现有视图树中绑定播放器面板布局
     */
    @NonNull
    public static PlayerSheetBinding bind(@NonNull View rootView) {
        // id is reassigned before every lookup, so at the throw it holds the id of the first view
        // that was not found. For example, if the first three lookups succeed but shareButton is
        // absent, id still equals shareButton, and the message names it rather than
        // favoriteButton.
        int id = ResourceIds.Id.prevButton;
        ImageButton prevButton = ViewBindings.findChildViewById(rootView, id);
        if (prevButton != null) {
            id = ResourceIds.Id.nextButton;
            ImageButton nextButton = ViewBindings.findChildViewById(rootView, id);
            if (nextButton != null) {
                id = ResourceIds.Id.favoriteButton;
                // The generic findChildViewById result is cast on assignment. If the view with
                // this id exists but is not a ThemeImageButton, ClassCastException is thrown here
                // and the missing-view message is never built.
                ThemeImageButton favoriteButton = ViewBindings.findChildViewById(rootView, id);
                if (favoriteButton != null) {
                    id = ResourceIds.Id.shareButton;
                    ImageButton shareButton = ViewBindings.findChildViewById(rootView, id);
                    if (shareButton != null) {
                        id = ResourceIds.Id.imageButton;
                        ImageButton imageButton = ViewBindings.findChildViewById(rootView, id);
                        if (imageButton != null) {
                            id = ResourceIds.Id.downloadButton;
                            ImageButton downloadButton = ViewBindings.findChildViewById(rootView, id);
                            if (downloadButton != null) {
                                id = ResourceIds.Id.moreButton;
                                ImageButton moreButton = ViewBindings.findChildViewById(rootView, id);
                                if (moreButton != null) {
                                    id = ResourceIds.Id.queueButton;
                                    ImageButton queueButton = ViewBindings.findChildViewById(rootView, id);
                                    if (queueButton != null) {
                                        id = ResourceIds.Id.playPauseButton;
                                        // Like the other typed lookups, this requires the view
                                        // with id playPauseButton to be a MaterialPlayPauseButton;
                                        // existing but mistyped views throw rather than counting
                                        // as missing.
                                        MaterialPlayPauseButton playPauseButton = ViewBindings.findChildViewById(rootView, id);
                                        if (playPauseButton != null) {
                                            id = ResourceIds.Id.loopModeButton;
                                            ThemeImageButton loopModeButton = ViewBindings.findChildViewById(rootView, id);
                                            if (loopModeButton != null) {
                                                id = ResourceIds.Id.equalizerButton;
                                                ImageButton equalizerButton = ViewBindings.findChildViewById(rootView, id);
                                                if (equalizerButton != null) {
                                                    id = ResourceIds.Id.volumeButton;
                                                    ThemeImageButton volumeButton = ViewBindings.findChildViewById(rootView, id);
                                                    if (volumeButton != null) {
                                                        id = ResourceIds.Id.timerButton;
                                                        ImageButton timerButton = ViewBindings.findChildViewById(rootView, id);
                                                        if (timerButton != null) {
                                                            id = ResourceIds.Id.repeatButton;
                                                            ImageButton repeatButton = ViewBindings.findChildViewById(rootView, id);
                                                            if (repeatButton != null) {
                                                                id = ResourceIds.Id.shuffleButton;
                                                                ThemeImageButton shuffleButton = ViewBindings.findChildViewById(rootView, id);
                                                                if (shuffleButton != null) {
                                                                    id = ResourceIds.Id.castButton;
                                                                    ThemeImageButton castButton = ViewBindings.findChildViewById(rootView, id);
                                                                    if (castButton != null) {
                                                                        id = ResourceIds.Id.viewAlbumButton;
                                                                        ImageButton viewAlbumButton = ViewBindings.findChildViewById(rootView, id);
                                                                        if (viewAlbumButton != null) {
                                                                            id = ResourceIds.Id.settingsButton;
                                                                            ThemeImageButton settingsButton = ViewBindings.findChildViewById(rootView, id);
                                                                            if (settingsButton != null) {
                                                                                id = ResourceIds.Id.sleepButton;
                                                                                ThemeImageButton sleepButton = ViewBindings.findChildViewById(rootView, id);
                                                                                if (sleepButton != null) {
                                                                                    id = ResourceIds.Id.playbackButton;
                                                                                    ImageButton playbackButton = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (playbackButton != null) {
                                                                                        id = ResourceIds.Id.themeButton;
                                                                                        ThemeImageButton themeButton = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (themeButton != null) {
                                                                                        // Each lookup from here on sits inside the previous
                                                                                        // if, exactly as above. A failure at any depth skips
                                                                                        // every remaining lookup and falls through to the
                                                                                        // throw.
                                                                                        id = ResourceIds.Id.menuButton;
                                                                                        ImageButton menuButton = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (menuButton != null) {
                                                                                        id = ResourceIds.Id.dpadButton;
                                                                                        ImageButton dpadButton = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (dpadButton != null) {
                                                                                        id = ResourceIds.Id.closeAppButton;
                                                                                        ImageButton closeAppButton = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (closeAppButton != null) {
                                                                                        id = ResourceIds.Id.cancelButton;
                                                                                        ImageButton cancelButton = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (cancelButton != null) {
                                                                                        id = ResourceIds.Id.idlePauseButton;
                                                                                        ThemeImageButton idlePauseButton = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (idlePauseButton != null) {
                                                                                        id = ResourceIds.Id.topContainer;
                                                                                        // The first non-button lookup; a view with this id
                                                                                        // must be a FrameLayout for the assignment to
                                                                                        // succeed.
                                                                                        FrameLayout topContainer = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (topContainer != null) {
                                                                                        id = ResourceIds.Id.coverImage;
                                                                                        ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (coverImage != null) {
                                                                                        id = ResourceIds.Id.artistImage;
                                                                                        ImageView artistImage = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (artistImage != null) {
                                                                                        id = ResourceIds.Id.backgroundImage;
                                                                                        ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (backgroundImage != null) {
                                                                                        id = ResourceIds.Id.lyricsButton;
                                                                                        // Read into a FrameLayout, so this lookup fails with
                                                                                        // ClassCastException if the layout declares a Button
                                                                                        // or ImageButton with this id.
                                                                                        FrameLayout lyricsButton = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (lyricsButton != null) {
                                                                                        id = ResourceIds.Id.progressBar;
                                                                                        SeekBar progressBar = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (progressBar != null) {
                                                                                        id = ResourceIds.Id.progressIndicator;
                                                                                        // The ThemeSpinKit type comes from the lib.theme
                                                                                        // package, and the view with id progressIndicator
                                                                                        // must be that class or a subclass.
                                                                                        ThemeSpinKit progressIndicator = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (progressIndicator != null) {
                                                                                        id = ResourceIds.Id.titleText;
                                                                                        TextView titleText = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (titleText != null) {
                                                                                        id = ResourceIds.Id.artistText;
                                                                                        TextView artistText = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (artistText != null) {
                                                                                        id = ResourceIds.Id.albumText;
                                                                                        TextView albumText = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (albumText != null) {
                                                                                        id = ResourceIds.Id.durationText;
                                                                                        TextView durationText = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (durationText != null) {
                                                                                        id = ResourceIds.Id.lyricsText;
                                                                                        // Last lookup. If it returns null, id equals
                                                                                        // lyricsText and the exception names it even though
                                                                                        // all thirty-seven earlier views exist.
                                                                                        ThemeColorTextView lyricsText = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (lyricsText != null) {
                                                                                        // Requires the root passed to bind to be a
                                                                                        // ScrollView; any other root throws
                                                                                        // ClassCastException after every child lookup has
                                                                                        // already succeeded.
                                                                                        return new PlayerSheetBinding(
                                                                                            (ScrollView) rootView,
                                                                                            prevButton,
                                                                                            nextButton,
                                                                                            favoriteButton,
                                                                                            shareButton,
                                                                                            imageButton,
                                                                                            downloadButton,
                                                                                            moreButton,
                                                                                            queueButton,
                                                                                            playPauseButton,
                                                                                            loopModeButton,
                                                                                            equalizerButton,
                                                                                            volumeButton,
                                                                                            timerButton,
                                                                                            repeatButton,
                                                                                            shuffleButton,
                                                                                            castButton,
                                                                                            viewAlbumButton,
                                                                                            settingsButton,
                                                                                            sleepButton,
                                                                                            playbackButton,
                                                                                            themeButton,
                                                                                            menuButton,
                                                                                            dpadButton,
                                                                                            closeAppButton,
                                                                                            cancelButton,
                                                                                            idlePauseButton,
                                                                                            topContainer,
                                                                                            coverImage,
                                                                                            artistImage,
                                                                                            backgroundImage,
                                                                                            lyricsButton,
                                                                                            progressBar,
                                                                                            progressIndicator,
                                                                                            titleText,
                                                                                            artistText,
                                                                                            albumText,
                                                                                            durationText,
                                                                                            lyricsText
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
                    }
                }
            }
        }
        // 缺少必需视图时，以其资源名报错
        String missingId = rootView.getResources().getResourceName(id);
        // Reached from any failed null check. The message is the fixed prefix plus the
        // package:type/entry name that getResourceName gives for the failed id.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
