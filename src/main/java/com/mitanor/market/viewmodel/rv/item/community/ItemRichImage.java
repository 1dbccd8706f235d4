/*
 * Binds an image block of a rich-text editor list, with an editable caption below the image. The
 * image comes from a picked LocalMedia when there is one, otherwise from the URL in the block's
 * first inline style. The caption comes from the second inline style. Caption edits are written
 * back into the block as the text "[IMAGE]" plus the caption, and as a second style whose offset 7
 * is the length of "[IMAGE]". Delete, touch and Enter post on "rich_refresh_tag", and edit posts
 * on "rich_image_edit_tag", each with the bind position and block uuid. binding is set in convert,
 * so applyImageUrl and syncTextToBlock need a prior bind.
 */
package com.mitanor.market.viewmodel.rv.item.community;

import binding.CommonBindingAdapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.bumptech.glide.Glide;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemRvRichImageBinding;
import com.mitanor.market.repository.entry.ImageUrl;
import com.mitanor.market.utils.BfUtils;
import com.mitanor.market.viewmodel.rv.item.mine.BaseItemMineMultItem;
import com.mitanor.richeditor.model.RichBlockBean;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.Triple;

import com.luck.picture.lib.config.PictureMimeType;

public class ItemRichImage extends BaseItemMineMultItem {
    public LocalMedia localMedia;
    /**
     * Set by convert on each bind, and read without a null check by applyImageUrl and
     * syncTextToBlock.
     */
    public ItemRvRichImageBinding binding;
    public RichBlockBean block;
    /**
     * Controls whether the transcode view is visible; the two-argument constructor sets it to
     * true.
     */
    public boolean showEdit;
    /**
     * Filled from the first inline style on bind or by applyImageUrl, and sent with the edit
     * action.
     */
    public String imageUrl;
    public String blockUuid;

    /**
     * No local media is given, so convert loads the image from the block's first inline style.
     */
    public ItemRichImage(String blockUuid, RichBlockBean block) {
        this.blockUuid = blockUuid;
        this.block = block;
        this.showEdit = true;
    }

    public ItemRichImage(String blockUuid, RichBlockBean block, LocalMedia localMedia, boolean showEdit) {
        this.blockUuid = blockUuid;
        this.block = block;
        this.localMedia = localMedia;
        this.showEdit = showEdit;
    }

    public RichBlockBean getBlock() {
        return block;
    }

    public void setBlock(RichBlockBean block) {
        this.block = block;
    }

    public String getBlockUuid() {
        return blockUuid;
    }

    public void setBlockUuid(String blockUuid) {
        this.blockUuid = blockUuid;
    }

