/*
 * Lists the apps found by an ApkInstaller scan, each row with icon, label, version and an
 * uninstall button that asks ApkInstaller to remove that package by name. The activity's list
 * backs the adapter and is read by position in bindItem. An empty scan shows the empty view
 * instead of the list.
 */
package com.mitanor.market.ui.aty;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.View;

import com.mitanor.market.R;

import java.util.ArrayList;
import java.util.List;

import tac.android.base.aty.BaseActivity;

import unnamed.BindingAdapter;
import unnamed.ActivityViewModel;
import unnamed.UiUtils;
import unnamed.ListBinding;
import unnamed.UninstallItemBinding;
import unnamed.ApkInstaller;
import unnamed.AppItem;

public class UninstallActivity extends BaseActivity<ActivityViewModel, ListBinding> {

	/**
	 * Shared with the adapter; bindItem and the uninstall handler index into this list by
	 * position.
	 */
	private List<AppItem> list = new ArrayList<>();
	private BindingAdapter adapter;

	public static void start(Context context) {
		Intent intent = new Intent(context, UninstallActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_list);
		// init must run first, because it creates the adapter that load clears and fills.
		init();
		load();
	}

	private void load() {
		// The scan runs before installedApps is read.
		ApkInstaller.getInstance().scan();
		adapter.clean();
		list.addAll(ApkInstaller.getInstance().installedApps.values());
		adapter.addAll(list);
		// Both branches hide loadingView; only emptyView and swipeLayout trade visibility.
		if (list == null || list.size() == 0) {
			binding.emptyView.setVisibility(View.VISIBLE);
			binding.swipeLayout.setVisibility(View.GONE);
			binding.loadingView.setVisibility(View.GONE);
		} else {
			binding.emptyView.setVisibility(View.GONE);
			binding.swipeLayout.setVisibility(View.VISIBLE);
			binding.loadingView.setVisibility(View.GONE);
		}
	}

	@SuppressLint("RestrictedApi")
	private void init() {
		setAppBarView(binding.appBar);
		binding.txtTitle.setText("应用卸载");
		binding.backButton.setOnClickListener(v -> onBackClick(v));
		// Pull-to-refresh is off, so the list is loaded once in onCreate.
		binding.swipeLayout.setEnabled(false);
		adapter = new BindingAdapter<AppItem>(list, R.layout.layout_uninstall_item) {
			@Override public void bindItem(ViewHolder holder, int position) {
				UninstallItemBinding itemBinding = (UninstallItemBinding) holder.binding;
				// Icon and label are loaded through the package manager on every bind.
				itemBinding.iconView.setImageDrawable(UninstallActivity.this.list.get(position).packageInfo.applicationInfo.loadIcon(getContext().getPackageManager()));
				itemBinding.txtName.setText(UninstallActivity.this.list.get(position).packageInfo.applicationInfo.loadLabel(getContext().getPackageManager()));
				itemBinding.versionView.setText(UninstallActivity.this.list.get(position).packageInfo.versionName);
				itemBinding.uninstallButton.setOnClickListener(v -> {
					onUninstallClick(position, v);
				});
			}

			private void onUninstallClick(int position, View v) {
				// A tap that isFastClick reports as too soon is ignored.
				if (UiUtils.isFastClick()) {
					return;
				}
				ApkInstaller.getInstance().uninstall(UninstallActivity.this.list.get(position).packageInfo.packageName);
			}
		};
		binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
		binding.recyclerView.setAdapter(adapter);
	}

	private void onBackClick(View v) {
		onBackPressed();
	}

}
