/*
 * Pairs a channel with a JSON array of that channel's programs, and turns both into a JSON object
 * through the JsonConvertible contract.
 */
package app.schedule;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Represents an ordered list of Programs that occur on a particular channel
 */
public class ChannelPrograms implements JsonConvertible {

    public Channel channel;
    public JSONArray programList;

    public ChannelPrograms(Channel channel, JSONArray programList){
        this.channel = channel;
        this.programList = programList;
    }

    public JSONArray getProgramList(){
        return programList;
    }

    public Channel getChannel(){
        return channel;
    }
    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        // Both fields are stored as their toString text, not as nested JSON. JSONObject.put with a
        // null value removes the key, so a null channel or list leaves its key out.
        json.put("channel", channel != null ? channel.toString() : null);
        json.put("programList", programList != null ? programList.toString():null);
        return json;
    }
}
