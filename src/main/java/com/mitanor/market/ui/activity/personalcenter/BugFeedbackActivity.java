/*
 * Runs the feedback form, which has a single-choice list of problem types from the view model,
 * description and contact fields, and a three-column grid of up to six images. The images can be
 * previewed, removed, added, sent to an external editor and reordered by long-press drag. On
 * submit, both text fields are checked for content. The chosen type, the text and the app and
 * device details are then packed as plain-text multipart parts, and each image as an "images[]"
 * file part, and all are passed to the view model. Shared state carries work between callbacks:
 * checkedStates and selectedType track the chosen type, editPosition and editSavePath carry an
 * edit request into onActivityResult, and two flags alternate the drag scale animations.
 */
package com.mitanor.market.ui.activity.personalcenter;

import app.animation.AnimationHelper;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.doodle.IMGEditActivity;
import com.mitanor.market.R;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.databinding.ActivityBugFeedbackBinding;
import com.mitanor.market.databinding.ItemFeedbackProblemBinding;
import com.mitanor.market.repository.entry.ProblemTypeInfo;
import com.mitanor.market.ui.adapter.BaseImageAdapter;
import com.mitanor.market.ui.adapter.GridImageAdapter;
import com.mitanor.market.ui.listener.FullyGridLayoutManager;
import com.mitanor.market.utils.AppHelper;
import com.mitanor.market.utils.BfUtils;
import com.mitanor.market.utils.ChannelUtils;
import com.mitanor.market.utils.PictureSelectUtils;
import com.mitanor.market.viewmodel.activity.personalcenter.BugFeedbackVM;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;

import app.storage2.ToastHelper;

import com.luck.picture.lib.utils.DateUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.callback2.MediaFilter;
import app.callback2.ListSelectionCallback;

import com.luck.picture.lib.adapter.holder.PreviewGalleryAdapter.OnItemLongClickListener;

import viewmodel.BaseVM;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 意见与反馈
 */
public class BugFeedbackActivity extends BaseActivity<ActivityBugFeedbackBinding, BugFeedbackVM> {

    public final String TAG = BugFeedbackActivity.class.getSimpleName();
    /**
     * Maps each problem-type position, stored as a string key, to whether its radio button is
     * checked. Entries are created lazily as rows are bound.
     */
    public HashMap<String, Boolean> checkedStates = new HashMap<>();
    /**
     * Index into viewModel.getProblemTypes() of the chosen type. It starts at 0, which matches
     * position 0 being pre-checked when the first row holder is created.
     */
    public int selectedType;
    public GridImageAdapter imageAdapter;
    /**
     * Adapter position of the image sent to the editor. It stays -1 until an edit starts, and
     * onActivityResult ignores results while it is negative.
     */
    public int editPosition = -1;
    /**
     * Path given to the editor as its save target, later written into the edited LocalMedia.
     */
    public String editSavePath;

    @Override
    public void initView() {
        super.initView();
    }

    @Override
    public void initData() {
        super.initData();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(appContext);
        binding.problemTypeRv.setLayoutManager(linearLayoutManager);
        binding.problemTypeRv.setAdapter(new BaseRecylerViewBindingAdapter<ItemFeedbackProblemBinding, BaseVM, ProblemTypeInfo>(R.layout.item_feedback_problem, viewModel.getProblemTypes(), true) {

            @Override
            public void onViewHolderCreated(BaseBindingViewHolder<ItemFeedbackProblemBinding> holder) {
                super.onViewHolderCreated(holder);
                // Position 0 is pre-checked only the first time a holder is created, so a fresh
                // list starts with the first type selected. The containsKey check keeps later
                // holders from overwriting a choice the user already made.
                if (!checkedStates.containsKey(String.valueOf(0))) {
                    checkedStates.put(String.valueOf(0), Boolean.TRUE);
                }
            }

            @Override
            public void onBindItemView(BaseBindingViewHolder<ItemFeedbackProblemBinding> holder, ProblemTypeInfo problemTypeInfo, int position) {
                super.onBindItemView(holder, problemTypeInfo, position);
                ItemFeedbackProblemBinding bindingItem = holder.getBinding();
                // Repeat clicks on the same button within 300 ms are dropped, and the position
                // captured is the one bound in this pass.
                ClickUtils.applySingleDebouncing(bindingItem.radioButton, 300L, v -> {
                    selectItem(position, v);
                });
                // A row seen for the first time defaults to unchecked and is recorded, so that
                // selectItem can later clear it along with every other known key.
                Boolean checked = checkedStates.get(String.valueOf(position));
                if (checked == null) {
                    checked = Boolean.FALSE;
                    checkedStates.put(String.valueOf(position), checked);
                }
                bindingItem.radioButton.setChecked(checked);
            }

            private void selectItem(int position, View v) {
                String key = String.valueOf(position);
                boolean isChecked = checkedStates.get(key);
                // Tapping a row that is already checked does nothing. Otherwise this key becomes
                // true, every other recorded key false, and the whole list rebinds to show one
                // checked button. Example: with "0"=true and "1"=false, tapping row 1 gives
                // "1"=true, "0"=false and selectedType 1.
                if (!(checkedStates.get(key) != null && isChecked)) {
                    checkedStates.put(key, Boolean.TRUE);
                    for (String otherKey : checkedStates.keySet()) {
                        if (TextUtils.equals(key, otherKey)) {
                            continue;
                        }
                        checkedStates.put(otherKey, Boolean.FALSE);
                    }
                    selectedType = position;
                    notifyDataSetChanged();
                }
            }
        });
        // Submit taps go through ClickUtils' global debouncing, so rapid repeats do not send the
        // form twice.
        ClickUtils.applyGlobalDebouncing(binding.submitText, this::validateAndSubmit);
        setupImageGrid();
    }

