/*
 * Tracks which cheat groups are selected for a simulator game. It starts from the selection passed
 * in the arguments and hosts one child list fragment that reports selection changes back.
 * onCreate2 must run first: it fills an initial snapshot, the live selection and two id-keyed
 * caches split by whether a group has a positive user id. Toggles from the list flow through
 * setCheatDefault into the live selection and are echoed back to the list through
 * syncCheatDefault. The create button opens a dialog whose new groups are appended to the list
 * before switching to tab 2, and the course button opens the core's tutorial page in a web view.
 */
package com.mitanor.market.ui.fragment.simulator;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.collection.SparseArrayCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.fragment.BaseFragment;
import com.mitanor.market.R;
import com.mitanor.market.databinding.FragmentSimulatorGameLocalCheatManagerBinding;
import com.mitanor.market.repository.entry.AppJsonSimulator;
import com.mitanor.market.simulator.bean.CheatGroup;
import com.mitanor.market.simulator.util.FragmentExtensionKt;
import com.mitanor.market.ui.activity.personalcenter.WebviewActivity;
import com.mitanor.market.ui.dialog.SimulatorCreateCheatDialogFragment;
import com.mitanor.market.utils.ActivityNavigator;

import app.storage2.ToastHelper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import viewmodel.BaseVM;

/**
 * 描述:金手指管理
 */
public class SimulatorGameLocalCheatManagerFragment extends BaseFragment<FragmentSimulatorGameLocalCheatManagerBinding, BaseVM<?>> {
    /**
     * Read from "simulator_source_type"; it stays 0 when absent and is only forwarded to the
     * create dialog.
     */
    public int sourceType;
    /**
     * The click handlers call getSimulatorCore on this directly, so the "app_detail" argument must
     * be present before either button is used.
     */
    public AppJsonSimulator.SimulatorGameBean appDetail;

    /**
     * Snapshot of the selection passed in; this class never edits it afterwards, and
     * hasSelectionChanged compares the live list against it.
     */
    public List<CheatGroup> initialSelectedCheats;
    /**
     * Live selection, edited by saveSelectedCheat and removeCheat and copied into each new list
     * fragment's arguments.
     */
    public List<CheatGroup> selectedCheats;

    /**
     * Keyed by cheat group id, holding groups with no user or a user id of 0 or less; lookups
     * check this cache before userCheats, so an id present in both is handled through this one.
     */
    public SparseArrayCompat<CheatGroup> nonUserCheats;
    public SparseArrayCompat<CheatGroup> userCheats;

    /**
     * Starts at 0 because initView shows type -1001 without storing it, so a first selectTab with
     * 0 returns without switching.
     */
    public int currentType;

    /**
     * The only list fragment; getCheatListFragment and setCheatListFragment ignore the type, so
     * every tab reuses this one instance once it exists.
     */
    public SimulatorGameCheatListFragment cheatListFragment;

