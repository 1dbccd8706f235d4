/*
 * Holds one app-store entry that Gson parses from JSON, with @SerializedName mapping snake_case
 * keys onto fields, and carries it between Android components as a Parcelable. Two entries count
 * as equal when their ids match, whatever else differs, and the hash is the id itself. Most
 * members are plain accessors, but getExt, getListCover and isMultiVer derive values from other
 * fields, and getExt may store what it derives. writeToParcel and the Parcel constructor walk the
 * same fields in the same order, and AppJsonCoupon extends that sequence by appending its own
 * field after all of these.
 */
package com.mitanor.market.repository.entry;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * @claimFor 应用
 */

public class AppJson implements Parcelable {
   /**
    * This is the only field that equals and hashCode use, and it defaults to 0, so entries whose
    * id was never set all compare equal to each other.
    */
   private int id;
   /**
    * Unannotated fields such as this one are matched to JSON keys by their own names under Gson's
    * default naming, so renaming the field changes which key it reads.
    */
   private String packge;
   private long bytes;
   private String name;
   private String title;
   /**
    * Kept as a raw string; nothing in this class parses or checks it as a colour.
    */
   @SerializedName("title_color")
   private String titleColor;
   private String logo;
   private int type;
   private float score;
   @SerializedName("created_at")
   private long createdAt;
   @SerializedName("updated_at")
   private long updatedAt;
   private int vercode;
   private String version;
   @SerializedName("file_id")
   public int fileId;
   private String md5;
   private int state;
   private String ext;
   private String remark;
   private String content;
   @SerializedName("down_num")
   private int downNum;
   @SerializedName("comment_num")
   private int commentNum;
   @SerializedName("app_view_page")
   private int appViewPage;
   @SerializedName("watermark_url")
   private String watermarkUrl;
   @SerializedName("format_comment_num")
   private int formatCommentNum;
   @SerializedName("update_des")
   private String updateDes;
   private String cover;
   private String video;
   @SerializedName("video_path")
   private String videoPath;
   @SerializedName("download_url")
   private String downloadUrl;
   @SerializedName("channel_apps")
   private List<DownloadFileInfo> channelApps;
   private List<String> tag;
   private List<String> label;
   private List<String> tips;
   private List<String> properties;
   private List<ClassifyInfo> categories;
   @SerializedName("min_support_ver")
   private int minSupportVer;
   /**
    * Nested Parcelable, written with writeParcelable so that a null value survives the round trip
    * as null.
    */
   private SignatureInfo signature;
   /**
    * The Java name differs from the JSON key "is_update", so match server payloads by the key
    * rather than by this name.
    */
   @SerializedName("is_update")
   private boolean isForcibleUpdate;
   @SerializedName("page_rank")
   private PageRankInfo pageRank;
   @SerializedName("min_sdk_version")
   private String minSdkVersion;
   @SerializedName("state_is_modify")
   private boolean isModify;
   @SerializedName("card_num")
   private int cardNum;
   @SerializedName("company")
   private String company;
   @SerializedName("studio_name")
   private String studioName;
   @SerializedName("state_is_recommend")
   private boolean isRecommend;
   @SerializedName("state_is_index")
   private boolean isIndex;
   @SerializedName("state_is_top")
   private boolean isTop;
   /**
    * From here down to paymentUrl several Java names differ from their JSON keys, so a key such as
    * "android_path" or "other_url" lands on a field with an unrelated name.
    */
   @SerializedName("android_path")
   private String archivePath;
   @SerializedName("is_share")
   private boolean isShareArchive;
   @SerializedName("android_path_switch")
   private boolean isPathSwitch;
   @SerializedName("yun_mark")
   private String archiveMark;
   @SerializedName("show_yun")
   private boolean showYun;
   @SerializedName("en_name")
   private String enName;
   @SerializedName("share_url")
   private String shareUrl;
   @SerializedName("other_url")
   private String paymentUrl;
   @SerializedName("restrict_age")
   private int restrictAge;
   @SerializedName("state_is_realname")
   private boolean stateIsRealName;
   @SerializedName("is_reservation")
   private boolean isReservation;
   @SerializedName("online_time")
   private long onlineTime;
   @SerializedName("reservation_num")
   private int reservationNum;
   @SerializedName("file_created_at")
   private long fileCreatedAt;
   /**
    * Stored as an int rather than a boolean and parceled with writeInt, so any value the server
    * sends, not only 0 or 1, comes back unchanged after a round trip.
    */
   @SerializedName("is_reservation_down")
   private int isReservationDown;
   @SerializedName("down_note")
   private String downNote;
   @SerializedName("yun_img")
   private String coverVertical;
   /**
    * Defaults to 1. Gson builds this class through its no-argument constructor, so this
    * initializer runs and a payload that omits "no_down" leaves 1 in place rather than 0.
    */
   @SerializedName("no_down")
   private int noDown = 1;
   /**
    * isMultiVer reads this list and reports true only when it holds two or more entries.
    */
   @SerializedName("multi_ver")
   private List<SpeedDlFileInfo> multiVerFiles;//一个App多板块信息
   private String record;//备案号
   @SerializedName("speed_ver")
   private List<String> speedVer;//极速版文件ID
   @SerializedName("zhe")
   private String discountIconUrl;//小标签
   @SerializedName("yun_game_id")
   private String yunGameId;

