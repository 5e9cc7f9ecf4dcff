/*
 * Sends analytics events for ad requests and ad displays through
 * PayResultActivity.PayUtils.reportEvent. Both methods build the same one-entry JSON payload from
 * an ad slot name. They differ only in the event name, KsAdRequest or KsAdShow.
 */
package app.activity.bridge;

import com.alipay.sdk.app.PayResultActivity;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

import app.util2.JsonUtils;

public final class AdReporter {
    /**
     * Reports that an ad was requested for the slot named by str; a null str throws
     * NullPointerException when the switch runs.
     */
    public static final void reportAdRequest(String str) {
        Map linkedHashMap = new LinkedHashMap();
        // Each recognised slot name becomes both key and value, so "readFeedAd" gives
        // {"readFeedAd":"readFeedAd"}; an unrecognised name leaves the map empty and an empty
        // object is still reported.
        switch (str) {
            case "readVideoAdByUnlock":
                linkedHashMap.put("readVideoAdByUnlock", str);
                break;
            case "readFeedAd":
                linkedHashMap.put("readFeedAd", str);
                break;
            case "shelfInstertitialAd":
                linkedHashMap.put("shelfInstertitialAd", str);
                break;
            case "comicDetialInstertitialAd":
                linkedHashMap.put("comicDetialInstertitialAd", str);
                break;
            case "hotInstertitialAd":
                linkedHashMap.put("hotInstertitialAd", str);
                break;
            case "freeVideoAd":
                linkedHashMap.put("freeVideoAd", str);
                break;
            case "launcherAd":
                linkedHashMap.put("launcherAd", str);
                break;
            case "readBannerAd":
                linkedHashMap.put("readBannerAd", str);
                break;
            case "recommendInstertitialAd":
                linkedHashMap.put("recommendInstertitialAd", str);
                break;
            default:
                break;
        }
        // LinkedHashMap keeps insertion order, though the map never holds more than one entry.
        JSONObject jSONObject = new JSONObject(linkedHashMap);
        JsonUtils.toJson(jSONObject);
        // The payload is sent under the event name KsAdRequest, with 0 as the third argument.
        PayResultActivity.PayUtils.reportEvent("KsAdRequest", jSONObject, 0);
    }

    /**
     * Reports an ad display with the same slot-name mapping as reportAdRequest, including the
     * empty payload for unknown names and the NullPointerException for null.
     */
    public static final void reportAdShow(String str) {
        Map linkedHashMap = new LinkedHashMap();
        switch (str) {
            case "readVideoAdByUnlock":
                linkedHashMap.put("readVideoAdByUnlock", str);
                break;
            case "readFeedAd":
                linkedHashMap.put("readFeedAd", str);
                break;
            case "shelfInstertitialAd":
                linkedHashMap.put("shelfInstertitialAd", str);
                break;
            case "comicDetialInstertitialAd":
                linkedHashMap.put("comicDetialInstertitialAd", str);
                break;
            case "hotInstertitialAd":
                linkedHashMap.put("hotInstertitialAd", str);
                break;
            case "freeVideoAd":
                linkedHashMap.put("freeVideoAd", str);
                break;
            case "launcherAd":
                linkedHashMap.put("launcherAd", str);
                break;
            case "readBannerAd":
                linkedHashMap.put("readBannerAd", str);
                break;
            case "recommendInstertitialAd":
                linkedHashMap.put("recommendInstertitialAd", str);
                break;
            default:
                break;
        }
        JSONObject jSONObject = new JSONObject(linkedHashMap);
        JsonUtils.toJson(jSONObject);
        PayResultActivity.PayUtils.reportEvent("KsAdShow", jSONObject, 0);
    }
}