    @Override
    public void onCreate2(Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        // Collections are created before the arguments are read, so lists and caches are non-null
        // even when no arguments arrive.
        initialSelectedCheats = new ArrayList<>();
        selectedCheats = new ArrayList<>();
        nonUserCheats = new SparseArrayCompat<>();
        userCheats = new SparseArrayCompat<>();

        Bundle arguments = getArguments();
        if (arguments != null) {
            if (arguments.containsKey("app_detail")) {
                appDetail = arguments.getParcelable("app_detail");
            }

            if (arguments.containsKey("simulator_source_type")) {
                sourceType = arguments.getInt("simulator_source_type");
            }

            if (arguments.containsKey("simulator_selected_cheat_list")) {
                ArrayList<CheatGroup> arrayList = arguments.getParcelableArrayList("simulator_selected_cheat_list");
                if (arrayList != null && !arrayList.isEmpty()) {
                    // Both lists get the same elements but are separate lists, so edits to
                    // selectedCheats leave the snapshot intact.
                    initialSelectedCheats.addAll(arrayList);
                    selectedCheats.addAll(arrayList);
                    arrayList.forEach(this::cacheGroup);
                }
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_simulator_game_local_cheat_manager;
    }

    @Override
    public int getTitleId() {
        return -1;
    }

    @SuppressLint({"ClickableViewAccessibility", "NonConstantResourceId", "DefaultLocale"})
    @Override
    public void initView() {
        super.initView();

        // Shows the default type -1001; this first call creates and adds the list fragment.
        showListForType(-1001);

        // Taps on either view are debounced with a 300 ms window.
        ClickUtils.applyGlobalDebouncing(new View[]{binding.tvCourse, binding.tvCreate},
                300,
                this::onViewClick);
    }

    /**
     * 缓存cheat
     */
    private void cacheGroup(CheatGroup cheatGroup) {
        if (cheatGroup.getUser() == null || cheatGroup.getUser().getUserId() <= 0) { // 非用户创建
            nonUserCheats.put(cheatGroup.getId(), cheatGroup);
        } else {
            userCheats.put(cheatGroup.getId(), cheatGroup);
        }
    }

    public final void selectTab(int requestType, int checkItemId) {
        // Reselecting the current type does nothing, which avoids re-running the show transaction.
        if (currentType == requestType) {
            return;
        }

        currentType = requestType;
        // "All" is checked only when the chosen item is idTvAll; onCheatsCreated passes idTvMy,
        // which unchecks it.
        binding.tvAll.setChecked(checkItemId == R.id.idTvAll);
        showListForType(requestType);
    }

    /**
     * 根据金手指类型显示列表对应的fragment
     */
    public final void showListForType(int requestType) {
        // setCheatListFragment runs before the add, so hideOtherFragments sees the new fragment as
        // current and hides nothing; later calls only show the stored instance.
        SimulatorGameCheatListFragment fragment = getCheatListFragment(requestType);
        if (fragment == null) {
            fragment = createCheatListFragment(requestType);
            setCheatListFragment(requestType, fragment);

            FragmentExtensionKt.addFragment(getChildFragmentManager(),
                    R.id.idFcvContent,
                    fragment, null, false, null, true,
                    hideOtherTransaction(fragment));
        } else {
            FragmentExtensionKt.showFragment(
                    getChildFragmentManager(),
                    fragment,
                    true,
                    hideOtherTransaction(fragment));
        }
    }

    public final SimulatorGameCheatListFragment getCheatListFragment(int requestType) {
        return cheatListFragment;
    }

    public final SimulatorGameCheatListFragment createCheatListFragment(int requestType) {
        SimulatorGameCheatListFragment fragment = new SimulatorGameCheatListFragment();
        // The listener captures the type used at creation, so every change it reports carries that
        // type even after another tab is selected.
        fragment.setCheatChangeListener((group, selectType) -> onCheatChanged(requestType, group, selectType));

        fragment.setArguments(buildArchiveArguments(requestType));
        return fragment;
    }

    @NonNull
    public final Bundle buildArchiveArguments(int requestType) {
        Bundle oldArguments = getArguments();
        // Copying this fragment's arguments passes app_detail and the source type to the child.
        // The list is a copy taken now, so later selection changes reach the child only through
        // syncCheatDefault.
        Bundle arguments = oldArguments == null ? new Bundle() : new Bundle(oldArguments);
        arguments.putInt("archive_type", requestType);
        arguments.putParcelableArrayList("simulator_selected_cheat_list", new ArrayList<>(selectedCheats));
        return arguments;
    }

    public final void setCheatListFragment(int requestType, SimulatorGameCheatListFragment fragment) {
        cheatListFragment = fragment;
    }

    private void onViewClick(View view) {
        int id = view.getId();
        if (id == R.id.idTvCreate) { // 创建金手指
            showCreateCheatDialog();
        } else if (id == R.id.idTvCourse) { // 金手指教程
            // A missing core shows a toast instead of opening the tutorial.
            if (appDetail.getSimulatorCore() == null) {
                ToastHelper.showIfNotEmpty("游戏核心丢失, 请联系管理员!!!");
                return;
            }

            final Bundle bundle = new Bundle();
            bundle.putString("webViewLoadUrl", appDetail.getSimulatorCore().getCheatCourseUrl());
            bundle.putString("webViewTitle", appDetail.getSimulatorCore().getCheatCourseTitle());
            ActivityNavigator.startActivity(bundle, WebviewActivity.class);
        }
    }

    public List<CheatGroup> getSelectedCheats() {
        return selectedCheats;
    }

    public boolean hasSelectionChanged() {
        // Same list gives true, exactly one null or different sizes give false, otherwise contents
        // are compared as sets ignoring order; duplicates collapse, so [a, a, b] against [a, b, b]
        // yields true.
        if (selectedCheats == initialSelectedCheats) {
            return true;
        } else if (selectedCheats == null || initialSelectedCheats == null) {
            return false;
        } else if (selectedCheats.size() != initialSelectedCheats.size()) {
            return false;
        }

        Set<CheatGroup> setA = new HashSet<>(selectedCheats);
        Set<CheatGroup> setB = new HashSet<>(initialSelectedCheats);

        return setA.equals(setB);
    }

    public final void showCreateCheatDialog() {
        if (appDetail.getSimulatorCore() == null) {
            ToastHelper.showIfNotEmpty("游戏核心丢失, 请联系管理员!!!");
            return;
        }

        FragmentManager fragmentManager = getChildFragmentManager();

        // Reuses a dialog already registered under the tag; its arguments and callback are
        // replaced on each call.
        SimulatorCreateCheatDialogFragment fragment = (SimulatorCreateCheatDialogFragment) fragmentManager.findFragmentByTag("create_cheat_dialog");
        if (fragment == null) {
            fragment = new SimulatorCreateCheatDialogFragment();
        }
        Bundle arg = new Bundle();
        arg.putInt("appId", appDetail.getAppId());
        arg.putString("core_name", appDetail.getSimulatorCore().getCoreName());
        arg.putString("Type", appDetail.getCoreType());
        arg.putString("core_cheat_title_hint", appDetail.getSimulatorCore().getCheatTitleHint());
        arg.putString("core_cheat_data_hint", appDetail.getSimulatorCore().getCheatDataHint());

        arg.putInt("simulator_source_type", sourceType);
        fragment.setArguments(arg);

        fragment.setCallback(this::onCheatsCreated);
        // An added instance is removed first so that show can add it again under the same tag.
        if (fragment.isAdded()) {
            fragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss();
        }
        fragment.show(fragmentManager, "create_cheat_dialog");
        // Running the pending show right away creates the dialog, so getDialog can return it here.
        fragmentManager.executePendingTransactions();

        // The cast expects the dialog fragment to build a MaterialDialog; tapping outside it then
        // no longer dismisses it.
        MaterialDialog dialog = (MaterialDialog) fragment.getDialog();
        if (dialog != null) {
            dialog.cancelOnTouchOutside(false);
        }
    }

    private void onCheatsCreated(List<CheatGroup> newCheatGroups) {
        final SimulatorGameCheatListFragment fragment = cheatListFragment;
        // When no list fragment exists yet, the new groups are not appended anywhere here.
        if (fragment != null) { // 存在已经创建的自身list
            fragment.appendCheatGroups(newCheatGroups);
        }

        // Switches to type 2 and unchecks "all"; if type 2 is already current, nothing else
        // happens.
        selectTab(2, R.id.idTvMy);
    }

    public final Function1<FragmentTransaction, Unit> hideOtherTransaction(Fragment curShowFragment) {
        // Wrapped as a Kotlin Function1 so the extension helpers can call it with their
        // transaction.
        return ft -> hideOtherFragments(curShowFragment, ft);
    }

    private Unit hideOtherFragments(Fragment curShowFragment, FragmentTransaction ft) {
        // 因为切换fragment使用时添加另一个tab的fragment并显示，而上一个tab的fragment需要隐藏掉。
        if (cheatListFragment != null && cheatListFragment != curShowFragment) {
            ft.hide(cheatListFragment);
        }
        // Kotlin Unit is returned as null from Java; callers get nothing from the value.
        return null;
    }

    private void onCheatChanged(int requestType, CheatGroup cheatGroup, int selectType) {
        setCheatDefault(cheatGroup, selectType, requestType);
    }

    public final void setCheatDefault(CheatGroup cheatGroup, int selectType, int requestType) {
        if (cheatGroup == null) { // 参数不合法
            return;
        }

        // Negative select types are clamped to 0, meaning deselect: -1 becomes 0, sets default 0,
        // removes the cheat and notifies with 0, while 2 stays 2 and saves it.
        final int oldType = Math.max(selectType, 0);
        cheatGroup.setDefault(oldType);
        if (oldType > 0) {
            saveSelectedCheat(cheatGroup);
        } else {
            removeCheat(cheatGroup);
        }

        // The list is notified with the clamped value, not the raw selectType.
        notifyCheatChanged(cheatGroup.getId(), oldType, requestType);
    }

    public final void removeCheat(CheatGroup newGroup) {
        int id = newGroup.getId();
        // The cached instance is what sits in the selection, so removal goes through it; its cache
        // entry is dropped only if it was actually removed.
        CheatGroup nonUserCheat = nonUserCheats.get(id);
        CheatGroup userCheat = userCheats.get(id);
        if (nonUserCheat != null) {
            if (selectedCheats.remove(nonUserCheat)) {
                nonUserCheats.remove(id);
            }
        } else if (userCheat != null) {
            if (selectedCheats.remove(userCheat)) {
                userCheats.remove(id);
            }
        }
    }

    public final void saveSelectedCheat(CheatGroup newGroup) {
        if (newGroup == null) {
            return;
        }

        int id = newGroup.getId();
        CheatGroup nonUserCheat = nonUserCheats.get(id);
        CheatGroup userCheat = userCheats.get(id);
        // Drops the older instance with the same id, so the selection keeps only the newest object
        // per id.
        if (nonUserCheat != null) {
            selectedCheats.remove(nonUserCheat);
        } else if (userCheat != null) {
            selectedCheats.remove(userCheat);
        }

        // Same split rule as cacheGroup, applied to the incoming group.
        if (newGroup.getUser() == null || newGroup.getUser().getUserId() <= 0) { // 非用户创建
            nonUserCheats.put(id, newGroup);
        } else {
            userCheats.put(id, newGroup);
        }

        // Guards against adding the same group twice.
        if (!selectedCheats.contains(newGroup)) {
            selectedCheats.add(newGroup);
        }
    }

    public final void notifyCheatChanged(int cheatId, int type, int requestType) {
        // Does nothing until the list fragment has been created.
        updateListFragment(cheatListFragment, cheatId, type, requestType);
    }

    public final void updateListFragment(SimulatorGameCheatListFragment fragment, int cheatId, int type, int requestType) {
        if (fragment == null) {
            return;
        }
        fragment.syncCheatDefault(cheatId, type, requestType);
    }
}
