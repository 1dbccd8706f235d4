/*
 * Shows a notice dialog whose content comes from the "app_notice" argument, handed to the view
 * model in onCreate2. Closing saves whether hintBtn is checked under "SP_SHOW_NOTICE" in the
 * system prefs file, then dismisses. When the host is MainActivity it also calls checkUpdate, so
 * the update check runs only after the notice is closed.
 */
package com.mitanor.market.ui.dialog;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SPUtils;
import com.mitanor.base.fragment.BaseDialogFragment;
import com.mitanor.market.R;
import com.mitanor.market.databinding.DialogCustomizeNoticeBinding;
import com.mitanor.market.repository.entry.NoticeJson;
import com.mitanor.market.ui.activity.MainActivity;
import com.mitanor.market.viewmodel.dialog.CustomizeNoticeDialogVM;

import app.prefs.PrefFileNames;

public class CustomizeNoticeDialogFragment extends BaseDialogFragment<DialogCustomizeNoticeBinding, CustomizeNoticeDialogVM> {
    @Override
    public int getLayoutId() {
        return R.layout.dialog_customize_notice;
    }

    @Override
    public int getTitleId() {
        return 214;
    }

    @Override
    public void onCreate2(Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        Bundle bundle = getArguments();
        // Without arguments the view model is never given a notice from here.
        if (bundle != null) {
            NoticeJson notice = bundle.getParcelable("app_notice");
            viewModel.setNotice(notice);
        }
    }

    @Override
    public void initView() {
        super.initView();
        // hintBtn shares the handler, but onCloseClick ignores its id, so its checked state is
        // read and saved only when the close button is pressed.
        ClickUtils.applySingleDebouncing(
                new View[]{
                        binding.closeBtn,
                        binding.hintBtn
                },
                this::onCloseClick
        );
    }

    private void onCloseClick(View view) {
        int i = view.getId();
        if (i == R.id.close_btn) {
            SPUtils.getInstance(PrefFileNames.systemPrefsName).put(
                    "SP_SHOW_NOTICE", binding.hintBtn.isChecked());
            //关闭对话框 然后继续 检查更新
            dismissDialog();
            FragmentActivity activity = getActivity();
            if (activity instanceof MainActivity) {
                ((MainActivity) activity).checkUpdate();
            }
        }
    }
}
