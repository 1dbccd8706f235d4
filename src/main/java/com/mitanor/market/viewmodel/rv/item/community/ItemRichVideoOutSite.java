/*
 * Represents an external-site video row in the editor list. The block's first inline style carries
 * the video as JSON in spanExtendJson, which convert parses into the video field for getVideo.
 * Each bind also wires the delete icon to post code 1 with the position, uuid and block on
 * "rich_refresh_tag". video stays null until a bind finds that JSON, and keeps its previous value
 * when a later bind finds none.
 */
package com.mitanor.market.viewmodel.rv.item.community;

import android.text.TextUtils;
import android.view.View;

import androidx.core.util.Pair;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemRvRichVideoOutSiteBinding;
import com.mitanor.market.repository.entry.OnlineVideo;
import com.mitanor.market.viewmodel.rv.item.mine.BaseItemMineMultItem;
import com.mitanor.richeditor.model.RichBlockBean;

import kotlin.Triple;

/**
 * 第三方视频
 */
public class ItemRichVideoOutSite extends BaseItemMineMultItem {
    // 唯一标识符
    public String uuid;

    // 视频数据
    public RichBlockBean richBlock;

    /**
     * Filled only by convert, so read it through getVideo after the row has been bound.
     */
    public OnlineVideo video;

    public ItemRichVideoOutSite(String uuid, RichBlockBean richBlock) {
        this.uuid = uuid;

        this.richBlock = richBlock;
    }

    public RichBlockBean getRichBlock() {
        return richBlock;
    }

    public OnlineVideo getVideo() {
        return video;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_rv_rich_video_out_site;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setRichBlock(RichBlockBean richBlock) {
        this.richBlock = richBlock;
    }

    @Override
    public void convert(BaseBindingViewHolder holder, int position) {
        ItemRvRichVideoOutSiteBinding binding = (ItemRvRichVideoOutSiteBinding) holder.getBinding();
        binding.getRoot().setTag(position);
        // Wired before the style checks so the delete icon works even for a block with no styles.
        ClickUtils.applySingleDebouncing(binding.deleteIcon, v -> onSiteClick(position, v));
        if (null != richBlock) {
            // With no styles, convert returns after the delete click is wired for this bind.
            if (null == richBlock.getInlineStyleEntityList() || richBlock.getInlineStyleEntityList().size() == 0) {
                return;
            }
            // Only the first style is read; any further styles do not affect video.
            RichBlockBean.InlineStyleEntity inlineStyleEntity = richBlock.getInlineStyleEntityList().get(0);
            if (inlineStyleEntity == null) {
                return;
            }
            String extendJson = inlineStyleEntity.getSpanExtendJson();

            if (!TextUtils.isEmpty(extendJson)) {
                video = GsonUtils.fromJson(extendJson, OnlineVideo.class);
            }
        }
    }

    private void onSiteClick(int position, View v) {
        // Uses the same code 1 as the other rows' delete actions, with this bind's position.
        BusUtils.post("rich_refresh_tag", new Triple<>(new Pair<>(1, position), uuid, richBlock));
    }

    public String getUuid() {
        return uuid;
    }
}
