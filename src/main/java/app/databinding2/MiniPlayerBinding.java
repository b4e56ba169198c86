/*
 * Holds the mini player layout's root LinearLayout and sixteen required descendants: nine
 * ImageViews, a MaterialPlayPauseButton, a LinearLayout progress container, a SeekBar and four
 * TextViews. Both inflate overloads create the layout and hand its root to bind, and bind can also
 * be called on an existing tree. bind performs the lookups as a chain, each guarded by a null
 * check. It either returns a fully populated instance or throws naming the first id it could not
 * find. Several of the ids it reads are the same ResourceIds constants that PlayerSheetBinding
 * reads, so renaming one affects both bindings.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.player.ResourceIds;

import me.zhanghai.android.materialplaypausedrawable.MaterialPlayPauseButton;

/**
 * 迷你播放器视图绑定类
 */
public final class MiniPlayerBinding implements ViewBinding {
    
    /** 根视图 */
    @NonNull
    public final LinearLayout rootView;
    
    /**
     * Filled by bind from the view with id prevButton, the first lookup. The id each field reads
     * is fixed in bind, not by the field's name.
     */
    @NonNull
    public final ImageView coverImage;
    
    /**
     * Filled from the view with id nextButton, the second lookup.
     */
    @NonNull
    public final ImageView artImage;
    
    /**
     * Filled from the view with id shareButton.
     */
    @NonNull
    public final ImageView iconImage;
    
    /** 播放暂停按钮 */
    @NonNull
    public final MaterialPlayPauseButton playPauseButton;
    
    /**
     * Filled from the view with id loopModeButton, which is looked up right after the play/pause
     * control.
     */
    @NonNull
    public final ImageView prevImage;
    
    /**
     * Filled from the view with id nextImage.
     */
    @NonNull
    public final ImageView nextImage;
    
    /**
     * Filled from the view with id shuffleImage.
     */
    @NonNull
    public final ImageView shuffleImage;
    
    /**
     * Filled from the view with id sleepButton.
     */
    @NonNull
    public final ImageView repeatImage;
    
    /**
     * Filled from the view with id artistImage.
     */
    @NonNull
    public final ImageView favoriteImage;
    
    /**
     * Filled from the view with id backgroundImage, the last ImageView lookup.
     */
    @NonNull
    public final ImageView moreImage;
    
    /**
     * Must be a LinearLayout. bind looks it up separately from seekBar, starting from the root, so
     * bind succeeds whether or not the bar sits inside this container.
     */
    @NonNull
    public final LinearLayout progressContainer;
    
    /** 进度条 */
    @NonNull
    public final SeekBar seekBar;
    
    /**
     * Filled from the view with id titleText.
     */
    @NonNull
    public final TextView currentTimeText;
    
    /**
     * Filled from the view with id artistText.
     */
    @NonNull
    public final TextView totalTimeText;
    
    /**
     * Filled from the view with id albumText.
     */
    @NonNull
    public final TextView titleText;
    
    /**
     * Filled from the view with id durationText, the final lookup before construction.
     */
    @NonNull
    public final TextView artistText;

    public MiniPlayerBinding(
        @NonNull LinearLayout rootView,
        @NonNull ImageView coverImage,
        @NonNull ImageView artImage,
        @NonNull ImageView iconImage,
        @NonNull MaterialPlayPauseButton playPauseButton,
        @NonNull ImageView prevImage,
        @NonNull ImageView nextImage,
        @NonNull ImageView shuffleImage,
        @NonNull ImageView repeatImage,
        @NonNull ImageView favoriteImage,
        @NonNull ImageView moreImage,
        @NonNull LinearLayout progressContainer,
        @NonNull SeekBar seekBar,
        @NonNull TextView currentTimeText,
        @NonNull TextView totalTimeText,
        @NonNull TextView titleText,
        @NonNull TextView artistText) {
        this.rootView = rootView;
        this.coverImage = coverImage;
        this.artImage = artImage;
        this.iconImage = iconImage;
        this.playPauseButton = playPauseButton;
        this.prevImage = prevImage;
        this.nextImage = nextImage;
        this.shuffleImage = shuffleImage;
        this.repeatImage = repeatImage;
        this.favoriteImage = favoriteImage;
        this.moreImage = moreImage;
        this.progressContainer = progressContainer;
        this.seekBar = seekBar;
        this.currentTimeText = currentTimeText;
        this.totalTimeText = totalTimeText;
        this.titleText = titleText;
        this.artistText = artistText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Narrows the return type of ViewBinding.getRoot to LinearLayout, so callers get the
        // concrete root without a cast.
        return rootView;
    }

