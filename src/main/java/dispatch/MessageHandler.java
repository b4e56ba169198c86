package dispatch;

/**
 * What a subscriber method declares: the message types it handles, whether subtypes
 * of them are accepted, and the EL condition a message must meet (empty for none).
 */
public class MessageHandler {
    public final Class[] handledMessages;
    public final boolean acceptsSubtypes;
    public final String condition;

    public MessageHandler(Class[] handledMessages, boolean acceptsSubtypes, String condition) {
        this.handledMessages = handledMessages;
        this.acceptsSubtypes = acceptsSubtypes;
        this.condition = condition;
    }

    public Class[] getHandledMessages() {
        return handledMessages;
    }

    public String getCondition() {
        return condition;
    }

    /** True when a message of the given type is delivered to this handler. */
    public boolean handlesMessage(Class<?> messageType) {
        for (Class handled : handledMessages) {
            if (handled.equals(messageType) || (acceptsSubtypes && handled.isAssignableFrom(messageType))) {
                return true;
            }
        }
        return false;
    }
}
