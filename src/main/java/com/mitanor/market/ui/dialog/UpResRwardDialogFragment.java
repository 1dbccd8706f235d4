/*
 * Shows a dialog for tipping the owner of an UP resource with silver beans, then sends the signed
 * tip request. onCreate2 copies launch arguments into the fragment and view-model fields. initView
 * wires one click handler for the three preset amounts, cancel and OK, and watches the view
 * model's amount string to hold it to the user's bean balance. The OK path checks the amount and
 * asks for confirmation, then submitReward builds a signed parameter map and hands it to the view
 * model. On its callback a bus event is posted and the dialog closes.
 */
package com.mitanor.market.ui.dialog;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.Observable;
import androidx.databinding.ObservableField;

import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.fragment.BaseDialogFragment;
import com.mitanor.base.repository.User;
import com.mitanor.market.R;
import com.mitanor.market.databinding.DialogUpResRwardBinding;
import com.mitanor.market.utils.ConfigHelper;
import com.mitanor.market.viewmodel.dialog.UpResRwardDialogVM;
import com.mitanor.market.widget.CommonDialogs;

import app.storage2.ToastHelper;

import app.animation.AnimationHelper;

import java.util.HashMap;

import util.ConfigStore;

public class UpResRwardDialogFragment extends BaseDialogFragment<DialogUpResRwardBinding, UpResRwardDialogVM> {
    // up主资源id
   public long upResId;
    @Override
    public void onCreate2(Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        // Each argument is applied only if its key is present, so missing keys leave the matching
        // view-model field untouched; a null bundle skips all of them.
        Bundle arguments = getArguments();
        if (arguments != null) {
            if (arguments.containsKey("upResId")) upResId = arguments.getLong("upResId");
            if (arguments.containsKey("user_id")) {
                int userId = arguments.getInt("user_id");
                // The int user_id argument is stored as is in the view model's reward count field.
                viewModel.getRewardCount().set(userId);
            }
            if (arguments.containsKey("user_avatar")) {
                String userAvatar = arguments.getString("user_avatar");
                viewModel.getRewardText().set(userAvatar);
            }
            if (arguments.containsKey("user_name")) {
                String userName = arguments.getString("user_name");
                viewModel.getRewardTitle().set(userName);
            }
        }
    }
    @Override
    public int getLayoutId() {
        return R.layout.dialog_up_res_rward;
    }

    @Override
    public int getTitleId() {
        return 169;
    }

