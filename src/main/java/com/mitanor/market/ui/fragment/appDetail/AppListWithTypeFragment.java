/*
 * Shows a paged list of apps for one type id and sort order, with a download button on each row.
 * onCreate2 copies the fragment arguments into the view model. onViewReady builds the list and
 * starts the first load. onRetry and the bus handler reload it through resetPaging. Each row picks
 * the simulator or the regular download helper, and tapping a row opens the app detail screen.
 */
package com.mitanor.market.ui.fragment.appDetail;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.market.R;
import com.mitanor.market.databinding.FragmentRankListBinding;
import com.mitanor.market.databinding.ItemRvAppListTypeBinding;
import com.mitanor.market.repository.entry.AppJsonSimulator;
import com.mitanor.market.repository.entry.ClassifyInfo;
import com.mitanor.market.ui.activity.appDetail.NewAppDetailActivity;
import com.mitanor.market.ui.adapter.BaseRecyclerViewAndroidSimulatorDownloadBindingAdapter;
import com.mitanor.market.ui.fragment.BaseAndroidSimulatorDownloadFragment;
import com.mitanor.market.ui.part.SrlCommonPart;
import com.mitanor.market.utils.ViewUtils;
import com.mitanor.market.viewmodel.fragment.appDetail.FgAppListWithTypeVM;
import com.mitanor.market.viewmodel.part.SrlCommonVM;
import com.mitanor.market.widget.recyclerview.GameDownloadDecoration;

import java.util.List;
import java.util.Map;

import viewmodel.BaseVM;
public class AppListWithTypeFragment extends BaseAndroidSimulatorDownloadFragment<FragmentRankListBinding, FgAppListWithTypeVM> {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_rank_list;
    }

    @Override
    public int getTitleId() {
        return 185;
    }

    @Override
    public void onCreate2(Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        // Each argument key is applied only when present, so without arguments the view model
        // keeps its own id and order values.
        if (viewModel != null) {
            Bundle arguments = getArguments();
            if (arguments != null && arguments.containsKey("app_list_type_id")) {
                // The fallback of 0 here and 1 below is used only if the key exists but holds no
                // int.
                int id = arguments.getInt("app_list_type_id", 0);
                viewModel.getAppId().set(id);
            }
            if (arguments != null && arguments.containsKey("app_list_with_type")) {
                int order = arguments.getInt("app_list_with_type", 1);
                viewModel.getOrderType().set(order);
            }
        }
    }

    @Override
    public void onRetry() {
        super.onRetry();
        // The loading page is shown before the reset so the user sees progress while the request
        // runs again.
        showLoadingPage();
        //重新请求数据
        viewModel.resetPaging();
    }

    @Override
    public void onViewReady() {
        super.onViewReady();
        binding.includeSrlCommon.rvList.setBackgroundColor(
                ContextCompat.getColor(context, R.color.white)
        );
        binding.includeSrlCommon.rvList.setLayoutManager(new LinearLayoutManager(context));

        // The view model is cast to SrlCommonVM, so FgAppListWithTypeVM must be one or this line
        // throws ClassCastException. The part is set up for one item layout, with both
        // pull-to-refresh and load-more turned on.
        new SrlCommonPart<>(context, activity, (SrlCommonVM) viewModel)
                .setMult(false)
                .setEnableRefresh(true)
                .setEnableLoadMore(true)
                .setRecyclerAdapter(new BaseRecyclerViewAndroidSimulatorDownloadBindingAdapter<ItemRvAppListTypeBinding, BaseVM<?>, AppJsonSimulator>(R.layout.item_rv_app_list_type, viewModel.getItems(), true) {
                    @Override
                    public void onBindItemView(BaseBindingViewHolder<ItemRvAppListTypeBinding> holder, AppJsonSimulator appJsonSimulator, int position) {
                        super.onBindItemView(holder, appJsonSimulator, position);
                        ItemRvAppListTypeBinding binding = holder.getBinding();
                        ViewUtils.setLabel(binding.idTvGameTitle, appJsonSimulator.getTitle(), appJsonSimulator.getTitleColor());
                        List<ClassifyInfo> categoryList = appJsonSimulator.getCategories();
                        ViewUtils.setupGameLabels(categoryList, binding.idIncludeGameLabel);
                        // A row shows either the category labels or the type text, never both. The
                        // type text appears when the list is null or empty, and is hidden when
                        // there is at least one category.
                        binding.idTvGameType.setVisibility(categoryList != null && categoryList.size() > 0 ? View.GONE : View.VISIBLE);

                        // Single debouncing ignores repeat taps on this row for a short time, so
                        // one tap cannot open the detail screen twice.
                        ClickUtils.applySingleDebouncing(binding.idClRoot, view -> {
                            openAppDetail(appJsonSimulator, view);
                        });
                        // Items with kind 3 or type 101 get the simulator download helper bound to
                        // retroViewData. All other items get the normal helper bound to retroView,
                        // on the same progress button.
                        if (appJsonSimulator.getKind() == 3 || appJsonSimulator.getType() == 101) {
                            bindSimulatorDownloadHelper(retroViewData, holder, binding.idDpbGame, appJsonSimulator);
                        } else {
                            bindDownloadHelper(retroView, holder, binding.idDpbGame, appJsonSimulator);

                        }
                    }

                    public static void openAppDetail(AppJsonSimulator appJsonSimulator, View view) {
                        // 打开应用详情
                        NewAppDetailActivity.launch(appJsonSimulator.getId(), appJsonSimulator.getType());
                    }
                }).attachBinding(binding.includeSrlCommon);
        // A 0.5dp grey divider is inserted at index 0, so it is drawn before any other decoration
        // on the list.
        binding.includeSrlCommon.rvList.addItemDecoration(new GameDownloadDecoration(
                null,
                SizeUtils.dp2px(0.5f),
                ContextCompat.getColor(context, R.color.grey_F5)), 0);
        // This first load runs only once the adapter is attached to viewModel.getItems(), so
        // results appear in the list as they arrive.
        showLoadingPage();
        // 加载数据
        viewModel.loadAppList();
    }

    @Override
    public boolean isLoadSirEnabled(){
        return true;
    }

    @Override
    public boolean isEventBusEnabled(){
        return true;
    }

    /**
     * Runs on the main thread. Each entry is written into the view model's query params, and a key
     * that already exists is overwritten. The list is reloaded only while the fragment is visible.
     * When it is hidden, the new params stay stored without a request.
     */
    @BusUtils.Bus(tag = "refresh_android_game_list_tag", threadMode = BusUtils.ThreadMode.MAIN)
    public void refreshData(Map<String, String> paramsMap) {
        for (Map.Entry<String, String> entry : paramsMap.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            viewModel.getQueryParams().put(key, value);
        }
        if(isVisible()){
            //重新请求数据
            viewModel.resetPaging();
        }
    }
}
