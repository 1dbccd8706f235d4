/*
 * Runs the screen for listing a game sub-account for sale: the user binds a game elsewhere and it
 * arrives through the "tradingSellAccount" bus handler, fills in text fields, and picks three to
 * six screenshots in a grid that can be reordered by dragging. Tapping confirm validates the form
 * and opens a rules dialog with an SMS code. Confirming that dialog sends a multipart request
 * through the view model. The form values copied in checkAndSubmit are read later by submitSell.
 * selectedIndex and savePath carry an image-edit request across the editor activity's result, and
 * the two scale flags pass a single grow-then-shrink animation between the drag callbacks.
 * onLazyLoad must run before any code that touches imageAdapter, because the adapter is created
 * there.
 */
package com.mitanor.market.ui.fragment.trading;

import app.account.LoginHelper;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.fragment.BaseFragment;
import com.mitanor.base.repository.User;
import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.doodle.IMGEditActivity;
import com.mitanor.market.R;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.databinding.FragmentSellAccountBinding;
import com.mitanor.market.repository.entry.SellGameInfo;
import com.mitanor.market.ui.activity.trading.TradingBindSdkGameActivity;
import com.mitanor.market.ui.adapter.BaseImageAdapter;
import com.mitanor.market.ui.adapter.GridImageAdapter;
import com.mitanor.market.ui.listener.FullyGridLayoutManager;
import com.mitanor.market.utils.ActivityNavigator;
import com.mitanor.market.utils.PictureSelectUtils;
import com.mitanor.market.viewmodel.fragment.trading.SellAccountVM;
import com.google.gson.Gson;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;

import app.http.callback.ApiSubscriber;

import app.storage2.SpUtils;
import app.storage2.ToastHelper;

import com.luck.picture.lib.utils.DateUtils;

