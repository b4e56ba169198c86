// Stands in for com.amazon.android.service.hdmi.AmazonHdmiServiceManager, a Fire TV system
// service (HDMI-CEC) that only exists on the device. Ordinary Android devices have none, so
// getSystemService never returns one; the call is there for the code to compile and run.
package com.amazon.android.service.hdmi;

public class AmazonHdmiServiceManager {
    /** Asks the TV on the HDMI line to turn on; there is no TV here. */
    public void turnTvOn() {
    }
}
