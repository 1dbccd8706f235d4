/*
 * Lists downloaded apps recorded in the local app database, each row showing status, size,
 * progress and an action button. onCreate asks LocalAppDB to fetch, then load reads its download
 * apps into the list and toggles the empty view. Two main-thread event handlers keep it current:
 * one refetches the database, the other rebuilds the rows. Each bound row gets a DlManageHelper
 * kept in its view tag and unbound when the row is recycled.
 */
package com.mitanor.market.ui.aty;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import com.mitanor.market.R;
import com.mitanor.market.data.core.AppManage;
import com.mitanor.market.data.dao.LocalAppDB;
import com.mitanor.market.data.event.EventApp;
import com.mitanor.market.data.json.AppJson;
import com.mitanor.market.ui.style.DlManageHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tac.android.base.aty.BaseActivity;

import unnamed.ActivityViewModel;
import unnamed.ClickGuard2;
import unnamed.DlManageAdapter;
import unnamed.DlManageBinding;
import unnamed.DlManageItemBinding;
import unnamed.LoginNavigator;

/**
 * 下载管理
 */
public class DlManageActivity extends BaseActivity<ActivityViewModel, DlManageBinding> {

    private DlManageAdapter adapter;
    /**
     * Rows shown by the adapter; bindItem and the click handler read items from here by position,
     * and load refills it in place.
     */
    private List list = new ArrayList();

    public static void launch(Context context) {
        Intent intent = new Intent(context, DlManageActivity.class);
        // NEW_TASK lets callers start this screen from a context that is not an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        // Fetch runs before load reads getDownloadApps, so the first list reflects the database as
        // just fetched.
        LocalAppDB.getInstance().fetchDB();
        init();
        load();
    }

    private void load() {
        List<AppJson> appList = LocalAppDB.getInstance().getDownloadApps();
        adapter.clean();
        list.clear();
        // A null result from the database is treated as no downloads, which shows the empty view.
        if (appList != null) {
            list.addAll(appList);
        }
        adapter.addAll(list);
        if (list == null || list.size() == 0) {
            binding.emptyView.setVisibility(View.VISIBLE);
            binding.refreshLayout.setVisibility(View.GONE);
            binding.loadingView.setVisibility(View.GONE);
        } else {
            binding.emptyView.setVisibility(View.GONE);
            binding.refreshLayout.setVisibility(View.VISIBLE);
            binding.loadingView.setVisibility(View.GONE);
        }
    }


    @SuppressLint("RestrictedApi")
    private void init() {
        setAppBarView(binding.appBar);
        binding.txtTitle.setText("下载管理");
        binding.backButton.setOnClickListener(view -> this.onBackClick(view));
        // Pull-to-refresh is off; the list changes only through the event handlers below.
        binding.refreshLayout.setEnabled(false);
        adapter = new DlManageAdapter(list, R.layout.item_dl_manage) {
            @Override
            public void onViewRecycled(RecyclerView.ViewHolder holder) {
                unbindItemHelper((ItemHolder) holder);
            }

            @Override
            public void bindItem(ItemHolder holder, final int position) {
                DlManageItemBinding binding = (DlManageItemBinding) holder.binding;
                binding.setApp((AppJson) list.get(position));
                // A fresh helper per bind wires the row views to the app state returned by
                // AppManage for this item; it is kept in the tag so recycling can unbind it.
                DlManageHelper helper = new DlManageHelper();
                helper.bind(binding.txtStatus, binding.txtSize,
                        binding.actionButton, binding.progressBar, binding.iconView, binding.titleView,
                        AppManage.getInstance().setApp((AppJson) list.get(position)));
                holder.itemView.setTag(helper);
                // The position is captured at bind time, so the click opens whichever item sat
                // there when the row was bound.
                holder.itemView.setOnClickListener(view -> onItemClick(position, view));
            }

            private void onItemClick(int position, View view) {
                // Rapid repeat taps are ignored.
                if (ClickGuard2.isFastClick()) {
                    return;
                }
                if (list == null || list.size() == 0) {
                    return;
                }
                LoginNavigator.openApp(view.getContext(), (AppJson) list.get(position));
            }

            public void unbindItemHelper(ItemHolder holder) {
                // Runs the base recycling first, then detaches the helper left by bindItem so it
                // stops updating a reused row.
                super.onViewRecycled(holder);
                if (holder.itemView.getTag() != null && holder.itemView.getTag() instanceof DlManageHelper) {
                    DlManageHelper helper = (DlManageHelper) holder.itemView.getTag();
                    helper.unBind();
                }
            }
        };
        this.binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        this.binding.recyclerView.setAdapter(adapter);
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refList(EventApp.RefLocalList ev) {
        // This handler only refetches the database; the rows are rebuilt in refedList.
        if (ev != null)
            LocalAppDB.getInstance().fetchDB();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refedList(EventApp.RefedLocalList ev) {
        // Ignored until init has created the adapter.
        if (ev != null && adapter != null) {
            adapter.clean();
            load();
        }
    }
}
