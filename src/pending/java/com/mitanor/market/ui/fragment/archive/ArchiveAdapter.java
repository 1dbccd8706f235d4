/*
 * Connects each archive row in a list to actions that delete, download or share the archive,
 * working through the owning fragment and its view model. onBindItem runs for each bound row. For
 * rows using the archive binding, it looks up the ArchiveInfo and its local File, then sends
 * clicks on four views to handleItemClick. The fragment supplies the activity, context, resources,
 * view model and the appPackage/isShare filter. Delete and public share both wait for a dialog
 * callback, then make a request whose success changes local files or the row's views.
 */
package com.mitanor.market.ui.fragment.archive;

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
import com.mitanor.market.utils.FileUtils;
import com.mitanor.market.viewmodel.rv.item.archive.ItemMyArchive;
import com.mitanor.market.widget.AppDialogs;

import app.callback2.ResponseSubscriber;
import app.ui.adapter.BindingItem;
import app.util.ToastHelper;

import callback.ResultCallback;

import com.mitanor.market.utils.EventTracker;

import java.io.File;

public class ArchiveAdapter extends BaseMultItemRvBindingAdapter<BindingItem> {

    /**
     * Every click action reaches dialogs, resources, the view model and the filter state through
     * this fragment.
     */
    private final MyArchiveFragment fragment;

    public ArchiveAdapter(MyArchiveFragment fragment,
                          ObservableList<BindingItem> items,
                          boolean needAnimation) {
        super(items, needAnimation);
        this.fragment = fragment;
    }

    /**
     * Chooses an action by the clicked view's id; an id matching none of the three branches does
     * nothing. file, info and binding are the values captured when the row was bound.
     */
    private void handleItemClick(File file, ArchiveInfo info, ItemRvMyArchiveBinding binding, View v) {
        int viewId = v.getId();
        if (viewId == R.id.idArchiveDelete) {
            // The request runs whenever the dialog calls onResult, because the callback ignores
            // the value it receives.
            AppDialogs.showDeleteArchiveDialog(fragment.getActivity(), "是否删除该存档？", "是", false, new ResultCallback() {
                @Override
                public void onResult(Object value) {
                    fragment.getArchiveVM().fetchArchive(info.getId(), new ResponseSubscriber<String>() {
                        @Override
                        public void showError(ApiException e) {
                            super.showError(e);
                        }

                        @Override
                        public void onData(BaseResponse<String> data) {
                            super.onData(data);
                            // On success, the fragment's current filter is applied again to reload
                            // the list, then the local copy is removed. The toast after this block
                            // shows the server message whether or not the request succeeded.
                            if (data.isSuccess()) {
                                fragment.getArchiveVM().setFilter(fragment.appPackage, fragment.isShare);
                                File file = ArchiveUtils.getArchiveFile(fragment.getContext(), info);
                                // The exists check skips deletion when nothing is stored locally
                                // for this archive.
                                if (file.exists()) {
                                    FileUtils.deleteRecursively(file);
                                }
                            }
                            ToastHelper.showToast(data.getMsg());
                        }
                    });
                }
            });
        } else if (viewId == R.id.idDownloadBtn) {
            // Download handling is left entirely to the fragment, which receives the row's file
            // and binding.
            fragment.handleArchiveAction(file, info, binding);
        } else if (viewId == R.id.idShareBtn) {
            fragment.showShareDialog(new ResultCallback() {
                @Override
                public void onResult(Object value) {
                    // parseBoolean is true only for "true" in any letter case: "TRUE" takes the
                    // public path, while "false" or "yes" takes the private path.
                    if (Boolean.parseBoolean(value.toString())) {
                        EventTracker.trackEvent("event_archive_public_share");
                        fragment.getArchiveVM().cancelArchive(info.getId(), new ResponseSubscriber<String>() {
                            @Override
                            public void showError(ApiException e) {
                                super.showError(e);
                            }

                            @Override
                            public void onData(BaseResponse<String> data) {
                                super.onData(data);
                                // On success the row is updated in place: the audit status appears
                                // in orange and the share control is disabled and greyed. A failed
                                // response shows no toast from this method.
                                if (data.isSuccess()) {
                                    binding.tvAuditStatus.setVisibility(View.VISIBLE);
                                    binding.tvAuditStatus.setTextColor(fragment.getResources().getColor(R.color.orange_FE9F13));
                                    binding.tvAuditStatus.setText("后台审核中");
                                    binding.tvShare.setEnabled(false);
                                    binding.tvShare.setTextColor(fragment.getResources().getColor(R.color.black_9));
                                    ToastHelper.showToast(data.getMsg());
                                }
                            }
                        });
                    } else {
                        // Private sharing is passed to the fragment with only the archive id.
                        fragment.requestPrivateShare(info.getId());
                    }
                }
            });
        }
    }

    @Override
    public void onBindItem(BaseBindingViewHolder<ViewDataBinding> holder, BindingItem item, int position) {
        super.onBindItem(holder, item, position);
        ViewDataBinding binding = holder.getBinding();
        // Rows with any other binding type get no click handling from this method.
        if (binding instanceof ItemRvMyArchiveBinding) {
            ItemRvMyArchiveBinding bind = (ItemRvMyArchiveBinding) holder.getBinding();
            // The cast assumes every row with this binding holds an ItemMyArchive.
            ArchiveInfo info = ((ItemMyArchive) items.get(position)).getArchiveInfo();
            File file = ArchiveUtils.getArchiveFile(fragment.getContext(), info);
            // A single debounced listener covers all four views, so rapid repeated taps on any of
            // them trigger one action rather than several.
            ClickUtils.applySingleDebouncing(
                    new View[]{bind.root, bind.tvDelete, bind.tvShare, bind.ivArchive},
                    v->handleItemClick(file, info, bind, v)
            );
        }
    }

}
