/*
 * Holds a timestamp as a count of 100-nanosecond ticks, offset by EPOCH_OFFSET_TICKS from the Unix
 * epoch. It converts that count to and from Unix milliseconds, other TimeUnits and Date. Equality
 * and hashing depend only on the tick value.
 */
package wire;

import java.util.Date;
import java.util.concurrent.TimeUnit;

public class FileTime {
    public static final long EPOCH_OFFSET_TICKS = 116444736000000000L;
    public static final int NANOS_PER_TICK = 100;
    public static final int TICKS_PER_MILLI = 10000;

    public final long value;

    public FileTime(long value) {
        this.value = value;
    }

    public static FileTime fromMillis(long millis) {
        return fromTime(millis, TimeUnit.MILLISECONDS);
    }

    public static FileTime fromTime(long value, TimeUnit unit) {
        long nanos = TimeUnit.NANOSECONDS.convert(value, unit);
        // Nanoseconds become ticks by integer division, so anything finer than a tick is dropped.
        // For example, fromMillis(1) gives 10,000 ticks plus the offset.
        return new FileTime(nanos / NANOS_PER_TICK + EPOCH_OFFSET_TICKS);
    }

    public static FileTime now() {
        return fromMillis(System.currentTimeMillis());
    }

    public static FileTime fromDate(Date d) {
        long time = d.getTime();
        // Gives the same result as fromMillis(d.getTime()), computed directly.
        return new FileTime(time * TICKS_PER_MILLI + EPOCH_OFFSET_TICKS);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || getClass() != other.getClass()) {
            return false;
        }
        FileTime fileTime = (FileTime) other;

        return value == fileTime.value;
    }

    @Override
    public int hashCode() {
        return (int) (value ^ (value >>> 32));
    }

    public long toUnixMillis() {
        return toUnits(TimeUnit.MILLISECONDS);
    }

    public long toUnits(TimeUnit unit) {
        // Removes the offset, scales ticks to nanoseconds, then converts. TimeUnit.convert
        // truncates, so 9,999 ticks past the epoch reads as 0 ms.
        return unit.convert((value - EPOCH_OFFSET_TICKS) * NANOS_PER_TICK, TimeUnit.NANOSECONDS);
    }

    @Override
    public String toString() {
        return toDate().toString();
    }

    public Date toDate() {
        return new Date(toUnixMillis());
    }

    public long getValue() {
        return value;
    }
}
