/*
 * Shows a topic search section header for either recent or hot topics. Only the recent header
 * shows the clear link. Tapping that link, if the user is logged in, posts an early event and
 * opens a confirmation dialog that cannot be dismissed by tapping outside. Confirming calls the
 * repository to clear participation, and a successful response posts a second event so listeners
 * can refresh.
 */
package com.mitanor.market.viewmodel.rv.item.community;

import android.annotation.SuppressLint;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemRvCommunityTopicSearchTitleBinding;
import com.mitanor.market.repository.source.CommunityRepo;
import com.mitanor.market.viewmodel.rv.item.mine.BaseItemMineMultItem;

import app.http.callback.ApiSubscriber;

import kotlin.Unit;

/**
 * 标题
 */
public class ItemRvCommunityTopicSearchTitle extends BaseItemMineMultItem {
    /**
     * Any type other than TYPE_RECENT is drawn as the hot topics header.
     */
    public final static int TYPE_RECENT = 1; // 最近参与
    public final static int TYPE_HOT = 2; // 热门话题
    public final int type;
    public CommunityRepo communityRepo;

    public ItemRvCommunityTopicSearchTitle(int type) {
        this.type = type;
        // Each header builds its own repository instance rather than sharing one.
        this.communityRepo = new CommunityRepo();
    }

    private void onClearRecentClick(ItemRvCommunityTopicSearchTitleBinding binding, View view) {
        // A user who is not logged in is redirected and sees no dialog.
        if (redirectIfNotLogin()) return;
        // Only the recent header shows tvMore, so this check limits clearing to that header even
        // though the listener is set on both kinds.
        if (binding.tvMore.getVisibility() == View.VISIBLE) {
            // Posted before the dialog opens, so it fires even if the user then cancels.
            BusUtils.post("clearRecentTopicListPreTag");
            // Both buttons are needed to close the dialog, because cancelable(false) blocks back
            // and outside taps.
            new MaterialDialog(binding.tvMore.getContext(), MaterialDialog.getDEFAULT_BEHAVIOR())
                    .title(null, "提示")
                    .cancelable(false)
                    .message(null, "是否清楚最近参与的话题列表!", null)
                    .positiveButton(null, "确定", this::clearRecentTopics)
                    .negativeButton(null, "取消", ItemRvCommunityTopicSearchTitle::dismissDialog)
                    .show();
        }
    }

    /**
     * The signature matches the dialog's Kotlin callback type, which takes the dialog and returns
     * Unit.
     */
    public static Unit dismissDialog(MaterialDialog materialDialog) {
        materialDialog.dismiss();
        return null;
    }

    /**
     * 清空最近
     */
    private Unit clearRecentTopics(MaterialDialog dialog) {
        // Errors are passed to the superclass handler only, and no bus event is posted.
        communityRepo.cleanParticipation(new ApiSubscriber<Object>() {
            @Override
            public void onError(ApiException ex) {
                super.onError(ex);
            }

            @Override
            public void onData(BaseResponse<Object> response) {
                super.onData(response);
                // The clear event goes out only when the server reports success.
                if (response.isSuccess()) {
                    BusUtils.post("clearRecentTopicListTag");
                }
            }
        });
        return null;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_rv_community_topic_search_title;
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void convert(BaseBindingViewHolder holder, int position) {
        ItemRvCommunityTopicSearchTitleBinding binding = (ItemRvCommunityTopicSearchTitleBinding) holder.getBinding();

        // The title text and the link's visibility are both reset on every bind, so recycled rows
        // take on the new type.
        if (type == TYPE_RECENT) {
            binding.tvTitle.setText("最近参与");
            binding.tvMore.setVisibility(View.VISIBLE);
        } else {
            binding.tvTitle.setText("热门话题");
            binding.tvMore.setVisibility(View.GONE);
        }
        // The listener is set for both types; onClearRecentClick's visibility check keeps the hot
        // header inert.
        ClickUtils.applySingleDebouncing(new View[]{binding.tvMore}, v -> onClearRecentClick(binding, v));
    }
}