   /**
    * Carries no annotation and is the last base field in the parcel order; see writeToParcel.
    */
   private int kind;

   /**
    * Compares only id, so two entries with the same id but different titles or versions are equal,
    * and a HashSet keeps whichever one was added first. The instanceof test also lets an
    * AppJsonCoupon equal a plain AppJson with the same id in either direction. For example, two
    * entries with id 42 are equal, while comparing with null returns false because null fails
    * instanceof.
    */
   @Override
   public boolean equals(Object obj) {
      if (obj instanceof AppJson) {
         AppJson app = (AppJson) obj;
         return this.id == app.id;
      }
      return false;
   }

   /**
    * Returns id directly so that objects equal under equals share a hash; for example, id 42
    * hashes to 42. Changing id through setId while the object sits in a hash-based collection
    * leaves it filed under the old hash.
    */
   @Override
   public int hashCode() {
      return this.id;
   }

   public int getAppViewPage() {
      return appViewPage;
   }

   public String getArchiveMark() {
      return archiveMark;
   }

   public String getArchivePath() {
      return archivePath;
   }

   public long getBytes() {
      return bytes;
   }

   public int getCardNum() {
      return cardNum;
   }

   public List<ClassifyInfo> getCategories() {
      return categories;
   }

   public List<DownloadFileInfo> getChannelApps() {
      return channelApps;
   }

   public int getCommentNum() {
      return commentNum;
   }

   public String getCompany() {
      return company;
   }

   public String getContent() {
      return content;
   }

   public String getCover() {
      return cover;
   }

   public String getCoverVertical() {
      return coverVertical;
   }

   public long getCreatedAt() {
      return createdAt;
   }

   public String getDiscountIconUrl() {
      return discountIconUrl;
   }

   public String getDownNote() {
      return downNote;
   }

   public int getDownNum() {
      return downNum;
   }

   public String getDownloadUrl() {
      return downloadUrl;
   }

   public String getEnName() {
      return enName;
   }

   /**
    * Always returns a non-empty extension and defaults to "apk" when neither ext nor downloadUrl
    * yields one. Because the derived value is written into the field, a later setDownloadUrl does
    * not change the result unless setExt clears it first.
    */
   public String getExt() {
      // This runs only when ext is blank and downloadUrl is set. The extension is taken from the
      // text after the last dot in the last path segment, ignoring any query or fragment, and is
      // stored back into the field, so later calls and writeToParcel
      // see the derived value. For example, a URL ending in "/game.xapk" yields "xapk".
      if (TextUtils.isEmpty(ext) && !TextUtils.isEmpty(downloadUrl)) {
         // This is the fallback for a URL whose last path segment contains no dot at all.
         ext = "apk";
         String path = Uri.parse(downloadUrl).getLastPathSegment();
         int index = path != null ? path.lastIndexOf(".") : -1;
         // A name that ends in a dot, such as "setup.", gives index 5 and an empty substring, so
         // ext ends up empty.
         if (index >= 0) {
            ext = path.substring(index + 1);
         }
      }
      // An empty ext left by a trailing-dot name falls back to "apk" here. Because the field stays
      // empty, the next call derives it again from downloadUrl. When downloadUrl is empty and ext
      // is unset, "apk" is returned without being stored.
      return !TextUtils.isEmpty(ext) ? ext : "apk";
   }

   public long getFileCreatedAt() {
      return fileCreatedAt;
   }

