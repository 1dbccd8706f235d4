/*
 * Binds each archive entry to a list row and sends the row's two buttons back to the hosting
 * MyArchiveNoShareActivity. Binding checks whether the archive's local file exists to label the
 * download button, and the click handler receives that same File. A download click goes to the
 * activity's handleArchive. A delete click asks for confirmation, calls the activity's view model,
 * and on success updates the adapter's items and the empty and has-data flags, then removes the
 * local copy.
 */
package com.mitanor.market.ui.activity.archive;

import android.view.View;

import androidx.databinding.ObservableList;

import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemRvNoShareArchiveBinding;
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
public class ArchiveListAdapter extends BaseRecylerViewBindingAdapter<ItemRvNoShareArchiveBinding, BaseVM,
        ArchiveInfo> {
    /**
     * Activity that supplies the context for dialogs and image parts; the delete flow reaches its
     * view model through the activity's static accessors.
     */
    private final MyArchiveNoShareActivity host;

    /**
     * The data list is passed straight to the base adapter, which owns the items that later
     * deletions remove from.
     */
    public ArchiveListAdapter(MyArchiveNoShareActivity host, int layoutId, ObservableList data, boolean autoRefresh) {
        super(layoutId, data, autoRefresh);
        this.host = host;
    }

    @Override
    public void onBindItemView(BaseBindingViewHolder<ItemRvNoShareArchiveBinding> holder, ArchiveInfo item,
                               int position) {
        super.onBindItemView(holder, item, position);
        ItemRvNoShareArchiveBinding b = holder.getBinding();
        // Sharing is not offered from this list, so the share button is hidden on every bind.
        b.shareBtn.setVisibility(View.GONE);
        List<String> images = item.getImages();
        // A null image list is replaced by an empty one, so the image part always gets a non-null
        // list.
        if (images == null) {
            images = new ArrayList<>();
        }
        new RemarkListImgsPart<>(host, host, null, images).setAllShow(true).attachBinding(b.image);
        // The file is resolved once per bind, so the label and the captured File reflect disk
        // state at bind time; a successful download relabels the row directly.
        File archiveFile = ArchiveUtils.getArchiveFile(host, item);
        if (archiveFile.exists()) {
            b.downloadBtn.setText("使用");
        } else {
            b.downloadBtn.setText("下载");
        }
        // Both buttons share one debounced listener, so rapid repeated taps produce one action,
        // and the view id picks the branch.
        ClickUtils.applySingleDebouncing(new View[]{
                b.downloadBtn,
                b.delete,
        }, view -> onItemAction(archiveFile, item, b, view));
    }

    private void onItemAction(File archiveFile, ArchiveInfo item, ItemRvNoShareArchiveBinding b, View view) {
        switch (view.getId()) {
            case R.id.idDownloadBtn:
                MyArchiveNoShareActivity.downloadArchive(host, archiveFile, item, b);
                break;
            case R.id.idArchiveDelete:
                CommonDialogs.showDeleteArchiveDialog(
                        host,
                        "是否删除该存档？",
                        "是",
                        false,
                        new ResultCallback() {
                            @Override
                            public void onResult(Object object) {
                                // After the user confirms, loadArchiveInfo is called with the
                                // archive id, and only the response's success flag decides whether
                                // the row is removed.
                                MyArchiveNoShareActivity.getDownloadVm(host).loadArchiveInfo(item.getId(), new ApiSubscriber<String>() {
                                    @Override
                                    public void onError(ApiException e) {
                                        super.onError(e);
                                    }

                                    @Override
                                    public void onData(BaseResponse<String> response) {
                                        super.onData(response);
                                        if (response.isSuccess()) {
                                            items.remove(item);
                                            // Both flags come from the remaining size: removing
                                            // the only item leaves size 0, so showEmpty becomes
                                            // true and hasData false.
                                            MyArchiveNoShareActivity.getCountVm(host).getShowEmpty().set(items.size() == 0);
                                            MyArchiveNoShareActivity.getDeleteVm(host).getHasData().set(items.size() > 0);
                                            // The file is located again from the item instead of
                                            // reusing the bind-time File, and it is removed
                                            // recursively only if present.
                                            File archiveFile = ArchiveUtils.getArchiveFile(host, item);
                                            if (archiveFile.exists()) {
                                                FileStorageUtils.deleteRecursively(archiveFile);
                                            }
                                        }
                                        // The server message is shown on success and on failure
                                        // alike, as long as it is non-empty.
                                        ToastHelper.showIfNotEmpty(response.getMsg());
                                    }
                                });
                            }
                        }
                );
                break;
        }
    }
}
