package app.schedule;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Interface to be implemented by anything that wants to be able to populate itself from JSON
 */
public interface JsonPopulatable{
    /**
     * Implementations may throw when the given JSON is missing or has malformed fields.
     */
    void populate(JSONObject json) throws JSONException;
}
