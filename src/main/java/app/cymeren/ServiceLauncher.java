package app.cymeren;

import android.content.Intent;

import app.whisper.BaseService;
import app.whisper.ConnectionParams;

import app.connect.WhisperLog;

/**
 * Launches the app named by category as an activity or a service, chosen by which of type and
 * version is set.
 */
public class ServiceLauncher extends BaseService {

    public ServiceLauncher(ConnectionParams info) {
        super(info);
    }

    @Override
    public void reset() {
        // With neither type nor version set, the package's default launch intent is used. That
        // intent is null if the package has no launcher entry.
        if (type == null && version == null) {
            WhisperLog.logInfo("ServiceDescription", "Launching " + category + " with default launch intent");
            Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(category);
            context.startActivity(launchIntent);
        } else if (type != null) {
            WhisperLog.logInfo("ServiceDescription", "Launching " + category + " with custom action launch " + type);
            Intent wifiIntent = new Intent();
            // The new-task flag is needed because the context here may not be an activity.
            wifiIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            wifiIntent.setClassName(category, type);
            context.startActivity(wifiIntent);
        } else {
            WhisperLog.logInfo("ServiceDescription", "Launching " + category + " with custom service launch " + version);
            Intent wifiIntent = new Intent();
            wifiIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            wifiIntent.setClassName(category, version);
            context.startService(wifiIntent);
        }
    }
}
