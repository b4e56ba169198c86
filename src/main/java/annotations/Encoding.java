package annotations;

import java.lang.annotation.ElementType;
import kotlin.annotation.AnnotationTarget;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks an annotation class with an {@link EncodingKind}; {@code RUNTIME} unless stated otherwise.
 *
 * @see EncodingKind
 */
@Target(ElementType.ANNOTATION_TYPE)
@Retention(RetentionPolicy.RUNTIME)
@AllowedTargets(allowedTargets = AnnotationTarget.ANNOTATION_CLASS)
public @interface Encoding {
    /**  Specify the encoding kind. */
    public EncodingKind value() default EncodingKind.RUNTIME;
}
