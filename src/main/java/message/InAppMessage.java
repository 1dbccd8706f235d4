/*
 * Holds one in-app message as read from JSON by Gson, with each field bound to the key named in
 * its SerializedName annotation; the getters and setters only read and write those fields.
 */
package message;

import com.mitanor.market.repository.entry.MsgList;
import com.google.gson.annotations.SerializedName;

public class InAppMessage {
    public static final String EXTRA_KEY = "JMessageExtra";

    @SerializedName("msg_id")
    private Long msgId;

    @SerializedName("n_title")
    private String title;

    @SerializedName("n_content")
    private String content;

    /**
     * The n_extras object is parsed into a MsgList instead of being kept as raw text.
     */
    @SerializedName("n_extras")
    private MsgList extras;

    @SerializedName("_j_data_")
    private String jData;

    /**
     * This is a primitive int, so a missing rom_type reads as 0, while a missing msg_id leaves
     * msgId null.
     */
    @SerializedName("rom_type")
    private int romType;

    
    public void setTitle(String title) {
        this.title = title;
    }

    
    public void setContent(String content) {
        this.content = content;
    }

    
    public void setExtras(MsgList extras) {
        this.extras = extras;
    }

    
    public void setJData(String jData) {
        this.jData = jData;
    }

    
    public void setRomType(int romType) {
        this.romType = romType;
    }

    
    public void setMsgId(Long msgId) {
        this.msgId = msgId;
    }

    
    public String getTitle() {
        return title;
    }

    
    public String getContent() {
        return content;
    }

    
    public MsgList getExtras() {
        return extras;
    }

    
    public String getJData() {
        return jData;
    }

    
    public Long getMsgId() {
        return msgId;
    }

    
    public int getRomType() {
        return romType;
    }
}
