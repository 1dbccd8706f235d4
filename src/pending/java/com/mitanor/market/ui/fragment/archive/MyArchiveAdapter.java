/*
 * Binds each archive row in a RecyclerView and routes taps on its delete, import and share
 * controls. convert resolves the row's ArchiveInfo and local archive file, then attaches one
 * debounced listener to four views. handleArchiveClick switches on the tapped view's id. Delete
 * opens a confirmation dialog handled by DeleteChoiceCallback, import calls
 * MyArchiveFragment.launchImport, and share opens the fragment's share dialog with a
 * ShareChoiceCallback. The fragment reference is kept so these callbacks can reach its context,
 * activity and resources.
 */
package com.mitanor.market.ui.fragment.archive;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.mult.BaseMultItemRvBindingAdapter;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemRvMyArchiveBinding;
import com.mitanor.market.repository.entry.ArchiveInfo;
import com.mitanor.market.utils.ArchiveUtils;
import com.mitanor.market.viewmodel.rv.item.archive.ItemMyArchive;
import com.mitanor.market.widget.DialogUtils;

import multitem.MultItem;

import java.io.File;

public class MyArchiveAdapter extends BaseMultItemRvBindingAdapter<MultItem> {

    /**
     * Public so that callbacks built with this adapter, such as ShareResultCallback, can reach the
     * fragment's resources.
     */
    public final MyArchiveFragment fragment;

    public MyArchiveAdapter(MyArchiveFragment fragment, ObservableList data, boolean isMultiItemType) {
        super(data, isMultiItemType);
        this.fragment = fragment;
    }

    @Override
    public void convert(BaseBindingViewHolder<ViewDataBinding> holder, MultItem multItem, int position) {
        super.convert(holder, multItem, position);
        // Only rows inflated with the archive item layout get click handling, so other item types
        // are bound by the base class alone.
        if (holder.getBinding() instanceof ItemRvMyArchiveBinding) {
            ItemRvMyArchiveBinding binding = (ItemRvMyArchiveBinding) holder.getBinding();
            // Reads the row from mDatas by position rather than from multItem, and the cast
            // expects every row with this binding to be an ItemMyArchive.
            ArchiveInfo item = ((ItemMyArchive) mDatas.get(position)).getArchiveInfo();
            // The file is resolved once per bind and captured by the listener, so a click uses the
            // file found when the row was last bound.
            File file = ArchiveUtils.getArchiveFile(fragment.getContext(), item);
            // One listener covers all four views, and the debouncing drops quick repeat taps on
            // them.
            ClickUtils.applySingleDebouncing(new View[]{binding.actionView, binding.downloadBtn, binding.shareBtn, binding.extraView},
                    view -> handleArchiveClick(file, item, binding, view));
        }
    }

    /**
     * 存档删除、导入、分享
     *
     * @param archiveFile 存档文件
     * @param archiveInfo 存档信息
     * @param binding     存档binding对象
     * @param view        存档view对象
     */
    @SuppressLint("NonConstantResourceId")
    private void handleArchiveClick(File archiveFile, ArchiveInfo archiveInfo, ItemRvMyArchiveBinding binding, View view) {
        // A view whose id matches none of the three cases is ignored.
        switch (view.getId()) {
            case R.id.idArchiveDelete:
                // The delete is carried out by DeleteChoiceCallback only after the dialog reports
                // a choice.
                DialogUtils.showDeleteArchiveDialog(fragment.getActivity(), "是否删除该存档？", "是", false, new DeleteChoiceCallback(this, archiveInfo));
                break;
            case R.id.idDownloadBtn:
                MyArchiveFragment.launchImport(fragment, archiveFile, archiveInfo, binding);
                break;
            case R.id.idShareBtn:
                // The binding goes into the callback so that a later share result can update this
                // row's status text and share button.
                MyArchiveFragment.openShareDialog(fragment, new ShareChoiceCallback(this, archiveInfo, binding));
                break;
        }
    }
}
