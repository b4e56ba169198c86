// Stand-in for Connect SDK's web-app launcher service found over zeroconf (the fork's obfuscated h0_2; name assumed), com.connectsdk.service.MultiScreenService (not served here): a plain
// stand-in (see StandInService).
package com.connectsdk.service;

import com.connectsdk.service.config.ServiceDescription;

public class MultiScreenService extends StandInService {
    public static final String ID = "MultiScreen";

    public MultiScreenService() { this(new ServiceDescription()); }
    public MultiScreenService(ServiceDescription d) { super(d, ID); }
}
