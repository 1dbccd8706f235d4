/*
 * Runs an update check and then fills the inherited item list with the ignored updates, setting
 * the empty and has-data flags from the resulting size.
 */
package com.mitanor.market.viewmodel.activity.personalcenter;

import com.mitanor.market.app.MyApp;
import com.mitanor.market.utils.apk.Update;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

import java.util.ArrayList;
import java.util.List;

public class AppUpdateIgnoredVM extends SrlCommonVM {
    private void onIgnoredLoaded(Object obj) throws Exception {
        hideLoading(null);
        List ignoredList = new ArrayList<>(Update.getInstance().ignoredUpdateList);
        // Dropping entries already in items keeps repeated loads free of duplicates.
        ignoredList.removeAll(items);
        items.addAll(ignoredList);
        int size = items.size();
        showEmpty.set(size == 0);
        hasData.set(size > 0);
    }

    public void loadIgnored() {
        Update.getInstance().checkUpdate(MyApp.getInstance2(), 0, this::onIgnoredLoaded);
    }
}
