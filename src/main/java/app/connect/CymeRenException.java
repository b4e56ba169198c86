/*
 * Checked exception with an optional message and no other fields or behaviour.
 */
package app.connect;

public class CymeRenException extends Exception {

    public CymeRenException() {
        super();
    }

    public CymeRenException(String reason) {
        super(reason);
    }
}
