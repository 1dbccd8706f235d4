/*
 * Extends the base report with an event's id, type, time and content, appending those four keys to
 * the object the parent builds.
 */
package report;

import org.json.JSONException;
import org.json.JSONObject;

import app.net2.ErrorLogger;

public class EventReportInfo extends BaseReportInfo {

    public static EventReportInfo create() {
        return new EventReportInfo();
    }

    /**
     * 事件ID
     */
    public String eventId;

    /**
     * 事件类型
     */
    public int eventType;

    /**
     * 事件发生时间
     */
    public long eventTime;

    /**
     * 事件内容
     */
    public String eventContent;

    @Override
    public String toJsonString() {
        return super.toJsonString();
    }

    @Override
    public JSONObject toJsonObject() {
        JSONObject object;
        try {
            object = super.toJsonObject();
            // A null from the parent means its serialisation failed, and that null is passed on.
            if (object == null) {
                return null;
            }

            object.put("eventId", this.eventId);
            object.put("eventType", this.eventType);
            object.put("eventTime", this.eventTime);
            // Null content is written as "" so the eventContent key is always present, whereas a
            // null eventId is dropped by put.
            object.put("eventContent", this.eventContent == null ? "" : this.eventContent);
        } catch (JSONException e) {
            ErrorLogger.log(e);
            return null;
        }

        return object;
    }
}
