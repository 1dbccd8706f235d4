package com.mitanor.market.ui.activity;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import lib.util.view.click.ViewClickHelper;
import viewmodel.BaseVM;
import lib.app.market.download.AppDownloadTask;
import lib.app.market.download.manager.DownloadManager;
import lib.app.market.download.state.DownloadStateProvider;

import com.mitanor.base.activity.BaseActivity;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.market.databinding.ActivityDlManageBinding;
import com.mitanor.market.databinding.ItemRvDlManageBinding;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.viewmodel.activity.DlManageVM;

import java.util.List;

/**
 * Download management screen. It lists the apps from DownloadManager and attaches an
 * AppDownloadTask to each row.
 */
public class DlManageActivity extends BaseActivity<ActivityDlManageBinding, DlManageVM> {

    /**
     * The adapter is given this same list instance, so the list is changed in place and never
     * reassigned.
     */
    public ObservableList<AppJson> mAppList = new ObservableArrayList<>();

    @Override
    public int getLayoutId() {
        return 2131492904;
    }

    @Override
    public int getTitleId() {
        return 27;
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void initData() {
        super.initData();
    }

    public final void setupRecyclerView() {

        binding.tvTitle.setText("下载管理");
        binding.ivBack.setOnClickListener(view -> onBackPressed());

        binding.setAdapter(new BaseRecylerViewBindingAdapter<ItemRvDlManageBinding, BaseVM, AppJson>(2131493121, mAppList, true) {
            @Override
            public void onViewRecycled(@NonNull BaseBindingViewHolder<ItemRvDlManageBinding> holder) {
                super.onViewRecycled(holder);
                // Unbinds the task attached in onViewRecycled's counterpart onBindViewHolder, so
                // the task stops driving this row's views before the holder is reused.
                if (null != holder.itemView.getTag() && holder.itemView.getTag() instanceof AppDownloadTask) {
                    ((AppDownloadTask) holder.itemView.getTag()).unbind();
                }
            }

            @Override
            public void onBindItem(ItemRvDlManageBinding binding, AppJson item, int position) {
                super.onBindItem(binding, item, position);

            }

            @Override
            public void onBindViewHolder(@NonNull BaseBindingViewHolder<ItemRvDlManageBinding> holder, int position) {
                super.onBindViewHolder(holder, position);

                holder.getBinding().setApp(mAppList.get(position));
                // A new task is made for each bind and is fed the current download state of that
                // app.
                if (holder.itemView.getTag() instanceof AppDownloadTask) {
                    ((AppDownloadTask) holder.itemView.getTag()).unbind();
                }
                AppDownloadTask task = new AppDownloadTask();
                task.bind(holder.getBinding().downloadSpeed, holder.getBinding().downloadSize, holder.getBinding().downloadState
                        , holder.getBinding().downloadButton, holder.getBinding().downloadProgress, holder.getBinding().deleteButton
                        , DownloadStateProvider.getInstance().getState(mAppList.get(position)));
                // Kept as the tag so onViewRecycled can find and unbind it.
                holder.itemView.setTag(task);

                // item clicks have no action yet
                ViewClickHelper.setClickListener(holder.itemView, view -> {
                    if (mAppList == null) return;
                    if (mAppList != null && mAppList.size() == 0) return;
                });
            }
        });


    }

    public final void loadDownloadList() {
        List<AppJson> list = DownloadManager.getInstance().getDownloadList();
        // Cleared even when the manager returns null, which leaves the list empty.
        mAppList.clear();
        if ( null != list)
            mAppList.addAll(list);
    }

    public void refList() {
        DownloadManager.getInstance().refreshList();
    }
    public void refedList() {

    }

    @Override
    public void initView() {
        super.initView();
        // The adapter is attached before loadDownloadList fills the list it was given.
        refList();
        setupRecyclerView();
        loadDownloadList();
    }
}
