/*
 * Lists the apps whose updates the user chose to ignore and lets them restore one. load rebuilds
 * the list from Update's ignoreApps each time it runs. A restore removes the package from Sp,
 * filters the local updates again and posts RefreshUpdate, which refList handles by calling load.
 */
package com.mitanor.market.ui.fm.usertab;

import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.View;

import com.mitanor.market.R;
import com.mitanor.market.data.Sp;
import com.mitanor.market.data.event.EventApp;
import com.mitanor.market.data.http.Update;
import com.mitanor.market.data.json.AppDetailJson;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tac.android.base.fm.BaseListFragment;

import unnamed.AppListAdapter;
import unnamed.ClickGuard2;
import unnamed.MissUpdateItemBinding;

/**
 * 忽略更新
 */
public class IgnoreFm extends BaseListFragment {

    private AppListAdapter adapter;

    private List<AppDetailJson> list = new ArrayList<>();

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initAdapter();
        load();
    }

    /**
     * Clears both the adapter and the backing list before refilling them, so repeated loads never
     * show duplicates; showRetry shows the content first, and showEmpty then replaces it when
     * nothing is ignored.
     */
    private void load() {
        adapter.clean();
        list.clear();
        list.addAll(Update.getInstance().ignoreApps);
        adapter.addAll(list);

        showRetry();

        if (list == null || list.size() == 0) {
            showEmpty();
        }
    }

    private void initAdapter() {
        adapter = new AppListAdapter<AppDetailJson>(list, R.layout.app_item_miss_update) {
            @Override
            public void bindItem(ViewHolder holder, final int position) {
                if (holder.binding instanceof MissUpdateItemBinding) {
                    MissUpdateItemBinding binding = (MissUpdateItemBinding) holder.binding;
                    binding.setApp(getData(position));
                    binding.restoreButton.setOnClickListener(v -> onRestoreClick(position, v));
                }
            }

            private void onRestoreClick(int position, View v) {
                // Returns early when ClickGuard2.isFastClick() reports true, so a double tap does
                // not run the restore twice.
                if (ClickGuard2.isFastClick()) return;
                Sp.removeMiss(getData(position).packge);
                Update.getInstance().filterUpdateFromLocal(getContext());
                EventBus.getDefault().post(new EventApp.RefreshUpdate());
            }
        };
        setAdapter(adapter);
        // Pull-to-refresh is turned off, so the list changes only when load runs.
        setRefreshEnabled(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refList(EventApp.RefreshUpdate data) {
        load();
    }
}
