/*
 * Implements ExoPlayer's LoadControl so loading continues while buffered media is below a minimum
 * duration, or between the minimum and the maximum until the allocator holds a byte target. Track
 * selection sums a per-track-type byte size into that target and hands it to the DefaultAllocator.
 * Each shouldContinueLoading call classifies the buffered duration, toggles PriorityTaskManager
 * registration when the loading decision changes, and posts the duration to a listener through a
 * Handler. Playback start depends only on buffered duration versus the ordinary or after-rebuffer
 * threshold. onPrepared, onStopped and onReleased clear loading state, and the latter two also
 * reset the allocator.
 */
package app.player2;

import android.os.Handler;

import com.google.android.exoplayer2.LoadControl;
import com.google.android.exoplayer2.Renderer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.MediaPeriodId;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.ExoTrackSelection;
import com.google.android.exoplayer2.upstream.Allocator;
import com.google.android.exoplayer2.upstream.DefaultAllocator;
import com.google.android.exoplayer2.util.PriorityTaskManager;

public final class BufferLoadControl implements LoadControl {

  public interface BufferListener {
    void onBufferUpdate(long duration);
  }

  public static final int PRIORITY_NONE = 0;

  public static final int PRIORITY_MEDIUM = 1;

  public static final int PRIORITY_HIGH = 2;

  public static final int PRIORITY_DEFAULT = PRIORITY_NONE;

  /**
   * These static defaults are read when a constructor runs, so changing them affects only
   * instances built afterwards; videoBufferMultiplier is also read at every track selection.
   */
  public static int minBufferMs = 15 * 1000;

  public static int maxBufferMs = 30 * 1000;

  public static int bufferForPlaybackMs = 2500;

  public static int bufferForPlaybackAfterRebufferMs = 5000;

  /**
   * Scales both duration thresholds and the byte target; with the defaults, the minimum and
   * maximum become 60 s and 120 s of buffer.
   */
  public static int videoBufferMultiplier = 4;

  public final DefaultAllocator allocator;
  public final long minBufferUs;
  public final long maxBufferUs;
  public final long bufferForPlaybackUs;
  public final long bufferForPlaybackAfterRebufferUs;
  public final PriorityTaskManager priorityTaskManager;

  /**
   * Sum of per-track byte sizes for the current selection; it is zero after reset, so between the
   * minimum and the maximum no loading happens until tracks are selected again.
   */
  public int targetBufferBytes;
  public boolean isLoading;
  public BufferListener listener;
  public Handler handler;

  // Target buffer size in bytes for a renderer's track type
  public static int bufferSizeForTrackType(final int trackType) {
    // Maps ExoPlayer track-type codes (0 default, 1 audio, 2 video, 3 text, 5 metadata) to byte
    // sizes; any other code, including 4, throws IllegalStateException and aborts track selection.
    switch (trackType) {
      case 0:
        return MediaConstants.DEFAULT_BUFFER;
      case 1:
        return MediaConstants.AUDIO_BUFFER;
      case 2:
        return MediaConstants.VIDEO_BUFFER;
      case 3:
        return MediaConstants.TEXT_BUFFER;
      case 5:
        return MediaConstants.METADATA_BUFFER;
      default:
        throw new IllegalStateException();
    }
  }

  public BufferLoadControl() {
    // Uses an allocator with trim-on-reset enabled, 64 KiB segments, and the static defaults
    // current at this moment.
    this(new DefaultAllocator(true, MediaConstants.BUFFER_SEGMENT_SIZE));
  }

  public BufferLoadControl(BufferListener listener) {
    this(new DefaultAllocator(true, MediaConstants.BUFFER_SEGMENT_SIZE));
    this.listener = listener;
  }

  /**
   * Buffer updates are posted only when both listener and handler are set; the single-listener
   * constructor posts nothing until setHandler is called.
   */
  public BufferLoadControl(BufferListener listener, Handler handler) {
    this(new DefaultAllocator(true, MediaConstants.BUFFER_SEGMENT_SIZE));
    this.listener = listener;
    this.handler = handler;
  }

