/*
 * Shows a note whose text scrolls inside its TextView and reacts to the view model's visible
 * counter. Each change is read by parity: an even value finishes the host activity, and an odd
 * value dismisses the host fragment if it is showing as a dialog.
 */
package com.mitanor.market.ui.dialog;

import android.text.method.ScrollingMovementMethod;

import androidx.databinding.Observable;
import androidx.databinding.ObservableInt;

import com.mitanor.base.fragment.BaseDialogFragment;
import com.mitanor.market.R;
import com.mitanor.market.databinding.FragmentGameDemandNoteDialogBinding;
import com.mitanor.market.viewmodel.dialog.DialogGameDemandNoteVM;

public class GameDemandNoteDailogFragment extends BaseDialogFragment<FragmentGameDemandNoteDialogBinding, DialogGameDemandNoteVM> {
    @Override
    public void onViewReady() {
        super.onViewReady();
        viewModel.getVisible().addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Java's % keeps the sign. For example, 4 → 0 finishes, 3 → 1 dismisses, and −3 →
                // −1 matches neither case, so nothing happens.
                switch (((ObservableInt) sender).get() % 2) {
                    case 0:
                        activity.finish();
                        break;
                    case 1: {
                        // Only dismisses when the host is actually shown as a dialog.
                        if (hostFragment.getShowsDialog()) {
                            hostFragment.dismissDialog();
                        }
                    }
                    break;
                }
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        // Lets the TextView scroll its own text, so long notes need no enclosing ScrollView.
        binding.tvNoteContent.setMovementMethod(ScrollingMovementMethod.getInstance());
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_game_demand_note_dialog;
    }

    @Override
    public int getTitleId() {
        return 59;
    }
}
