/*
 * Holds one second-level reply to a post's comment. Gson fills it from the snake_case keys in its
 * @SerializedName annotations, and it moves between Android components through Parcel.
 * writeToParcel and the Parcel constructor handle the same fields in the same order. CREATOR
 * rebuilds the nested replies and the quoted reply through that constructor, so a whole reply tree
 * travels in one parcel. Identity rests on id alone: equals and hashCode ignore every other field,
 * so two copies of a reply with different content or counts still match in sets, maps and list
 * lookups.
 */
package com.mitanor.market.repository.entry;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.mitanor.base.repository.User;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

/**
 * <p>
 * 动态二级评论
 */
public class PostsReply implements Parcelable {

    private int id;
    @SerializedName("post_id")
    private int postId;
    @SerializedName("comment_id")
    private int commentId;
    @SerializedName("user_id")
    private int userId;
    private User user;
    @SerializedName("content")
    private String content;
    @SerializedName("content_json")
    private String contentJson;
    /**
     * Images come in two shapes: a plain string list under "images" and ImageUrl objects under
     * "images_v1". Both are stored and parceled separately, and neither is derived from the other
     * here.
     */
    @SerializedName("images")
    private List<String> images;
    @SerializedName("images_v1")
    private List<ImageUrl> imagesV1;
    @SerializedName("top_num")
    private int topNum;
    /**
     * Kept as the raw int from "is_fold"; no method here turns it into a boolean.
     */
    @SerializedName("is_fold")
    private int isFold;
    @SerializedName("ip")
    private String ip;
    @SerializedName("ip_region")
    private String ipRegion;
    @SerializedName("reply_num")
    private int replyNum;
    @SerializedName("created_at")
    private long createdAt;
    @SerializedName("updated_at")
    private long updatedAt;
    @SerializedName("report_type")
    private int reportType;
    @SerializedName("is_top")
    private boolean isTop;
    /**
     * Nested replies under "replys" use this same class, so a reply can carry its own child list.
     * writeToParcel writes it with writeTypedList, and the constructor rebuilds each element
     * through CREATOR.
     */
    @SerializedName("replys")
    private List<PostsReply> twoReply;
    @SerializedName("quote_id")
    private int quoteId;
    /**
     * The quoted reply as a full object, beside its id in quoteId; the two are set independently
     * by their own setters.
     */
    private PostsReply quote;

    // 是否展开楼层
    @Expose
    private boolean isExpanded;
    private String hiddenReason;
    @SerializedName("is_user_top")
    private int userTop;

    /**
     * Must read fields in exactly the order writeToParcel writes them, with matching Parcel
     * methods. Adding, dropping or reordering a field on one side only shifts every later read and
     * corrupts the object. For example, a new int written after userTop must be read after userTop
     * here too.
     */
    public PostsReply(Parcel in) {
        id = in.readInt();
        postId = in.readInt();
        commentId = in.readInt();
        userId = in.readInt();
        // readParcelable needs a class loader to find User; a null user written by writeParcelable
        // comes back as null.
        user = in.readParcelable(User.class.getClassLoader());
        content = in.readString();
        contentJson = in.readString();
        // createStringArrayList and createTypedArrayList return null when the matching write was
        // given a null list, so absent image lists stay null rather than becoming empty.
        images = in.createStringArrayList();
        imagesV1 = in.createTypedArrayList(ImageUrl.CREATOR);
        topNum = in.readInt();
        isFold = in.readInt();
        ip = in.readString();
        ipRegion = in.readString();
        replyNum = in.readInt();
        createdAt = in.readLong();
        updatedAt = in.readLong();
        reportType = in.readInt();
        // Booleans travel as one byte, 1 or 0, as written in writeToParcel; any non-zero byte
        // reads as true.
        isTop = in.readByte() != 0;
        // Recursive: each child reply runs this same constructor through CREATOR.
        twoReply = in.createTypedArrayList(PostsReply.CREATOR);
        quoteId = in.readInt();
        quote = in.readParcelable(PostsReply.class.getClassLoader());
        isExpanded = in.readByte() != 0;
        hiddenReason = in.readString();
        userTop = in.readInt();
    }

    /**
     * Android uses this to rebuild PostsReply objects and arrays from a Parcel; the twoReply list
     * is also read through it.
     */
    public static final Creator<PostsReply> CREATOR = new Creator<PostsReply>() {
        @Override
        public PostsReply createFromParcel(Parcel in) {
            return new PostsReply(in);
        }

        @Override
        public PostsReply[] newArray(int size) {
            return new PostsReply[size];
        }
    };

    /**
     * No-argument constructor that Gson can use before setting fields from JSON.
     */
    public PostsReply() {
    }

    @Override
    public int describeContents() {
        // 0 declares that the parcel holds no file descriptors.
        return 0;
    }

    public int getCommentId() {
        return commentId;
    }

    public String getContent() {
        return content;
    }

