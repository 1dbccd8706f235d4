/*
 * Runs the form for listing a game account for sale: the seller picks one of their accounts, adds
 * a server zone, price, title, description, password and at least three screenshots. The sell
 * button checks these inputs in order, then opens a rules dialog where the user asks for an SMS
 * code, ticks the rules and confirms. Confirming builds a multipart request from the saved fields
 * and images and hands it to the view model. The view model reports back through a callback that
 * hides the loading view and, on success, clears the form. The chosen account and screenshot
 * removals arrive as EventBus messages, and picked images come back through onActivityResult.
 */
package com.mitanor.market.ui.fm.trading;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.mitanor.market.R;
import com.mitanor.market.data.json.SellGame;
import com.mitanor.market.ui.aty.mall.BandPhoneActivity;
import com.mitanor.market.ui.aty.trading.SellGameListActicity;
import com.mitanor.market.ui.listener.FullyGridLayoutManager;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tac.android.base.fm.BaseFragment;

import unnamed.ClickGuard2;
import app.util.ToastHelper;
import unnamed.SellAccountBinding;
import unnamed.UserManager;
import unnamed.LoginNavigator;
import unnamed.PhotoAdapter;
import unnamed.EventMessage;
import unnamed.SellAccountViewModel;
import unnamed.sn;
import unnamed.PictureHelper;

public class SellAccountFm extends BaseFragment<SellAccountViewModel, SellAccountBinding> {

