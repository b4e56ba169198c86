/*
 * Marker annotation with no members, allowed on classes, methods and constructors. Its Java and
 * Kotlin meta-annotations keep it in compiled class files but not for reflection at runtime.
 */
package app.annotation2;

import kotlin.annotation.AnnotationRetention;
import kotlin.annotation.AnnotationTarget;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Documented
@kotlin.annotation.Target(
        allowedTargets = {
                AnnotationTarget.CONSTRUCTOR,
                AnnotationTarget.CLASS,
                AnnotationTarget.FUNCTION,
        })
@kotlin.annotation.Retention(AnnotationRetention.BINARY)
@Target({ElementType.TYPE, ElementType.METHOD, ElementType.CONSTRUCTOR})
public @interface ExperimentalApi {
}
