/*
 * Shows a pull-to-refresh list of either messages or posts, chosen by msgType and fed from the
 * view model's item list through SrlCommonPart. initView picks the adapter, binds listPart and
 * asks the view model for type 1 (messages) or type 2 (posts), so listPart must already exist from
 * createListPart. In message mode, a tap or long press goes to the view model (markMsgRead or
 * delMsg). Their callbacks then edit the shared item list at the index stored in positionById. A
 * read change is also posted on the bus as msgCountChangeTag.
 */
package com.mitanor.market.ui.fragment.personalcenter;

import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.LinearLayoutManager;

import viewmodel.BaseVM;
import c.a.a.b_2;
import c.e.a.a.a_2;
import c.e.a.a.f0;
import c.e.a.a.i;

import com.blankj.utilcode.util.BusUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.base.fragment.BaseFragment;
import com.mitanor.market.databinding.FragmentMyMsgsBinding;
import com.mitanor.market.databinding.ItemRvMyMsgsBinding;
import com.mitanor.market.databinding.ItemRvMyTalksBinding;
import com.mitanor.market.repository.entry.MsgList;
import com.mitanor.market.ui.activity.appDetail.AppDetailActivity;
import com.mitanor.market.ui.activity.personalcenter.GameSetActivity;
import com.mitanor.market.ui.part.SrlCommonPart;
import com.mitanor.market.viewmodel.fragment.personalcenter.MyMsgsFgtVM;
import com.mitanor.market.widget.recyclerview.GameDownloadDecoration;

import java.util.List;

import kotlin.Unit;

/**
 * 消息列表
 */
public class MyMsgsFragment extends BaseFragment<FragmentMyMsgsBinding, MyMsgsFgtVM> {
    public SrlCommonPart<MyMsgsFgtVM, List<MsgList>> listPart;
    public int msgType;// 100 使用消息列表，101 使用帖子列表

    public MyMsgsFragment(int msgType) {
        this.msgType = msgType;
    }

    @Override
    public int getLayoutId() {
        return 2131493040;
    }

    @Override
    public int getTitleId() {
        // 绑定变量 id
        return 97;
    }

    @Override
    public boolean isNeedLazyLoad() {
        return true;
    }

    @Override
    public void initView() {
        super.initView();
        mb.srlCommonBinding.refreshLayout.D(false);
        mb.srlCommonBinding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // A msgType other than 100 or 101 leaves adapter null, and that null is what setAdapter
        // receives.
        BaseRecylerViewBindingAdapter<?, ?, MsgList> adapter = null;
        switch (msgType) {
            case 100:
                adapter = new MsgListAdapter(2131493179, viewModel.getItems(), true);
                break;
            case 101:
                adapter = new BaseRecylerViewBindingAdapter<ItemRvMyTalksBinding, BaseVM, MsgList>(2131493180, viewModel.getItems(), true) {
                    @Override
                    public void convert(BaseBindingViewHolder<ItemRvMyTalksBinding> holder, MsgList item, int pos) {
                        super.convert(holder, item, pos);
                        ItemRvMyTalksBinding binding = holder.getBinding();
                        // In the posts list, only the row at position 3 has its divider hidden.
                        if (pos == 3) {
                            binding.viewLine.setVisibility(View.GONE);
                        }
                    }
                };
                break;
        }
        mb.srlCommonBinding.recyclerView.addItemDecoration(new GameDownloadDecoration(null, f0.a(0.5f),
                ContextCompat.getColor(context, 2131099815)));
        // The whole list comes from the single loadMsgs request below, because paging is turned
        // off.
        this.listPart.setLoadMoreEnabled(false);
        this.listPart.setAdapter(adapter);
        this.listPart.bind(mb.srlCommonBinding);
        showLoading();

        // 100 maps to request type 1, and every other value, 101 included, maps to 2.
        viewModel.loadMsgs(msgType == 100 ? 1 : 2);
    }

    @Override
    public void createListPart() {
        super.createListPart();
        // The list part shares this fragment's context, activity, fragment and view model, so it
        // reads the same items the adapter shows.
        this.listPart = new SrlCommonPart<>(context, activity, mFragment, viewModel);
    }

    /**
     * 消息列表适配器
     */
    public class MsgListAdapter extends BaseRecylerViewBindingAdapter<ItemRvMyMsgsBinding, BaseVM, MsgList> {
        public SparseIntArray positionById = new SparseIntArray();// 每个消息id在列表中的位置

        public MsgListAdapter(int layoutId, ObservableList<MsgList> items, boolean clickable) {
            super(layoutId, items, clickable);
            // The adapter registers itself on the bus as soon as it is constructed.
            BusUtils.register(this);
        }

