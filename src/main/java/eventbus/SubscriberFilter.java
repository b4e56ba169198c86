package eventbus;

import dispatch.SubscriptionContext;

/**
 * Decides whether a message is delivered to a subscriber. Implementations are referenced from
 * {@link Subscribe#filters()} through {@link FilterClass}.
 */
public interface SubscriberFilter<M> {

    /** Returns true if the given message is allowed to be sent to the subscriber. */
    public boolean matches(M message, SubscriptionContext context);
}
