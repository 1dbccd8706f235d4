/*
 * Records one request's weight, cost, size, creation time and the exception's simple name,
 * converting to and from a JSON object with short keys.
 */
package app.net2;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestStats {
    public int weight;
    public long cost;
    public long size;
    public long timestamp;
    public String exceptionName;

    public RequestStats() {
        this(0, 0, 0, null);
    }
    public RequestStats(int weightUnspiked, long cost, long size, Exception error) {
        this.weight = weightUnspiked;
        this.cost = cost;
        this.size = size;
        this.timestamp = System.currentTimeMillis();
        if (error != null) {
            this.exceptionName = error.getClass().getSimpleName();
        }
    }

    public JSONObject toJson() throws JSONException {
        JSONObject jsonInfo = new JSONObject();
        jsonInfo.put("cost", this.cost);
        jsonInfo.put("size", this.size);
        jsonInfo.put("ts", this.timestamp);
        jsonInfo.put("wt", this.weight);
        // In org.json a null value removes the key, so after fromJson a missing exception name
        // comes back as an empty string, not null.
        jsonInfo.put("expt", this.exceptionName);
        return jsonInfo;
    }

    public int getWeight() {
        return weight;
    }

    /**
     * Overwrites this instance in place and returns it for chaining, replacing the constructor's
     * timestamp with the stored one.
     */
    public RequestStats fromJson(JSONObject jsonInfo) throws JSONException {
        this.cost = jsonInfo.getLong("cost");
        this.size = jsonInfo.getLong("size");
        this.timestamp = jsonInfo.getLong("ts");
        this.weight = jsonInfo.getInt("wt");
        this.exceptionName = jsonInfo.optString("expt");
        return this;
    }
}
