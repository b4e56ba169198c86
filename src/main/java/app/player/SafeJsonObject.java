/*
 * JSONObject subclass with lenient reads. getString turns a stored "null" string into Java null,
 * and getIntOrDefault returns the fallback when a key is absent or its value cannot be read as an
 * int.
 */
package app.player;

import org.json.JSONException;
import org.json.JSONObject;

public class SafeJsonObject extends JSONObject {
    public SafeJsonObject() {
        super();
    }

    public SafeJsonObject(String json) throws JSONException {
        super(json);
    }


    /**
     * Copies the other object by serialising it and parsing the resulting text.
     */
    public SafeJsonObject(JSONObject that) throws JSONException {
        this(that.toString());
    }


    @Override
    public String getString(String key) throws JSONException {
        String str = super.getString(key);
        return (str == null || str.equals("null")) ? null : str;
    }

    public int getIntOrDefault(String key, int def) {
        if (has(key)) {
            try {
                return getInt(key);
            } catch (Exception ex) {
                return def;
            }
        }
        return def;
    }
}
