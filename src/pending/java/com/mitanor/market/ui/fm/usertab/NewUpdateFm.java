/*
 * Shows apps with pending updates and apps whose updates are ignored as one flat, two-section list
 * in a MultiTypeAdapter. load() rebuilds the shared list from the Update singleton in this order:
 * a title model, the wrapped updating apps, a second title, then the wrapped ignored apps. Each
 * title stores the start and end indexes of its own section. EventBus handlers then act on that
 * list on the main thread: a refresh rebuilds it, a title check shows or hides a section's rows by
 * index range, and ignore or re-add events move one row between sections and shift the title
 * ranges without a full reload.
 */
package com.mitanor.market.ui.fm.usertab;

import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.View;

import com.mitanor.market.R;
import com.mitanor.market.data.event.EventApp;
import com.mitanor.market.data.event.EventAty;
import com.mitanor.market.data.http.Update;
import com.mitanor.market.data.json.AppDetailJson;
import com.mitanor.market.data.json.MissAppDetailJson;
import com.mitanor.market.data.json.UpdateAppDetailJson;
import com.mitanor.market.ui.style.other.ItemUpdateMiss;
import com.mitanor.market.ui.style.other.ItemUpdateUpdate;
import com.mitanor.market.ui.style.other.TitleHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tac.android.base.fm.BaseListFragment;

import unnamed.MultiTypeAdapter;
import unnamed.ItemType;
import com.mitanor.market.utils.ViewTintUtils;

public class NewUpdateFm extends BaseListFragment {

    public MultiTypeAdapter updateAdapter;//更新
    public HashMap<Integer, ItemType> itemTypes = new HashMap<>();//条目布局
    /**
     * Header of the updating section; updateMiss and updateAdd keep its end index and
     * ignoredTitle's start index in step with the rows as they move.
     */
    private TitleHolder.TitleCheckModel updatingTitle;
    private TitleHolder.TitleCheckModel ignoredTitle;
    /**
     * Flat row list handed to the adapter; it is a raw list because it mixes title models with the
     * two row wrapper types.
     */
    private List list = new ArrayList();