  public BufferLoadControl(final DefaultAllocator allocator) {
    this(allocator, minBufferMs, maxBufferMs, bufferForPlaybackMs, bufferForPlaybackAfterRebufferMs);
  }

  public BufferLoadControl(
      final DefaultAllocator allocator,
      final int minBufferMs,
      final int maxBufferMs,
      final long bufferForPlaybackMs,
      final long bufferForPlaybackAfterRebufferMs) {
    this(allocator,
        minBufferMs,
        maxBufferMs,
        bufferForPlaybackMs,
        bufferForPlaybackAfterRebufferMs,
        null);
  }

  public static BufferListener getListener(BufferLoadControl bufferLoadControl) {
    return bufferLoadControl.listener;
  }

  /**
   * Constructs a new instance.
   *
   * @param allocator                      The {@link DefaultAllocator} used by the loader.
   * @param minBufferMs                    The minimum duration of media that the player will attempt to ensure
   *                                       is buffered at all times.
   * @param maxBufferMs                    The maximum duration of media that the player will attempt to buffer.
   * @param bufferForPlaybackMs            The duration of media that must be buffered for playback to start
   *                                       or resume following a user action such as a seek.
   * @param bufferForPlaybackAfterRebufferMs The default duration of media that must be buffered for playback
   *                                       to resume after a rebuffer.
   * @param priorityTaskManager            If not null, registers itself as a task with priority
   *                                       {@link #PRIORITY_DEFAULT} during loading periods, and unregisters itself during
   *                                       draining periods.
   */
  public BufferLoadControl(
      final DefaultAllocator allocator,
      final int minBufferMs,
      final int maxBufferMs,
      final long bufferForPlaybackMs,
      final long bufferForPlaybackAfterRebufferMs,
      final PriorityTaskManager priorityTaskManager) {
    this.allocator = allocator;
    // Only the minimum and maximum thresholds are multiplied; the playback-start thresholds are
    // plain ms-to-µs conversions, e.g. 2500 ms becomes 2,500,000 µs.
    minBufferUs = minBufferMs * videoBufferMultiplier * 1000L;
    maxBufferUs = videoBufferMultiplier * maxBufferMs * 1000L;
    this.bufferForPlaybackUs = bufferForPlaybackMs * 1000L;
    this.bufferForPlaybackAfterRebufferUs = bufferForPlaybackAfterRebufferMs * 1000L;
    this.priorityTaskManager = priorityTaskManager;
  }

  @Override
  public void onPrepared() {
    // Keeps allocator memory across prepare but clears the byte target and the loading flag.
    reset(false);
  }

  @Override
  public void onTracksSelected(
      final Renderer[] renderers,
      final TrackGroupArray trackGroups,
      final ExoTrackSelection[] trackSelections) {
    // Recomputed from scratch on each selection; a renderer whose selection entry is null
    // contributes nothing.
    targetBufferBytes = 0;
    for (int i = 0; i < renderers.length; i++) {
      if (trackSelections[i] != null) {
        targetBufferBytes += bufferSizeForTrackType(renderers[i].getTrackType());

        // Videoの場合、追加のバッファの大きさを指定可能
        if (renderers[i].getTrackType() == 2) {
          // Multiplies the running total, not only the video size, so order matters: audio then
          // video with multiplier 4 gives (3,538,944 + 13,107,200) × 4 = 66,584,576 bytes, while
          // video then audio gives 52,428,800 + 3,538,944 = 55,967,744.
          targetBufferBytes *= videoBufferMultiplier;
        }
      }
    }

    allocator.setTargetBufferSize(targetBufferBytes);
  }

  @Override
  public void onStopped() {
    reset(true);
  }

  @Override
  public void onReleased() {
    reset(true);
  }

  @Override
  public Allocator getAllocator() {
    return allocator;
  }

  @Override
  public long getBackBufferDurationUs() {
    // No back buffer is kept, so media already played is not retained for seeking back.
    return 0;
  }

