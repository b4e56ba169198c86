/*
 * Mutable holder for the client identity values that the ClientInfoApi getters expose: uuid,
 * account hint, connection id, app id and channel id. toString prints every field, for logging.
 */
package app.whisper;

import app.api.ClientInfoApi;

/**
 * Client information for the actor.
 */
public class ClientInfo implements ClientInfoApi {
  public static final String APP_ID_KEY = "APPID";
  public String uuid;
  public String accountHint;
  public String wpConnectionId;
  /**
   * Starts as APP_ID_KEY, so getAppId returns that constant until setAppId receives a non-null
   * value.
   */
  public String appId = APP_ID_KEY;
  public String channelId;

  /**
   * Set the connection ID for remote whisperplay.
   * @param wpConnectionId The connection id
   */
  public void setWpConnectionId(final String wpConnectionId) {
    this.wpConnectionId = wpConnectionId;
  }

  /**
   * Set the uuid for remote whisperplay.
   * @param uuid - The uuid.
   */
  public void setUuid(String uuid) {
    this.uuid = uuid;
  }

  @Override
  public String getChannel() {
    return channelId;
  }

  @Override
  public String toString() {
    return "ClientInfoImpl{" +
        "uuid=" + uuid +
        " accountHint=" + accountHint +
        " wpConnectionId=" + wpConnectionId +
        " appId=" + appId +
        " channelId=" + channelId +
        '}';
  }

  public void setChannelId(final String channelId) {
    this.channelId = channelId;
  }

  @Override
  public String getAppId() {
    return appId;
  }

  public void setAppId(final String appId) {
    // A null argument is ignored, so this setter never clears appId and the previous value stays.
    if (appId != null) {
      this.appId = appId;
    }
  }

  public void setAccountHint(String accountHint) {
        this.accountHint = accountHint;
    }

  @Override
  public String getAccountHint() {
        return accountHint;
    }

  @Override
  public String getUuid() {
        return uuid;
    }
}
