package app.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks an element that is for the platform's own use and not part of its public API.
 */
@Documented
@Retention(RetentionPolicy.CLASS)
public @interface Internal {
}
