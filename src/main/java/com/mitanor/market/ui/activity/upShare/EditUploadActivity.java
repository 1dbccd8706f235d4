/*
 * Edits an existing upload record received in the launching intent: it fills the form (category,
 * language, network option, image grid) from that record and posts the edited fields back through
 * the view model. Images are kept in two lists matched by index, the adapter's LocalMedia list for
 * display and the record's URL list for submission, so the drag, delete, edit and add paths each
 * update both at the same position. initView and bindUploadInfo read upResInfo without a null
 * check, so the intent must carry "up_info". Category picks and image edits go to other activities
 * and return through onActivityResult under request codes 10000 and 1.
 */
package com.mitanor.market.ui.activity.upShare;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.doodle.IMGEditActivity;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ActivityEditUploadBinding;
import com.mitanor.market.repository.entry.UpResInfo;
import com.mitanor.market.repository.entry.WelfareOnlineGameClassify;
import com.mitanor.market.ui.adapter.BaseImageAdapter;
import com.mitanor.market.ui.adapter.GridImageAdapter;
import com.mitanor.market.ui.listener.FullyGridLayoutManager;
import com.mitanor.market.utils.PictureSelectUtils;
import com.mitanor.market.viewmodel.activity.upShare.AssetsUploadVM;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;

import app.storage2.ToastHelper;

import com.luck.picture.lib.utils.DateUtils;

import app.http.callback.ApiSubscriber;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.callback2.MediaFilter;
import app.callback2.ListSelectionCallback;

public class EditUploadActivity extends BaseActivity<ActivityEditUploadBinding, AssetsUploadVM> {

    /**
     * Grid adapter whose media list lines up by index with upResInfo's image URL list.
     */
    public GridImageAdapter imageAdapter;
    /**
     * Record being edited; the option toggles, the category result and the image flows write into
     * it, and submitUpload reads it.
     */
    public UpResInfo upResInfo;
    /**
     * Index of the grid item sent to the image editor; while it is -1 the editor result is
     * ignored.
     */
    public int editPosition = -1;

    /**
     * Output file given to the editor, and written into the edited item's cut, sandbox and
     * compress paths once the editor returns OK.
     */
    public String imageSavePath;

    /**
     * dragReady and dragging make one drag play the lift and drop animations once each:
     * onChildDraw clears dragReady and scales up, the end of that animation sets dragging, and
     * clearView scales down only while dragging is set, then sets dragReady again.
     */
    public boolean dragReady = true;
    public boolean dragging = false;

    /**
     * Long-press drag reordering with swiping disabled; items of view type 1 are never dimmed,
     * animated, drawn as dragged, or used as drop targets.
     */
    public final ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
        @Override
        public long getAnimationDuration(@NonNull RecyclerView recyclerView, int animationType,
                                         float animateDx, float animateDy) {
            return super.getAnimationDuration(recyclerView, animationType, animateDx, animateDy);
        }

        @Override
        public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {

            // Dims the held item to 70% opacity unless it is view type 1. All four drag directions
            // are allowed, and the swipe flags of 0 turn swiping off.
            int type = viewHolder.getItemViewType();

            //长按有效态设置半透明
            if (type != 1) {
                viewHolder.itemView.setAlpha(0.7f);
            }
            return makeMovementFlags(ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT
                    | ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
        }

        @Override
        public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                              @NonNull RecyclerView.ViewHolder target) {
            // Adjacent swaps carry the item from fromPosition to toPosition and shift the rest by
            // one; from 0 to 2 swaps (0,1) then (1,2), so [A,B,C] becomes [B,C,A]. The URL list
            // gets the same move through remove and add.
            try{
                int fromPosition = viewHolder.getAbsoluteAdapterPosition();
                int toPosition = target.getAbsoluteAdapterPosition();
                //类型为1的条目不能作为拖动目标
                if (target.getItemViewType() != 1) {

                    if (fromPosition < toPosition) {
                        for (int i = fromPosition; i < toPosition; i++) {
                            Collections.swap(imageAdapter.getMediaList(), i, i + 1);
                        }
                    } else {
                        for (int i = fromPosition; i > toPosition; i--) {
                            Collections.swap(imageAdapter.getMediaList(), i, i - 1);
                        }
                    }
                    // The URL list is moved only when it holds both indices, so a shorter list is
                    // left unchanged instead of throwing.
                    if (upResInfo != null && upResInfo.getImages() != null
                            && upResInfo.getImages().size() > Math.max(fromPosition, toPosition)) {
                        List<String> images = upResInfo.getImages();
                        images.add(toPosition, images.remove(fromPosition));
                    }
                    // Animates the move in the grid; a drop on a view type 1 target changes
                    // neither list nor the grid.
                    imageAdapter.notifyItemMoved(fromPosition, toPosition);
                }
            }catch (Exception e){
                // Any exception is printed and swallowed, and the move still reports true.
                e.printStackTrace();
            }

            return true;
        }

