/*
 * Lists personal messages, taking the message type from the "messageType" argument with a default
 * of 2. Types 3 and above get a single-type adapter that sizes the name or title to fit the row,
 * wires row events through bindItemEvents, and lets the avatar open the reply user's personal
 * space. Lower types fall back to the base class's list setup. clearUnread clears the view model's
 * messages.
 */
package com.mitanor.market.ui.fragment.message;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemRvPersonalMessageBinding;
import com.mitanor.market.repository.entry.MsgList;
import com.mitanor.market.ui.activity.personalspace.PersonalSpaceActivity;
import com.mitanor.market.utils.ActivityNavigator;
import com.mitanor.market.viewmodel.activity.message.BaseMessageVM;

import app.span.ClickFallbackMovement;

import viewmodel.BaseVM;
/**
 * des:个人消息
 */
public class PersonalMessageFragment extends BaseMessageFragment<BaseMessageVM> {
    @Override
    public void onCreate2(@Nullable Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // The default of 2 applies only when arguments exist but lack the key; with no
            // arguments at all the type is left unset.
            int msgType = bundle.getInt("messageType", 2);
            viewModel.getType().set(msgType);
        }
    }

    @Override
    public void initRecyclerView() {
        // Only types 3 and above use this custom row; other types keep the base fragment's
        // adapter.
        if (viewModel.getType().get() >= 3) {
            srlCommonPart
                    .setMult(false)
                    .setRecyclerAdapter(new BaseRecylerViewBindingAdapter<ItemRvPersonalMessageBinding, BaseVM, MsgList>(R.layout.item_rv_personal_message, viewModel.getItems(), true) {
                        @Override
                        public void onBindItemView(BaseBindingViewHolder<ItemRvPersonalMessageBinding> holder, MsgList msgList, int position) {
                            super.onBindItemView(holder, msgList, position);
                            ItemRvPersonalMessageBinding bd = holder.getBinding();

                            // The root layout carries the adapter itself as its tag.
                            bd.rootLayout.setTag(this);

                            // Posted so that the widths are read after layout. With a reply user,
                            // the name width is the root width minus the date width minus 60dp;
                            // for example, 1080px - 200px - 180px (60dp at density 3) gives 700px.
                            // Without one, the title width is the root minus the secondary date
                            // minus 30dp.
                            bd.userName.post(() -> {
                                int maxNameWidth = bd.rootLayout.getWidth() - bd.date.getWidth() - SizeUtils.dp2px(60);
                                if (msgList.getReplyUser() != null) {
                                    bd.userName.setMaxWidth(maxNameWidth);
                                } else {
                                    int secondaryDateWidth = bd.secondaryDate.getWidth();
                                    bd.title.setMaxWidth(bd.rootLayout.getWidth() - secondaryDateWidth - SizeUtils.dp2px(30));
                                }
                            });

                            // Row clicks are handled by the base fragment's bindItemEvents, which
                            // gets the item, the adapter's list and the position.
                            bindItemEvents(msgList, items, position, bd.rootLayout);
                            // The description uses ClickFallbackMovement as its movement method.
                            bd.desc.setMovementMethod(ClickFallbackMovement.getInstance());

                            // The avatar listener is only attached when the avatar is already
                            // visible, since the handler reads the reply user's id.
                            if (bd.avatar.getVisibility() == View.VISIBLE) {
                                ClickUtils.applySingleDebouncing(bd.avatar, v -> {
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("personal_space_user", msgList.getReplyUser().getId());
                                    ActivityNavigator.startActivity(bundle, PersonalSpaceActivity.class);
                                });
                            }
                        }
                    })
                    .attachBinding(binding.includeSrlCommon);
        } else {
            super.initRecyclerView();
        }
    }

    public void clearUnread() {
        viewModel.clearMessages();
    }
}
