/*
 * Shallow merge of two JSON objects into a new object.
 */
package app.sdk.internal;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonMerger {

    public static JSONObject merge(JSONObject o1, JSONObject o2) {
        JSONObject o = new JSONObject();
        try {
            // o1 is copied first and o2 second, so on a duplicate key o2's value wins; null inputs
            // are skipped, and nested values are shared by reference.
            for (JSONObject jsO : new JSONObject[]{o1, o2}) {
                if (jsO != null) {
                    for (Iterator<String> it = jsO.keys(); it.hasNext(); ) {
                        String key = it.next();
                        o.put(key, jsO.get(key));
                    }
                }
            }
        } catch (JSONException e) {
            // A JSONException is logged and the partly filled object is still returned.
            SdkLog.logException(e);
        }
        return o;
    }

}
