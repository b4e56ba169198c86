// Stand-in for Connect SDK's LG Netcast TV service, com.connectsdk.service.NetcastTVService (not served here): a plain
// stand-in (see StandInService).
package com.connectsdk.service;

import com.connectsdk.service.config.ServiceDescription;

public class NetcastTVService extends StandInService {
    public static final String ID = "Netcast TV";

    public NetcastTVService() { this(new ServiceDescription()); }
    public NetcastTVService(ServiceDescription d) { super(d, ID); }
}
