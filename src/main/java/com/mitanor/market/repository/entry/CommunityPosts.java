/*
 * Models one community post, parsed from JSON by Gson and passed between Android components as a
 * Parcelable. SerializedName annotations map snake_case keys such as comment_num or qid onto Java
 * fields, while unannotated fields like user, app and status match keys of the same name.
 * writeToParcel and the Parcel constructor share one field order, and nested objects are written
 * recursively as their own Parcelables. Such nested objects include the quoted post, the user,
 * topics and the linked collection, archive and up-resource entries. Identity rests on the numeric
 * id alone, since equals and hashCode ignore every other field.
 */
package com.mitanor.market.repository.entry;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.mitanor.base.repository.User;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

public class CommunityPosts implements Parcelable {
    /**
     * The only field consulted by equals and hashCode. Two instances with the same id count as the
     * same post even when their content or counters differ.
     */
    private int id;
    private String title;
    private String content;
    @SerializedName("content_json")
    private String contentJson;
    /**
     * images arrives as a list of strings, while images_v1 arrives as ImageUrl objects. Both are
     * kept and parcelled separately.
     */
    private List<String> images;
    @SerializedName("images_v1")
    private List<ImageUrl> imagesV1;
    @SerializedName(value ="video_url")
    private String videoUrl;
    /**
     * Counters are stored exactly as received. The setters assign without any arithmetic, so
     * nothing here keeps topNum, downNum or favNum in step with the isTop, isDown or isFav flags.
     */
    @SerializedName(value ="top_num")
    private int topNum;
    @SerializedName(value ="down_num")
    private int downNum;
    @SerializedName(value ="comment_num")
    private int discussNum;//评论数量
    @SerializedName("app_id")
    private int appId;

    /**
     * In the parcel, sourceTopicId sits right after appId and before userId. This differs from
     * declaration order, and the constructor mirrors that position.
     */
    @SerializedName(value ="source_topic_id")
    private int sourceTopicId;
    /**
     * Returns the raw int from is_forward. Nothing in this class restricts it to the two values
     * noted at the field.
     */
    public int getIsForward() {
        return isForward;
    }

    public void setIsForward(int isForward) {
        this.isForward = isForward;
    }

    /**
     * quote has this same type, so a quoted post can carry its own quote. toString and
     * writeToParcel both follow that chain until they reach a null quote.
     */
    public CommunityPosts getQuote() {
        return quote;
    }

    public void setQuote(CommunityPosts quote) {
        this.quote = quote;
    }

    @SerializedName(value ="user_id")
    private int userId;
    @SerializedName(value ="type")
    private int type;
    @SerializedName(value ="quote_id")
    private int quoteId;
    /**
     * The nested quote object and the separate quoteId key are parsed independently. No code here
     * checks that quoteId equals quote.getId().
     */
    @SerializedName(value = "quote")
    private CommunityPosts quote;
    @SerializedName("ip")
    private String ip;
    @SerializedName("ip_region")
    private String ipRegion;
    /**
     * Timestamps are kept as raw longs exactly as the server sends them. No unit conversion
     * happens in this class.
     */
    @SerializedName("created_at")
    private long createdAt;
    @SerializedName("updated_at")
    private long updatedAt;

    /**
     * Gson matches on the key is_fav_user. The getter is isFavUser and the setter drops the prefix
     * as setFavUser.
     */
    @SerializedName("is_fav_user")
    private boolean isFavUser;
    /**
     * user and app carry no annotation, so Gson reads keys literally named user and app into User
     * and AppJson objects.
     */
    private User user;
    private AppJson app;
    @SerializedName("share_url")
    private String shareUrl;
    /**
     * Per-viewer flags from is_top and is_down, each parcelled as one byte.
     */
    @SerializedName("is_top")
    private  boolean isTop;
    @SerializedName("is_down")
    private boolean isDown;
    @SerializedName("report_type")
    private  int reportType;
    @SerializedName("is_fav")
    private boolean isFav;
    @SerializedName("fav_num")
    private int favNum;
    /**
     * The JSON key qid is stored as questId.
     */
    @SerializedName("qid")
    private int questId;
    /**
     * edit_num and total_edit_num arrive as two independent ints. Nothing here compares them or
     * stops editNum from exceeding editMaxNum.
     */
    @SerializedName("edit_num")
    private int editNum;
    @SerializedName("total_edit_num")
    private int editMaxNum;
    @SerializedName("ans_num")
    private int answerNum;

