package invocation;

/**
 * Calls a subscriber's handler method with a message.
 */
public interface SubscriberMethodInvocation<L> {
    void invoke(L listener, Object message) throws Throwable;
}
