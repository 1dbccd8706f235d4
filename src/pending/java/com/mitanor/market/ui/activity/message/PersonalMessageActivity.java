/*
 * Message list for personal messages. The message type is read from the intent, and it picks both
 * the title and the row layout. Type 2 gets its own adapter with reply-aware rows and a tap that
 * opens the reply author's personal space. Any other type falls back to the base class adapter.
 */
package com.mitanor.market.ui.activity.message;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemRvPersonalMessageBinding;
import com.mitanor.market.repository.entry.MsgList;
import com.mitanor.market.ui.activity.personalspace.PersonalSpaceActivity;
import com.mitanor.market.viewmodel.activity.message.BaseMessageVM;

import viewmodel.BaseVM;
import app.core.market.widget.text.LinkTouchMovementMethod;

import d.f.a.c.d1;
import d.f.a.c.o;

public class PersonalMessageActivity extends BaseMessageActivity<BaseMessageVM> {
    @Override
    public void onCreate2(@Nullable Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null) {
            // A missing messageType extra defaults to 2. A null intent leaves the view model's
            // type and title as they were.
            int type = intent.getIntExtra("messageType", 2);
            viewModel.getType().set(type);
            // Type 1 gets one title, and every other value gets the other.
            viewModel.getTitle().set(type == 1 ? "系统消息" : "动态消息");
        }
    }

    @Override
    public void initAdapter() {
        // Only type 2 uses the personal message layout; the type was set in onCreate2, before this
        // runs.
        if (viewModel.getType().get() == 2) {
            commonPart.setEnableRefresh(false)
                    .setRecyclerAdapter(new BaseRecylerViewBindingAdapter<ItemRvPersonalMessageBinding, BaseVM, MsgList>(R.layout.item_rv_personal_message, viewModel.getItems(), true) {
                        @Override
                        public void bindItem(BaseBindingViewHolder<ItemRvPersonalMessageBinding> holder, MsgList msgList, int position) {
                            super.bindItem(holder, msgList, position);
                            ItemRvPersonalMessageBinding b = holder.getBinding();
                            b.clRoot.setTag(this);
                            // Posted so the widths are measured after layout. With a reply user,
                            // the reply nickname is limited by the reply time width and a 60
                            // margin; without one, the nickname is limited by the time width and a
                            // 30 margin.
                            b.tvReplyNickname.post(() -> {
                                if (msgList.getReplyUser() != null) {
                                    b.tvReplyNickname.setMaxWidth(b.clRoot.getWidth() - b.tvReplyTime.getWidth() - d1.b(60.0F));
                                } else {
                                    b.tvNickname.setMaxWidth(b.clRoot.getWidth() - b.tvTime.getWidth() - d1.b(30.0F));
                                }
                            });
                            // Passes the bind-time position, not the holder's current adapter
                            // position as the base adapter does.
                            bindItemListeners(msgList, mList, position, b.clRoot);
                            b.tvContent.setMovementMethod(LinkTouchMovementMethod.getInstance());

                            // The visibility is checked at bind time, so the listener is only set
                            // when the reply block is already shown.
                            if (b.clReplyUser.getVisibility() == View.VISIBLE) {
                                o.r(b.clReplyUser, view -> {
                                    Bundle bundle = new Bundle();
                                    // The reply author's id is passed under the key
                                    // personal_space_user to the personal space screen.
                                    bundle.putInt("personal_space_user", msgList.getReplyUser().getId());
                                    d.f.a.c.a_2.startActivity(bundle, PersonalSpaceActivity.class);
                                });
                            }
                        }
                    })
                    .attachBinding(binding.includeSrlCommon);
        } else {
            super.initAdapter();
        }
    }

}
