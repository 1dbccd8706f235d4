/*
 * Shows the combination keys passed in the arguments bundle as a list in a dialog, and reports
 * back to an optional listener. onCreate2 reads the keys and the core-type flag, then initView
 * sets up the RecyclerView and back button before building the FoldItemAdapter from those values.
 * Each switch toggle is forwarded to the listener as it happens, and on dismissal the adapter's
 * current item list is handed over as the submitted keys.
 */
package com.mitanor.market.ui.dialog;

import viewmodel.BaseVM;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.fragment.BaseDialogFragment;
import com.mitanor.market.R;
import com.mitanor.market.adapter.decoration.MultiTypeItemDecoration;
import com.mitanor.market.databinding.DialogNewSimulatorCombinationKeyBinding;
import com.mitanor.market.repository.entry.CombinationkeyInfo;
import com.mitanor.market.ui.adapter.FoldItemAdapter;

import java.util.List;

public class NewSimulatorCombinationKeyDialogFragment
        extends BaseDialogFragment<DialogNewSimulatorCombinationKeyBinding, BaseVM> {
    /**
     * Argument keys: the list is read as a parcelable array list and the core-type flag as a
     * boolean, so callers must store them with matching types.
     */
    public static final String ARG_COMBINATION_KEY = "COMBINATION_KEY";
    public static final String ARG_GAME_CORE_TYPE = "GAME_CORE_TYPE";
    public List<CombinationkeyInfo> combinationKeys;
    /**
     * Optional; every callback checks it for null, so a dialog without a listener still works and
     * simply reports nothing.
     */
    public OnCombinationKeyListener listener;
    public FoldItemAdapter adapter;
    public boolean gameCoreType;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_new_simulator_combination_key;
    }

    @Override
    public int getTitleId() {
        return -1;
    }

    public int getHeightOffset() {
        return 0;
    }

    public void setupAdapter() {
        // combinationKeys and gameCoreType are only set in onCreate2. Without an arguments
        // bundle they stay null and false here.
        adapter = new FoldItemAdapter(combinationKeys, gameCoreType);
        // Only the item reaches the outer listener; the adapter's isChecked and position are
        // dropped here.
        adapter.setOnSwitchChangeListener(new FoldItemAdapter.OnSwitchChangeListener() {
            @Override
            public void onSwitchChanged(CombinationkeyInfo info, boolean isChecked, int position) {
                if (listener != null) {
                    listener.onSwitchChanged(info);
                }
            }
        });
        binding.rvCombination.setAdapter(adapter);
    }

    @Override
    public void onCreate2(Bundle bundle) {
        super.onCreate2(bundle);
        Bundle args = getArguments();
        if (args != null) {
            combinationKeys = args.getParcelableArrayList(ARG_COMBINATION_KEY);
            gameCoreType = args.getBoolean(ARG_GAME_CORE_TYPE);
        }
    }

    @Override
    public void initView() {
        super.initView();
        binding.rvCombination.setLayoutManager(new LinearLayoutManager(context));
        binding.rvCombination.addItemDecoration(new MultiTypeItemDecoration());
        // Closing through the back button goes through dismiss, so it also triggers the submission
        // in onDismiss.
        ClickUtils.applyGlobalDebouncing(binding.ivBack, v -> dismiss());
        // The adapter is built last, after the layout manager and decoration are in place.
        setupAdapter();
    }


    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (listener != null) {
            // Runs on every dismissal, not only from the back button, so the listener always
            // receives the adapter's list as it stands at close.
            listener.onKeysSubmitted(adapter.getItems());
        }
    }

    public void setOnCombinationKeyListener(OnCombinationKeyListener listener) {
        this.listener = listener;
    }

    public interface OnCombinationKeyListener {
        void onSwitchChanged(CombinationkeyInfo info);

        void onKeysSubmitted(List<CombinationkeyInfo> key);
    }
}
