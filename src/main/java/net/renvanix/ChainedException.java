/*
 * Checked exception with a message and an optional underlying Exception. The Exception is kept in
 * its own field, not passed as the Throwable cause, so getCause stays null.
 */
package net.renvanix;

import androidx.annotation.Keep;

@Keep
public class ChainedException extends Exception {
    public static final long serialVersionUID = -8157193447924764523L;
    public final Exception source;

    public ChainedException(String message, Exception ex) {
        super(message);
        this.source = ex;
    }

    public ChainedException(String message) {
        super(message);
        this.source = null;
    }

    public Exception getSourceException() {
        return this.source;
    }
}
