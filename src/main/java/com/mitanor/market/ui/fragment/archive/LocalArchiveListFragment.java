/*
 * Shows the local archive list, reusing the RecommendArchiveListFragment screen but with
 * LocalArchiveListVM swapped in when the layout id is requested. The first lazy load checks a
 * runtime permission and asks for it if needed, then loads through loadInstalledApps. That method
 * does nothing until a stored consent flag is true. Pull-to-refresh and any change to the user
 * reload the list without the loading view. Tapping a row opens app details. For a logged-in user,
 * the archive button opens the shared or non-shared archive page with a trimmed copy of the app.
 */
package com.mitanor.market.ui.fragment.archive;

import app.util.core.PermissionUtils2;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.Observable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.market.R;
import com.mitanor.market.databinding.FragmentLocalArchiveListBinding;
import com.mitanor.market.databinding.ItemRvArchiveLocalBinding;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.ui.activity.appDetail.NewAppDetailActivity;
import com.mitanor.market.ui.activity.archive.CanArchiveAppListActivity;
import com.mitanor.market.ui.activity.archive.MyArchiveActivity;
import com.mitanor.market.ui.activity.archive.MyArchiveNoShareActivity;
import com.mitanor.market.utils.ActivityNavigator;
import com.mitanor.market.utils.ViewUtils;
import com.mitanor.market.viewmodel.fragment.archive.LocalArchiveListVM;
import com.mitanor.market.widget.CommonDialogs;
import com.mitanor.market.widget.recyclerview.GameDownloadDecoration;

import java.util.List;

import app.account.LoginHelper;

import app.prefs.PrefFileNames;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import viewmodel.BaseVM;
public class LocalArchiveListFragment extends RecommendArchiveListFragment {

