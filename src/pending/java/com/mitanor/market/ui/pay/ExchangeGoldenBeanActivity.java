package com.mitanor.market.ui.pay;

import android.annotation.SuppressLint;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.mitanor.market.Mitanor;
import com.mitanor.market.R;
import com.mitanor.market.data.json.ConfigJson;
import com.mitanor.market.ui.aty.ListActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import tac.android.base.aty.BaseActivity;

import unnamed.ClickGuard2;
import unnamed.ExchangeBinding;
import unnamed.JsonUtils;
import app.util.PreferenceHelper;
import unnamed.UserManager;

/**
 * 兑换金币
 **/
public class ExchangeGoldenBeanActivity extends BaseActivity<ExchangeVM, ExchangeBinding> {
    /**
     * Gold amount per bean. It is read once in initView from the cached config and used for both
     * the live estimate and the request.
     */
    private float mProportion;//兑换比例

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exchange_golden_bean);
        initView();
        initVM();
    }

    //初始化UI
    private void initView() {
        initTop();
        String userInfostr = PreferenceHelper.get("SP_CONFIG", "");
        ConfigJson result = JsonUtils.getGson().fromJson(userInfostr, ConfigJson.class);
        // This must be set before setExchangeProportion runs and before any text change, because
        // both divide by it.
        mProportion = result.getBili();

        binding.etAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An emptied field resets the shown cost to 0. This also happens after a
                // successful exchange clears the field.
                if (TextUtils.isEmpty(s)) {
                    setExpendNum(0);
                } else {
                    // Beans consumed = entered gold / ratio, truncated. With a ratio of 0.5,
                    // typing 50 costs 100 beans.
                    int bean = (int) (Integer.parseInt(s.toString()) / mProportion);
                    // When the cost exceeds the balance, the field is rewritten to the most gold
                    // the balance buys, e.g. 30 beans at 0.5 gives 15. That setText fires this
                    // listener again, which then shows the capped cost.
                    if (bean > UserManager.get().user.beans) {
                        String goldenBean = String.valueOf((int) (UserManager.get().user.beans * mProportion));
                        binding.etAmount.setText(goldenBean);
                        // Keeps the cursor at the end of the rewritten text.
                        binding.etAmount.setSelection(goldenBean.length());
                    } else {
                        setExpendNum(bean);
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Runs after mProportion is loaded, since it reads it.
        setExchangeProportion();
    }

    @SuppressLint("RestrictedApi")
    private void initTop() {
        setAppBarView(binding.appBar);
        binding.backButton.setOnClickListener(view -> onBackPressed());
        binding.recordButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Logs an "app_list" analytics event with page user_beans before opening the
                // record list.
                Map<String, String> mapEvent = new HashMap<>();
                mapEvent.put("page", "user_beans");
                MobclickAgent.onEvent(ExchangeGoldenBeanActivity.this, "app_list", mapEvent);
                ListActivity.startListWithType(ExchangeGoldenBeanActivity.this, "银豆交易记录", 42);
            }
        });
    }

    private void initVM() {
        bindViewModel(2, new ExchangeVM());
        // setBinding has to come before any requestExchange, which reads the binding for the
        // loading dialog and the result updates.
        viewModel.setBinding(binding);
        // Seeds the view model with the balance at screen creation.
        viewModel.setBeans(UserManager.get().user.beans + "");
        binding.exchangeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickGuard2.isTooFrequent(1000L)) {//防止多次快速点击
                    return;
                }

                String amount = getEditText();
                if (TextUtils.isEmpty(amount)) {
                    ClickGuard2.showToast(Mitanor.getContext(), "请输入兑换个数");
                    return;
                }

                // The minimum of 10 is checked on the gold amount typed, not on the beans it
                // costs.
                int amountLen = Integer.parseInt(amount);
                if (amountLen < 10) {
                    ClickGuard2.showToast(Mitanor.getContext(), "最低10个百分金豆起兑换");
                    return;
                }


                viewModel.requestExchange(getEditText(), mProportion);
            }
        });
    }

    /**
     * 获取输入的兑换金额
     */
    private String getEditText() {
        return binding.etAmount.getText().toString();
    }

    private void setExchangeProportion() {
        if (mProportion > 0) {
            // Shows beans per gold unit, truncated, so a ratio of 0.5 reads "(兑换比例:2:1)". A zero
            // or negative ratio leaves the text unchanged.
            String proportion = "(兑换比例:" + (int) (1 / mProportion) + ":1)";
            binding.proportionText.setText(proportion);
        }
    }

    /**
     * 设置消耗的百分银豆数量
     *
     * @param amount 实时输入的银豆数量
     */
    private void setExpendNum(int amount) {
        String textExpend = "消耗百分银豆:" + amount + "个";
        binding.expendText.setText(textExpend);
    }
}