   public int getFileId() {
      return fileId;
   }

   public int getFormatCommentNum() {
      return formatCommentNum;
   }

   public int getId() {
      return id;
   }

   public int getIsReservationDown() {
      return isReservationDown;
   }

   public int getKind() {
      return kind;
   }

   public List<String> getLabel() {
      return label;
   }

   /**
    * Prefers cover when it is non-null and has at least one character, otherwise logo, which may
    * itself be null; for example, cover "" with logo "a.png" gives "a.png".
    */
   public String getListCover() {
      return cover != null && cover.length() > 0 ? cover : logo;
   }

   public String getLogo() {
      return logo;
   }

   public String getMd5() {
      return md5;
   }

   public String getMinSdkVersion() {
      return minSdkVersion;
   }

   public int getMinSupportVer() {
      return minSupportVer;
   }

   public List<SpeedDlFileInfo> getMultiVerFiles() {
      return multiVerFiles;
   }

   public String getName() {
      return name;
   }

   public int getNoDown() {
      return noDown;
   }

   public long getOnlineTime() {
      return onlineTime;
   }

   public String getPackge() {
      return packge;
   }

   public PageRankInfo getPageRank() {
      return pageRank;
   }

   public String getPaymentUrl() {
      return paymentUrl;
   }

   public List<String> getProperties() {
      return properties;
   }

   public String getRecord() {
      return record;
   }

   public String getRemark() {
      return remark;
   }

   public int getReservationNum() {
      return reservationNum;
   }

   public int getRestrictAge() {
      return restrictAge;
   }

   public float getScore() {
      return score;
   }

   public String getShareUrl() {
      return shareUrl;
   }

   public SignatureInfo getSignature() {
      return signature;
   }

   public List<String> getSpeedVer() {
      return speedVer;
   }

   public int getState() {
      return state;
   }

   public String getStudioName() {
      return studioName;
   }

   public List<String> getTag() {
      return tag;
   }

   public List<String> getTips() {
      return tips;
   }

   public String getTitle() {
      return title;
   }

   public String getTitleColor() {
      return titleColor;
   }

   public int getType() {
      return type;
   }

   public String getUpdateDes() {
      return updateDes;
   }

   public long getUpdatedAt() {
      return updatedAt;
   }

   public int getVercode() {
      return vercode;
   }

   public String getVersion() {
      return version;
   }

   public String getVideo() {
      return video;
   }

   public String getVideoPath() {
      return videoPath;
   }

   public String getWatermarkUrl() {
      return watermarkUrl;
   }

   public String getYunGameId() {
      return yunGameId;
   }

   /**
    * Backed by the JSON key "is_update".
    */
   public boolean isForcibleUpdate() {
      return isForcibleUpdate;
   }

   public boolean isIndex() {
      return isIndex;
   }

   public boolean isModify() {
      return isModify;
   }

   /**
    * A list holding exactly one file counts as single-version, and a null or empty list also gives
    * false.
    */
   public boolean isMultiVer() {
      return multiVerFiles != null && multiVerFiles.size() > 1;
   }

   public boolean isPathSwitch() {
      return isPathSwitch;
   }

   public boolean isRecommend() {
      return isRecommend;
   }

   public boolean isReservation() {
      return isReservation;
   }

   public boolean isShareArchive() {
      return isShareArchive;
   }

   public boolean isShowYun() {
      return showYun;
   }

   /**
    * Backed by the JSON key "state_is_realname".
    */
   public boolean isStateIsRealName() {
      return stateIsRealName;
   }

   public boolean isTop() {
      return isTop;
   }

   public void setAppViewPage(int appViewPage) {
      this.appViewPage = appViewPage;
   }

   public void setArchiveMark(String archiveMark) {
      this.archiveMark = archiveMark;
   }

   public void setArchivePath(String archivePath) {
      this.archivePath = archivePath;
   }

   public void setBytes(long bytes) {
      this.bytes = bytes;
   }

   public void setCardNum(int cardNum) {
      this.cardNum = cardNum;
   }

   public void setCategories(List<ClassifyInfo> categories) {
      this.categories = categories;
   }

   public void setChannelApps(List<DownloadFileInfo> channelApps) {
      this.channelApps = channelApps;
   }

   public void setCommentNum(int commentNum) {
      this.commentNum = commentNum;
   }

   public void setCompany(String company) {
      this.company = company;
   }

