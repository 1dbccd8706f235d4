/*
 * Opens two screens: the code-exchange screen, started directly, and a typed app list, which gets
 * a fixed type id of 215 and a display name in a Bundle.
 */
package com.mitanor.market.viewmodel.activity.archive;

import android.os.Bundle;

import com.mitanor.market.ui.activity.appDetail.AppListWithTypeActivity;
import com.mitanor.market.ui.activity.archive.ArchiveExchangeActivity;
import com.mitanor.market.utils.ActivityNavigator;
import com.mitanor.market.viewmodel.part.BaseTabVM;

public class CanArchiveAppListVM extends BaseTabVM {
    public void openArchiveExchange() {
        ActivityNavigator.startActivity(ArchiveExchangeActivity.class);
    }

    public void openArchiveAppList() {
        Bundle bundle = new Bundle();
        bundle.putInt("online_app_list_type_id", 215);
        bundle.putString("online_app_list_type_name", "云存档");
        ActivityNavigator.startActivity(bundle, AppListWithTypeActivity.class);
    }
}
