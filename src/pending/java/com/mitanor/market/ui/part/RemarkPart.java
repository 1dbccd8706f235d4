/*
 * Shows an app's comment section: a header bound with the app id and the current sort name, a sort
 * popup, and a RemarkListPart bound into the shared refresh layout. appId is read in
 * initVariableId and msgType in initView, so their setters take effect only if called before those
 * run. The popup lists every name from a string array resource. Choosing a different entry moves
 * the selection and updates the header text, then posts the chosen RemarkSortType on the bus as
 * appRemarkSortTypeTag. updateVisibility shows the sort entry only for msgType 100 and rebuilds
 * the popup. release also releases the list part.
 */
package com.mitanor.market.ui.part;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import app.common.base.part.BasePart;
import viewmodel.BaseVM;
import app.common.ui.widget.popup.CommonPopupWindow;
import c.e.a.a.i;

import com.blankj.utilcode.util.BusUtils;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.base.fragment.BaseFragment;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemRvRemarkSortTypeBinding;
import com.mitanor.market.databinding.PartRemarkBinding;
import com.mitanor.market.databinding.PopupAppRemarkSortBinding;
import com.mitanor.market.repository.entry.Remark;
import com.mitanor.market.repository.entry.RemarkSortType;
import com.mitanor.market.repository.source.appDetail.AppDetailRePo;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 应用评论Part
 */
public class RemarkPart<PVM extends SrlCommonVM> extends BasePart<PartRemarkBinding, BaseVM, PVM, ObservableList<Remark>> {
    public RemarkListPart listPart;
    public CommonPopupWindow sortPopup;// 排序弹窗

    /**
     * Both indexes are 0-based positions in the sort list. They start at 0 to match item 0, the
     * default selection; showSortPopup preselects the item at sortIndex.
     */
    public int sortIndex;// 选中的排序方式
    /**
     * onSortTypeClick sets both indexes to the same value, and resetState sets both back to 0. So
     * they stay equal.
     */
    public int lastSortIndex;// 上次选中的排序方式

    public String appId;
    /**
     * Filled in initVariableId. It supplies both the header text and one popup entry per name.
     */
    public List<String> sortTypeNames;// 排序方式名称
    public int msgType;// 为 100 时显示排序入口

    public RemarkPart(Context context, BaseActivity activity, BaseFragment fragment, PVM vm) {
        super(context, activity, fragment, vm);
    }

    public RemarkPart(Context context, BaseActivity activity, PVM vm) {
        super(context, activity, vm);
    }

    @Override
    public int getLayoutId() {
        return 2131493559;
    }

    @Override
    public int initVariableId() {
        new AppDetailRePo();
        mb.setTitle(appId);
        // Arrays.asList gives a fixed-size list backed by the resource array.
        sortTypeNames = Arrays.asList(mContext.getResources().getStringArray(2130903081));    // 评论排序
        // The header starts on the first name, matching the default sortIndex of 0. An empty array
        // would make get(0) throw.
        mb.setContent(sortTypeNames.get(0));
        // -1 is returned as the variable id.
        return -1;
    }

    /**
     * Returns this so the setters can be chained.
     */
    public RemarkPart setAppId(String appId) {
        this.appId = appId;
        return this;
    }

    /**
     * @param msgType 为 100 时显示排序入口
     */
    public RemarkPart setMsgType(int msgType) {
        // Read by initView, which passes it on to the list part.
        this.msgType = msgType;
        return this;
    }

    @Override
    public void initView() {
        super.initView();
        // 排序
        i.g(new View[]{mb.contentView}, view -> {
            // onSortClick acts only on the content_view id.
            onSortClick(view);
        });

        RemarkListPart listPart = null;
        // Uses the constructor that matches how this part was built, with or without a fragment.
        // The local is copied to the field afterwards.
        if (mFragment != null) {
            listPart = new RemarkListPart(mContext, mActivity, mFragment, mVM);
        } else {
            listPart = new RemarkListPart(mContext, mActivity, mVM);
        }
        listPart.setMsgType(msgType);
        this.listPart = listPart;
        this.listPart.bind(mb.srlCommonBinding);
    }

    @Override
    public void resetState() {
        super.resetState();
        // The selection returns to item 0, the default.
        sortIndex = 0;
        lastSortIndex = 0;
    }

    @Override
    public void updateVisibility() {
        super.updateVisibility();
        // INVISIBLE hides the sort entry but keeps its space in the layout.
        mb.contentView.setVisibility(msgType == 100 ? View.VISIBLE : View.INVISIBLE);
        // Builds a new popup on every call. Its list starts with the current sort selected.
        if (sortPopup != null && sortPopup.isShowing()) {
            // An open popup is closed before the field is replaced.
            sortPopup.dismiss();
        }
        showSortPopup();
    }

