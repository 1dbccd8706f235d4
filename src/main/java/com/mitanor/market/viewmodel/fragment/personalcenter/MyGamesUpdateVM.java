/*
 * Shows apps that have updates available, taken from the shared Update singleton after
 * checkUpdates runs its check. When the check reports back, onUpdateChecked merges new entries
 * into items, posts the update count and the ignored count on the event bus, and ends the loading
 * state.
 */
package com.mitanor.market.viewmodel.fragment.personalcenter;

import androidx.core.util.Pair;

import com.blankj.utilcode.util.BusUtils;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.utils.apk.Update;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

import java.util.ArrayList;
import java.util.List;

public class MyGamesUpdateVM extends SrlCommonVM {

    /**
     * 合并新增的可更新应用，并通知更新数量与忽略数量
     */
    private void onUpdateChecked(Object notNeedUpdateList) throws Exception {
        List<AppJson> updateAppListTemp = new ArrayList<>(Update.getInstance().updateList) ;
        // Removing entries already in items, matched by equals, keeps a repeated check from
        // listing the same app twice.
        updateAppListTemp.removeAll(items);
        items.addAll(updateAppListTemp) ;

        int appUpdateNum = items.size();
        BusUtils.post("appUpdateNumTag",appUpdateNum);
        showEmpty.set(appUpdateNum==0);
        hasData.set(appUpdateNum>0);
        // 更新结束
        hideLoading(null);

        // 更新忽略数量
        int numOfIgnored = Update.getInstance().ignoredUpdateList.size() ;
        BusUtils.post("appUpdateIgnoredNumTag", Pair.create("init_ignore",numOfIgnored));
    }

    public void checkUpdates() {
        // 检查更新
        Update.getInstance().checkUpdate(MyApp.getInstance2(), 1,oj->onUpdateChecked(oj));
    }

    public void notifyAllUpdates(){
        BusUtils.post("appAllUpdateTag");
    }
}