    /**
     * Needs a prior convert and at least one inline style. Loads the new URL into the view with
     * the default placeholder drawable, then writes the URL and the entry as JSON into the first
     * style. Finally it syncs the caption the same way syncTextToBlock does.
     */
    public void applyImageUrl(ImageUrl imageUrlEntry) {
        imageUrl = imageUrlEntry.getUrl();
        CommonBindingAdapter.loadImage(binding.imageView, imageUrl, ContextCompat.getDrawable(binding.imageView.getContext(), R.drawable.bg_main_def));

        String desc = binding.imageDescEdit.getText().toString().trim();
        block.setText("[IMAGE]" + desc);
        List<RichBlockBean.InlineStyleEntity> styleEntityList = block.getInlineStyleEntityList();
        int styleEntityListSize = styleEntityList.size();
        RichBlockBean.InlineStyleEntity imageInlineStyle = styleEntityList.get(0);
        imageInlineStyle.setValue(imageUrl);
        imageInlineStyle.setSpanExtendJson(GsonUtils.toJson(imageUrlEntry));
        styleEntityList.set(0, imageInlineStyle);
        // With two styles, the caption style is updated in place. With one, a new normal caption
        // style is appended at size 15 and color #333333. Any other count leaves the caption
        // styles untouched. Example: caption "cat" gives text "[IMAGE]cat" and a style with offset
        // 7 and length 3.
        if (styleEntityListSize == 2) {
            RichBlockBean.InlineStyleEntity descInlineStyle = styleEntityList.get(1);
            if (descInlineStyle != null) {
                descInlineStyle.setText(desc);
                descInlineStyle.setLength(desc.length());
                descInlineStyle.setOffset(7);
            }
            styleEntityList.set(1, descInlineStyle);
        } else if (styleEntityListSize == 1) {
            RichBlockBean.InlineStyleEntity descInlineStyle = new RichBlockBean.InlineStyleEntity();
            descInlineStyle.setText(desc);
            descInlineStyle.setLength(desc.length());
            descInlineStyle.setOffset(7);
            descInlineStyle.setSpanExtendJson("");
            descInlineStyle.setTextSize(15f);
            descInlineStyle.setTextColor("#333333");
            descInlineStyle.setInlineType("normal");
            styleEntityList.add(descInlineStyle);
        }

        block.setInlineStyleEntityList(styleEntityList);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_rv_rich_image;
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void convert(BaseBindingViewHolder helper, int position) {
        binding = (ItemRvRichImageBinding) helper.getBinding();
        // Visibility is set on every bind, because a recycled holder may have shown an item with a
        // different showEdit.
        binding.transcodeView.setVisibility(showEdit ? View.VISIBLE : View.GONE);
        if (localMedia != null) {
            Context context = binding.imageView.getContext();
            String path = localMedia.getAvailablePath();
            // 未裁剪且未压缩的 Uri 路径按 Uri 加载
            boolean isUri = PictureMimeType.isContent(path) && !localMedia.isCut() && !localMedia.isCompressed();
            Glide.with(context).load(isUri ? Uri.parse(path) : path).into(binding.imageView);
        }
        if (block != null) {
            String testArr = "";
            List<RichBlockBean.InlineStyleEntity> styleEntityList = block.getInlineStyleEntityList();

            if (styleEntityList != null && styleEntityList.size() > 0) {
                int styleEntityListSize = styleEntityList.size();
                RichBlockBean.InlineStyleEntity imageInlineStyle = styleEntityList.get(0);
                if (imageInlineStyle != null) {
                    // imageUrl is read from the first style even when local media filled the view,
                    // so the edit action still sends the block's URL.
                    imageUrl = imageInlineStyle.getValue();
                    Context context = binding.imageView.getContext();
                    // A picked local image has already been loaded above, so the URL is loaded
                    // only when there is none.
                    if (localMedia == null) {
                        String imageUrl = imageInlineStyle.getValue();
                        // GIFs are matched by a case-insensitive ".gif" suffix and loaded as
                        // animated. Like the other paths, they skip the memory cache.
                        if (imageUrl.toLowerCase().endsWith(".gif")) {
                            Glide.with(context)
                                    .asGif()
                                    .load(imageUrl)
                                    .skipMemoryCache(true)
                                    .into(binding.imageView);
                        } else {
                            int widthDef = 300;
                            int heightDef = 150;
                            Pattern pattern = Pattern.compile("@(\\d+)x(\\d+)");
                            Matcher matcher = pattern.matcher(imageUrl);

                            if (matcher.find()) {
                                String widthString = matcher.group(1);
                                String heightString = matcher.group(2);
                                int width = TextUtils.isEmpty(widthString) ? widthDef : Integer.parseInt(widthString);
                                int height = TextUtils.isEmpty(heightString) ? heightDef : Integer.parseInt(heightString);
                                int[] newSize = BfUtils.fitImageSize(width, height);
                                width = newSize[0];
                                height = newSize[1];
                                if (width >= 1080) {
                                    Glide.with(binding.imageView.getContext())
                                            .load(imageUrl)
                                            .skipMemoryCache(true)
                                            .into(binding.imageView);
                                } else {
                                    Glide.with(binding.imageView.getContext())
                                            .load(imageUrl)
                                            .override(width, height)
                                            .skipMemoryCache(true)
                                            .into(binding.imageView);
                                }
                            } else {
                                Glide.with(context)
                                        .load(imageUrl)
                                        .override(widthDef, heightDef)
                                        .skipMemoryCache(true)
                                        .into(binding.imageView);
                            }
                        }
                    }
                }

                // The caption is restored only from a second style, with the cursor after its last
                // character. With any other style count the field is cleared, so a recycled holder
                // does not keep another block's caption.
                if (styleEntityListSize == 2) {
                    RichBlockBean.InlineStyleEntity inlineStyleEntity = styleEntityList.get(1);
                    if (inlineStyleEntity != null) {
                        testArr = inlineStyleEntity.getText();
                        binding.imageDescEdit.setText(testArr);
                        int position1 = testArr.length();
                        binding.imageDescEdit.setSelection(position1);
                    }
                } else {
                    binding.imageDescEdit.setText(testArr);
                }
            }
        } else {
            // A missing block also clears the caption field.
            binding.imageDescEdit.setText("");
        }

        // Listeners capture this bind's position, so the position they post is the one from the
        // latest convert for this holder.
        binding.imageDescEdit.setOnTouchListener((view, event) -> onImageTouch(position, view, event));
        binding.imageDescEdit.setOnKeyListener((view, keyCode, keyEvent) -> onImageKey(position, view, keyCode, keyEvent));
        ClickUtils.applySingleDebouncing(new View[]{binding.deleteView, binding.transcodeView}, view -> onImageAction(position, view));
    }

    /**
     * Dispatches by view id. Delete posts code 1 with the block on "rich_refresh_tag". Edit posts
     * the position, uuid and current imageUrl on "rich_image_edit_tag". Other ids do nothing.
     */
    @SuppressLint("NonConstantResourceId")
    private void onImageAction(int position, View view) {
        switch (view.getId()) {
            case R.id.idIvDel: // 删除
                BusUtils.post("rich_refresh_tag", new Triple<>(new Pair<>(1, position), blockUuid, block));
                break;
            case R.id.idTvEdit: // 编辑
                BusUtils.post("rich_image_edit_tag", new Triple<>(position, blockUuid, imageUrl));
                break;
        }
    }

    /**
     * On finger up, the caption is synced into the block first, so code 2 is posted with current
     * text. Returning false leaves the touch to the EditText, so focus and cursor handling still
     * happen.
     */
    private boolean onImageTouch(int position, View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                syncTextToBlock();
                BusUtils.post("rich_refresh_tag", new Triple<>(new Pair<>(2, position), blockUuid, block));
                break;
        }
        return false;
    }