    private void validateAndSubmit(View view) {
        // The fields are checked in order. The first one that is blank after trimming gets a
        // toast, has its leftover whitespace cleared and shakes, and submission stops there.
        if (TextUtils.isEmpty(binding.problemContent.getText().toString().trim())) {
            ToastHelper.showIfNotEmpty("请填写问题描述！");
            binding.problemContent.setText("");
            AnimationHelper.shake(binding.problemContent);
            return;
        }
        if (TextUtils.isEmpty(binding.etContacts.getText().toString().trim())) {
            ToastHelper.showIfNotEmpty("请填写联系方式！");
            binding.etContacts.setText("");
            AnimationHelper.shake(binding.etContacts);
            return;
        }
        submitFeedback();
    }

    /**
     * Text values go out as text/plain parts keyed by field name. Each image becomes a file part
     * under the repeated name "images[]" with its own file name, in the grid's current order, so a
     * drag reorder also changes the upload order.
     */
    public final void submitFeedback() {
        Map<String, RequestBody> _map = new HashMap<>();
        // The request carries the key of the chosen ProblemTypeInfo, not its position in the list.
        _map.put("type", createTextPart(String.valueOf(viewModel.getProblemTypes().get(selectedType).getKey())));
        _map.put("content", createTextPart(binding.problemContent.getText().toString().trim()));
        _map.put("contact", createTextPart(binding.etContacts.getText().toString().trim()));

        List<MultipartBody.Part> pictureFiles = new ArrayList<>();
        for (int i = 0; i < imageAdapter.getMediaList().size(); i++) {
            // Each file is read from getAvailablePath of the media entry at that index in the
            // adapter's list.
            File file = new File(imageAdapter.getMediaList().get(i).getAvailablePath());
            RequestBody fileBody = RequestBody.create(MediaType.parse("image/*"), file);
            MultipartBody.Part filePart = MultipartBody.Part.createFormData("images[]", file.getName(), fileBody);
            pictureFiles.add(filePart);
        }
        // Version name, manufacturer, model and device id fall back to "未知" when empty, so no part
        // is sent blank. Version code and SDK level are numbers and are sent as their decimal
        // strings.
        _map.put("version", createTextPart(TextUtils.isEmpty(AppHelper.getAppVersionName()) ? "未知" : AppHelper.getAppVersionName()));
        _map.put("vercode", createTextPart(String.valueOf(AppHelper.getAppVersionCode())));
        _map.put("brand", createTextPart(TextUtils.isEmpty(DeviceUtils.getManufacturer()) ? "未知" : DeviceUtils.getManufacturer()));
        _map.put("device", createTextPart(TextUtils.isEmpty(DeviceUtils.getModel()) ? "未知" : DeviceUtils.getModel()));
        _map.put("serial", createTextPart(TextUtils.isEmpty(DeviceUtils.getUniqueDeviceId()) ? "未知" : DeviceUtils.getUniqueDeviceId()));
        // An empty channel falls back to "mitanor".
        _map.put("channel", createTextPart(TextUtils.isEmpty(ChannelUtils.getChannel()) ? "mitanor" : ChannelUtils.getChannel()));
        _map.put("osver", createTextPart(String.valueOf(DeviceUtils.getSDKVersionCode())));
        _map.put("userAgent", createTextPart(BfUtils.buildUserAgent()));

        // The text map and the file parts are handed to the view model together.
        viewModel.submitFeedback(_map, pictureFiles);
    }

