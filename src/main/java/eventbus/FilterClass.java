/*
 * Declares the annotation that names a SubscriberFilter class; it is readable at runtime and
 * applies only to annotation types.
 */
package eventbus;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.ANNOTATION_TYPE)
public @interface FilterClass {
    public Class<? extends SubscriberFilter> value();
}
