/*
 * A command error for FireTV service failures. The two-argument constructor keeps the cause in the
 * inherited payload field.
 */
package lib.player.casting;

import com.connectsdk.service.command.ServiceCommandError;

public class FireTVServiceError extends ServiceCommandError {

    public FireTVServiceError(String detailedMessage) {
        super(detailedMessage);
    }

    public FireTVServiceError(String detailedMessage, Throwable throwable) {
        super(detailedMessage);
        this.payload = throwable;
    }
}