    @Override
    public void initImmersionBar() {
        // The status bar sits over the toolbar, and dark status-bar icons are used only when the
        // app is not in night mode. keyboardEnable lets the layout adjust when the soft keyboard
        // opens over the text fields.
        ImmersionBar.with(this)
                .titleBar(binding.toolbar)
                .statusBarDarkFont(!MyApp.getInstance().isNightMode())
                .keyboardEnable(true)
                .init();
        setupToolbar(binding.toolbar, binding.appToolbarTitle, "意见与反馈", R.drawable.ic_title_back);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bug_feedback;
    }

    @Override
    public int getTitleId() {
        return 37;
    }

    public boolean clearAnimationEnabled;//图片长按拖拽好了后，放下的动画
    public boolean drawAnimationEnabled = true;//开始拖拽时放大的动画

    /**
     * Drives dragging in the image grid. Items whose view type is 1 get none of the alpha or scale
     * effects and never receive a drop.
     */
    public final ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
        @Override
        public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
            // When a drag ends, full opacity is restored. If the lift animation has finished, the
            // item also scales from 1.1 back to 1 over 50 ms, and the end of that animation
            // re-arms drawAnimationEnabled for the next drag. The item is then rebound at its new
            // position.
            if (viewHolder.getItemViewType() != 1) {
                viewHolder.itemView.setAlpha(1.0f);
                if (clearAnimationEnabled) {
                    clearAnimationEnabled = false;
                    AnimatorSet animatorSet = new AnimatorSet();
                    ObjectAnimator scaleX = ObjectAnimator.ofFloat(viewHolder.itemView, "scaleX", 1.1f, 1f);
                    ObjectAnimator scaleY = ObjectAnimator.ofFloat(viewHolder.itemView, "scaleY", 1.1f, 1f);
                    animatorSet.playTogether(scaleX, scaleY);
                    animatorSet.setInterpolator(new LinearInterpolator());
                    animatorSet.setDuration(50);
                    animatorSet.start();
                    animatorSet.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            drawAnimationEnabled = true;
                        }
                    });
                }
                super.clearView(recyclerView, viewHolder);
                imageAdapter.notifyItemChanged(viewHolder.getAbsoluteAdapterPosition());
            }
        }

        @Override
        public long getAnimationDuration(@NonNull RecyclerView recyclerView, int animationType, float animateDx, float animateDy) {
            return super.getAnimationDuration(recyclerView, animationType, animateDx, animateDy);
        }

        @Override
        public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
            if (viewHolder.getItemViewType() != 1) {
                // Dims the item to 0.7 alpha whenever its flags are queried, and clearView
                // restores full opacity.
                viewHolder.itemView.setAlpha(0.7f);
            }
            // Dragging is allowed in all four directions, as a grid needs. Swipe flags are 0, so
            // onSwiped is left empty.
            return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
        }

        @Override
        public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {

        }

        @Override
        public void onSelectedChanged(@Nullable RecyclerView.ViewHolder viewHolder, int actionState) {
        }

        @Override
        public boolean isLongPressDragEnabled() {
            return true; // 允许长按拖拽
        }

        @Override
        public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
            if (viewHolder.getItemViewType() != 1) {
                // The two flags hand off to each other. The first draw of a drag scales the item
                // up to 1.1 once, and only when that 50 ms animation ends is the scale-down in
                // clearView armed.
                if (drawAnimationEnabled) {
                    drawAnimationEnabled = false;
                    AnimatorSet animatorSet = new AnimatorSet();
                    ObjectAnimator scaleX = ObjectAnimator.ofFloat(viewHolder.itemView, "scaleX", 1f, 1.1f);
                    ObjectAnimator scaleY = ObjectAnimator.ofFloat(viewHolder.itemView, "scaleY", 1f, 1.1f);
                    animatorSet.playTogether(scaleX, scaleY);
                    animatorSet.setDuration(50);
                    animatorSet.setInterpolator(new LinearInterpolator());
                    animatorSet.start();
                    animatorSet.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            clearAnimationEnabled = true;
                        }
                    });
                }
                // The default drawing, which moves the item with the finger, runs only for item
                // types other than 1.
                super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
            }
        }

        @Override
        public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
            try {
                // The dragged item is moved one slot at a time toward the target, so the items in
                // between shift by one. Example: moving from 0 to 2 in A,B,C swaps (0,1) then
                // (1,2), giving B,C,A.
                int fromPosition = viewHolder.getAbsoluteAdapterPosition();
                int toPosition = target.getAbsoluteAdapterPosition();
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
                    imageAdapter.notifyItemMoved(fromPosition, toPosition);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Returns true even when the target is of type 1 and nothing moved, or when an
            // exception was printed and swallowed.
            return true;
        }
    });

    public final void setupImageGrid() {
        // Three columns with 8 dp spacing between cells; includeEdge is false, so no spacing is
        // added at the outer edges.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        binding.picturesRv.setLayoutManager(manager);
        int spacingEdge = SizeUtils.dp2px(8.0F);
        GridSpacingItemDecoration itemDecoration = new GridSpacingItemDecoration(3, spacingEdge, false);
        binding.picturesRv.addItemDecoration(itemDecoration);

        imageAdapter = new GridImageAdapter(this);
        // At most six images, the same limit onAddClick passes to the picker.
        imageAdapter.setSelectMax(6);
        binding.picturesRv.setAdapter(imageAdapter);

        imageAdapter.setOnItemClickListener(new BaseImageAdapter.OnItemClickListener() {
            /**
             * 点击图片查看
             */
            @Override
            public void onItemClick(View v, int position) {
                // Preview opens at the tapped position over the adapter's media list. The onSelect
                // callback removes the image at the given position from both the list and the
                // grid.
                PictureSelectUtils.previewImages(BugFeedbackActivity.this, position, true, null, imageAdapter.getMediaList(), new MediaFilter() {
                    @Override
                    public void onSelect(int position) {
                        imageAdapter.removeMedia(position);
                        imageAdapter.notifyItemRemoved(position);
                    }

                    @Override
                    public boolean test(Context context, LocalMedia media) {
                        return false;
                    }
                });
            }

            /**
             * 添加图片
             */
            @Override
            public void onAddClick() {
                PictureSelectUtils.selectImages(BugFeedbackActivity.this, false, 6, imageAdapter.getMediaList(),
                        new ListSelectionCallback<LocalMedia>() {
                            @Override
                            public void accept(ArrayList<LocalMedia> medias) {
                                // The picker's result list is handed to refreshImageAdapter
                                // together with this grid's adapter.
                                PictureSelectUtils.refreshImageAdapter(BugFeedbackActivity.this, imageAdapter, medias);
                            }

                            @Override
                            public void onCancel() {
                            }
                        });
            }
        });

        imageAdapter.setItemEditClickListener(new BaseImageAdapter.OnItemEditClickListener() {
            @Override
            public void onEdit(LocalMedia media, int position) {
                // Records which image and save path this edit is for, so onActivityResult can
                // apply the result. An image that already has a cut file is edited into that same
                // file. Otherwise a new "CROP_"-prefixed .jpeg name in the sandbox directory is
                // used.
                editPosition = position;
                if (TextUtils.isEmpty(media.getCutPath())) {//不存在已裁剪的图片
                    editSavePath = PictureSelectUtils.getSandboxDir() + DateUtils.getCreateFileName("CROP_") + ".jpeg";
                } else {
                    editSavePath = media.getCutPath();
                }
                Bundle bundle = new Bundle();
                bundle.putString("IMAGE_URI", media.getAvailablePath());
                bundle.putString("IMAGE_SAVE_PATH", editSavePath);
                // Request code 1 is the value onActivityResult checks before applying the edit.
                ActivityUtils.startActivityForResult(bundle, BugFeedbackActivity.this, IMGEditActivity.class, 1);
            }
        });

        imageAdapter.setItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public void onItemLongClick(RecyclerView.ViewHolder holder, int position, View v) {
                // Long press starts a drag only for items whose view type is not 1.
                if (holder.getItemViewType() != 1) {
                    itemTouchHelper.startDrag(holder);
                }
            }
        });
        // Attaching the helper connects the drag callbacks above to this grid.
        itemTouchHelper.attachToRecyclerView(binding.picturesRv);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After a successful edit, the same saved path is stored as the cut, sandbox and compress
        // path. The item is then flagged as cut and edited, and rebound so the grid shows the
        // edited image.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            if (editPosition < 0) return;
            LocalMedia localMedia = imageAdapter.getMediaList().get(editPosition);
            localMedia.setCut(true);
            localMedia.setCutPath(editSavePath);
            localMedia.setSandboxPath(editSavePath);
            localMedia.setCompressPath(editSavePath);
            localMedia.setEditorImage(true);
            imageAdapter.getMediaList().set(editPosition, localMedia);
            imageAdapter.notifyItemChanged(editPosition);
        }
    }

    public final RequestBody createTextPart(String value) {
        // Wraps one string as a text/plain request body for the multipart map.
        return RequestBody.create(MediaType.parse("text/plain"), value);
    }
}
