/*
 * Adds a local game file to the per-user import table or edits an existing entry. Creation reads a
 * user id and an edit id from the intent, and a positive edit id switches the screen to edit mode,
 * where loadEditData fills the form from the stored row and locks the core and file fields. In
 * import mode the user picks a core from a bottom sheet, picks a file through a storage-permission
 * chain and a file picker (request 10401), enters a title and may add one cover image. The image
 * grid shares selectedMedia, editPosition and cropPath with the crop flow, which launches an image
 * editor with request code 1 and applies its result in onActivityResult. A successful save
 * refreshes the user's imports, posts a bus event carrying the row id and closes the screen.
 */
package com.mitanor.market.ui.activity.simulator;

import permission.OnPermissionCallback;
import permission.PermissionContext;
import app.util.core.PermissionUtils2;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.doodle.IMGEditActivity;
import com.mitanor.market.R;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.dao.SimulatorImportAdapter;
import com.mitanor.market.dao.SimulatorImport;
import com.mitanor.market.databinding.ActivityLocalSimulatorImportBinding;
import com.mitanor.market.databinding.DialogStorageWarnBinding;
import com.mitanor.market.repository.entry.AppJsonSimulator;
import com.mitanor.market.repository.entry.BfConfig;
import com.mitanor.market.ui.activity.personalcenter.WebviewActivity;
import com.mitanor.market.ui.adapter.BaseImageAdapter;
import com.mitanor.market.ui.adapter.GridImageAdapter;
import com.mitanor.market.ui.dialog.SelectCoreListBottomDialogFragment;
import com.mitanor.market.ui.listener.FullyGridLayoutManager;
import com.mitanor.market.utils.ActivityNavigator;
import com.mitanor.market.utils.BfUtils;
import com.mitanor.market.utils.RomPathImporter;
import com.mitanor.market.utils.PictureSelectUtils;
import com.mitanor.market.viewmodel.EmptyVM;
import com.mitanor.market.widget.CommonDialogs;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import me.renranex.filepicker.config.FilePickerManager;

import app.callback2.ListSelectionCallback;
import app.callback2.MediaFilter;

import app.storage2.ToastHelper;

import com.luck.picture.lib.utils.DateUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import annotation.NotNull;

/**
 * 本地导入游戏Activity
 */
public class LocalSimulatorImportActivity extends BaseActivity<ActivityLocalSimulatorImportBinding, EmptyVM> {
    /**
     * Grid adapter holding at most one cover image; its media list is the list that drag, crop and
     * edit loading all read and write.
     */
    public GridImageAdapter imageAdapter;// 图片适配器
    /**
     * Stays null until a core is chosen; in edit mode it is looked up by the stored core type and
     * may stay null, which saving an edit does not check.
     */
    public AppJsonSimulator.SimulatorCoreBean selectedCore;// 选中的模拟器核心
    /**
     * Set by the file-picker result or by loadEditData; together with userId it is the key used to
     * detect duplicate imports.
     */
    public String gamePath;// 游戏源文件路径
    public String gameName;// 游戏标题

    /**
     * True when no scale-up is running or shown; onChildDraw clears it on the first drag frame and
     * the scale-down's end sets it back, so the lift animation starts once per drag.
     */
    public boolean scaleIdle = true;// 缩放动画
    /**
     * Set when the 1.0 to 1.1 scale-up has finished; clearView plays the scale-down only while it
     * is set, so a drop never shrinks an item that was never enlarged.
     */
    public boolean itemAnimating = false;// 拖拽动画

    public boolean editMode;// 是否编辑模式
    public int editId;// 编辑模拟器ID
    public LocalMedia selectedMedia;// 选中的图片
    /**
     * -1 means no crop has been started, and onActivityResult ignores crop results while this is
     * negative.
     */
    public int editPosition = -1;// 当前编辑的图片在列表中的索引
    /**
     * Output file for the image editor; it is read again when the crop result returns.
     */
    public String cropPath;// 裁剪图片路径
    /**
     * Stays 0 when the intent has no user_id extra; in edit mode loadEditData replaces it with the
     * stored row's user id.
     */
    public int userId;
    /**
     * Limit used by the title watcher, the counter text and the cursor clamp in loadEditData.
     */
    public final int maxNameLength = 24;  // 标题最大长度

