/*
 * Checkout screen for buying a trading listing. It shows the listing passed in the intent, makes
 * the user accept the purchase rules in a dialog that cannot be cancelled, and lets them pick a
 * target account and one of two payment methods. Accounts arrive through the view model callback
 * into the accounts field, which gates the account popup. The confirm button needs both
 * selectedAccountId and payType before it hands a request built from gameInfo to the view model.
 * Payment outcomes return through payCallback; on success it posts event 10001 and closes the
 * screen.
 */
package com.mitanor.market.ui.aty.trading;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.mitanor.market.Mitanor;
import com.mitanor.market.R;
import com.mitanor.market.data.json.SdkAccount;
import com.mitanor.market.data.json.TradingGameInfo;
import com.mitanor.market.pay.Pay;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import tac.android.base.aty.BaseActivity;

import unnamed.AccountPopupAdapter;
import unnamed.TradingImageTransformation;
import unnamed.ClickGuard2;
import unnamed.ActivityTradingPayBinding;
import unnamed.EventMessage;
import app.util.ToastHelper;
import unnamed.TradingPayViewModel;

public class TradingPayActivity extends BaseActivity<TradingPayViewModel,ActivityTradingPayBinding> {
    /**
     * -1 means no method is chosen yet; the two option rows set 0 for balance payment and 1 for
     * third-party payment.
     */
    private int payType = -1;
    private TradingGameInfo gameInfo;
    /**
     * Holds the id of the account picked in the popup; until a row is picked it stays null, which
     * blocks confirmation.
     */
    private String selectedAccountId;
    List<SdkAccount> accounts;
    /**
     * Mirrors the rules radio button, because a RadioButton cannot be unchecked by tapping it
     * again.
     */
    boolean rulesAccepted = false;
    AlertDialog rulesDialog = null;
    public Pay.Callback payCallback =new Pay.Callback(){

        @Override
        public void onPaying() {
        }

        @Override
        public void onSucceed(int orderFrom) {
            // The toast uses the application context, which outlives this activity once finish()
            // runs below.
            ClickGuard2.showToast(Mitanor.getContext(), "支付成功");
            EventMessage eventMessage = new EventMessage<>(10001);
            EventBus.getDefault().post(eventMessage);
            finish();
        }

        @Override
        public void onError(int level, String info) {
            ClickGuard2.showToast(Mitanor.getContext(), "支付失败");
        }

        @Override
        public void onCancel() {
            ClickGuard2.showToast(Mitanor.getContext(), "支付取消");
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trading_pay);
        // The rules dialog is shown before the form is set up and cannot be cancelled, so it
        // covers the form until the user accepts.
        showRulesDialog();
        initView();
        initData();
    }