  @Override
  public boolean retainBackBufferFromKeyframe() {
    return false;
  }

  @Override
  public boolean shouldContinueLoading(
      final long playbackPositionUs,
      final long bufferedDurationUs,
      final float playbackSpeed) {

    // Example with the defaults: 90 s buffered is state 1, so loading continues only while fewer
    // than targetBufferBytes are allocated; 130 s is state 0 and loading stops.
    final int bufferState = getBufferState(bufferedDurationUs);

    final boolean allocatorReachedTarget =
        allocator.getTotalBytesAllocated() >= targetBufferBytes;
    final boolean wasLoading = isLoading;

    // 2: below the minimum buffer, 1: between the minimum and the maximum buffer
    isLoading = bufferState == 2 || bufferState == 1 && !allocatorReachedTarget;

    // Registers or unregisters only on a transition, keeping add and remove calls paired with the
    // removal in reset.
    if (priorityTaskManager != null && isLoading != wasLoading) {
      if (isLoading) {
        priorityTaskManager.add(PRIORITY_DEFAULT);
      } else {
        priorityTaskManager.remove(PRIORITY_DEFAULT);
      }
    }

    if (listener != null && handler != null) {
      // Posted on every call with the buffered duration in microseconds; the listener is read
      // again when the task runs on the handler's thread.
      handler.post(
          new Runnable() {
            @Override
            public void run() {
              getListener(BufferLoadControl.this).onBufferUpdate(bufferedDurationUs);
            }
          });
    }
    return isLoading;
  }

  @Override
  public boolean shouldStartPlayback(
      final Timeline timeline,
      final MediaPeriodId mediaPeriodId,
      final long bufferedDurationUs,
      final float playbackSpeed,
      final boolean rebuffering,
      final long targetLiveOffsetUs) {
    // Delegates to LoadControl's default implementation.
    return LoadControl.super.shouldStartPlayback(
        timeline,
        mediaPeriodId,
        bufferedDurationUs,
        playbackSpeed,
        rebuffering,
        targetLiveOffsetUs);
  }

  @Override
  public boolean shouldStartPlayback(
      final long bufferedDurationUs,
      final float playbackSpeed,
      final boolean rebuffering,
      final long targetLiveOffsetUs) {
    // Uses the after-rebuffer threshold when rebuffering; with the defaults, 4,000,000 µs buffered
    // starts playback after a seek (needs 2,500,000) but not after a rebuffer (needs 5,000,000).
    // Playback speed and live offset are ignored.
    final long minBufferDurationUs = rebuffering ? bufferForPlaybackAfterRebufferUs : bufferForPlaybackUs;
    return minBufferDurationUs <= 0 || bufferedDurationUs >= minBufferDurationUs;
  }

  @Override
  public void onTracksSelected(
      final Timeline timeline,
      final MediaPeriodId mediaPeriodId,
      final Renderer[] renderers,
      final TrackGroupArray trackGroups,
      final ExoTrackSelection[] trackSelections) {
    LoadControl.super.onTracksSelected(
        timeline,
        mediaPeriodId,
        renderers,
        trackGroups,
        trackSelections);
  }

  public void setHandler(Handler handler) {
    this.handler = handler;
  }

  public final void reset(final boolean resetAllocator) {
    targetBufferBytes = 0;
    // Removes the priority task only if it was added, matching the transitions in
    // shouldContinueLoading.
    if (priorityTaskManager != null && isLoading) {
      priorityTaskManager.remove(PRIORITY_DEFAULT);
    }
    isLoading = false;
    if (resetAllocator) {
      allocator.reset();
    }
  }

  public final int getBufferState(final long bufferedDurationUs) {
    // Returns 0 above the maximum, 2 below the minimum and 1 otherwise, so a value exactly equal
    // to either bound counts as 1.
    return bufferedDurationUs > maxBufferUs ? 0 : bufferedDurationUs < minBufferUs ? 2 : 1;
  }
}
