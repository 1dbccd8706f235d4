/*
 * Describes one trading entry for a game: ids, price and money strings, title and description,
 * zone and child details, time strings, an image list, a nested AppJson, and a focus count and
 * flag. Gson fills the private fields from keys spelled exactly like them, and the getters and
 * setters give other code access. As a Parcelable it writes all 25 fields in writeToParcel and
 * reads them back in the same order in the protected Parcel constructor, so any field change must
 * touch both methods at the same position.
 */
package com.mitanor.market.data.json;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class TradingGameInfo implements Parcelable {
    /**
     * Id-like and amount-like values such as game_id, price and money are kept as strings, so any
     * arithmetic needs parsing first.
     */
    private String game_id;
    private String child;
    private String account_id;
    private String child_id;
    private String price;
    private String title;
    private String describe;
    private String child_name;
    private String game_zone;
    private int mitanor_app_id;
    private String game_name;
    private String remark;
    private int id;
    private int status;
    /**
     * The time values here are strings, unlike the long timestamps in ThreadJson, so they hold the
     * JSON text as given.
     */
    private String created_at;
    private String updated_at;
    private String call_time;
    private String child_at;
    /**
     * May be null when the key is missing; writeStringList and createStringArrayList carry a null
     * list through a parcel as null, not as an empty list.
     */
    private List<String> image;
    private String logo_path;
    private String money;
    private AppJson app;
    private int mitanor_id;
    private int focus_nums;
    /**
     * Gson reads this from the is_focus key; its getter is named isIs_focus.
     */
    private boolean is_focus;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getGame_id() {
        return game_id;
    }

    public void setGame_id(String game_id) {
        this.game_id = game_id;
    }

    public String getChild() {
        return child;
    }

    public void setChild(String child) {
        this.child = child;
    }

    public String getAccount_id() {
        return account_id;
    }

    public void setAccount_id(String account_id) {
        this.account_id = account_id;
    }

    public String getChild_id() {
        return child_id;
    }

    public void setChild_id(String child_id) {
        this.child_id = child_id;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getChild_name() {
        return child_name;
    }

    public void setChild_name(String child_name) {
        this.child_name = child_name;
    }

    public String getGame_zone() {
        return game_zone;
    }

    public void setGame_zone(String game_zone) {
        this.game_zone = game_zone;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public String getCall_time() {
        return call_time;
    }

    public void setCall_time(String call_time) {
        this.call_time = call_time;
    }

    public String getChild_at() {
        return child_at;
    }

    public void setChild_at(String child_at) {
        this.child_at = child_at;
    }

    public List<String> getImage() {
        return image;
    }

    public void setImage(List<String> image) {
        this.image = image;
    }

    public String getLogo_path() {
        return logo_path;
    }

    public void setLogo_path(String logo_path) {
        this.logo_path = logo_path;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public int getMitanor_app_id() {
        return mitanor_app_id;
    }

    public void setMitanor_app_id(int mitanor_app_id) {
        this.mitanor_app_id = mitanor_app_id;
    }

    public String getGame_name() {
        return game_name;
    }

    public void setGame_name(String game_name) {
        this.game_name = game_name;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public AppJson getApp() {
        return app;
    }

    public void setApp(AppJson app) {
        this.app = app;
    }

    public int getMitanor_id() {
        return mitanor_id;
    }

    public void setMitanor_id(int mitanor_id) {
        this.mitanor_id = mitanor_id;
    }

    public int getFocus_nums() {
        return focus_nums;
    }

    public void setFocus_nums(int focus_nums) {
        this.focus_nums = focus_nums;
    }

    public boolean isIs_focus() {
        return is_focus;
    }

    public void setIs_focus(boolean is_focus) {
        this.is_focus = is_focus;
    }

    /**
     * Android looks up this static CREATOR by name to rebuild TradingGameInfo from a Parcel;
     * createFromParcel delegates to the protected constructor.
     */
    public static final Creator<TradingGameInfo> CREATOR = new Creator<TradingGameInfo>() {
        @Override
        public TradingGameInfo createFromParcel(Parcel in) {
            return new TradingGameInfo(in);
        }

        @Override
        public TradingGameInfo[] newArray(int size) {
            return new TradingGameInfo[size];
        }
    };



    /**
     * The only declared constructor, so Java adds no implicit no-argument one. It consumes values
     * in the writeToParcel sequence: three ints, ten strings, focus_nums, the is_focus byte,
     * status, four time strings, the image list, three strings and the app; one read out of place
     * shifts every later field.
     */
    protected TradingGameInfo(Parcel in) {
        id = in.readInt();
        mitanor_id = in.readInt();
        mitanor_app_id = in.readInt();
        game_id = in.readString();
        child = in.readString();
        account_id = in.readString();
        child_id = in.readString();
        price = in.readString();
        title = in.readString();
        describe = in.readString();
        child_name = in.readString();
        game_zone = in.readString();
        game_name = in.readString();
        focus_nums = in.readInt();
        // Any nonzero byte counts as true, matching the 1 or 0 written for is_focus.
        is_focus = in.readByte() != 0;
        status = in.readInt();
        created_at = in.readString();
        updated_at = in.readString();
        call_time = in.readString();
        child_at = in.readString();
        image = in.createStringArrayList();
        logo_path = in.readString();
        remark = in.readString();
        money = in.readString();
        // Resolves the AppJson written by writeParcelable through its class loader; a null app
        // comes back null.
        app = in.readParcelable(AppJson.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The parcel layout is set by the order here, not by the field declaration order. id, mitanor_id
     * and mitanor_app_id go first even though they are declared far apart.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(mitanor_id);
        dest.writeInt(mitanor_app_id);
        dest.writeString(game_id);
        dest.writeString(child);
        dest.writeString(account_id);
        dest.writeString(child_id);
        dest.writeString(price);
        dest.writeString(title);
        dest.writeString(describe);
        dest.writeString(child_name);
        dest.writeString(game_zone);
        dest.writeString(game_name);
        dest.writeInt(focus_nums);
        // Stores the flag as a single byte, 1 for true and 0 for false.
        dest.writeByte((byte) (is_focus ? 1 : 0));
        dest.writeInt(status);
        dest.writeString(created_at);
        dest.writeString(updated_at);
        dest.writeString(call_time);
        dest.writeString(child_at);
        // Writes the list length and then each string; a null list is written as length -1.
        dest.writeStringList(image);
        dest.writeString(logo_path);
        dest.writeString(remark);
        dest.writeString(money);
        // Nests the AppJson with its class name so the constructor can rebuild it; flags pass
        // through unchanged.
        dest.writeParcelable(app, flags);
    }
}