    /**
     * Only Enter key-down is handled: the caption is synced, then code 3 is posted with a new
     * empty normal block. Returning true consumes the key, so no line break enters the caption.
     * Enter key-up and all other keys return false.
     */
    private boolean onImageKey(int position, View view, int keyCode, KeyEvent event) {
        if ((KeyEvent.KEYCODE_ENTER == event.getKeyCode()) && event.getAction() == KeyEvent.ACTION_DOWN) {
            // 新增一个默认text block
            syncTextToBlock();
            // This local is the block to insert; the item's own block field is unchanged.
            RichBlockBean block = new RichBlockBean();
            block.setText("");
            block.setType("normal");
            List<RichBlockBean.InlineStyleEntity> styleEntities = new ArrayList<>();
            block.setInlineStyleEntityList(styleEntities);
            BusUtils.post("rich_refresh_tag", new Triple<>(new Pair<>(3, position), blockUuid, block));
            return true;
        }
        return false;
    }

    /**
     * Needs binding from convert and a non-null inline style list. Trims the caption and keeps the
     * block text and caption style in step, as applyImageUrl does, but leaves the image style
     * alone.
     */
    public void syncTextToBlock() {
        String desc = binding.imageDescEdit.getText().toString().trim();
        block.setText("[IMAGE]" + desc);
        List<RichBlockBean.InlineStyleEntity> styleEntityList = block.getInlineStyleEntityList();
        int styleEntityListSize = styleEntityList.size();
        if (styleEntityListSize == 2) {
            RichBlockBean.InlineStyleEntity descInlineStyle = styleEntityList.get(1);
            if (descInlineStyle != null) {
                descInlineStyle.setText(desc);
                descInlineStyle.setLength(desc.length());
                descInlineStyle.setOffset(7);
            }
            styleEntityList.set(1, descInlineStyle);
        } else if (styleEntityListSize == 1) {
            RichBlockBean.InlineStyleEntity descInlineStyle = new RichBlockBean.InlineStyleEntity();
            descInlineStyle.setText(desc);
            descInlineStyle.setLength(desc.length());
            descInlineStyle.setOffset(7);
            descInlineStyle.setSpanExtendJson("");
            descInlineStyle.setTextSize(15f);
            descInlineStyle.setTextColor("#333333");
            descInlineStyle.setInlineType("normal");
            styleEntityList.add(descInlineStyle);
        }

        block.setInlineStyleEntityList(styleEntityList);
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
