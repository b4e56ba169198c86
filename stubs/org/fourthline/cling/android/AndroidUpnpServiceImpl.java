// Stand-in for Cling (org.fourthline.cling, not served): only the members the app calls.
// The bound service: a registry of found devices and a control point that searches by SSDP.
package org.fourthline.cling.android;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import org.fourthline.cling.controlpoint.ControlPoint;
import org.fourthline.cling.registry.Registry;

public class AndroidUpnpServiceImpl extends Service {
    protected final Registry registry = new Registry();
    protected final ControlPoint controlPoint = new ControlPoint(registry);
    protected final Binder binder = new LocalBinder();

    protected class LocalBinder extends Binder implements AndroidUpnpService {
        public Registry getRegistry() { return registry; }

        public ControlPoint getControlPoint() { return controlPoint; }
    }

    @Override
    public IBinder onBind(Intent intent) { return binder; }

    @Override
    public void onDestroy() {
        registry.shutdown();
        super.onDestroy();
    }
}