    private void initView() {
        bindViewModel(2,new TradingPayViewModel());
        setAppBarView(binding.appBar);
        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        binding.payOneLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selected states of the two checks are kept mutually exclusive by hand, and
                // payType follows the visible choice.
                binding.payOneCheck.setSelected(true);
                binding.payTwoCheck.setSelected(false);
                payType = 0;
            }
        });
        binding.payTwoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.payOneCheck.setSelected(false);
                binding.payTwoCheck.setSelected(true);
                payType = 1;
            }
        });

        binding.confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The account check comes first, so a missing account is reported even when no
                // payment method has been picked.
                if(TextUtils.isEmpty(selectedAccountId)){
                    ToastHelper.showToast("请选择需要转入的帐号");
                    return;
                }
                if(payType == 0){
                    // Both payment paths build the same request; only the route it is sent through
                    // differs.
                    viewModel.payWithBalance(TradingPayActivity.this,viewModel.buildPayRequest(gameInfo,selectedAccountId));
                }else if(payType == 1){
                    viewModel.payWithThirdParty(TradingPayActivity.this,viewModel.buildPayRequest(gameInfo,selectedAccountId));
                }else {
                    ToastHelper.showToast("请选择支付方式");
                }
            }
        });

        binding.accountSelectView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // accounts stays null until the view model reports code 1 with "account", so taps
                // before that only show a toast.
                if(accounts != null && accounts.size() > 0){
                    showAccountPopup();
                }else {
                    ToastHelper.showToast("暂无可转入账号");
                }
            }
        });
    }

    private void initData() {
        viewModel.attach(this);
        // The listing must be passed under this key; without it gameInfo is null and the next line
        // throws.
        gameInfo = getIntent().getParcelableExtra("pay_goods_Info");
        binding.gameNameText.setText(gameInfo.getGame_name());
        RequestOptions error = new RequestOptions()
                .placeholder(R.drawable.icon_default_trading_pictrue)
                .transform(new TradingImageTransformation(this,3));
        // Only the first image is shown, so the image list must hold at least one entry.
        Glide.with(this).load(gameInfo.getImage().get(0)).apply(error).into(binding.gameImage);
        binding.titleText.setText(gameInfo.getTitle());
        binding.priceText.setText(gameInfo.getPrice() + "元");
        binding.totalRechargeText.setText("小号累计充值："+ gameInfo.getMoney() + "元");
        binding.updatedAtText.setText("发布时间："+ gameInfo.getUpdated_at());
        Glide.with(this).load(gameInfo.getApp().logo).placeholder(R.drawable.icon_default_trading_game_icon).apply(error).into(binding.gameIcon);
        viewModel.setCallback((code,message)->onAccountsLoaded(code,message));
        viewModel.setPayCallback(payCallback);
    }

    private void onAccountsLoaded(int code, String message) {
        // Any other code or message leaves accounts unchanged.
        if(code == 1 && message.equals("account")){
            accounts = viewModel.getAccounts();
        }
    }

    private void showAccountPopup() {
        View layout = getLayoutInflater().inflate(R.layout.trading_pay_account_pop,null);
        ListView listView = layout.findViewById(R.id.listview);
        // The popup is as wide as the selector, and the fourth argument makes it focusable.
        PopupWindow popupWindow = new PopupWindow(layout,binding.accountSelectView.getWidth(),ViewGroup.LayoutParams.WRAP_CONTENT,true);
        popupWindow.setFocusable(true);
        popupWindow.showAsDropDown(binding.accountSelectView);
        AccountPopupAdapter accountPopupAdapter = new AccountPopupAdapter(this,accounts);
        listView.setAdapter(accountPopupAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The selector shows the account name, or the id when the name is empty, but
                // selectedAccountId always stores the id.
                if(!TextUtils.isEmpty(accounts.get(position).getAccount())){
                    binding.accountSelectView.setText(accounts.get(position).getAccount());
                }else {
                    binding.accountSelectView.setText(accounts.get(position).getId());
                }
                selectedAccountId = accounts.get(position).getId();
                popupWindow.dismiss();
            }
        });


    }
    private void showRulesDialog() {
        AlertDialog.Builder rulesBuilder = new AlertDialog.Builder(this);
        View view = getLayoutInflater().inflate(R.layout.layout_trading_buy_rules,null);
        WebView rules = view.findViewById(R.id.web_content);
        TextView rulesCheck = view.findViewById(R.id.rules_radio_btn);
        RadioButton checkBox = view.findViewById(R.id.rules_radio);
        // Toggles from the flag rather than from isChecked, because a click on a checked
        // RadioButton leaves it checked. The close text is enabled only while the button is
        // checked.
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(rulesAccepted){
                    checkBox.setChecked(false);
                    rulesAccepted = false;
                }else {
                    checkBox.setChecked(true);
                    rulesAccepted = true;
                }
                rulesCheck.setEnabled(checkBox.isChecked());
            }
        });

        rulesCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This is the only way to close the dialog, since setCancelable(false) blocks back
                // and outside taps.
                rulesDialog.dismiss();
            }
        });
        rules.setWebViewClient(new WebViewClient());
        rules.loadUrl("https://android.market.example/accout/buy.html");
        rulesBuilder.setView(view);
        rulesBuilder.setCancelable(false);
        rulesDialog = rulesBuilder.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the first one right after onCreate.
        viewModel.onPayback(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1 returning result 0, the value of RESULT_CANCELED, leaves this screen as if
        // back were pressed.
        if (requestCode == 1
                && resultCode == 0) {
            onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses the dialog if still showing, then drops its reference once the activity is gone.
        if (rulesDialog != null && rulesDialog.isShowing()) {
            rulesDialog.dismiss();
        }
        rulesDialog = null;
    }
}
