/*
 * Each row of the archive list wires its download, share and delete buttons to the owning
 * MyArchiveFragment, which supplies dialogs, the view model and the list filter fields. On bind, a
 * row resolves its local archive file once and captures it in a debounced click listener. Clicks
 * are routed by view id. Share and delete first ask the user through a dialog, then call the view
 * model and update the row or reload the list when the server reports success.
 */
package com.mitanor.market.ui.fragment.archive;

import adapter.item.ItemBase;

import app.http.callback.ApiSubscriber;

import app.push.UmengManager;

import app.simulator.ResultCallback;

import app.storage2.ToastHelper;

import android.view.View;

import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.mult.BaseMultItemRvBindingAdapter;
import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemRvMyArchiveBinding;
import com.mitanor.market.repository.entry.ArchiveInfo;
import com.mitanor.market.utils.ArchiveUtils;
import com.mitanor.market.utils.FileStorageUtils;
import com.mitanor.market.viewmodel.rv.item.archive.ItemMyArchive;
import com.mitanor.market.widget.CommonDialogs;

import java.io.File;

/**
 * Multi-type adapter; only rows whose binding is ItemRvMyArchiveBinding get archive click
 * handling, and other item types keep the base binding only.
 */
public class ArchiveListAdapter extends BaseMultItemRvBindingAdapter<ItemBase> {

    /**
     * Held so every row can reach the fragment's dialogs, view model and its packageName/isShare
     * filter; the adapter never outlives this fragment's view.
     */
    private final MyArchiveFragment fragment;

    public ArchiveListAdapter(MyArchiveFragment archiveFragment, ObservableList items, boolean isMult) {
        super(items, isMult);
        this.fragment = archiveFragment;
    }

    @Override
    public void bindItemVariables(BaseBindingViewHolder<ViewDataBinding> holder, ItemBase item, int position) {
        super.bindItemVariables(holder, item, position);
        // Guard first: the cast of the item below assumes that an archive binding always comes
        // with an ItemMyArchive at the same position.
        if (!(holder.getBinding() instanceof ItemRvMyArchiveBinding)) return;
        ItemRvMyArchiveBinding arcBinding = (ItemRvMyArchiveBinding) holder.getBinding();
        ItemMyArchive itemMyArchive = (ItemMyArchive) items.get(position);
        ArchiveInfo archiveInfo = itemMyArchive.getArchiveInfo();

        // Resolved at bind time and captured by the listener, so a download click checks this
        // exact path for existence when it fires.
        File file = ArchiveUtils.getArchiveFile(fragment.getContext(), archiveInfo);
        //按钮点击监听
        ClickUtils.applySingleDebouncing(new View[]{arcBinding.clArchive,
                arcBinding.downloadBtn, arcBinding.shareBtn, arcBinding.delete}, v -> {
            // All four views share one debounced listener; a view whose id matches no case below
            // falls through to default and does nothing.
            onItemButtonClick(file, archiveInfo, arcBinding, v);
        });
    }

    /**
     * Dispatches on the clicked view's id; file is used only by the download branch, while share
     * and delete work from archiveInfo's id.
     */
    private void onItemButtonClick(File file,
                                   ArchiveInfo archiveInfo,
                                   ItemRvMyArchiveBinding binding,
                                   View v) {
        switch (v.getId()) {
            case R.id.idDownloadBtn:
                this.fragment.onDownloadClick(file, archiveInfo, binding);
                break;
            case R.id.idShareBtn:
                fragment.showShareDialog(new ResultCallback() {
                    @Override
                    public void onResult(Object o) {
                        // showShareDialog passes Boolean.TRUE or Boolean.FALSE, so toString gives
                        // "true" or "false"; anything else would parse as false and take the
                        // private branch.
                        boolean isPublic = Boolean.parseBoolean(o.toString());
                        if (isPublic) {
                            UmengManager.logEvent("event_archive_public_share");
                            // Public share goes through removeArchive with the archive id; the row
                            // is only changed when the response reports success, and errors are
                            // left to the base subscriber.
                            fragment.getViewModel().removeArchive(archiveInfo.getId(), new ApiSubscriber<String>() {
                                @Override
                                public void onError(ApiException e) {
                                    super.onError(e);

                                }

                                @Override
                                public void onData(BaseResponse<String> baseResponse) {
                                    super.onData(baseResponse);
                                    if (baseResponse.isSuccess()) {
                                        // Marks the row as under review and disables sharing, so
                                        // the same archive cannot be shared publicly again from
                                        // this row until it is rebound.
                                        binding.auditStatus.setVisibility(View.VISIBLE);
                                        binding.auditStatus.setTextColor(fragment.getResources().getColor(R.color.orange_FE9F13));
                                        binding.auditStatus.setText("后台审核中");
                                        binding.shareBtn.setEnabled(false);
                                        binding.shareBtn.setTextColor(fragment.getResources().getColor(R.color.black_9));
                                        ToastHelper.showIfNotEmpty(baseResponse.getMsg());
                                    }
                                }
                            });
                        } else {
                            // Private share does not change the row; the fragment checks remaining
                            // free exchanges and may show an exchange-code dialog.
                            fragment.requestPrivateShare(archiveInfo.getId());
                        }
                    }
                });
                break;
            case R.id.idArchiveDelete:
                // Confirming the delete dialog sends requestArchiveInfo for this id; nothing is
                // removed locally before the server answers.
                CommonDialogs.showDeleteArchiveDialog(fragment.getActivity(), "是否删除该存档？", "是",false, new ResultCallback() {
                    @Override
                    public void onResult(Object o) {
                        fragment.getViewModel().requestArchiveInfo(archiveInfo.getId(), new ApiSubscriber<String>() {
                            @Override
                            public void onError(ApiException e) {
                                super.onError(e);
                            }

                            @Override
                            public void onData(BaseResponse<String> baseResponse) {
                                super.onData(baseResponse);
                                if (baseResponse.isSuccess()) {
                                    //本地删除 远程仓库删除
                                    fragment.getViewModel().filterArchives(fragment.packageName, fragment.isShare);
                                    // The path is recomputed here rather than reusing the bound
                                    // file, then the local copy is removed only if it exists.
                                    File file = ArchiveUtils.getArchiveFile(fragment.getContext(), archiveInfo);
                                    if (file.exists()) FileStorageUtils.deleteRecursively(file);
                                }
                                // The server message is toasted on both success and failure;
                                // showIfNotEmpty skips empty messages.
                                ToastHelper.showIfNotEmpty(baseResponse.getMsg());
                            }
                        });
                    }
                });
                break;
            default:
                break;
        }
    }


}