    @SerializedName("is_reward")
    private boolean isReward;
    /**
     * Parcelled with writeTypedList and rebuilt through RewardBean.CREATOR, so RewardBean must be
     * Parcelable with a CREATOR.
     */
    @SerializedName("reward_user_list")
    private List<RewardBean> rewardUser;
    @SerializedName("is_forward")
    private int isForward;//是否转发（0=否，1=是）

    /**
     * topics is a list of TopicInfo, while source_topic is a single TopicInfo kept apart from that
     * list.
     */
    @SerializedName("topics")
    private List<TopicInfo> topicInfoList;

    @SerializedName("source_topic")
    private TopicInfo sourceTopicInfo;

    /**
     * video_pic is stored as videoCover, and the extra_* keys fill the outSite fields: url, pic,
     * author and source.
     */
    @SerializedName("video_pic")
    private String videoCover;
    @SerializedName("extra_url")
    private String outSiteUrl;
    @SerializedName("extra_pic")
    private String outSiteCover;
    @SerializedName("extra_author")
    private String outSiteAuthor;
    @SerializedName("extra_source")
    private String outSiteSource;
    private int status;
    @SerializedName("audit_opinion")
    private String auditOpinion;

    /**
     * Each quoted item comes as an id plus a nested object: thread as CollectionInfo, up as
     * UpResInfo and yun as ArchiveInfo. Each pair is parcelled id first, then object.
     */
    @SerializedName("thread_id")
    private int quoteCollectionId;
    @SerializedName("thread")
    private CollectionInfo quoteCollectionInfo;

    @SerializedName("up_id")
    private int quoteUpResId;
    @SerializedName("up")
    private UpResInfo quoteUpResInfo;

    @SerializedName("yun_id")
    private int quoteArchiveId;
    @SerializedName("yun")
    private ArchiveInfo quoteArchiveInfo;

    /**
     * The share_url_info object sits beside the plain shareUrl string and is the last value in the
     * parcel.
     */
    @SerializedName("share_url_info")
    private  PostsLinkDetailInfo shareUrlInfo;

    /**
     * No-argument constructor that Gson can use. Fields without a matching key keep Java defaults
     * of 0, false or null.
     */
    public CommunityPosts() {
    }



    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getContentJson() {
        return contentJson;
    }

    public List<String> getImages() {
        return images;
    }

