/*
 * Lists the apps the user has favorited and lets them remove one. A bus event carrying an app id
 * opens a confirmation dialog, and confirming sends a cancel-favorite request through the detail
 * repository. Only after the server reports success is the id cleared from the resource cache, its
 * row deleted from the local favorites table and the item dropped from the view model's list.
 * removeApps does the same list and empty-state update for a batch, leaving cache and database
 * alone.
 */
package com.mitanor.market.ui.fragment.personalspace;

import android.os.Bundle;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.BusUtils;
import com.mitanor.base.fragment.BaseFragment;
import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.R;
import com.mitanor.market.dao.CollectAppAdapter;
import com.mitanor.market.dao.CollectAppDao;
import com.mitanor.market.databinding.FragmentPersonalFollowsBinding;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.source.appDetail.AppDetailRePo;
import com.mitanor.market.ui.part.GameDownloadPart;
import com.mitanor.market.ui.part.SrlCommonPart;
import com.mitanor.market.utils.ResourceCache;
import com.mitanor.market.viewmodel.fragment.personalspace.PersonalSpaceFollowedVM;
import com.mitanor.market.widget.CommonDialogs;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import app.http.callback.ApiSubscriber;

import java.util.List;

public class PersonalSpaceFollowedFragment extends BaseFragment<FragmentPersonalFollowsBinding, PersonalSpaceFollowedVM> {
    /**
     * Declared as SrlCommonPart but holds a GameDownloadPart, and is assigned only in onLazyLoad.
     */
    public SrlCommonPart refreshPart;

    /**
     * Created in onLazyLoad, so unfollowApp must not run before the first lazy load.
     */
    public AppDetailRePo appDetailRepo;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_personal_follows;
    }

    @Override
    public int getTitleId() {
        return 185;
    }

    @Override
    public boolean isLoadSirEnabled() {
        return true;
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void onCreate2(Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
    }

    @Override
    public void onRetry() {
        super.onRetry();
        showLoadingPage();
        viewModel.resetPaging();
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        appDetailRepo = new AppDetailRePo();
        binding.includeSrlCommon.rvList.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        binding.includeSrlCommon.srlRefresh.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        // Refresh and load-more are both enabled, and the part is bound to the included list
        // layout before the first load starts.
        refreshPart = new GameDownloadPart<>(context, activity, hostFragment, viewModel)
                .setGameType(107)
                .setEnableRefresh(true)
                .setEnableLoadMore(true);
        refreshPart.attachBinding(binding.includeSrlCommon);
        showLoadingPage();
        viewModel.loadData();
    }

    public List<AppJson> getAppList() {
        return viewModel.getItems();
    }

    @BusUtils.Bus(tag = "cancel_collect_app_tag", threadMode = BusUtils.ThreadMode.MAIN)
    public void cancelCollectApp(int id) {
        // Nothing is sent until the user confirms, and the other button leaves the favorite in
        // place.
        CommonDialogs.showWarning(activity, "是否取消收藏该游戏", "暂不取消", "确定取消", () -> unfollowApp(id));
    }

    private void unfollowApp(int id) {
        showLoadingPage();
        appDetailRepo.cancelFavorite(id, new ApiSubscriber<String>() {
            @Override
            public void onError(ApiException e) {
                showMessage(e.getMessage());
            }

            @Override
            public void onData(BaseResponse<String> response) {
                super.onData(response);
                if (response.isSuccess()) {
                    showSuccess(response.getMsg());
                    // A failed request reaches the else branch instead, so cache, database and
                    // list stay untouched.
                    ResourceCache.getInstance().removeAppId(id);
                    SQLite.delete()
                            .from(CollectAppDao.class)
                            .where(CollectAppAdapter.appId.eq(id))
                            .execute();
                    // Removal relies on AppJson equality matching this id-only instance against
                    // the listed item; for example, cancelling id 42 removes the entry whose id is
                    // 42.
                    AppJson appJson = new AppJson();
                    appJson.setId(id);
                    viewModel.getItems().remove(appJson);
                    // Only the empty case is handled: showEmpty goes true and hasData false once
                    // the last item is gone.
                    if (viewModel.getItems().isEmpty()) {
                        viewModel.getShowEmpty().set(true);
                        viewModel.getHasData().set(false);
                    }
                } else {
                    showMessage(response.getMsg());
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // refreshPart is still null if the fragment is destroyed before its first lazy load.
        if (refreshPart != null) {
            refreshPart.onDestroy();
        }
    }

    /**
     * 从列表中批量移除应用，并返回剩余数量
     */
    public int removeApps(List<AppJson> appJsonList) {
        // Matching again goes through AppJson equality. With 5 items and 2 matches, 3 is returned
        // and the flags are unchanged; removing all 5 returns 0 and switches to the empty state.
        viewModel.getItems().removeAll(appJsonList);
        int count = viewModel.getItems().size();
        if (count == 0) {
            viewModel.getShowEmpty().set(true);
            viewModel.getHasData().set(false);
        }

        return count;
    }
}
