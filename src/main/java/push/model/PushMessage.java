/*
 * Gson data class for a push message payload. Each field maps to a JSON key through
 * SerializedName, and the extras object is parsed into a MsgList.
 */
package push.model;

import com.mitanor.market.repository.entry.MsgList;
import com.google.gson.annotations.SerializedName;

public class PushMessage {

    public static final String EXTRA_KEY = "JMessageExtra";
    @SerializedName("msg_id")
    public Long msgId;
    @SerializedName("n_content")
    public String content;
    @SerializedName("rom_type")
    public int romType;
    @SerializedName("n_extras")
    public MsgList extras;
    @SerializedName("n_title")
    public String title;
    @SerializedName("_j_data_")
    public String jsonData;

    public Long getMsgId() {
        return msgId;
    }

    public int getRomType() {
        return romType;
    }

    public String getJsonData() {
        return jsonData;
    }

    public String getContent() {
        return content;
    }

    public MsgList getExtras() {
        return extras;
    }

    public String getTitle() {
        return title;
    }

    public void setMsgId(Long msgId) {
        this.msgId = msgId;
    }

    public void setRomType(int romType) {
        this.romType = romType;
    }

    public void setJsonData(String jsonData) {
        this.jsonData = jsonData;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setExtras(MsgList extras) {
        this.extras = extras;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