    /**
     * 膨胀迷你播放器布局并创建绑定实例
     */
    @NonNull
    public static MiniPlayerBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so layout parameters from the XML root are dropped and no attach
        // is attempted.
        return inflate(inflater, null, false);
    }

    /**
     * 膨胀迷你播放器布局并创建绑定实例
     */
    @NonNull
    public static MiniPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that inflate returns the inflated root instead of the
        // parent. The parent is still used to build layout parameters, and attaching happens on
        // the next lines.
        View root = inflater.inflate(ResourceIds.Layout.miniPlayer, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent fails here.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * 从现有视图树中绑定迷你播放器布局
     */
    @NonNull
    public static MiniPlayerBinding bind(@NonNull View rootView) {
        // id is reassigned before every lookup, so it always names the most recent attempt. For
        // example, if the views for prevButton and nextButton exist but the one for shareButton
        // does not, id equals shareButton at the throw, and the message names that id.
        int id = ResourceIds.Id.prevButton;
        ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
        if (coverImage != null) {
            id = ResourceIds.Id.nextButton;
            ImageView artImage = ViewBindings.findChildViewById(rootView, id);
            if (artImage != null) {
                id = ResourceIds.Id.shareButton;
                ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
                if (iconImage != null) {
                    id = ResourceIds.Id.playPauseButton;
                    // The generic lookup result is cast on assignment. A view with this id that is
                    // not a MaterialPlayPauseButton therefore throws ClassCastException here
                    // instead of producing the missing-view message.
                    MaterialPlayPauseButton playPauseButton = ViewBindings.findChildViewById(rootView, id);
                    if (playPauseButton != null) {
                        id = ResourceIds.Id.loopModeButton;
                        ImageView prevImage = ViewBindings.findChildViewById(rootView, id);
                        if (prevImage != null) {
                            id = ResourceIds.Id.nextImage;
                            ImageView nextImage = ViewBindings.findChildViewById(rootView, id);
                            if (nextImage != null) {
                                id = ResourceIds.Id.shuffleImage;
                                ImageView shuffleImage = ViewBindings.findChildViewById(rootView, id);
                                if (shuffleImage != null) {
                                    id = ResourceIds.Id.sleepButton;
                                    ImageView repeatImage = ViewBindings.findChildViewById(rootView, id);
                                    if (repeatImage != null) {
                                        id = ResourceIds.Id.artistImage;
                                        ImageView favoriteImage = ViewBindings.findChildViewById(rootView, id);
                                        if (favoriteImage != null) {
                                            id = ResourceIds.Id.backgroundImage;
                                            ImageView moreImage = ViewBindings.findChildViewById(rootView, id);
                                            if (moreImage != null) {
                                                id = ResourceIds.Id.progressContainer;
                                                // A view with this id that exists but is not a
                                                // LinearLayout fails the cast rather than counting
                                                // as missing.
                                                LinearLayout progressContainer = ViewBindings.findChildViewById(rootView, id);
                                                if (progressContainer != null) {
                                                    id = ResourceIds.Id.seekBar;
                                                    SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
                                                    if (seekBar != null) {
                                                        id = ResourceIds.Id.titleText;
                                                        TextView currentTimeText = ViewBindings.findChildViewById(rootView, id);
                                                        if (currentTimeText != null) {
                                                            id = ResourceIds.Id.artistText;
                                                            TextView totalTimeText = ViewBindings.findChildViewById(rootView, id);
                                                            if (totalTimeText != null) {
                                                                id = ResourceIds.Id.albumText;
                                                                TextView titleText = ViewBindings.findChildViewById(rootView, id);
                                                                if (titleText != null) {
                                                                    id = ResourceIds.Id.durationText;
                                                                    TextView artistText = ViewBindings.findChildViewById(rootView, id);
                                                                    if (artistText != null) {
                                                                        // Casting the root requires it to be a LinearLayout;
                                                                        // all sixteen children being found does not protect
                                                                        // against a different root type.
                                                                        return new MiniPlayerBinding(
                                                                            (LinearLayout) rootView,
                                                                            coverImage,
                                                                            artImage,
                                                                            iconImage,
                                                                            playPauseButton,
                                                                            prevImage,
                                                                            nextImage,
                                                                            shuffleImage,
                                                                            repeatImage,
                                                                            favoriteImage,
                                                                            moreImage,
                                                                            progressContainer,
                                                                            seekBar,
                                                                            currentTimeText,
                                                                            totalTimeText,
                                                                            titleText,
                                                                            artistText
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
        // 缺少必需视图时，以其资源名报错
        String missingId = rootView.getResources().getResourceName(id);
        // Reached only when some lookup returned null. The message is the fixed prefix followed by
        // the package:type/entry name for that id.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