   public void setContent(String content) {
      this.content = content;
   }

   /**
    * A null or empty cover makes getListCover return logo instead.
    */
   public void setCover(String cover) {
      this.cover = cover;
   }

   public void setCoverVertical(String coverVertical) {
      this.coverVertical = coverVertical;
   }

   public void setCreatedAt(long createdAt) {
      this.createdAt = createdAt;
   }

   public void setDiscountIconUrl(String discountIconUrl) {
      this.discountIconUrl = discountIconUrl;
   }

   public void setDownNote(String downNote) {
      this.downNote = downNote;
   }

   public void setDownNum(int downNum) {
      this.downNum = downNum;
   }

   /**
    * Leaves ext untouched, so an extension already derived from an earlier URL is still returned
    * after the URL changes.
    */
   public void setDownloadUrl(String downloadUrl) {
      this.downloadUrl = downloadUrl;
   }

   public void setEnName(String enName) {
      this.enName = enName;
   }

   /**
    * Passing null or an empty string lets the next getExt call derive the extension again from
    * downloadUrl.
    */
   public void setExt(String ext) {
      this.ext = ext;
   }

   public void setFileCreatedAt(long fileCreatedAt) {
      this.fileCreatedAt = fileCreatedAt;
   }

   public void setFileId(int fileId) {
      this.fileId = fileId;
   }

   public void setForcibleUpdate(boolean forcibleUpdate) {
      isForcibleUpdate = forcibleUpdate;
   }

   public void setFormatCommentNum(int formatCommentNum) {
      this.formatCommentNum = formatCommentNum;
   }

   /**
    * Changes the object's equality and hash code; see hashCode for the effect on hash-based
    * collections.
    */
   public void setId(int id) {
      this.id = id;
   }

   public void setIndex(boolean index) {
      isIndex = index;
   }

   public void setIsReservationDown(int isReservationDown) {
      this.isReservationDown = isReservationDown;
   }

   public void setKind(int kind) {
      this.kind = kind;
   }

   public void setLabel(List<String> label) {
      this.label = label;
   }

   public void setLogo(String logo) {
      this.logo = logo;
   }

   public void setMd5(String md5) {
      this.md5 = md5;
   }

   public void setMinSdkVersion(String minSdkVersion) {
      this.minSdkVersion = minSdkVersion;
   }

   public void setMinSupportVer(int minSupportVer) {
      this.minSupportVer = minSupportVer;
   }

   public void setModify(boolean modify) {
      isModify = modify;
   }

   /**
    * Replaces the list that isMultiVer inspects.
    */
   public void setMultiVerFiles(List<SpeedDlFileInfo> multiVerFiles) {
      this.multiVerFiles = multiVerFiles;
   }

   public void setName(String name) {
      this.name = name;
   }

   public void setNoDown(int noDown) {
      this.noDown = noDown;
   }

   public void setOnlineTime(long onlineTime) {
      this.onlineTime = onlineTime;
   }

   public void setPackge(String packge) {
      this.packge = packge;
   }

   public void setPageRank(PageRankInfo pageRank) {
      this.pageRank = pageRank;
   }

   public void setPathSwitch(boolean pathSwitch) {
      isPathSwitch = pathSwitch;
   }

   public void setPaymentUrl(String paymentUrl) {
      this.paymentUrl = paymentUrl;
   }

   public void setProperties(List<String> properties) {
      this.properties = properties;
   }

   public void setRecommend(boolean recommend) {
      isRecommend = recommend;
   }

   public void setRecord(String record) {
      this.record = record;
   }

   public void setRemark(String remark) {
      this.remark = remark;
   }

   public void setReservation(boolean reservation) {
      isReservation = reservation;
   }

   public void setReservationNum(int reservationNum) {
      this.reservationNum = reservationNum;
   }

   public void setRestrictAge(int restrictAge) {
      this.restrictAge = restrictAge;
   }

   public void setScore(float score) {
      this.score = score;
   }

   public void setShareArchive(boolean shareArchive) {
      isShareArchive = shareArchive;
   }

   public void setShareUrl(String shareUrl) {
      this.shareUrl = shareUrl;
   }

   public void setShowYun(boolean showYun) {
      this.showYun = showYun;
   }

   public void setSignature(SignatureInfo signature) {
      this.signature = signature;
   }

   public void setSpeedVer(List<String> speedVer) {
      this.speedVer = speedVer;
   }