    public List<ImageUrl> getImagesV1() {
        return imagesV1;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public int getTopNum() {
        return topNum;
    }

    public int getDownNum() {
        return downNum;
    }

    public int getDiscussNum() {
        return discussNum;
    }

    public int getAppId() {
        return appId;
    }

    public int getUserId() {
        return userId;
    }

    public int getType() {
        return type;
    }

    public int getQuoteId() {
        return quoteId;
    }

    public String getIp() {
        return ip;
    }

    public String getIpRegion() {
        return ipRegion;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public long getUpdatedAt() {
        return updatedAt;
    }

    public boolean isFavUser() {
        return isFavUser;
    }

    public User getUser() {
        return user;
    }

    public AppJson getApp() {
        return app;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public boolean isTop() {
        return isTop;
    }

    public boolean isDown() {
        return isDown;
    }

    public int getReportType() {
        return reportType;
    }

    public boolean isFav() {
        return isFav;
    }

    public int getFavNum() {
        return favNum;
    }

    public int getQuestId() {
        return questId;
    }

    public int getId() {
        return id;
    }

    public int getEditMaxNum() {
        return editMaxNum;
    }

    public int getEditNum() {
        return editNum;
    }

    public int getAnswerNum() {
        return answerNum;
    }

    public boolean isReward() {
        return isReward;
    }

    public List<RewardBean> getRewardUser() {
        return rewardUser;
    }

    public List<TopicInfo> getTopicInfoList() {
        return topicInfoList;
    }

    public int getSourceTopicId() {
        return sourceTopicId;
    }

    public String getVideoCover() {
        return videoCover;
    }

    public String getOutSiteUrl() {
        return outSiteUrl;
    }

    public String getOutSiteCover() {
        return outSiteCover;
    }

    public String getOutSiteAuthor() {
        return outSiteAuthor;
    }

    public String getOutSiteSource() {
        return outSiteSource;
    }

    public TopicInfo getSourceTopicInfo() {
        return sourceTopicInfo;
    }

    public int getStatus() {
        return status;
    }

    public String getAuditOpinion() {
        return auditOpinion;
    }

    public int getQuoteCollectionId() {
        return quoteCollectionId;
    }

    public CollectionInfo getQuoteCollectionInfo() {
        return quoteCollectionInfo;
    }

    public int getQuoteArchiveId() {
        return quoteArchiveId;
    }

    public ArchiveInfo getQuoteArchiveInfo() {
        return quoteArchiveInfo;
    }

    public int getQuoteUpResId() {
        return quoteUpResId;
    }

    public UpResInfo getQuoteUpResInfo() {
        return quoteUpResInfo;
    }

    public PostsLinkDetailInfo getShareUrlInfo() {
        return shareUrlInfo;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setContentJson(String contentJson) {
        this.contentJson = contentJson;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public void setImagesV1(List<ImageUrl> originalImages) {
        this.imagesV1 = originalImages;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public void setTopNum(int topNum) {
        this.topNum = topNum;
    }

    public void setDownNum(int downNum) {
        this.downNum = downNum;
    }

    public void setDiscussNum(int discussNum) {
        this.discussNum = discussNum;
    }

    public void setAppId(int appId) {
        this.appId = appId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setQuoteId(int quoteId) {
        this.quoteId = quoteId;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setIpRegion(String ipRegion) {
        this.ipRegion = ipRegion;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public void setUpdatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setFavUser(boolean favUser) {
        isFavUser = favUser;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public void setApp(AppJson app) {
        this.app = app;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setTop(boolean top) {
        isTop = top;
    }

    public void setDown(boolean down) {
        isDown = down;
    }

    public void setReportType(int reportType) {
        this.reportType = reportType;
    }

    public void setFav(boolean fav) {
        isFav = fav;
    }

    public void setFavNum(int favNum) {
        this.favNum = favNum;
    }

    public void setQuestId(int questId) {
        this.questId = questId;
    }

    public void setEditNum(int editNum) {
        this.editNum = editNum;
    }

    public void setEditMaxNum(int editMaxNum) {
        this.editMaxNum = editMaxNum;
    }

    public void setAnswerNum(int answerNum) {
        this.answerNum = answerNum;
    }

    public void setReward(boolean reward) {
        isReward = reward;
    }

    public void setRewardUser(List<RewardBean> rewardUser) {
        this.rewardUser = rewardUser;
    }

    public void setTopicInfoList(List<TopicInfo> topicInfoList) {
        this.topicInfoList = topicInfoList;
    }

    public void setSourceTopicId(int sourceTopicId) {
        this.sourceTopicId = sourceTopicId;
    }

    public void setVideoCover(String videoCover) {
        this.videoCover = videoCover;
    }

    public void setOutSiteUrl(String outSiteUrl) {
        this.outSiteUrl = outSiteUrl;
    }

    public void setOutSiteCover(String outSiteCover) {
        this.outSiteCover = outSiteCover;
    }

    public void setOutSiteAuthor(String outSiteAuthor) {
        this.outSiteAuthor = outSiteAuthor;
    }

    public void setOutSiteSource(String outSiteSource) {
        this.outSiteSource = outSiteSource;
    }

    public void setSourceTopicInfo(TopicInfo sourceTopicInfo) {
        this.sourceTopicInfo = sourceTopicInfo;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setAuditOpinion(String auditOpinion) {
        this.auditOpinion = auditOpinion;
    }

    public void setQuoteCollectionId(int quoteCollectionId) {
        this.quoteCollectionId = quoteCollectionId;
    }

    public void setQuoteCollectionInfo(CollectionInfo quoteCollectionInfo) {
        this.quoteCollectionInfo = quoteCollectionInfo;
    }

    public void setQuoteArchiveId(int quoteArchiveId) {
        this.quoteArchiveId = quoteArchiveId;
    }

    public void setQuoteArchiveInfo(ArchiveInfo quoteArchiveInfo) {
        this.quoteArchiveInfo = quoteArchiveInfo;
    }

    public void setQuoteUpResInfo(UpResInfo quoteUpResInfo) {
        this.quoteUpResInfo = quoteUpResInfo;
    }

    public void setQuoteUpResId(int quoteUpResId) {
        this.quoteUpResId = quoteUpResId;
    }

        public void setShareUrlInfo(PostsLinkDetailInfo shareUrlInfo) {
        this.shareUrlInfo = shareUrlInfo;
    }

    @NonNull
    @Override
    public String toString() {
        // Concatenation calls toString on nested objects, so a chain of quoted posts is expanded
        // in full inside the result.
        return "CommunityPosts{" +
                "id=" + id +
                ", title='" + title + '\'' +
                ", content='" + content + '\'' +
                ", contentJson='" + contentJson + '\'' +
                ", images=" + images +
                ", videoUrl='" + videoUrl + '\'' +
                ", topNum=" + topNum +
                ", downNum=" + downNum +
                ", discussNum=" + discussNum +
                ", appId=" + appId +
                ", sourceTopicId="+sourceTopicId+
                ", userId=" + userId +
                ", type=" + type +
                ", quoteId=" + quoteId +
                ", quote=" + quote +
                ", ip='" + ip + '\'' +
                ", ipRegion='" + ipRegion + '\'' +
                ", createdAt=" + createdAt +
                ", updatedAt=" + updatedAt +
                ", isFavUser=" + isFavUser +
                ", user=" + user +
                ", app=" + app +
                ", shareUrl='" + shareUrl + '\'' +
                ", isTop=" + isTop +
                ", isDown=" + isDown +
                ", reportType=" + reportType +
                ", isFav=" + isFav +
                ", favNum=" + favNum +
                ", questId=" + questId +
                ", editNum=" + editNum +
                ", editMaxNum=" + editMaxNum +
                ", answerNum=" + answerNum +
                ", isReward=" + isReward +
                ", rewardUser=" + rewardUser +
                ", isForward="+isForward+
                ", topicInfoList=" + topicInfoList +
                ", sourceTopicInfo="+sourceTopicInfo+
                ", videoCover='" + videoCover + '\'' +
                ", outSiteUrl='" + outSiteUrl + '\'' +
                ", outSiteCover='" + outSiteCover + '\'' +
                ", outSiteAuthor='" + outSiteAuthor + '\'' +
                ", outSiteSource='" + outSiteSource + '\'' +
                ", status=" + status +
                ", auditOpinion='" + auditOpinion + '\'' +
                ", quoteCollectionId='"+quoteCollectionId+'\''+
                ", quoteCollectionInfo='" + quoteCollectionInfo + '\'' +
                ", quoteArchiveId='"+quoteArchiveId+'\''+
                ", quoteArchiveInfo='" + quoteArchiveInfo + '\'' +
                ", shareUrlInfo='" + shareUrlInfo + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        // 0 declares that the flattened content holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        // This order is the wire format, and the Parcel constructor reads the same sequence. For
        // example, inserting a writeInt before title without a matching readInt makes the reader
        // take that int's bytes as the title string and shifts every later field.
        dest.writeInt(id);
        dest.writeString(title);
        dest.writeString(content);
        dest.writeString(contentJson);
        // String and typed lists are written with a length prefix, where -1 marks a null list.
        // createStringArrayList and createTypedArrayList turn -1 back into null, so a null list
        // comes back as null, not empty.
        dest.writeStringList(images);
        dest.writeTypedList(imagesV1);
        dest.writeString(videoUrl);
        dest.writeInt(topNum);
        dest.writeInt(downNum);
        dest.writeInt(discussNum);
        dest.writeInt(appId);
        dest.writeInt(sourceTopicId);
        dest.writeInt(userId);
        dest.writeInt(type);
        dest.writeInt(quoteId);
        // writeParcelable writes the class name and then the object's fields, or a null marker
        // when quote is null, which readParcelable returns as null. The call recurses into quote's
        // own writeToParcel.
        dest.writeParcelable(quote, flags);
        dest.writeString(ip);
        dest.writeString(ipRegion);
        dest.writeLong(createdAt);
        dest.writeLong(updatedAt);
        // Each boolean travels as one byte, 1 or 0, and the reader treats any non-zero byte as
        // true.
        dest.writeByte((byte) (isFavUser ? 1 : 0));
        dest.writeParcelable(user, flags);
        dest.writeParcelable(app, flags);
        dest.writeString(shareUrl);
        dest.writeByte((byte) (isTop ? 1 : 0));
        dest.writeByte((byte) (isDown ? 1 : 0));
        dest.writeInt(reportType);
        dest.writeByte((byte) (isFav ? 1 : 0));
        dest.writeInt(favNum);
        dest.writeInt(questId);
        dest.writeInt(editNum);
        dest.writeInt(editMaxNum);
        dest.writeInt(answerNum);
        dest.writeByte((byte) (isReward ? 1 : 0));
        dest.writeTypedList(rewardUser);
        dest.writeInt(isForward);
        dest.writeTypedList(topicInfoList);
        dest.writeParcelable(sourceTopicInfo, flags);
        dest.writeString(videoCover);
        dest.writeString(outSiteUrl);
        dest.writeString(outSiteCover);
        dest.writeString(outSiteAuthor);
        dest.writeString(outSiteSource);
        dest.writeInt(status);
        dest.writeString(auditOpinion);
        // The quoted-item pairs go in collection, up-resource, archive order, each id before its
        // object. The constructor reads them in that same order.
        dest.writeInt(quoteCollectionId);
        dest.writeParcelable(quoteCollectionInfo, flags);
        dest.writeInt(quoteUpResId);
        dest.writeParcelable(quoteUpResInfo, flags);
        dest.writeInt(quoteArchiveId);
        dest.writeParcelable(quoteArchiveInfo, flags);
        dest.writeParcelable(shareUrlInfo,flags);
    }

    /**
     * Mirror of writeToParcel, where every read consumes the type written at the same position.
     * Lists use create* calls and nested objects use readParcelable.
     */
    public CommunityPosts(Parcel in) {
        id = in.readInt();
        title = in.readString();
        content = in.readString();
        contentJson = in.readString();
        images = in.createStringArrayList();
        imagesV1 = in.createTypedArrayList(ImageUrl.CREATOR);
        videoUrl = in.readString();
        topNum = in.readInt();
        downNum = in.readInt();
        discussNum = in.readInt();
        appId = in.readInt();
        sourceTopicId = in.readInt();
        userId = in.readInt();
        type = in.readInt();
        quoteId = in.readInt();
        // The class loader lets readParcelable resolve the class name that writeParcelable stored
        // ahead of the nested object's fields.
        quote = in.readParcelable(CommunityPosts.class.getClassLoader());
        ip = in.readString();
        ipRegion = in.readString();
        createdAt = in.readLong();
        updatedAt = in.readLong();
        isFavUser = in.readByte() != 0;
        user = in.readParcelable(User.class.getClassLoader());
        app = in.readParcelable(AppJson.class.getClassLoader());
        shareUrl = in.readString();
        isTop = in.readByte() != 0;
        isDown = in.readByte() != 0;
        reportType = in.readInt();
        isFav = in.readByte() != 0;
        favNum = in.readInt();
        questId = in.readInt();
        editNum = in.readInt();
        editMaxNum = in.readInt();
        answerNum = in.readInt();
        isReward = in.readByte() != 0;
        // Each typed list is rebuilt through its element type's CREATOR, in the same slot where
        // writeTypedList put it.
        rewardUser = in.createTypedArrayList(RewardBean.CREATOR);
        isForward = in.readInt();
        topicInfoList = in.createTypedArrayList(TopicInfo.CREATOR);
        sourceTopicInfo = in.readParcelable(CommunityPosts.class.getClassLoader());
        videoCover = in.readString();
        outSiteUrl = in.readString();
        outSiteCover = in.readString();
        outSiteAuthor = in.readString();
        outSiteSource = in.readString();
        status = in.readInt();
        auditOpinion = in.readString();
        quoteCollectionId = in.readInt();
        quoteCollectionInfo = in.readParcelable(CollectionInfo.class.getClassLoader());
        quoteUpResId = in.readInt();
        quoteUpResInfo = in.readParcelable(UpResInfo.class.getClassLoader());
        quoteArchiveId = in.readInt();
        quoteArchiveInfo = in.readParcelable(ArchiveInfo.class.getClassLoader());
        shareUrlInfo = in.readParcelable(PostsLinkDetailInfo.class.getClassLoader());
    }

    /**
     * Android calls this factory to rebuild posts and post arrays from a Parcel, including the
     * nested quote read through readParcelable.
     */
    public static final Creator<CommunityPosts> CREATOR = new Creator<CommunityPosts>() {
        @Override
        public CommunityPosts createFromParcel(Parcel in) {
            return new CommunityPosts(in);
        }

        @Override
        public CommunityPosts[] newArray(int size) {
            return new CommunityPosts[size];
        }
    };


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CommunityPosts)) return false;
        CommunityPosts that = (CommunityPosts) o;
        // Only ids are compared. A post with id 42 and title A equals one with id 42 and title B,
        // so List.indexOf or contains finds a refreshed copy of a post by id.
        return getId() == that.getId();
    }

    @Override
    public int hashCode() {
        // Hashes the id alone to stay consistent with equals. Objects.hash wraps it in a
        // one-element array, giving 31 + id, so id 42 yields 73.
        return Objects.hash(getId());
    }
}
