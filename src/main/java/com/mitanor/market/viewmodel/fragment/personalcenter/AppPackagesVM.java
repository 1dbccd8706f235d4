/*
 * Loads the locally found APK files on an IO thread and publishes them into the list state
 * inherited from SrlCommonVM. loadPackages shows a loading state and runs AppHelper's query in the
 * background. The callbacks then clear the message and set showEmpty and hasData from the result
 * size. When type holds 102, the same results are also appended to the filtered list of a child
 * LocalResourceVM registered under that name.
 */
package com.mitanor.market.viewmodel.fragment.personalcenter;

import androidx.databinding.ObservableInt;

import com.blankj.utilcode.util.ThreadUtils;
import com.mitanor.market.repository.entry.AppInfo;
import com.mitanor.market.utils.AppHelper;
import com.mitanor.market.viewmodel.activity.upShare.LocalResourceVM;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

import java.util.List;

public class AppPackagesVM extends SrlCommonVM {
    /**
     * Set by the caller before loadPackages runs; only the value 102 changes what onSuccess does.
     */
    public final ObservableInt type = new ObservableInt();

    public ObservableInt getType() {
        return type;
    }

    public void loadPackages() {
        showLoading();
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<List<AppInfo>>() {
            @Override
            public List<AppInfo> doInBackground() throws Throwable {
                return AppHelper.queryLocalApkList();
            }

            @Override
            public void onFail(Throwable t) {
                super.onFail(t);
                // A failure looks the same to the view as an empty result: the message is cleared
                // and the empty state is shown.
                showMessage(null);
                showEmpty.set(true);
                hasData.set(false);
            }


            @Override
            public void onSuccess(List<AppInfo> ds) {
                showMessage(null);
                int size = ds.size();
                showEmpty.set(size == 0);
                hasData.set(size > 0);
                // Appends to whatever items already holds; nothing in this method clears it first.
                items.addAll(ds);
                if (type.get() == 102) {
                    // The child is looked up by the string key; when none is registered the extra
                    // copy is skipped, and a child of another type under that key would fail the
                    // cast.
                    LocalResourceVM vm = (LocalResourceVM) childViewModels.get("LocalResourceVM");
                    if (vm != null) {
                        vm.getFilteredApps().addAll(ds);
                    }
                }
            }
        });
    }
}