    public String getContentJson() {
        return contentJson;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public String getHiddenReason() {
        return hiddenReason;
    }

    public int getId() {
        return id;
    }

    public List<String> getImages() {
        return images;
    }

    public List<ImageUrl> getImagesV1() {
        return imagesV1;
    }

    public String getIp() {
        return ip;
    }

    public String getIpRegion() {
        return ipRegion;
    }

    public int getIsFold() {
        return isFold;
    }

    public int getPostId() {
        return postId;
    }

    public PostsReply getQuote() {
        return quote;
    }

    public int getQuoteId() {
        return quoteId;
    }

    public int getReplyNum() {
        return replyNum;
    }

    public int getReportType() {
        return reportType;
    }

    public int getTopNum() {
        return topNum;
    }

    public List<PostsReply> getTwoReply() {
        return twoReply;
    }

    public long getUpdatedAt() {
        return updatedAt;
    }

    public User getUser() {
        return user;
    }

    public int getUserId() {
        return userId;
    }

    public int getUserTop() {
        return userTop;
    }

    @Override
    public int hashCode() {
        // Hashes only id, matching equals, so changing id while the object is a HashMap key or
        // HashSet member leaves it in the wrong bucket.
        return Objects.hash(id);
    }

    public boolean isExpanded() {
        return isExpanded;
    }

    public boolean isTop() {
        return isTop;
    }

    public void setCommentId(int commentId) {
        this.commentId = commentId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setContentJson(String contentJson) {
        this.contentJson = contentJson;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    /**
     * The flag is parceled, so the expanded state survives passing the reply through a Parcel.
     */
    public void setExpanded(boolean expanded) {
        isExpanded = expanded;
    }

    public void setHiddenReason(String hiddenReason) {
        this.hiddenReason = hiddenReason;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public void setImagesV1(List<ImageUrl> imagesV1) {
        this.imagesV1 = imagesV1;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setIpRegion(String ipRegion) {
        this.ipRegion = ipRegion;
    }

    public void setIsFold(int isFold) {
        this.isFold = isFold;
    }

    public void setPostId(int postId) {
        this.postId = postId;
    }

    public void setQuote(PostsReply quote) {
        this.quote = quote;
    }

    public void setQuoteId(int quoteId) {
        this.quoteId = quoteId;
    }

    public void setReplyNum(int replyNum) {
        this.replyNum = replyNum;
    }

    public void setReportType(int reportType) {
        this.reportType = reportType;
    }

    public void setTop(boolean top) {
        isTop = top;
    }

    public void setTopNum(int topNum) {
        this.topNum = topNum;
    }

    public void setTwoReply(List<PostsReply> twoReply) {
        this.twoReply = twoReply;
    }

    public void setUpdatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserTop(int userTop) {
        this.userTop = userTop;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass check means equality holds only between exact PostsReply instances, not
        // subclasses.
        if (o == null || getClass() != o.getClass()) return false;
        PostsReply that = (PostsReply) o;
        return id == that.id;
    }

    @NonNull
    @Override
    public String toString() {
        // Expands user, quote and every nested reply through their own toString, so a reply with
        // many children yields a long string.
        return "PostsReply{" +
                "id=" + id +
                ", postId=" + postId +
                ", commentId=" + commentId +
                ", userId=" + userId +
                ", user=" + user +
                ", content='" + content + '\'' +
                ", contentJson='" + contentJson + '\'' +
                ", images=" + images +
                ", imagesV1=" + imagesV1 +
                ", topNum=" + topNum +
                ", isFold=" + isFold +
                ", ip='" + ip + '\'' +
                ", ipRegion='" + ipRegion + '\'' +
                ", replyNum=" + replyNum +
                ", createdAt=" + createdAt +
                ", updatedAt=" + updatedAt +
                ", reportType=" + reportType +
                ", isTop=" + isTop +
                ", twoReply=" + twoReply +
                ", quoteId=" + quoteId +
                ", quote=" + quote +
                ", isExpanded=" + isExpanded +
                ", hiddenReason='" + hiddenReason + '\'' +
                ", userTop=" + userTop +
                '}';
    }

    /**
     * This order defines the parcel layout that the Parcel constructor reads back; flags is handed
     * on to the nested parcelables.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(postId);
        dest.writeInt(commentId);
        dest.writeInt(userId);
        // writeParcelable also handles null, writing a marker that readParcelable turns back into
        // null.
        dest.writeParcelable(user, flags);
        dest.writeString(content);
        dest.writeString(contentJson);
        dest.writeStringList(images);
        dest.writeTypedList(imagesV1);
        dest.writeInt(topNum);
        dest.writeInt(isFold);
        dest.writeString(ip);
        dest.writeString(ipRegion);
        dest.writeInt(replyNum);
        dest.writeLong(createdAt);
        dest.writeLong(updatedAt);
        dest.writeInt(reportType);
        dest.writeByte((byte) (isTop ? 1 : 0));
        // A null twoReply is written as a null list and comes back as null, not empty.
        dest.writeTypedList(twoReply);
        dest.writeInt(quoteId);
        dest.writeParcelable(quote, flags);
        dest.writeByte((byte) (isExpanded ? 1 : 0));
        dest.writeString(hiddenReason);
        dest.writeInt(userTop);
    }
}
