/*
 * Annotation for annotation classes that mark an API as experimental, carrying a level of WARNING
 * or ERROR, with ERROR as the default. It is kept in class files but not at runtime, and is
 * deprecated in favor of RequiresOptIn.
 */
package app.experimental;

import kotlin.Deprecated;
import kotlin.ReplaceWith;

import kotlin.annotation.AnnotationRetention;
import kotlin.annotation.AnnotationTarget;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Deprecated(message = "This annotation has been replaced by `@RequiresOptIn`", replaceWith = @ReplaceWith(expression = "RequiresOptIn", imports = "androidx.annotation.RequiresOptIn"))
@kotlin.annotation.Target(allowedTargets = AnnotationTarget.ANNOTATION_CLASS)
@kotlin.annotation.Retention(AnnotationRetention.BINARY)
@Retention(RetentionPolicy.CLASS)
@Target({ElementType.ANNOTATION_TYPE})
public @interface Experimental
{
    Level level() default Level.ERROR;

    enum Level
    {
        WARNING, ERROR
    }
}
