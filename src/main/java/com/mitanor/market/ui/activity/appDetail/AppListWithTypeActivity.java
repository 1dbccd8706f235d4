/*
 * Lists apps of one type across three tabbed fragments and offers a filter bottom sheet. onCreate2
 * puts the type name and id from the intent into the view model and checks whether the type is
 * followed; a later login repeats that check. initView builds one AppListWithTypeFragment per tab,
 * each with the same type id and a tab type of 1, 2 or 3. The sheet opens whenever the view
 * model's load state changes to an odd value. Confirmed filters are kept in filterParams and their
 * selection map is posted on the bus.
 */
package com.mitanor.market.ui.activity.appDetail;

import app.indicator.TransitionTabListener;
import app.indicator.TextWidthDrawableBar;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.databinding.Observable;
import androidx.databinding.ObservableInt;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.BusUtils;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.base.repository.User;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ActivityAppListWithTypeBinding;
import com.mitanor.market.repository.entry.simulaotr.SimulatorClassifyFilterParam;
import com.mitanor.market.ui.adapter.PaddedTabAdapter;
import com.mitanor.market.ui.dialog.AppTypeNewFilterBottomDialogFragment;
import com.mitanor.market.ui.fragment.appDetail.AppListWithTypeFragment;
import com.mitanor.market.utils.StreamUtils;
import com.mitanor.market.viewmodel.activity.appDetail.AppListWithTypeNewVM;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.slidebar.ScrollBar;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * <p>
 * 具体游戏类型列表
 */
public class AppListWithTypeActivity extends BaseActivity<ActivityAppListWithTypeBinding, AppListWithTypeNewVM> {

    /**
     * Filter options last returned by the sheet, or null before the first one. A deep copy is
     * passed to the next sheet so that edits made there cannot change this list until they are
     * confirmed.
     */
    public List<SimulatorClassifyFilterParam> filterParams;
    public IndicatorViewPager indicator;

