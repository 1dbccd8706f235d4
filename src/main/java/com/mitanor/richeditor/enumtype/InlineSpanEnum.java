/*
 * String constants naming the inline entity types found in rich text blocks. As compile-time
 * constants they serve as case labels in RichTextView's switches, and other code compares them
 * with equals.
 */
package com.mitanor.richeditor.enumtype;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Source retention drops the annotation at compile time; only its constants are used.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface InlineSpanEnum {
    String normal = "normal";//正文
    String bold = "bold";//粗体
    String italic = "italic";//斜体
    String strikeThrough = "strike_through";//划线
    String underline = "underline";//下划线
    String at = "at";
    String link = "link";
    String topic = "topic";//话题
    String videoOutSite = "video_out_site";//外部视频链接
    String videoOutSiteType = "video_out_site_type";//外部视频链接类型
    String video = "video";//视频链接
    String videoOutSiteAuthor = "video_out_site_author";//外部视频链接 作者
    String textImage = "text_image";//图文
    String image = "image";
    String inlineImage = "inline_image";
    String emoji = "emoji";
    String quoteImageIndex = "quote_image_index";//引用图片索引
    String postsAutoLinkText = "posts_auto_link_text";
    String postsAutoLinkType = "posts_auto_link_type";
}
