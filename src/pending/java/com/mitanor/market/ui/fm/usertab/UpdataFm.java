/*
 * Lists the apps that have updates, taken from the Update singleton, in a data-binding
 * RecyclerView where each row shows old and new version, a download button and an expandable area.
 * load() copies the singleton's updating apps into the list the adapter reads and is rerun on
 * either refresh event. Each bind reads the installed version through ApkInstaller and attaches a
 * new ItemDownloadHelper, stored as the row's tag so recycling can unbind it. It also wires click
 * handlers that ignore fast repeat clicks. Expanded state lives on each AppDetailJson's
 * isUpdateOpen flag, so it survives rebinding.
 */
package com.mitanor.market.ui.fm.usertab;

import android.os.Bundle;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StrikethroughSpan;
import android.view.View;

import com.mitanor.market.R;
import com.mitanor.market.data.Sp;
import com.mitanor.market.data.core.AppManage;
import com.mitanor.market.data.event.EventApp;
import com.mitanor.market.data.http.Update;
import com.mitanor.market.data.json.AppDetailJson;
import com.mitanor.market.ui.style.ItemDownloadHelper;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tac.android.base.fm.BaseListFragment;

import unnamed.BindingAdapter;
import unnamed.ApkInstaller;
import unnamed.ClickGuard2;
import unnamed.ItemUpdateBinding;
import unnamed.LoginNavigator;
import com.mitanor.market.utils.ViewTintUtils;

public class UpdataFm extends BaseListFragment {

    private BindingAdapter adapter;
    /**
     * Backing list shared with the adapter; bindItem reads rows from it by position.
     */
    private List<AppDetailJson> list = new ArrayList<>();

    @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
        load();
    }

    private void init() {
        setRefreshEnabled(false);
        adapter = new BindingAdapter(list, R.layout.layout_item_update) {
            // Recycling goes through unbindHolder so the row's download helper is released.
            @Override public void onViewRecycled(RecyclerView.ViewHolder holder) {
                unbindHolder((BindingHolder) holder);
            }

            @Override public void bindItem(BindingHolder holder, int position) {
                ItemUpdateBinding binding = (ItemUpdateBinding) holder.binding;
                final AppDetailJson json = UpdataFm.this.list.get(position);
                binding.setApp(json);
                // The installed version comes from the package info of the app's package, and the
                // new version from the JSON.
                String oldVersion = ApkInstaller.getInstance().getPackageInfo(json.packge).versionName;
                String newVersion = json.version;
                /** 截取原始版本号 */
                String oldVersionCut;
                // Versions longer than 10 characters keep their first 9 plus an ellipsis:
                // "1.2.3.4567890" (13 characters) becomes "1.2.3.456...", while a 10-character
                // version is shown whole.
                if (oldVersion.length() > 10) {
                    oldVersionCut = oldVersion.substring(0, 9) + "...";
                } else {
                    oldVersionCut = oldVersion;
                }
                /** 截取更新版本号 */
                String newVersionCut;
                if (newVersion.length() > 10) {
                    newVersionCut = newVersion.substring(0, 9) + "...";
                } else {
                    newVersionCut = newVersion;
                }
                SpannableString sp = new SpannableString(oldVersionCut + " -> " + newVersionCut);
                StrikethroughSpan ssInstall = new StrikethroughSpan();
                // The strikethrough covers only the old version and ends before the " -> "
                // separator.
                sp.setSpan(ssInstall, 0, oldVersionCut.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                binding.versionText.setText(sp);

                ItemDownloadHelper downloadHelper = new ItemDownloadHelper();
                downloadHelper.bind(binding.downloadButton, AppManage.getInstance().setApp(json));
                // The tag is how unbindHolder finds this helper when the row is recycled.
                holder.itemView.setTag(downloadHelper);
                /** 加载展开/收起图标 */
                binding.expandButton.setCompoundDrawablesWithIntrinsicBounds(null, null, ViewTintUtils.getTintedDrawable(json.isUpdateOpen ? R.mipmap.ic_detail_close : R.mipmap.ic_detail_open, R.color.text_gray), null);
                binding.ignoreButton.setVisibility(json.isUpdateOpen ? View.VISIBLE : View.GONE);
                binding.expandLayout.setVisibility(json.isUpdateOpen ? View.VISIBLE : View.GONE);
                // Tapping the row or the expand button flips isUpdateOpen and redraws the same
                // three views in place, without rebinding the item.
                holder.itemView.setOnClickListener(view -> {
                    if (ClickGuard2.isFastClick()) {
                        return;
                    } else {
                        json.isUpdateOpen = !json.isUpdateOpen;
                        binding.expandButton.setCompoundDrawablesWithIntrinsicBounds(null, null, ViewTintUtils.getTintedDrawable(json.isUpdateOpen ? R.mipmap.ic_detail_close : R.mipmap.ic_detail_open, R.color.text_gray), null);
                        binding.ignoreButton.setVisibility(json.isUpdateOpen ? View.VISIBLE : View.GONE);
                        binding.expandLayout.setVisibility(json.isUpdateOpen ? View.VISIBLE : View.GONE);
                    }
                });
                binding.expandButton.setOnClickListener(view -> {
                    if (ClickGuard2.isFastClick()) {
                        return;
                    } else {
                        json.isUpdateOpen = !json.isUpdateOpen;
                        binding.expandButton.setCompoundDrawablesWithIntrinsicBounds(null, null, ViewTintUtils.getTintedDrawable(json.isUpdateOpen ? R.mipmap.ic_detail_close : R.mipmap.ic_detail_open, R.color.text_gray), null);
                        binding.ignoreButton.setVisibility(json.isUpdateOpen ? View.VISIBLE : View.GONE);
                        binding.expandLayout.setVisibility(json.isUpdateOpen ? View.VISIBLE : View.GONE);
                    }
                });
                binding.actionView.setOnClickListener(v -> {
                    if (ClickGuard2.isFastClick()) {
                        return;
                    } else {
                        LoginNavigator.navigate(v.getContext(), json);
                    }
                });
                // Ignoring stores the package through Sp and posts RefreshUpdate, which refList
                // below and NewUpdateFm.updateView handle by reloading. It then asks Update to
                // refilter its lists against local data.
                binding.ignoreButton.setOnClickListener(v -> {
                    if (ClickGuard2.isFastClick()) {
                        return;
                    } else {
                        Sp.addMiss(json.packge);
                        EventBus.getDefault().post(new EventApp.RefreshUpdate());
                        Update.getInstance().filterUpdateFromLocal(v.getContext());
                    }
                });
            }

            public void unbindHolder(BindingHolder holder) {
                super.onViewRecycled(holder);
                // Only a tag that is an ItemDownloadHelper is unbound; rows with no such tag pass
                // through.
                if (holder.itemView.getTag() != null && holder.itemView.getTag() instanceof ItemDownloadHelper) {
                    ((ItemDownloadHelper) holder.itemView.getTag()).unBind();
                }
            }
        };
        setAdapter(adapter);
    }

    private void load() {
        // Clears the adapter and the list before refilling from the singleton, so each load is a
        // full rebuild.
        adapter.clean();
        list.clear();
        list.addAll(Update.getInstance().updatingApps);
        adapter.update(list);
        // showRetry runs on every load; the empty state replaces it when there are no updating
        // apps.
        showRetry();
        if (list == null || list.size() == 0) {
            showEmpty();
        }
    }

    /**
     * Both list events trigger the same full reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)	//更新列表事件
    public void refList(EventApp.RefLocalList event) {
        load();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)	//更新列表事件
    public void refList(EventApp.RefreshUpdate event) {
        load();
    }
}