   public void setState(int state) {
      this.state = state;
   }

   public void setStateIsRealName(boolean stateIsRealName) {
      this.stateIsRealName = stateIsRealName;
   }

   public void setStudioName(String studioName) {
      this.studioName = studioName;
   }

   public void setTag(List<String> tag) {
      this.tag = tag;
   }

   public void setTips(List<String> tips) {
      this.tips = tips;
   }

   public void setTitle(String title) {
      this.title = title;
   }

   public void setTitleColor(String titleColor) {
      this.titleColor = titleColor;
   }

   public void setTop(boolean top) {
      isTop = top;
   }

   public void setType(int type) {
      this.type = type;
   }

   public void setUpdateDes(String updateDes) {
      this.updateDes = updateDes;
   }

   public void setUpdatedAt(long updatedAt) {
      this.updatedAt = updatedAt;
   }

   public void setVercode(int vercode) {
      this.vercode = vercode;
   }

   public void setVersion(String version) {
      this.version = version;
   }

   public void setVideo(String video) {
      this.video = video;
   }

   public void setVideoPath(String videoPath) {
      this.videoPath = videoPath;
   }

   public void setWatermarkUrl(String watermarkUrl) {
      this.watermarkUrl = watermarkUrl;
   }

   public void setYunGameId(String yunGameId) {
      this.yunGameId = yunGameId;
   }

   /**
    * Prints ext as stored, so it shows null for an entry whose extension getExt has not yet
    * derived. Lists and nested objects appear through their own toString.
    */
   @Override
   @NonNull public String toString() {
      return "AppJson{"
          + "id="
          + id
          + ", packge='"
          + packge
          + '\''
          + ", bytes="
          + bytes
          + ", name='"
          + name
          + '\''
          + ", title='"
          + title
          + '\''
          + ", titleColor='"
          + titleColor
          + '\''
          + ", logo='"
          + logo
          + '\''
          + ", type="
          + type
          + ", score="
          + score
          + ", createdAt="
          + createdAt
          + ", updatedAt="
          + updatedAt
          + ", vercode="
          + vercode
          + ", version='"
          + version
          + '\''
          + ", fileId="
          + fileId
          + ", md5='"
          + md5
          + '\''
          + ", state="
          + state
          + ", ext='"
          + ext
          + '\''
          + ", remark='"
          + remark
          + '\''
          + ", content='"
          + content
          + '\''
          + ", downNum="
          + downNum
          + ", commentNum="
          + commentNum
          + ", appViewPage="
          + appViewPage
          + ", watermarkUrl='"
          + watermarkUrl
          + '\''
          + ", formatCommentNum="
          + formatCommentNum
          + ", updateDes='"
          + updateDes
          + '\''
          + ", cover='"
          + cover
          + '\''
          + ", video='"
          + video
          + '\''
          + ", downloadUrl='"
          + downloadUrl
          + '\''
          + ", channelApps="
          + channelApps
          + ", tag="
          + tag
          + ", label="
          + label
          + ", tips="
          + tips
          + ", properties="
          + properties
          + ", categories="
          + categories
          + ", minSupportVer="
          + minSupportVer
          + ", signature="
          + signature
          + ", isForcibleUpdate="
          + isForcibleUpdate
          + ", pageRank="
          + pageRank
          + ", minSdkVersion='"
          + minSdkVersion
          + '\''
          + ", isModify="
          + isModify
          + ", cardNum="
          + cardNum
          + ", company='"
          + company
          + '\''
          + ", studioName='"
          + studioName
          + '\''
          + ", isRecommend="
          + isRecommend
          + ", isIndex="
          + isIndex
          + ", isTop="
          + isTop
          + ", archivePath='"
          + archivePath
          + '\''
          + ", isShareArchive="
          + isShareArchive
          + ", isPathSwitch="
          + isPathSwitch
          + ", archiveMark='"
          + archiveMark
          + '\''
          + ", showYun="
          + showYun
          + ", enName='"
          + enName
          + '\''
          + ", shareUrl='"
          + shareUrl
          + '\''
          + ", paymentUrl='"
          + paymentUrl
          + '\''
          + ", restrictAge="
          + restrictAge
          + ", stateIsRealName="
          + stateIsRealName
          + ", isReservation="
          + isReservation
          + ", onlineTime="
          + onlineTime
          + ", reservationNum="
          + reservationNum
          + ", fileCreatedAt="
          + fileCreatedAt
          + ", isReservationDown="
          + isReservationDown
          + ", downNote='"
          + downNote
          + '\''
          + ", coverVertical='"
          + coverVertical
          + '\''
          + ", noDown="
          + noDown
          + ", multiVerFiles="
          + multiVerFiles
          + ", record="
          + record
          + ", discountIconUrl="
          + discountIconUrl
          +", kind="
          +kind
          + '}';
   }

