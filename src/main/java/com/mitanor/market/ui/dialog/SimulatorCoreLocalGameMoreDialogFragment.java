/*
 * Shows a bottom-sheet menu of actions for one simulator game and reports the chosen action to a
 * caller-supplied callback. onCreate2 reads the game detail and a source type from the arguments,
 * and initView uses that source type to choose which rows are visible. Taps are debounced and
 * routed through handleViewClick. Detail opens the game's detail screen, while edit,
 * add-to-desktop and uninstall send the codes 2, 1 and 0 and then close the sheet. Set the
 * callback through setCallback or the public field before the user taps; if it is null, the sheet
 * still closes.
 */
package com.mitanor.market.ui.dialog;

import app.simulator.ResultCallback;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.fragment.BaseBottomDialogFragment;
import com.mitanor.market.R;
import com.mitanor.market.databinding.DialogSimulatorCorelocalGameMoreBinding;
import com.mitanor.market.repository.entry.AppJsonSimulator;
import com.mitanor.market.ui.activity.simulator.SimulatorGameDetailActivity;

import viewmodel.BaseVM;
public class SimulatorCoreLocalGameMoreDialogFragment extends BaseBottomDialogFragment<DialogSimulatorCorelocalGameMoreBinding, BaseVM<?>> {

    /**
     * Receives 0 for uninstall, 1 for add to desktop or 2 for edit; null is tolerated.
     */
    public ResultCallback<Integer> callback;

    public AppJsonSimulator appDetail;
    /**
     * Defaults to 0; isFromDesktop treats only the value 1 as the desktop source.
     */
    public int sourceType = 0;

    @Override
    public void onCreate2(Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Each key is checked first so a missing entry leaves the field at its default instead
            // of overwriting it.
            if (bundle.containsKey("app_detail")) {
                appDetail = bundle.getParcelable("app_detail");
            }
            if (bundle.containsKey("simulator_source_type")) {
                sourceType = bundle.getInt("simulator_source_type", 0);
            }
        }

    }

    @Override
    public void initView() {
        super.initView();
        // With sourceType 1, the detail row and its divider are hidden, the edit row is shown and
        // the uninstall label switches text; with any other value, such as 0, the reverse applies.
        binding.tvDetail.setVisibility(isFromDesktop() ? View.GONE : View.VISIBLE);
        binding.vDetail.setVisibility(isFromDesktop() ? View.GONE : View.VISIBLE);
        binding.tvEdit.setVisibility(isFromDesktop() ? View.VISIBLE : View.GONE);
        binding.vEdit.setVisibility(isFromDesktop() ? View.VISIBLE : View.GONE);
        binding.tvUninstall.setText(isFromDesktop() ? "删除游戏" : "卸载游戏");
    }

    public final boolean isFromDesktop() {
        return sourceType == 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_simulator_corelocal_game_more;
    }

    @Override
    public int getTitleId() {
        return -1;
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set in onCreate, before the dialog is built, so the transparent
        // bottom-sheet theme takes effect.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.TransparentBottomSheetStyle);
    }

    @Override
    @SuppressLint("NonConstantResourceId")
    public void onViewReady() {
        super.onViewReady();
        // Each of the four views is debounced on its own, so a quick double tap on one row fires
        // its action once.
        ClickUtils.applySingleDebouncing(new View[]{binding.tvDetail, binding.tvEdit, binding.tvUninstall, binding.tvAddDesktop}, this::handleViewClick);
    }

    private void handleViewClick(final View v) {
        // Resource IDs are not compile-time constants in library modules, which is why the method
        // suppresses NonConstantResourceId.
        switch (v.getId()) {
            case R.id.idTvDetail:
                // Relies on appDetail having come from the "app_detail" argument.
                SimulatorGameDetailActivity.start(appDetail.getId());
                dismissDialog();
                break;
            case R.id.idTvEdit:
                if (callback != null)
                    callback.onResult(2);
                dismissDialog();
                break;
            case R.id.idTvAddDesktop:
                // Reports code 1 and closes through dismiss rather than dismissDialog.
                if (callback != null)
                    callback.onResult(1);
                dismiss();
                break;
            case R.id.idTvUninstall:
                if (callback != null)
                    callback.onResult(0);
                dismissDialog();
                break;
        }
    }

    public void setCallback(final ResultCallback<Integer> callback) {
        this.callback = callback;
    }
}
