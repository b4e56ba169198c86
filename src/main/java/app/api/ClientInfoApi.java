package app.api;

/**
 * What a hosted service learns about the client of the current call: its device, account hint,
 * application and channel.
 */
public interface ClientInfoApi {
    String getChannel();

    String getAppId();

    String getAccountHint();

    String getUuid();
}
