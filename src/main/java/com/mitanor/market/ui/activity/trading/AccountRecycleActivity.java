/*
 * Shows a screen that swaps two fragments in one container, R.id.idFcvContent: the recycle
 * fragment, which initView adds at start, and the redemption fragment, which is created the first
 * time its button is tapped. Taps on the two buttons are debounced and passed to switchFragment.
 * That method writes 1 or 2 into the view model's type field, then adds or shows the chosen
 * fragment and hides the other. The fragments are shown and hidden rather than replaced, so each
 * keeps its state while hidden.
 */
package com.mitanor.market.ui.activity.trading;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ActivityAccountRecycleBinding;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.ui.fragment.trading.AccountRecycleFragment;
import com.mitanor.market.ui.fragment.trading.AccountRedemptionFragment;
import com.mitanor.market.viewmodel.activity.trading.AccountReclamationVM;

/**
 * <p>
 * 描述：小号回收页面
 */
public class AccountRecycleActivity extends BaseActivity<ActivityAccountRecycleBinding, AccountReclamationVM> {

    /**
     * Kept so that later switches can show or hide the existing instance instead of adding a new
     * one; it is null until first created.
     */
    public AccountRecycleFragment recycleFragment;
    public AccountRedemptionFragment redemptionFragment;

    /**
     * Resource ids used as switch cases trigger a lint warning because ids may not be constant in
     * library modules; this annotation suppresses it.
     */
    @SuppressLint("NonConstantResourceId")
    private void switchFragment(View view) {
        switch (view.getId()) {
            case R.id.idRansom: {

                // Type 2 is recorded for the redemption tab before the transaction runs; the
                // recycle branch below records 1.
                viewModel.getType().set(2);

                // On the first visit the fragment is not yet in the manager, so it must be added;
                // later visits only show it.
                if (redemptionFragment == null) {

                    redemptionFragment = new AccountRedemptionFragment();
                    FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                    // The arguments are enter, exit, popEnter and popExit, so the incoming page
                    // slides in from the right and the outgoing one slides out to the left.
                    fragmentTransaction.setCustomAnimations(R.anim.anim_fragment_slide_right_in, R.anim.anim_fragment_slide_left_out, R.anim.anim_fragment_slide_right_in, R.anim.anim_fragment_slide_left_out);

                    fragmentTransaction.add(R.id.idFcvContent, redemptionFragment);
                    if (recycleFragment != null) {
                        fragmentTransaction.hide(recycleFragment);
                    }
                    // The commit runs synchronously, so the manager matches the fields before the
                    // next tap. It also does not throw if the state was already saved, though the
                    // change can then be lost on restore.
                    fragmentTransaction.commitNowAllowingStateLoss();
                } else {
                    // Reuses the instance kept from the first visit and shows it again with the
                    // same slide animations.
                    FragmentTransaction fragmentTransaction =
                            getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.anim_fragment_slide_right_in, R.anim.anim_fragment_slide_left_out, R.anim.anim_fragment_slide_right_in, R.anim.anim_fragment_slide_left_out)
                                    .show(redemptionFragment);
                    if (recycleFragment != null) {
                        fragmentTransaction.hide(recycleFragment);
                    }
                    fragmentTransaction.commitNowAllowingStateLoss();
                }

                break;
            }
            case R.id.idReclamation: {
                viewModel.getType().set(1);

                if (recycleFragment == null) {
                    // Only reached if the field is still null. The new instance gets an empty
                    // AppJson as its argument, as in initView.
                    recycleFragment = createRecycleFragment(new AppJson());
                    // Slides in from the left, the reverse of the redemption switch.
                    getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.anim_fragment_slide_left_in, R.anim.anim_fragment_slide_right_out, R.anim.anim_fragment_slide_right_in, R.anim.anim_fragment_slide_right_out)
                            .add(R.id.idFcvContent, recycleFragment).commitNowAllowingStateLoss();
                } else {
                    FragmentTransaction fragmentTransaction =
                            getSupportFragmentManager().beginTransaction()
                                    .setCustomAnimations(R.anim.anim_fragment_slide_left_in, R.anim.anim_fragment_slide_right_out, R.anim.anim_fragment_slide_left_in, R.anim.anim_fragment_slide_right_out)
                                    .show(recycleFragment);
                    if (redemptionFragment != null) {
                        fragmentTransaction.hide(redemptionFragment);
                    }
                    fragmentTransaction.commitNowAllowingStateLoss();
                }

                break;
            }
            // Clicks from any other view id are ignored.
            default:
                break;
        }
    }

    @Override
    public void onCreate2(@Nullable Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        // Sets the toolbar title and the back icon.
        setupToolbar(binding.includeToolbar.toolbar, binding.includeToolbar.tvTitle, "小号回收", R.drawable.ic_title_back);
    }

    /**
     * Stores the given AppJson as a Parcelable under "app_detail" in the fragment's arguments. The
     * fragment can read it back after the system recreates it.
     */
    public final AccountRecycleFragment createRecycleFragment(AppJson appPageListInfo) {

        AccountRecycleFragment f = new AccountRecycleFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("app_detail", appPageListInfo);
        f.setArguments(bundle);
        return f;
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void initView() {
        super.initView();

        // 默认显示小号回收页面
        recycleFragment = createRecycleFragment(new AppJson());
        // Added without animation and committed at once, so recycleFragment is attached before the
        // click listeners below can show or hide it.
        getSupportFragmentManager().beginTransaction().add(R.id.idFcvContent, recycleFragment).commitNowAllowingStateLoss();

        // Debouncing drops repeated taps within the library's interval, so a double tap cannot
        // start two overlapping transactions.
        ClickUtils.applySingleDebouncing(new View[]{binding.ivReclamation, binding.ivRansom}, v -> switchFragment(v));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_account_recycle;
    }

    @Override
    public int getTitleId() {
        return 2;
    }
}
