package eventbus;

import dispatch.SubscriptionContext;

/** Contains commonly used message filters */
@SuppressWarnings("rawtypes")
public class MatchFilters {
    /** Filters message by exact type only, rejecting subclasses */
    public static final class ExactTypeFilter implements SubscriberFilter {
        /**
         * Accepts only when the message's runtime class equals one of the handled types, so
         * subclass instances are rejected. A null message throws.
         */
        @Override public boolean matches(Object message, SubscriptionContext context) {
            for (Class type : context.getHandler().getHandledMessages()) {
                if (type.equals(message.getClass())) return true;
            }
            return false;
        }
    }

    /** Filters message to allow only subclasses of the given type to be delivered */
    public static final class SubtypeFilter implements SubscriberFilter {
        @Override public boolean matches(Object message, SubscriptionContext context) {
            for (Class type : context.getHandler().getHandledMessages()) {
                // Excludes the handled type itself: a handler for Event accepts a subclass of
                // Event but not an Event.
                if (type.isAssignableFrom(message.getClass()) && !type.equals(message.getClass())) {
                    return true;
                }
            }
            return false;
        }
    }
}