    @Override
    public void release() {
        super.release();
        // listPart is null until initView has run, so release can be called before it.
        if (listPart != null) {
            listPart.release();
        }
    }

    /**
     * 创建评论排序弹窗
     */
    public final void showSortPopup() {
        PopupAppRemarkSortBinding sortBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), 2131493591, null, false);
        ObservableList<RemarkSortType> typeObservableList = new ObservableArrayList<>();
        List<RemarkSortType> types = new ArrayList<>();
        // Entry ids are 1-based while positions are 0-based. With three names and sortIndex 1, the
        // entries get ids 1, 2 and 3, and only id 2 is marked selected.
        for (int i = 0; i < sortTypeNames.size(); i++) {
            types.add(new RemarkSortType(i + 1, sortTypeNames.get(i), i == sortIndex));
        }
        typeObservableList.addAll(types);
        BaseRecylerViewBindingAdapter<ItemRvRemarkSortTypeBinding, BaseVM, RemarkSortType> sortTypeAdapter
                = new BaseRecylerViewBindingAdapter<ItemRvRemarkSortTypeBinding, BaseVM, RemarkSortType>(2131493209
                , typeObservableList, true) {

            @Override
            public void convert(BaseBindingViewHolder<ItemRvRemarkSortTypeBinding> holder, RemarkSortType item, int pos) {
                super.convert(holder, item, pos);
                // pos is the position captured when the row is bound, and it is passed to the
                // click handler.
                i.b(holder.getBinding().root, v -> onSortTypeClick(pos, item, v));
            }

            /**
             * 筛选类型点击事件
             */
            private void onSortTypeClick(int pos, RemarkSortType item, View v) {
                // Tapping the entry that is already selected does nothing, and the popup stays
                // open.
                if (sortIndex != pos) {
                    // For example, with item 0 selected and item 2 tapped: item 0 is unselected
                    // and item 2 is selected. Both indexes become 2, and the header shows item 2's
                    // value.
                    RemarkSortType lastType = mItems.get(lastSortIndex);
                    lastType.setSelected(false);
                    // Each changed item is set back into the observable list so that its row is
                    // redrawn.
                    mItems.set(lastSortIndex, lastType);
                    item.setSelected(true);
                    mItems.set(pos, item);
                    sortIndex = pos;
                    lastSortIndex = pos;
                    RemarkPart.this.mb.setContent(item.getVal());
                    sortPopup.dismiss();
                    // The bus event is posted only after the popup closes and the header text
                    // changes.
                    BusUtils.post("appRemarkSortTypeTag", item);
                }
            }
        };
        sortBinding.recyclerView.setAdapter(sortTypeAdapter);
        CommonPopupWindow.Builder builder = new CommonPopupWindow.Builder(mContext);
        builder.setContentView(sortBinding.getRoot())
                .setFocusable(true)
                .setOnDismissListener(() -> {
                    // Whenever the popup closes, by a pick or by tapping outside, the arrow icon
                    // is restored.
                    updateArrowIcon();
                })
                .setBackgroundDrawable(ContextCompat.getDrawable(mContext, 2131623949));
        sortPopup = builder.build();
    }

    /**
     * 更新Arrow图标
     */
    private void updateArrowIcon() {
        if (sortPopup != null) {
            mb.contentView.setCompoundDrawablesWithIntrinsicBounds(null, null,
                    ContextCompat.getDrawable(mContext, 2131623975), null);
        }
    }

    /**
     * 排序点击
     */
    private void onSortClick(View view) {
        switch (view.getId()) {
            case R.id.content_view:
                // When msgType is not 100 the entry is invisible, so a tap on it is ignored.
                if (mb.contentView.getVisibility() != View.VISIBLE) {
                    return;
                }
                // A tap toggles the popup: it opens below the header with the open-arrow icon, or
                // closes it and restores the other icon. With no popup built, nothing happens.
                if (sortPopup != null && !sortPopup.isShowing()) {
                    sortPopup.showAsDropDown(mb.contentView, 0, 0);
                    mb.contentView.setCompoundDrawablesWithIntrinsicBounds(null, null,
                            ContextCompat.getDrawable(mContext, 2131623979), null);
                } else if (sortPopup != null) {
                    mb.contentView.setCompoundDrawablesWithIntrinsicBounds(null, null,
                            ContextCompat.getDrawable(mContext, 2131623975), null);
                    sortPopup.dismiss();
                }
                break;
        }
    }

}
