/*
 * Answers identity queries by delegating to the PlatformManager singleton once the platform is
 * confirmed started.
 */
package app.whisper;

import sdk.IdentityApi;
import app.service.NotStartedException;

/**
 * Identity provider implementation
 */
public class IdentityProvider implements IdentityApi {
	public final WhisperPlayImpl platform;

	public IdentityProvider(final WhisperPlayImpl platform) {
		this.platform = platform;
	}

	@Override
	public String getHostName() throws NotStartedException {
		// ensureStarted throws NotStartedException before the singleton is consulted.
		platform.ensureStarted();
		return PlatformManager.getInstance().getHostName();
	}

	@Override
    public String getVersion() throws NotStartedException {
		platform.ensureStarted();
		return  PlatformManager.getInstance().getVersion();
	}
}