    @Override
    public void onCreate2(@Nullable Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null) {
            if (intent.hasExtra("online_app_list_type_name")) {
                viewModel.getTypeName().set(intent.getStringExtra("online_app_list_type_name"));
            }
            if (intent.hasExtra("online_app_list_type_id")) {
                // The default of 1 applies only when the extra exists but has a non-int type,
                // since hasExtra has already passed.
                int typeId = intent.getIntExtra("online_app_list_type_id", 1);
                viewModel.getTypeId().set(typeId);

                // checkFollowed takes a list, so the single type id is wrapped in one.
                List<Integer> typeIds = new ArrayList<>();
                typeIds.add(typeId);
                viewModel.checkFollowed(typeIds);
            }
        }
    }

    @Override
    public void onViewReady() {
        super.onViewReady();
        viewModel.getLoadState().addOnPropertyChangedCallback(
                new Observable.OnPropertyChangedCallback() {
                    @Override
                    public void onPropertyChanged(Observable sender, int propertyId) {
                        // Only odd values open the sheet: 1 or 3 does, 0 or 2 does not.
                        if (((ObservableInt) sender).get() % 2 == 1) {
                            showFilterDialog();
                        }
                    }
                }
        );
    }

    public final void showFilterDialog() {
        if (hostActivity.isFinishing()) {
            return;
        }

        AppTypeNewFilterBottomDialogFragment filterBottomDialogFragment =
                new AppTypeNewFilterBottomDialogFragment();
        if (filterBottomDialogFragment.isVisible()) {
            filterBottomDialogFragment.dismiss();
        }

        filterBottomDialogFragment.setOnSureCallback(filter -> onFilterLoaded(filter));

        // 进行传参往dialog 传递处理代码
        Bundle bundle = new Bundle();
        // Options are passed only after the first confirmed filter has stored them; with none, the
        // sheet gets an empty bundle.
        if (filterParams != null && !filterParams.isEmpty()) {
            try {
                List<SimulatorClassifyFilterParam> filterParamsClone =
                        StreamUtils.deepCopyList(filterParams);
                // Wrapped in an ArrayList because putParcelableArrayList accepts only that type.
                bundle.putParcelableArrayList("official_game_filter", new ArrayList<>(filterParamsClone));
            } catch (IOException | ClassNotFoundException e) {
                // 复制失败时不传筛选参数
            }
        }

        filterBottomDialogFragment.setArguments(bundle);

        filterBottomDialogFragment.show(getSupportFragmentManager(), "appTypeFilter");

        // Forces the show transaction to run now, so getDialog below returns the created dialog
        // instead of null.
        hostActivity.getSupportFragmentManager().executePendingTransactions();

        BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) filterBottomDialogFragment.getDialog();
        if (bottomSheetDialog != null) {
            // The sheet can no longer be closed by tapping outside it, so it ends through its own
            // confirm path.
            bottomSheetDialog.setCanceledOnTouchOutside(false);
        }
    }

    /**
     * The pair's first value is the full option list and its second is the selected filter map. A
     * null pair or an empty option list leaves everything as it was.
     */
    private void onFilterLoaded(Pair filterParamsPair) {
        if (filterParamsPair == null
                || filterParamsPair.first == null
                || ((List) filterParamsPair.first).isEmpty()
       ) {
            return;
        }

        Map filters = (Map) filterParamsPair.second;
        if (filters == null || filters.isEmpty()) { // 没有选中的筛选项时, 只在尚无筛选参数时记录
            if (filterParams == null) {
                filterParams = (List<SimulatorClassifyFilterParam>) filterParamsPair.first;
            }
            return;
        }

        // Only a non-empty selection both replaces the stored options and tells the lists to
        // reload with the map.
        filterParams = (List<SimulatorClassifyFilterParam>) filterParamsPair.first;
        BusUtils.post("refresh_android_game_list_tag", filters);
    }

    @Override
    public void initImmersionBar() {
        setupToolbar(binding.toolbar, null, "", R.drawable.ic_title_back);
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void initView() {
        super.initView();
        viewModel.loadTitlesFromArray(R.array.str_app_type);
        List<Fragment> fragmentList = new ArrayList<>();
        // All three pages share the type id and differ only by their list type: 1, 2 and 3 in tab
        // order.
        fragmentList.add(createFragment(viewModel.getTypeId().get(), 1));
        fragmentList.add(createFragment(viewModel.getTypeId().get(), 2));
        fragmentList.add(createFragment(viewModel.getTypeId().get(), 3));

        // Tab text moves between the two colours and between 16 and 14 sp as the pager moves; the
        // bar below is drawn at the text's width.
        binding.indicatorView.setOnTransitionListener(new TransitionTabListener()
                .setColors(ContextCompat.getColor(appContext, R.color.green_31BC63), ContextCompat.getColor(appContext, R.color.black_6))
                .setSizes(16f, 14f));
        binding.indicatorView.setScrollBar(new TextWidthDrawableBar(appContext,
                binding.indicatorView, R.drawable.shape_bg_green_ps, ScrollBar.Gravity.BOTTOM,
                SizeUtils.sp2px(2.0f), 0.9f));
        // The offscreen limit equals the title count, so every page stays alive and keeps its list
        // when tabs change.
        binding.contentPager.setOffscreenPageLimit(viewModel.getTitles().size());
        indicator = new IndicatorViewPager(binding.indicatorView, binding.contentPager);

        indicator.setAdapter(new PaddedTabAdapter(getSupportFragmentManager(), fragmentList, viewModel.getTitles()));
        indicator.setOnIndicatorPageChangeListener((preItem, currentItem) -> {
        });
    }

    public final AppListWithTypeFragment createFragment(int typeId, int type) {
        AppListWithTypeFragment fragment = new AppListWithTypeFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("app_list_type_id", typeId);
        bundle.putInt("app_list_with_type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void userIsLogined(User user) {
        super.userIsLogined(user);
        // Only a user with a positive id triggers the follow check again, using the type id
        // already stored from the intent.
        if (user != null && user.getUserId() > 0) {
            List<Integer> typeIds = new ArrayList<>();
            typeIds.add(viewModel.getTypeId().get());
            viewModel.checkFollowed(typeIds);
        }
    }

    @Override
    public int getTitleId() {
        return 16;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_app_list_with_type;
    }

}
