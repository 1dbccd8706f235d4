/*
 * Collects a game request (name, URL, description and a cover image) and passes the entered data
 * to its view model. The launch parameters are parsed in onCreate2 and handed to the view model.
 * onViewReady may show a one-time notice dialog, then subscribes to two view-model observables.
 * One picks which input field gets focus, and the other opens the image picker. The view model
 * owns the form values, while this class only moves focus, clears fields and hands over the picked
 * image path.
 */
package com.mitanor.market.ui.activity.other;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.databinding.Observable;
import androidx.databinding.ObservableInt;

import com.afollestad.materialdialogs.MaterialDialog;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.market.R;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.databinding.ActivityGameDemandPublishBinding;
import com.mitanor.market.ui.dialog.GameDemandNoteDailogFragment;
import com.mitanor.market.utils.PictureSelectUtils;
import com.mitanor.market.viewmodel.activity.other.GameDemandPublishVM;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.entity.LocalMedia;

import binding.CommonBindingAdapter;

import app.animation.AnimationHelper;

import app.storage2.SpUtils;

import app.callback2.ListSelectionCallback;

import java.util.ArrayList;

/**
 * 描述:游戏破解需求提交界面
 */
public class GameDemandPublishActivity extends BaseActivity<ActivityGameDemandPublishBinding, GameDemandPublishVM> {
    /**
     * Holds the first item of the latest non-empty picker result; it is only assigned inside the
     * picker callback.
     */
    public LocalMedia selectedMedia;

    @Override
    public int getLayoutId() {
        return R.layout.activity_game_demand_publish;
    }

    @Override
    public int getTitleId() {
        return 76;
    }

    @Override
    public boolean isLoadSirEnabled() {
        return true;
    }

    @Override
    public void initView() {
        super.initView();
    }

    @Override
    public void onCreate2(@Nullable Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        // Parsing must run first so that source, method and paramJson hold the intent's values
        // before they are handed to the view model.
        parseIntentParams();
        viewModel.setSource(source);
        viewModel.setMethod(method);
        viewModel.setParams(paramJson);
    }

    /**
     * Makes the field focusable in touch mode, requests focus and plays a shake animation;
     * clearing or positioning the text is left to the caller.
     */
    public final void showKeyboard(EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        AnimationHelper.shake(editText);
    }

    @Override
    public void onViewReady() {
        super.onViewReady();
        //显示游戏破解需求提交须知Dialog
        if (!SpUtils.getInstance().getBooleanOr("game_demand_note_isvisi", false)) {
            // Shown only while the preference flag is false, which is also its default when unset;
            // posting with a 10 ms delay runs the dialog after the current setup pass.
            new Handler().postDelayed(this::showNoteDialog, 10);
        }
        viewModel.getBeansCount2().addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // The observed value is reduced modulo 4 to pick a field; for example 6 gives 6 %
                // 4 = 2, which focuses and clears the description, and remainder 3 matches no case
                // and does nothing.
                int key = ((ObservableInt) observable).get() % 4;
                switch (key) {
                    case 0:
                        showKeyboard(binding.gameNameInput);
                        binding.gameNameInput.setText("");
                        break;
                    case 1:
                        showKeyboard(binding.gameUrlInput);
                        String url = viewModel.getUrl().get();
                        // Puts the cursor after the existing URL text, or at 0 when the URL is
                        // null or empty.
                        binding.gameUrlInput.setSelection(TextUtils.isEmpty(url) ? 0 : url.length());
                        break;
                    case 2:
                        showKeyboard(binding.gameDemandDesc);
                        binding.gameDemandDesc.setText("");
                        break;
                }
            }
        });
        viewModel.getDialogChange().addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // Each change of this observable opens the picker; the new value itself is not
                // read.
                PictureSelectUtils.selectImages(hostActivity, false, 6, null, new ListSelectionCallback<LocalMedia>() {
                    @Override
                    public void accept(ArrayList<LocalMedia> result) {
                        // A null or empty result leaves the previous selection untouched, as does
                        // cancelling.
                        if (result == null || result.size() == 0) {
                            return;
                        }
                        selectedMedia = result.get(0);
                        String path = selectedMedia.getAvailablePath();
                        // The preview and the view model's image path change only for a non-empty
                        // path, while selectedMedia has already been replaced.
                        if (!TextUtils.isEmpty(path)) {
                            CommonBindingAdapter.loadImage(binding.addCoverImage, path, null);
                            viewModel.getImagePath().set(path);
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
            }
        });
    }


    public final void showNoteDialog() {
        if (!hostActivity.isFinishing()) {
            // Looks up the fragment by tag so a second instance is not created when one is already
            // attached.
            GameDemandNoteDailogFragment dialogFragment = (GameDemandNoteDailogFragment) hostActivity.getSupportFragmentManager().findFragmentByTag("gameDemandNote");
            if (dialogFragment == null) {
                dialogFragment = new GameDemandNoteDailogFragment();
            }
            if (dialogFragment.isVisible()) {
                return;
            }
            dialogFragment.show(hostActivity.getSupportFragmentManager(), "gameDemandNote");
            // Runs the show transaction immediately, so getDialog below returns the created dialog
            // instead of null.
            hostActivity.getSupportFragmentManager().executePendingTransactions();
            final MaterialDialog dialog = (MaterialDialog) dialogFragment.getDialog();
            if (dialog != null) {
                // Neither an outside touch nor back can dismiss the notice, so it has to be closed
                // from within the dialog.
                dialog.cancelOnTouchOutside(false);
                dialog.cancelable(false);
            }
        }
    }

    @Override
    public void initImmersionBar() {
        // Uses dark status-bar text only when night mode is off.
        ImmersionBar.with(this).titleBar(binding.toolbar).statusBarDarkFont(!MyApp.getInstance2().isNightMode(), 0.2f).keyboardEnable(true).init();
        setupToolbarWithTitle(binding.toolbar, "求破解", R.drawable.ic_title_back);
    }

}
