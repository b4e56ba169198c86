package eventbus;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Controls the way the EventBus holds on to subscribers. By default, the eventbus uses a
 * {@link ReferenceStrength#Weak WEAK} reference to the subscriber, but this can be changed
 * by adding this annotation to the subscriber class.
 */
@Inherited
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE, ElementType.ANNOTATION_TYPE})
public @interface SubscriberRef {
    /**
     * Specifies the reference strength for the subscriber when added to the eventbus.
     * <p>
     * Setting this to {@link ReferenceStrength#Strong} instructs the eventbus to hold on to the
     * subscriber until the subscriber is removed. If set to {@link ReferenceStrength#Weak}, the
     * eventbus will only keep a weak reference to the subscriber, allowing the subscriber to be
     * collected when no other code is referencing it.
     */
    public ReferenceStrength references() default ReferenceStrength.Weak;
}
