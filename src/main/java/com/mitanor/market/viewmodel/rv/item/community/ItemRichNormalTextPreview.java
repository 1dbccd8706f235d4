/*
 * Shows a read-only rich-text row for a post and routes taps on its spans. For a normal block with
 * text and a post with images, the constructor finds "图N"-style references and adds a green
 * quote_image_index style for each one that names an existing image and does not overlap a style
 * already on the block, storing the post as JSON in the style. On bind the block is appended to
 * the view and span clicks go to handleRichClick, which opens a topic, a web page, a deep link or
 * an image preview depending on the span type. A whole-row click goes to the callback when one is
 * set.
 */
package com.mitanor.market.viewmodel.rv.item.community;

import app.simulator.ResultCallback;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemRvRichNormalTextPreviewBinding;
import com.mitanor.market.repository.entry.CommunityPosts;
import com.mitanor.market.ui.activity.community.TopicDetailActivity;
import com.mitanor.market.utils.ActivityNavigator;
import com.mitanor.market.utils.BfUtils;
import com.mitanor.market.utils.PictureSelectUtils;
import com.mitanor.market.viewmodel.rv.item.mine.BaseItemMineMultItem;
import com.mitanor.richeditor.model.RichBlockBean;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.callback2.MediaFilter;

import com.mitanor.richeditor.span.ClickableTextSpan;

public class ItemRichNormalTextPreview extends BaseItemMineMultItem {

    /**
     * Receives richBlock on a debounced row click; convert attaches that click only if this is
     * non-null at bind time, so set it before binding.
     */
    public ResultCallback<RichBlockBean> callback;

    // 富文本数据块
    public RichBlockBean richBlock;

    public int sourceType;

    public ItemRichNormalTextPreview(RichBlockBean richBlock) {
        this(richBlock, null);
    }

    public void setCallback(ResultCallback<RichBlockBean> callback) {
        this.callback = callback;
    }

    public ItemRichNormalTextPreview(RichBlockBean richBlock, CommunityPosts post) {
        this(richBlock, post, 0);
    }

    /**
     * @param richBlock
     * @param post
     * @param sourceType 来源类型，为 1 时清除触摸监听
     */
    public ItemRichNormalTextPreview(RichBlockBean richBlock, CommunityPosts post, int sourceType) {
        this.sourceType = sourceType;

        // 如果是普通正文
        String text = richBlock.getText();
        // richBlock must not be null. Only normal blocks with non-empty text get image-reference
        // styles; others are stored as given.
        if (!TextUtils.isEmpty(text) && TextUtils.equals(richBlock.getType(), "normal")) {
            List<RichBlockBean.InlineStyleEntity> inlineStyleEntityList = richBlock.getInlineStyleEntityList();
            if (inlineStyleEntityList == null) {
                inlineStyleEntityList = new ArrayList<>();
            }
            // 先把已有的区间存起来
            // key 为 offset value 为length
            SparseIntArray positionArray = new SparseIntArray();
            // Two styles with the same offset keep only the later length here, so the overlap
            // check sees one range per offset.
            for (int i = 0; i < inlineStyleEntityList.size(); i++) {
                RichBlockBean.InlineStyleEntity style = inlineStyleEntityList.get(i);
                positionArray.put(style.getOffset(), style.getLength());
            }
            if (post != null) {
                List<String> images = post.getImages();
                if (images != null && images.size() > 0) {
                    int imgSize = images.size();
                    // 匹配"图N"形式的图片引用
                    String regex = "图(\\d+|十一|十二|[一二三四五六七八九十])";
                    // Group 1 is the number after 图; the two-character alternatives come before
                    // the single-character class so they match in full rather than only as their
                    // first character.
                    Pattern pattern = Pattern.compile(regex);
                    Matcher matcher = pattern.matcher(text);
                    // 包含图字的文字
                    while (matcher.find()) {
                        // 要翻译的文字
                        String shortText = matcher.group();
                        // 翻译之后的数字
                        int trasInt = BfUtils.parseChineseNumber(matcher.group(1));
                        int start = matcher.start();
                        int textLength = shortText.length();
                        // 判断所在区间是否已经被占用
                        outer:
                        {
                            // A match is skipped if it starts inside an existing range, ends
                            // inside one, or encloses one. Example: with a style at offset 0 of
                            // length 3 and a match at 2 of length 2, start 2 lies in [0, 3), so no
                            // style is added.
                            for (int i = 0; i < positionArray.size(); i++) {
                                int offset = positionArray.keyAt(i);
                                int length = positionArray.get(offset);
                                if (start >= offset && start < offset + length) {
                                    break outer;
                                } else if (start + textLength > offset &&
                                        start + textLength <= offset + length || start < offset &&
                                        start + textLength > offset + length) {
                                    break outer;
                                }
                            }
                            // Only numbers from 1 to the post's image count become styles; for
                            // example, with 3 images, a reference whose number parses to 4 or 0
                            // stays plain text.
                            if (trasInt > 0 && trasInt <= imgSize) {
                                // 改变当前文字颜色
                                RichBlockBean.InlineStyleEntity style = new RichBlockBean.InlineStyleEntity();
                                style.setOffset(matcher.start());
                                style.setLength(shortText.length());
                                style.setInlineType("quote_image_index");
                                style.setText(shortText);
                                style.setTextColor("#31BC63");
                                style.setTextSize(14.0F);
                                // The value holds the 1-based image number, which handleRichClick
                                // turns into a preview index; the JSON copy of the post gives the
                                // click handler the image list.
                                style.setValue(String.valueOf(trasInt));
                                style.setSpanExtendJson(GsonUtils.toJson(post));
                                inlineStyleEntityList.add(style);
                            }
                        }
                    }
                }
            }

            // Writes the list back onto the caller's block, so the passed RichBlockBean itself now
            // carries the added styles.
            richBlock.setInlineStyleEntityList(inlineStyleEntityList);
        }
        this.richBlock = richBlock;
    }