   /**
    * Returns 0 because no file descriptors are written into the parcel.
    */
   @Override
   public int describeContents() {
      return 0;
   }

   /**
    * Parcel data carries no field names, so the Parcel constructor must read exactly these types
    * in exactly this order. Adding, removing or reordering one write without the matching read
    * shifts every later field. ext is written as stored, so call getExt first if the derived value
    * should travel.
    */
   @Override
   public void writeToParcel(Parcel dest, int flags) {
      dest.writeInt(this.id);
      dest.writeString(this.packge);
      dest.writeLong(this.bytes);
      dest.writeString(this.name);
      dest.writeString(this.title);
      dest.writeString(this.titleColor);
      dest.writeString(this.logo);
      dest.writeInt(this.type);
      dest.writeFloat(this.score);
      dest.writeLong(this.createdAt);
      dest.writeLong(this.updatedAt);
      dest.writeInt(this.vercode);
      dest.writeString(this.version);
      dest.writeInt(this.fileId);
      dest.writeString(this.md5);
      dest.writeInt(this.state);
      dest.writeString(this.ext);
      dest.writeString(this.remark);
      dest.writeString(this.content);
      dest.writeInt(this.downNum);
      dest.writeInt(this.commentNum);
      dest.writeInt(this.appViewPage);
      dest.writeString(this.watermarkUrl);
      dest.writeInt(this.formatCommentNum);
      dest.writeString(this.updateDes);
      dest.writeString(this.cover);
      dest.writeString(this.video);
      dest.writeString(this.videoPath);
      dest.writeString(this.downloadUrl);
      // A null list is marked in the parcel so that createTypedArrayList reads it back as null
      // rather than as an empty list.
      dest.writeTypedList(this.channelApps);
      dest.writeStringList(this.tag);
      dest.writeStringList(this.label);
      dest.writeStringList(this.tips);
      dest.writeStringList(this.properties);
      dest.writeTypedList(this.categories);
      dest.writeInt(this.minSupportVer);
      // writeParcelable records the object's class name before its data, and the constructor needs
      // a class loader to resolve that name.
      dest.writeParcelable(this.signature, flags);
      // Booleans travel as a single byte, 1 or 0, and the constructor turns any non-zero byte back
      // into true.
      dest.writeByte((byte) (this.isForcibleUpdate ? 1 : 0));
      dest.writeParcelable(this.pageRank, flags);
      dest.writeString(this.minSdkVersion);
      dest.writeByte((byte) (this.isModify ? 1 : 0));
      dest.writeInt(this.cardNum);
      dest.writeString(this.company);
      dest.writeString(this.studioName);
      dest.writeByte((byte) (this.isRecommend ? 1 : 0));
      dest.writeByte((byte) (this.isIndex ? 1 : 0));
      dest.writeByte((byte) (this.isTop ? 1 : 0));
      dest.writeString(this.archivePath);
      dest.writeByte((byte) (this.isShareArchive ? 1 : 0));
      dest.writeByte((byte) (this.isPathSwitch ? 1 : 0));
      dest.writeString(this.archiveMark);
      dest.writeByte((byte) (this.showYun ? 1 : 0));
      dest.writeString(this.enName);
      dest.writeString(this.shareUrl);
      dest.writeString(this.paymentUrl);
      dest.writeInt(this.restrictAge);
      dest.writeByte((byte) (this.stateIsRealName ? 1 : 0));
      dest.writeByte((byte) (this.isReservation ? 1 : 0));
      dest.writeLong(this.onlineTime);
      dest.writeInt(this.reservationNum);
      dest.writeLong(this.fileCreatedAt);
      dest.writeInt(this.isReservationDown);
      dest.writeString(this.downNote);
      dest.writeString(this.coverVertical);
      dest.writeInt(this.noDown);
      dest.writeTypedList(this.multiVerFiles);
      dest.writeString(this.record);
      dest.writeStringList(this.speedVer);
      dest.writeString(this.discountIconUrl);
      dest.writeString(this.yunGameId);
      // Last base write. AppJsonCoupon calls this method before writing its own field and calls
      // super(in) before reading it, so base fields added at the end on both sides still come
      // ahead of couponCount.
      dest.writeInt(this.kind);
   }

