/*
 * Lists the packages known to ApkManager for the uninstall view. loadList shows loading first. It
 * then shows either an empty-list error or the BpkInfo values of ApkManager's packages map, copied
 * into a list field that is reused across calls and handed to the view.
 */
package com.mitanor.market.mvp.impl.presenter;

import com.mitanor.market.mvp.iface.presenter.IUninstallPresenter;
import com.mitanor.market.mvp.iface.view.IUninstallView;
import com.mitanor.market.utils.apk.ApkManager;
import com.mitanor.market.utils.apk.BpkInfo;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class UninstallPresenter extends MvpBasePresenter<IUninstallView> implements IUninstallPresenter {
    private List<BpkInfo> list;

    @Override
    public void loadList(boolean pull) {
        if (isViewAttached()) {
            getView().showLoading(pull);
        }
        // The keys are collected only to test whether the map is empty.
        List<String> pkgs = new ArrayList<>(ApkManager.getInstance().packages.size());
        for (Map.Entry<String, BpkInfo> entry : ApkManager.getInstance().packages.entrySet()) {
            pkgs.add(entry.getKey());
        }
        if (pkgs.size() == 0) {
            getView().showError(new Throwable("数据列表为空"), pull);
        } else {
            // Clearing first keeps a reload from duplicating entries, and the view gets the same
            // list instance each time.
            list.clear();
            list.addAll(ApkManager.getInstance().packages.values());
            getView().setData(list);
            getView().showContent();
        }
    }

    /**
     * The list is created here so that loadList can clear and refill it.
     */
    public UninstallPresenter() {
        list = new ArrayList<>();
    }
}
