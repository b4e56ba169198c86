package listener;

import com.connectsdk.service.command.ServiceCommandError;

/**
 * Listener for receiving error notifications when something has gone wrong with the currently
 * processing command.
 *
 */
public interface ErrorListener {

    /**
     * Called when the command failes for any reason.
     *
     * @param error Error describing the failure.
     */
    public void onError(ServiceCommandError error);

}
