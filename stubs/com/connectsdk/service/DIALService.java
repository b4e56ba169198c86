// Stand-in for Connect SDK's DIAL (Discovery and Launch) service, com.connectsdk.service.DIALService (not served here): a plain
// stand-in (see StandInService).
package com.connectsdk.service;

import com.connectsdk.service.config.ServiceDescription;

public class DIALService extends StandInService {
    public static final String ID = "DIAL";
    public static final String FILTER = "urn:dial-multiscreen-org:service:dial:1";

    public DIALService() { this(new ServiceDescription()); }
    public DIALService(ServiceDescription d) { super(d, ID); }
}
