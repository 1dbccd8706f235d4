/*
 * A confirmation screen that links the logged-in user to the USER and TOKEN values passed in the
 * launching intent, by sending them to Http.app.bindMitanorSdkUser. initView runs from onCreate,
 * appInitSuccess and the HasLoginUser event, so the button changes from a login prompt to a
 * confirm action once a user exists. After a successful bind the button shows the success label,
 * and the next tap returns the goldenBean count. Backing out reports result 100 if the bind
 * succeeded and 102 if it did not.
 */
package com.mitanor.market.ui.aty.mall;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.View;

import com.mitanor.market.R;
import com.mitanor.market.data.event.EventAty;
import com.mitanor.market.data.http.Http;
import com.mitanor.market.data.http.data.Code;
import com.mitanor.market.ui.pay.PayActivity;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tac.android.base.aty.BaseActivity;

import unnamed.ActivityViewModel;
import unnamed.ClickGuard2;
import unnamed.LoadingDialogHelper;
import unnamed.ImageLoader;
import unnamed.LoginNavigator;
import unnamed.OauthBinding;
import com.mitanor.common.http.RxSchedulers;
import unnamed.UserManager;

public class OauthActivity extends BaseActivity<ActivityViewModel, OauthBinding> {

    /**
     * The launching intent, kept so onConfirmClick can read its extras.
     */
    private Intent intent;
    /**
     * Set only by a successful bind. It decides which result code onBackPressed reports.
     */
    private boolean bound;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oauth);

        setAppBarView(binding.appBar);
        intent = getIntent();
        binding.backButton.setOnClickListener(this::onBackClick);
        // Opens login for logged-out users, but this screen still builds its view and stays
        // underneath.
        if(!UserManager.getInstance().isLoggedIn()){
            LoginNavigator.launch(OauthActivity.this);
        }
        initView();
    }

    private void onBackClick(View view){
        onBackPressed();
    }

    @Override
    public void appInitSuccess() {
        super.appInitSuccess();
        initView();
    }

    private void initView(){
        // With no user, the button opens login. With a user, it shows the avatar and name and
        // binds on tap. Each call replaces the button's previous listener.
        if(UserManager.getInstance().user == null){
            binding.confirmButton.setText("请先登陆");
            binding.confirmButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LoginNavigator.launch(OauthActivity.this);
                }
            });
        }else {
            ImageLoader.load(binding.avatarView, UserManager.getInstance().user.avatar);
            binding.nameText.setText(UserManager.getInstance().user.name);
            binding.confirmButton.setText("确认");
            binding.confirmButton.setOnClickListener(this::onConfirmClick);
        }
    }

    private void onConfirmClick(View view){
        // The button text serves as the bound state. Once onBindResult sets it to the success
        // label, the next tap returns result 100 with goldenBean and closes the screen.
        if(binding.confirmButton.getText().toString().equals("绑定成功")){
            Intent intent = new Intent();
            intent.putExtra("GoldenBeanNum", UserManager.getInstance().user.goldenBean);
            setResult(100, intent);
            finish();
        }else {
            if(intent!=null) {
                String user =intent.getStringExtra("USER");
                String token = intent.getStringExtra("TOKEN");
                // ISBUY defaults to false when absent. It decides whether PayActivity opens after
                // a successful bind.
                Boolean isBuy = intent.getBooleanExtra("ISBUY", false);
                LoadingDialogHelper.showLoading(this, true);
                Http.app.bindMitanorSdkUser(user, token)
                        .compose(RxSchedulers.ioMainObservableTransformer())
                        .subscribe(code -> onBindResult(isBuy, code), e -> {
                            LoadingDialogHelper.dismissLoading();
                            if(e instanceof ConnectException || e instanceof UnknownHostException){
                                ClickGuard2.showToast(binding.getRoot().getContext(), "你的网络异常，请稍后再试");
                            }else if(e instanceof SocketTimeoutException){
                                ClickGuard2.showToast(binding.getRoot().getContext(), "网络不给力，请稍后再试");
                            }else {
                                ClickGuard2.showToast(binding.getRoot().getContext(), e.getMessage());
                            }

                        });
            }
        }
    }

    private void onBindResult(Boolean isBuy, Code code){
        LoadingDialogHelper.dismissLoading();
        // Code 1 marks success: bound is set, PayActivity starts if isBuy is true, and the label
        // changes so the next tap finishes. Other codes only toast the server's msg.
        if(code.code == 1){
            bound = true;
            if(isBuy){
                startActivity(new Intent(OauthActivity.this, PayActivity.class));
            }
            binding.confirmButton.setText("绑定成功");
        }else {
            ClickGuard2.showToast(binding.getRoot().getContext(),code.msg);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void hasLogined(EventAty.HasLoginUser event) {
        if (event == null) {
            return;
        }
        initView();
    }

    @Override
    public void onBackPressed() {
        // The result intent carries goldenBean only when a user exists. Result 100 means a bind
        // succeeded in this session and 102 means it did not. finish() is called directly instead
        // of the superclass method.
        Intent intent = new Intent();
        if(UserManager.getInstance().user != null) {
            intent.putExtra("GoldenBeanNum", UserManager.getInstance().user.goldenBean);
        }
        if(bound) {
            setResult(100, intent);
        }else {
            setResult(102, intent);
        }
        finish();
    }
}
