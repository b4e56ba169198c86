package app.cast;

import org.json.JSONObject;

/** Takes the messages a Cast receiver sends on the app's channel: JSON, or else the plain text. */
public interface CastMessageSink {

    void onTextMessage(CastClient client, String message);

    void onJsonMessage(CastClient client, JSONObject data);
}
