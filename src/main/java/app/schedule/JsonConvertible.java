package app.schedule;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Interface to be implemented by anything that needs to convert to JSON
 */
public interface JsonConvertible {
    /**
     * Implementations may throw when a value cannot be put into the JSON object.
     */
    JSONObject toJson() throws JSONException;
}
