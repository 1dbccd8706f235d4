/*
 * Hosts a tabbed cheat manager for one emulator game, where each tab is a lazily created child
 * list fragment kept in one container and shown by hiding the others in the same transaction. The
 * fragment arguments supply the game and the cheats already selected; those seed a live selection
 * list plus two id-keyed caches. When a child list reports that a cheat was switched on or off,
 * the selection and caches are updated, the "open" list gets the add or removal, and every
 * existing list is told the new state. A create dialog adds user cheats and then jumps to the
 * "mine" tab.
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
import com.mitanor.market.databinding.FragmentSimulatorGameCheatManagerBinding;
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

public class SimulatorGameCheatManagerFragment extends BaseFragment<FragmentSimulatorGameCheatManagerBinding, BaseVM<?>> {

    private static final String ARG_APP_DETAIL = "app_detail";
    private static final String ARG_SELECTED_CHEATS = "simulator_selected_cheat_list";
    private static final String DIALOG_CREATE_CHEAT = "create_cheat_dialog";
    private static final String ARG_CORE_NAME = "core_name";
    private static final String ARG_CORE_TYPE = "Type";

    /**
     * Read from the app_detail argument; initView and the click handler dereference it without a
     * null check, so the fragment must be created with that argument.
     */
    public AppJsonSimulator.SimulatorGameBean simulatorGame;
    /**
     * Snapshot of the selection as passed in at creation, kept only for the comparison in
     * isCheatListChanged.
     */
    public List<CheatGroup> originalCheats;
    /**
     * Live selection, changed by addOrUpdateCheat and removeCheat and copied into each new child's
     * arguments.
     */
    public List<CheatGroup> currentCheats;
    /**
     * Selected cheats keyed by cheat id whose user is absent or has a user id of 0 or less;
     * userCheats holds those with a positive user id, so an id is looked up in both maps.
     */
    public SparseArrayCompat<CheatGroup> publicCheats;
    public SparseArrayCompat<CheatGroup> userCheats;

    public SimulatorGameCheatListFragment allCheatListFragment;
    public SimulatorGameCheatListFragment openCheatListFragment;
    public SimulatorGameCheatListFragment officialCheatListFragment;
    public SimulatorGameCheatListFragment shareCheatListFragment;
    public SimulatorGameCheatListFragment myCheatListFragment;

    /**
     * Tab type now on screen, compared in switchCheatType to skip reselecting the same tab.
     */
    public int currentType;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_simulator_game_cheat_manager;
    }

    @Override
    public int getTitleId() {
        return -1;
    }

    @Override
    public void onCreate2(Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        // The collections are created before the argument check so they are never null, even when
        // no arguments are given.
        originalCheats = new ArrayList<>();
        currentCheats = new ArrayList<>();
        publicCheats = new SparseArrayCompat<>();
        userCheats = new SparseArrayCompat<>();

        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }

        if (bundle.containsKey(ARG_APP_DETAIL)) {
            simulatorGame = (AppJsonSimulator.SimulatorGameBean) bundle.getParcelable(ARG_APP_DETAIL);
        }
        if (bundle.containsKey(ARG_SELECTED_CHEATS)) {
            ArrayList<CheatGroup> selectedCheats = bundle.getParcelableArrayList(ARG_SELECTED_CHEATS);
            if (selectedCheats != null && !selectedCheats.isEmpty()) {
                // Both lists receive the same elements but are separate ArrayList objects, so
                // isCheatListChanged cannot take its identity shortcut and falls through to the
                // content comparison.
                originalCheats.addAll(selectedCheats);
                currentCheats.addAll(selectedCheats);
                selectedCheats.forEach(this::cacheCheatGroup);
            }
        }
    }

    @Override
    @SuppressLint({"ClickableViewAccessibility", "NonConstantResourceId", "DefaultLocale"})
    public void initView() {
        super.initView();
        // The all tab is shown before currentType is set; currentType starts at 0, so setting it
        // to -1000 afterwards makes a later tap on the all tab a no-op instead of a second
        // transaction.
        showCheatList(-1000);
        currentType = -1000;

        // A flag value of 1 shows the create button and the mine tab together; any other value
        // hides both, and the share tab follows its own flag the same way.
        boolean enableCreate = simulatorGame.getIsEnableCreate() == 1;
        binding.tvCreate.setVisibility(enableCreate ? View.VISIBLE : View.GONE);
        binding.tvMy.setVisibility(enableCreate ? View.VISIBLE : View.GONE);
        binding.tvShare.setVisibility(simulatorGame.getIsEnableShare() == 1 ? View.VISIBLE : View.GONE);

        // Every tab and button shares one 300 ms debounce, so rapid taps cannot start overlapping
        // fragment transactions or open the dialog twice.
        ClickUtils.applyGlobalDebouncing(new View[]{
                binding.tvCourse,
                binding.tvCreate,
                binding.tvAll,
                binding.tvOpen,
                binding.tvOfficial,
                binding.tvMy,
                binding.tvShare
        }, 300L, view -> onTabClick(view));
    }

    private void onTabClick(View view) {
        int id = view.getId();
        // The course and create actions need the simulator core for their URL, title and hints, so
        // both stop with a toast when it is null.
        if (id == R.id.idTvCourse) {
            if (simulatorGame.getSimulatorCore() == null) {
                ToastHelper.showIfNotEmpty("游戏核心丢失, 请联系管理员!!!");
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("webViewLoadUrl", simulatorGame.getSimulatorCore().getCheatCourseUrl());
            bundle.putString("webViewTitle", simulatorGame.getSimulatorCore().getCheatCourseTitle());
            ActivityNavigator.startActivity(bundle, WebviewActivity.class);
            return;
        }

        if (id == R.id.idTvCreate) {
            if (simulatorGame.getSimulatorCore() == null) {
                ToastHelper.showIfNotEmpty("游戏核心丢失, 请联系管理员!!!");
                return;
            }
            showCreateCheatDialog();
            return;
        }

        // Tab types are -1000 all, 3 open, 0 official, 1 share, 2 mine; the view id is passed
        // along so switchCheatType can set the checked state.
        if (id == R.id.idTvAll) {
            switchCheatType(-1000, R.id.idTvAll);
        } else if (id == R.id.idTvOpen) {
            switchCheatType(3, R.id.idTvOpen);
        } else if (id == R.id.idTvOfficial) {
            switchCheatType(0, R.id.idTvOfficial);
        } else if (id == R.id.idTvShare) {
            switchCheatType(1, R.id.idTvShare);
        } else if (id == R.id.idTvMy) {
            switchCheatType(2, R.id.idTvMy);
        }
    }

    public final void switchCheatType(int cheatType, int checkedId) {
        if (currentType == cheatType) {
            return;
        }

        currentType = cheatType;
        // Exactly one tab stays checked because each is compared with the single checkedId.
        binding.tvAll.setChecked(checkedId == R.id.idTvAll);
        binding.tvOpen.setChecked(checkedId == R.id.idTvOpen);
        binding.tvOfficial.setChecked(checkedId == R.id.idTvOfficial);
        binding.tvShare.setChecked(checkedId == R.id.idTvShare);
        binding.tvMy.setChecked(checkedId == R.id.idTvMy);
        showCheatList(cheatType);
    }

    public final void showCheatList(int cheatType) {
        // A list fragment is built only on the first visit to its tab; later visits show the
        // stored instance, and both paths hide the other lists in the same transaction.
        SimulatorGameCheatListFragment fragment = getCheatListFragment(cheatType);
        if (fragment == null) {
            SimulatorGameCheatListFragment newFragment = createCheatListFragment(cheatType);
            setCheatListFragment(cheatType, newFragment);
            FragmentExtensionKt.addFragment(
                    getChildFragmentManager(),
                    R.id.idFcvContent,
                    newFragment, null, false, null, true,
                    createTransactionAction(newFragment)
            );
            return;
        }

        FragmentExtensionKt.showFragment(
                getChildFragmentManager(),
                fragment,
                true,
                createTransactionAction(fragment)
        );
    }

    public final SimulatorGameCheatListFragment createCheatListFragment(int cheatType) {
        SimulatorGameCheatListFragment fragment = new SimulatorGameCheatListFragment();
        // The listener captures this tab's type, so onCheatChanged knows which list the change
        // came from when it notifies every list.
        fragment.setCheatChangeListener((cheatGroup, handleType) -> onCheatChanged(cheatType, cheatGroup, handleType));
        fragment.setArguments(buildArchiveArgs(cheatType));
        return fragment;
    }

    // Tab types: -1000 all, 0 official, 1 share, 2 mine, 3 open.
    public final SimulatorGameCheatListFragment getCheatListFragment(int cheatType) {
        switch (cheatType) {
            case -1000:
                return allCheatListFragment;
            case 3:
                return openCheatListFragment;
            case 0:
                return officialCheatListFragment;
            case 1:
                return shareCheatListFragment;
            case 2:
                return myCheatListFragment;
            default:
                return null;
        }
    }

    /**
     * Values outside the five tab types are ignored, matching getCheatListFragment, which returns
     * null for them.
     */
    public final void setCheatListFragment(int cheatType, SimulatorGameCheatListFragment fragment) {
        switch (cheatType) {
            case -1000:
                allCheatListFragment = fragment;
                break;
            case 3:
                openCheatListFragment = fragment;
                break;
            case 0:
                officialCheatListFragment = fragment;
                break;
            case 1:
                shareCheatListFragment = fragment;
                break;
            case 2:
                myCheatListFragment = fragment;
                break;
            default:
                break;
        }
    }

    @NonNull
    public final Bundle buildArchiveArgs(int cheatType) {
        Bundle originBundle = getArguments();
        // Copies the manager's own arguments so the child also gets the game and any other keys,
        // then overrides the type and selection keys.
        Bundle bundle = originBundle == null ? new Bundle() : new Bundle(originBundle);
        bundle.putInt("archive_type", cheatType);
        // A copy of the selection at the moment the child is created; changes after that reach the
        // child through syncCheatDefault, submitCheatGroup or removeCheatGroup, not through its
        // arguments.
        bundle.putParcelableArrayList(ARG_SELECTED_CHEATS, new ArrayList<>(currentCheats));
        return bundle;
    }

    private void onCheatChanged(int cheatType, CheatGroup cheatGroup, int cheatDefaultType) {
        updateCheatDefault(cheatGroup, cheatDefaultType, cheatType);
    }

    public final Function1<FragmentTransaction, Unit> createTransactionAction(Fragment currentFragment) {
        // A Java lambda for a Kotlin Function1 returning Unit must return a value, so null is
        // returned.
        return transaction -> {
            hideOtherFragments(currentFragment, transaction);
            return null;
        };
    }

    private void hideOtherFragments(Fragment currentFragment, FragmentTransaction transaction) {
        // Each stored list other than the one being shown is hidden; lists never created are null
        // and skipped.
        if (allCheatListFragment != null && allCheatListFragment != currentFragment) {
            transaction.hide(allCheatListFragment);
        }
        if (openCheatListFragment != null && openCheatListFragment != currentFragment) {
            transaction.hide(openCheatListFragment);
        }
        if (officialCheatListFragment != null && officialCheatListFragment != currentFragment) {
            transaction.hide(officialCheatListFragment);
        }
        if (shareCheatListFragment != null && shareCheatListFragment != currentFragment) {
            transaction.hide(shareCheatListFragment);
        }
        if (myCheatListFragment != null && myCheatListFragment != currentFragment) {
            transaction.hide(myCheatListFragment);
        }
    }

    public final void updateCheatDefault(CheatGroup cheatGroup, int cheatDefaultType, int cheatType) {
        if (cheatGroup == null) {
            return;
        }

        // Any value of 0 or below counts as off; for example -1 gives 0, which removes the cheat,
        // while 2 is stored as 2 and adds or updates it.
        int defaultValue = cheatDefaultType <= 0 ? 0 : cheatDefaultType;
        cheatGroup.setDefault(defaultValue);
        if (defaultValue > 0) {
            addOrUpdateCheat(cheatGroup);
        } else {
            removeCheat(cheatGroup);
        }
        // Runs for both on and off, so every list, including the one that raised the change, gets
        // the new default value.
        notifyCheatChanged(cheatGroup.getId(), defaultValue, cheatType);
    }

    public final void addOrUpdateCheat(CheatGroup cheatGroup) {
        if (cheatGroup == null) {
            return;
        }

        int cheatGroupId = cheatGroup.getId();
        // The maps hold the instance stored earlier for this id, so an object that differs from
        // the one in the selection is still matched by id; the public entry is checked before the
        // user entry.
        CheatGroup cachedPublicCheat = publicCheats.get(cheatGroupId);
        CheatGroup cachedUserCheat = userCheats.get(cheatGroupId);
        if (cachedPublicCheat != null) {
            // The old instance is taken out of the selection and the open list before the new one
            // is put in, so a changed object for an existing id replaces the old entry rather than
            // sitting beside it.
            currentCheats.remove(cachedPublicCheat);
            if (openCheatListFragment != null) {
                openCheatListFragment.removeCheatGroup(cachedPublicCheat);
            }
        } else if (cachedUserCheat != null) {
            currentCheats.remove(cachedUserCheat);
            if (openCheatListFragment != null) {
                openCheatListFragment.removeCheatGroup(cachedUserCheat);
            }
        }

        // A positive user id marks a user-made cheat; a missing user or a user id of 0 or less
        // files it as public, with the same rule as cacheCheatGroup.
        if (cheatGroup.getUser() != null && cheatGroup.getUser().getUserId() > 0) {
            userCheats.put(cheatGroupId, cheatGroup);
        } else {
            publicCheats.put(cheatGroupId, cheatGroup);
        }

        // After the removal above this is normally true, so the cheat is appended to the end of
        // the selection and to the open list if that list exists.
        if (!currentCheats.contains(cheatGroup)) {
            currentCheats.add(cheatGroup);
            if (openCheatListFragment != null) {
                openCheatListFragment.submitCheatGroup(cheatGroup);
            }
        }
    }

    public final void removeCheat(CheatGroup cheatGroup) {
        // Only called from updateCheatDefault after its null check, so cheatGroup is not null
        // here.
        int cheatGroupId = cheatGroup.getId();
        CheatGroup cachedPublicCheat = publicCheats.get(cheatGroupId);
        CheatGroup cachedUserCheat = userCheats.get(cheatGroupId);
        if (cachedPublicCheat != null) {
            // The cache entry is dropped only when the selection actually held the cached
            // instance; an id with no cached entry changes nothing.
            if (currentCheats.remove(cachedPublicCheat)) {
                if (openCheatListFragment != null) {
                    openCheatListFragment.removeCheatGroup(cachedPublicCheat);
                }
                publicCheats.remove(cheatGroupId);
            }
        } else if (cachedUserCheat != null && currentCheats.remove(cachedUserCheat)) {
            if (openCheatListFragment != null) {
                openCheatListFragment.removeCheatGroup(cachedUserCheat);
            }
            userCheats.remove(cheatGroupId);
        }
    }

    public final void notifyCheatChanged(int cheatGroupId, int defaultValue, int source) {
        notifyFragment(allCheatListFragment, cheatGroupId, defaultValue, source);
        notifyFragment(openCheatListFragment, cheatGroupId, defaultValue, source);
        notifyFragment(officialCheatListFragment, cheatGroupId, defaultValue, source);
        notifyFragment(shareCheatListFragment, cheatGroupId, defaultValue, source);
        notifyFragment(myCheatListFragment, cheatGroupId, defaultValue, source);
    }

    /**
     * Lists for tabs never opened are null and skipped; they read the current selection from their
     * arguments when first created.
     */
    public final void notifyFragment(SimulatorGameCheatListFragment fragment, int cheatGroupId, int defaultValue, int source) {
        if (fragment != null) {
            fragment.syncCheatDefault(cheatGroupId, defaultValue, source);
        }
    }

    public final void showCreateCheatDialog() {
        FragmentManager fragmentManager = getChildFragmentManager();
        // Looks for an earlier instance by tag and reuses it, giving it fresh arguments and
        // callback before it is shown again.
        SimulatorCreateCheatDialogFragment dialogFragment = (SimulatorCreateCheatDialogFragment) fragmentManager.findFragmentByTag(DIALOG_CREATE_CHEAT);
        if (dialogFragment == null) {
            dialogFragment = new SimulatorCreateCheatDialogFragment();
        }

        Bundle bundle = new Bundle();
        bundle.putInt("appId", simulatorGame.getAppId());
        // Reads from the simulator core without a null check, relying on the check made in
        // onTabClick before this is called.
        bundle.putString(ARG_CORE_NAME, simulatorGame.getSimulatorCore().getCoreName());
        bundle.putString(ARG_CORE_TYPE, simulatorGame.getCoreType());
        bundle.putString("core_cheat_title_hint", simulatorGame.getSimulatorCore().getCheatTitleHint());
        bundle.putString("core_cheat_data_hint", simulatorGame.getSimulatorCore().getCheatDataHint());
        dialogFragment.setArguments(bundle);
        dialogFragment.setCallback(this::onCheatsCreated);
        // An instance still attached is removed first, so show can add it again under the same
        // tag.
        if (dialogFragment.isAdded()) {
            fragmentManager.beginTransaction().remove(dialogFragment).commitAllowingStateLoss();
        }
        dialogFragment.show(fragmentManager, DIALOG_CREATE_CHEAT);
        // Runs the pending show transaction right away so that getDialog returns the dialog it
        // created; the cast requires that dialog to be a MaterialDialog.
        fragmentManager.executePendingTransactions();
        MaterialDialog dialog = (MaterialDialog) dialogFragment.getDialog();
        if (dialog != null) {
            dialog.cancelOnTouchOutside(false);
        }
    }

    private void onCheatsCreated(List<CheatGroup> cheatGroups) {
        // An existing mine list gets the new cheats appended; if that tab was never opened,
        // switchCheatType below creates the list, which then starts from its own arguments.
        if (myCheatListFragment != null) {
            myCheatListFragment.appendCheatGroups(cheatGroups);
        }
        // When the mine tab is already current this returns early, and the append above is the
        // only change on screen.
        switchCheatType(2, R.id.idTvMy);
    }

    /**
     * Files a cheat under its id in userCheats or publicCheats with the same rule used in
     * addOrUpdateCheat; a second cheat with the same id overwrites the first in its map.
     */
    private void cacheCheatGroup(CheatGroup cheatGroup) {
        if (cheatGroup.getUser() != null && cheatGroup.getUser().getUserId() > 0) {
            userCheats.put(cheatGroup.getId(), cheatGroup);
        } else {
            publicCheats.put(cheatGroup.getId(), cheatGroup);
        }
    }

    /**
     * Returns the live list itself, so changes made by a caller also change this fragment's
     * selection.
     */
    public List<CheatGroup> getCurrentCheats() {
        return currentCheats;
    }

    // Returns true when the current selection holds the same cheats as the initial one.
    public boolean isCheatListChanged() {
        if (currentCheats == originalCheats) {
            return true;
        }
        // Exactly one null list counts as a difference.
        if (currentCheats == null || originalCheats == null) {
            return false;
        }
        if (currentCheats.size() != originalCheats.size()) {
            return false;
        }
        // Lists of equal size are compared as sets, so order is ignored and duplicates collapse:
        // [a, a, b] and [a, b, b] both have size 3 and both become {a, b}, which returns true.
        Set<CheatGroup> currentSet = new HashSet<>(currentCheats);
        Set<CheatGroup> originalSet = new HashSet<>(originalCheats);
        return currentSet.equals(originalSet);
    }
}
