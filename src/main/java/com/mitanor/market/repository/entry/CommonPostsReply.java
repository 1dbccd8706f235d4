/*
 * Gson target for one entry whose kind is named by the map_type string. The other keys each fill
 * their own field: a community post and a post answer, post comments and replies at three depths,
 * upload comments and replies at three depths, and an up-resource entry. Gson sets only the fields
 * whose keys appear in the JSON, so any getter here can return null when its key was absent.
 */
package com.mitanor.market.repository.entry;

import com.google.gson.annotations.SerializedName;

public class CommonPostsReply {
    @SerializedName(value ="id")
    private int id;
    /**
     * The JSON key map_type is stored as type. Renaming the Java field is harmless, but changing
     * the annotation value stops the key from matching.
     */
    @SerializedName(value ="map_type")
    private String type;
    @SerializedName(value ="post")
    private  CommunityPosts post;

    public int getId() {
        return id;
    }

    public CommunityPosts getPost() {
        return post;
    }

    public PostsReply getPostComment() {
        return postComment;
    }

    public PostsReply getPostCommentReply() {
        return postCommentReply;
    }

    public PostsReply getPostReplyReply() {
        return postReplyReply;
    }

    public String getType() {
        return type;
    }


    public void setId(int id) {
        this.id = id;
    }

    public void setPost(CommunityPosts post) {
        this.post = post;
    }

    public void setPostComment(PostsReply postComment) {
        this.postComment = postComment;
    }

    public void setPostCommentReply(PostsReply postCommentReply) {
        this.postCommentReply = postCommentReply;
    }

    public void setPostReplyReply(PostsReply postReplyReply) {
        this.postReplyReply = postReplyReply;
    }

    public void setType(String type) {
        this.type = type;
    }

    public CommunityPosts getPostsAnswer() {
        return postsAnswer;
    }

    public void setPostsAnswer(CommunityPosts postsAnswer) {
        this.postsAnswer = postsAnswer;
    }

    /**
     * Declared after the accessors. Field order does not matter to Gson, which matches by the
     * SerializedName keys.
     */
    @SerializedName(value ="post_comment")
    private  PostsReply postComment;
    @SerializedName(value ="post_comment_reply")
    private  PostsReply postCommentReply;
    @SerializedName(value ="post_comment_reply_reply")
    private  PostsReply postReplyReply;
    /**
     * post_ans parses into a full CommunityPosts, the same type used for the post key.
     */
    @SerializedName(value ="post_ans")
    private  CommunityPosts postsAnswer;


    /**
     * The upload_* keys deserialise into DiscussionRemark and RemarkReply rather than PostsReply.
     * The reply levels therefore need their own accessors.
     */
    @SerializedName(value ="upload_comment")
    private DiscussionRemark upResRemark;
    @SerializedName(value ="upload_comment_reply")
    private RemarkReply upResRemarkReply;

    public DiscussionRemark getUpResRemark() {
        return upResRemark;
    }

    public RemarkReply getUpResRemarkReply() {
        return upResRemarkReply;
    }

    public RemarkReply getUpResReplyReply() {
        return upResReplyReply;
    }

    public void setUpResRemark(DiscussionRemark upResRemark) {
        this.upResRemark = upResRemark;
    }

    public void setUpResRemarkReply(RemarkReply upResRemarkReply) {
        this.upResRemarkReply = upResRemarkReply;
    }

    public void setUpResReplyReply(RemarkReply upResReplyReply) {
        this.upResReplyReply = upResReplyReply;
    }

    /**
     * Backing field for getUpResReplyReply and setUpResReplyReply above, filled from the key
     * upload_comment_reply_reply.
     */
    @SerializedName(value ="upload_comment_reply_reply")
    private RemarkReply upResReplyReply;

    /**
     * The key up_res fills a nested UpResInfo, which stays null when the key is missing.
     */
    @SerializedName(value ="up_res")
    private  UpResInfo upResInfo;

    public UpResInfo getUpResInfo() {
        return upResInfo;
    }

    public void setUpResInfo(UpResInfo upResInfo) {
        this.upResInfo = upResInfo;
    }
}