    @Override
    public int getLayoutId() {
        // Every use of the view model in this class depends on this assignment.
        viewModel = new LocalArchiveListVM();
        return super.getLayoutId();
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void onCreate2(Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        // The empty view starts hidden, so it does not flash before the first load finishes.
        viewModel.getEmptyVisible().set(false);
    }
    
    @Override
    public void onViewReady() {
        //禁用加载
        binding.srlCommon.srlRefresh.setEnableRefresh(true);
        // With load-more off, the list only reloads through pull-to-refresh or autoRefresh, and no
        // paging is requested.
        binding.srlCommon.srlRefresh.setEnableLoadMore(false);
        // The refresh handler calls loadInstalledApps(false), which skips viewModel.showLoading
        // because the refresh header already shows progress.
        binding.srlCommon.srlRefresh.setOnRefreshListener(this::onRefresh);

        binding.srlCommon.srlRefresh.setBackgroundColor(
                ContextCompat.getColor(context, R.color.grey_F8)
        );
        binding.srlCommon.rvList.setBackgroundColor(
                ContextCompat.getColor(context, R.color.grey_F8)
        );
        binding.srlCommon.rvList.setLayoutManager(new LinearLayoutManager(context));
        binding.srlCommon.rvList.setAdapter(new BaseRecylerViewBindingAdapter<ItemRvArchiveLocalBinding, BaseVM, AppJson>(R.layout.item_rv_archive_local, viewModel.getAppList(), true) {
            @SuppressLint("NonConstantResourceId")
            @Override
            public void onBindItemView(BaseBindingViewHolder<ItemRvArchiveLocalBinding> holder, AppJson appJson, int position) {
                super.onBindItemView(holder, appJson, position);
                ItemRvArchiveLocalBinding binding = holder.getBinding();
                // The tag on the root layout holds this adapter instance, not the item.
                binding.rootLayout.setTag(this);
                binding.gameLabelBinding.recyclerView.setVisibility(View.VISIBLE);
                binding.gameSummaryView.setVisibility(View.GONE);
                binding.gamePropertiesBinding.labelList.setVisibility(View.GONE);

                ViewUtils.setupGameLabels(appJson.getCategories(), binding.gameLabelBinding);
                ViewUtils.setLabel(binding.gameTitleView, appJson.getTitle(), appJson.getTitleColor());

                // Both views share one global debounce and one handler. The handler tells them
                // apart by view id.
                ClickUtils.applyGlobalDebouncing(new View[]{
                        binding.rootLayout,
                        binding.archiveView
                }, view -> onItemClick(appJson, view));
            }

            private void onItemClick(AppJson appJson, View view) {
                Bundle bundle = new Bundle();
                int id = view.getId();
                // The row root id opens the detail screen. The archive id goes through the login
                // check and then to an archive page. Any other id does nothing.
                if (id == R.id.idClRoot) {
                    NewAppDetailActivity.launch(appJson.getId(), appJson.getType());
                } else if (id == R.id.idTvArchive) {
                    // Both a missing user field and an empty user value count as logged out. The
                    // login page opens and nothing is navigated.
                    if(LocalArchiveListFragment.this.viewModel.getUser() == null || LocalArchiveListFragment.this.viewModel.getUser().get() == null){
                        LoginHelper.getInstance().initLoginPage();
                        return;
                    }
                    // A new AppJson carries only the fields copied below, so the archive page
                    // receives exactly these values under "app_detail".
                    AppJson app = new AppJson();
                    app.setId(appJson.getId());
                    app.setName(appJson.getName());
                    app.setLogo(appJson.getLogo());
                    app.setWatermarkUrl(appJson.getWatermarkUrl());
                    app.setVercode(appJson.getVercode());
                    app.setVersion(appJson.getVersion());
                    app.setArchivePath(appJson.getArchivePath());
                    app.setPackge(appJson.getPackge());
                    app.setShareArchive(appJson.isShareArchive());
                    app.setPathSwitch(appJson.isPathSwitch());
                    bundle.putParcelable("app_detail", app);
                    //是否分享存档
                    if(appJson.isShareArchive()){
                        ActivityNavigator.startActivity(bundle, MyArchiveActivity.class);
                    }else {
                        ActivityNavigator.startActivity(bundle, MyArchiveNoShareActivity.class);
                    }
                }
            }
        });
        binding.srlCommon.rvList.addItemDecoration(new GameDownloadDecoration(
                null,
                SizeUtils.dp2px(0.5f),
                ContextCompat.getColor(context, R.color.grey_F5)));
        //主动刷新数据
        viewModel.getUser().addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                binding.srlCommon.srlRefresh.autoRefresh();
            }
        });
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        loadInstalledApps(false);
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        // When the permission is already held, the list loads at once with the loading view.
        // Otherwise the request result goes to handlePermissionResult.
        if(PermissionUtils2.hasPermission(context, "com.android.permission.GET_INSTALLED_APPS")){
            loadInstalledApps(true);
        }else {
            // 请求权限
            PermissionUtils2.with(this).permission("com.android.permission.GET_INSTALLED_APPS")
                    .request(this::handlePermissionResult);
        }
    }

    private void handlePermissionResult(List<String> permissions, boolean isAllGranted) {
        // If any requested permission is denied, a short toast is shown and nothing loads.
        if (!isAllGranted) {
            ToastUtils.showShort("权限授权失败，无法读取应用列表");
            return;
        }
        // After a grant, the confirm action opens CanArchiveAppListActivity instead of loading
        // here. The cancel action loads the list in place with the loading view.
        CommonDialogs.showDefaultWarning(context, "提示",
                "首次获取\"读取应用列表\"权限，部分机型可能会存在无法读取应用列表，为了给您更好的使用体验，建议重启示例应用重新进入该页面(或强制退出示例应用后再重启)。\n", "稍后重启", "立即重启", new CommonDialogs.ConfirmListener() {
            @Override
            public void onConfirm() {
                ActivityNavigator.startActivity(CanArchiveAppListActivity.class);
            }

            @Override
            public void cancel() {
                loadInstalledApps(true);
            }
        });
    }

    public void loadInstalledApps(boolean isShowLoading) {
        SPUtils spUtils = SPUtils.getInstance(PrefFileNames.systemPrefsName);
        boolean hasAgree = spUtils.getBoolean("local_installed_app_list", false);
        // Without the stored flag, which defaults to false, this returns before any loading view
        // or request. The same holds for the lazy load, the refresh and the user-change paths.
        if (!hasAgree) {
            return;
        }
        if (isShowLoading) {
            viewModel.showLoading();
        }
        viewModel.uploadInstalledApps();
    }
}
