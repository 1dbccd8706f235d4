/*
 * Binds each shared-archive row. It checks whether the archive file is already on disk to label
 * the button, and shows either a delete button or an audit status, depending on the owning
 * fragment's archiveType. It also renders the archive's images. Button taps go back to the
 * fragment: the download/use button calls showImportDialog. Delete asks for confirmation, calls
 * the fragment's view model, and on a successful response removes the row, updates the empty and
 * has-data flags, and deletes any local archive file.
 */
package com.mitanor.market.ui.fragment.archive;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ObservableList;

import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemRvMyShareArchiveBinding;
import com.mitanor.market.repository.entry.ArchiveInfo;
import com.mitanor.market.ui.part.RemarkListImgsPart;
import com.mitanor.market.utils.ArchiveUtils;
import com.mitanor.market.utils.FileStorageUtils;
import com.mitanor.market.widget.CommonDialogs;

import app.http.callback.ApiSubscriber;
import app.simulator.ResultCallback;
import app.storage2.ToastHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import viewmodel.BaseVM;
public class MyShareArchiveAdapter extends BaseRecylerViewBindingAdapter<ItemRvMyShareArchiveBinding, BaseVM, ArchiveInfo> {
    /**
     * Used to reach the fragment's context, resources, archiveType, view model and dialogs.
     */
    private final MyShareArchiveFragment fragment;

    public MyShareArchiveAdapter(MyShareArchiveFragment fragment, int layoutResId, ObservableList<ArchiveInfo> items, boolean allowLoadMore) {
        super(layoutResId, items, allowLoadMore);
        this.fragment = fragment;
    }

    @Override
    public void onBindItemView(BaseBindingViewHolder<ItemRvMyShareArchiveBinding> holder, ArchiveInfo data, int position) {
        super.onBindItemView(holder, data, position);
        ItemRvMyShareArchiveBinding binding = holder.getBinding();
        //检测存档是否存在
        File file = ArchiveUtils.getArchiveFile(fragment.getContext(), data);
        // The label reads "use" when the archive is already on disk and "download" otherwise.
        // After a successful download the fragment sets it to "use".
        if (file.exists()) {
            binding.downloadBtn.setText("使用");
        } else {
            binding.downloadBtn.setText("下载");
        }
        // When archiveType is 1, the delete button is hidden and the audit status below decides
        // what shows. For any other type, delete is shown and the status is hidden.
        if (fragment.archiveType == 1) {
            binding.archiveDelete.setVisibility(View.GONE);
        } else {
            binding.archiveDelete.setVisibility(View.VISIBLE);
            binding.archiveAuditStatus.setVisibility(View.GONE);
        }
        if (fragment.archiveType == 1) {
            // Status 0 hides the label and status 1 shows orange under-review text. Status 2 shows
            // green approved text, plus the reward when isReward is true: reward 10 with money
            // type X appends +10X.
            if (data.getArchiveAuditStatus() == 0) {
                binding.archiveAuditStatus.setVisibility(View.GONE);
            } else if (data.getArchiveAuditStatus() == 1) {
                binding.archiveAuditStatus.setVisibility(View.VISIBLE);
                binding.archiveAuditStatus.setTextColor(fragment.getResources().getColor(R.color.orange_FE9F13));
                binding.archiveAuditStatus.setText("后台审核中");
            } else if (data.getArchiveAuditStatus() == 2) {
                binding.archiveAuditStatus.setVisibility(View.VISIBLE);
                if (data.isReward()) {
                    binding.archiveAuditStatus.setText("审核通过奖励+" + data.getArchiveRewardNum() + data.getMoneyType());
                } else {
                    binding.archiveAuditStatus.setText("审核通过");
                }
                binding.archiveAuditStatus.setTextColor(fragment.getResources().getColor(R.color.green_31BC63));
            }
        }

        // Single debouncing throttles each of the three views on its own. All three go to
        // onItemButtonClick, which acts only for the download and delete ids.
        ClickUtils.applySingleDebouncing(new View[]{
                binding.clArchive,
                binding.downloadBtn,
                binding.archiveDelete}, view -> onItemButtonClick(file, data, binding, view));

        List<String> tempImages = data.getImages();
        // A null image list becomes an empty one, so the image part always gets a list.
        // setAllShow(true) shows every image.
        if (tempImages == null) tempImages = new ArrayList<>();
        new RemarkListImgsPart<>(fragment.getContext(), fragment, tempImages).setAllShow(true).attachBinding(binding.archiveImage);
    }

    private void onItemButtonClick(File file, ArchiveInfo data, ItemRvMyShareArchiveBinding binding, View view) {
        if (view.getId() == R.id.idDownloadBtn) {
            fragment.showImportDialog(file, data, binding);
        } else if (view.getId() == R.id.idArchiveDelete) {
            // The prompt asks whether to delete the download record. The request is sent only
            // after the user confirms.
            CommonDialogs.showDeleteArchiveDialog(fragment.getContext(), "是否删除该下载记录？", "是", false, new ResultCallback() {
                @Override
                public void onResult(@Nullable Object value) {
                    // queryArchiveDetail is called with the archive id, and only a success
                    // response changes the list.
                    fragment.getShareArchiveVM().queryArchiveDetail(data.getId(), new ApiSubscriber<String>() {
                        @Override
                        public void onData(BaseResponse<String> response) {
                            super.onData(response);
                            if (response.isSuccess()) {
                                // Removing from the shared observable list updates the adapter.
                                // Both flags are then set from the new size, so removing the last
                                // item sets showEmpty to true and hasData to false.
                                items.remove(data);
                                fragment.getShareArchiveVM().getShowEmpty().set(items.size() == 0);
                                fragment.getShareArchiveVM().getHasData().set(items.size() > 0);
                                // The local copy is removed too, so the same archive would show
                                // "download" again.
                                File file = ArchiveUtils.getArchiveFile(fragment.getContext(), data);
                                if (file.exists()) {
                                    FileStorageUtils.deleteRecursively(file);
                                }
                            }
                            // The server message is toasted whenever it is not empty, whether or
                            // not the request succeeded.
                            ToastHelper.showIfNotEmpty(response.getMsg());
                        }

                        @Override
                        public void onError(ApiException ex) {
                            super.onError(ex);

                        }
                    });
                }
            });
        }
    }
}
