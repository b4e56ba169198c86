package error;

import dispatch.SubscriptionContext;

/**
 * An error raised while a message was delivered: the cause, a message, the subscription it
 * happened in and the message that was being published.
 */
public class ErrorEvent {
    public final Throwable cause;
    public final String message;
    public final SubscriptionContext subscription;
    public Object publishedMessage;

    public ErrorEvent(Throwable cause, String message, SubscriptionContext subscription) {
        this.cause = cause;
        this.message = message;
        this.subscription = subscription;
    }

    public ErrorEvent setPublishedMessage(Object publishedMessage) {
        this.publishedMessage = publishedMessage;
        return this;
    }
}