   /**
    * Gson creates entries through this constructor; every field keeps its Java default except
    * noDown, which starts at 1.
    */
   public AppJson() {
   }

   /**
    * Public so that AppJsonCoupon can call super(in) and then read its own field from the position
    * where this constructor stops. Each read must mirror writeToParcel one for one.
    */
   public AppJson(Parcel in) {
      this.id = in.readInt();
      this.packge = in.readString();
      this.bytes = in.readLong();
      this.name = in.readString();
      this.title = in.readString();
      this.titleColor = in.readString();
      this.logo = in.readString();
      this.type = in.readInt();
      this.score = in.readFloat();
      this.createdAt = in.readLong();
      this.updatedAt = in.readLong();
      this.vercode = in.readInt();
      this.version = in.readString();
      this.fileId = in.readInt();
      this.md5 = in.readString();
      this.state = in.readInt();
      this.ext = in.readString();
      this.remark = in.readString();
      this.content = in.readString();
      this.downNum = in.readInt();
      this.commentNum = in.readInt();
      this.appViewPage = in.readInt();
      this.watermarkUrl = in.readString();
      this.formatCommentNum = in.readInt();
      this.updateDes = in.readString();
      this.cover = in.readString();
      this.video = in.readString();
      this.videoPath = in.readString();
      this.downloadUrl = in.readString();
      // createTypedArrayList builds each element with DownloadFileInfo.CREATOR and returns null
      // where a null list was written.
      this.channelApps = in.createTypedArrayList(DownloadFileInfo.CREATOR);
      this.tag = in.createStringArrayList();
      this.label = in.createStringArrayList();
      this.tips = in.createStringArrayList();
      this.properties = in.createStringArrayList();
      this.categories = in.createTypedArrayList(ClassifyInfo.CREATOR);
      this.minSupportVer = in.readInt();
      // The SignatureInfo class loader resolves the class name that writeParcelable stored.
      this.signature = in.readParcelable(SignatureInfo.class.getClassLoader());
      this.isForcibleUpdate = in.readByte() != 0;
      this.pageRank = in.readParcelable(PageRankInfo.class.getClassLoader());
      this.minSdkVersion = in.readString();
      this.isModify = in.readByte() != 0;
      this.cardNum = in.readInt();
      this.company = in.readString();
      this.studioName = in.readString();
      this.isRecommend = in.readByte() != 0;
      this.isIndex = in.readByte() != 0;
      this.isTop = in.readByte() != 0;
      this.archivePath = in.readString();
      this.isShareArchive = in.readByte() != 0;
      this.isPathSwitch = in.readByte() != 0;
      this.archiveMark = in.readString();
      this.showYun = in.readByte() != 0;
      this.enName = in.readString();
      this.shareUrl = in.readString();
      this.paymentUrl = in.readString();
      this.restrictAge = in.readInt();
      this.stateIsRealName = in.readByte() != 0;
      this.isReservation = in.readByte() != 0;
      this.onlineTime = in.readLong();
      this.reservationNum = in.readInt();
      this.fileCreatedAt = in.readLong();
      this.isReservationDown = in.readInt();
      this.downNote = in.readString();
      this.coverVertical = in.readString();
      // The field initializer has already set 1 before this body runs, and the parceled value then
      // replaces it, so a 0 written earlier comes back as 0.
      this.noDown = in.readInt();
      this.multiVerFiles = in.createTypedArrayList(SpeedDlFileInfo.CREATOR);
      this.record = in.readString();
      this.speedVer = in.createStringArrayList();
      this.discountIconUrl = in.readString();
      this.yunGameId = in.readString();
      this.kind = in.readInt();
   }

   /**
    * The framework looks up this static field by the name CREATOR to rebuild instances; newArray
    * only allocates an array of nulls of the requested size.
    */
   public static final Creator<AppJson> CREATOR = new Creator<AppJson>() {
      @Override
      public AppJson createFromParcel(Parcel source) {
         return new AppJson(source);
      }

      @Override
      public AppJson[] newArray(int size) {
         return new AppJson[size];
      }
   };
}
