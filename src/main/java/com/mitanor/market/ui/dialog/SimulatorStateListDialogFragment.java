/*
 * Shows a dialog with three tabs of saved simulator states that share one child container: a local
 * list and two online list fragments. There is also a create button. onCreate2 reads the archive
 * folder path and the app name from the arguments. initView adds the local list fragment and wires
 * the debounced tab, create and back clicks. switchTab creates each tab's fragment on its first
 * visit, then shows it and hides the others rather than replacing them. The create click scans the
 * archive folder for numbered state files and checks them against the slot range 0 to 10.
 */
package com.mitanor.market.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.FileUtils;
import com.mitanor.base.fragment.BaseDialogFragment;
import com.mitanor.market.R;
import com.mitanor.market.databinding.DialogSimulatorGameStateListBinding;
import com.mitanor.market.ui.fragment.simulator.SimulatorGameStateListFragment;
import com.mitanor.market.ui.fragment.simulator.SimulatorGameStateOnlineListFragment;
import com.gyf.immersionbar.ImmersionBar;

import app.simulator.SimulatorCallback;

import app.storage2.ToastHelper;

import java.io.File;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import viewmodel.BaseVM;

public class SimulatorStateListDialogFragment extends BaseDialogFragment<DialogSimulatorGameStateListBinding, BaseVM<?>> {
    /**
     * Comes from "app_archive_path". The create handler builds a File from it and scans that
     * folder.
     */
    public String archivePath;
    public String appName;
    /**
     * Starts at 0, which matches the local fragment added in initView. switchTab returns early
     * when the index equals it, so tapping the first tab at the start does nothing.
     */
    public int currentTab;

    /**
     * Must be set before initView and before any tab is first opened. Each child fragment copies
     * it when created, and later changes are not passed on.
     */
    public SimulatorCallback operationCallback;

