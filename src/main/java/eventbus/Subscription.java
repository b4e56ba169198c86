package eventbus;

import dispatch.SubscriptionContext;

/**
 * A handler method of a subscriber class.
 */
public class Subscription {
    public final SubscriptionContext context;

    public Subscription(SubscriptionContext context) {
        this.context = context;
    }

    public boolean handlesMessage(Class<?> messageType) {
        return context.getHandler().handlesMessage(messageType);
    }
}