    @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
        load();
    }

    private void init() {
        //获取drawable对象
        ViewTintUtils.getTintedDrawable(R.mipmap.ic_detail_open, R.color.text_gray); // 展开图标
        ViewTintUtils.getTintedDrawable(R.mipmap.ic_detail_close, R.color.text_gray); // 收起图标
        setRefreshEnabled(false); //设置下拉刷新无用
        // Keys are the hash of each model class's name, so each of the three row model types gets
        // its own holder class and layout.
        itemTypes.put(TitleHolder.TitleCheckModel.class.getName().hashCode(), new ItemType<>(TitleHolder.class, R.layout.item_update_title));// 条目布局
        itemTypes.put(UpdateAppDetailJson.class.getName().hashCode(), new ItemType<>(ItemUpdateUpdate.class, R.layout.layout_item_update));// 条目布局
        itemTypes.put(MissAppDetailJson.class.getName().hashCode(), new ItemType<>(ItemUpdateMiss.class, R.layout.app_item_miss_update));// 条目布局
        updateAdapter = new MultiTypeAdapter(itemTypes);
        setAdapter(updateAdapter);
    }

    /**
     * 加载数据
     */
    private void load() {
        updateAdapter.clean();//清空适配器
        list.clear();
        // 加载更新列表
        updatingTitle = new TitleHolder.TitleCheckModel("更新列表（" + Update.getInstance().updatingApps.size() + ")", 0, Update.getInstance().updatingApps.size());
        // Both sections start expanded; the updating header is shown even when no app has an
        // update.
        updatingTitle.setChecked(true);
        updatingTitle.isVisibility = true;
        list.add(updatingTitle);
        List updatelist = new ArrayList<>();
        for (AppDetailJson detailJson : Update.getInstance().updatingApps) {
            UpdateAppDetailJson updateAppDetailJson = new UpdateAppDetailJson();
            updateAppDetailJson.detail = detailJson;
            updateAppDetailJson.isVisibility = true;
            updatelist.add(updateAppDetailJson);
        }
        list.addAll(updatelist);
        // 加载忽略列表
        ignoredTitle = new TitleHolder.TitleCheckModel("忽略列表（" + Update.getInstance().ignoreApps.size() + ")", list.size(), list.size() + Update.getInstance().ignoreApps.size());
        ignoredTitle.setChecked(true);
        // The ignored header is hidden when no app is ignored.
        ignoredTitle.isVisibility = Update.getInstance().ignoreApps.size() >= 1 ? true : false;
        list.add(ignoredTitle);
        List misslist = new ArrayList<>();
        for (AppDetailJson detailJson : Update.getInstance().ignoreApps) {
            MissAppDetailJson missAppDetailJson = new MissAppDetailJson();
            missAppDetailJson.detail = detailJson;
            missAppDetailJson.isVisibility = true;
            misslist.add(missAppDetailJson);
        }
        list.addAll(misslist);
        updateAdapter.update(list);
        // showRetry runs on every load; the empty state replaces it only when both source lists
        // are empty.
        showRetry();
        if (list == null || Update.getInstance().updatingApps.size() + Update.getInstance().ignoreApps.size() == 0) { //判断集合数据
            showEmpty();
        }
    }

    /**
     * 刷新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateView(EventApp.RefreshUpdate event) {
        load();
    }

    /**
     * 标题选中
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void checkMore(EventAty.UpdateCheckEvent event) {
        // Walks the inclusive range stored on the clicked title. The title row itself fails both
        // instanceof checks; each matching row takes the title's check state as its visibility and
        // is collapsed before being redrawn.
        if (event != null && event.model != null) {
            for (int i = event.model.start; i <= event.model.end; i++) {
                if (updateAdapter.getItems().get(i) instanceof UpdateAppDetailJson) {
                    ((UpdateAppDetailJson) updateAdapter.getItems().get(i)).isVisibility = event.model.isCheck;
                    ((UpdateAppDetailJson) updateAdapter.getItems().get(i)).detail.isUpdateOpen = false;
                    updateAdapter.updateItem(i, updateAdapter.getItems().get(i));
                } else if (updateAdapter.getItems().get(i) instanceof MissAppDetailJson) {
                    ((MissAppDetailJson) updateAdapter.getItems().get(i)).isVisibility = event.model.isCheck;
                    ((MissAppDetailJson) updateAdapter.getItems().get(i)).detail.isUpdateOpen = false;
                    updateAdapter.updateItem(i, updateAdapter.getItems().get(i));
                }
            }
        }
    }

    /**
     * 忽略更新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateMiss(EventAty.UpdateMissEvent event) {
        if (event != null) {
            int oldItem = list.indexOf(event.data);
            // Titles are looked up by identity in the current list because their positions shift
            // as rows move.
            int updatingIndex = list.indexOf(updatingTitle);
            int ignoredIndex = list.indexOf(ignoredTitle);
            ((TitleHolder.TitleCheckModel) list.get(updatingIndex)).name = "更新列表（" + (Update.getInstance().updatingApps.size() - 1) + ")";
            ((TitleHolder.TitleCheckModel) list.get(ignoredIndex)).name = "忽略列表（" + (Update.getInstance().ignoreApps.size() + 1) + ")";
            ((TitleHolder.TitleCheckModel) list.get(updatingIndex)).end--;
            ((TitleHolder.TitleCheckModel) list.get(ignoredIndex)).start--;
            ((TitleHolder.TitleCheckModel) list.get(ignoredIndex)).isVisibility = Update.getInstance().ignoreApps.size() + 1 >= 1 ? true : false;
            updatingTitle = (TitleHolder.TitleCheckModel) list.get(updatingIndex);
            ignoredTitle = (TitleHolder.TitleCheckModel) list.get(ignoredIndex);
            // The app gets a new ignored-row wrapper whose visibility follows the ignored
            // section's check state, so it matches the expanded or collapsed section it joins.
            MissAppDetailJson missAppDetailJson = new MissAppDetailJson();
            missAppDetailJson.detail = event.data.detail;
            missAppDetailJson.isVisibility = ignoredTitle.isCheck;
            list.remove(event.data);
            list.add(missAppDetailJson);
            updateAdapter.update(list);
        }
    }

    /**
     * 重新加入列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateAdd(EventAty.UpdateAddEvent event) {
        if (event != null) {
            int oldItem = list.indexOf(event.data);
            int updatingIndex = list.indexOf(updatingTitle);
            int ignoredIndex = list.indexOf(ignoredTitle);
            ((TitleHolder.TitleCheckModel) list.get(updatingIndex)).name = "更新列表（" + (Update.getInstance().updatingApps.size() + 1) + ")";
            ((TitleHolder.TitleCheckModel) list.get(ignoredIndex)).name = "忽略列表（" + (Update.getInstance().ignoreApps.size() - 1) + ")";
            ((TitleHolder.TitleCheckModel) list.get(updatingIndex)).end++;
            ((TitleHolder.TitleCheckModel) list.get(ignoredIndex)).start++;
            ((TitleHolder.TitleCheckModel) list.get(ignoredIndex)).isVisibility = Update.getInstance().ignoreApps.size() - 1 >= 1 ? true : false;
            updatingTitle = (TitleHolder.TitleCheckModel) list.get(updatingIndex);
            ignoredTitle = (TitleHolder.TitleCheckModel) list.get(ignoredIndex);
            UpdateAppDetailJson updateAppDetailJson = new UpdateAppDetailJson();
            updateAppDetailJson.detail = event.data.detail;
            updateAppDetailJson.isVisibility = updatingTitle.isCheck;
            list.remove(event.data);
            // Inserted at updatingApps.size() + 1, read from the singleton when the event arrives;
            // with the title at index 0, that is the slot after that many updating rows.
            list.add(Update.getInstance().updatingApps.size() + 1, updateAppDetailJson);
            updateAdapter.update(list);
        }
    }

}
