/*
 * Extends the base app model with the fields of an app's detail page: rating counts, state flags,
 * related apps, cards, servers, notices, group info and rebate settings. Gson fills it from JSON,
 * or setAppJson can seed the base fields from a plain AppJson. For Parcel transport it writes the
 * base fields through super and then its own. The Parcel constructor reads them in that same
 * sequence, so both lists of steps must change together.
 */
package com.mitanor.market.data.json;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AppDetailJson extends AppJson implements Parcelable{
    /**
     * VIP table rows, rebuilt from a Parcel with VipTableJson.CREATOR.
     */
    @SerializedName(value="bt_vip_table")
    public List<VipTableJson> btVipTable;
    @SerializedName(value="bt_vip_tip")
    public String btVipTip;
    @SerializedName(value="view_num")
    public int viewNum;
    @SerializedName(value="comment_tip")
    public String commentTip;
    /**
     * Counts of one- to five-star ratings, one field per score value.
     */
    @SerializedName(value="score_one_num")
    public int scoreOneNum;
    @SerializedName(value="score_two_num")
    public int scoreTwoNum;
    @SerializedName(value="score_three_num")
    public int scoreThreeNum;
    @SerializedName(value="score_four_num")
    public int scoreFourNum;
    @SerializedName(value="score_five_num")
    public int scoreFiveNum;
    /**
     * The state_ flags from JSON; each one travels in the Parcel as a single byte.
     */
    @SerializedName(value="state_is_modify")
    public boolean  isModify;
    @SerializedName(value="state_is_recommend")
    public boolean isRecommend;
    @SerializedName(value="state_is_big_game")
    public boolean isBigGame;
    @SerializedName(value="state_is_free_change")
    public boolean isFreeChange;
    @SerializedName(value="state_is_cn")
    public boolean  isCN;
    @SerializedName(value="state_is_not_google")
    public boolean isNotGoogle;
    @SerializedName(value="state_is_not_advert")
    public boolean isNotAdvert;
    @SerializedName(value="state_is_need_network")
    public boolean isNeedNetork;
    @SerializedName(value="state_is_speed")
    public boolean isSpeed;
    @SerializedName(value="state_is_full_vip")
    public boolean isFullVip;
    @SerializedName(value="state_is_gm")
    public boolean isGm;
    /**
     * Filled from the JSON key is_update.
     */
    @SerializedName(value="is_update")
    public boolean is_forcible_update;
    @SerializedName(value="share_url")
    public String shareUrl;
    public String company;
    public String content;
    public String warn;
    /**
     * Held as an int here, unlike the long timestamps in AppJson, and parcelled with writeInt to
     * match.
     */
    @SerializedName(value="created_at")
    public int createdAt;
    @SerializedName(value="sub_type")
    public int subType;
    public List<String> gallery;
    @SerializedName(value="company_apps")
    public List<AppJson> companyApps;
    @SerializedName(value="similar_apps")
    public List<AppJson> similarApps;
    public List<CardJson> cards;
    public List<AppServerJson> servers;
    public List<AppNoticeJson> notices;
    public String video;

    @SerializedName(value="qq_info")
    public QqGroup qqInfo;
    @SerializedName(value="rebate_button")
    public RebateButtonJson rebateButton;

    @SerializedName(value = "rebate_form_tip")
    public String rebateFormTip;
    @SerializedName(value="rebate_form_placeholder")
    public RebateFormPlaceHolderJson rebateFormPlaceHolder;

    /**
     * Has no SerializedName, so Gson maps it from a JSON key with the same name; it is the last
     * value in the Parcel.
     */
    public boolean isUpdateOpen;

    /**
     * Copies the base listing fields from json by reference, so lists such as label and tag are
     * shared with json. cover, watermark, appViewPage and commentFormat are not copied, and none
     * of the detail-only fields are touched.
     */
    public void setAppJson(AppJson json){
        this.id = json.id;
        this.packge = json.packge;
        this.bytes = json.bytes;
        this.name = json.name;
        this.logo = json.logo;
        this.type = json.type;
        this.score = json.score;
        this.updatedAt = json.updatedAt;
        this.updateDes = json.updateDes;
        this.vercode = json.vercode;
        this.version = json.version;
        this.downloadUrl = json.downloadUrl;
        this.md5 = json.md5;
        this.ext = json.ext;
        this.state = json.state;
        this.remark = json.remark;
        this.downNum = json.downNum;
        this.commentNum = json.commentNum;
        this.cardNum = json.cardNum;
        this.minSupportVer = json.minSupportVer;
        this.fileId = json.fileId;
        this.label = json.label;
        this.tag = json.tag;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base fields go first because the Parcel constructor calls super(in) before reading the
        // fields below.
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.btVipTable);
        dest.writeString(this.btVipTip);
        dest.writeString(this.commentTip);
        dest.writeInt(this.scoreOneNum);
        dest.writeInt(this.scoreTwoNum);
        dest.writeInt(this.scoreThreeNum);
        dest.writeInt(this.scoreFourNum);
        dest.writeInt(this.scoreFiveNum);
        dest.writeByte(this.isModify ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isRecommend ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isBigGame ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isFreeChange ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isCN ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isNotGoogle ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isNotAdvert ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isNeedNetork ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isSpeed ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isFullVip ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isGm ? (byte) 1 : (byte) 0);
        dest.writeByte(this.is_forcible_update ? (byte) 1 : (byte) 0);
        dest.writeString(this.shareUrl);
        dest.writeString(this.company);
        dest.writeString(this.content);
        dest.writeString(this.warn);
        // viewNum is written here rather than at its declared position; only this order, as
        // mirrored in the constructor, decides the layout.
        dest.writeInt(this.viewNum);
        dest.writeInt(this.createdAt);
        dest.writeInt(this.subType);
        dest.writeStringList(this.gallery);
        dest.writeTypedList(this.companyApps);
        dest.writeTypedList(this.similarApps);
        dest.writeTypedList(this.cards);
        dest.writeTypedList(this.servers);
        dest.writeTypedList(this.notices);
        // These last six values differ from declaration order too; the constructor reads them in
        // the same sequence.
        dest.writeString(this.rebateFormTip);
        dest.writeParcelable(this.rebateFormPlaceHolder, flags);
        dest.writeString(this.video);
        dest.writeParcelable(this.qqInfo, flags);
        dest.writeParcelable(this.rebateButton, flags);
        dest.writeByte(this.isUpdateOpen ? (byte) 1 : (byte) 0);
    }

    public AppDetailJson() {
    }

    protected AppDetailJson(Parcel in) {
        // super(in) must run first, since the base fields sit at the front of the Parcel.
        super(in);
        this.btVipTable = in.createTypedArrayList(VipTableJson.CREATOR);
        this.btVipTip = in.readString();
        this.commentTip = in.readString();
        this.scoreOneNum = in.readInt();
        this.scoreTwoNum = in.readInt();
        this.scoreThreeNum = in.readInt();
        this.scoreFourNum = in.readInt();
        this.scoreFiveNum = in.readInt();
        this.isModify = in.readByte() != 0;
        this.isRecommend = in.readByte() != 0;
        this.isBigGame = in.readByte() != 0;
        this.isFreeChange = in.readByte() != 0;
        this.isCN = in.readByte() != 0;
        this.isNotGoogle = in.readByte() != 0;
        this.isNotAdvert = in.readByte() != 0;
        this.isNeedNetork = in.readByte() != 0;
        this.isSpeed = in.readByte() != 0;
        this.isFullVip = in.readByte() != 0;
        this.isGm = in.readByte() != 0;
        this.is_forcible_update = in.readByte() != 0;
        this.shareUrl = in.readString();
        this.company = in.readString();
        this.content = in.readString();
        this.warn = in.readString();
        this.viewNum = in.readInt();
        this.createdAt = in.readInt();
        this.subType = in.readInt();
        this.gallery = in.createStringArrayList();
        // Related apps come back through AppJson.CREATOR, so these entries are plain AppJson
        // objects.
        this.companyApps = in.createTypedArrayList(AppJson.CREATOR);
        this.similarApps = in.createTypedArrayList(AppJson.CREATOR);
        this.cards = in.createTypedArrayList(CardJson.CREATOR);
        this.servers = in.createTypedArrayList(AppServerJson.CREATOR);
        this.notices = in.createTypedArrayList(AppNoticeJson.CREATOR);
        this.rebateFormTip = in.readString();
        this.rebateFormPlaceHolder = in.readParcelable(RebateFormPlaceHolderJson.class.getClassLoader());
        this.video = in.readString();
        this.qqInfo = in.readParcelable(QqGroup.class.getClassLoader());
        this.rebateButton = in.readParcelable(RebateButtonJson.class.getClassLoader());
        this.isUpdateOpen = in.readByte() != 0;
    }

    /**
     * This own CREATOR lets Android rebuild an AppDetailJson; the inherited AppJson.CREATOR would
     * produce only the base type.
     */
    public static final Creator<AppDetailJson> CREATOR = new Creator<AppDetailJson>() {
        @Override
        public AppDetailJson createFromParcel(Parcel source) {
            return new AppDetailJson(source);
        }

        @Override
        public AppDetailJson[] newArray(int size) {
            return new AppDetailJson[size];
        }
    };
}