import com.luck.picture.lib.adapter.holder.PreviewGalleryAdapter.OnItemLongClickListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.callback2.ListSelectionCallback;
import app.callback2.MediaFilter;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class SellAccountFragment extends BaseFragment<FragmentSellAccountBinding, SellAccountVM> {
    public static final String TAG = SellAccountFragment.class.getSimpleName();
    /**
     * Stays null until the bus handler delivers a bound game and is set back to null by
     * clearInputs; checkAndSubmit refuses to continue while it is null, so submitSell can read it
     * without a check.
     */
    public SellGameInfo gameInfo;
    /**
     * At most one countdown exists at a time: startCountDown cancels any previous timer, and
     * onFinish and clearInputs set this back to null.
     */
    public CountDownTimer codeTimer;
    /**
     * Reassigned every time showRulesDialog inflates a new dialog view, so the running timer
     * always writes to the button of the most recently built dialog.
     */
    public TextView sendCodeButton;
    /**
     * title, describe, password, gameZone and price are copied from the views when confirm is
     * tapped, and submitSell sends those copies, not whatever the fields hold when the code is
     * confirmed.
     */
    public String title;
    public String describe;
    public String password;
    public String gameZone;
    public String price;
    public GridImageAdapter imageAdapter;
    /**
     * Null until the first rules dialog is shown; checkAndSubmit uses it to avoid opening a second
     * dialog while one is visible.
     */
    public AlertDialog authDialog = null;
    /**
     * Mirrors the rules radio button and is reset to false each time a dialog is built.
     */
    public boolean rulesAccepted = false;
    public int requestPosition;
    /**
     * Output file handed to the image editor and written into the selected media in
     * onActivityResult.
     */
    public String savePath;
    /**
     * Together with needsScaleDown this forms a handshake: onChildDraw consumes needsScaleUp and
     * starts the grow animation, whose end sets needsScaleDown; clearView consumes that and starts
     * the shrink, whose end sets needsScaleUp again. The result is one grow per drag, and the
     * shrink only happens after the grow has finished.
     */
    public boolean needsScaleUp = true;
    public boolean needsScaleDown = false;
    /**
     * -1 means no edit is pending; the edit listener sets it to the position being edited.
     */
    public int selectedIndex = -1;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sell_account;
    }

    @Override
    public int getTitleId() {
        return 214;
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public boolean isLoadSirEnabled() {
        return true;
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        // Global debouncing means rapid repeated taps cannot open the bind screen twice.
        ClickUtils.applyGlobalDebouncing(binding.addGameLayout,
                SellAccountFragment::onBindGameClick);
        ClickUtils.applyGlobalDebouncing(binding.confirmSell, this::checkAndSubmit);
        binding.salePrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every edit to the price field recalculates the payout hint through the static
                // forwarder.
                onPriceChanged(SellAccountFragment.this, editable.toString());
            }
        });
        // The adapter and the drag helper attachment are set up here, so this must run before any
        // code that touches imageAdapter.
        initImageRecycler();
    }

    public static void onBindGameClick(View v) {
        // Login is judged only by whether a user JSON string is stored; if it is empty, the login
        // page opens instead of the bind screen.
        String userinfo = SpUtils.getInstance().getString("userInfo");
        if (TextUtils.isEmpty(userinfo)) {
            LoginHelper.getInstance().initLoginPage();
        } else {
            ActivityNavigator.startActivity(TradingBindSdkGameActivity.class);
        }
    }

    public final void initImageRecycler() {
        // Three columns; together with the limit of six set below, this gives at most two rows of
        // screenshots.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(getContext(), 3, GridLayoutManager.VERTICAL, false);
        binding.picturesChooseRv.addItemDecoration(new GridSpacingItemDecoration(3, SizeUtils.dp2px(8.0f), false));
        binding.picturesChooseRv.setLayoutManager(manager);
        imageAdapter = new GridImageAdapter(getContext());
        // The upper limit of 6 matches the maximum passed to selectImages; the lower limit of 3 is
        // checked only at submit time.
        imageAdapter.setSelectMax(6);
        binding.picturesChooseRv.setAdapter(imageAdapter);
        imageAdapter.setOnItemClickListener(new BaseImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // The filter's onSelect removes the reported index from the adapter's list and
                // animates just that row, and its test always answers false.
                PictureSelectUtils.previewImages(getActivity(), position, true, null, imageAdapter.getMediaList(), new MediaFilter() {
                    @Override
                    public void onSelect(int item) {
                        imageAdapter.removeMedia(item);
                        imageAdapter.notifyItemRemoved(item);
                    }

                    @Override
                    public boolean test(Context context, LocalMedia media) {
                        return false;
                    }
                });
            }

            @Override
            public void onAddClick() {
                // The current list is passed in as the existing selection, and the picker's result
                // is handed to refreshImageAdapter to update the grid.
                PictureSelectUtils.selectImages(getActivity(), false, 6, imageAdapter.getMediaList(), new ListSelectionCallback<LocalMedia>() {
                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void accept(ArrayList<LocalMedia> result) {
                        PictureSelectUtils.refreshImageAdapter(getActivity(), imageAdapter, result);
                    }
                });
            }
        });
        imageAdapter.setItemEditClickListener(new BaseImageAdapter.OnItemEditClickListener() {
            @Override
            public void onEdit(LocalMedia localMedia, int positon) {
                // The position and the save path are stored in fields so onActivityResult knows
                // which item to update and which file the editor wrote.
                selectedIndex = positon;
                // Reuses the media's own getCutPath() path when it is non-empty. Otherwise a new
                // "CROP_" file name is generated in the sandbox dir.
                String sd = TextUtils.isEmpty(localMedia.getCutPath()) ? PictureSelectUtils.getSandboxDir() + DateUtils.getCreateFileName("CROP_") + ".jpeg" : localMedia.getCutPath();
                Bundle bundle = new Bundle();
                bundle.putString("IMAGE_URI", localMedia.getAvailablePath());
                savePath = sd;
                bundle.putString("IMAGE_SAVE_PATH", sd);
                // Request code 1 is the one onActivityResult matches.
                ActivityUtils.startActivityForResult(bundle, SellAccountFragment.this, IMGEditActivity.class, 1);
            }
        });
        imageAdapter.setItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public void onItemLongClick(RecyclerView.ViewHolder holder, int position, View v) {
                // Rows of view type 1 are never dragged, and onMove also refuses them as drop
                // targets.
                if (holder.getItemViewType() != 1) {
                    dragHelper.startDrag(holder);
                }
            }
        });
        // Attached after the adapter is set so drags operate on the populated list.
        dragHelper.attachToRecyclerView(binding.picturesChooseRv);

    }

    /**
     * Created when the fragment object is constructed, before initImageRecycler runs; its
     * callbacks read imageAdapter only during a drag, by which time the adapter exists.
     */
    public final ItemTouchHelper dragHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
        @Override
        public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {

        }

        @Override
        public boolean isLongPressDragEnabled() {
            return true;
        }

        @Override
        public void onSelectedChanged(@Nullable RecyclerView.ViewHolder viewHolder, int actionState) {

        }

        @Override
        public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
            // Runs when a drag ends: it restores the alpha lowered in getMovementFlags and shrinks
            // the item only if the grow animation has completed.
            if (viewHolder.getItemViewType() != 1) {
                viewHolder.itemView.setAlpha(1.0f);
                if (needsScaleDown) {
                    needsScaleDown = false;
                    AnimatorSet animatorSet = new AnimatorSet();
                    animatorSet.playTogether(
                            ObjectAnimator.ofFloat(viewHolder.itemView, "scaleX", 1.1f, 1.0f),
                            ObjectAnimator.ofFloat(viewHolder.itemView, "scaleY", 1.1f, 1.0f)
                    );
                    animatorSet.setInterpolator(new LinearInterpolator());
                    animatorSet.setDuration(50L);
                    animatorSet.start();
                    // The listener is added after start(), but it still fires because the
                    // animation ends on a later frame.
                    animatorSet.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            needsScaleUp = true;
                        }
                    });
                }
                super.clearView(recyclerView, viewHolder);
                // Rebinds the dropped row at its final adapter position.
                imageAdapter.notifyItemChanged(viewHolder.getAbsoluteAdapterPosition());
            }
        }

        @Override
        public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
            // Called as a drag begins, so the 0.7 alpha marks the lifted item until clearView
            // resets it.
            if (viewHolder.getItemViewType() != 1) {
                viewHolder.itemView.setAlpha(0.7f);
            }
            // Dragging is allowed in all four directions because the items sit in a grid; swipe
            // flags of 0 disable swiping, so onSwiped is never reached.
            int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
            int swipeFlags = 0;
            return makeMovementFlags(dragFlags, swipeFlags);
        }

        @Override
        public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
            // onChildDraw runs on every frame of a drag; the needsScaleUp guard makes the grow
            // animation start only once per drag.
            if (viewHolder.getItemViewType() != 1) {
                if (needsScaleUp) {
                    needsScaleUp = false;
                    // 创建缩放动画
                    ObjectAnimator scaleXUp = ObjectAnimator.ofFloat(viewHolder.itemView, "scaleX", 1.0f, 1.1f);
                    ObjectAnimator scaleYUp = ObjectAnimator.ofFloat(viewHolder.itemView, "scaleY", 1.0f, 1.1f);
                    // 同时执行缩放动画
                    AnimatorSet animatorSetUp = new AnimatorSet();
                    animatorSetUp.playTogether(scaleXUp, scaleYUp);
                    animatorSetUp.setDuration(50); // 设置动画持续时间
                    animatorSetUp.setInterpolator(new LinearInterpolator());
                    animatorSetUp.start();
                    animatorSetUp.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            needsScaleDown = true;
                        }
                    });
                }
                // The default drawing, which moves the item with the finger, is applied only to
                // rows that are not type 1.
                super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
            }
        }

        @Override
        public long getAnimationDuration(@NonNull RecyclerView recyclerView, int animationType, float animateDx, float animateDy) {
            return super.getAnimationDuration(recyclerView, animationType, animateDx, animateDy);
        }

        @Override
        public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
            try {

                // Absolute adapter positions index directly into the adapter's media list.
                int fromPosition = viewHolder.getAbsoluteAdapterPosition();
                int toPosition = target.getAbsoluteAdapterPosition();
                if (target.getItemViewType() != 1) {
                    // Adjacent swaps shift the items in between instead of exchanging the two
                    // ends. Moving 0 to 2 in [A,B,C] gives [B,A,C] after the first swap and
                    // [B,C,A] after the second, which matches notifyItemMoved; a single swap(0,2)
                    // would give [C,B,A].
                    if (fromPosition < toPosition) {
                        for (int i = fromPosition; i < toPosition; i++) {
                            Collections.swap(imageAdapter.getMediaList(), i, i + 1);
                        }
                    } else {
                        for (int i = fromPosition; i > toPosition; i--) {
                            Collections.swap(imageAdapter.getMediaList(), i, i - 1);
                        }
                    }
                    // A single move notification animates the whole shift.
                    imageAdapter.notifyItemMoved(fromPosition, toPosition);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Returns true in every case, including when the target is a type-1 row and nothing
            // moved.
            return true;
        }
    });


    /**
     * Static forwarder used by the price TextWatcher.
     */
    public static void onPriceChanged(SellAccountFragment self, String string) {
        self.updatePriceHint(string);
    }


    /**
     * Static forwarder called after a successful upload.
     */
    public static void resetForm(SellAccountFragment self) {
        self.clearInputs();
    }

    private void checkAndSubmit(View view) {
        describe = binding.commodityDescribe.getText().toString();
        password = binding.warehousePassword.getText().toString();
        gameZone = binding.gameZone.getText().toString();
        price = binding.salePrice.getText().toString();
        title = binding.commodityTitle.getText().toString();
        String userinfo = SpUtils.getInstance().getString("userInfo");
        // Reads the same stored user JSON as onBindGameClick; if it is missing, the login page
        // opens and nothing else is checked.
        final User user = TextUtils.isEmpty(userinfo) ? null : new Gson().fromJson(userinfo, User.class);
        if (user == null) {
            LoginHelper.getInstance().initLoginPage();
            return;
        }
        // The checks run in a fixed order, and the first one that fails shows its toast and
        // returns, so the user sees one problem per tap.
        if (user != null && TextUtils.isEmpty(user.getPhone())) {
            ToastHelper.showIfNotEmpty("请先绑定手机号码");
            return;
        }
        if (gameInfo == null) {
            ToastHelper.showIfNotEmpty("请先选择需要出售的游戏");
            return;
        }
        if (TextUtils.isEmpty(gameZone)) {
            ToastHelper.showIfNotEmpty("请填写需要售游戏的区服名称");
            return;
        }
        if (TextUtils.isEmpty(price)) {
            ToastHelper.showIfNotEmpty("请填写需要出售的价格");
            return;
        }
        if (TextUtils.isEmpty(title)) {
            ToastHelper.showIfNotEmpty("请填写出售信息标题");
            return;
        }
        if (TextUtils.isEmpty(describe)) {
            ToastHelper.showIfNotEmpty("请填写出描述信息");
            return;
        }

        // Together with the adapter's limit of 6, this makes the accepted range of screenshots 3
        // to 6.
        if (imageAdapter.getMediaList() == null || imageAdapter.getMediaList().size() < 3) {
            ToastHelper.showIfNotEmpty("游戏截图不能少于三张");
            return;
        }
        // Skips opening a dialog if one is already showing.
        if (authDialog == null || !authDialog.isShowing()) {
            showRulesDialog(user.getPhone()); // 显示规则确认对话框
        }
    }

    /**
     * The hint shows the price minus a fee: 3% truncated to an int, but at least 3. For "200", the
     * fee is 6, giving 194. For "50", 3% is 1, so the minimum of 3 applies, giving 47. For "2",
     * 2-3 gives -1, which is clamped to 0. An empty field hides the hint.
     */
    public final void updatePriceHint(String price) {
        if (TextUtils.isEmpty(price)) {
            binding.salePriceHint.setVisibility(View.GONE);
        } else {
            int priceCount = 0;
            binding.salePriceHint.setVisibility(View.VISIBLE);
            String priceHint = getResources().getString(R.string.sale_price_hint);
            priceCount = Integer.parseInt(price);
            int percentage = (int) (priceCount * 0.03);
            if (percentage > 3) {
                priceCount -= percentage;
            } else {
                priceCount -= 3;
            }
            if (priceCount < 0) {
                priceCount = 0;
            }
            // The hint format's two placeholders receive the net amount and ten times it, for
            // example 194 and 1940.
            String result = String.format(priceHint, priceCount, priceCount * 10);
            binding.salePriceHint.setText(result);
        }
    }

    /**
     * Builds a new dialog view on each call, so the radio state, code field and send button start
     * fresh every time.
     */
    public final void showRulesDialog(String phone) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        View view = getLayoutInflater().inflate(R.layout.layout_trading_sell_rules, null);
        ImageView closeBtn = view.findViewById(R.id.close_btn);
        ClickUtils.applySingleDebouncing(closeBtn, this::dismissAuthDialog);
        WebView webContent = view.findViewById(R.id.web_content);
        TextView confirmSell = view.findViewById(R.id.confirm_sell);
        TextView cancelSell = view.findViewById(R.id.cancel_sell);
        sendCodeButton = view.findViewById(R.id.sell_auth_code_bt);
        EditText codeEdit = view.findViewById(R.id.sell_auth_code);
        RadioButton radioButton = view.findViewById(R.id.rules_radio);
        // The click listener toggles the button by hand because a RadioButton cannot be unchecked
        // by tapping it again.
        rulesAccepted = false;
        radioButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rulesAccepted) {
                    radioButton.setChecked(false); // 重置为未勾选状态
                    rulesAccepted = false;
                } else {
                    radioButton.setChecked(true); // 设置为勾选状态
                    rulesAccepted = true;
                }
                // Confirm is enabled only while the rules box is checked.
                confirmSell.setEnabled(radioButton.isChecked());
            }
        });

        cancelSell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                authDialog.dismiss();
            }
        });

        // The phone number comes from the user checked in checkAndSubmit and is sent with both the
        // SMS request and the submission.
        ClickUtils.applyGlobalDebouncing(confirmSell, v -> confirmSell(codeEdit, phone, v));

        ClickUtils.applyGlobalDebouncing(sendCodeButton, v -> sendAuthCode(phone, v));

        // JavaScript is enabled for the agreement page, and a night-mode query flag is appended
        // when the app is in night mode.
        webContent.getSettings().setJavaScriptEnabled(true);
        webContent.setWebViewClient(new WebViewClient());
        webContent.loadUrl("https://www.tradeplatform.example/agreement/accout/sell.html" + (MyApp.getInstance().isNightMode() ? "?isNight=1" : ""));
        // 设置布局
        builder.setView(view);
        // Back presses and outside taps do not close the dialog; only the close icon, cancel or a
        // successful confirm do.
        builder.setCancelable(false);
        // 显示对话框
        authDialog = builder.show();
        // The window exists only after show(), so the rounded background is applied afterwards.
        authDialog.getWindow().setBackgroundDrawableResource(R.drawable.dialog_round_drawable);

    }

    private void sendAuthCode(String phone, View vy) {
        // The countdown starts before the request is made and runs regardless of whether the
        // request succeeds.
        startCountDown();
        viewModel.sendSmsCode(phone);
    }


    private void confirmSell(EditText editText, String phone, View vi) {
        // An empty code shows a toast and leaves the dialog open.
        if (TextUtils.isEmpty(editText.getText().toString())) {
            ToastHelper.showIfNotEmpty("请输入验证码！");
        } else {
            // Submits with the entered code, then closes the dialog.
            submitSell(editText.getText().toString(), phone);
            authDialog.dismiss();
        }
    }

    private void dismissAuthDialog(View v) {
        authDialog.dismiss();
    }

    public final void startCountDown() {
        if (codeTimer != null) {
            codeTimer.cancel();
        }
        // Sixty seconds with one-second ticks; the label shows whole seconds left, so 59999 ms
        // displays as 59.
        codeTimer = new CountDownTimer(1 * 60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                sendCodeButton.setEnabled(false);
                sendCodeButton.setText("已发送(" + millisUntilFinished / 1000 + ")");
            }

            @Override
            public void onFinish() {
                sendCodeButton.setEnabled(true);
                sendCodeButton.setText("重新获取验证码");
                // Cleared so clearInputs and startCountDown do not cancel a timer that has already
                // finished.
                codeTimer = null;
            }
        };
        codeTimer.start();
    }

    /**
     * Wraps a form value as a text/plain part for the multipart request.
     */
    public final RequestBody toTextBody(String string) {
        return RequestBody.create(MediaType.parse("text/plain"), string);
    }


    /**
     * Every text field is sent as its own named part. The game fields come from gameInfo, and the
     * form values are those captured in checkAndSubmit.
     */
    public final void submitSell(String authCode, String phone) {
        Map<String, RequestBody> textMap = new HashMap<>();
        textMap.put("child", toTextBody(gameInfo.getId() + ""));
        textMap.put("account_id", toTextBody(gameInfo.getParent_id()));
        textMap.put("child_id", toTextBody(gameInfo.getUser_id()));
        textMap.put("child_name", toTextBody(gameInfo.getNickname()));
        textMap.put("game_id", toTextBody(gameInfo.getGame_id()));
        textMap.put("game_zone", toTextBody(gameZone));
        textMap.put("price", toTextBody(price));
        textMap.put("title", toTextBody(title));
        textMap.put("describe", toTextBody(describe));
        textMap.put("password", toTextBody(password));
        textMap.put("phone", toTextBody(phone));
        textMap.put("code", toTextBody(authCode));

        // 创建上传文件的RequestBody列表
        List<MultipartBody.Part> fileList = new ArrayList<>();
        // Images are sent in the grid's current order, so the order set by dragging is the upload
        // order; each one is a file part under the repeated name "image[]".
        for (int i = 0; i < imageAdapter.getMediaList().size(); i++) {
            LocalMedia media = imageAdapter.getMediaList().get(i);
            File imageFile = new File(media.getAvailablePath());
            RequestBody imageRequestBody = RequestBody.create(MediaType.parse("image/*"), imageFile);
            MultipartBody.Part imagePart = MultipartBody.Part.createFormData("image[]", imageFile.getName(), imageRequestBody);
            fileList.add(imagePart);
        }
        // Both callbacks call showSuccess to leave the loading page.
        showLoadingPage();
        viewModel.uploadFiles(textMap, fileList, new ApiSubscriber<Object>() {
            @Override
            public void onData(BaseResponse<Object> bean) {
                super.onData(bean);
                showSuccess(bean.getMsg());
                // The form is reset and the picture caches are cleared only when the response
                // reports success; a failed response keeps all inputs so the user can retry.
                if (bean.isSuccess()) {
                    SellAccountFragment.resetForm(SellAccountFragment.this);
                    PictureSelectUtils.clearCacheDirs();
                }
            }

            @Override
            public void onError(ApiException e) {
                super.onError(e);
                // On a network or API error the loading page is dismissed with no message.
                showSuccess(null);
            }
        });
    }


    /**
     * Stops any running countdown, forgets the bound game, hides the sub-account section and
     * empties every field and the image grid.
     */
    public final void clearInputs() {
        // 清除所有输入框的内容
        if (codeTimer != null) {
            codeTimer.cancel();
            codeTimer = null;
        }
        gameInfo = null;
        binding.childLayout.setVisibility(View.GONE);
        binding.gameName.setText("");
        binding.gameZone.setText("");
        binding.salePrice.setText("");
        binding.commodityTitle.setText("");
        binding.commodityDescribe.setText("");
        binding.warehousePassword.setText("");
        imageAdapter.addMedia(new ArrayList<>());
        // A full refresh, because the whole media list was replaced.
        imageAdapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 处理返回的编辑后的图片
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            // Ignores results when no edit position was recorded.
            if (selectedIndex < 0) {
                return;
            }
            // Points the edited item's cut, sandbox and compress paths at the editor's output
            // file, marks it as cut and edited, and rebinds just that row.
            LocalMedia media = imageAdapter.getMediaList().get(selectedIndex);
            media.setCut(true);
            media.setCutPath(savePath);
            media.setSandboxPath(savePath);
            media.setCompressPath(savePath);
            media.setEditorImage(true);
            imageAdapter.getMediaList().set(selectedIndex, media);
            imageAdapter.notifyItemChanged(selectedIndex);
        }
    }

    /**
     * Runs on the main thread for events posted with this tag.
     */
    @BusUtils.Bus(tag = "tradingSellAccount", threadMode = BusUtils.ThreadMode.MAIN)
    public void onEventBus(Pair<Integer, Object> objectPair) {
        if (objectPair == null) {
            return;
        }
        // Only the 10002 code is handled; its payload is cast to SellGameInfo and becomes the game
        // to sell.
        if (objectPair.first == 10002) {
            gameInfo = (SellGameInfo) objectPair.second;
            showGameInfo(gameInfo);
        }
    }

    /**
     * Shows the section that clearInputs hides. The recharge amount goes through Html.fromHtml so
     * the font tag colours it.
     */
    public final void showGameInfo(SellGameInfo sdkGame) {
        if (sdkGame == null) {
            return;
        }
        binding.childLayout.setVisibility(View.VISIBLE);
        binding.gameName.setText(sdkGame.getGame_name());
        binding.childName.setText("小号：" + sdkGame.getNickname());
        String rechargeAmount = "充值金额：<font color='#FF0000'>" + sdkGame.getMoeny() + "元</font>";
        binding.rechargeAmount.setText(Html.fromHtml(rechargeAmount));
    }
}
