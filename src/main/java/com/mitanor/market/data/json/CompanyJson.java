/*
 * Carries a company record that Gson fills from JSON, with snake_case keys mapped to fields
 * through SerializedName, and makes it Parcelable so it can pass between Android components. The
 * Parcel constructor and writeToParcel are a pair: both visit every field in one fixed sequence,
 * so the CREATOR rebuilds an equal object from the bytes writeToParcel produced.
 */
package com.mitanor.market.data.json;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CompanyJson implements Parcelable{

    public String name;
    public String logo;
    public String cover;
    @SerializedName("app_count")
    public int appCount;
    public float score;
    public int star;
    @SerializedName("score_one_num")
    public int scoreOneNum;
    @SerializedName("score_two_num")
    public int scoreTwoNum;
    @SerializedName("score_three_num")
    public int scoreThreeNum;
    @SerializedName("score_four_num")
    public int scoreFourNum;
    @SerializedName("score_five_num")
    public int scoreFiveNum;
    @SerializedName("comment_num")
    public int commentNum;
    @SerializedName("format_comment_num")
    public String commentFormat;

    public CompanyJson() {}

    /**
     * Reads by position, so this order must mirror writeToParcel exactly; a Parcel carries no
     * field names, and swapping two int reads would silently swap, say, scoreOneNum and
     * scoreTwoNum.
     */
    protected CompanyJson(Parcel in) {
        name = in.readString();
        logo = in.readString();
        cover = in.readString();
        appCount = in.readInt();
        score = in.readFloat();
        star = in.readInt();
        scoreOneNum = in.readInt();
        scoreTwoNum = in.readInt();
        scoreThreeNum = in.readInt();
        scoreFourNum = in.readInt();
        scoreFiveNum = in.readInt();
        commentNum = in.readInt();
        commentFormat = in.readString();
    }

    public static final Creator<CompanyJson> CREATOR = new Creator<CompanyJson>() {
        @Override
        public CompanyJson createFromParcel(Parcel in) {
            return new CompanyJson(in);
        }

        @Override
        public CompanyJson[] newArray(int size) {
            return new CompanyJson[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(logo);
        dest.writeString(cover);
        dest.writeInt(appCount);
        dest.writeFloat(score);
        dest.writeInt(star);
        dest.writeInt(scoreOneNum);
        dest.writeInt(scoreTwoNum);
        dest.writeInt(scoreThreeNum);
        dest.writeInt(scoreFourNum);
        dest.writeInt(scoreFiveNum);
        dest.writeInt(commentNum);
        dest.writeString(commentFormat);
    }
}
