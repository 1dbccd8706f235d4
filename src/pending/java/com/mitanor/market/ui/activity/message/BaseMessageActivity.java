/*
 * Shared base for message list screens. It shows a paged list of MsgList items that load more on
 * scroll, with click to open or mark read, and long click to confirm and delete. The view model is
 * built from the subclass's generic type. SrlCommonPart ties the refresh layout, the adapter and
 * the view model together. positionMap records each message's list position by id, so that delete
 * and mark-read callbacks, which return only an id, can find the row. The map must be created in
 * onCreate2 before any item binds, and kept in step with removals.
 */
package com.mitanor.market.ui.activity.message;

import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.BusUtils;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.common.widget.recyclerview.BfClassicsFooter;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ActivityBaseMessageBinding;
import com.mitanor.market.databinding.ItemRvSystemMessageBinding;
import com.mitanor.market.repository.entry.MsgList;
import com.mitanor.market.ui.part.SrlCommonPart;
import com.mitanor.market.viewmodel.activity.message.BaseMessageVM;

import viewmodel.BaseVM;
import app.core.common.helper.GenericHelper;
import app.core.market.util.MessageJumpUtils;

import com.afollestad.materialdialogs.MaterialDialog;
import d.f.a.c.d1;
import d.f.a.c.o;

import java.util.List;

import kotlin.Unit;

public abstract class BaseMessageActivity<VM extends BaseMessageVM> extends BaseActivity<ActivityBaseMessageBinding, VM> {
    /**
     * Created in initView and used by initAdapter, so initView must run before the adapter is
     * built.
     */
    public SrlCommonPart<BaseMessageVM, List<MsgList>> commonPart;
    /**
     * Maps a message id to the list index where it was first bound; read back by removeMessage and
     * markAsRead.
     */
    public SparseIntArray positionMap;

    @SuppressWarnings("unchecked")
    @Override
    public int getLayoutId() {
        // create the view model from the activity's second generic parameter
        viewModel = (VM) GenericHelper.newGenericInstance(getClass(), 1);
        // If the generic type cannot be built, the view model stays null and onCreate is skipped;
        // later calls on it would then fail.
        if (viewModel != null) {
            viewModel.onCreate();
        }
        return R.layout.activity_base_message;
    }

    @Override
    public void initImmersionBar() {
        setToolbar(binding.toolbar, "系统消息", R.drawable.ic_back_black);
    }

    @Override
    public void initView() {
        super.initView();
        // 设置尾部
        BfClassicsFooter footer = (BfClassicsFooter) binding.includeSrlCommon.srlRefresh.getRefreshFooter();
        if (footer != null) {
            footer.setTextNothing("仅显示最近一年的信息记录");
            footer.setTextSizeTitle(14.0F);
            footer.setBackgroundColor(ContextCompat.getColor(appContext, R.color.grey_F8));
        }
        commonPart = new SrlCommonPart<>(appContext, hostActivity, viewModel);
    }

    @Override
    public void requestData() {
        super.requestData();
        showLoading();
        // Shows the loading state and asks the view model to start paging again from the start.
        viewModel.resetPaging();
    }

    @Override
    public boolean isToolbarEnabled() {
        return true;
    }

    @Override
    public int getTitleId() {
        // Binds the view model into the included refresh layout while the title id is read, so the
        // binding is set before the list is used.
        binding.setSrlCommonVM(viewModel);
        return 14;
    }

    @Override
    public void onCreate2(@Nullable Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        positionMap = new SparseIntArray();
    }

    @Override
    public void initRecyclerView() {
        super.initRecyclerView();
        binding.includeSrlCommon.rvList.setLayoutManager(new LinearLayoutManager(appContext));
        binding.includeSrlCommon.srlRefresh.setBackgroundColor(ContextCompat.getColor(appContext, R.color.grey_F8));
        binding.includeSrlCommon.rvList.setBackgroundColor(ContextCompat.getColor(appContext, R.color.grey_F8));
        initAdapter();
        showLoading();
        // The first load runs after the adapter is attached, so the loaded items fill the
        // adapter's backing list.
        viewModel.loadMessages();
    }

