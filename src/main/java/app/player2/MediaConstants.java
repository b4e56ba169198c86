/*
 * Gathers shared numeric, UUID and time constants for the player code, plus microsecond and
 * millisecond conversions that keep an unset sentinel intact. The buffer sizes feed the per-track
 * byte target in BufferLoadControl; most other constants are plain values with no behavior of
 * their own.
 */
package app.player2;

import com.google.android.exoplayer2.util.Util;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.UUID;

public final class MediaConstants {
  public final static String UTF8_NAME = "UTF-8";
  public final static long NANOS_PER_SECOND = 1000000000L;
  public final static long MICROS_PER_SECOND = 1000000L;
  /**
   * Chosen once at class load from the running SDK level, taking one value below API 23 and
   * another from 23 on.
   */
  public final static int SDK_DEPENDENT_MASK = Util.SDK_INT < 23 ? 1020 : 6396;
  /**
   * 64 KiB allocator segment size used by the default BufferLoadControl constructors.
   */
  public final static int BUFFER_SEGMENT_SIZE = 65536;
  public final static int DEFAULT_BUFFER = 16777216;
  public final static int VIDEO_BUFFER = 13107200;
  /**
   * Evaluated in double and truncated to int; 1,048,576 × 3.375 is exactly 3,538,944, so nothing
   * is lost.
   */
  public final static int AUDIO_BUFFER = (int) (1024 * 1024 * 3.375);
  public final static int TEXT_BUFFER = 1024 * 128;
  public final static int METADATA_BUFFER = 1024 * 128;
  public final static int INT_FOUR = 4;
  public final static int INT_TWO = 2;
  public final static int INT_ZERO = 0;
  public final static int INT_ONE = 1;
  /**
   * Equals Long.MIN_VALUE + 1, so it differs from MIN_TIME_US and can mark an unset time without
   * clashing with it.
   */
  public final static long UNSET_TIME_US = -9223372036854775807L;
  public final static long MIN_TIME_US = Long.MIN_VALUE;
  public final static int UNSET_INDEX = -1;
  public final static int UNSET_POSITION = -1;
  public final static int UNSET_LENGTH = -1;
  public final static int MODE_ZERO = 0;
  public final static int MODE_ONE = 1;
  public final static int MODE_TWO = 2;
  public final static int DEFAULT_ID = 0;
  public final static int TYPE_THREE = 3;
  public final static int TYPE_TWO = 2;
  public final static int FLAG_BIT_31 = -2147483648;
  public final static int FLAG_BIT_30 = 1073741824;
  public final static int LEVEL_FIVE = 5;
  public final static int LEVEL_SIX = 6;
  public final static int LEVEL_SEVEN = 7;
  public final static int LEVEL_EIGHT = 8;
  public final static int FLAG_BIT_0 = 1;
  public final static int FLAG_BIT_1 = 2;
  public final static int FLAG_BIT_2 = 4;
  public final static int STATE_RESERVED = 10000;
  public final static int TYPE_RESERVED = 10000;
  public final static int STAGE_ZERO = 0;
  public final static int STAGE_ONE = 1;
  public final static int STAGE_TWO = 2;
  public final static int STAGE_THREE = 3;
  public final static int STAGE_FOUR = 4;
  public final static int STAGE_FIVE = 5;
  public final static int ERROR_MINUS_ONE = -1;
  public final static int ERROR_MINUS_TWO = -2;
  public final static int ERROR_MINUS_THREE = -3;
  public final static int ERROR_MINUS_FOUR = -4;
  public final static int ERROR_MINUS_FIVE = -5;
  public final static int LAYER_ONE = 1;
  public final static int LAYER_TWO = 2;
  public final static int LAYER_THREE = 3;
  public final static int SLOT_ONE = 1;
  public final static int SLOT_TWO = 2;
  public final static int SLOT_THREE = 3;
  public final static int SLOT_FOUR = 4;

  public static final UUID NIL_UUID = new UUID(0L, 0L);
  public static final UUID UUID_ONE = new UUID(-1301668207276963122L, -6645017420763422227L);
  public static final UUID UUID_TWO = new UUID(-7348484286925749626L, -6083546864340672619L);
  public static final int FLAG_LOW_LATENCY = -2147483648;
  public static final int FLAG_ENABLE_CEA708_CAPTIONS = 1073741824;
  public static final int COMMAND_PREPARED = 0;
  public static final int SET_CAPTON_TYPE = 1;
  public static final int PREPARE_DURATION_MS = INT_ZERO;
  public static final int DEMUX_DURATION_MS = INT_ONE;
  public static final int PAGE_READ_DURATION_MS = INT_TWO;
  public static final int KEYFRAME_COUNT = 10000;
  public static final int START_CASTING = -1;
  public static final int CASTING_STARTED = INT_ZERO;
  public static final int CASTING_LOADING = INT_ONE;
  public static final int CASTING_ERROR = INT_TWO;
  public static final int CASTING_INIT = 3;
  public static final int CASTING_NONE = INT_FOUR;
  public static final int CASTING_UNKNOWN = 10000;


  public static long usToMs(long timeUs) {
    // Integer division truncates toward zero: 1,500,999 µs gives 1,500 ms and -1,500 µs gives -1
    // ms; the sentinel passes through unchanged.
    return timeUs != UNSET_TIME_US ? timeUs / 1000L : UNSET_TIME_US;
  }

  public static long msToUs(long timeMs) {
    // Multiplies by 1000 with no overflow check; 1,500 ms gives 1,500,000 µs, and the sentinel
    // passes through unchanged.
    return timeMs != UNSET_TIME_US ? 1000L * timeMs : UNSET_TIME_US;
  }

  public @interface ValueType {
  }

  public @interface FlagType {
  }

  public @interface ModeType {
  }

  @Retention(RetentionPolicy.SOURCE)
  public @interface SourceOnlyAnnotation {
  }
  public static final int INT_THREE = 3;
}