    /**
     * Acts only on ClickableTextSpan clicks, and a type not listed does nothing; topic values must
     * parse as an int.
     */
    private void handleRichClick(Object arg) {
        if (arg instanceof ClickableTextSpan) {
            ClickableTextSpan clickSpan = (ClickableTextSpan) arg;
            String type = clickSpan.getType();
            if (TextUtils.equals(type, "topic")) {
                TopicDetailActivity.startByTopicId(Integer.parseInt(clickSpan.getInlineStyleEntity().getValue()));
            } else if (TextUtils.equals(type, "link")) {
                ActivityNavigator.openWebPage(ActivityNavigator.getCurrentActivity(),
                        clickSpan.getInlineStyleEntity().getValue());
            } else if (TextUtils.equals(type, "posts_auto_link_text")) {
                BfUtils.openDeepLink(clickSpan.getInlineStyleEntity().getValue());
            } else if (TextUtils.equals(type, "quote_image_index")) {
                // 获取帖子url
                CommunityPosts posts = GsonUtils.fromJson(clickSpan.getInlineStyleEntity().getSpanExtendJson(), CommunityPosts.class);
                List<String> images = posts.getImages();
                if (images == null) {
                    images = new ArrayList<>();
                }
                ArrayList<LocalMedia> picUrls = new ArrayList<>();
                for (String imgUrl : images) {
                    LocalMedia media = LocalMedia.generateHttpAsLocalMedia(imgUrl);
                    picUrls.add(media);
                }
                // 获取点击的图片
                int imageIndex = Integer.parseInt(clickSpan.getInlineStyleEntity().getValue());
                // Converts the stored 1-based number to a 0-based index, so value 3 opens the
                // third image; a value of 0 or less is passed unchanged.
                imageIndex = imageIndex > 0 ? imageIndex - 1 : imageIndex;
                Bundle bundle = new Bundle();
                bundle.putParcelable("posts_detail", posts);
                PictureSelectUtils.previewImages(ActivityNavigator.getCurrentActivity(),
                        imageIndex, false, bundle,
                        picUrls, new MediaFilter() {
                            @Override
                            public boolean test(Context context, LocalMedia media) {
                                return false;
                            }

                            @Override
                            public void onSelect(int position) {
                            }
                        });
            }
        }
    }

    private void onPreviewClick(View v) {
        // Needs callback to be non-null; convert attaches this handler only when it is.
        callback.onResult(richBlock);
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void convert(BaseBindingViewHolder holder, int position) {
        ItemRvRichNormalTextPreviewBinding binding = (ItemRvRichNormalTextPreviewBinding) holder.getBinding();
        binding.retContent.setTag(position);
        // sourceType 1 removes any touch listener before the click listeners are added.
        if (sourceType == 1) {
            binding.retContent.setOnTouchListener(null);
        }
        binding.retContent.setOnRichClickListener(this::handleRichClick);
        if (null != callback) {
            ClickUtils.applyGlobalDebouncing(binding.retContent, this::onPreviewClick);
        }
        // Cleared first so appendBlock starts from an empty view rather than a recycled row's
        // text.
        binding.retContent.setText("");
        if (richBlock != null) {
            binding.retContent.appendBlock(richBlock);
        }
    }


    @Override
    public int getItemLayoutId() {
        return R.layout.item_rv_rich_normal_text_preview;
    }
}
