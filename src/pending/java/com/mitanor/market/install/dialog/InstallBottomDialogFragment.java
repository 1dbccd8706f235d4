/*
 * Bottom-sheet dialog for one app, identified by its id and package name, that appUninstall
 * dismisses when given an added-package event for that package. Its two clickable texts either
 * send compatibility feedback through InstallDialogVM, with an InstallCallback holding this
 * dialog, or open a web page in whatever activity handles ACTION_VIEW.
 */
package com.mitanor.market.install.dialog;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.util.Pair;

import lib.util.view.click.ViewClickHelper;
import lib.app.market.install.callback.InstallCallback;

import com.mitanor.base.fragment.BaseBottomDialogFragment;
import com.mitanor.market.R;
import com.mitanor.market.databinding.FragmentDailogInstallBinding;
import com.mitanor.market.viewmodel.fragment.InstallDialogVM;

public class InstallBottomDialogFragment extends BaseBottomDialogFragment<FragmentDailogInstallBinding, InstallDialogVM> {

    public String mPackageName;
    public int mAppId;

    public InstallBottomDialogFragment(int appId, String packageName) {

        mPackageName = packageName;
        mAppId = appId;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies STYLE_NORMAL with a style resource id; this has to happen in onCreate, before
        // the dialog is built.
        setStyle(BaseBottomDialogFragment.STYLE_NORMAL, 2131886715);

    }

    @Override
    public boolean isCancelableOnTouchOutside() {
        return true;
    }


    /**
     * A null pair is ignored; only ACTION_PACKAGE_ADDED with a package name equal to mPackageName
     * dismisses, while any other action or package leaves the dialog open.
     */
    public void appUninstall(Pair<String, String> pair) {
        if (pair == null)
            return;
        String packageName = pair.second;
        switch (pair.first) {
            case Intent.ACTION_PACKAGE_ADDED:
                // the app of this dialog got installed, close the dialog
                if (mPackageName.equals(packageName)){
                    dismissDialog();
                }
                break;

        }
    }

    @Override
    public void initListener() {
        super.initListener();

        // Both views share one listener and are told apart by id; the feedback branch uses the
        // mAppId set in the constructor.
        ViewClickHelper.setClickListeners(new View[]{binding.tvDailogInstallVideo, binding.tvDailogInstallHandle}, view -> {
            switch (view.getId()) {
                case R.id.tv_dailog_install_handle: {
                    viewModel.submitFeedback(mAppId, new InstallCallback(InstallBottomDialogFragment.this));
                }
                break;

                case R.id.tv_dailog_install_video: {
                    Uri uri = Uri.parse("https://h5.appstore.example/static/videos/2020-12-31/index.html");
                    startActivity(new Intent(Intent.ACTION_VIEW, uri));
                }
                break;
            }

        });
    }

    @Override
    public int getLayoutId() {
        return 2131492999;
    }

    @Override
    public int getTitleId() {
        return 32;
    }
}
