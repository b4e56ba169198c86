package annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import kotlin.annotation.AnnotationTarget;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Lists the kinds of elements the annotated annotation class may be applied to.
 *
 * @see AnnotationTarget
 * @see Target
 */
@AllowedTargets(allowedTargets = AnnotationTarget.ANNOTATION_CLASS)
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.ANNOTATION_TYPE)
@Documented
@Stable
public @interface AllowedTargets {
    /**
     * Annotation targets (e.g. ANNOTATION_CLASS).
     */
    public AnnotationTarget[] allowedTargets();
}
