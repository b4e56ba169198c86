// Stand-in for the fork's com.connectsdk.service.AirPlayService (not served here): a plain
// stand-in (see StandInService) holding the pairing token the app's AirPlay pairing stores.
package com.connectsdk.service;

import com.connectsdk.service.config.ServiceDescription;

public class AirPlayService extends StandInService {
    public static final String ID = "AirPlay";

    public static class PairingInfo {
        public String token;
    }

    private final PairingInfo pairingInfo = new PairingInfo();

    public AirPlayService() { this(new ServiceDescription()); }
    public AirPlayService(ServiceDescription d) { super(d, ID); }

    public PairingInfo getPairingInfo() { return pairingInfo; }
}
