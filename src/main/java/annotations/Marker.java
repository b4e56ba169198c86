package annotations;

import java.lang.annotation.ElementType;
import kotlin.annotation.AnnotationTarget;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marker meta-annotation for annotation classes; it has no members.
 */
@Target(ElementType.ANNOTATION_TYPE)
@Retention(RetentionPolicy.RUNTIME)
@AllowedTargets(allowedTargets = AnnotationTarget.ANNOTATION_CLASS)
public @interface Marker {
}