    public void initAdapter() {
        commonPart.setEnableRefresh(false)
                .setEnableLoadMore(true)
                .setRecyclerAdapter(new BaseRecylerViewBindingAdapter<ItemRvSystemMessageBinding, BaseVM, MsgList>(R.layout.item_rv_system_message, viewModel.getItems(), true) {
                    @Override
                    public void bindItem(BaseBindingViewHolder<ItemRvSystemMessageBinding> holder, MsgList msgList, int position) {
                        super.bindItem(holder, msgList, position);
                        ItemRvSystemMessageBinding b = holder.getBinding();
                        b.clRoot.setTag(this);
                        // Posted so the widths are read after layout. The title width is the title
                        // bar width minus the date width and a margin.
                        b.tvTitle.post(() -> b.tvTitle.setMaxWidth(b.clTitleBar.getWidth() - b.tvDate.getWidth() - d1.b(10.0F)));
                        // Uses the holder's current adapter position rather than the position
                        // argument.
                        bindItemListeners(msgList, mList, holder.getBindingAdapterPosition(), b.clRoot);
                    }
                })
                .attachBinding(binding.includeSrlCommon);
    }

    public void bindItemListeners(MsgList msg, ObservableList<MsgList> list, int position, ConstraintLayout container) {
        // Only the first position seen for an id is kept; a rebind at another index does not
        // overwrite it.
        if (positionMap.indexOfKey(msg.getId()) < 0) {
            positionMap.put(msg.getId(), position);
        }
        o.r(container, v -> onItemClick(msg, list, v));
        // Returns the dialog handler's true, so the long press is consumed and no click follows.
        container.setOnLongClickListener(v -> onItemLongClick(msg, list, v));
    }

    private void onItemClick(MsgList msg, ObservableList<MsgList> list, View v) {
        // Messages without a URL do not navigate, but they can still be marked read below.
        if (msg.getUrl() != null) {
            MessageJumpUtils.jump(msg);
        }
        if (!msg.isIsRead()) {
            // The request is sent only for unread messages; the callback gets back the message id.
            viewModel.markRead(msg.getId(), integer -> markAsRead(list, integer));
        }
    }

    private boolean onItemLongClick(final MsgList msg, final ObservableList<MsgList> list, View v) {
        new MaterialDialog(appContext, MaterialDialog.getDEFAULT_BEHAVIOR())
                .title(null, "提示")
                .cancelable(false)
                .message(null, "是否删除此条消息!", null)
                .positiveButton(null, "确定", dialog -> confirmDelete(msg, list, dialog))
                .negativeButton(null, "取消", dialog -> {
                    dialog.dismiss();
                    return null;
                })
                .show();
        return true;
    }

    /**
     * Returns null as Unit, because the dialog's Kotlin callback expects a Unit result.
     */
    private Unit confirmDelete(final MsgList msg, final ObservableList<MsgList> list, MaterialDialog dialog) {
        viewModel.deleteMessage(msg.getId(), integer -> removeMessage(msg, list, integer));
        return null;
    }

    private void removeMessage(MsgList msg, ObservableList<MsgList> list, Integer integer) {
        // SparseIntArray.get returns 0 for an unknown id, so a message missing from the map would
        // remove index 0.
        int removed = positionMap.get(msg.getId());
        list.remove(removed);
        positionMap.delete(msg.getId());
        // Shifts every later index down by one. For example, with ids A, B, C at 0, 1, 2, deleting
        // B removes index 1, drops B from the map and moves C to 1. put on an existing key only
        // changes its value, so size and key order stay fixed during the loop.
        for (int i = 0; i < positionMap.size(); i++) {
            int p = positionMap.valueAt(i);
            if (p > removed) {
                positionMap.put(positionMap.keyAt(i), p - 1);
            }
        }
        // The empty view and the content view are switched from the list size after removal.
        viewModel.getShowEmpty().set(list.size() == 0);
        viewModel.getContentVisible().set(list.size() > 0);

        // 通知更新消息
        BusUtils.post("msgRefreshTag");
    }

    private void markAsRead(ObservableList<MsgList> list, Integer integer) {
        // The callback value is a message id, which is turned into a list index through
        // positionMap.
        int pos = positionMap.get(integer);
        MsgList msg = list.get(pos);
        if (!msg.isIsRead()) {
            msg.setIsRead(true);
            // 设置为已经读
            list.set(pos, msg);
            // 通知更新消息
            BusUtils.post("msgRefreshTag");
        }
    }

}
