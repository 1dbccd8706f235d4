/*
 * Shared base for message list screens. It binds a pull-to-refresh list of MsgList rows to the
 * view model's items, and shows a loading page and asks the view model to load both on first view
 * and on retry. Each bound row records its message id's position in positionMap. A tap opens the
 * message link and requests a read mark, and a long press confirms and requests deletion. The
 * view-model callbacks then update or remove the row, keep positionMap in step and post a
 * "msgRefreshTag" bus event.
 */
package com.mitanor.market.ui.fragment.message;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.base.fragment.BaseFragment;
import com.mitanor.common.widget.recyclerview.BfClassicsFooter;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ActivityBaseMessageBinding;
import com.mitanor.market.databinding.ItemRvSystemMessageBinding;
import com.mitanor.market.repository.entry.MsgList;
import com.mitanor.market.ui.part.SrlCommonPart;
import com.mitanor.market.utils.MessageNavigator;
import com.mitanor.market.viewmodel.activity.message.BaseMessageVM;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

import java.util.List;

import kotlin.Unit;

import viewmodel.BaseVM;
import reflect.GenericTypeResolver;

public abstract class BaseMessageFragment<VM extends BaseMessageVM> extends BaseFragment<ActivityBaseMessageBinding, VM> {

    /***
     * 消息id对应的列表位置
     */
    public SparseIntArray positionMap;
    /**
     * 刷新相关
     */
    public SrlCommonPart<BaseMessageVM, List<MsgList>> srlCommonPart;


    @Override
    public int getLayoutId() {
        // viewModel is resolved from type argument index 1 of the runtime class and gets its
        // onCreate call here, before the layout id is returned. A null result leaves it null and
        // skips onCreate.
        viewModel = (VM) GenericTypeResolver.resolveTypeArgument(this.getClass(), 1);
        if (viewModel != null) {
            viewModel.onCreate();
        }
        return R.layout.activity_base_message;
    }

    @Override
    public void onCreate2(@Nullable Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        // The map is created here rather than at its declaration, so bindItemEvents depends on
        // onCreate2 having run first.
        positionMap = new SparseIntArray();
    }

    @Override
    public boolean isLoadSirEnabled() {
        return true;
    }

    @Override
    public void onRetry() {
        super.onRetry();
        // showLoadingPage runs before paging is reset, the same order used for the first load.
        showLoadingPage();
        viewModel.resetPaging();
    }

    @Override
    public void initView() {
        super.initView();
        // The footer is cast to BfClassicsFooter. When the refresh layout has no footer, the text,
        // size and color setup is skipped.
        BfClassicsFooter footer = (BfClassicsFooter) binding.includeSrlCommon.srlRefresh.getRefreshFooter();
        if (footer != null) {
            footer.setTextNothing("仅显示最近一年的信息记录");
            footer.setTextSizeTitle(14.0F);
            footer.setBackgroundColor(ContextCompat.getColor(context, R.color.grey_F8));
        }
        // srlCommonPart must exist before onViewReady calls initRecyclerView, which configures it.
        srlCommonPart = new SrlCommonPart<>(context, activity, viewModel);
    }

    @Override
    public void onViewReady() {
        super.onViewReady();
        binding.includeSrlCommon.rvList.setLayoutManager(new LinearLayoutManager(context));
        binding.includeSrlCommon.srlRefresh.setBackgroundColor(ContextCompat.getColor(context, R.color.grey_F8));
        binding.includeSrlCommon.rvList.setBackgroundColor(ContextCompat.getColor(context, R.color.grey_F8));
        initRecyclerView();
        showLoadingPage();
        viewModel.loadMessages();
    }

    public void initRecyclerView() {
        srlCommonPart.setMult(false)
                .setFooterGrey(true)
                .setRecyclerAdapter(new BaseRecylerViewBindingAdapter<ItemRvSystemMessageBinding, BaseVM, MsgList>(R.layout.item_rv_system_message, viewModel.getItems(), true) {
                    @Override
                    public void onBindItemView(BaseBindingViewHolder<ItemRvSystemMessageBinding> holder, MsgList msgList, int position) {
                        super.onBindItemView(holder, msgList, position);
                        ItemRvSystemMessageBinding itemRvSystemMessageBinding = holder.getBinding();
                        // The root view carries this adapter as its tag.
                        itemRvSystemMessageBinding.clRoot.setTag(this);
                        // Posting defers the width calculation until the row has been laid out,
                        // when tvMsgDesc and tvMsgDate report real widths instead of 0.
                        itemRvSystemMessageBinding.tvMsgTitle.post(() -> adjustMessageWidth(itemRvSystemMessageBinding));
                        // The adapter's own items list and the holder's current position are
                        // passed on, so the handlers act on the list that the adapter displays.
                        bindItemEvents(msgList, this.items, holder.getBindingAdapterPosition(), itemRvSystemMessageBinding.clRoot);
                    }
                }).attachBinding(binding.includeSrlCommon);
    }

    @Override
    public int getTitleId() {
        // viewModel must be a SrlCommonVM or the cast throws. The layout variable is set as a side
        // effect of this id lookup.
        binding.setSrlCommonVM((SrlCommonVM) viewModel);
        // 绑定变量的 BR id
        return 27;
    }

