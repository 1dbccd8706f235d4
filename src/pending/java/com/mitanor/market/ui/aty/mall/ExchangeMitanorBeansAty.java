/*
 * A screen that converts the logged-in user's gold into beans. It shows the gold balance, checks
 * the amount typed in, sends it to the server through Http.app.gold2beans and, on success,
 * replaces the form with a result panel. The balance label is built at start-up and rebuilt
 * whenever an EventUser.MsgCount event arrives on the main thread. A loading dialog is opened
 * before the request and dismissed on every outcome, and failures and rejections are shown as
 * toasts.
 */
package com.mitanor.market.ui.aty.mall;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.mitanor.market.R;
import com.mitanor.market.data.event.EventUser;
import com.mitanor.market.data.http.Http;
import com.mitanor.market.data.http.data.Code;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tac.android.base.aty.BaseActivity;

import unnamed.ActivityViewModel;
import unnamed.ClickGuard2;
import unnamed.LoadingDialogHelper;
import unnamed.ExchangeBeansBinding;
import unnamed.LoginNavigator;
import com.mitanor.common.http.RxSchedulers;
import unnamed.UserManager;

public class ExchangeMitanorBeansAty extends BaseActivity<ActivityViewModel, ExchangeBeansBinding> {

    /**
     * Users who are not logged in are sent to the login flow instead of this screen.
     * FLAG_ACTIVITY_NEW_TASK lets the launch work from a context that is not an Activity.
     */
    public static void launch(Context context) {
        if(!UserManager.getInstance().isLoggedIn()){
            LoginNavigator.launch(context);
        }else {
            Intent intent = new Intent(context, ExchangeMitanorBeansAty.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exchange_beans);
        initAppBar();
        initView();
    }

    private void initView(){
        // The label shows the current gold balance next to the fixed ten-to-one rate text.
        // updateUser rebuilds the same string.
        binding.goldText.setText("金币：" + UserManager.getInstance().user.gold + "（10金币=1百分银豆）");
        binding.exchangeButton.setOnClickListener(this::onExchangeClick);
        binding.closeButton.setOnClickListener(this::onCloseClick);

    }

    private void onExchangeClick(View view){

        // ClickGuard2 drops taps that come too quickly, so a double tap does not submit the same
        // exchange twice.
        if (ClickGuard2.isFastClick()) {
            return;
        }
        String countStr = binding.countInput.getText().toString().trim();
        if (TextUtils.isEmpty(countStr)) {
            toast("请输入兑换数量");
            return;
        } else if (countStr.contains(".") || (Integer.valueOf(countStr)%10)!=0 || Integer.valueOf(countStr) <= 0) {
            toast("请输入兑换数量10的整数倍");
            return;
        }

        // The loading dialog opened here is closed in onExchangeResult on success and in the error
        // lambda on failure.
        LoadingDialogHelper.showLoading(binding.getRoot().getContext(), true);
        Http.app.gold2beans(Integer.valueOf(countStr))
                .compose(RxSchedulers.ioMainObservableTransformer())
                .subscribe(this::onExchangeResult, e -> {
                    LoadingDialogHelper.dismissLoading();
                    // Connection and DNS failures share one network message and timeouts get
                    // another. Any other error shows the exception's own message.
                    if(e instanceof ConnectException || e instanceof UnknownHostException){
                        ClickGuard2.showToast(binding.getRoot().getContext(), "你的网络异常，请稍后再试");
                    }else if(e instanceof SocketTimeoutException){
                        ClickGuard2.showToast(binding.getRoot().getContext(), "网络不给力，请稍后再试");
                    }else {
                        ClickGuard2.showToast(binding.getRoot().getContext(), e.getMessage());
                    }
                });
    }

    private void onExchangeResult(Code code){
        LoadingDialogHelper.dismissLoading();
        // Code 1 means success: the user data is refreshed, the form is hidden and the result
        // panel shows the server's msg. Any other code leaves the form as it is and toasts msg.
        if(code.code == 1){
            UserManager.getInstance().refreshUser();
            binding.resultView.setVisibility(View.VISIBLE);
            binding.formView.setVisibility(View.GONE);
            binding.resultText.setText(code.msg);
        }else {
            ClickGuard2.showToast(binding.getRoot().getContext(), code.msg);
        }
    }

    private void onCloseClick(View view){
        onBackPressed();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateUser(EventUser.MsgCount event) {
        // Skips the update when there is no event or no view model is bound.
        if (event == null || viewModel == null) {
            return;
        }
        binding.goldText.setText("金币：" + UserManager.getInstance().user.gold + "（10金币=1百分银豆）");
    }

    private void initAppBar() {
        setAppBarView(binding.appBar);
        binding.backButton.setOnClickListener(this::onBackClick);
    }

    private void onBackClick(View view){
        onBackPressed();
    }
}