    @SuppressLint({"ClickableViewAccessibility", "NonConstantResourceId"})
    @Override
    public void initView() {
        super.initView();
        //统一监听点击事件
        ClickUtils.applyGlobalDebouncing(new View[]{binding.amountTenText, binding.amountThirtyText, binding.amountFiftyText, binding.cancelText, binding.okText}, this::onViewClick);
         // Runs on every change of the amount string, whether it is typed, set by a preset button
         // or set by the clamp below.
         viewModel.getRewardTypeCode().addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                 String amount = ((ObservableField<String>) sender).get();
                // Only changes made while the edit field has focus uncheck the presets.
                if (!TextUtils.isEmpty(amount) && binding.amountEdit.hasFocus()) {
                    binding.amountTenText.setChecked(false);
                    binding.amountThirtyText.setChecked(false);
                    binding.amountFiftyText.setChecked(false);
                }
                // Empty text counts as 0, so clearing the field never triggers the cap.
                // Text too long to parse counts as above any balance, so it gets capped.
                int int_amount= TextUtils.isEmpty(amount)?0:ConfigHelper.parseIntOrDefault(amount, Integer.MAX_VALUE);
                // 超出剩余银豆时重置为剩余银豆数量
                if(int_amount>viewModel.getUser().get().getBeansCount()){
                    AnimationHelper.shake(binding.amountEdit);
                    ToastHelper.showIfNotEmpty( "打赏银豆数量不能多余剩余银豆数量, 请自定义数量！！");
                    // Setting the balance fires this callback again, but then the amount equals
                    // the balance and the check fails, so it stops after one reset; e.g. balance
                    // 12 and typed 30 leaves the amount at "12".
                    viewModel.getRewardTypeCode().set( String.valueOf(viewModel.getUser().get().getBeansCount()));
                }
            }
        });
    }
    private void onViewClick(View view) {
        // Cancel and OK are matched first; any other id falls to the preset switch, where ids
        // outside its three cases do nothing.
        int id = view.getId();
        if (id == R.id.idTvCancel) {
            dismissDialog();
            return;
        }else if (id == R.id.idTvOk) {
            //最终打赏请求
            String rewardCount = viewModel.getRewardTypeCode().get();
            // An empty amount moves focus into the edit field so the user can type one straight
            // away.
            if (TextUtils.isEmpty(rewardCount)) {
                binding.amountEdit.setFocusable(true);
                binding.amountEdit.setFocusableInTouchMode(true);
                binding.amountEdit.requestFocus();
                AnimationHelper.shake(binding.amountEdit);
                ToastHelper.showIfNotEmpty( "打赏银豆数量不能为空！！");
                return;
            }
            // Zero or a negative amount clears the field and stops; amounts above the balance are
            // already pulled back by the clamp in initView.
            if (Integer.parseInt(rewardCount) <= 0) {
                AnimationHelper.shake(binding.amountEdit);
                binding.amountEdit.setText("");
                ToastHelper.showIfNotEmpty("打赏银豆数量不能为零！！");
                return;
            }
            // submitReward runs only from the confirm action of this warning.
            CommonDialogs.showDefaultWarning(context, "温馨提示", "确定打赏后，系统将自动扣除您相对应的银豆。", "取消", "确定", () -> submitReward(rewardCount));
        }else {
             // 如果点击的是数量按钮，则根据情况显示效果
            switch (id){
                case R.id.idTvAmountTen:
                    // Each preset needs a balance strictly above its value: with 5 beans this
                    // button unchecks all three and shows the toast, with 6 it selects "5". The
                    // other two presets apply the same rule to 10 and 20.
                    if(5>=viewModel.getUser().get().getBeansCount()){
                        binding.amountTenText.setChecked(false);
                        binding.amountThirtyText.setChecked(false);
                        binding.amountFiftyText.setChecked(false);
                        ToastHelper.showIfNotEmpty("打赏银豆数量不能多余剩余银豆数量, 请自定义数量！");
                    }else {
                        // Focus moves to the button before the value is set, so the edit field no
                        // longer has focus and the amount callback leaves this check in place.
                        binding.amountTenText.setFocusable(true);
                        binding.amountTenText.setFocusableInTouchMode(true);
                        binding.amountTenText.requestFocus();
                        binding.amountTenText.setChecked(true);
                        binding.amountThirtyText.setChecked(false);
                        binding.amountFiftyText.setChecked(false);
                        viewModel.getRewardTypeCode().set("5");
                    }
                    break;
                case R.id.idTvAmountThirty:
                    if(10>=viewModel.getUser().get().getBeansCount()){
                        binding.amountTenText.setChecked(false);
                        binding.amountThirtyText.setChecked(false);
                        binding.amountFiftyText.setChecked(false);
                        ToastHelper.showIfNotEmpty("打赏银豆数量不能多余剩余银豆数量, 请自定义数量！");
                    }else {
                        binding.amountThirtyText.setFocusable(true);
                        binding.amountThirtyText.setFocusableInTouchMode(true);
                        binding.amountThirtyText.requestFocus();
                        binding.amountTenText.setChecked(false);
                        binding.amountThirtyText.setChecked(true);
                        binding.amountFiftyText.setChecked(false);
                        viewModel.getRewardTypeCode().set("10");
                    }
                    break;
                case R.id.idTvAmountFifty:
                    if(20>=viewModel.getUser().get().getBeansCount()){
                        binding.amountTenText.setChecked(false);
                        binding.amountThirtyText.setChecked(false);
                        binding.amountFiftyText.setChecked(false);
                        ToastHelper.showIfNotEmpty("打赏银豆数量不能多余剩余银豆数量, 请自定义数量！");
                    }else {
                        binding.amountFiftyText.setFocusable(true);
                        binding.amountFiftyText.setFocusableInTouchMode(true);
                        binding.amountFiftyText.requestFocus();
                        binding.amountTenText.setChecked(false);
                        binding.amountThirtyText.setChecked(false);
                        binding.amountFiftyText.setChecked(true);
                        viewModel.getRewardTypeCode().set("20");
                    }
                    break;
            }
        }

    }

    void submitReward(String amount) {
        // The loading page is shown before the request; the success path ends in onPraiseRefresh,
        // which closes the dialog.
        showLoadingPage();
        // The map carries up_id, amount, an optional reason, nonce, timestamp and sign.
        HashMap<String, String> paramsUriRoot = new HashMap<>();
        paramsUriRoot.put("up_id", String.valueOf(upResId));
        paramsUriRoot.put("amount", amount);
        // 打赏理由(非必传)
        String reason = viewModel.getRewardSubtitle().get();
        if (!TextUtils.isEmpty(reason)) {
            paramsUriRoot.put("reason", reason);
        }
        // 临时 Nonce 字符串
        String nonce = ConfigStore.randomString(
                ConfigStore.randomInt(8, 23),
                "abcdefghijklmnopqrstuvwxyz0123456789");
        paramsUriRoot.put("nonce", nonce);
        // This one seconds value feeds both the timestamp parameter and the sign, so the two
        // always match.
        long timestamp = System.currentTimeMillis() / 1000;
        // 秒级时间戳
        paramsUriRoot.put("timestamp", String.valueOf(timestamp));
        // sign 签名
        String rawKey = (DeviceUtils.getManufacturer().toLowerCase() +
                          (TextUtils.isEmpty(DeviceUtils.getModel())? "未知": DeviceUtils.getModel().toLowerCase()) +
                        DeviceUtils.getUniqueDeviceId().toLowerCase());
        // sign is the lowercase MD5 hex of: the lowercase MD5 hex of the device key, then the
        // timestamp, then the lowercased nonce.
        String sign = EncryptUtils.encryptMD5ToString(EncryptUtils.encryptMD5ToString(rawKey).toLowerCase() + timestamp + nonce.toLowerCase()).toLowerCase();
        // 签名字符串转小写
        paramsUriRoot.put("sign", sign);
        // Only the result callback is handled here; it passes the result on to onPraiseRefresh.
        viewModel.submitReward(paramsUriRoot, result -> {
            onPraiseRefresh(result);
        });

    }
    private void onPraiseRefresh(Object result) {
        // Listeners on this bus tag are told to refresh after a tip; the result object is not
        // inspected.
        BusUtils.post("up_res_praise_refresh_tag");
        dismissDialog();
    }
}