    public void bindItemEvents(MsgList msgList, ObservableList<MsgList> messages, int position, ConstraintLayout rootView) {
        // Only the first position seen for an id is stored, so rebinding a recycled row does not
        // overwrite it. For example, ids 7, 9 and 4 bound at rows 0, 1 and 2 map 7→0, 9→1 and 4→2,
        // and keep those values on later binds.
        if (positionMap.indexOfKey(msgList.getId()) < 0) {
            positionMap.put(msgList.getId(), position);
        }
        // Both listeners are set again on every bind, replacing those of the previous message
        // shown in the same recycled view.
        ClickUtils.applySingleDebouncing(rootView, v -> {
            onItemClick(msgList, messages, v);
        });
        rootView.setOnLongClickListener(v -> {
            return showDeleteDialog(msgList, messages, v);
        });
    }

    /**
     * 弹出标记删除的Dialog
     */
    private boolean showDeleteDialog(MsgList msgList, ObservableList<MsgList> messages, View view) {
        // cancelable(false) means the dialog can be closed only through its buttons, not by back
        // or by a tap outside it.
        new MaterialDialog(context, MaterialDialog.getDEFAULT_BEHAVIOR())
                .title(null, "提示")
                .cancelable(false)
                .message(null, "是否删除此条消息!", null)
                .positiveButton(null, "确定", materialDialog -> {
                    onDeleteConfirmed(msgList, messages, materialDialog);
                    // Returning null satisfies the Kotlin Unit return type of the button callback.
                    return null;
                })
                .negativeButton(null, "取消", materialDialog -> {
                    dismissDialog(materialDialog);
                    return null;
                })
                .show();
        // Returning true consumes the long press, so the tap handler does not also fire when the
        // finger lifts.
        return true;
    }

    /**
     * 确认删除消息
     */
    private Unit onDeleteConfirmed(MsgList msgList, ObservableList<MsgList> messages, MaterialDialog materialDialog) {
        // Nothing is removed locally until the view model calls back, so the row stays in place
        // until the delete callback runs.
        viewModel.deleteMessage(msgList.getId(), integer -> {
            removeMessage(msgList, messages, integer);
        });
        return null;
    }

    private static Unit dismissDialog(MaterialDialog materialDialog) {
        materialDialog.dismiss();
        return null;
    }

    /**
     * 删除List中的项
     */
    private void removeMessage(MsgList msgList, ObservableList<MsgList> messages, Integer integer) {
        // The message is removed by object. Stored positions below it move up one, so markAsRead
        // still finds the right row.
        int removed = messages.indexOf(msgList);
        messages.remove(msgList);
        positionMap.delete(msgList.getId());
        // Writing to an existing key of a SparseIntArray replaces its value in place without
        // reordering, so updating entries inside this index loop is allowed. For example, with
        // 7→0, 9→1 and 4→2, deleting 9 at index 1 drops its entry and turns 4→2 into 4→1, while
        // 7→0 stays.
        for (int i = 0; i < positionMap.size(); i++) {
            int p = positionMap.valueAt(i);
            if (removed >= 0 && p > removed) {
                positionMap.put(positionMap.keyAt(i), p - 1);
            }
        }
        // Both flags are derived from the size after removal, so deleting the last row switches
        // the screen to its empty state.
        viewModel.getShowEmpty().set(messages.size() == 0);
        viewModel.getHasData().set(messages.size() > 0);
        BusUtils.post("msgRefreshTag");
    }

    /**
     * 标记已读
     */
    private void markAsRead(ObservableList<MsgList> messages, Integer response) {
        // The row is found by the id passed back to the callback, so that id must already have
        // been recorded by bindItemEvents.
        int position = positionMap.get(response);
        MsgList msgList = messages.get(position);
        if (!msgList.isIsRead()) {
            msgList.setIsRead(true);
            // Setting the same object back at its index fires the observable list's change
            // notification, which lets the adapter redraw the row as read.
            messages.set(position, msgList);
            BusUtils.post("msgRefreshTag");
        }
    }

    /**
     * 列表项点击
     */
    private void onItemClick(MsgList msgList, ObservableList<MsgList> messages, View view) {
        // 消息跳转
        if (msgList.getUrl() != null && !TextUtils.isEmpty(msgList.getUrl().getId())) {
            // A message without a url, or whose url id is empty, is not opened, but it can still
            // be marked read below.
            MessageNavigator.openMessage(msgList);
        }

        // An already read message sends no request.
        if (!msgList.isIsRead()) {
            // 请求已读状态
            viewModel.markRead(msgList.getId(), integer -> {
                markAsRead(messages, integer);
            });
        }
    }

    /**
     * 动态设置标题宽度
     */
    private static void adjustMessageWidth(ItemRvSystemMessageBinding binding) {
        int totalWidth = binding.tvMsgDesc.getWidth();
        int margin = SizeUtils.dp2px(10.0F); // 两者间的间距
        // For example, a 600 px description, a 150 px date and a 30 px margin at 3x density leave
        // a title limit of 420 px.
        int availableWidth = totalWidth - binding.tvMsgDate.getWidth() - margin;
        binding.tvMsgTitle.setMaxWidth(availableWidth);
    }

}
