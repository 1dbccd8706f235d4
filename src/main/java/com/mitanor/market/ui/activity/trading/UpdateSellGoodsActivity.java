/*
 * Screen for editing a trading listing that already exists. initData reads an id from the intent
 * extras, has the view model fetch that listing, and fills the game info and the image grid with
 * the returned remote images. A drag helper reorders grid images and runs a short grow and shrink
 * animation. The grid also lets the user preview and delete images, pick more of them, or send one
 * to an editor activity whose result comes back to onActivityResult. submitSale checks the text
 * fields and the image count, sends unchanged remote images as URL text parts and uploads every
 * other image as a file.
 */
package com.mitanor.market.ui.activity.trading;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.base.repository.User;
import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.doodle.IMGEditActivity;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ActivityUpdateSellGoodsBinding;
import com.mitanor.market.repository.entry.TradingGameInfo;
import com.mitanor.market.ui.adapter.BaseImageAdapter;
import com.mitanor.market.ui.adapter.GridImageAdapter;
import com.mitanor.market.ui.listener.FullyGridLayoutManager;
import com.mitanor.market.utils.PictureSelectUtils;
import com.mitanor.market.viewmodel.activity.trading.UpdateSellGoodsVM;
import com.google.gson.Gson;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;

import app.storage2.SpUtils;
import app.storage2.ToastHelper;

import com.luck.picture.lib.utils.DateUtils;

import app.http.callback.ApiSubscriber;

