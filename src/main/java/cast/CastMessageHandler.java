/*
 * Receives messages from a Cast device and forwards each one to the sink held by the client. A
 * body that parses as a JSON object goes to onJsonMessage, and anything else goes to onTextMessage
 * as the original string. Messages are dropped while the client has no sink.
 */
package cast;

import com.google.android.gms.cast.Cast;
import com.google.android.gms.cast.CastDevice;

import app.annotation.NonNull;
import app.cast.CastClient;
import app.cast.CastMessageSink;

import org.json.JSONException;
import org.json.JSONObject;

public class CastMessageHandler implements Cast.MessageReceivedCallback {

	public CastMessageHandler(String namespace, @NonNull CastClient listener) {
		this.namespace = namespace;
		this.listener = listener;
	}

	public static String getNamespace() {
		return "urn:x-cast:com.evvovia";
	}

	public final String namespace;
	public final CastClient listener;

	@Override
	public void onMessageReceived(CastDevice chromecast, String namespace, String message) {
		CastMessageSink sink = listener.getMessageSink();
		// The sink is checked first, so nothing is parsed when no one would receive the result.
		if (sink == null) return;

		// fall back to the raw text when the message is not JSON
		JSONObject data;
		try {
			data = new JSONObject(message);
		} catch (JSONException e) {
			data = null;
			e.printStackTrace();
		} catch (NullPointerException e) {
			data = null;
			e.printStackTrace();
		}

		if (data == null) {
			sink.onTextMessage(listener, message);
		} else {
			sink.onJsonMessage(listener, data);
		}
	}
}
