/*
 * Screen for manual review of real-name details: it watches the view model's load state to shake
 * and clear the input field it points at, and lets the user pick one ID image, which is stored in
 * the view model and shown in the image view.
 */
package com.mitanor.market.ui.activity.personalcenter;

import androidx.databinding.Observable;
import androidx.databinding.ObservableInt;

import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.market.R;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.databinding.ActivityRealNameAuthBinding;
import com.mitanor.market.utils.PictureSelectUtils;
import com.mitanor.market.viewmodel.activity.personalcenter.RealNameAuthVM;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.entity.LocalMedia;

import app.animation.AnimationHelper;

import app.callback2.ListSelectionCallback;

import binding.CommonBindingAdapter;

import java.util.ArrayList;
import java.util.List;

public class RealNameAuthActivity extends
        BaseActivity<ActivityRealNameAuthBinding, RealNameAuthVM> {
    @Override
    public int getTitleId() {
        // data binding 变量 id
        return 144;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_real_name_auth;
    }

    @Override
    public void initView() {
        super.initView();
        viewModel.getLoadState().addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // The state is taken modulo 3: 0 points at the name field, 1 at the ID number
                // field, and 2 changes nothing; for example, a value of 4 gives 1, so the ID
                // number field is shaken and cleared.
                switch (((ObservableInt) sender).get() % 3) {
                    case 0:
                        AnimationHelper.shake(binding.etRealName);
                        binding.etRealName.setText("");
                        break;
                    case 1:
                        AnimationHelper.shake(binding.etIdNumber);
                        binding.etIdNumber.setText("");
                        break;
                }

            }
        });
        // 选择证件图片
        ClickUtils.applyGlobalDebouncing(binding.ivIdImage, view -> {
            List<LocalMedia> localMedias = new ArrayList<>();
            // The current image, if any, is passed as the preselected item so the picker opens
            // with it.
            if (viewModel.getFrontImage() != null && viewModel.getFrontImage().get() != null) {
                localMedias.add(viewModel.getFrontImage().get());
            }
            // Allows at most one image.
            PictureSelectUtils.selectImages(this, false, 1, localMedias, new ListSelectionCallback<LocalMedia>() {

                @Override
                public void accept(ArrayList<LocalMedia> list) {
                    // A null or empty result keeps the previous image.
                    if (list == null || list.size() == 0) {
                        return;
                    }
                    LocalMedia realLocalMedia = list.get(0);
                    // 选中的证件
                    viewModel.getFrontImage().set(realLocalMedia);
                    String mRealLogoFilePath = realLocalMedia.getAvailablePath();
                    CommonBindingAdapter.loadImage(binding.ivIdImage, mRealLogoFilePath, null);
                }

                @Override
                public void onCancel() {
                    // 取消选择照片
                }
            });
        });
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarView(binding.toolbar)
                .statusBarDarkFont(!MyApp.getInstance().isDarkMode(), 0.2f)
                .init();
        // Sets the toolbar's fixed title and back icon after the status bar has been set up.
        setupToolbar(binding.toolbar, binding.tvTitle, "人工审核", R.drawable.ic_title_back);
    }
}
