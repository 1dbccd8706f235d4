/*
 * Hosts three pages in a ViewPager2 that change only through a row of checkable tab views: a key
 * editing page (SimulatorCombinationKeyFragment) and two shared-key list pages. It builds all
 * three child fragments up front, each with the app id and the first also with the core-type flag
 * and keyboard list. Their callbacks are wired so that picking a shared key adds it to the first
 * page, a successful share refetches both share lists, and deleting a share reloads the all-shares
 * page. Changes on the first page go out through CombinationKeyListener. Callers set the listener
 * and keyboard list before the view is built, because initFragments reads them at that point.
 */
package com.mitanor.market.ui.fragment.simulator;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.fragment.BaseFragment;
import com.mitanor.market.R;
import com.mitanor.market.databinding.DialogSimulatorCombinationKeyManagerBinding;
import com.mitanor.market.repository.entry.SimulatorCoreKeyboardInfo;

import java.util.ArrayList;
import java.util.List;

import viewmodel.BaseVM;
public class SimulatorCombinationKeyManagerFragment extends BaseFragment<DialogSimulatorCombinationKeyManagerBinding, BaseVM> {

    public static final String COMBINATION_KEY = "COMBINATION_KEY";
    public static final String PADBUTTON_KEY = "PADBUTTON_KEY";
    /**
     * Bundle key for the core-type flag, read in onCreate2 and passed on to the first page.
     */
    public static final String GAME_CORE_TYPE_TAG = "GAME_CORE_TYPE";

    public boolean isGameCoreType;
    /**
     * Read from the plain "appId" argument key and stays 0 when no arguments were given; it is
     * copied into each child's bundle.
     */
    public int appId;
    /**
     * Read only once, when initFragments builds the first page.
     */
    public List<SimulatorCoreKeyboardInfo> keyboardInfos;
    public SimulatorCombinationKeyFragment combinationKeyFragment;
    public SimulatorCombinationKeyMyShareFragment myShareFragment;
    public SimulatorCombinationKeyShareFragment shareFragment;
    /**
     * Pages in tab order: indexes 0, 1 and 2 match the tab views that updateTabChecked checks and
     * the positions the adapter returns.
     */
    public List<BaseFragment> fragments;
    /**
     * May be null; every forward checks it first.
     */
    public CombinationKeyListener listener;


