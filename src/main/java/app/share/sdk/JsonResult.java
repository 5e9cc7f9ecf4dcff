/*
 * Packs three strings into a JSON object string under the keys resultMsg, extraMsg and rawMsg, and
 * returns null if JSONObject.put throws.
 */
package app.share.sdk;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonResult {

    public static String buildResultJson(String resultMsg, String extraMsg, String rawMsg) {
        JSONObject result = new JSONObject();
        try {
            result.put("resultMsg", resultMsg);
            result.put("extraMsg", extraMsg);
            result.put("rawMsg", rawMsg);
            return result.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

}
