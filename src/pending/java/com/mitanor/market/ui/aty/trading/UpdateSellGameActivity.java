/*
 * Lets a seller edit an existing game sale listing. The listing id comes from the
 * "update_game_info" intent extra, the view model loads that listing, and its callback drives the
 * screen through onViewModelResult. A "game_info" result fills the form and the image grid, and an
 * "update" result closes the screen after a submit. Screenshots live in three lists: existingMedia
 * holds server paths from the listing, newMedia holds gallery picks, and allMedia is existing
 * followed by new and is what the adapter shows once loaded. Submitting validates the form, then
 * sends the text fields, the existing image paths as text parts and the new images as files.
 */
package com.mitanor.market.ui.aty.trading;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.mitanor.market.R;
import com.mitanor.market.data.json.TradingGameInfo;
import com.mitanor.market.ui.listener.FullyGridLayoutManager;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tac.android.base.aty.BaseActivity;

import unnamed.ActivityUpdateSellGameBinding;
import unnamed.EventMessage;
import unnamed.PhotoAdapter;
import unnamed.PictureHelper;
import unnamed.PictureSelector;
import app.util.ToastHelper;
import unnamed.UpdateSellGameViewModel;

public class UpdateSellGameActivity extends BaseActivity<UpdateSellGameViewModel, ActivityUpdateSellGameBinding> {
    private TradingGameInfo gameInfo;// 交易的游戏信息

    private PhotoAdapter adapter;
    /**
     * Replaced wholesale by the picker result in onActivityResult, and passed back to the picker
     * as its preselection so earlier picks stay ticked.
     */
    private List<LocalMedia> newMedia = new ArrayList<>();// 选中的图片
    /**
     * Filled once from the loaded listing. Its size caps how many new images the picker allows,
     * and submit sends these paths back as plain text rather than as files.
     */
    private List<LocalMedia> existingMedia = new ArrayList<>();// 已存在的图片
    /**
     * Always rebuilt as existingMedia followed by newMedia, so the first existingMedia.size()
     * positions are server images; the three-image minimum on submit is checked against this list.
     */
    private List<LocalMedia> allMedia = new ArrayList<>();// 所有的图片

    private int pickerStyle = R.style.picture_default_style;

    private int maxPickCount = 9; // 最大选择数量