    @Override
    public void onCreate2(@Nullable Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        Intent intentGet = getIntent();
        if (intentGet != null) {
            if (intentGet.hasExtra("user_id"))
                userId = intentGet.getIntExtra("user_id", 0);
            // A missing extra yields 0, so editMode is true only for ids above zero, and zero or
            // negative ids open a fresh import.
            editId = intentGet.getIntExtra("simulator_import_edit_id", 0);
            editMode = editId > 0;
        }
    }

    /**
     * Created with the activity instance and attached to the grid in initRecyclerView; items of
     * view type 1 are skipped by every callback below.
     */
    public final ItemTouchHelper dragHelper = new ItemTouchHelper(
            new ItemTouchHelper.Callback() {

                @Override
                public boolean isLongPressDragEnabled() {
                    return true;
                }

                @Override
                public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
                    try {
                        // Adapter positions at the moment of the move; the list is reordered to
                        // match before the adapter is told.
                        int source = viewHolder.getAbsoluteAdapterPosition(), target1 = target.getAbsoluteAdapterPosition();
                        // Dropping onto a type-1 item leaves the list unchanged, so type-1 items
                        // cannot be displaced.
                        if (target.getItemViewType() != 1) {
                            // Repeated neighbour swaps shift the run between the two positions;
                            // for example source 0 and target 2 give swap(0,1) then swap(1,2), so
                            // the dragged item lands at 2 and the others move up one, which
                            // matches the single notifyItemMoved.
                            if (source < target1) {
                                for (int i = source; i < target1; i++) {
                                    Collections.swap(imageAdapter.getMediaList(), i, i + 1);
                                }
                            } else {
                                for (int i = source; i > target1; i--) {
                                    Collections.swap(imageAdapter.getMediaList(), i, i - 1);
                                }
                            }
                            imageAdapter.notifyItemMoved(source, target1);
                        }
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                    // Returns true even when nothing moved, and exceptions from the swaps are only
                    // printed.
                    return true;
                }

                @Override
                public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {

                }

                @Override
                public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
                    // Dims every item other than type 1 to 0.7 alpha while it is handled;
                    // clearView restores full alpha.
                    if (viewHolder.getItemViewType() != 1) {
                        viewHolder.itemView.setAlpha(0.7f);
                    }
                    // Allows dragging in all four directions; a swipe flag of 0 disables swipe, so
                    // onSwiped is never used.
                    return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
                }

                @Override
                public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
                    if (viewHolder.getItemViewType() != 1) {
                        viewHolder.itemView.setAlpha(1.0f);
                        // Plays the 1.1 to 1.0 shrink only when the lift animation completed; its
                        // end re-arms scaleIdle for the next drag.
                        if (itemAnimating) {
                            itemAnimating = false;
                            AnimatorSet animatorSet = new AnimatorSet();
                            animatorSet.playTogether(ObjectAnimator.ofFloat(viewHolder.itemView, "scaleX", 1.1f, 1f), ObjectAnimator.ofFloat(viewHolder.itemView, "scaleY", 1.1f, 1f));
                            animatorSet.setInterpolator(new LinearInterpolator());
                            animatorSet.setDuration(50);
                            animatorSet.start();
                            animatorSet.addListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    scaleIdle = true;
                                }
                            });
                        }
                        super.clearView(recyclerView, viewHolder);
                        // Rebinds the dropped item so the adapter redraws it after the move.
                        imageAdapter.notifyItemChanged(viewHolder.getAbsoluteAdapterPosition());
                    }
                }

                @Override
                public void onSelectedChanged(@Nullable RecyclerView.ViewHolder viewHolder, int actionState) {

                }

                @Override
                public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
                    if (viewHolder.getItemViewType() != 1) {
                        // Only the first draw while scaleIdle is true starts the 50 ms scale-up;
                        // later frames of the same drag skip it and just move the view.
                        if (scaleIdle) {
                            scaleIdle = false;
                            AnimatorSet animatorSet = new AnimatorSet();
                            animatorSet.playTogether(ObjectAnimator.ofFloat(viewHolder.itemView, "scaleX", 1.0f, 1.1f), ObjectAnimator.ofFloat(viewHolder.itemView, "scaleY", 1.0f, 1.1f));
                            animatorSet.setDuration(50);
                            animatorSet.setInterpolator(new LinearInterpolator());
                            animatorSet.start();
                            animatorSet.addListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    itemAnimating = true;
                                }
                            });
                        }
                        // The base implementation translates the view by dX/dY, so without this
                        // call the dragged item would not follow the finger.
                        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
                    }
                }

                @Override
                public long getAnimationDuration(@NonNull RecyclerView recyclerView, int animationType, float animateDx, float animateDy) {
                    return super.getAnimationDuration(recyclerView, animationType, animateDx, animateDy);
                }
            });

    @Override
    public int getLayoutId() {
        return R.layout.activity_local_simulator_import;
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public int getTitleId() {
        return 28;
    }

    @Override
    public void initImmersionBar() {
        // Title "导入游戏" (import game); edit mode later replaces it through the view model in
        // initView.
        setupToolbarWithTitle(binding.toolbar, "导入游戏", R.drawable.ic_title_back);

        binding.toolbar.setNavigationOnClickListener(this::onNavigateBack);
    }

    private void onNavigateBack(View view) {
        onBackPressed();
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void initView() {
        super.initView();

        // Edit mode switches the title to "编辑游戏" (edit game).
        if (editMode)
            viewModel.getTitle().set("编辑游戏");

        SpannableString spannableString1 = new SpannableString("温馨提示：导入游戏之前请先阅读导入教程，请确保导入的游戏可以正常运行；请勿分享违规违法等资源，违反者将其下架及封号。");
        // The span covers characters 15 to 18 (end index 19 is exclusive), the four characters
        // "导入教程" naming the tutorial; tapping them opens the tutorial, the same as the tutorial
        // link.
        spannableString1.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(appContext, R.color.orange_FE9F13));
            }

            @Override
            public void onClick(@NonNull View widget) {
                openImportTutorial();
            }
        }, 15, 19, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // A ClickableSpan receives taps only when the TextView uses LinkMovementMethod.
        binding.hitText.setMovementMethod(LinkMovementMethod.getInstance());
        binding.hitText.setText(spannableString1, TextView.BufferType.SPANNABLE);
        // A transparent highlight hides the background flash shown when the span is pressed.
        binding.hitText.setHighlightColor(Color.TRANSPARENT);

        // Must run before loadEditData, which writes the stored logo into the adapter created
        // here.
        initRecyclerView();

        binding.etGameTitle.addTextChangedListener(new TextWatcher() {
            @SuppressLint("DefaultLocale")
            @Override
            public void afterTextChanged(Editable s) {
                // Counter such as "(5/24)" for a five-character title.
                binding.gameTitleNumText.setText(String.format("(%d/" + maxNameLength + ")", s.length()));
                // Over 24 characters the text is cut to the first 24 and the cursor moved to the
                // end; setText calls this watcher again, but with length 24 the branch is not
                // taken, so it stops.
                if (s.length() > maxNameLength) {
                    ToastHelper.showIfNotEmpty("标题最大字符数为" + maxNameLength + "个");
                    CharSequence txt = s.subSequence(0, maxNameLength);
                    binding.etGameTitle.setText(txt);
                    binding.etGameTitle.setSelection(maxNameLength);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }
        });

        // Both views share one handler that branches on view id; global debouncing also blocks
        // rapid taps across the two.
        ClickUtils.applyGlobalDebouncing(new View[]{binding.importCourseText, binding.importText}, this::onOptionClick);
        // Core and file selection each ignore repeat taps within 300 ms, and both handlers return
        // early in edit mode.
        ClickUtils.applyGlobalDebouncing(binding.coreTypeText, 300L, this::onCoreSelectClick);
        ClickUtils.applyGlobalDebouncing(binding.gameFilePathDescText, 300L, this::onStoragePermissionClick);

        // Runs after the watcher is installed, so the stored title also updates the counter.
        if (editMode)
            loadEditData();
    }

    // 权限点击
    private void onStoragePermissionClick(View view) {
        // The file path is fixed once the game has been imported.
        if (editMode)
            return;
        checkStoragePermission();
    }

    // 核心选择点击
    private void onCoreSelectClick(View view) {
        // The core of an existing entry cannot be changed.
        if (editMode)
            return;
        FragmentManager fm = getSupportFragmentManager();
        // Reuses a fragment already registered under "core_list" instead of stacking a second
        // copy.
        SelectCoreListBottomDialogFragment coreListBottomDialog = (SelectCoreListBottomDialogFragment) fm.findFragmentByTag("core_list");
        if (coreListBottomDialog == null)
            coreListBottomDialog = new SelectCoreListBottomDialogFragment();

        Bundle bundle = new Bundle();
        // Passes the current core type so the dialog knows the current choice; with no core chosen
        // the bundle is empty.
        if (selectedCore != null)
            bundle.putString("Type", selectedCore.getCoreType());
        coreListBottomDialog.setArguments(bundle);
        coreListBottomDialog.setSelectCallback(this::onCoreSelected);
        // An already-added fragment is removed first, because showing an added fragment again
        // would fail.
        if (coreListBottomDialog.isAdded())
            fm.beginTransaction().remove(coreListBottomDialog).commitAllowingStateLoss();
        coreListBottomDialog.show(fm, "core_list");
        // Runs the show transaction now so getDialog() returns the created dialog instead of null.
        fm.executePendingTransactions();
        BottomSheetDialog dialog = (BottomSheetDialog) coreListBottomDialog.getDialog();
        // Tapping outside does not close the sheet; it closes only through the dialog itself.
        if (dialog != null)
            dialog.setCanceledOnTouchOutside(false);
    }

    // 选项点击
    @SuppressLint("NonConstantResourceId")
    private void onOptionClick(View view) {
        switch (view.getId()) {
            case R.id.idTvImportCourse:// 导入教程点击
                openImportTutorial();
                break;
            case R.id.idTvImport:// 导入点击
                // Trimmed, so a title made only of spaces counts as empty.
                gameName = binding.etGameTitle.getText().toString().trim();
                if (TextUtils.isEmpty(gameName)) {
                    ToastHelper.showIfNotEmpty("请输入游戏名称");
                    return;
                }

                // Edit mode skips the core and path checks because both come from the stored row
                // and cannot change here.
                if (editMode) {
                    saveEditedGame();
                    return;
                }

                if (selectedCore == null) {
                    ToastHelper.showIfNotEmpty("请选择需要导入的游戏对应的核心");
                    return;
                }

                if (TextUtils.isEmpty(gamePath)) {
                    ToastHelper.showIfNotEmpty("请选择需要导入的游戏");
                    return;
                }

                showLoading();
                ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Integer>() {
                    @Override
                    public Integer doInBackground() throws Throwable {
                        // Runs off the UI thread; a row with the same user id and file path means
                        // the game was already imported.
                        SimulatorImport importGame = SQLite.select().from(SimulatorImport.class)
                                .where(SimulatorImportAdapter.userId.eq(userId), SimulatorImportAdapter.filePath.eq(gamePath)).querySingle();
                        if (importGame == null) {
                            SimulatorImport simulatorImport = new SimulatorImport();
                            simulatorImport.setAppName(gameName);
                            simulatorImport.setCoreTitle(selectedCore.getTitle());
                            simulatorImport.setCoreType(selectedCore.getCoreType());
                            simulatorImport.setCoreName(selectedCore.getCoreName());
                            simulatorImport.setFileName(FileUtils.getFileName(gamePath));
                            simulatorImport.setFilePath(gamePath);
                            simulatorImport.setFileSize(FileUtils.getLength(gamePath));
                            if (selectedMedia != null)
                                simulatorImport.setLogoPath(selectedMedia.getAvailablePath());
                            simulatorImport.setUserId(userId);
                            // Only a saved row triggers the refresh and the bus event, so
                            // listeners always receive a real id.
                            if (simulatorImport.save()) {
                                // 刷新导入的游戏
                                RomPathImporter.refreshImportsForUser(userId);
                                BusUtils.post("simulator_from_local_import_success_tag", simulatorImport.getId());
                                return 0;
                            }
                            return -1;
                        }
                        // Result codes: 0 saved, -1 save failed, 1 duplicate.
                        return 1;
                    }

                    @Override
                    public void onSuccess(Integer result) {
                        // For example 1 shows "already exists, no need to import again" and 0
                        // shows "import succeeded"; both of these close the screen, while -1 keeps
                        // it open.
                        showMessage(result >= 0 ? (result == 1 ? "该游戏已存在, 不用重新导入" : "导入成功") : "导入失败");
                        if (result >= 0)
                            hostActivity.finish();
                    }
                });
                break;
        }
    }

    // 模拟器核心选择回调
    private void onCoreSelected(AppJsonSimulator.SimulatorCoreBean core) {
        // Callback from the bottom sheet; the label shows the core's title, while saving stores
        // its type, name and title.
        this.selectedCore = core;
        binding.coreTypeText.setText(core.getTitle());
    }

    // 图片删除点击
    private void onMediaDeleted(LocalMedia media, int position) {
        // 清空图片
        selectedMedia = null;
    }

    // 初始化图片控件
    public final void initRecyclerView() {
        // Three-column grid with 8 dp spacing.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this,
                3, 1, false);
        binding.rvPicturesChoose.setLayoutManager(manager);
        GridSpacingItemDecoration decoration = new GridSpacingItemDecoration(3, SizeUtils.dp2px(8.0F), false);
        binding.rvPicturesChoose.addItemDecoration(decoration);
        imageAdapter = new GridImageAdapter(this);
        // One cover image at most, which is why medias.get(0) below stands for the whole
        // selection.
        imageAdapter.setSelectMax(1);
        binding.rvPicturesChoose.setAdapter(imageAdapter);
        imageAdapter.setItemDelClickListener(this::onMediaDeleted);
        imageAdapter.setOnItemClickListener(new BaseImageAdapter.OnItemClickListener() {
            @Override
            public void onAddClick() {
                // Opens the picker limited to one item and passes the current list, so the picker
                // knows the existing selection.
                PictureSelectUtils.selectImages(hostActivity, true,
                        1, imageAdapter.getMediaList(), new ListSelectionCallback<LocalMedia>() {
                            @SuppressLint("SetTextI18n")
                            @Override
                            public void accept(ArrayList<LocalMedia> medias) {
                                PictureSelectUtils.refreshImageAdapter(hostActivity, imageAdapter, medias);
                                // The first picked item becomes the cover that import and edit
                                // save read.
                                selectedMedia = medias.get(0);
                            }

                            @Override
                            public void onCancel() {
                            }
                        });
            }

            @Override
            public void onItemClick(View v, int position) {
                // Toggles the soft keyboard before the full-screen preview opens.
                toggleKeyboard();
                PictureSelectUtils.previewImages(hostActivity, position,
                        true, null,
                        imageAdapter.getMediaList(), new MediaFilter() {
                            @Override
                            public boolean test(Context context, LocalMedia media) {
                                // Returning false leaves every media item in the preview.
                                return false;
                            }

                            @Override
                            public void onSelect(int position) {
                                // Removing from the preview deletes the item from the grid and
                                // clears the cover, so a later save stores no logo.
                                imageAdapter.removeMedia(position);
                                imageAdapter.notifyItemRemoved(position);
                                selectedMedia = null;
                            }
                        });
            }
        });
        // The edit button on an image starts the crop flow for that position.
        imageAdapter.setItemEditClickListener(this::startCrop);
        imageAdapter.setItemLongClickListener((holder, position, v) -> onItemLongPress(holder, position, v));
        dragHelper.attachToRecyclerView(binding.rvPicturesChoose);
    }

    // 长按图片列表回调
    private void onItemLongPress(RecyclerView.ViewHolder viewHolder, int position, View v) {
        // Long press starts a manual drag, except on type-1 items.
        if (viewHolder.getItemViewType() != 1) {
            dragHelper.startDrag(viewHolder);
        }
    }

    // 裁剪
    private void startCrop(LocalMedia media, int position) {
        // Saved so the crop result, which arrives later in onActivityResult, knows which grid item
        // to update.
        editPosition = position;

        // An image without a crop path gets a new "CROP_"-prefixed JPEG in the sandbox directory;
        // one already cropped reuses its path, so cropping again overwrites it.
        if (TextUtils.isEmpty(media.getCutPath())) {
            cropPath = PictureSelectUtils.getSandboxDir() + DateUtils.getCreateFileName("CROP_") + ".jpeg";
        } else {
            cropPath = media.getCutPath();
        }

        Bundle bundleCrop = new Bundle();
        bundleCrop.putString("IMAGE_URI", media.getAvailablePath());
        bundleCrop.putString("IMAGE_SAVE_PATH", cropPath);
        // Request code 1 matches the crop branch in onActivityResult.
        ActivityUtils.startActivityForResult(bundleCrop, hostActivity, IMGEditActivity.class, 1);
    }

    // 加载编辑数据
    @SuppressLint("NotifyDataSetChanged")
    public final void loadEditData() {
        // Runs on the calling thread, which is the UI thread when invoked from initView.
        SimulatorImport simulatorImport = SQLite.select()
                .from(SimulatorImport.class)
                .where(SimulatorImportAdapter.id.eq(editId))
                .querySingle();
        // A missing row closes the screen at once after a toast.
        if (simulatorImport == null) {
            ToastHelper.showIfNotEmpty("游戏不存在");
            finish();
            return;
        }

        // The stored owner replaces any user id from the intent.
        userId = simulatorImport.getUserId();
        gameName = simulatorImport.getAppName();
        gamePath = simulatorImport.getFilePath();
        // The core map can be null, which leaves selectedCore null; saving an edit does not read
        // it.
        Map<String, AppJsonSimulator.SimulatorCoreBean> mapCores = MyApp.getInstance2().getSimulatorCores();
        if (mapCores != null) {
            selectedCore = mapCores.get(simulatorImport.getCoreType());
        }

        // Edit mode hides the tutorial link and the notice and renames the button to "保存" (save).
        binding.importCourseText.setVisibility(View.GONE);
        binding.hitText.setVisibility(View.GONE);
        binding.importText.setText("保存");

        binding.coreTypeText.setText(simulatorImport.getCoreTitle());
        // Removing the arrow drawables and disabling the views shows that core and file are
        // read-only.
        binding.coreTypeText.setCompoundDrawables(null, null, null, null);
        binding.coreTypeText.setEnabled(false);
        binding.gameFilePathDescText.setText("");
        binding.gameFilePathDescText.setCompoundDrawables(null, null, null, null);
        binding.gameFilePathDescText.setEnabled(false);
        binding.gameFilePathText.setText(gamePath);
        binding.gameFilePathText.setVisibility(View.VISIBLE);
        binding.etGameTitle.setText(gameName);
        // Clamps the cursor to 24, since the watcher has already cut longer stored names to that
        // length.
        if (!TextUtils.isEmpty(gameName))
            binding.etGameTitle.setSelection(Math.min(gameName.length(), maxNameLength));

        // 加载图片
        String logoPath = simulatorImport.getLogoPath();
        if (!TextUtils.isEmpty(logoPath)) {
            // Wraps the stored logo path as a LocalMedia so the grid shows it and an unchanged
            // cover keeps the same path when saved.
            LocalMedia media = LocalMedia.create();
            media.setPath(logoPath);
            media.setRealPath(logoPath);
            media.setSize(FileUtils.getLength(logoPath));
            selectedMedia = media;
            imageAdapter.getMediaList().clear();
            imageAdapter.getMediaList().add(media);
            imageAdapter.notifyDataSetChanged();
        }
    }

    // 保存编辑游戏
    public final void saveEditedGame() {
        showLoading();
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Boolean>() {
            @Override
            public Boolean doInBackground() throws Throwable {
                // Re-reads the row by id on the IO thread; only the title and logo are changed.
                SimulatorImport importGame = SQLite.select().from(SimulatorImport.class)
                        .where(SimulatorImportAdapter.id.eq(editId)).querySingle();
                if (importGame == null)
                    return false;

                importGame.setAppName(gameName);
                // With no cover selected the logo is stored as an empty string, which removes any
                // previous one.
                importGame.setLogoPath(selectedMedia == null ? "" : selectedMedia.getAvailablePath());
                if (importGame.save()) {
                    // 刷新导入的游戏
                    RomPathImporter.refreshImportsForUser(importGame.getUserId());
                    BusUtils.post("simulator_from_local_import_success_tag", importGame.getId());
                } else {
                    return false;
                }
                return true;
            }

            @Override
            public void onSuccess(Boolean result) {
                // Failure keeps the screen open so the user can retry.
                showMessage(Boolean.TRUE.equals(result) ? "保存成功" : "保存失败");
                if (Boolean.TRUE.equals(result))
                    hostActivity.finish();
            }
        });
    }

    // 更新编辑图片
    public final void updateEditedMedia(LocalMedia media) {
        // Replaces the item in place at the position recorded by startCrop.
        imageAdapter.getMediaList().set(editPosition, media);
        imageAdapter.notifyItemChanged(editPosition);
    }

    // 当前软键盘状态反选
    public final void toggleKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Toggles, so it shows the keyboard if hidden and hides it if shown, only while the input
        // method is active.
        if (imm.isActive()) {
            imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 10401 is the request code passed to forResult in openFilePicker.
        if (requestCode == 10401 && resultCode == RESULT_OK) {
            //返回值包含了选中的路径列表
            List<String> list = FilePickerManager.obtainData(true);
            // Single-choice mode, so the first path is the chosen game file.
            gamePath = list.get(0);
            binding.gameFilePathDescText.setText("");
            binding.gameFilePathText.setText(gamePath);
            binding.gameFilePathText.setVisibility(View.VISIBLE);
            // The title defaults to the file name without extension, and the watcher cuts it to 24
            // characters if it is longer.
            gameName = FileUtils.getFileNameNoExtension(gamePath);
            binding.etGameTitle.setText(gameName);
        } else if (requestCode == 1 && resultCode == RESULT_OK) {   // 裁剪返回刷新
            // Negative means no crop was started from the grid, so there is no item to update.
            if (editPosition < 0)   // 未指定位置处理方式
                return;
            LocalMedia media = imageAdapter.getMediaList().get(editPosition);
            // Points the cut, sandbox and compress paths all at the crop output so the media
            // object carries the edited file.
            media.setCut(true);
            media.setCutPath(cropPath);
            media.setSandboxPath(cropPath);
            media.setCompressPath(cropPath);
            media.setEditorImage(true);
            selectedMedia = media;

            // Adapter updates must happen on the UI thread, so a call from another thread is
            // posted there.
            if (ThreadUtils.isMainThread()) {
                updateEditedMedia(media);
            } else {
                ThreadUtils.runOnUiThread(() -> postMediaUpdate(media));
            }
        }
    }

    private void postMediaUpdate(LocalMedia media) {
        updateEditedMedia(media);
    }

    // 存储权限判断
    public final void checkStoragePermission() {
        // Without the storage group it asks through a dialog; on denial a tip appears only when
        // the system still allows a rationale.
        if (!PermissionUtils2.hasAllPermissions(hostActivity, PermissionContext.Group.STORAGE)) {
            CommonDialogs.showStoragePermissionDialog(hostActivity, new OnPermissionCallback() {
                @Override
                public void onGranted(@NotNull List<String> permissions, boolean allGranted) {
                    openFilePicker();
                }

                @Override
                public void onDenied(@NotNull List<String> permissions, boolean doNotAskAgain) {
                    if (PermissionUtils2.shouldShowRationale(hostActivity, PermissionContext.Group.STORAGE)) {
                        CommonDialogs.showStoragePermissionTip(hostActivity);
                    }
                }
            });
        } else {
            openFilePicker();
        }
    }

    public final void openFilePicker() {
        // From Android 11 (API 30) the picker also needs all-files access, so a warning dialog
        // asks for it first.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && !PermissionUtils2.hasPermission(hostActivity, "android.permission.MANAGE_EXTERNAL_STORAGE")) {
            showStorageWarnDialog(hostActivity);
        } else
            FilePickerManager.from(hostActivity)
                    .enableSingleChoice()
                    .forResult(10401);
    }

    public final void showStorageWarnDialog(Activity activity) {
        // The dialog cannot be cancelled by back or outside touch; the OK button is its only exit
        // and leads to the permission request.
        DialogStorageWarnBinding binding1 = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.dialog_storage_warn, null, false);
        binding1.titleText02.setText("授予星河乐园所有文件的管理权限");
        MaterialDialog materialDialog = new MaterialDialog(activity, MaterialDialog.getDEFAULT_BEHAVIOR())
                .cancelable(false)
                .cancelOnTouchOutside(false);
        materialDialog.setContentView(binding1.getRoot());
        ClickUtils.applySingleDebouncing(binding1.okText, view -> requestManageStorage(materialDialog, activity, view));
        materialDialog.show();
    }

    private void requestManageStorage(MaterialDialog materialDialog, Activity activity, View view) {
        // Dismissed first so the dialog is gone before the system permission screen opens.
        materialDialog.dismiss();
        PermissionUtils2.with(activity)
                .permission("android.permission.MANAGE_EXTERNAL_STORAGE")
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(@NonNull List<String> permissions, boolean allGranted) {
                        openFilePicker();
                    }

                    @Override
                    public void onDenied(@NonNull List<String> permissions, boolean doNotAskAgain) {
                        // Choosing to retry reopens the warning dialog, which can repeat until the
                        // user grants access or gives up.
                        CommonDialogs.showDefaultWarning(activity, "授权提示", "授予星河乐园所有文件的管理权限失败，是否允许再次授权？", "放弃", "再次授权", () -> retryRequest(activity));
                    }

                    private void retryRequest(Activity activity) {
                        showStorageWarnDialog(activity);
                    }
                });
    }

    // 打开导入教程
    public final void openImportTutorial() {
        // 跳转默认web页面
        Bundle bundle = new Bundle();
        // The address from the stored config wins; an empty or missing config falls back to the
        // built-in tutorial page.
        BfConfig bfConfig = BfUtils.loadBfConfig();
        String url = bfConfig != null ? bfConfig.getLocalImportGameUrl() : "";
        if (TextUtils.isEmpty(url))
            url = "https://h5.portal.example/events/emulator/local-import-game-doc?from=android&title=本地导入游戏的教程&t=" + System.currentTimeMillis();
        // Keys read by the web view screen for the address and the page title.
        bundle.putString("webViewLoadUrl", url);
        bundle.putString("webViewTitle", "本地导入游戏的教程");
        ActivityNavigator.startActivity(bundle, WebviewActivity.class);
    }
}