import app.callback2.ListSelectionCallback;
import app.callback2.MediaFilter;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UpdateSellGoodsActivity extends BaseActivity<ActivityUpdateSellGoodsBinding,UpdateSellGoodsVM> {
    /**
     * Key read with Bundle.getInt in initData, so a bundle without it yields id 0.
     */
    public static final String EXTRA_ID = "id";
    /**
     * Collects the remote images built from the fetched listing before they are handed to the
     * adapter. submitSale declares its own local list of the same name.
     */
    public List<LocalMedia> mediaList = new ArrayList<>();
    public GridImageAdapter imageAdapter;
    public String gameZone;
    public String price;
    public String description;
    /**
     * Output path chosen in onEdit and read back in onActivityResult. Both sides depend on this
     * one field, so only one edit can be in progress at a time.
     */
    public String imageSavePath;
    public String title;
    /**
     * isIdle, isDragging and shrinkPending form a small state machine for the drag animation. Idle
     * means no scale animation has started. Dragging means the grow has finished and a shrink is
     * due. Pending means the drag ended while the grow was still running.
     */
    public boolean isIdle = true;
    public boolean isDragging = false;
    private boolean shrinkPending = false;
    /**
     * Adapter position of the image being edited, or -1 before any edit, which makes
     * onActivityResult ignore the result.
     */
    public int selectedPosition=-1;
    /**
     * Drag-only reorder helper for the image grid. Items of view type 1 are never dimmed, scaled
     * or used as a move target.
     */
    public final ItemTouchHelper itemTouchHelper = new ItemTouchHelper(
            new ItemTouchHelper.Callback() {
                @Override
                public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
                    // 上、下、左、右都可以，不需要可以设置为0
                    final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                    // 设置侧滑才想我们看一看删除不需要可以设置为0
                    final int swipeFlags = 0;
                    //设置拖拽标记
                    if (viewHolder.getItemViewType() != 1) {
                        // Dims the picked-up image to show it is being dragged. clearView restores
                        // full opacity.
                        viewHolder.itemView.setAlpha(0.7f);
                    }
                    return makeMovementFlags(dragFlags, swipeFlags);
                }

                @Override
                public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
                    try {
                        // Absolute adapter positions keep the swaps in step with the adapter's
                        // list even while other changes are pending.
                        int start = viewHolder.getAbsoluteAdapterPosition();
                        int end = target.getAbsoluteAdapterPosition();
                        //移动过程中不允许插入到添加按钮之后
                        if (target.getItemViewType() != 1) {
                            //从头开始遍历
                            if (start < end) {
                                // Adjacent swaps slide the dragged item to the target and shift
                                // the items in between by one. With start 0 and end 2, swap(0,1)
                                // then swap(1,2) turns A,B,C into B,C,A.
                                for (int i = start; i < end; i++) {
                                    //交换数据
                                    Collections.swap(imageAdapter.getMediaList(), i, i + 1);
                                }
                            } else {
                                //开始在前
                                for (int i = start; i > end; i--) {
                                    //交换数据
                                    Collections.swap(imageAdapter.getMediaList(), i, i - 1);
                                }
                            }
                            //通知交换
                            imageAdapter.notifyItemMoved(start, end);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Returns true even when the target is type 1 and nothing moved.
                    return true;
                }

                @Override
                public boolean isLongPressDragEnabled() {
                    return true;
                }

                @Override
                public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {

                }

                @Override
                public void onSelectedChanged(@Nullable RecyclerView.ViewHolder viewHolder, int actionState) {
                }

                @Override
                public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
                    if (viewHolder.getItemViewType() != 1) {
                        //重置item透明度与缩放
                        viewHolder.itemView.setAlpha(1);
                        //恢复大小
                        if (isDragging) {
                            // Drag has ended after the grow finished, so the item scales from 1.1
                            // back to 1 over 50 ms. Only then is isIdle set, which lets the next
                            // drag grow again.
                            isDragging = false;
                            AnimatorSet animSet = new AnimatorSet();
                            animSet.playTogether(
                                    ObjectAnimator.ofFloat(viewHolder.itemView, "scaleX", 1.1f, 1f),
                                    ObjectAnimator.ofFloat(viewHolder.itemView, "scaleY", 1.1f, 1f));
                            animSet.setInterpolator(new LinearInterpolator());
                            animSet.setDuration(50);
                            animSet.start();
                            animSet.addListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    isIdle = true;
                                }
                            });
                        } else if (!isIdle) {
                            // The grow is still running, so the shrink runs once it ends.
                            shrinkPending = true;
                        }
                        // The base class resets the item's translation and other drag state before
                        // the item is redrawn.
                        super.clearView(recyclerView, viewHolder);
                        //通知最终事件排序刷新
                        imageAdapter.notifyItemChanged(viewHolder.getAbsoluteAdapterPosition());
                    }
                }

                @Override
                public long getAnimationDuration(@NonNull RecyclerView recyclerView, int animationType, float animateDx, float animateDy) {
                    return super.getAnimationDuration(recyclerView, animationType, animateDx, animateDy);
                }

                @Override
                public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
                    if (viewHolder.getItemViewType() != 1) {
                        // isIdle guards against starting a new grow on every draw frame, because
                        // onChildDraw runs many times during one drag.
                        if (isIdle) {
                            //放大
                            isIdle = false;
                            AnimatorSet animSet = new AnimatorSet();
                            animSet.playTogether(
                                    ObjectAnimator.ofFloat(viewHolder.itemView, "scaleX", 1f, 1.1f),
                                    ObjectAnimator.ofFloat(viewHolder.itemView, "scaleY", 1f, 1.1f));
                            animSet.setDuration(50);
                            animSet.setInterpolator(new LinearInterpolator());
                            animSet.start();
                            animSet.addListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    // Marks the grow as done so a later clearView knows a shrink
                                    // is needed.
                                    isDragging = true;
                                    if (shrinkPending) {
                                        shrinkPending = false;
                                        // Runs the shrink that was deferred because the drag ended
                                        // during the grow.
                                        clearView(recyclerView, viewHolder);
                                    }
                                }
                            });
                        }
                        // Applies the finger offset so the item follows the drag.
                        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
                    }
                }
            });

    @Override
    public int getLayoutId() {
        return R.layout.activity_update_sell_goods;
    }

    @Override
    public int getTitleId() {
        return 79;
    }

    @Override
    public void initData() {
        super.initData();
        // Without extras nothing is fetched and the screen stays empty.
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            return;
        }
        int id = bundle.getInt(EXTRA_ID);
        // The loading state is cleared by the callbacks through showMessage, with a null message
        // on error.
        showLoading();
        viewModel.fetchGameInfo(id, new ApiSubscriber<TradingGameInfo>() {
            @Override
            public void onError(ApiException ex) {
                super.onError(ex);
                showMessage(null);
            }

            @Override
            public void onData(BaseResponse<TradingGameInfo> response) {
                super.onData(response);
                // The server message is shown before the success check, so failure messages appear
                // too.
                showMessage(response.getMsg());
                if (response.isSuccess()) {
                    // The view model keeps the listing because submitSale reads its ids from there
                    // later.
                    viewModel.setGameInfo(response.getData());
                    showGameInfo(response.getData());
                    for (int i = 0; i < response.getData().getImage().size(); i++) {
                        mediaList.add(LocalMedia.generateHttpAsLocalMedia(response.getData().getImage().get(i)));
                    }
                    // Relies on setupImageGrid having created imageAdapter in initView before the
                    // response arrives.
                    imageAdapter.addMedia(mediaList);
                    imageAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * 绑定游戏信息
     */
    public final void showGameInfo(TradingGameInfo gameInfo) {
        // A null listing leaves the child layout hidden.
        if (gameInfo == null) {
            return;
        }
        binding.childLayout.setVisibility(View.VISIBLE);
        binding.childName.setText("小号：" + gameInfo.getChildName());
        // The amount is wrapped in a red font tag and rendered through Html.fromHtml. The 元 unit
        // sits inside the red span.
        String rechargeText = "充值金额：" + "<font color='#FF0000'>" + gameInfo.getMoney() + "元" + "</font>";
        binding.rechargeAmount.setText(Html.fromHtml(rechargeText));
    }

    /**
     * 更新价格提示说明
     */
    public final void updatePriceHint(String price) {
        // An empty price hides the hint instead of parsing.
        if (TextUtils.isEmpty(price)) {
            binding.salePriceHint.setVisibility(View.GONE);
        } else {
            binding.salePriceHint.setVisibility(View.VISIBLE);
            String hintText = getResources().getString(R.string.sale_price_hint);
            int salePrice = Integer.parseInt(price);
            double percent = 0.05;
            // The cut is 5% of the price truncated to an int, with a floor of 5. For 200 the cut
            // is 10, giving 190. For 50 the 5% is 2, so the floor of 5 gives 45. For 3 the result
            // is -2, which is clamped to 0.
            int deductValue = (int) (salePrice * percent);
            int deduct;
            if (deductValue <= 5) {
                deduct = salePrice - 5;
            } else {
                deduct = salePrice - deductValue;
            }
            if (deduct < 0) {
                deduct = 0;
            }
            // The format string receives the net amount and ten times it. For 190 those are 190
            // and 1900.
            String formattedHintText = String.format(hintText, deduct, deduct * 10);
            binding.salePriceHint.setText(formattedHintText);
        }
    }

    public final void setupImageGrid() {
        // Three columns with 8 dp gaps and no outer edge spacing.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(appContext, 3, RecyclerView.VERTICAL, false);
        binding.picturesChooseRv.setLayoutManager(manager);
        binding.picturesChooseRv.addItemDecoration(new GridSpacingItemDecoration(3, SizeUtils.dp2px(8), false));
        imageAdapter = new GridImageAdapter(this);
        // The grid cap of 6 matches the maximum passed to the picker in onAddClick.
        imageAdapter.setSelectMax(6);
        binding.picturesChooseRv.setAdapter(imageAdapter);
        imageAdapter.setOnItemClickListener(new BaseImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Opens a preview that allows deletion. The onSelect callback removes the chosen
                // index from the adapter and animates its removal.
                PictureSelectUtils.previewImages(UpdateSellGoodsActivity.this, position, true, null, imageAdapter.getMediaList(), new MediaFilter() {
                    @Override
                    public void onSelect(int selectedPosition) {
                        imageAdapter.removeMedia(selectedPosition);
                        imageAdapter.notifyItemRemoved(selectedPosition);
                    }

                    @Override
                    public boolean test(Context viewContext, LocalMedia media) {
                        // Returning false filters out none of the previewed media.
                        return false;
                    }
                });
            }

            @Override
            public void onAddClick() {
                // Passes the current list so the picker starts with those images already selected,
                // up to 6.
                PictureSelectUtils.selectImages(UpdateSellGoodsActivity.this, false, 6, imageAdapter.getMediaList(), new ListSelectionCallback<LocalMedia>() {
                    @Override
                    public void accept(ArrayList<LocalMedia> finalResult) {
                        // The picker result replaces the grid contents through the helper.
                        PictureSelectUtils.refreshImageAdapter(UpdateSellGoodsActivity.this, imageAdapter, finalResult);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
            }
        });
        // 图片编辑
        imageAdapter.setItemEditClickListener(new BaseImageAdapter.OnItemEditClickListener() {
            @Override
            public void onEdit(LocalMedia media, int position) {
                selectedPosition = position;
                // 跳转裁剪页面
                if (TextUtils.isEmpty(media.getCutPath())) {
                    imageSavePath = PictureSelectUtils.getSandboxDir() + DateUtils.getCreateFileName("CROP_") + ".jpeg";
                } else {
                    imageSavePath = media.getCutPath();
                }
                Bundle mBundle = new Bundle();
                // The editor receives the best available path as its source and writes its output
                // to imageSavePath.
                mBundle.putString("IMAGE_URI", media.getAvailablePath());
                mBundle.putString("IMAGE_SAVE_PATH", imageSavePath);
                // Request code 1 is the one onActivityResult checks for.
                ActivityUtils.startActivityForResult(mBundle,UpdateSellGoodsActivity.this,IMGEditActivity.class,1);
            }
        });
        //拖拽与交换的监听
        imageAdapter.setItemLongClickListener((viewHolder, layoutPosition, v) -> {
            // 判断被拖拽的是否是加号图片
            if (viewHolder.getItemViewType() != 1) {
                // Only non-type-1 items can be picked up, so the add tile stays in place.
                itemTouchHelper.startDrag(viewHolder);
            }
        });
        //绑定事件拦截
        itemTouchHelper.attachToRecyclerView(binding.picturesChooseRv);
    }

    @Override
    public void initView() {
        super.initView();
        setupToolbar(binding.appToolbarBinding.toolbar,binding.appToolbarBinding.tvTitle,"修改信息", R.drawable.ic_title_back);
        // Debouncing keeps quick repeated taps from submitting twice.
        ClickUtils.applyGlobalDebouncing(binding.confirmSell, this::submitSale);
        binding.salePrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Recomputes the net price hint on every edit of the price field.
                updatePriceHint(s.toString());
            }
        });
        // Runs after the listeners are wired, so imageAdapter exists before initData's fetch can
        // complete.
        setupImageGrid();
    }

    private void submitSale(View view) {
        // Field values are copied into instance fields before validation. The checks then run in
        // order and stop at the first failure with a toast.
        description = binding.commodityDescribe.getText().toString();
        gameZone = binding.gameZone.getText().toString();
        price = binding.salePrice.getText().toString();
        title = binding.commodityTitle.getText().toString();
        // The phone check applies only when a stored user exists and has no phone. When no user
        // JSON is stored, the check passes.
        String userInfoJson = SpUtils.getInstance().getString("userInfo");
        User user = null;
        if (!TextUtils.isEmpty(userInfoJson)) {
            user = new Gson().fromJson(userInfoJson, User.class);
        }
        if (user != null && TextUtils.isEmpty(user.getPhone())) {
            ToastHelper.showIfNotEmpty("请先绑定手机号码");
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
        if (TextUtils.isEmpty(description)) {
            ToastHelper.showIfNotEmpty("请填写出描述信息");
            return;
        }
        // At least three images are required. Three or more pass, and two or fewer show the
        // screenshot toast.
        if (imageAdapter.getMediaList() != null && imageAdapter.getMediaList().size() >= 3) {
            // Null when the initial fetch failed or never ran, so the update cannot be built.
            TradingGameInfo gameInfo = viewModel.getGameInfo().get();
            if (gameInfo == null) {
                ToastHelper.showIfNotEmpty("游戏信息获取失败");
                return;
            }
            // Every text field goes as a text/plain multipart body, keyed by the server's field
            // names.
            Map<String, RequestBody> map = new HashMap<>();
            map.put("id", toTextBody(""+gameInfo.getId()));
            map.put("account_id", toTextBody(gameInfo.getAccountId()));
            map.put("child_id", toTextBody(gameInfo.getChildId()));
            map.put("child_name", toTextBody(gameInfo.getChildName()));
            map.put("game_id", toTextBody(gameInfo.getGameId()));
            map.put("game_zone", toTextBody(gameZone));
            map.put("price", toTextBody(price));
            map.put("title", toTextBody(title));
            map.put("describe", toTextBody(description));
            List<MultipartBody.Part> partList = new ArrayList<>();
            List<RequestBody> urlData = new ArrayList<>();
            // Works on a copy so the removals below leave the adapter's list untouched.
            List<LocalMedia> mediaList = new ArrayList<>(imageAdapter.getMediaList());
            Iterator<LocalMedia> iterator = mediaList.iterator();
            while (iterator.hasNext()) {
                LocalMedia media = iterator.next();
                // Remote images that were never edited go back as their URL and are dropped from
                // the upload list. Edited remote images have isCut set, so they are uploaded as
                // files.
                if (media.getPath().contains("https://") && !media.isCut()) {
                    urlData.add(toTextBody(media.getPath()));
                    iterator.remove();
                }
            }
            // The remaining images are local or edited files. Each is read from its best available
            // path and sent under the repeated "image[]" key.
            for (int i = 0; i < mediaList.size(); i++) {
                LocalMedia localMedia = mediaList.get(i);
                File file = new File(localMedia.getAvailablePath());
                RequestBody body = RequestBody.create(MediaType.parse("image/*"), file);
                partList.add(MultipartBody.Part.createFormData("image[]",file.getName(),body));
            }
            // The view model sends the text fields, the kept URLs and the file parts together.
            viewModel.submitUpdate(map,urlData,partList);
        } else {
            ToastHelper.showIfNotEmpty("游戏截图不能少于三张");
        }
    }

    public final RequestBody toTextBody(String text) {
        // Wraps a plain string as a text/plain body for a multipart form field.
        return RequestBody.create(MediaType.parse("text/plain"),text);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the editor request from onEdit is handled here.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                // Guards against a result arriving when no edit was started.
                if (selectedPosition<0){
                    return;
                }
                LocalMedia localMedia = imageAdapter.getMediaList().get(selectedPosition);
                // Pointing the cut, sandbox and compress paths at the edited file makes it the
                // path the grid shows and the file submitSale uploads. Setting isCut also stops
                // submitSale from sending the old URL for it.
                localMedia.setCut(true);
                localMedia.setCutPath(imageSavePath);
                localMedia.setSandboxPath(imageSavePath);
                localMedia.setCompressPath(imageSavePath);
                localMedia.setEditorImage(true);
                // The entry is set back in place and rebound so the grid shows the edited image.
                imageAdapter.getMediaList().set(selectedPosition, localMedia);
                imageAdapter.notifyItemChanged(selectedPosition);
            }
        }
    }
}
