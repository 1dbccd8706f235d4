/*
 * Lists saved login records and lets the user resume one or choose a login method. Each row shows
 * an icon for its record type and a current or last login label. Tapping a row either hands the
 * signed-in user's id and token back to the host activity or, by record type, triggers the QQ or
 * WeChat button, LoginHelper, or a BusUtils fragment-switch event. A long press offers deletion,
 * and the list changes only after the stored record is deleted. The host must be an
 * AuthorizedLoginActivity, whose login type is read at creation.
 */
package com.mitanor.market.ui.fragment.auth;

import app.account.LoginHelper;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.BusUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.market.R;
import com.mitanor.market.dao.LoginRecordDao;
import com.mitanor.market.databinding.FragmentLoginRecordBinding;
import com.mitanor.market.databinding.ItemRvLoginRecordBinding;
import com.mitanor.market.ui.activity.AuthorizedLoginActivity;
import com.mitanor.market.ui.part.SrlCommonPart;
import com.mitanor.market.viewmodel.fragment.auth.LoginRecordVM;
import com.mitanor.market.widget.CommonDialogs;
import com.umeng.socialize.bean.SHARE_MEDIA;

import viewmodel.BaseVM;

/**
 * 描述:登录记录列表页面
 */
public class LoginRecordFragment
        extends BaseSdkAuthLoginFragment<FragmentLoginRecordBinding, LoginRecordVM> {

    /**
     * Despite its name, this holds the host activity's login type, not a number of records.
     */
    public int recordCount;

    @Override
    public void onCreate2(@Nullable Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);

        // The cast throws ClassCastException if the host is not an AuthorizedLoginActivity. Any
        // type above 1, such as 2 or 5, starts WeChat login at once, while 0 or 1 leaves the
        // choice to the user.
        recordCount = ((AuthorizedLoginActivity) activity).getLoginType();
        if (recordCount > 1) {
            loginWithMedia(SHARE_MEDIA.WEIXIN);
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onLazyLoad() {
        super.onLazyLoad();

        setupAgreementText(binding.tvAgreementPolicy);

        // 加载登录列表
        new SrlCommonPart<>(context, activity, viewModel)
                .setMult(false)
                .setEnableRefresh(false)
                .setEnableLoadMore(false)
                .setRecyclerAdapter(
                        new BaseRecylerViewBindingAdapter<ItemRvLoginRecordBinding, BaseVM, LoginRecordDao>(
                                R.layout.item_rv_login_record, viewModel.getItems(), true
                        ) {

                            // Rows are recycled, so every branch below sets the icon and label
                            // visibility explicitly; otherwise a reused row could keep a stale
                            // icon or label. Row 0 is treated as the current account.
                            @Override
                            public void onBindItemView(BaseBindingViewHolder<ItemRvLoginRecordBinding> holder, LoginRecordDao loginRecordDao, int position) {
                                super.onBindItemView(holder, loginRecordDao, position);
                                ItemRvLoginRecordBinding itemBinding = holder.getBinding();

                                // 更改登录 图标
                                int type = loginRecordDao.getLoginType();
                                // Type 1 shows the QQ icon and type 2 the WeChat icon; any other
                                // type, such as 0, 3 or 4, hides the icon.
                                if (type == 1) {
                                    itemBinding.loginTypeImage.setImageResource(R.mipmap.ic_auth_qq);
                                    itemBinding.loginTypeImage.setVisibility(View.VISIBLE);
                                } else if (type == 2) {
                                    itemBinding.loginTypeImage.setImageResource(R.mipmap.ic_auth_wx);
                                    itemBinding.loginTypeImage.setVisibility(View.VISIBLE);
                                } else {
                                    itemBinding.loginTypeImage.setVisibility(View.GONE);
                                }

                                // With a user present, row 0 is labelled current login in green
                                // and row 1 last login in grey. Without a user, row 0 is labelled
                                // last login and no row is marked current. This check needs only a
                                // non-null user, while the click handlers below also require a
                                // userId above 0.
                                if (LoginRecordFragment.this.viewModel.getUser().get() != null) {
                                    if (position == 0) {
                                        itemBinding.descText.setBackground(ContextCompat.getDrawable(LoginRecordFragment.this.context, R.drawable.shape_bg_app_detail_type));
                                        itemBinding.descText.setTextColor(ContextCompat.getColor(LoginRecordFragment.this.context, R.color.green_31BC63));
                                        itemBinding.descText.setText("当前登录");
                                        itemBinding.descText.setVisibility(View.VISIBLE);
                                    } else if (position == 1) {
                                        itemBinding.descText.setBackground(ContextCompat.getDrawable(LoginRecordFragment.this.context, R.drawable.shape_bg_app_detail_type_unselected));
                                        itemBinding.descText.setTextColor(ContextCompat.getColor(LoginRecordFragment.this.context, R.color.black_9));
                                        itemBinding.descText.setText("上次登录");
                                        itemBinding.descText.setVisibility(View.VISIBLE);
                                    } else {
                                        itemBinding.descText.setVisibility(View.GONE);
                                    }
                                } else {
                                    if (position == 0) {
                                        itemBinding.descText.setBackground(ContextCompat.getDrawable(LoginRecordFragment.this.context, R.drawable.shape_bg_app_detail_type_unselected));
                                        itemBinding.descText.setTextColor(ContextCompat.getColor(LoginRecordFragment.this.context, R.color.black_9));
                                        itemBinding.descText.setText("上次登录");
                                        itemBinding.descText.setVisibility(View.VISIBLE);
                                    } else {
                                        itemBinding.descText.setVisibility(View.GONE);
                                    }
                                }

                                // Both listeners are set again on every bind and capture this
                                // bind's position and type. Single debouncing drops repeated taps
                                // on the row within a short window.
                                ClickUtils.applySingleDebouncing(new View[]{itemBinding.rootLayout}, v -> onItemClick(position, type, loginRecordDao, v));
                                itemBinding.rootLayout.setOnLongClickListener(v -> onItemLongClick(position, loginRecordDao, v));

                            }

                            // Any row other than the signed-in account's opens a delete
                            // confirmation and consumes the long press. For row 0, when the user
                            // is non-null with an id above 0, false is returned and the press is
                            // left unconsumed.
                            private boolean onItemLongClick(int position, LoginRecordDao loginRecordDao, View v) {
                                // 当前登录的账号记录无法删除
                                if (!(LoginRecordFragment.this.viewModel.getUser().get() != null &&
                                        LoginRecordFragment.this.viewModel.getUser().get().getUserId() > 0
                                        && position == 0)) {
                                    CommonDialogs.showWarning(
                                            LoginRecordFragment.this.context,
                                            "是否删除该条登录记录？",
                                            "再想想", "删除",
                                            () -> deleteRecord(loginRecordDao)
                                    );
                                    return true;
                                }
                                return false;
                            }

                            private void onItemClick(int position, int type, LoginRecordDao loginRecordDao, View v) {
                                // 点击当前登录账号 直接返回其登录信息
                                if (LoginRecordFragment.this.viewModel.getUser().get() != null &&
                                        LoginRecordFragment.this.viewModel.getUser().get().getUserId() > 0
                                        && position == 0) {
                                    // The user id goes under USER as a string and the token under
                                    // TOKEN, with result code 200. The activity then finishes so
                                    // the caller receives them.
                                    Intent intent = new Intent();
                                    intent.putExtra("USER", String.valueOf(LoginRecordFragment.this.viewModel.getUser().get().getUserId()));
                                    intent.putExtra("TOKEN", LoginRecordFragment.this.viewModel.getUser().get().getToken());
                                    activity.setResult(200, intent);
                                    activity.finish();
                                } else {
                                    // Types 1 and 2 click the QQ or WeChat button, so the row goes
                                    // through onLoginButtonClick and its agreement checkbox. Types
                                    // 3 and 4 post the record's phone with first value 3 or 2.
                                    // Types outside 0 to 4 do nothing.
                                    switch (type) {
                                        case 0:
                                            LoginHelper.getInstance().initLoginPage();
                                            break;
                                        case 1:
                                            // QQ登录
                                            binding.ibQqLogin.performClick();
                                            break;
                                        case 2:
                                            // 微信登录
                                            binding.ibWxLogin.performClick();
                                            break;
                                        case 3:
                                            BusUtils.post("auth_fragment_change_tag", new Pair<>(3, loginRecordDao.getPhone()));
                                            break;
                                        case 4:
                                            // This posts the same first value, 2, as the
                                            // other-login button, but with the stored phone
                                            // instead of an empty string.
                                            BusUtils.post("auth_fragment_change_tag", new Pair<>(2, loginRecordDao.getPhone()));
                                            break;
                                    }
                                }
                            }

                            private void deleteRecord(LoginRecordDao loginRecordDao) {
                                // The row is removed from the list only when delete returns true,
                                // so a failed delete leaves the record visible.
                                boolean result = loginRecordDao.delete();
                                if (result) {
                                    LoginRecordFragment.this.viewModel.getItems().remove(loginRecordDao);
                                }
                            }

                        }
                )
                .attachBinding(binding.iSrl);

        // 登录方式 点击事件
        ClickUtils.applySingleDebouncing(new View[]{binding.tvOtherLogin, binding.ibWxLogin, binding.ibQqLogin}, this::onLoginButtonClick);
    }

    @Override
    public void initView() {
        super.initView();

        // Cloning copies the layout's existing constraints, so only the two connections below
        // change. Linking the list's bottom to the other-login text's top, and back again, chains
        // the two vertically, so the list ends where that text begins.
        ConstraintSet constraintSet1 = new ConstraintSet();
        constraintSet1.clone(binding.clRoot);
        constraintSet1.connect(R.id.idSrl, ConstraintSet.BOTTOM, R.id.idTvOtherLogin, ConstraintSet.TOP);
        constraintSet1.connect(R.id.idTvOtherLogin, ConstraintSet.TOP, R.id.idSrl, ConstraintSet.BOTTOM);
        constraintSet1.applyTo(binding.clRoot);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_login_record;
    }

    @Override
    public int getTitleId() {
        // Getting the title id also binds viewModel as the layout's srlCommonVm.
        binding.setSrlCommonVm(viewModel);
        return 103;
    }

    private void onLoginButtonClick(View v) {
        // The other-login text posts the pair (2, "") to switch fragments with no phone. The
        // WeChat and QQ buttons pass the agreement checkbox and their platform to
        // loginWithAgreement. Any other view id is ignored.
        switch (v.getId()) {
            case R.id.idTvOtherLogin:
                // 其他账号登录
                BusUtils.post("auth_fragment_change_tag", new Pair<>(2, ""));

                break;
            case R.id.idIbWxLogin:
                loginWithAgreement(binding.cbAgreementPolicy, SHARE_MEDIA.WEIXIN);
                break;
            case R.id.idIbQQLogin:
                loginWithAgreement(binding.cbAgreementPolicy, SHARE_MEDIA.QQ);
                break;
        }
    }

}
