// Stand-in for the payment SDK's internals (not served by any registry): the stored stat record,
// a map of entries kept as a JSON object text.
package lib.pay.core.data.stats;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;

public class StatRecord {

    public final HashMap<String, String> entries = new HashMap<String, String>();

    public StatRecord() {
    }

    public StatRecord(String serialized) throws JSONException {
        JSONObject json = new JSONObject(serialized);
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            entries.put(key, json.getString(key));
        }
    }

    public String serialize() {
        return new JSONObject(entries).toString();
    }
}