    /**
     * One fragment per tab. Each stays null until its tab is first opened, and after that is only
     * shown or hidden.
     */
    public SimulatorGameStateListFragment defaultFragment;
    public SimulatorGameStateOnlineListFragment myOnlineFragment;
    public SimulatorGameStateOnlineListFragment shareOnlineFragment;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_simulator_game_state_list;
    }

    @Override
    public void onCreate2(Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            if (args.containsKey("app_archive_path")) {
                archivePath = args.getString("app_archive_path");
            }

            if (args.containsKey("app_name")) {
                appName = args.getString("app_name");
            }
        }
    }

    @Override
    public int getTitleId() {
        return -1;
    }

    @SuppressLint({"ClickableViewAccessibility", "NonConstantResourceId", "DefaultLocale"})
    @Override
    public void initView() {
        super.initView();

        defaultFragment = new SimulatorGameStateListFragment();
        defaultFragment.setOperationCallback(operationCallback);
        // Every child fragment gets the dialog's own arguments bundle, so each sees the same
        // archive path and app name.
        defaultFragment.setArguments(getArguments());
        // commitAllowingStateLoss lets the add go through even after state has been saved. In that
        // case the add can be lost on restore.
        getChildFragmentManager()
                .beginTransaction()
                .add(R.id.idFcvContent, defaultFragment)
                .commitAllowingStateLoss();

        // Global debouncing shares one 500 ms window across all four views, so a tap on any of
        // them within 500 ms of a tap on another is ignored.
        ClickUtils.applyGlobalDebouncing(
                new View[]{
                        binding.createText,
                        binding.defaultText,
                        binding.myText,
                        binding.shareText
                },
                500L,
                view -> {
                    int id = view.getId();
                    if (id == R.id.idTvCreate) {
                        // The create action does anything only when the callback and its retro
                        // view both exist.
                        if (operationCallback != null && operationCallback.getRetroView() != null) {
                            File path = new File(archivePath);
                            // The scan runs only when the path exists and is a directory.
                            // Otherwise the click has no effect.
                            if (path.exists() && FileUtils.isDir(archivePath)) {
                                File[] files = path.listFiles();
                                TreeSet<Integer> stateNumbers = new TreeSet<>();

                                // listFiles returns null when the folder cannot be read, and that
                                // is handled the same as an empty folder.
                                if (files != null && files.length > 0) {
                                    // Collect slot numbers from files named "<name>.state<N>"
                                    Pattern pattern = Pattern.compile("(.+)\\.state(\\d+)$");
                                    for (File file : files) {
                                        String fileName = file.getName();
                                        Matcher matcher = pattern.matcher(fileName);

                                        if (matcher.matches()) {
                                            int number = -1;
                                            try {
                                                // Groups are tried in order and the first that
                                                // parses wins. "game.state3" fails on "game" and
                                                // yields 3, but "7.state3" yields 7 from the name
                                                // group. Digits too large for an int throw, leave
                                                // number at -1, and the file is skipped.
                                                for (int i = 1; i <= matcher.groupCount(); i++) {
                                                    try {
                                                        number = Integer.parseInt(matcher.group(i));
                                                        break;
                                                    } catch (NumberFormatException ignored) {
                                                    }
                                                }

                                                if (number >= 0) {
                                                    stateNumbers.add(number);
                                                }
                                            } catch (Exception e) {
                                                Log.w(SimulatorStateListDialogFragment.this.TAG, "Error parsing state file: " + fileName, e);
                                            }
                                        }
                                    }
                                }

                                // When the folder has no matching state files, the handler returns
                                // before the slot check.
                                if (stateNumbers.isEmpty()) {
                                    return;
                                }

                                // The TreeSet keeps numbers sorted and unique, so last() is the
                                // highest slot found and duplicate numbers count once.
                                int max = stateNumbers.last();
                                int count = stateNumbers.size();
                                // For {0, 2}, slot is 1. For every number from 0 to 10, slot is
                                // -1, and since max is 10 the toast is shown.
                                int slot = findFirstFreeSlot(stateNumbers);
                                if (slot < 0 && max >= 10) {
                                    ToastHelper.showIfNotEmpty("存档数已经达到最大值!!!");
                                }
                            }
                        }
                    } else if (id == R.id.idTvDefault) {
                        // Tab indexes are 0 for local, 1 for the first online list and 2 for the
                        // second. They are checked against currentTab.
                        switchTab(binding, 0, R.id.idTvDefault);
                    } else if (id == R.id.idTvMy) {
                        switchTab(binding, 1, R.id.idTvMy);
                    } else if (id == R.id.idTvShare) {
                        switchTab(binding, 2, R.id.idTvShare);
                    }
                }
        );

        ClickUtils.applySingleDebouncing(binding.backButton, this::onCloseClick);
    }

    public void setOperationCallback(SimulatorCallback gameStateOperationCallback) {
        this.operationCallback = gameStateOperationCallback;
    }

    /**
     * Scans 0 to 10 inclusive, 11 slots, and returns the lowest number missing from the set. It
     * returns -1 when all are taken. Numbers above 10 have no effect on the result.
     */
    public final int findFirstFreeSlot(Set<Integer> set) {
        for (int i = 0; i <= 10; i++) {
            if (!set.contains(i)) {
                return i;
            }
        }

        return -1;
    }

    private void onCloseClick(View view) {
        dismissDialog();
    }

    /**
     * Does nothing when index is already current. Otherwise it updates the three checked states
     * and builds one transaction that creates or shows the chosen fragment and hides the others
     * that exist.
     */
    public final void switchTab(
            DialogSimulatorGameStateListBinding binding,
            int index, int checkedId) {
        if (currentTab == index) {
            return;
        }
        this.currentTab = index;

        // Exactly one tab label ends up checked, the one whose id matches checkedId.
        binding.defaultText.setChecked(checkedId == R.id.idTvDefault);
        binding.myText.setChecked(checkedId == R.id.idTvMy);
        binding.shareText.setChecked(checkedId == R.id.idTvShare);

        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        if (index == 0) {
            // The local fragment is created again only if it is null, and then it is added without
            // hiding the other tabs.
            if (defaultFragment == null) {
                defaultFragment = new SimulatorGameStateListFragment();
                defaultFragment.setOperationCallback(operationCallback);
                defaultFragment.setArguments(getArguments());
                transaction.add(R.id.idFcvContent, defaultFragment);
            } else {
                transaction.show(defaultFragment);
                if (myOnlineFragment != null) {
                    transaction.hide(myOnlineFragment);
                }

                if (shareOnlineFragment != null) {
                    transaction.hide(shareOnlineFragment);
                }
            }
        } else if (index == 1) {
            if (myOnlineFragment == null) {
                myOnlineFragment = new SimulatorGameStateOnlineListFragment();
                myOnlineFragment.setOperationCallback(operationCallback);
                myOnlineFragment.setArguments(getArguments());
                transaction.add(R.id.idFcvContent, myOnlineFragment);
                if (defaultFragment != null) {
                    transaction.hide(defaultFragment);
                }

                if (shareOnlineFragment != null) {
                    transaction.hide(shareOnlineFragment);
                }
            } else {
                transaction.show(myOnlineFragment);
                if (defaultFragment != null) {
                    transaction.hide(defaultFragment);
                }

                if (shareOnlineFragment != null) {
                    transaction.hide(shareOnlineFragment);
                }
            }
        } else if (index == 2) {
            if (shareOnlineFragment == null) {
                shareOnlineFragment = new SimulatorGameStateOnlineListFragment();
                shareOnlineFragment.setOperationCallback(operationCallback);
                shareOnlineFragment.setArguments(getArguments());
                transaction.add(R.id.idFcvContent, shareOnlineFragment);
                if (defaultFragment != null) {
                    transaction.hide(defaultFragment);
                }

                if (myOnlineFragment != null) {
                    transaction.hide(myOnlineFragment);
                }
            } else {
                transaction.show(shareOnlineFragment);
                if (defaultFragment != null) {
                    transaction.hide(defaultFragment);
                }

                if (myOnlineFragment != null) {
                    transaction.hide(myOnlineFragment);
                }
            }
        }

        // commitNow runs the transaction before returning, so fragment visibility already matches
        // currentTab when switchTab ends.
        transaction.commitNowAllowingStateLoss();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window dialogWindow = dialog.getWindow();
            if (dialogWindow != null) {
                // The window uses the same size as the share dialog, the screen height minus twice
                // the status bar height. It uses a drawable background instead of a transparent
                // one.
                dialogWindow.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ScreenUtils.getAppScreenHeight() - ImmersionBar.getStatusBarHeight(activity) * 2);
                dialogWindow.setGravity(Gravity.CENTER);
                dialogWindow.setBackgroundDrawable(
                        ContextCompat.getDrawable(context, R.drawable.shape_simulator_dialog_content));
            }
        }
    }
}
