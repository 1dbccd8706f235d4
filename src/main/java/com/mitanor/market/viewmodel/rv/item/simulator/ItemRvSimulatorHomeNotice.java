/*
 * Shows announcements as a flipping banner on the simulator home page and sends a tap to the
 * screen for the announcement on display. On each bind, convert rebuilds the flipper's pages from
 * messages and starts automatic flipping only when there is more than one. The flipper's click
 * listener reads the displayed page index and passes the matching message to openMessage, which
 * picks the target screen by message type.
 */
package com.mitanor.market.viewmodel.rv.item.simulator;

import adapter.item.ItemBase;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemAnnouncementStyleBinding;
import com.mitanor.market.repository.entry.PostsMsgInfo;
import com.mitanor.market.ui.activity.community.AnswerDetailActivity;
import com.mitanor.market.ui.activity.community.PostsDetailsActivity;
import com.mitanor.market.ui.activity.community.PostsRichDetailsActivity;
import com.mitanor.market.ui.activity.community.PostsVideoDetailsActivity;
import com.mitanor.market.ui.activity.community.QuestDetailActivity;
import com.mitanor.market.ui.activity.personalcenter.WebviewActivity;
import com.mitanor.market.utils.ActivityNavigator;

import java.util.List;

/**
 * 模拟器首页公告轮播，点击后按公告类型跳转到对应详情页。
 */
public class ItemRvSimulatorHomeNotice extends ItemBase {

    /**
     * Read directly in convert and on click. The flipper's page order matches the order of this
     * list.
     */
    public final List<PostsMsgInfo> messages;

    public ItemRvSimulatorHomeNotice(List<PostsMsgInfo> messages) {
        this.messages = messages;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_announcement_style;
    }

    @Override
    public void convert(BaseBindingViewHolder holder, int position) {
        ItemAnnouncementStyleBinding binding = (ItemAnnouncementStyleBinding) holder.getBinding();
        if (messages.size() > 1) {
            // 3 * 1000 + 2000 gives 5000 ms between pages.
            binding.announcementFlipper.setFlipInterval(3 * 1000 + 2000);
            binding.announcementFlipper.setAutoStart(true);
        } else {
            // With one message or none, the banner stays still.
            binding.announcementFlipper.stopFlipping();
        }
        // Old pages are cleared first, so a rebind does not append duplicates.
        binding.announcementFlipper.removeAllViews();
        for (PostsMsgInfo msg : messages) {
            View inflaterView = LayoutInflater.from(binding.layoutRoot.getContext())
                    .inflate(R.layout.item_vf_announcement, null);
            TextView idTitle = inflaterView.findViewById(R.id.idTitle);
            String title = msg.getTitle();
            // Falls back to the content when the title is empty.
            if (TextUtils.isEmpty(title)) {
                title = msg.getContent();
            }
            idTitle.setText(title);
            // A TextView set to marquee ellipsizing scrolls long text only while it has selected
            // and focused state.
            idTitle.setSelected(true);
            idTitle.setFocusableInTouchMode(true);
            idTitle.setFocusable(true);
            idTitle.requestFocus();
            binding.announcementFlipper.addView(inflaterView);
        }
        binding.announcementFlipper.setOnClickListener(v -> onBannerClick(binding, v));
    }

    private void onBannerClick(ItemAnnouncementStyleBinding binding, View view) {
        int flipperIndex = binding.announcementFlipper.getDisplayedChild();
        // An index past the end of the list falls back to the first message.
        if (flipperIndex >= messages.size()) {
            flipperIndex = 0;
        }

        openMessage(messages.get(flipperIndex));
    }

    /**
     * Type -1000 opens a web page for the announcement id in WebviewActivity and returns. Every
     * other type first sets POSTS_DETAIL_EXPANDED, then opens the detail screen for that type with
     * the id under its own key. Types 1, 2, 3 and 6 use remark_id, type 4 uses app_question_id,
     * and type 5 uses app_question_answer_id. Any other type starts no screen.
     */
    public final void openMessage(PostsMsgInfo extraMessage) {
        Bundle bundle = new Bundle();

        int type = extraMessage.getType();
        int msgId = extraMessage.getId();
        if (type == -1000) {
            bundle.putString("webViewLoadUrl", "https://notice.example/apps/notice/official?id=" + msgId + "&isRead=0");
            bundle.putString("webViewTitle", "示例市场官方公告");
            ActivityNavigator.startActivity(bundle, WebviewActivity.class);
            return;
        }

        bundle.putBoolean("POSTS_DETAIL_EXPANDED", true);
        //动态
        if (type == 1) {
            bundle.putInt("remark_id", msgId);
            ActivityNavigator.startActivity(bundle, PostsDetailsActivity.class);
        } else if (type == 2) {
            //博文
            bundle.putInt("remark_id", msgId);
            ActivityNavigator.startActivity(bundle, PostsRichDetailsActivity.class);
        } else if (type == 3 || type == 6) {
            //视频
            bundle.putInt("remark_id", msgId);
            ActivityNavigator.startActivity(bundle, PostsVideoDetailsActivity.class);
        } else if (type == 4) {
            //问答问题
            bundle.putInt("app_question_id", msgId);
            ActivityNavigator.startActivity(bundle, QuestDetailActivity.class);
        } else if (type == 5) {
            //问答回答
            bundle.putInt("app_question_answer_id", msgId);
            ActivityNavigator.startActivity(bundle, AnswerDetailActivity.class);
        }
    }
}