    @Override
    public void onCreate2(Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            isGameCoreType = arguments.getBoolean(GAME_CORE_TYPE_TAG);
            appId = arguments.getInt("appId");
        }
    }

    @Override
    public void onViewReady() {
        super.onViewReady();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_simulator_combination_key_manager;
    }

    @Override
    public int getTitleId() {
        return 0;
    }

    @Override
    public void initView() {
        super.initView();
        // Order matters here: the pages must exist before the adapter is set, because the adapter
        // reads the list's size and instances.
        initFragments();
        initViewPager();
        initTabListeners();
        //默认选中第一个tab
        updateTabChecked(0);
    }

    /**
     * 初始化Fragment
     */
    public final void initFragments() {
        fragments = new ArrayList<>();
        combinationKeyFragment = new SimulatorCombinationKeyFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(GAME_CORE_TYPE_TAG, isGameCoreType);
        bundle.putInt("appId", appId);
        combinationKeyFragment.setArguments(bundle);
        combinationKeyFragment.setOnCombinationKeyListener(new SimulatorCombinationKeyFragment.CombinationKeyListener() {
            @Override
            public void onKeyboardInfoUpdated(SimulatorCoreKeyboardInfo keyboardInfo) {
                if (listener != null)
                    listener.onKeyAdded(keyboardInfo);
            }

            @Override
            public void onKeyboardInfoAdded(SimulatorCoreKeyboardInfo keyboardInfo) {
                if (listener != null)
                    listener.onKeyUpdated(keyboardInfo);
            }

            @Override
            public void onKeyboardInfoRemoved(SimulatorCoreKeyboardInfo keyboardInfo) {
                if (listener != null)
                    listener.onKeyRemoved(keyboardInfo);
            }

            // Both share lists are refetched after a share; both fields are already assigned by
            // then, since initFragments builds all three pages before any callback can fire.
            @Override
            public void onShareSuccess() {
                myShareFragment.refreshList();
                shareFragment.reloadData();
            }
        });
        // Whatever list was set before initView reaches the first page here.
        combinationKeyFragment.setKeyboardInfos(keyboardInfos);
        fragments.add(combinationKeyFragment);

        myShareFragment = new SimulatorCombinationKeyMyShareFragment();
        Bundle bundleMyShareFragment = new Bundle();
        bundleMyShareFragment.putInt("appId", appId);
        myShareFragment.setArguments(bundleMyShareFragment);
        // Using one of my shared keys adds its embedded key to the first page.
        myShareFragment.setOnCombinationKeyListener(new SimulatorCombinationKeyMyShareFragment.ShareCombinationKeyListener() {
            @Override
            public void onKeyUse(SimulatorCoreKeyboardInfo keyboardInfo) {
                //在组合键界面添加
                combinationKeyFragment.addKeyboardInfo(keyboardInfo);
            }

            @Override
            public void onKeyDeleted() {
                shareFragment.reloadData();
            }
        });
        fragments.add(myShareFragment);

        shareFragment = new SimulatorCombinationKeyShareFragment();
        Bundle bundleShareFragment = new Bundle();
        bundleShareFragment.putInt("appId", appId);
        shareFragment.setArguments(bundleShareFragment);
        shareFragment.setOnCombinationKeyListener(new SimulatorCombinationKeyShareFragment.CombinationKeyListener() {
            @Override
            public void onKeySelected(SimulatorCoreKeyboardInfo keyboardInfo) {
                //在组合键界面添加
                combinationKeyFragment.addKeyboardInfo(keyboardInfo);
            }
        });
        fragments.add(shareFragment);
    }

    /**
     * 初始化ViewPager
     */
    public final void initViewPager() {
        ViewPager2 viewPager = binding.viewPager;
        // Swiping is off, so pages change only through selectTab and the tab checks stay in step
        // with the pager.
        viewPager.setUserInputEnabled(false);
        // The limit equals the page count (3), so pages beyond the current one are created and
        // kept rather than destroyed when off screen.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setAdapter(new PageAdapter(getChildFragmentManager(), getLifecycle()));
    }

    /**
     * 初始化tab点击监听
     */
    public final void initTabListeners() {
        // Clicks within 200 ms of an earlier one on any of these four views are ignored. Three
        // views switch pages by view id; the add view always targets page 0, even while another
        // tab is showing.
        ClickUtils.applyGlobalDebouncing(new View[]{
                binding.tvMe,
                binding.tvMyShare,
                binding.tvAllShare,
                binding.tvAdd
        }, 200L, view -> {
            int id = view.getId();
            if (id == R.id.idTvMe) {
                selectTab(0);
            } else if (id == R.id.idTvMyShare) {
                selectTab(1);
            } else if (id == R.id.idTvAllShare) {
                selectTab(2);
            } else if (id == R.id.idTvAdd) {
                Fragment currentFragment = fragments.get(0);
                if (currentFragment instanceof SimulatorCombinationKeyFragment)
                    ((SimulatorCombinationKeyFragment) currentFragment).showAddDialogForNew();
            }
        });
    }

    /**
     * 选中指定Tab
     */
    public final void selectTab(int position) {
        // Passing false skips the scroll animation; the tabs are updated separately because the
        // pager knows nothing about the tab views.
        binding.viewPager.setCurrentItem(position, false);
        updateTabChecked(position);
    }

    /**
     * 更新Tab选中状态
     */
    public final void updateTabChecked(int position) {
        binding.tvMe.setChecked(position == 0);
        binding.tvMyShare.setChecked(position == 1);
        binding.tvAllShare.setChecked(position == 2);
    }

    public void setOnCombinationKeyListener(CombinationKeyListener listener) {
        this.listener = listener;
    }

    public void setKeyboardInfos(List<SimulatorCoreKeyboardInfo> keyboardInfos) {
        this.keyboardInfos = keyboardInfos;
        // Returns to the first tab only once the view exists; the null check keeps this from
        // touching the binding before initView.
        if (this.binding != null && this.binding.viewPager != null)
            selectTab(0);
    }

    public class PageAdapter extends FragmentStateAdapter {

        public PageAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
            super(fragmentManager, lifecycle);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            // Returns the prebuilt instance rather than a new one, so the arguments and listeners
            // set in initFragments stay attached.
            return fragments.get(position);
        }

        @Override
        public int getItemCount() {
            return fragments.size();
        }
    }

    /**
     * Implemented by the host to receive changes made to the keyboard list on the first page.
     */
    public interface CombinationKeyListener {
        void onKeyAdded(SimulatorCoreKeyboardInfo keyboardInfo);

        void onKeyUpdated(SimulatorCoreKeyboardInfo keyboardInfo);

        void onKeyRemoved(SimulatorCoreKeyboardInfo keyboardInfo);
    }
}