    /**
     * Guards onViewCreated so the view model is bound and listeners are set up only once for this
     * fragment instance, even if its view is created again.
     */
    private boolean firstLoad = true;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_sell_account);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (firstLoad) {
            bindViewModel(2, new SellAccountViewModel());
            initView();
            firstLoad = false;
        }
    }

    /**
     * selectedImages is the list shown by photoAdapter and the one submitSell uploads.
     * onActivityResult swaps in a new list and re-passes it to the adapter, so both must be
     * updated together.
     */
    private PhotoAdapter photoAdapter;
    private List<LocalMedia> selectedImages = new ArrayList<>();
    private int pictureStyle = R.style.picture_default_style;
    private int maxImageCount = 9;
    private int pictureMode = PictureHelper.defaultMode();
    private SellGame selectedGame;
    private String gameZone;
    private String price;
    private String title;
    private String describe;
    private String password;
    /**
     * A non-null countDownTimer means a code was sent less than 60 seconds ago. The send-code
     * button checks it to block repeat requests, and resetForm cancels and clears it.
     */
    private CountDownTimer countDownTimer;
    private TextView sendCodeButton;

    private void initView() {
        // Every result from the view model goes to onSellResult, including the result of the
        // sellAccount call made in submitSell.
        viewModel.setCallback((type, msg) ->
            onSellResult(type, msg)
        );

        FullyGridLayoutManager manager = new FullyGridLayoutManager(getActivity(),3,1, false);
        binding.imageRecycler.setLayoutManager(manager);
        photoAdapter = new PhotoAdapter(getActivity());
        photoAdapter.setOnAddPhotoListener(addPhotoListener);
        photoAdapter.setList(selectedImages);
        photoAdapter.setSelectMax(maxImageCount);
        binding.imageRecycler.setAdapter(photoAdapter);

        photoAdapter.setOnItemClickListener(new PhotoAdapter.PhotoItemClickListener() {
            @Override
            public void onPhotoClick(int position, View v) {
                // Only items whose PictureHelper.mediaType value is 1 react to a tap; for any
                // other type the tap does nothing.
                if (PictureHelper.mediaType(selectedImages.get(position).getMimeType()) == 1) {
                    sn.b(SellAccountFm.this).bJ(pictureStyle).g(position, selectedImages);
                }
            }
        });

        binding.selectGame.setOnClickListener(view ->
            onSellClick(view)
        );

        binding.priceEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Recomputes the after-fee hint on every edit, including when the field is
                // cleared.
                updatePriceHint(s.toString());
            }
        });

        binding.sellButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads every field at click time and keeps them in fields, because submitSell
                // runs later from the dialog's confirm button and reads those saved values.
                describe = binding.describeEdit.getText().toString();
                password = binding.passwordEdit.getText().toString();
                gameZone = binding.gameZoneEdit.getText().toString();
                price = binding.priceEdit.getText().toString();
                title = binding.titleEdit.getText().toString();
                // The bound phone number is checked first: it is sent with the listing and
                // receives the SMS code, so without it the user is sent to bind one and no other
                // check runs.
                if (TextUtils.isEmpty(UserManager.getInstance().user.phone)) {
                    BandPhoneActivity.start(getContext(), "2");
                    ToastHelper.showToast("请先绑定手机号码");
                    return;
                }
                if (TextUtils.isEmpty(gameZone)) {
                    ToastHelper.showToast("请填写需要售游戏的区服名称");
                    return;
                }
                if (TextUtils.isEmpty(price)) {
                    ToastHelper.showToast("请填写需要出售的价格");
                    return;
                }
                if (TextUtils.isEmpty(title)) {
                    ToastHelper.showToast("请填写出售信息标题");
                    return;
                }
                if (TextUtils.isEmpty(describe)) {
                    ToastHelper.showToast("请填写出描述信息");
                    return;
                }
                if (selectedGame == null) {
                    ToastHelper.showToast("请选择需要出售的游戏小号");
                    return;
                }
                // Fewer than three screenshots blocks the sale. The upper limit comes from
                // maxImageCount, which is passed to both the adapter and the picker.
                if (selectedImages.size() < 3) {
                    ToastHelper.showToast("游戏截图不能少于三张");
                    return;
                }
                // Opens the dialog only if none is showing, so a second tap cannot stack two rules
                // dialogs.
                if (rulesDialog == null || !rulesDialog.isShowing()) {
                    showRulesDialog();
                }
            }
        });
    }

    private void onSellResult(int type, String msg) {
        // Hides the loading view on every callback type, so a failed request does not leave the
        // spinner showing.
        binding.loadingView.setVisibility(View.GONE);
        if (type == 1) {
            if (msg.equals("sellAccount")) {
                resetForm();
            }
        }
    }

    private void onSellClick(View view) {
        // Drops rapid repeat taps. A logged-out user is sent to log in instead of the account
        // list.
        if (ClickGuard2.isFastClick()) return;
        if (!UserManager.getInstance().isLogin()) {
            LoginNavigator.startLogin(getActivity());
            return;
        }
        Intent intent = new Intent(getActivity(), SellGameListActicity.class);
        getActivity().startActivity(intent);
    }

    /**
     * Expects selectedGame to be non-null, which the sell button's checks ensure before the dialog
     * can be opened. The text values are the ones saved on the sell button click, not the current
     * field contents.
     */
    private void submitSell(String code) {
        Map<String, RequestBody> params = new HashMap<>();
        params.put("child", toTextBody(selectedGame.getId() + ""));
        params.put("account_id", toTextBody(selectedGame.getParent_id()));
        params.put("child_id", toTextBody(selectedGame.getUser_id()));
        params.put("child_name", toTextBody(selectedGame.getNickname()));
        params.put("game_id", toTextBody(selectedGame.getGame_id()));
        params.put("game_zone", toTextBody(gameZone));
        params.put("price", toTextBody(price));
        params.put("title", toTextBody(title));
        params.put("describe", toTextBody(describe));
        params.put("password", toTextBody(password));
        params.put("phone", toTextBody(UserManager.getInstance().user.phone));
        params.put("code", toTextBody(code));

        List<MultipartBody.Part> imageParts = new ArrayList<>();
        // Each selected image becomes its own part under the repeated field name "image[]", using
        // the file's own name. The files are read from the paths LocalMedia reports.
        for (int i = 0; i < selectedImages.size(); i++) {
            File file = new File(selectedImages.get(i).getPath());
            RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), file);
            MultipartBody.Part part = MultipartBody.Part.createFormData("image[]", file.getName(), requestFile);
            imageParts.add(part);
        }

        // The spinner stays up until onSellResult runs.
        binding.loadingView.setVisibility(View.VISIBLE);
        viewModel.sellAccount(params, imageParts);
    }

    private RequestBody toTextBody(String text) {
        return RequestBody.create(MediaType.parse("text/plain"), text);
    }

    private void updatePriceHint(String priceString) {
        if (TextUtils.isEmpty(priceString)) {
            binding.priceHint.setVisibility(View.GONE);
        } else {
            binding.priceHint.setVisibility(View.VISIBLE);
            String hint = getResources().getString(R.string.sale_price_hint);
            // Integer.parseInt throws NumberFormatException if the text is not a plain base-ten
            // integer. Example: 200 gives tax 6 and net 194, so the hint gets 194 and 1940; 50
            // gives 1 after truncation, so tax is 3 and net 47; 2 gives net -1, which is clamped
            // to 0.
            int price = Integer.parseInt(priceString);
            // 3% fee, but never less than 3
            int tax = (int) (price * 0.03);
            tax = tax > 3 ? tax : 3;
            price = price - tax;
            price = price < 0 ? 0 : price;
            // The hint string gets two values: the net price and ten times the net price.
            hint = String.format(hint, price, price * 10);
            binding.priceHint.setText(hint);
        }
    }

    /**
     * Does nothing for a null game, so the info panel stays as it was.
     */
    private void showGameInfo(SellGame game) {
        if (game == null) {
            return;
        }
        binding.gameInfoLayout.setVisibility(View.VISIBLE);
        binding.gameName.setText(game.getGame_name());
        binding.nickname.setText("小号：" + game.getNickname());
        String money = "充值金额：<font color='#FF0000'>" + game.getMoeny() + "元</font>";
        binding.rechargeMoney.setText(Html.fromHtml(money));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(EventMessage event) {
        if (event == null) {
            return;
        }
        // Other event codes are ignored.
        switch (event.getCode()) {
            // a game account was picked for sale
            case 10002:
                // Stores the picked account; the sell button's selectedGame check reads this
                // field.
                selectedGame = (SellGame) event.getData();
                showGameInfo(selectedGame);
                break;
            // a screenshot was removed
            case 10007:
                // The event data is taken as the index of the screenshot to remove from the
                // adapter.
                photoAdapter.removeItem((Integer) event.getData());
                break;
        }
    }

    private void resetForm() {
        // Cancelling and nulling the timer lets the next listing request a new code at once.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        selectedGame = null;
        binding.gameInfoLayout.setVisibility(View.GONE);
        binding.gameName.setText("");
        binding.gameZoneEdit.setText("");
        binding.priceEdit.setText("");
        binding.titleEdit.setText("");
        binding.describeEdit.setText("");
        binding.passwordEdit.setText("");
        selectedImages.clear();
        // The list is cleared in place and passed to the adapter again, then redrawn.
        photoAdapter.setList(selectedImages);
        photoAdapter.notifyDataSetChanged();
    }

    boolean rulesAccepted = false;
    private AlertDialog rulesDialog = null;
    private void showRulesDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        // Each call inflates a new dialog view. sendCodeButton is pointed at this dialog's button,
        // so a running countdown updates the latest dialog.
        final View view = getLayoutInflater().inflate(R.layout.layout_trading_sell_rules, null);
        WebView webContent = view.findViewById(R.id.web_content);
        TextView confirmSell = view.findViewById(R.id.confirm_sell);
        TextView cancelSell = view.findViewById(R.id.cancel_sell);
        sendCodeButton = view.findViewById(R.id.sell_auth_code_bt);
        EditText codeInput = view.findViewById(R.id.sell_auth_code);
        RadioButton rulesRadio = view.findViewById(R.id.rules_radio);
        // A RadioButton on its own only turns checked when clicked, never unchecked, so
        // rulesAccepted tracks the state and the listener sets it by hand. The confirm button is
        // enabled only while the box is ticked.
        rulesAccepted = rulesRadio.isChecked();
        rulesRadio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rulesAccepted) {
                    rulesRadio.setChecked(false);
                    rulesAccepted = false;
                } else {
                    rulesRadio.setChecked(true);
                    rulesAccepted = true;
                }
                confirmSell.setEnabled(rulesRadio.isChecked());
            }
        });
        cancelSell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rulesDialog.dismiss();
            }
        });
        confirmSell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty code keeps the dialog open. Otherwise the sale is submitted with the
                // entered code and the dialog closes.
                if (TextUtils.isEmpty(codeInput.getText().toString())) {
                    ToastHelper.showToast("请输入验证码！");
                } else {
                    submitSell(codeInput.getText().toString());
                    rulesDialog.dismiss();
                }
            }
        });
        sendCodeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks for a code only when no countdown is running; a tap during the 60 seconds
                // is ignored.
                if (countDownTimer == null) {
                    countDown();
                    viewModel.sendAuthCode(UserManager.getInstance().user.phone);
                }
            }
        });
        // Setting a WebViewClient keeps page navigation inside this WebView instead of handing
        // links to another app.
        webContent.setWebViewClient(new WebViewClient());
        webContent.loadUrl("https://trading.example/accout/sell.html");
        builder.setView(view);
        // Back presses and outside taps do not close the dialog; only cancel or a confirmed submit
        // does.
        builder.setCancelable(false);
        rulesDialog = builder.show();
    }

    private void countDown() {
        // Counts down 60 seconds in 1-second ticks, showing whole seconds left, from 59 on the
        // first tick. On finish the button is enabled again and the timer cleared, so a new code
        // can be requested.
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                sendCodeButton.setEnabled(false);
                sendCodeButton.setText("已发送("+millisUntilFinished/1000+")");
            }

            @Override
            public void onFinish() {
                sendCodeButton.setEnabled(true);
                sendCodeButton.setText("重新获取验证码");
                countDownTimer = null;
            }
        }.start();
    }

    private PhotoAdapter.PhotoAddListener addPhotoListener = new PhotoAdapter.PhotoAddListener() {
        @Override
        public void onAddPhoto() {
            // Opens the image picker with the current selection and request code 188, which
            // onActivityResult matches to receive the result.
            sn.b(SellAccountFm.this)
                .bI(pictureMode)
                .bD(pictureStyle)
                .bF(maxImageCount)
                .bG(1)
                .bE(2)
                .al(true)
                .ak(false)
                .ai(true)
                .B(160, 160)
                .aj(true)
                .A(16, 9)
                .ah(true)
                .ag(true)
                .am(false)
                .V(selectedImages)
                .bH(188);
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks leave the current list unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 188:
                    // Replaces the list with the returned selection instead of appending, so the
                    // result is the full set of chosen images.
                    selectedImages = sn.n(data);
                    photoAdapter.setList(selectedImages);
                    photoAdapter.notifyDataSetChanged();
                    break;
            }
        }
    }
}
