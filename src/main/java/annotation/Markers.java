package annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Markers naming the role a class plays in the platform.
 */
public final class Markers {
    private Markers() {
    }

    /** A platform-specific implementation of a platform interface. */
    @Documented
    @Retention(RetentionPolicy.CLASS)
    @Target(ElementType.TYPE)
    public @interface PlatformImplementation {
    }
}
