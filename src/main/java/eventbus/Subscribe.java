package eventbus;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import invocation.DirectInvocation;
import invocation.SubscriberMethodInvocation;

/**
 * Annotation used to mark methods that receive published messages.
 */
@Inherited
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD, ElementType.ANNOTATION_TYPE})
public @interface Subscribe {
    /**
     * Enables or disables the subscriber.
     */
    public boolean enabled() default true;

    /**
     * Whether messages whose type is a subtype of the handled message types are rejected.
     */
    public boolean rejectSubtypes() default false;

    /** Whether messages are delivered synchronously or asynchronously */
    public DeliveryMode delivery() default DeliveryMode.Synchronously;
    // Condition text attached to the handler. This annotation only stores it, and nothing here
    // evaluates it.
    public String condition() default "";
    /**
     * Priority of the handler method.
     */
    public int priority() default 0;

    /**
     * Filters applied to messages before they are delivered to the handler method.
     */
    FilterClass [] filters() default {};

    /**
     * Specifies which invocation implementation to use for the associated handler
     * method. The default is {@link DirectInvocation}.
     */
    @SuppressWarnings("rawtypes")
    Class<? extends SubscriberMethodInvocation> invocation() default DirectInvocation.class;
}
