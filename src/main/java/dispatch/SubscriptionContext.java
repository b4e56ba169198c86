package dispatch;

import java.util.Collection;

import error.ErrorEvent;
import error.ErrorHandler;

/**
 * What a filter sees of a subscription: the handler it delivers to, and where its errors go.
 */
public class SubscriptionContext {
    public final MessageHandler handler;
    public final Collection<ErrorHandler> errorHandlers;

    public SubscriptionContext(MessageHandler handler, Collection<ErrorHandler> errorHandlers) {
        this.handler = handler;
        this.errorHandlers = errorHandlers;
    }

    public MessageHandler getHandler() {
        return handler;
    }

    /** Hands the error to every registered error handler. */
    public void handleError(ErrorEvent error) {
        for (ErrorHandler errorHandler : errorHandlers) {
            errorHandler.handleError(error);
        }
    }
}