        @Override
        public void onViewRecycled(@NonNull BaseBindingViewHolder<ItemRvMyMsgsBinding> holder) {
            super.onViewRecycled(holder);
            ItemRvMyMsgsBinding binding = holder.getBinding();
            // convert stores this adapter as the row's tag. So recycling any bound row unregisters
            // the adapter that was registered in the constructor.
            if (binding.root.getTag() != null) {
                BusUtils.unregister(binding.root.getTag());
            }
        }

        @Override
        public void convert(BaseBindingViewHolder<ItemRvMyMsgsBinding> holder, MsgList item, int pos) {
            super.convert(holder, item, pos);
            ItemRvMyMsgsBinding binding = holder.getBinding();
            // 记录已注册的对象，回收时取消注册
            binding.root.setTag(this);

            // Only the first position seen for an id is kept. For example, if id 7 is bound at
            // position 2 and later at position 5, the map still holds 2.
            if (positionById.indexOfKey(item.getId()) < 0) {
                positionById.put(item.getId(), pos);
            }

            i.e(binding.root, v -> onItemClick(item, v));
            // onItemLongClick returns true, so the long press is consumed.
            binding.root.setOnLongClickListener(v -> onItemLongClick(item, v));
        }

        /**
         * 消息列表点击事件
         */
        private void onItemClick(MsgList msg, View view) {
            // Navigation happens only for a non-null url of type "app" or "page". Either way, the
            // message is then sent to markMsgRead.
            if (msg.getUrl() != null) {
                switch (msg.getUrl().getType()) {
                    //应用详情界面
                    case "app":
                        Bundle bundle = new Bundle();
                        // Integer.parseInt throws NumberFormatException if the url id is not a
                        // decimal integer.
                        bundle.putInt("appId", Integer.parseInt(msg.getUrl().getId()));
                        a_2.o(bundle, AppDetailActivity.class);
                        break;
                        //游戏设置界面
                    case "page":
                        a_2.p(GameSetActivity.class);
                        break;
                }
            }

            ((MyMsgsFgtVM) MyMsgsFragment.this.viewModel).markMsgRead(msg.getId(), this::markAsRead);
        }

        /**
         * 处理已读消息
         */
        private void markAsRead(Integer msgId) {
            // SparseIntArray.get returns 0 for an id it does not hold, so an unknown id resolves
            // to the first row.
            int index = positionById.get(msgId);
            MsgList msg = mItems.get(index);
            // Only an unread message changes. Setting the same object back into the observable
            // list raises a change, so the row is rebound.
            if (!msg.isIsRead()) {
                msg.setIsRead(true);
                mItems.set(index, msg);
                ((MyMsgsFgtVM) MyMsgsFragment.this.viewModel).getUnreadIds().remove(Integer.valueOf(msg.getId()));
                // The pair's first value is 0 for messages and 1 for posts, and its second value
                // says whether any unread ids remain. For example, with unread ids {3, 9}, reading
                // 3 posts (0, true), and then reading 9 posts (0, false).
                BusUtils.post("msgCountChangeTag", new Pair<>(msgType == 100 ? 0 : 1, ((MyMsgsFgtVM) MyMsgsFragment.this.viewModel).getUnreadIds().size() > 0));
            }
        }

        /**
         * 消息列表长按事件
         */
        private boolean onItemLongClick(MsgList msg, View view) {
            b_2 dialog = new b_2(MyMsgsFragment.this.context, b_2.f());
            dialog.q(null, "警告").b(false)
                    .k(null, "是否删除此条消息!", null)
                    .o(null, "确定", (dlg) -> {
                        // The "确定" action hands the message to deleteMsg. Unlike the "取消" action,
                        // it does not call dismiss.
                        return deleteMsg(msg, dlg);
                    }).l(null, "取消", dlg -> {
                dlg.dismiss();
                return null;
            }).show();

            // Returning true marks the long press as handled.
            return true;
        }

        /**
         * 处理消息列表删除
         */
        private Unit deleteMsg(MsgList msg, b_2 dialog) {
            ((MyMsgsFgtVM) MyMsgsFragment.this.viewModel).delMsg(msg.getId(), this::removeMsgById);
            // The action must return kotlin Unit, and null is returned in its place.
            return null;
        }

        /**
         * 处理消息列表已删除
         */
        private void removeMsgById(Integer msgId) {
            // positionById still holds the positions recorded at bind time. Neither this removal
            // nor markAsRead updates them. remove(msg) removes by object, not by index.
            int index = positionById.get(msgId);
            MsgList msg = mItems.get(index);
            mItems.remove(msg);
        }
    }
}
