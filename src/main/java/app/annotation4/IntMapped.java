package app.annotation4;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import support.NonNull2;

/**
 * Source-only retention, so the mapping exists only for tools reading the source and is gone from
 * compiled classes.
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.SOURCE)
public @interface IntMapped {

    @NonNull2
    String value();

    @NonNull2
    IntMap[] intMapping() default {};

    /**
     * An empty target means this annotation can only appear as a value inside IntMapped.
     */
    @Target({})
    @Retention(RetentionPolicy.SOURCE)
    @interface IntMap {

        @NonNull2
        String name();

        int value();

        // Zero is the default mask.
        int mask() default 0;
    }
}
