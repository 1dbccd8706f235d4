/*
 * Holds one brand's detail record, filled by Gson from JSON and passed between Android components
 * as a Parcelable. Gson writes the fields directly. It uses the @SerializedName key where one is
 * given and the field name otherwise, so after the no-argument constructor every field stays at
 * its default until parsing or a setter sets it. Parceling goes out through writeToParcel and back
 * through CREATOR, which calls the Parcel constructor. Both must handle the same fields in the
 * same order and types, because a Parcel stores no field names. The nested apps list travels
 * through AppJson's own CREATOR.
 */
package com.mitanor.market.repository.entry;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BrandRankDetail implements Parcelable {
    private String name;//品牌名
    private String logo;//logo
    private String url;//跳转地址
    private String des;//描述
    @SerializedName("privacy_url")
    private String privacyUrl;//隐私协议
    private String privacy;//隐私政策
    private String phone;//服务热线
    private String email;//邮箱
    /**
     * The annotations fix the JSON keys, so renaming businessScope, domainName or soft does not
     * change what they read. Renaming an unannotated field such as name or score also renames its
     * key under Gson's default naming.
     */
    @SerializedName("yingye")
    private String businessScope;//营业范围
    @SerializedName("www")
    private String domainName;//公司官网
    @SerializedName("ruanzhu")
    private String soft;//软著
    /**
     * appCount is read from its own key and is not derived from apps; nothing in this class keeps
     * it equal to apps.size().
     */
    @SerializedName("app_count")
    private int appCount;
    private float score;
    private String cover;
    /**
     * Each star count has its own key; nothing here sums them or checks them against commentNum or
     * score.
     */
    @SerializedName("score_one_num")
    private int scoreOneNum;//1星数量
    @SerializedName("score_two_num")
    private int scoreTwoNum;//2星数量
    @SerializedName("score_three_num")
    private int scoreThreeNum;//3星数量
    @SerializedName("score_four_num")
    private int scoreFourNum;//4星数量
    @SerializedName("score_five_num")
    private int scoreFiveNum;//5星数量
    @SerializedName("comment_num")
    private int commentNum;//评论数
    @SerializedName("format_comment_num")
    private int formatCommentNum;//格式化评论数量
    private List<AppJson> apps;
    @SerializedName("is_followed")
    private boolean isFollowed;//是否关注

    /**
     * Used by Gson and by code that builds an instance through setters; strings and apps stay
     * null, numbers 0 and isFollowed false until set.
     */
    public BrandRankDetail() {
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them; if one side adds or moves a
     * field, every later field receives a neighbour's value.
     */
    public BrandRankDetail(Parcel in) {
        name = in.readString();
        logo = in.readString();
        url = in.readString();
        des = in.readString();
        privacyUrl = in.readString();
        privacy = in.readString();
        phone = in.readString();
        email = in.readString();
        businessScope = in.readString();
        domainName = in.readString();
        soft = in.readString();
        appCount = in.readInt();
        score = in.readFloat();
        cover = in.readString();
        scoreOneNum = in.readInt();
        scoreTwoNum = in.readInt();
        scoreThreeNum = in.readInt();
        scoreFourNum = in.readInt();
        scoreFiveNum = in.readInt();
        commentNum = in.readInt();
        formatCommentNum = in.readInt();
        // Reads the count written by writeTypedList and rebuilds each element with AppJson.CREATOR
        // into a new ArrayList; a list written as null comes back as null.
        apps = in.createTypedArrayList(AppJson.CREATOR);
        // The byte written as 1 or 0 turns back into a boolean; any nonzero value reads as true.
        isFollowed = in.readByte() != 0;
    }

    /**
     * The Android framework finds this static field by the name CREATOR to rebuild instances from
     * a Parcel; createFromParcel delegates to the Parcel constructor.
     */
    public static final Creator<BrandRankDetail> CREATOR = new Creator<BrandRankDetail>() {
        @Override
        public BrandRankDetail createFromParcel(Parcel in) {
            return new BrandRankDetail(in);
        }

        @Override
        public BrandRankDetail[] newArray(int size) {
            // Returns an array of the requested size with every slot null, for the framework to
            // fill.
            return new BrandRankDetail[size];
        }
    };

    public int getAppCount() {
        return appCount;
    }

    /**
     * Returns the held list itself, so a caller that changes it also changes this object; it is
     * null when the JSON had no apps key.
     */
    public List<AppJson> getApps() {
        return apps;
    }

    public String getBusinessScope() {
        return businessScope;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public String getCover() {
        return cover;
    }

    public String getDes() {
        return des;
    }

    public String getDomainName() {
        return domainName;
    }

    public String getEmail() {
        return email;
    }

    public int getFormatCommentNum() {
        return formatCommentNum;
    }

    public String getLogo() {
        return logo;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getPrivacy() {
        return privacy;
    }

    public String getPrivacyUrl() {
        return privacyUrl;
    }

    public float getScore() {
        return score;
    }

    public int getScoreFiveNum() {
        return scoreFiveNum;
    }

    public int getScoreFourNum() {
        return scoreFourNum;
    }

    public int getScoreOneNum() {
        return scoreOneNum;
    }

    public int getScoreThreeNum() {
        return scoreThreeNum;
    }

    public int getScoreTwoNum() {
        return scoreTwoNum;
    }

    public String getSoft() {
        return soft;
    }

    public String getUrl() {
        return url;
    }

    public boolean isFollowed() {
        return isFollowed;
    }

    public void setAppCount(int appCount) {
        this.appCount = appCount;
    }

    public void setApps(List<AppJson> apps) {
        this.apps = apps;
    }

    public void setBusinessScope(String businessScope) {
        this.businessScope = businessScope;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public void setDomainName(String domainName) {
        this.domainName = domainName;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFollowed(boolean followed) {
        isFollowed = followed;
    }

    public void setFormatCommentNum(int formatCommentNum) {
        this.formatCommentNum = formatCommentNum;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPrivacy(String privacy) {
        this.privacy = privacy;
    }

    public void setPrivacyUrl(String privacyUrl) {
        this.privacyUrl = privacyUrl;
    }

    public void setScore(float score) {
        this.score = score;
    }

    public void setScoreFiveNum(int scoreFiveNum) {
        this.scoreFiveNum = scoreFiveNum;
    }

    public void setScoreFourNum(int scoreFourNum) {
        this.scoreFourNum = scoreFourNum;
    }

    public void setScoreOneNum(int scoreOneNum) {
        this.scoreOneNum = scoreOneNum;
    }

    public void setScoreThreeNum(int scoreThreeNum) {
        this.scoreThreeNum = scoreThreeNum;
    }

    public void setScoreTwoNum(int scoreTwoNum) {
        this.scoreTwoNum = scoreTwoNum;
    }

    public void setSoft(String soft) {
        this.soft = soft;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        return "BrandRankDetail{" +
                "name='" + name + '\'' +
                ", logo='" + logo + '\'' +
                ", url='" + url + '\'' +
                ", des='" + des + '\'' +
                ", privacyUrl='" + privacyUrl + '\'' +
                ", privacy='" + privacy + '\'' +
                ", phone='" + phone + '\'' +
                ", email='" + email + '\'' +
                ", businessScope='" + businessScope + '\'' +
                ", domainName='" + domainName + '\'' +
                ", soft='" + soft + '\'' +
                ", appCount=" + appCount +
                ", score=" + score +
                ", cover='" + cover + '\'' +
                ", scoreOneNum=" + scoreOneNum +
                ", scoreTwoNum=" + scoreTwoNum +
                ", scoreThreeNum=" + scoreThreeNum +
                ", scoreFourNum=" + scoreFourNum +
                ", scoreFiveNum=" + scoreFiveNum +
                ", commentNum=" + commentNum +
                ", formatCommentNum=" + formatCommentNum +
                ", apps=" + apps +
                ", isFollowed=" + isFollowed +
                '}';
    }

    /**
     * 0 tells the framework the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes each field once in a fixed order that the Parcel constructor mirrors; flags is not
     * used here.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(logo);
        dest.writeString(url);
        dest.writeString(des);
        dest.writeString(privacyUrl);
        dest.writeString(privacy);
        dest.writeString(phone);
        dest.writeString(email);
        dest.writeString(businessScope);
        dest.writeString(domainName);
        dest.writeString(soft);
        dest.writeInt(appCount);
        dest.writeFloat(score);
        dest.writeString(cover);
        dest.writeInt(scoreOneNum);
        dest.writeInt(scoreTwoNum);
        dest.writeInt(scoreThreeNum);
        dest.writeInt(scoreFourNum);
        dest.writeInt(scoreFiveNum);
        dest.writeInt(commentNum);
        dest.writeInt(formatCommentNum);
        // Writes the list size and then each AppJson through its own writeToParcel; a null list is
        // written as size -1.
        dest.writeTypedList(apps);
        dest.writeByte((byte) (isFollowed ? 1 : 0));
    }
}
