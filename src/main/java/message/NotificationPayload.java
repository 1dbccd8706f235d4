/*
 * Maps a notification JSON object onto fields through Gson SerializedName keys: the display text
 * in ticker, title and text, the play_vibrate, play_lights and play_sound flags, the after_open
 * value and a nested custom object. The getters and setters just copy values in and out.
 */
package message;

import com.mitanor.market.repository.entry.MsgList;
import com.google.gson.annotations.SerializedName;

public class NotificationPayload {

    @SerializedName("ticker")
    private String ticker;

    @SerializedName("title")
    private String title;

    @SerializedName("text")
    private String text;

    /**
     * The three play_ fields are strings, not booleans, so callers get whatever text the JSON
     * holds, and an absent key leaves the field null.
     */
    @SerializedName("play_vibrate")
    private String playVibrate;

    @SerializedName("play_lights")
    private String playLights;

    @SerializedName("play_sound")
    private String playSound;

    @SerializedName("after_open")
    private String afterOpen;


    /**
     * The custom object is parsed into the same MsgList type used for in-app message extras.
     */
    @SerializedName("custom")
    private MsgList custom;


    
    public String getAfterOpen() {
        return afterOpen;
    }

    
    public void setAfterOpen(String afterOpen) {
        this.afterOpen = afterOpen;
    }

    
    public void setPlayLights(String playLights) {
        this.playLights = playLights;
    }

    
    public String getPlayLights() {
        return playLights;
    }

    
    public void setPlaySound(String playSound) {
        this.playSound = playSound;
    }

    
    public String getPlaySound() {
        return playSound;
    }

    
    public void setTicker(String ticker) {
        this.ticker = ticker;
    }

    
    public void setTitle(String title) {
        this.title = title;
    }

    
    public void setText(String text) {
        this.text = text;
    }

    
    public void setCustom(MsgList custom) {
        this.custom = custom;
    }

    
    public void setPlayVibrate(String playVibrate) {
        this.playVibrate = playVibrate;
    }

    
    public String getTicker() {
        return ticker;
    }

    
    public String getTitle() {
        return title;
    }

    
    public String getText() {
        return text;
    }

    
    public MsgList getCustom() {
        return custom;
    }

    
    public String getPlayVibrate() {
        return playVibrate;
    }
}