        @Override
        public void onSelectedChanged(@Nullable RecyclerView.ViewHolder viewHolder, int actionState) {

        }

        @Override
        public boolean isLongPressDragEnabled() {
            return true;
        }

        @Override
        public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {

            int type = viewHolder.getItemViewType();

            //类型为1的条目不能拖动
            if (type != 1) {
                // Undoes the 70% dimming set in getMovementFlags.
                viewHolder.itemView.setAlpha(1.0f);
                //当长按拖动结束之后执行动画还原
                if (dragging) {
                    dragging = false;
                    // Scales the item from 1.1 back to 1 over 50 ms, the reverse of the lift in
                    // onChildDraw.
                    AnimatorSet animatorSet = new AnimatorSet();
                    ObjectAnimator animatorX = ObjectAnimator.ofFloat(viewHolder.itemView, "scaleX", 1.1f, 1f);
                    ObjectAnimator animatorY = ObjectAnimator.ofFloat(viewHolder.itemView, "scaleY", 1.1f, 1f);
                    animatorSet.playTogether(animatorX, animatorY);
                    animatorSet.setInterpolator(new LinearInterpolator());
                    animatorSet.setDuration(50);
                    animatorSet.start();

                    animatorSet.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            dragReady = true;
                        }
                    });
                }


                // After the default cleanup, the item is rebound at its final position.
                super.clearView(recyclerView, viewHolder);
                //局部刷新
                imageAdapter.notifyItemChanged(viewHolder.getAbsoluteAdapterPosition());
            }

        }

        @Override
        public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {

        }

        @Override
        public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {

            // Runs on every drawn frame of the drag, so the dragReady flag keeps the lift
            // animation from restarting each frame.
            int type = viewHolder.getItemViewType();
            //类型为1的条目不能拖动
            if (type != 1) {
                //当长按托动即拖动开始时执行动画
                if (dragReady) {
                    dragReady = false;

                    AnimatorSet animatorSet = new AnimatorSet();
                    // Scales the held item from 1 to 1.1 over 50 ms to show it is lifted.
                    ObjectAnimator animatorX = ObjectAnimator.ofFloat(viewHolder.itemView, "scaleX", 1f, 1.1f);
                    ObjectAnimator animatorY = ObjectAnimator.ofFloat(viewHolder.itemView, "scaleY", 1f, 1.1f);
                    animatorSet.playTogether(animatorX, animatorY);
                    animatorSet.setDuration(50);
                    animatorSet.setInterpolator(new LinearInterpolator());
                    animatorSet.start();

                    animatorSet.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            dragging = true;
                        }
                    });
                }
                // The default drawing that moves the view with the finger only happens for items
                // that are not view type 1.
                super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
            }
        }
    });

    /**
     * Each click selects one option of a pair: the selected option gets the green outline and text
     * and its partner the grey ones. Chinese stores lang 1 and English lang 2; no-network stores
     * isNetwork 0 and network stores 1.
     */
    private void onOptionSelected(View view) {
        switch (view.getId()) {
            case R.id.idTvChinese:
                binding.chineseText.setBackgroundResource(R.drawable.shape_stroke_16_green_1a_bg);
                binding.chineseText.setTextColor(ContextCompat.getColor(this, R.color.green_31BC63));

                binding.englishText.setBackgroundResource(R.drawable.shape_stroke_16_black9_1a_bg);
                binding.englishText.setTextColor(ContextCompat.getColor(this, R.color.black_9));
                upResInfo.setLang(1);
                break;
            case R.id.idTvEnglish:
                binding.englishText.setBackgroundResource(R.drawable.shape_stroke_16_green_1a_bg);
                binding.englishText.setTextColor(ContextCompat.getColor(this, R.color.green_31BC63));

                binding.chineseText.setBackgroundResource(R.drawable.shape_stroke_16_black9_1a_bg);
                binding.chineseText.setTextColor(ContextCompat.getColor(this, R.color.black_9));
                upResInfo.setLang(2);
                break;
            case R.id.idTvNoNetWork:
                binding.noNetworkText.setBackgroundResource(R.drawable.shape_stroke_16_green_1a_bg);
                binding.noNetworkText.setTextColor(ContextCompat.getColor(this, R.color.green_31BC63));

                binding.networkText.setBackgroundResource(R.drawable.shape_stroke_16_black9_1a_bg);
                binding.networkText.setTextColor(ContextCompat.getColor(this, R.color.black_9));
                upResInfo.setIsNetwork(0);
                break;
            case R.id.idTvNetWork:
                binding.networkText.setBackgroundResource(R.drawable.shape_stroke_16_green_1a_bg);
                binding.networkText.setTextColor(ContextCompat.getColor(this, R.color.green_31BC63));

                binding.noNetworkText.setBackgroundResource(R.drawable.shape_stroke_16_black9_1a_bg);
                binding.noNetworkText.setTextColor(ContextCompat.getColor(this, R.color.black_9));
                upResInfo.setIsNetwork(1);
                break;
            default:
                break;
        }
    }

    /**
     * Removes the URL at the same position through removeImage, keeping the record's list in step
     * with the grid.
     */
    private void onItemDelete(LocalMedia media, int position) {

        removeImage(position);
    }

    private void onClassifyClick(View view) {
        Bundle bundle = new Bundle();
        // Passes the current category id from the tag as the preselected value; the tag is set in
        // bindUploadInfo or onActivityResult, and the result returns under request code 10000.
        bundle.putInt("up_classify_id", (Integer) binding.classificationText.getTag());
        ActivityUtils.startActivityForResult(bundle, hostActivity, SelectClassificationActivity.class, 10000);
    }

    private void onSubmitClick(View view) {
        submitUpload();
    }

    @Override
    public void onCreate2(@Nullable Bundle savedInstanceState) {
        // Reads the record from "up_info" and shares it with the view model; if the extra is
        // absent upResInfo stays null.
        super.onCreate2(savedInstanceState);
        Intent intent = getIntent();
        if (intent.hasExtra("up_info")) {
            upResInfo = intent.getParcelableExtra("up_info");
            viewModel.getUploadInfo().set(upResInfo);
        }
    }

    /**
     * Shows the record in the form. Lang 2 selects English and any other value Chinese; isNetwork
     * 0 selects no-network and any other value network. The category id goes into the tag, which
     * submitUpload sends as "type".
     */
    public void bindUploadInfo() {
        binding.classificationText.setTextColor(ContextCompat.getColor(appContext, R.color.black_3));
        binding.classificationText.setText(this.upResInfo.getTypeName());
        binding.classificationText.setTag(this.upResInfo.getType());

        if (this.upResInfo.getLang() == 2) {
            binding.englishText.setBackgroundResource(R.drawable.shape_stroke_16_green_1a_bg);
            binding.englishText.setTextColor(ContextCompat.getColor(appContext, R.color.green_31BC63));

            binding.chineseText.setBackgroundResource(R.drawable.shape_stroke_16_black9_1a_bg);
            binding.chineseText.setTextColor(ContextCompat.getColor(appContext, R.color.black_9));
        } else {
            binding.chineseText.setBackgroundResource(R.drawable.shape_stroke_16_green_1a_bg);
            binding.chineseText.setTextColor(ContextCompat.getColor(appContext, R.color.green_31BC63));

            binding.englishText.setBackgroundResource(R.drawable.shape_stroke_16_black9_1a_bg);
            binding.englishText.setTextColor(ContextCompat.getColor(appContext, R.color.black_9));
        }

        if (this.upResInfo.getIsNetwork() == 0) {
            binding.noNetworkText.setBackgroundResource(R.drawable.shape_stroke_16_green_1a_bg);
            binding.noNetworkText.setTextColor(ContextCompat.getColor(appContext, R.color.green_31BC63));

            binding.networkText.setBackgroundResource(R.drawable.shape_stroke_16_black9_1a_bg);
            binding.networkText.setTextColor(ContextCompat.getColor(appContext, R.color.black_9));
        } else {
            binding.networkText.setBackgroundResource(R.drawable.shape_stroke_16_green_1a_bg);
            binding.networkText.setTextColor(ContextCompat.getColor(this, R.color.green_31BC63));

            binding.noNetworkText.setBackgroundResource(R.drawable.shape_stroke_16_black9_1a_bg);
            binding.noNetworkText.setTextColor(ContextCompat.getColor(this, R.color.black_9));
        }
    }

    @Override
    public void initImmersionBar() {
        setupDarkToolbar(binding.toolbar, "UP分享", R.drawable.ic_title_back);
    }

    @Override
    @SuppressLint("NonConstantResourceId")
    public void initView() {
        super.initView();
        // The adapter must exist before existing images are added below.
        initImageList();

        if (upResInfo.getImages() != null) {
            int imageSize = upResInfo.getImages().size();
            // Upload progress is set to the number of URLs already in the record.
            viewModel.getUploadProgress().set(imageSize);
            List<LocalMedia> mediaList = new ArrayList<>();
            for (int i = 0; i < imageSize; i++) {
                // Each stored URL becomes a remote LocalMedia, so grid position i shows URL i.
                mediaList.add(LocalMedia.generateHttpAsLocalMedia(upResInfo.getImages().get(i)));
            }
            imageAdapter.addMedia(mediaList);
            imageAdapter.notifyDataSetChanged();
        }

        binding.remarkEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @SuppressLint("SetTextI18n")
            @Override
            public void afterTextChanged(Editable s) {
                // Shows the remark length out of 500 after every change, e.g. "(12/500)".
                binding.remarkNumText.setText("(" + s.length() + "/500)");
            }
        });
        bindUploadInfo();

        // The category opens with a 300 ms debounce, save uses the library default, and the four
        // option views use 0 ms.
        ClickUtils.applyGlobalDebouncing(binding.classificationText, 300L, this::onClassifyClick);
        ClickUtils.applyGlobalDebouncing(binding.saveText, this::onSubmitClick);
        ClickUtils.applyGlobalDebouncing(new View[]{binding.networkText, binding.noNetworkText, binding.chineseText, binding.englishText},
                0L, this::onOptionSelected);
    }

    public final void initImageList() {

        // Three-column grid with 8 dp spacing and at most six images.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(EditUploadActivity.this, 3,
                GridLayoutManager.VERTICAL, false);
        binding.picturesRv.setLayoutManager(manager);
        binding.picturesRv.addItemDecoration(new GridSpacingItemDecoration(3, SizeUtils.dp2px(8.0F), false));
        imageAdapter = new GridImageAdapter(this);
        imageAdapter.setSelectMax(6);
        binding.picturesRv.setAdapter(imageAdapter);
        imageAdapter.setItemDelClickListener(this::onItemDelete);
        //设置照片选择点击效果
        imageAdapter.setOnItemClickListener(new BaseImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {

                // The keyboard is hidden before the preview opens over the form.
                hideSoftInput();

                PictureSelectUtils.previewImages(hostActivity, position, true, null,
                        imageAdapter.getMediaList(), new MediaFilter() {
                            @Override
                            public void onSelect(int position) {
                                // Deleting from the preview removes the media from the grid and
                                // the URL at the same index from the record.
                                imageAdapter.removeMedia(position);
                                imageAdapter.notifyItemRemoved(position);
                                removeImage(position);
                            }

                            @Override
                            public boolean test(Context context, LocalMedia value) {
                                // Returns false for every media item.
                                return false;
                            }
                        });
            }

            @Override
            public void onAddClick() {
                // Opens the picker with a limit of six, passing the current media list; the chosen
                // items are uploaded behind a non-cancelable loading dialog.
                PictureSelectUtils.selectImages(hostActivity, true, 6,
                        imageAdapter.getMediaList(), new ListSelectionCallback<LocalMedia>() {
                            @Override
                            public void onCancel() {

                            }

                            @Override
                            public void accept(ArrayList<LocalMedia> result) {

                                MaterialDialog dialog = buildLoadingDialog("正在上传图片，请稍等...");
                                dialog.show();

                                viewModel.uploadMedia(result, resultMedia -> runOnUi(dialog, result, resultMedia));

                            }

                            private void runOnUi(MaterialDialog dialog, ArrayList<LocalMedia> result, List<String> resultMedia) {
                                // The upload result is handled on the UI thread because it touches
                                // the dialog, the adapter and the progress view.
                                hostActivity.runOnUiThread(() -> {
                                    dialog.dismiss();
                                    // A null or empty result shows a failure toast and leaves both
                                    // lists as they were.
                                    if (resultMedia == null || resultMedia.size() == 0) {
                                        ToastHelper.showIfNotEmpty("图片上传失败，请重新上传！！");
                                        return;
                                    }

                                    PictureSelectUtils.refreshImageAdapter(hostActivity, imageAdapter, result);

                                    if (upResInfo != null) {
                                        // The record's URL list is replaced by the returned URLs,
                                        // not added to, and progress is set to their count.
                                        upResInfo.setImages(resultMedia);
                                        viewModel.getUploadProgress().set(resultMedia.size());
                                    }
                                });
                            }
                        });
            }
        });

        imageAdapter.setItemEditClickListener(this::editImage);
        // A long press starts a drag for any item except view type 1.
        imageAdapter.setItemLongClickListener((holder, position, v) -> {
            int type = holder.getItemViewType();
            if (type != 1) {
                itemTouchHelper.startDrag(holder);
            }
        });

        itemTouchHelper.attachToRecyclerView(binding.picturesRv);
    }

    /**
     * Stores the position and output path, then opens the editor under request code 1. An item
     * that already has a cut path reuses it, so later edits overwrite the same file; otherwise a
     * new sandbox file named from "CROP_" is used.
     */
    private void editImage(LocalMedia item, int position) {

        editPosition = position;

        // Reuse the item's existing getCutPath() path if it has one. Otherwise write to a new sandbox
        // file named "CROP_" plus a generated name plus ".jpeg".
        if (TextUtils.isEmpty(item.getCutPath())) {
            imageSavePath = PictureSelectUtils.getSandboxDir() + DateUtils.getCreateFileName("CROP_") + ".jpeg";
        } else {
            imageSavePath = item.getCutPath();
        }
        Bundle bundle = new Bundle();
        bundle.putString("IMAGE_URI", item.getAvailablePath());
        bundle.putString("IMAGE_SAVE_PATH", imageSavePath);
        ActivityUtils.startActivityForResult(bundle, hostActivity, IMGEditActivity.class, 1);
    }

    public final void submitUpload() {

        // Title and remark come from the text fields, type from the category tag, and the other
        // values from the record; "images" sends the URL list in its current order, including
        // changes made by dragging.
        Map<String, Object> params = new HashMap<>();
        params.put("id", this.upResInfo.getId());
        params.put("title", binding.appNameEdit.getText().toString());
        params.put("lang", this.upResInfo.getLang());
        params.put("remark", binding.remarkEdit.getText().toString());
        params.put("is_network", this.upResInfo.getIsNetwork());
        params.put("kind", this.upResInfo.getKind());
        params.put("type", binding.classificationText.getTag());
        params.put("images", this.upResInfo.getImages());

        showLoading();
        // The server message is shown in all cases, and the screen closes only when the response
        // reports success.
        viewModel.requestUploadConfig(params, new ApiSubscriber<Object>() {
            @Override
            public void onError(ApiException e) {
                super.onError(e);
                EditUploadActivity.this.showMessage(e.getMessage());
            }

            @Override
            public void onData(BaseResponse<Object> data) {
                super.onData(data);
                EditUploadActivity.this.showMessage(data.getMsg());
                if (data.isSuccess()) {
                    hostActivity.finish();
                }
            }
        });
    }

    @Override
    public boolean isLoadSirEnabled() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_upload;
    }

    @Override
    public int getTitleId() {
        // Binding the view model here is a side effect of the base class asking for the id.
        binding.setBaseVm(viewModel);
        // variable id of the bound view model
        return 23;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 10000 && resultCode == RESULT_OK) {
            if (data != null) {

                WelfareOnlineGameClassify item = data.getParcelableExtra("data");
                // The text color changes before the null check, so a null item still recolors the
                // text but keeps the old name and id.
                binding.classificationText.setTextColor(ContextCompat.getColor(appContext, R.color.black_3));

                if (item == null) {
                    return;
                }

                binding.classificationText.setText(item.getName());
                binding.classificationText.setTag(item.getId());
                // The record stores the name and id as the category, and the item's own type as
                // the kind.
                upResInfo.setTypeName(item.getName());
                upResInfo.setType(item.getId());
                upResInfo.setKind(item.getType());
            }
        }
        // 图片编辑反馈
        else if (requestCode == 1 && resultCode == RESULT_OK) {

            // An editor result is ignored unless editImage recorded a position.
            if (editPosition < 0) {
                return;
            }
            // The item is changed in place so its cut, sandbox and compress paths all point to the
            // edited file.
            LocalMedia item = imageAdapter.getMediaList().get(editPosition);
            item.setCut(true);
            item.setCutPath(imageSavePath);
            item.setSandboxPath(imageSavePath);
            item.setCompressPath(imageSavePath);
            item.setEditorImage(true);

            MaterialDialog dialog = buildLoadingDialog("正在上传图片，请稍等...");
            dialog.show();

            List<LocalMedia> select = new ArrayList<>();
            select.add(item);
            // Only the edited item is uploaded, and its single URL is placed at editPosition
            // afterwards.
            viewModel.uploadMedia(select, resultMedia -> runOnUi(dialog, item, resultMedia));
        }
    }

    private void runOnUi(MaterialDialog dialog, LocalMedia item, List<String> resultMedia) {
        // Dismissed before the result is checked, so the dialog closes on both success and
        // failure.
        dialog.dismiss();

        if (resultMedia == null || resultMedia.size() == 0) {
            ToastHelper.showIfNotEmpty("图片上传失败，请重新上传！！");
            return;
        }

        // Puts the edited item back at its position and rebinds that cell so the edited file is
        // shown.
        imageAdapter.getMediaList().set(editPosition, item);
        imageAdapter.notifyItemChanged(editPosition);

        if (upResInfo != null) {
            List<String> images = upResInfo.getImages();
            // The URL at editPosition is replaced with the first returned URL only when the list
            // reaches that index.
            if (images != null && images.size() > editPosition) {
                images.set(editPosition, resultMedia.get(0));
                upResInfo.setImages(images);
            }
        }
    }

    public final MaterialDialog buildLoadingDialog(String msg) {

        // Inflates the loading layout on the application context with no parent.
        View contentView = LayoutInflater.from(appContext)
                .inflate(R.layout.dialog_rich_loading, null, false);

        // The dialog cannot be dismissed by back or by an outside touch, so the caller must
        // dismiss it.
        MaterialDialog dialog = new MaterialDialog(appContext, MaterialDialog.getDEFAULT_BEHAVIOR())
                .cancelable(false)
                .cancelOnTouchOutside(false);
        dialog.setContentView(contentView);

        // An empty message keeps the layout's own loading text.
        if (!TextUtils.isEmpty(msg)) {
            TextView loadingText = contentView.findViewById(R.id.idTvLoading);
            loadingText.setText(msg);
        }

        return dialog;
    }

    public final void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden only while an input method is active.
        if (imm.isActive()) {
            // Uses the decor view's window token, so the keyboard closes whichever field holds
            // focus.
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public final void removeImage(int position) {
        // Removes the URL at the given index and sets progress to the count left; a null record,
        // null list or index past the end changes nothing.
        if (upResInfo != null) {
            List<String> images = upResInfo.getImages();
            if (images != null && images.size() > position) {
                images.remove(position);
                upResInfo.setImages(images);
                viewModel.getUploadProgress().set(images.size());
            }
        }
    }
}
