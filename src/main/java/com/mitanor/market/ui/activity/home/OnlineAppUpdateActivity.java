/*
 * Shows recently updated apps in two tabs with a type filter. One view model holds the tab titles,
 * the load state and the count, page count and type count. The filter dialog receives that same
 * view model. Whenever the load state changes, the activity copies the three counts into each page
 * that is currently added, so both tabs get the same values. onCreate2 reads a child-type code
 * from the intent, and initView maps it to the starting tab after the pages are attached.
 */
package com.mitanor.market.ui.activity.home;

import app.indicator.TransitionTabListener;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.Observable;
import androidx.fragment.app.Fragment;

import annotation.NotNull;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ActivityOnlineAppUpdateBinding;
import com.mitanor.market.ui.dialog.AppTypeFilterBottomDialogFragment;
import com.mitanor.market.ui.fragment.home.OnlineAppUpdateListFragment;
import com.mitanor.market.ui.part.TablayoutViewpagerPart;
import com.mitanor.market.viewmodel.activity.appDetail.AppListWithTypeVM;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.shizhefei.view.indicator.slidebar.ScrollBar;

import java.util.ArrayList;
import java.util.List;

import app.indicator.TextWidthDrawableBar;

public class OnlineAppUpdateActivity extends BaseActivity<ActivityOnlineAppUpdateBinding, AppListWithTypeVM> {
    /**
     * Child-type code, not a position: 0 when the extra is missing, and 1000 when the extra exists
     * but is not an int.
     */
    public int tabIndex;

    @Override
    public void onCreate2(@Nullable Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);

        Intent intent = getIntent();
        if (null != intent) {
            if (intent.hasExtra("label_title")) {
                viewModel.getTitle().set(intent.getStringExtra("label_title"));
            }
            if (intent.hasExtra("home_new_game_child_type")) {
                tabIndex = intent.getIntExtra("home_new_game_child_type", 1000);
            }
        }
    }

    @Override
    public void initImmersionBar() {
        setupToolbar(binding.idTl, binding.tvTitle, "最近更新", R.drawable.ic_title_back);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_online_app_update;
    }

    @Override
    public int getTitleId() {
        return 16;
    }

    /**
     * Builds the fragment directly rather than through a lazy proxy, so the fragments list holds
     * real OnlineAppUpdateListFragment instances that the load-state callback can cast and update.
     */
    @NotNull
    public final OnlineAppUpdateListFragment createUpdateFragment(int position) {
        OnlineAppUpdateListFragment fragment = new OnlineAppUpdateListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("home_new_game_child_type", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView() {
        super.initView();
        viewModel.loadTitlesFromArray(R.array.str_online_app_update);
        final List<Fragment> fragments = new ArrayList<>();
        // Exactly two pages, with types 1 and 2, in that tab order.
        fragments.add(createUpdateFragment(1));
        fragments.add(createUpdateFragment(2));
        TablayoutViewpagerPart tablayoutViewpagerPart = new TablayoutViewpagerPart<>(appContext, hostActivity, viewModel)
                .setTransitionListener(new TransitionTabListener().setColors(ContextCompat.getColor(appContext, R.color.green_31BC63),
                        ContextCompat.getColor(appContext, R.color.black_6)).setSizes(16, 14))
                .setScrollBar(new TextWidthDrawableBar(appContext, binding.iTab.scrollIndicator, R.drawable.shape_bg_green_ps,
                        ScrollBar.Gravity.BOTTOM, SizeUtils.sp2px(2.0f), 0.4f))
                .setFragments(fragments);
        tablayoutViewpagerPart.attachBinding(binding.iTab);
        // Code 1000 opens the second tab (position 1); any other value, including 0 when the extra
        // is missing, opens the first.
        binding.iTab.contentPager.setCurrentItem(tabIndex == 1000 ? 1 : 0);

        // Filter taps are debounced so a quick double tap does not try to open the dialog twice.
        ClickUtils.applySingleDebouncing(binding.idTvFiltrate, view -> showFilterDialog(view));

        // Runs on every load-state change and reads the current count, page count and type count
        // at that moment; a page not yet added is skipped and only receives values on a later
        // change.
        viewModel.getLoadState().addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                for (int i = 0; i < fragments.size(); i++) {
                    Fragment fragment = fragments.get(i);
                    if (null != fragment && fragment.isAdded() && fragment instanceof OnlineAppUpdateListFragment) {
                        ((OnlineAppUpdateListFragment) fragment).setFilters(viewModel.getCount().get(), viewModel.getPageCount().get(), viewModel.getTypeCount().get());
                    }
                }
            }
        });
    }    private void showFilterDialog(View view) {
        // The dialog is shown only while the activity is not finishing.
        if (!hostActivity.isFinishing()) {
            AppTypeFilterBottomDialogFragment sexFilterBottomDialogFragment = new AppTypeFilterBottomDialogFragment(viewModel);
            if (sexFilterBottomDialogFragment.isVisible()) {
                sexFilterBottomDialogFragment.dismiss();
            }
            sexFilterBottomDialogFragment.show(getSupportFragmentManager(), "appTypeFilter");
            sexFilterBottomDialogFragment.setOnDismissListener(this::onDialogDismiss);
            // Runs the pending show transaction now, so getDialog() below can return the created
            // dialog rather than null.
            hostActivity.getSupportFragmentManager().executePendingTransactions();
            // The cast relies on the filter fragment creating a BottomSheetDialog, and the null
            // check covers the case where no dialog exists yet.
            BottomSheetDialog dialog = (BottomSheetDialog) sexFilterBottomDialogFragment.getDialog();
            if (null != dialog) {
                // 设置点击BottomSheetDialog以外区域时不取消BottomSheetDialog
                dialog.setCanceledOnTouchOutside(false);
            }
        }
    }    private void onDialogDismiss(DialogInterface dialogInterface) {
    }
}
