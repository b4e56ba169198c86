package service;

import android.content.Context;

import app.whisper.PlatformFeature;

/**
 * The platform as a feature: the Android context it runs on.
 */
public interface PlatformService extends PlatformFeature {
    Context getContext();
}
