/*
 * Wraps an app JSON record and derives display values from it: bit flags packed into its state
 * field, a download count text, a file size text and an update date in a caller-chosen pattern. An
 * optional detail record is held alongside. A static helper turns a JSON list into models.
 */
package com.mitanor.market.domain.model;

import com.mitanor.market.domain.json.AppDetailJson;
import com.mitanor.market.domain.json.AppJson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import com.mitanor.market.util.Format;

public class AppModel extends Model {

    public AppJson  json;
    /**
     * None of the values derived here read this field.
     */
    public AppDetailJson detail; //may null

    //FSM bitwise single pointer
    public final static int         STATE_BITWISE_IS_MODIFY         = 0,
                                    STATE_BITWISE_IS_RECOMMEND      = 1,
                                    STATE_BITWISE_IS_BIG_GAME       = 2,
                                    STATE_BITWISE_IS_MEW            = 5,
                                    STATE_BITWISE_IS_FREE_CHARGE    = 6,
                                    STATE_BITWISE_IS_CN             = 7,
                                    STATE_NOT_GOOGLE                = 8,
                                    STATE_NOT_ADVERT                = 9,
                                    STATE_NEED_NETWORK              = 10;

    //判断 json.state 中第 bitwise 位是否被置位
    public boolean isState(int bitwise) { return (json.state & 1 << bitwise) != 0; }

    public AppModel (AppJson json) {
        this.json = json;
    }

    public void setAppJson(AppJson json) { this.json = json; }

    public boolean hashVideo() { return json.videoUrl != null && !json.videoUrl.equals(""); }

    public String downloadCount() {
        // With integer counts, 25000 divides to 2 and shows "2万+下载"; exactly 10000 is not above
        // the threshold, so it shows "10000下载".
        return json.downloadNum > 10000 ? String.format("%d万+下载", Math.round(json.downloadNum / 10000)) : String.format("%d下载", json.downloadNum);
    }

    public String fileSize() {
        return Format.getDataSize(json.bytes);
    }

    public String getDate(String type) {
        Calendar calendar = Calendar.getInstance();
        // updateAt holds seconds; widening to long before multiplying by 1000 keeps large values
        // from overflowing int.
        calendar.setTimeInMillis(((long)json.updateAt) * 1000L);
        // Formats in the default time zone and locale.
        SimpleDateFormat format = new SimpleDateFormat(type);
        return format.format(calendar.getTime());
    }

    /**
     * Returns null rather than an empty list for null or empty input, so callers must check for
     * null.
     */
    public static List<AppModel> json2Model(List<AppJson> jsonList) {
        List<AppModel> list = null;
        if(jsonList != null && jsonList.size() != 0) {
            list = new ArrayList<AppModel>(jsonList.size());
            for (AppJson json : jsonList) {
                list.add(new AppModel(json));
            }
        }
        return list;
    }
}
