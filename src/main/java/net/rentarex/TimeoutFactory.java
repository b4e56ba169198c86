/*
 * Creates a new InterruptedByTimeoutException on each call; RequestHandler.await throws these for
 * timed-out waits.
 */
package net.rentarex;

import java.nio.channels.InterruptedByTimeoutException;

public final class TimeoutFactory {

    public static InterruptedByTimeoutException newTimeoutException() {
        return new InterruptedByTimeoutException();
    }

}