    private int pickerMode = PictureHelper.getDefaultMode();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_update_sell_game);

        initView();
        initTop();
    }

    private void initTop(){
        setAppBarView(binding.appBar);
        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    private void initView() {
        bindViewModel(2, new UpdateSellGameViewModel());
        // The id defaults to 0 when the extra is missing; the loaded listing arrives through the
        // callback registered below with action "game_info".
        int gameId = getIntent().getIntExtra("update_game_info", 0);
        viewModel.loadGameInfo(gameId);
        viewModel.setCallback((resultCode, action) -> onViewModelResult(resultCode, action));

        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 3, 1, false);
        binding.imageRecycler.setLayoutManager(manager);
        adapter = new PhotoAdapter(this);
        // Until the listing loads the grid is bound to the empty newMedia list; fillGameInfo later
        // swaps in allMedia.
        adapter.setList(newMedia);
        adapter.setSelectMax(maxPickCount);
        binding.imageRecycler.setAdapter(adapter);
        // Tapping a thumbnail opens a full-screen preview of the whole list starting at that
        // position, but only for items whose mime type the helper classifies as 1.
        adapter.setOnItemClickListener((position, v) -> {
            if (PictureHelper.getMediaType(((LocalMedia) adapter.getList().get(position)).getMimeType()) == 1) {
                PictureSelector.create(this)
                        .themeStyle(pickerStyle)
                        .openPreview(position, adapter.getList());
            }
        });

        binding.imageLayout.setOnClickListener(v -> {

        });

        // 售价输入栏
        binding.priceEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Recomputes the payout hint on every edit, including when the field is cleared.
                updatePriceHint(s.toString());
            }
        });

        // 提交售卖信息
        binding.submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String serverName = binding.gameZoneEdit.getText().toString();
                String salePrice = binding.priceEdit.getText().toString();
                String saleTitle = binding.titleEdit.getText().toString();
                String saleDescribe = binding.describeEdit.getText().toString();
                // The password field's text is sent as the password part, and it is the only field
                // not required to be non-empty.
                String saleContact = binding.passwordEdit.getText().toString();

                if (TextUtils.isEmpty(serverName)) {
                    ToastHelper.showToast("请填写需要售游戏的区服名称");
                    return;
                }

                if (TextUtils.isEmpty(salePrice)) {
                    ToastHelper.showToast("请填写需要出售的价格");
                    return;
                }

                if (TextUtils.isEmpty(saleTitle)) {
                    ToastHelper.showToast("请填写出售信息标题");
                    return;
                }

                if (TextUtils.isEmpty(saleDescribe)) {
                    ToastHelper.showToast("请填写出描述信息");
                    return;
                }

                // Counts existing and new images together, so two server images plus one new pick
                // pass this check.
                if (allMedia.size() < 3) {
                    ToastHelper.showToast("游戏截图不能少于三张");
                    return;
                }

                // Existing images are not uploaded again; their stored paths go as a list of text
                // parts.
                List<RequestBody> imagesList = new ArrayList<>();
                for (int i = 0; i < existingMedia.size(); i++) {
                    String name = existingMedia.get(i).getPath();
                    RequestBody namePart = toTextBody(name);
                    imagesList.add(namePart);
                }

                Map<String, RequestBody> partMap = new HashMap<>();
                // Identity fields come from gameInfo, so submit relies on the game_info callback
                // having already set it. The int id is turned into a string by concatenation.
                partMap.put("id", toTextBody(gameInfo.getId() + ""));
                partMap.put("account_id", toTextBody(gameInfo.getAccount_id()));
                partMap.put("child_id", toTextBody(gameInfo.getChild_id()));
                partMap.put("child_name", toTextBody(gameInfo.getChild_name()));
                partMap.put("game_id", toTextBody(gameInfo.getGame_id()));
                partMap.put("game_zone", toTextBody(serverName));
                partMap.put("price", toTextBody(salePrice));
                partMap.put("title", toTextBody(saleTitle));
                partMap.put("describe", toTextBody(saleDescribe));
                partMap.put("password", toTextBody(saleContact));
                List<MultipartBody.Part> imageList = new ArrayList<>();
                // Each newly picked file is sent as a part under the repeated form name image[],
                // with its own file name and a generic image media type.
                for (int i = 0; i < newMedia.size(); i++) {
                    File file = new File(newMedia.get(i).getPath());
                    RequestBody requestBody = RequestBody.create(
                            MediaType.parse("image/*"), file);
                    imageList.add(MultipartBody.Part.createFormData("image[]", file.getName(), requestBody));
                }

                // The loading view stays visible until onViewModelResult hides it on failure or
                // finishes the screen on success.
                binding.loadingView.setVisibility(View.VISIBLE);
                viewModel.updateGame(partMap, imagesList, imageList);
            }
        });
    }

    private void onViewModelResult(int resultCode, String action) {
        // Only resultCode 1 counts as success. Any other code, for either action, hides the
        // loading view and shows a generic failure toast.
        if (resultCode == 1) {
            if (action.equals("game_info")) {
                gameInfo = viewModel.getGameInfo();
                fillGameInfo();
                binding.loadingView.setVisibility(View.GONE);
            } else if (action.equals("update")) {
                finish();
            }
        } else {
            binding.loadingView.setVisibility(View.GONE);
            ToastHelper.showToast("操作失败，请稍后重试");
        }
    }

    private void fillGameInfo() {
        binding.gameNameText.setText(gameInfo.getGame_name()); // 游戏名称
        binding.gameZoneEdit.setText(gameInfo.getGame_zone());
        // Each setSelection places the cursor after the prefilled text.
        binding.gameZoneEdit.setSelection(binding.gameZoneEdit.getText().length());
        binding.priceEdit.setText(gameInfo.getPrice());
        binding.priceEdit.setSelection(binding.priceEdit.getText().length());
        binding.titleEdit.setText(gameInfo.getTitle());
        binding.titleEdit.setSelection(binding.titleEdit.getText().length());
        binding.describeEdit.setText(gameInfo.getDescribe());
        binding.describeEdit.setSelection(binding.describeEdit.getText().length());
        // 游戏截图
        for (int i = 0; i < gameInfo.getImage().size(); i++) {
            LocalMedia media = new LocalMedia();
            media.setPath((String) gameInfo.getImage().get(i));
            existingMedia.add(media);
        }
        allMedia.addAll(existingMedia);
        // The add-photo listener is attached only here, after the listing has loaded.
        adapter.setPhotoAddListener(pickerListener);
        adapter.setList(allMedia);
        adapter.notifyDataSetChanged();
    }

    /**
     * Wraps a string as a text/plain request body for the multipart map.
     */
    private RequestBody toTextBody(String string) {
        return RequestBody.create(MediaType.parse("text/plain"), string);
    }

    // 选择截图
    private PhotoAdapter.PhotoAddListener pickerListener = new PhotoAdapter.PhotoAddListener() {
        @Override
        public void onAddPhoto() {
            // maxSelectNum leaves room for the existing images: with 4 server images, up to 5 more
            // can be picked. Request code 188 is matched in onActivityResult.
            PictureSelector.create(UpdateSellGameActivity.this)
                    .openGallery(pickerMode)
                    .theme(pickerStyle)
                    .maxSelectNum(maxPickCount - existingMedia.size())
                    .minSelectNum(1)
                    .selectionMode(2)
                    .previewImage(true)
                    .previewVideo(false)
                    .isCamera(true)
                    .overrideSize(160, 160)
                    .enableCrop(true)
                    .withAspectRatio(16, 9)
                    .compress(true)
                    .isZoomAnim(true)
                    .isGif(false)
                    .selectionMedia(newMedia)
                    .forResult(188);
        }
    };

    /**
     * 更新售卖提示
     *
     * @param priceStr 售价
     */
    private void updatePriceHint(String priceStr) {
        if (TextUtils.isEmpty(priceStr)) {
            binding.priceHintText.setVisibility(View.GONE);
        } else {
            binding.priceHintText.setVisibility(View.VISIBLE);
            String priceHint = getResources().getString(R.string.sale_price_hint);

            int price = Integer.parseInt(priceStr);
            // The deduction is 5% of the price truncated to an int, but never less than 5. Price
            // 200 gives cost 10 and sellPrice 190, while price 100 gives cost 5, which is not
            // above 5, so sellPrice is 95.
            int cost = (int) (price * 0.05);
            int sellPrice;
            if (cost > 5) {
                sellPrice = price - cost;
            } else {
                sellPrice = price - 5;
            }

            // Small prices would otherwise go negative: price 3 gives 3 - 5 = -2, which is clamped
            // to 0.
            if (sellPrice < 0)
                sellPrice = 0;

            // receivePrice is ten times sellPrice, so 190 becomes 1900. Both values are formatted
            // into the sale_price_hint resource in that order.
            int receivePrice = sellPrice * 10;
            priceHint = String.format(priceHint, sellPrice, receivePrice);
            binding.priceHintText.setText(priceHint);
        }
    }

    /**
     * Delivered on the main thread, so the list and adapter edits below run where the UI is
     * touched.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(EventMessage stickyMsg) {
        if (stickyMsg == null) return;
        switch (stickyMsg.getCode()) {
            case 10007:
                // The event carries an adapter position. The path at that position is read from
                // allMedia, every entry with an equal path is dropped from both newMedia and
                // existingMedia, and then the adapter removes the row. Shrinking existingMedia
                // lets the picker allow more images next time.
                int position = (int) stickyMsg.getData();
                String path = allMedia.get(position).getPath();
                Iterator<LocalMedia> iterator = newMedia.iterator();
                while (iterator.hasNext()) {
                    if (iterator.next().getPath().equals(path)) {
                        iterator.remove();
                    }
                }

                Iterator<LocalMedia> iterator2 = existingMedia.iterator();
                while (iterator2.hasNext()) {
                    if (iterator2.next().getPath().equals(path)) {
                        iterator2.remove();
                    }
                }

                adapter.removeItem(position);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                    // allMedia is cleared and refilled rather than appended to, so it keeps the
                    // existing-then-new order and does not repeat earlier picks; newMedia becomes
                    // the picker's returned selection.
                    allMedia.clear();
                    newMedia = PictureSelector.obtainResult(data);
                    allMedia.addAll(existingMedia);
                    allMedia.addAll(newMedia);
                    adapter.setList(allMedia);
                    adapter.notifyDataSetChanged();
                    break;
            }
        }
    }
}
