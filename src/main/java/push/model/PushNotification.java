/*
 * Gson data class for a notification payload: title, text, ticker, the after-open action, the
 * flags for lights, sound and vibration, and a custom MsgList object. The getters and setters only
 * read and write the public fields, with no validation or defaults.
 */
package push.model;

import com.mitanor.market.repository.entry.MsgList;
import com.google.gson.annotations.SerializedName;

public class PushNotification {

    @SerializedName("after_open")
    public String afterOpen;
    /**
     * Parsed into a MsgList, the same type that PushMessage uses for its extras.
     */
    @SerializedName("custom")
    public MsgList custom;
    /**
     * The play flags are kept as the strings received, so callers compare text rather than
     * booleans; a key missing from the payload leaves its field null.
     */
    @SerializedName("play_lights")
    public String playLights;
    @SerializedName("play_sound")
    public String playSound;
    @SerializedName("play_vibrate")
    public String playVibrate;
    @SerializedName("text")
    public String text;
    @SerializedName("ticker")
    public String ticker;
    @SerializedName("title")
    public String title;


    public String getAfterOpen() {
        return afterOpen;
    }

    public MsgList getCustom() {
        return custom;
    }

    public String getPlayLights() {
        return playLights;
    }

    public String getPlaySound() {
        return playSound;
    }

    public String getPlayVibrate() {
        return playVibrate;
    }

    public String getText() {
        return text;
    }

    public String getTicker() {
        return ticker;
    }

    public String getTitle() {
        return title;
    }


    public void setAfterOpen(String afterOpen) {
        this.afterOpen = afterOpen;
    }

    public void setCustom(MsgList custom) {
        this.custom = custom;
    }

    public void setPlayLights(String playLights) {
        this.playLights = playLights;
    }

    public void setPlaySound(String playSound) {
        this.playSound = playSound;
    }

    public void setPlayVibrate(String playVibrate) {
        this.playVibrate = playVibrate;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTicker(String ticker) {
        this.ticker = ticker;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
