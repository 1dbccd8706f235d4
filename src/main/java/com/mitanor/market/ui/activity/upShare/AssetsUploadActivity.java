/*
 * Runs the screen where a user shares an app package, either an installed app or a package file,
 * and publishes it with a title, a description, screenshots, a language, a network need and a
 * category. After a pick, the code reads the package name, version, permissions and a signature
 * hash, stores them in the shared UploadInfo and passes that object to the UploadManager singleton
 * to copy, compress and upload. UploadManager reports back through the UploadCallback methods,
 * some of them off the UI thread, and each report moves the uploadStatus code and redraws the
 * header through setUploadStatus. The callback must be registered in initView before any pick and
 * is removed in onDestroy. Screenshots are reordered by dragging, and each reorder, removal or
 * edit keeps uploadInfo's image URL list in step, position for position, with the adapter's media
 * list.
 */
package com.mitanor.market.ui.activity.upShare;

import app.simulator.ResultCallback;

import app.util.core.PermissionUtils2;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebViewClient;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.android.apksig.ApkVerifier;
import com.android.apksig.apk.ApkFormatException;
import com.android.apksig.internal.apk.AndroidBinXmlParser;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.doodle.IMGEditActivity;
import com.mitanor.market.R;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.databinding.ActivityAssetsUploadBinding;
import com.mitanor.market.databinding.DialogUploaderShareNoticeBinding;
import com.mitanor.market.repository.entry.AppInfo;
import com.mitanor.market.repository.entry.BfConfig;
import com.mitanor.market.repository.entry.UploadInfo;
import com.mitanor.market.repository.entry.WelfareOnlineGameClassify;
import com.mitanor.market.repository.entry.XApkInfo;
import com.mitanor.market.ui.activity.personalcenter.WebviewActivity;
import com.mitanor.market.ui.adapter.BaseImageAdapter;
import com.mitanor.market.ui.adapter.GridImageAdapter;
import com.mitanor.market.ui.listener.FullyGridLayoutManager;
import com.mitanor.market.utils.ActivityNavigator;
import com.mitanor.market.utils.AgreementTextBuilder;
import com.mitanor.market.utils.AppHelper;
import com.mitanor.market.utils.BfUtils;
import com.mitanor.market.utils.PictureSelectUtils;
import com.mitanor.market.utils.StreamUtils;
import com.mitanor.market.viewmodel.activity.upShare.AssetsUploadVM;
import com.mitanor.market.widget.CommonDialogs;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;

import app.storage2.DateTimeUtils;
import app.storage2.SpUtils;
import app.storage2.ToastHelper;

import com.luck.picture.lib.utils.DateUtils;

import apkreader.ApkSignReader;

import apkcert.SignerInfo;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

import app.callback2.MediaFilter;
import app.callback2.ListSelectionCallback;

/**
 * 发布资源（上传资源）
 */
public class AssetsUploadActivity extends BaseActivity<ActivityAssetsUploadBinding, AssetsUploadVM> implements UploadCallback {
    /**
     * The nested-apk scan compares entry names to this value exactly and case-sensitively, so only
     * a manifest at the root of the inner apk is read.
     */
    public static final String manifestFileName = "AndroidManifest.xml";// apk里的AndroidManifest.xml
    /**
     * Holds one of the state codes below, and negative codes are failures. It is seeded from the
     * "Type" extra in initParam. onUploadFailed and onCopyFinished write it directly without
     * refreshing the layout. setUploadStatus writes it and also refreshes.
     */
    public int uploadStatus; // 当前上传状态
    /**
     * Positive codes follow the normal order idle, scanning, ready, copying, waiting, and negative
     * codes mark failures. These fields serve as switch case labels in initView and
     * refreshUploadStatusView. That works only because each one is final and has a constant
     * initializer, so removing final stops those switches from compiling.
     */
    public final int idleState = 1000; // 空闲状态，未选择上传文件
    public final int scanningState = 1001; // 选取文件，扫描中
    public final int readyState = 1002; // 选取文件，扫描完成
    public final int copyingState = 1003; // 拷贝、压缩或上传中
    public final int waitingState = 1004; // 上传完成，等待提交
    /**
     * In initView, this code and extractFailedState both show the upload-failed layout with a copy
     * and compress error message. In startUploadFlow, only these two codes take the path that
     * copies the files again.
     */
    public final int copyFailedState = -1000;// 拷贝资源失败
    public final int extractFailedState = -1001;// 解压资源失败
    public final int uploadFailedState = -1002;// 上传资源失败
    /**
     * A screen opened with this code in its "Type" extra shows the waiting-for-submit layout.
     * Nothing in this class writes this code at run time.
     */
    public final int pendingState = -1003;// 进入页面时按等待提交显示
    /**
     * This adapter is built in initImageRecyclerView, and initView calls that before it restores
     * saved screenshots into the adapter. Any use of the adapter before initView therefore finds
     * it null.
     */
    public GridImageAdapter imageAdapter;
    /**
     * startImageEditor sets this path and passes it to the editor as the save location. The edit
     * branch of onActivityResult then copies the same path into every path field of the edited
     * LocalMedia.
     */
    public String cropImagePath;
    /**
     * When initView returns, this holds either UploadManager's current upload or a new UploadInfo.
     * Click handlers, validation and onBackPressed all dereference it without a null check, so
     * they rely on initView having run first.
     */
    public UploadInfo uploadInfo;
    /**
     * isReadyForDrag and isDragScaled pass control back and forth between onChildDraw and
     * clearView. onChildDraw starts the 50 ms scale-up only while isReadyForDrag is true, and the
     * end of that animation sets isDragScaled. clearView starts the scale-down only while
     * isDragScaled is true, and the end of that animation sets isReadyForDrag again. If an item is
     * released before the scale-up has ended, clearView skips the scale-down.
     */
    public boolean isReadyForDrag = true;
    public boolean isDragScaled = false;
    /**
     * This is the adapter position of the image sent to the editor, and -1 means no edit is
     * pending. The edit branch of onActivityResult returns at once while the value is negative.
     */
    public int editImageIndex = -1;
    /**
     * Items reporting view type 1 are never moved by onMove, and are never dimmed or scaled. The
     * returned flags allow dragging in all four directions and no swiping, because the swipe flags
     * are 0.
     */
    public final ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {

        @Override
        public long getAnimationDuration(@NonNull RecyclerView recyclerView, int animationType, float animateDx, float animateDy) {
            return super.getAnimationDuration(recyclerView, animationType, animateDx, animateDy);
        }

        // An item is moved by a chain of swaps between neighbours, so every item in between shifts
        // by one. For example, moving from 0 to 2 in [A,B,C] gives [B,A,C] and then [B,C,A]. The
        // URL list gets the same move through remove and add: removing a leaves [b,c], and adding
        // it at 2 gives [b,c,a]. The method returns true even when the target is of type 1 and
        // nothing moved.
        @Override
        public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                              @NonNull RecyclerView.ViewHolder targetViewHolder) {
            try {
                int fromPosition = viewHolder.getAbsoluteAdapterPosition();
                int toPosition = targetViewHolder.getAbsoluteAdapterPosition();
                if (targetViewHolder.getItemViewType() != 1) {
                    if (fromPosition < toPosition) {
                        for (int i = fromPosition; i < toPosition; i++)
                            Collections.swap(AssetsUploadActivity.this.imageAdapter.getMediaList(), i, i + 1);
                    } else {
                        for (int i = fromPosition; i > toPosition; i--)
                            Collections.swap(AssetsUploadActivity.this.imageAdapter.getMediaList(), i, i - 1);
                    }
                    // The URLs are moved only when the list covers both positions. A shorter list,
                    // for example while uploads are still running, keeps its order, and the two
                    // lists can then fall out of step.
                    if (uploadInfo != null && uploadInfo.getImageUrls() != null
                            && uploadInfo.getImageUrls().size() > Math.max(fromPosition, toPosition)) {
                        List<String> urls = uploadInfo.getImageUrls();
                        urls.add(toPosition, urls.remove(fromPosition));
                    }
                    // The adapter is told about the move only after the data has moved, so the
                    // animation matches the new order.
                    AssetsUploadActivity.this.imageAdapter.notifyItemMoved(fromPosition, toPosition);
                }
            } catch (Exception e) {
                // Errors such as an index out of range are printed and swallowed, and the drag
                // goes on.
                e.printStackTrace();
            }
            return true;
        }

        @Override
        public boolean isLongPressDragEnabled() {
            // With this set, ItemTouchHelper starts a drag on a long press by itself, alongside
            // the explicit startDrag call in startDragHolder.
            return true;
        }

        @Override
        public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        }

        @Override
        public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
            // ItemTouchHelper asks for the flags when a drag begins, and the item is dimmed to 0.7
            // alpha here as a side effect. clearView restores it to full alpha.
            if (viewHolder.getItemViewType() != 1)
                viewHolder.itemView.setAlpha(0.7f);
            return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
        }

        @Override
        public void onSelectedChanged(@Nullable final RecyclerView.ViewHolder viewHolder, int actionState) {
        }

        // Runs when the item is dropped. It restores the alpha, scales the item back from 1.1 to 1
        // if it was enlarged, and then rebinds the item at its new position.
        @Override
        public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
            if (viewHolder.getItemViewType() != 1) {
                viewHolder.itemView.setAlpha(1f);
                if (AssetsUploadActivity.this.isDragScaled) {
                    AssetsUploadActivity.this.isDragScaled = false;
                    AnimatorSet animSet = new AnimatorSet();
                    animSet.playTogether(
                            ObjectAnimator.ofFloat(viewHolder.itemView, "scaleX", 1.1f, 1f),
                            ObjectAnimator.ofFloat(viewHolder.itemView, "scaleY", 1.1f, 1f)
                    );
                    animSet.setInterpolator(new LinearInterpolator());
                    animSet.setDuration(50);
                    animSet.start();
                    animSet.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            AssetsUploadActivity.this.isReadyForDrag = true;
                        }
                    });
                }
                // The base clearView resets the translation that ItemTouchHelper applied. The
                // notifyItemChanged call that follows makes the adapter redraw the item at its
                // final position.
                super.clearView(recyclerView, viewHolder);
                AssetsUploadActivity.this.imageAdapter.notifyItemChanged(viewHolder.getAbsoluteAdapterPosition());
            }
        }

        @Override
        public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
            // onChildDraw is called on every frame of a drag, so the isReadyForDrag flag limits
            // the scale-up to a single run per drag.
            if (viewHolder.getItemViewType() != 1) {
                if (AssetsUploadActivity.this.isReadyForDrag) {
                    AssetsUploadActivity.this.isReadyForDrag = false;
                    AnimatorSet animSet = new AnimatorSet();
                    animSet.playTogether(
                            ObjectAnimator.ofFloat(viewHolder.itemView, "scaleX", 1f, 1.1f),
                            ObjectAnimator.ofFloat(viewHolder.itemView, "scaleY", 1f, 1.1f)
                    );
                    animSet.setDuration(50);
                    animSet.setInterpolator(new LinearInterpolator());
                    animSet.start();
                    animSet.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            AssetsUploadActivity.this.isDragScaled = true;
                        }
                    });
                }
                super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
            }
        }

    });

    /**
     * Reports 0 when the public option is checked and 1 in every other case, including when no
     * radio button is checked. The cancel button only dismisses the dialog and never calls the
     * callback.
     */
    @SuppressLint("NonConstantResourceId")
    public static void onUploadTypeConfirmed(ResultCallback<Integer> callback, RadioGroup radioGroup, MaterialDialog materialDialog, View view) {
        if (view.getId() == R.id.idConfirmbtn && callback != null)
            callback.onResult(radioGroup.getCheckedRadioButtonId() == R.id.publicShare ? 0 : 1);
        materialDialog.dismiss();
    }

    /**
     * On the first compress tick, the status is switched to copying. setUploadStatus redraws the
     * layout at once on the UI thread and writes a generic waiting hint. The compress hint must
     * therefore be set after that call, or the waiting hint would overwrite it.
     */
    @SuppressLint("SetTextI18n")
    private void setProgressCompressing(int progress) {
        if (uploadStatus != copyingState) {
            uploadStatus = copyingState;
            setUploadStatus(copyingState);
            this.binding.tvProgressBarHit.setText("正在压缩资源...");
        } else {
            // The hint is rewritten only when it differs, for example when the progress moves from
            // the copy phase to the compress phase while the status stays copying.
            if (!TextUtils.equals(this.binding.tvProgressBarHit.getText().toString().trim(), "正在压缩资源...")) {
                this.binding.tvProgressBarHit.setText("正在压缩资源...");
            }
        }
        // progress is shown as given, as a percentage, for example 37 shows "37%".
        this.binding.progressBar.setProgress(progress);
        this.binding.tvProgressBarNum.setText(progress + "%");
    }

    /**
     * Mirrors setProgressCompressing but with the copy hint. The same order rule holds: the hint
     * is set after setUploadStatus has redrawn the layout.
     */
    @SuppressLint("SetTextI18n")
    private void setProgressCopying(int progress) {
        if (uploadStatus != copyingState) {
            uploadStatus = copyingState;
            setUploadStatus(copyingState);
            this.binding.tvProgressBarHit.setText("正在拷贝资源...");
        } else {
            if (!TextUtils.equals(this.binding.tvProgressBarHit.getText().toString().trim(), "正在拷贝资源...")) {
                this.binding.tvProgressBarHit.setText("正在拷贝资源...");
            }
        }
        this.binding.progressBar.setProgress(progress);
        this.binding.tvProgressBarNum.setText(progress + "%");
    }

    /**
     * Takes the initial state code from the "Type" extra. Without that extra, uploadStatus stays
     * 0, which matches no state, so initView's switch falls to its default.
     */
    @Override
    public void onCreate2(@Nullable Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null && intent.hasExtra("Type")) {
            uploadStatus = intent.getIntExtra("Type", 0);
        }
        // The share notice appears on each visit until the user ticks its "don't prompt" box.
        // showShareNoticeDialog stores that choice in the preference read here.
        if (!SpUtils.getInstance().getBooleanOrDefault("is_show_up_res_share_notice")) {
            showShareNoticeDialog();
        }
    }

    @Override
    public void initImmersionBar() {
        setupToolbarWithTitle(this.binding.toolbar, "UP分享", R.drawable.ic_title_back);
        // Pressing the toolbar back arrow goes through onBackPressed, so it brings up the same
        // leave confirmation as the system back key.
        this.binding.toolbar.setNavigationOnClickListener(view -> onBackPressed());
    }

    /**
     * The order of steps matters. The image grid is built before the saved upload is restored,
     * because the restore adds media to the adapter. The UploadManager callback is registered
     * before any file can be picked.
     */
    @SuppressLint({"NonConstantResourceId", "SetTextI18n"})
    @Override
    public void initView() {
        super.initView();
        String notice = "温馨提示：上传资源前请先阅读上传教程，请勿分享违规违法等资源，违反者将其下架及封号。请确保上传的游戏可以下载正常运行。";
        final SpannableString spannableString = new SpannableString(notice);
        // The clickable span covers characters 14 to 18 of the notice. Counting from the first
        // character, index 14 is where the four characters meaning "upload tutorial" begin and
        // index 18 is the comma after them. Tapping those characters opens openCourse, and they
        // are drawn in orange.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                AssetsUploadActivity.this.openCourse();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(AssetsUploadActivity.this.appContext, R.color.orange_FE9F13));
            }
        }, 14, 18, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Spans receive taps only when LinkMovementMethod is set, and setHighlightColor(0) removes
        // the tinted background that a tapped span would otherwise leave.
        this.binding.hit.setMovementMethod(LinkMovementMethod.getInstance());
        this.binding.hit.setText(spannableString, TextView.BufferType.SPANNABLE);
        this.binding.hit.setHighlightColor(0);
        initImageRecyclerView();

        // UploadManager keeps this activity as a listener until onDestroy removes it. The
        // callbacks below can therefore arrive at any point while the screen exists.
        UploadManager.getInstance().addCallback(this);

        this.binding.tvAgreementPolicy.setText(AgreementTextBuilder.buildShareAgreementText(this));

        this.binding.etRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only shows the current length against 500, for example "(42/500)". It does not
                // cut the text.
                AssetsUploadActivity.this.binding.etRemarkNum.setText("(" + s.length() + "/500)");
            }
        });

        // A non-null current upload means an upload started earlier is still held by the manager.
        // Its fields, images and state are restored into the form.
        uploadInfo = UploadManager.getInstance().getCurrentUpload();
        if (uploadInfo != null) {
            this.binding.ivAppLogo.setImageDrawable(uploadInfo.getLogo());
            this.binding.tvAppName.setText(uploadInfo.getAppName());
            this.binding.etUpResTitle.setText(uploadInfo.getTitle());
            this.binding.etRemark.setText(uploadInfo.getRemark());
            String verSize = "版本：" + uploadInfo.getVerName()
                    + " | 大小：" + AppHelper.formatFileSize(uploadInfo.getSize());
            this.binding.tvAppVersion.setText(verSize);
            // The incoming state code chooses the display state. Copy and extract failures both
            // show the failed layout with a re-pick message, pending shows waiting, and any other
            // code, including 0, shows scanning.
            switch (uploadStatus) {
                case copyingState:
                    setUploadStatus(copyingState);
                    break;
                case copyFailedState:
                case extractFailedState:
                    setUploadStatus(uploadFailedState);
                    this.binding.tvProgressBarHit.setText("拷贝、压缩资源失败，请重新选择...");
                    break;
                case pendingState:
                    setUploadStatus(waitingState);
                    break;
                case uploadFailedState:
                    setUploadStatus(uploadFailedState);
                    break;
                default:
                    setUploadStatus(scanningState);
                    break;
            }
            this.binding.tvClassification.setTextColor(ContextCompat.getColor(this.appContext, R.color.black_3));
            this.binding.tvClassification.setText(uploadInfo.getTypeName());
            this.binding.tvClassification.setTag(uploadInfo.getType());
            // A value of 2 highlights English. Any other value, including an unset 0, highlights
            // Chinese without writing anything to uploadInfo, so validateUploadForm still rejects
            // a 0.
            if (uploadInfo.getLang() == 2) {
                this.binding.tvChinese.setBackgroundResource(R.drawable.shape_stroke_16_black9_1a_bg);
                this.binding.tvChinese.setTextColor(ContextCompat.getColor(this.appContext, R.color.black_9));
                this.binding.tvEnglish.setBackgroundResource(R.drawable.shape_stroke_16_green_1a_bg);
                this.binding.tvEnglish.setTextColor(ContextCompat.getColor(this.appContext, R.color.green_31BC63));
            } else {
                this.binding.tvChinese.setBackgroundResource(R.drawable.shape_stroke_16_green_1a_bg);
                this.binding.tvChinese.setTextColor(ContextCompat.getColor(this.appContext, R.color.green_31BC63));
                this.binding.tvEnglish.setBackgroundResource(R.drawable.shape_stroke_16_black9_1a_bg);
                this.binding.tvEnglish.setTextColor(ContextCompat.getColor(this.appContext, R.color.black_9));
            }
            // A value of 0 highlights "no network", and any other value highlights "needs
            // network".
            if (uploadInfo.getNetwork() == 0) {
                this.binding.tvNoNetWork.setBackgroundResource(R.drawable.shape_stroke_16_green_1a_bg);
                this.binding.tvNoNetWork.setTextColor(ContextCompat.getColor(this.appContext, R.color.green_31BC63));
                this.binding.tvNetWork.setBackgroundResource(R.drawable.shape_stroke_16_black9_1a_bg);
                this.binding.tvNetWork.setTextColor(ContextCompat.getColor(this.appContext, R.color.black_9));
            } else {
                this.binding.tvNetWork.setBackgroundResource(R.drawable.shape_stroke_16_green_1a_bg);
                this.binding.tvNetWork.setTextColor(ContextCompat.getColor(this.appContext, R.color.green_31BC63));
                this.binding.tvNoNetWork.setBackgroundResource(R.drawable.shape_stroke_16_black9_1a_bg);
                this.binding.tvNoNetWork.setTextColor(ContextCompat.getColor(this.appContext, R.color.black_9));
            }
            List<LocalMedia> list = uploadInfo.getImages();
            if (list != null && list.size() > 0) {
                // The view model's upload progress field is set to the number of restored images,
                // the same count that the add and remove paths keep up to date.
                viewModel.getUploadProgress().set(list.size());
                imageAdapter.addMedia(uploadInfo.getImages());
                imageAdapter.notifyDataSetChanged();
            }
            // A stored failure flag overrides whatever state the switch above chose, so the retry
            // layout is shown.
            if (uploadInfo.isFailed()) {
                setUploadStatus(uploadFailedState);
            }
            // The agreement box starts ticked for a resumed upload and unticked for a new one.
            binding.cbAgreementPolicy.setChecked(true);
        } else {
            uploadInfo = new UploadInfo();
            setUploadStatus(idleState);
            binding.cbAgreementPolicy.setChecked(false);
        }
        // The category picker is debounced by 300 ms. The toggles below use 0 ms, so every tap on
        // them counts.
        ClickUtils.applyGlobalDebouncing(this.binding.tvClassification, 300L, this::openClassifySelect);
        ClickUtils.applyGlobalDebouncing(new View[]{this.binding.ivAppLogo,
                this.binding.tvAppUploadHit,
                this.binding.ivUploadRetry,
                this.binding.vDel,
                this.binding.tvShareHit,
                this.binding.submitNow,
                this.binding.backstageSubmit,
                this.binding.tvAgreementPolicy}, this::onMainClick);
        ClickUtils.applyGlobalDebouncing(new View[]{this.binding.tvNetWork,
                this.binding.tvNoNetWork,
                this.binding.tvChinese,
                this.binding.tvEnglish}, 0L, v -> this.handleLanguageNetworkClick(v));
    }

    //图片选择器
    public final void initImageRecyclerView() {
        // Three-column grid. The limit of 6 here must match the 6 passed to
        // PictureSelectUtils.selectImages below.
        FullyGridLayoutManager recyclerVManager = new FullyGridLayoutManager
                (this, 3, RecyclerView.VERTICAL, false);
        binding.rvPicturesChoose.setLayoutManager(recyclerVManager);
        binding.rvPicturesChoose.addItemDecoration(
                new GridSpacingItemDecoration(3, SizeUtils.dp2px(8.0F), false));
        imageAdapter = new GridImageAdapter(this);
        // With selectMax set to 6 and the grid 3 wide, a full set of screenshots fills two rows.
        imageAdapter.setSelectMax(6);
        binding.rvPicturesChoose.setAdapter(imageAdapter);
        // Deleting an image removes the URL at the same position, so URL i keeps describing media
        // i.
        imageAdapter.setItemDelClickListener((m, p) -> AssetsUploadActivity.this.removeImageAt(p));
        imageAdapter.setOnItemClickListener(new BaseImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, final int position) {
                hideKeyboard();
                // When an image is deleted from the preview, it is taken out of the adapter and of
                // the URL list at the same index. test returns false for every media, so the
                // filter excludes nothing.
                PictureSelectUtils.previewImages(hostActivity, position, true, null, imageAdapter.getMediaList(), new MediaFilter() {
                    @Override
                    public void onSelect(int index) {
                        imageAdapter.removeMedia(index);
                        imageAdapter.notifyItemRemoved(index);
                        AssetsUploadActivity.this.removeImageAt(index);
                    }

                    @Override
                    public boolean test(Context context, LocalMedia media) {
                        return false;
                    }
                });
            }

            @Override
            public void onAddClick() {
                // The picker starts from the current media list with a limit of 6. A confirmed
                // selection is uploaded under a modal loading dialog, and the result is posted to
                // the UI thread before any view or adapter is touched.
                PictureSelectUtils.selectImages(hostActivity, true, 6,
                        imageAdapter.getMediaList(), new ListSelectionCallback<LocalMedia>() {
                            @SuppressLint("SetTextI18n")
                            @Override
                            public void accept(ArrayList<LocalMedia> selectList) {
                                MaterialDialog dialog = createLoadingDialog("正在上传图片，请稍等...");
                                dialog.show();
                                viewModel.uploadMedia(selectList, list -> postApply(dialog, selectList, list));
                            }

                            private void postApply(MaterialDialog dialog, ArrayList<LocalMedia> selectList, List<String> imageUrls) {
                                hostActivity.runOnUiThread(() -> applyPicked(dialog, imageUrls, selectList));
                            }

                            private void applyPicked(MaterialDialog dialog, List<String> imageUrls, ArrayList<LocalMedia> selectList) {
                                dialog.dismiss();
                                // A null or empty URL list is treated as a failed upload. The
                                // dialog closes, a toast appears, and the adapter and uploadInfo
                                // keep their earlier contents.
                                if (imageUrls == null || imageUrls.size() == 0) {
                                    ToastHelper.showIfNotEmpty("图片上传失败，请重新上传！！");
                                    return;
                                }
                                // On success, the grid is refreshed with the selection, and
                                // uploadInfo's images and URLs are replaced by this selection and
                                // its returned URLs.
                                PictureSelectUtils.refreshImageAdapter(hostActivity, imageAdapter, selectList);
                                if (uploadInfo != null) {
                                    uploadInfo.setImages(selectList);
                                    uploadInfo.setImageUrls(imageUrls);
                                    viewModel.getUploadProgress().set(imageUrls.size());
                                }
                            }

                            @Override
                            public void onCancel() {
                            }
                        });
            }
        });
        // Edit opens IMGEditActivity for that image. A long press starts a manual drag for every
        // item except those of type 1.
        imageAdapter.setItemEditClickListener((m, p) -> AssetsUploadActivity.this.startImageEditor(m, p));
        imageAdapter.setItemLongClickListener((v, f, p) -> AssetsUploadActivity.this.startDragHolder(v, f, p));
        // The helper is attached only after the adapter and layout manager are set, so it works
        // against the finished grid.
        itemTouchHelper.attachToRecyclerView(binding.rvPicturesChoose);
    }

    /**
     * Language 1 means Chinese and 2 means English. Network 1 means the app needs a network and 0
     * means it does not. Each case restyles both buttons of its pair, so exactly one of them looks
     * selected, and writes the value to uploadInfo.
     */
    private void handleLanguageNetworkClick(View view) {
        switch (view.getId()) {
            case R.id.idTvEnglish:
                this.binding.tvEnglish.setBackgroundResource(R.drawable.shape_stroke_16_green_1a_bg);
                this.binding.tvEnglish.setTextColor(ContextCompat.getColor(this, R.color.green_31BC63));
                this.binding.tvChinese.setBackgroundResource(R.drawable.shape_stroke_16_black9_1a_bg);
                this.binding.tvChinese.setTextColor(ContextCompat.getColor(this, R.color.black_9));
                uploadInfo.setLang(2);
                break;
            case R.id.idTvNetWork:
                this.binding.tvNetWork.setBackgroundResource(R.drawable.shape_stroke_16_green_1a_bg);
                this.binding.tvNetWork.setTextColor(ContextCompat.getColor(this, R.color.green_31BC63));
                this.binding.tvNoNetWork.setBackgroundResource(R.drawable.shape_stroke_16_black9_1a_bg);
                this.binding.tvNoNetWork.setTextColor(ContextCompat.getColor(this, R.color.black_9));
                uploadInfo.setNetwork(1);
                break;
            case R.id.idTvNoNetWork:
                this.binding.tvNoNetWork.setBackgroundResource(R.drawable.shape_stroke_16_green_1a_bg);
                this.binding.tvNoNetWork.setTextColor(ContextCompat.getColor(this, R.color.green_31BC63));
                this.binding.tvNetWork.setBackgroundResource(R.drawable.shape_stroke_16_black9_1a_bg);
                this.binding.tvNetWork.setTextColor(ContextCompat.getColor(this, R.color.black_9));
                uploadInfo.setNetwork(0);
                break;
            case R.id.idTvChinese:
                this.binding.tvChinese.setBackgroundResource(R.drawable.shape_stroke_16_green_1a_bg);
                this.binding.tvChinese.setTextColor(ContextCompat.getColor(this, R.color.green_31BC63));
                this.binding.tvEnglish.setBackgroundResource(R.drawable.shape_stroke_16_black9_1a_bg);
                this.binding.tvEnglish.setTextColor(ContextCompat.getColor(this, R.color.black_9));
                uploadInfo.setLang(1);
                break;
            default:
                break;
        }
    }

    /**
     * Dispatches the debounced taps of the main controls by view id. Several branches check
     * uploadStatus first, so the same button can do different things in different states.
     */
    private void onMainClick(final View view) {
        switch (view.getId()) {
            case R.id.idTvShareHit:
                openCourse();
                break;
            case R.id.idTvAppUploadHit:
                // The hint acts only while it is visible and nothing has been picked. The
                // install-packages permission is checked before the resource picker opens.
                if (view.getVisibility() == View.VISIBLE && uploadStatus == idleState) {
                    if (!this.checkInstallPermission()) return;
                    ActivityNavigator.startActivity(LocalResourceActivity.class);
                }
                break;
            case R.id.IvAppLogo:
                // In the failed state, tapping the logo retries the upload. In every other state
                // it opens the picker again, after the permission check.
                if (uploadStatus == uploadFailedState) {
                    startUploadFlow();
                } else {
                    if (!this.checkInstallPermission()) return;
                    ActivityNavigator.startActivity(LocalResourceActivity.class);
                }
                break;
            case R.id.IvUploadRetry:
                startUploadFlow();
                break;
            // Shows a confirmation first, and only the confirm button calls
            // UploadManager.cancelUpload.
            case R.id.idVDel:
                CommonDialogs.showDefaultWarning(this, "温馨提示",
                        "资源正在上传或者上传完成，是否确定取消上传或者更换资源？",
                        "点错了", "确定",
                        () -> cancelUploadTask());
                break;
            case R.id.idSubmitNow:
                // Immediate submit needs the file upload to be finished (waitingState). Idle and
                // failed ask the user to pick an app, and every other state asks them to wait.
                if (uploadStatus == idleState || uploadStatus == uploadFailedState) {
                    ToastHelper.showIfNotEmpty("请选择需要上传的应用");
                    return;
                } else if (uploadStatus != waitingState) {
                    ToastHelper.showIfNotEmpty("应用上传中请耐心等待");
                    return;
                }
                if (validateUploadForm()) {
                    this.showUploadTypeDialog(this::confirmUploadNow);
                }
                break;
            case R.id.idBackstageSubmit:
                // Background submit is allowed in any state except idle or failed, so the user can
                // submit while the upload is still running.
                if (uploadStatus == idleState || uploadStatus == uploadFailedState) {
                    ToastHelper.showIfNotEmpty("请选择需要上传的应用");
                    return;
                }
                if (validateUploadForm()) {
                    this.showUploadTypeDialog(this::confirmBackgroundUpload);
                }
                break;
            case R.id.idTvAgreementPolicy:
                Bundle bundle = new Bundle();
                bundle.putString("webViewLoadUrl", "https://www.appmarket.example/agreement/up-share.html");
                bundle.putString("webViewTitle", "示例网用户分享协议");
                ActivityNavigator.startActivity(bundle, WebviewActivity.class);
                break;
            case R.id.idCbAgreementPolicy:
                this.binding.cbAgreementPolicy.setChecked(!this.binding.cbAgreementPolicy.isChecked());
                break;
            default:
                break;
        }
    }

    /**
     * Switches to copying on the first tick but leaves the hint text alone, so the generic waiting
     * hint written by the redraw stays on screen while the percentage changes.
     */
    @SuppressLint("SetTextI18n")
    private void updateUploadProgress(int progress) {
        if (uploadStatus != copyingState) {
            uploadStatus = copyingState;
            setUploadStatus(copyingState);
        }
        this.binding.progressBar.setProgress(progress);
        this.binding.tvProgressBarNum.setText(progress + "%");
    }

    /**
     * This pair and the two pairs below each store a logo URL returned by the view model on the UI
     * thread. They differ only in which icon upload they serve: a picked file, a ready upload, or
     * an installed app's icon.
     */
    private void postLogoUrlFromPath(String message) {
        hostActivity.runOnUiThread(() -> applyLogoUrlFromPath(message));
    }

    private void applyLogoUrlFromPath(String message) {
        uploadInfo.setLogoUrl(message);
    }

    private void postLogoUrlFromApk(String message) {
        hostActivity.runOnUiThread(() -> applyLogoUrl(message));
    }

    private void applyLogoUrl(String message) {
        uploadInfo.setLogoUrl(message);
    }

    private void postLogoUrlFromIcon(String message) {
        hostActivity.runOnUiThread(() -> applyLogoUrlFromIcon(message));
    }

    private void applyLogoUrlFromIcon(String message) {
        uploadInfo.setLogoUrl(message);
    }

    /**
     * Must run on the UI thread because it changes the adapter. It relies on editImageIndex
     * pointing at a valid adapter position. Only the first returned URL is used, and it replaces
     * the URL at the same position when one exists.
     */
    public final void replaceImageFromThread(List<String> imageUrls, LocalMedia media) {
        imageAdapter.getMediaList().set(editImageIndex, media);
        imageAdapter.notifyItemChanged(editImageIndex);
        if (uploadInfo != null) {
            List<String> urls = uploadInfo.getImageUrls();
            if (urls != null && urls.size() > editImageIndex) {
                urls.set(editImageIndex, imageUrls.get(0));
                uploadInfo.setImageUrls(urls);
            }
        }
    }

    private void onImagePicked(MaterialDialog dialog, LocalMedia media, List<String> imageUrls) {
        dialog.dismiss();
        // A null or empty URL list leaves the old image and URL in place and shows a toast.
        // Otherwise the swap runs now on the main thread, or is posted there from any other
        // thread.
        if (imageUrls != null && !imageUrls.isEmpty()) {
            if (ThreadUtils.isMainThread()) {
                replaceImageFromThread(imageUrls, media);
            } else {
                ThreadUtils.runOnUiThread(() -> replaceImageFromThread(imageUrls, media));
            }
            return;
        }
        ToastHelper.showIfNotEmpty("图片上传失败，请重新上传！！");
    }

    /**
     * Request code 1 matches the edit branch of onActivityResult. cropImagePath is where
     * IMGEditActivity saves its output and where that branch reads it back. If getCutPath() is empty,
     * a new "CROP_" jpeg path in the picture save folder is used; otherwise that value is reused.
     */
    private void startImageEditor(LocalMedia localMedia, int position) {
        editImageIndex = position;
        if (TextUtils.isEmpty(localMedia.getCutPath())) {
            cropImagePath = PictureSelectUtils.getSandboxDir() + DateUtils.getCreateFileName("CROP_") + ".jpeg";
        } else {
            cropImagePath = localMedia.getCutPath();
        }
        Bundle bundle = new Bundle();
        bundle.putString("IMAGE_URI", localMedia.getAvailablePath());
        bundle.putString("IMAGE_SAVE_PATH", cropImagePath);
        ActivityUtils.startActivityForResult(bundle, hostActivity, IMGEditActivity.class, 1);
    }

    /**
     * Items of type 1 are never handed to the drag helper. The position and view arguments are not
     * used.
     */
    private void startDragHolder(RecyclerView.ViewHolder viewHolder, int position, View view) {
        if (viewHolder.getItemViewType() != 1) {
            itemTouchHelper.startDrag(viewHolder);
        }
    }

    /**
     * This also binds the view model into the layout each time the title id is requested, and the
     * returned 23 is passed on as it is.
     */
    @Override
    public int getTitleId() {
        binding.setBaseVM(viewModel);
        return 23;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_assets_upload;
    }

    /**
     * 选中了上传文件
     *
     * @param appInfo 应用信息（可能是已安装的、可能是自定义文件）
     */
    @SuppressLint("DefaultLocale")
    @BusUtils.Bus(tag = "local_app_package_select_tag", threadMode = BusUtils.ThreadMode.MAIN)
    public void appUninstallData(AppInfo appInfo) {
        // Receives, on the main thread, the app or package file that the resource list posts under
        // this tag, and fills the form from it.
        fillInfoFromAppInfo(appInfo);
    }

    /**
     * Fills uploadInfo from the picked item on the UI thread, then reads the package file on a
     * cached background thread. A plain "apk" type is parsed directly. Any other type is opened as
     * a zip, and its base apk is extracted to a scratch folder to read the signature and
     * permissions. The scratch folder is deleted afterwards. The task then hashes the original
     * file and starts the upload only when a package name is known.
     */
    public final void fillInfoFromAppInfo(AppInfo appInfo) {
        // A null pick shows the "package does not exist" toast and leaves the state as it was.
        if (appInfo == null) {
            ToastHelper.showIfNotEmpty("选择的安装包不存在，请重新选择");
            return;
        }
        binding.tvAppUploadHit.setVisibility(View.GONE);
        uploadInfo.setLogo(appInfo.getIcon());
        uploadInfo.setExtracted(false);
        String sourcePath = appInfo.getFilePath();
        uploadInfo.setFilePath(sourcePath);
        uploadInfo.setVerName(appInfo.getVersionName());
        uploadInfo.setVerCode(appInfo.getVersionCode());
        uploadInfo.setPackageName(appInfo.getPackageName());
        uploadInfo.setMinSupportVer(appInfo.getMinSdkVersion());
        uploadInfo.setAppName(appInfo.getName());
        uploadInfo.setSize(appInfo.getSize());
        uploadInfo.setFileExt(appInfo.getType());
        // Clears any earlier interruption so that the new upload can run, and shows the scanning
        // layout while the background work is in progress.
        UploadManager.getInstance().setInterrupted(false);
        setUploadStatus(scanningState);
        if (appInfo.getIcon() != null) {
            this.viewModel.uploadIcon(appInfo.getIcon(),
                    message -> postLogoUrlFromPath(message));
        }
        ThreadUtils.executeByCached(new ThreadUtils.SimpleTask<Integer>() {
            @Override
            public Integer doInBackground() throws Throwable {
                // The type compare ignores case, so "APK" and "apk" both take this path. A null
                // type throws here, and the task ends in onFail.
                if (TextUtils.equals(appInfo.getType().toLowerCase(), "apk")) {
                    PackageManager packageManager = hostActivity.getPackageManager();
                    // GET_SIGNATURES is always requested so that packageInfo.signatures is filled.
                    // From Android P onwards, signing-certificate data is requested as well.
                    int flags = PackageManager.GET_PERMISSIONS;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
                        flags |= PackageManager.GET_SIGNING_CERTIFICATES | PackageManager.GET_SIGNATURES;
                    else flags |= PackageManager.GET_SIGNATURES;
                    PackageInfo packageInfo = packageManager.getPackageArchiveInfo(sourcePath, flags);
                    File file = new File(sourcePath);
                    // When the archive cannot be parsed with the signing flags, permissions come
                    // from a second parse with GET_PERMISSIONS only, which gives an empty list if
                    // that fails too. The signature then comes from the APK signing data.
                    if (packageInfo != null) {
                        uploadInfo.setPermissions(packageInfo.requestedPermissions != null ?
                                Arrays.asList(packageInfo.requestedPermissions) : new ArrayList<>());
                        // The signature value is the MD5 of the first signature's bytes in
                        // lowercase hex, so a 16-byte digest becomes 32 hex characters.
                        Signature[] signs = packageInfo.signatures;
                        if (signs != null && signs.length > 0)
                            uploadInfo.setSignature(ConvertUtils.bytes2HexString(EncryptUtils.encryptMD5(signs[0].toByteArray()), false));
                        else uploadInfo.setSignature(getApkSignature(file));
                    } else {
                        uploadInfo.setPermissions(getPermissionsFromArchive(file, packageManager));
                        uploadInfo.setSignature(getApkSignature(file));
                    }
                } else {
                    File decompressPath = null;
                    // Any IOException in this block, whether from opening the zip, copying an
                    // entry or the path guard, is swallowed, and the package name check below
                    // decides the result.
                    try (ZipFile zipFile = new ZipFile(sourcePath)) {
                        String baseFileName = "base.apk";
                        // First layout: a "base.apk" at the root of the archive. Here every field
                        // is read from that extracted apk.
                        ZipEntry zipEntryOnlyApk = zipFile.getEntry("base.apk");
                        if (zipEntryOnlyApk != null) {
                            // The extraction folder is the archive path without its last
                            // extension, with a numbered suffix when that path already exists.
                            // For example, "/sdcard/Download/game.xapk" becomes
                            // "/sdcard/Download/game", next to the archive.
                            String filePath = zipFile.getName();
                            // A path with no dot makes lastIndexOf return -1 and substring throw.
                            // That is not an IOException, so the task ends in onFail with the
                            // invalid-package toast.
                            int index = filePath.lastIndexOf(".");
                            filePath = filePath.substring(0, index);
                            // newExtractDir returns a folder that does not exist yet, so the
                            // cleanup in finally deletes only what this task created.
                            decompressPath = newExtractDir(filePath);
                            if (!decompressPath.exists()) {
                                // 1、在zip文件的目录下创建一个与zip同名的文件夹
                                decompressPath.mkdirs();
                            }
                            File apkFile = new File(decompressPath, "base.apk");
                            try (InputStream in = zipFile.getInputStream(zipEntryOnlyApk);
                                 FileOutputStream out = new FileOutputStream(apkFile)) {
                                // Copies in 8 KB chunks until read stops returning a positive
                                // count.
                                byte[] buf = new byte[8192];
                                int leg;
                                while ((leg = in.read(buf)) > 0)
                                    out.write(buf, 0, leg);
                            }
                            PackageManager pm = hostActivity.getPackageManager();
                            int flags = PackageManager.GET_PERMISSIONS;
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
                                flags |= PackageManager.GET_SIGNING_CERTIFICATES | PackageManager.GET_SIGNATURES;
                            else flags |= PackageManager.GET_SIGNATURES;
                            PackageInfo pi = pm.getPackageArchiveInfo(apkFile.getAbsolutePath(), flags);
                            if (pi != null) {
                                uploadInfo.setVerName(pi.versionName);
                                uploadInfo.setVerCode(pi.versionCode);
                                uploadInfo.setPackageName(pi.packageName);
                                // ApplicationInfo.minSdkVersion exists only from Android N (API
                                // 24). On older devices, the value from AppInfo stays.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                                    uploadInfo.setMinSupportVer(pi.applicationInfo.minSdkVersion);
                                uploadInfo.setAppName(pi.applicationInfo.loadLabel(pm).toString());
                                uploadInfo.setPermissions(pi.requestedPermissions != null ?
                                        Arrays.asList(pi.requestedPermissions) : new ArrayList<>());
                                Signature[] signs = pi.signatures;
                                if (signs != null && signs.length > 0)
                                    uploadInfo.setSignature(ConvertUtils.bytes2HexString(EncryptUtils.encryptMD5(signs[0].toByteArray()), false));
                                else uploadInfo.setSignature(getApkSignature(apkFile));
                            } else {
                                uploadInfo.setPermissions(getPermissionsFromArchive(apkFile, pm));
                                uploadInfo.setSignature(getApkSignature(apkFile));
                            }
                        } else {
                            // Second layout: a "manifest.json" at the root. It names the base apk
                            // and gives version, SDK, name and permissions, and these override the
                            // values copied from AppInfo.
                            ZipEntry zipEntryXApk = zipFile.getEntry("manifest.json");
                            XApkInfo xApk = null;
                            if (zipEntryXApk != null) {
                                // Each byte is appended as one char, so the JSON is read one byte
                                // per character. Plain ASCII text maps unchanged.
                                try (InputStream in = zipFile.getInputStream(zipEntryXApk)) {
                                    StringBuilder bos = new StringBuilder();
                                    int leg;
                                    while ((leg = in.read()) != -1) bos.append((char) leg);
                                    xApk = GsonUtils.fromJson(bos.toString(), XApkInfo.class);
                                    if (xApk != null) {
                                        // The split with id "base" gives the base file name. With
                                        // no splits the name is the package name plus ".apk", for
                                        // example "com.example.game.apk". When splits exist but
                                        // none has id "base", the name stays "base.apk".
                                        List<XApkInfo.SplitApkInfo> splits = xApk.getSplitApks();
                                        if (splits != null && splits.size() > 0) {
                                            for (int i = 0; i < splits.size(); i++) {
                                                XApkInfo.SplitApkInfo splitApk = splits.get(i);
                                                if (TextUtils.equals("base", splitApk.getId())) {
                                                    baseFileName = splitApk.getFile();
                                                    break;
                                                }
                                            }
                                        } else {
                                            baseFileName = xApk.getPackageName() + ".apk";
                                        }
                                    }
                                }
                            }
                            // A root "icon.png" is preferred as the logo. Only when it is missing
                            // is the icon path named in the JSON tried.
                            ZipEntry zipEntryIcon = zipFile.getEntry("icon.png");
                            if (zipEntryIcon != null) {
                                InputStream fis = zipFile.getInputStream(zipEntryIcon);
                                Drawable icon = Drawable.createFromStream(fis, null);
                                uploadInfo.setLogo(icon);
                                viewModel.uploadIcon(icon, v -> dispatchLogoToUi(v));
                            }
                            if (xApk != null) {
                                uploadInfo.setVerName(xApk.getVersionName());
                                uploadInfo.setPackageName(xApk.getPackageName());
                                // A version code or minimum SDK that is null or not a number
                                // throws NumberFormatException. That is not an IOException, so the
                                // task ends in onFail.
                                uploadInfo.setVerCode(Long.parseLong(xApk.getVersionCode()));
                                uploadInfo.setMinSupportVer(Integer.parseInt(xApk.getMinSdkVersion()));
                                uploadInfo.setAppName(xApk.getName());
                                // Permissions from the JSON take precedence, and the apk parse
                                // below fills them only when no JSON was read.
                                uploadInfo.setPermissions(xApk.getPermissions());
                                if (zipEntryIcon == null) {
                                    ZipEntry entryLogo = zipFile.getEntry(xApk.getIcon());
                                    if (entryLogo != null) {
                                        InputStream fis = zipFile.getInputStream(entryLogo);
                                        Drawable icon = Drawable.createFromStream(fis, null);
                                        uploadInfo.setLogo(icon);
                                        viewModel
                                                .uploadIcon(icon, v -> dispatchLogoUrl(v));
                                    }
                                }
                            }
                            // If the named base entry exists, it is extracted and parsed.
                            // Otherwise the archive is scanned for any apk that is not a split.
                            ZipEntry zipApkFile = zipFile.getEntry(baseFileName);
                            if (zipApkFile != null) {
                                String filePath = zipFile.getName();
                                int index = filePath.lastIndexOf(".");
                                filePath = filePath.substring(0, index);
                                decompressPath = newExtractDir(filePath);
                                if (!decompressPath.exists()) {
                                    // 1、在zip文件的目录下创建一个与zip同名的文件夹
                                    decompressPath.mkdirs();
                                }
                                // The entry name comes from the archive, so resolveInside rejects
                                // names such as "../x.apk" that resolve outside the scratch
                                // folder. The IOException it throws is swallowed by the outer
                                // catch.
                                File apkFile = resolveInside(decompressPath, baseFileName);
                                // Names such as "apks/base.apk" contain folders, so the parent
                                // folders are created before the file is written.
                                FileUtils.createOrExistsDir(apkFile.getParentFile());
                                try (InputStream in = zipFile.getInputStream(zipApkFile);
                                     FileOutputStream fos = new FileOutputStream(apkFile)) {
                                    byte[] buf = new byte[8192];
                                    int leg;
                                    while ((leg = in.read(buf)) > 0)
                                        fos.write(buf, 0, leg);
                                }
                                PackageManager pm = hostActivity.getPackageManager();
                                int flags = PackageManager.GET_PERMISSIONS;
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
                                    flags |= PackageManager.GET_SIGNING_CERTIFICATES | PackageManager.GET_SIGNATURES;
                                else flags |= PackageManager.GET_SIGNATURES;
                                PackageInfo pi = pm.getPackageArchiveInfo(apkFile.getAbsolutePath(), flags);
                                // When the JSON was read, only the signature is taken from the
                                // apk, because version, name and permissions already came from the
                                // JSON.
                                if (pi != null) {
                                    if (xApk == null)
                                        uploadInfo.setPermissions(pi.requestedPermissions != null ?
                                                Arrays.asList(pi.requestedPermissions) : new ArrayList<>());
                                    Signature[] signs = pi.signatures;
                                    if (signs != null && signs.length > 0)
                                        uploadInfo.setSignature(ConvertUtils.bytes2HexString(EncryptUtils.encryptMD5(signs[0].toByteArray()), false));
                                    else uploadInfo.setSignature(getApkSignature(apkFile));
                                } else {
                                    if (xApk == null)
                                        uploadInfo.setPermissions(getPermissionsFromArchive(apkFile, pm));
                                    uploadInfo.setSignature(getApkSignature(apkFile));
                                }
                            } else {
                                // 逐个查找压缩包内不是 split 的 apk
                                Enumeration<? extends ZipEntry> entries = zipFile.entries();
                                // Third layout: each entry ending in ".apk", in any case, is
                                // opened as a nested zip stream and searched for its binary
                                // manifest. Entries are visited in the order the zip lists them.
                                while (entries.hasMoreElements()) {
                                    ZipEntry entry = entries.nextElement();
                                    String entryName = entry.getName().toLowerCase();
                                    if (entryName.endsWith(".apk")) {
                                        ByteBuffer data = null;
                                        try (ZipInputStream apkInput = new ZipInputStream(zipFile.getInputStream(entry))) {
                                            ZipEntry apkEntry;
                                            while ((apkEntry = apkInput.getNextEntry()) != null) {
                                                // Entries other than the manifest are skipped, and
                                                // if several entries match, the last one read wins.
                                                if (!apkEntry.getName().equals(manifestFileName)) {
                                                    apkInput.closeEntry();
                                                    continue;
                                                }
                                                ByteArrayOutputStream output = new ByteArrayOutputStream();
                                                StreamUtils.transferStream(apkInput, output);
                                                data = ByteBuffer.wrap(output.toByteArray());
                                            }
                                        }
                                        if (data != null) {
                                            HashMap<String, String> map = new HashMap<>();
                                            try {
                                                AndroidBinXmlParser xmlParser = new AndroidBinXmlParser(data);
                                                // In the apksig binary XML parser, event 2 is the
                                                // end of the document and event 3 is the start of an
                                                // element. The loop therefore visits every start tag
                                                // until the document ends.
                                                for (int eventType = xmlParser.getEventType();
                                                     eventType != 2;
                                                     eventType = xmlParser.next()) {
                                                    // Only the root manifest element is used: depth 1
                                                    // with no namespace. Its named attributes are
                                                    // collected into the map, and attributes without a
                                                    // name are skipped.
                                                    if (eventType == 3
                                                            && xmlParser.getName().equals("manifest")
                                                            && xmlParser.getDepth() == 1
                                                            && xmlParser.getNamespace().isEmpty()) {
                                                        for (int i = 0; i < xmlParser.getAttributeCount(); i++) {
                                                            if (!xmlParser.getAttributeName(i).isEmpty())
                                                                map.put(xmlParser.getAttributeName(i),
                                                                        xmlParser.getAttributeStringValue(i));
                                                        }
                                                    }
                                                }
                                            } catch (AndroidBinXmlParser.XmlParserException ignored) {
                                            }
                                            // An apk whose manifest has no "split" attribute is
                                            // taken as the base apk. The scan stops after the
                                            // first one, and split apks are passed over.
                                            if (!map.containsKey("split")) {
                                                uploadInfo.setVerName(map.get("versionName"));
                                                uploadInfo.setPackageName(map.get("package"));
                                                String verCode = map.get("versionCode");
                                                // A missing or empty versionCode defaults to 1,
                                                // while "42" becomes 42.
                                                uploadInfo.setVerCode(verCode != null && !TextUtils.isEmpty(verCode) ? Long.parseLong(verCode) : 1L);
                                                String filePath = zipFile.getName();
                                                int index = filePath.lastIndexOf(".");
                                                filePath = filePath.substring(0, index);
                                                decompressPath = newExtractDir(filePath);
                                                if (!decompressPath.exists()) {
                                                    // 1、在zip文件的目录下创建一个与zip同名的文件夹
                                                    decompressPath.mkdirs();
                                                }
                                                File file = resolveInside(decompressPath, entry.getName());
                                                FileUtils.createOrExistsDir(file.getParentFile());
                                                try (InputStream in = zipFile.getInputStream(entry);
                                                     FileOutputStream fos = new FileOutputStream(file)) {
                                                    byte[] buf = new byte[8192];
                                                    int leg;
                                                    while ((leg = in.read(buf)) > 0)
                                                        fos.write(buf, 0, leg);
                                                }
                                                PackageManager pm = hostActivity.getPackageManager();
                                                int flags = PackageManager.GET_PERMISSIONS;
                                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
                                                    flags |= PackageManager.GET_SIGNING_CERTIFICATES | PackageManager.GET_SIGNATURES;
                                                else flags |= PackageManager.GET_SIGNATURES;
                                                PackageInfo pi = pm.getPackageArchiveInfo(file.getAbsolutePath(), flags);
                                                if (pi != null) {
                                                    // 21 is the default written when the device is older
                                                    // than Android N and cannot report the minimum SDK.
                                                    int minVer = 21;
                                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                                                        minVer = pi.applicationInfo.minSdkVersion;
                                                    uploadInfo.setMinSupportVer(minVer);
                                                    uploadInfo.setPermissions(pi.requestedPermissions != null ?
                                                            Arrays.asList(pi.requestedPermissions) : new ArrayList<>());
                                                    uploadInfo.setAppName(pi.applicationInfo.loadLabel(pm).toString());
                                                    Signature[] signs = pi.signatures;
                                                    if (signs != null && signs.length > 0)
                                                        uploadInfo.setSignature(ConvertUtils.bytes2HexString(EncryptUtils
                                                                .encryptMD5(signs[0].toByteArray()), false));
                                                    else uploadInfo.setSignature(getApkSignature(file));
                                                } else {
                                                    // If the parse with signing flags fails, a parse
                                                    // with permissions only still supplies the name,
                                                    // minimum SDK and permissions. The signature then
                                                    // comes from the APK signing data.
                                                    PackageInfo permissionInfo = pm.getPackageArchiveInfo(file.getAbsolutePath(),
                                                            PackageManager.GET_PERMISSIONS);
                                                    if (permissionInfo != null) {
                                                        int minVer = 21;
                                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                                                            minVer = permissionInfo.applicationInfo.minSdkVersion;
                                                        uploadInfo.setMinSupportVer(minVer);
                                                        uploadInfo.setAppName(permissionInfo.applicationInfo.loadLabel(pm).toString());
                                                        uploadInfo.setPermissions(permissionInfo.requestedPermissions != null ?
                                                                Arrays.asList(permissionInfo.requestedPermissions) : new ArrayList<>());
                                                    }
                                                    uploadInfo.setSignature(getApkSignature(file));
                                                }
                                                break;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } catch (IOException e) {
                        // 读取失败时继续按下面的包名校验处理
                    } finally {
                        // The scratch folder is removed whatever the outcome. The upload itself
                        // uses the original file at sourcePath, not the extracted copy.
                        if (decompressPath != null)
                            FileUtils.delete(decompressPath);
                    }
                }
                // The hash is taken over the original picked file and stored in lowercase.
                uploadInfo.setFileMd5(FileUtils.getFileMD5ToString(sourcePath).toLowerCase());
                // The package name may still be the value copied from AppInfo when no layout
                // matched. The pick is rejected only when that value is empty as well.
                if (TextUtils.isEmpty(uploadInfo.getPackageName())) {
                    return -1;
                }
                // The upload is started from the background thread. Its progress and results come
                // back through the UploadCallback methods.
                UploadManager.getInstance().startUpload(uploadInfo);
                return 1;
            }

            @Override
            public void onSuccess(Integer integer) {
                // Only -1 needs handling, because 1 means the upload has already started. A
                // rejection shows a toast and returns the form to idle.
                if (integer == -1) {
                    ToastHelper.showIfNotEmpty("选择的安装包不合法，请重新选择");
                    setUploadStatus(idleState);
                }
            }

            @Override
            public void onFail(Throwable t) {
                // Any exception thrown in doInBackground, such as a parse or substring error, ends
                // here and is treated as an invalid package.
                ToastHelper.showIfNotEmpty("选择的安装包不合法，请重新选择");
                setUploadStatus(idleState);
            }

            // These two pairs store the logo URL from an archive's icon on the UI thread, one for
            // a root icon.png and one for the icon named in the JSON.
            private void dispatchLogoToUi(String logoUrl) {
                hostActivity.runOnUiThread(() -> applyLogo(logoUrl));
            }

            private void applyLogo(String logoUrl) {
                uploadInfo.setLogoUrl(logoUrl);
            }

            private void dispatchLogoUrl(String logoUrl) {
                hostActivity.runOnUiThread(() -> setLogoUrlValue(logoUrl));
            }

            private void setLogoUrlValue(String logoUrl) {
                uploadInfo.setLogoUrl(logoUrl);
            }
        });
    }

    /**
     * 选中了已安装的应用
     *
     * @param packageInfo 已安装应用的包信息
     */
    @SuppressLint("DefaultLocale")
    @BusUtils.Bus(tag = "local_app_select_tag", threadMode = BusUtils.ThreadMode.MAIN)
    public void appUninstallData(PackageInfo packageInfo) {
        // Receives, on the main thread, an installed app posted under this tag, and fills the form
        // from it.
        fillInfoFromPackage(packageInfo);
    }

    /**
     * Fills uploadInfo from an installed app. It looks for split apks in the same folder and for
     * OBB files under the package's obb folder. A lone apk is hashed and uploaded directly. An app
     * with splits or OBB files goes through UploadManager.prepareUploadFile, which stages the
     * files first.
     */
    public final void fillInfoFromPackage(PackageInfo packageInfo) {
        if (packageInfo == null) return;
        // Unlike the file path, there is no fallback when signatures are missing, so the signature
        // field keeps whatever it held before.
        Signature[] signs = packageInfo.signatures;
        if (signs != null && signs.length > 0)
            uploadInfo.setSignature(ConvertUtils.bytes2HexString(EncryptUtils.encryptMD5(signs[0].toByteArray()), false));
        PackageManager pm = appContext.getPackageManager();
        // sourceDir is the path of the installed base apk. Its folder is scanned for split apks.
        String filePath = packageInfo.applicationInfo.sourceDir;
        uploadInfo.setFilePath(filePath);
        // 获取该应用的logo
        Drawable iconDrawable = packageInfo.applicationInfo.loadIcon(pm);
        uploadInfo.setLogo(iconDrawable);
        uploadInfo.setVerName(packageInfo.versionName);
        uploadInfo.setVerCode(packageInfo.versionCode);
        uploadInfo.setExtracted(false);
        // Every other file ending in "apk" next to the base apk is listed, for example a
        // split_config apk installed beside base.apk.
        Pair<Long, List<String>> siblingApk = getSiblingApkInfo(filePath);
        List<String> siblingPaths = siblingApk.second;
        String packageName = packageInfo.packageName;
        Pair<Long, List<String>> obb = getObbInfo(packageName);
        List<String> obbPaths = obb.second;

        uploadInfo.setPackageName(packageName);
        uploadInfo.setPermissions(packageInfo.requestedPermissions != null ?
                Arrays.asList(packageInfo.requestedPermissions) : new ArrayList<>());
        // 21 is the default written on devices older than Android N, which cannot report the
        // minimum SDK.
        int minVer = 21;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            minVer = packageInfo.applicationInfo.minSdkVersion;
        uploadInfo.setMinSupportVer(minVer);
        uploadInfo.setAppName(packageInfo.applicationInfo.loadLabel(pm).toString());
        UploadManager.getInstance().setInterrupted(false);
        setUploadStatus(scanningState);
        if (iconDrawable != null) {
            this.viewModel.uploadIcon(iconDrawable,
                    message -> postLogoUrlFromIcon(message));
        }
        // Neither lists nor sizes are checked here, only whether the two lists are empty.
        if (siblingPaths.size() <= 0 && obbPaths.size() <= 0) {
            ThreadUtils.executeByCached(new ThreadUtils.SimpleTask<Integer>() {
                @Override
                public Integer doInBackground() throws Throwable {
                    // The single-file path takes size, extension and MD5 from the base apk alone.
                    File file = new File(filePath);
                    uploadInfo.setSize(file.length());
                    uploadInfo.setFileExt(FileUtils.getFileExtension(filePath));
                    uploadInfo.setFileMd5(FileUtils.getFileMD5ToString(file).toLowerCase());
                    UploadManager.getInstance().startUpload(uploadInfo);
                    return 1;
                }

                @Override
                public void onSuccess(Integer integer) {
                }
            });
        } else {
            setUploadStatus(readyState);
            ThreadUtils.executeByCached(new ThreadUtils.SimpleTask<Integer>() {
                @Override
                public Integer doInBackground() throws Throwable {
                    // Staging goes under the app's external files folder, in
                    // "app_upload/<title>/Android/obb/<package>". A null title is concatenated as
                    // the text "null".
                    File apkPath = AssetsUploadActivity.this.getExternalFilesDir("app_upload");
                    File obbPath = AssetsUploadActivity.this.getExternalFilesDir("app_upload" + File.separator
                            + uploadInfo.getTitle() + File.separator + "Android/obb/" + packageName);
                    FileUtils.createOrExistsDir(obbPath);
                    // With no OBB files, the staged "Android" subtree is deleted, so only the apk
                    // staging folder remains.
                    if (obbPaths.size() == 0) {
                        File hit = AssetsUploadActivity.this.getExternalFilesDir("app_upload" + File.separator
                                + uploadInfo.getTitle() + File.separator + "Android");
                        FileUtils.delete(hit);
                    }
                    // Marks the upload as staged before prepareUploadFile is called.
                    uploadInfo.setExtracted(true);
                    UploadManager.getInstance().prepareUploadFile(siblingApk, obb, uploadInfo, apkPath, obbPath);
                    return 1;
                }

                @Override
                public void onSuccess(Integer integer) {
                }
            });
        }
    }

    /**
     * Retries a failed or interrupted upload. Only after a copy or extract failure are the split
     * apks and OBB files found and staged again. Any other state simply restarts the upload from
     * the current uploadInfo.
     */
    public final void startUploadFlow() {
        int status = this.uploadStatus;
        if (status != copyFailedState && status != extractFailedState) {
            UploadManager.getInstance().setInterrupted(false);
            setUploadStatus(scanningState);
            ThreadUtils.executeByCached(new ThreadUtils.SimpleTask<Integer>() {
                @Override
                public Integer doInBackground() throws Throwable {
                    UploadManager.getInstance().startUpload(uploadInfo);
                    return 1;
                }

                @Override
                public void onSuccess(Integer integer) {
                }
            });
            return;
        }
        setUploadStatus(readyState);
        ThreadUtils.executeByCached(new ThreadUtils.SimpleTask<Integer>() {
            @Override
            public Integer doInBackground() throws Throwable {
                File apkPath = AssetsUploadActivity.this.getExternalFilesDir("app_upload");
                String packageName = uploadInfo.getPackageName();
                File obbPath = AssetsUploadActivity.this.getExternalFilesDir("app_upload" + File.separator
                        + uploadInfo.getTitle() + File.separator + "Android/obb/" + packageName);
                FileUtils.createOrExistsDir(obbPath);
                // The OBB and split lists are computed again from disk, so files added or removed
                // since the first try are picked up.
                Pair<Long, List<String>> obb = getObbInfo(packageName);
                if (obb.second.size() == 0) {
                    FileUtils.delete(AssetsUploadActivity.this.getExternalFilesDir("app_upload" + File.separator
                            + uploadInfo.getTitle() + File.separator + "Android"));
                }
                uploadInfo.setExtracted(true);
                UploadManager.getInstance().prepareUploadFile(getSiblingApkInfo(uploadInfo.getFilePath()),
                        obb, uploadInfo, apkPath, obbPath);
                return 1;
            }

            @Override
            public void onSuccess(Integer integer) {
            }
        });
    }

    /**
     * Returns a new list every time: empty when the archive cannot be parsed or requests no
     * permissions, and never null.
     */
    public final List<String> getPermissionsFromArchive(File apkFile, PackageManager packageManager) {
        List<String> permission = new ArrayList<>();
        PackageInfo pi = packageManager.getPackageArchiveInfo(apkFile.getAbsolutePath(),
                PackageManager.GET_PERMISSIONS);
        if (pi != null && pi.requestedPermissions != null) {
            permission.addAll(Arrays.asList(pi.requestedPermissions));
        }
        return permission;
    }

    /**
     * Runs on the UI thread from onUploadFailed. The redraw it triggers also shows the retry
     * button.
     */
    private void showFailureToast(String message) {
        ToastHelper.showIfNotEmpty(message);
        setUploadStatus(uploadFailedState);
    }

    /**
     * Tries the bare path first, then adds "_1", "_2" and so on. For example, if "game" and
     * "game_1" exist, the result is "game_2".
     */
    private static File newExtractDir(String filePath) {
        File dir = new File(filePath);
        int n = 1;
        while (dir.exists()) {
            dir = new File(filePath + "_" + n++);
        }
        return dir;
    }

    private static File resolveInside(File baseDir, String name) throws IOException {
        File target = new File(baseDir, name);
        // The separator appended to the base makes the prefix test exact. Without it,
        // "/dl/game_1/x" would pass as inside "/dl/game".
        String basePath = baseDir.getCanonicalPath() + File.separator;
        if (!target.getCanonicalPath().startsWith(basePath)) {
            throw new IOException("Entry is outside of the target dir: " + name);
        }
        return target;
    }

    /**
     * Removes the URL at the given index only when the list reaches that far, and updates the
     * count shown through the view model.
     */
    public final void removeImageAt(int position) {
        if (uploadInfo != null) {
            List<String> imageUrls = uploadInfo.getImageUrls();
            if (imageUrls != null && imageUrls.size() > position) {
                imageUrls.remove(position);
                uploadInfo.setImageUrls(imageUrls);
                viewModel.getUploadProgress().set(imageUrls.size());
            }
        }
    }

    /**
     * setUploadStatus switches to the main thread by itself when needed, so these callbacks can
     * arrive from any thread.
     */
    @Override
    public void onUploadAborted() {
        setUploadStatus(idleState);
    }

    @Override
    public void onUploadFinished() {
        setUploadStatus(waitingState);
    }

    /**
     * Progress is posted to the UI thread, where the first tick also switches the layout to
     * copying.
     */
    @Override
    @SuppressLint("SetTextI18n")
    public void onUploadProgress(int progress) {
        runOnUiThread(() -> updateUploadProgress(progress));
    }

    /**
     * Uploads the current logo drawable once the manager reports the upload ready, and stores the
     * returned URL on the UI thread.
     */
    @Override
    public void onUploadReady() {
        if (uploadInfo != null) {
            this.viewModel.uploadIcon(uploadInfo.getLogo(),
                    message -> postLogoUrlFromApk(message));
        }
    }

    @Override
    public void onUploadFailed(String errMsg) {
        if (uploadInfo != null) uploadInfo.setFailed(true);
        // The field changes at once, so a state check made before the posted redraw runs already
        // sees the failure.
        uploadStatus = uploadFailedState;
        hostActivity.runOnUiThread(() -> showFailureToast(errMsg));
    }

    /**
     * A failed submit only shows the message, and the form stays as it is for another attempt.
     */
    @Override
    public void onCreateFailed(String errMsg) {
        hostActivity.runOnUiThread(() -> ToastHelper.showIfNotEmpty(errMsg));
    }

    @Override
    public void onCompressProgress(int progress) {
        runOnUiThread(() -> setProgressCompressing(progress));
    }

    /**
     * A fresh start clears the stored failure flag that initView would otherwise turn into the
     * failed layout.
     */
    @Override
    public void onUploadStart() {
        if (uploadInfo != null) uploadInfo.setFailed(false);
        setUploadStatus(readyState);
    }

    /**
     * After a successful submit, the user's uploads screen opens with tab index 1, and this screen
     * closes.
     */
    @Override
    public void onCreateSuccess(Object data) {
        Bundle bundle = new Bundle();
        bundle.putInt("up_audit_tab_index", 1);
        ActivityNavigator.startActivity(bundle, MyUpResActivity.class);
        finish();
    }

    @Override
    public void onCopyFinished() {
        // Records extractFailedState without a redraw and only makes the delete group visible. A
        // later startUploadFlow from this state takes the staging path.
        uploadStatus = extractFailedState;
        runOnUiThread(() -> showUploadStateLayout());
    }

    private void showUploadStateLayout() {
        if (this.binding.gDel.getVisibility() != View.VISIBLE) {
            this.binding.gDel.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Replaces the file fields with the details of the file the manager will upload, and shows the
     * scanning layout again.
     */
    @Override
    public void onFileInfoReady(String filePath, String fileName, String fileExt, long size, String fileMd5) {
        uploadInfo.setFileExt(fileExt);
        uploadInfo.setFileMd5(fileMd5);
        uploadInfo.setFilePath(filePath);
        uploadInfo.setFileName(fileName);
        uploadInfo.setSize(size);
        setUploadStatus(scanningState);
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onCopyProgress(int progress) {
        runOnUiThread(() -> setProgressCopying(progress));
    }

    /**
     * Clears the submit-later flag, copies the form into uploadInfo, sets the visibility type and
     * then submits. This is reached only in waitingState.
     */
    private void confirmUploadNow(Integer type) {
        UploadManager.getInstance().setSubmitNow(false);
        saveUploadInfo();
        uploadInfo.setShowType(type);
        UploadManager.getInstance().submitCreateAsync();
    }

    private void confirmBackgroundUpload(Integer type) {
        uploadInfo.setShowType(type);
        // When the file upload is already done, the form is submitted now. Otherwise the form is
        // saved, the manager is flagged to submit once the upload completes, and the screen
        // closes.
        if (uploadStatus == waitingState) {
            UploadManager.getInstance().setSubmitNow(false);
            saveUploadInfo();
            UploadManager.getInstance().submitCreateAsync();
        } else {
            saveUploadInfo();
            UploadManager.getInstance().setSubmitNow(true);
            finish();
        }
    }

    /**
     * Copies title, remark and the adapter's media list into uploadInfo, then hands it to the
     * manager. Language, network and category are already written as the user picks them.
     */
    public final void saveUploadInfo() {
        uploadInfo.setRemark(this.binding.etRemark.getText().toString());
        uploadInfo.setTitle(this.binding.etUpResTitle.getText().toString());
        uploadInfo.setImages(imageAdapter.getMediaList());
        UploadManager.getInstance().setUploadInfoKeepId(uploadInfo);
    }

    /**
     * Request code 10000 is the one the category branch of onActivityResult checks. The current
     * type is passed so that the picker can show it.
     */
    private void openClassifySelect(View v) {
        Bundle bundle = new Bundle();
        bundle.putInt("up_classify_id", uploadInfo.getType());
        ActivityUtils.startActivityForResult(bundle, this.hostActivity,
                SelectClassificationActivity.class, 10000);
    }

    /**
     * The field is written right away. The redraw runs inline on the main thread or is posted
     * there. A posted redraw uses the status captured here, even if the field has changed again in
     * the meantime.
     */
    public final void setUploadStatus(int status) {
        uploadStatus = status;
        if (Looper.myLooper() == Looper.getMainLooper()) {
            refreshUploadStatusView(status);
        } else {
            runOnUiThread(() -> refreshUploadStatusView(status));
        }
    }

    /**
     * Sets the header and progress views for a state. Copy-failed, extract-failed and pending fall
     * to the default and change nothing. The visibility checks skip calls that would not change
     * anything.
     */
    @SuppressLint("SetTextI18n")
    public final void refreshUploadStatusView(int status) {
        ActivityAssetsUploadBinding viewBinding = this.binding;
        switch (status) {
            // Shows the retry button and a red failure progress bar, and makes the logo
            // unclickable, so retries go through the retry button.
            case uploadFailedState:
                if (viewBinding.tvAppVersion.getVisibility() != View.GONE) {
                    viewBinding.tvAppVersion.setVisibility(View.GONE);
                }
                viewBinding.ivAppLogo.setClickable(false);
                viewBinding.tvAppName.setText(uploadInfo.getAppName());
                if (viewBinding.tvAppName.getVisibility() != View.VISIBLE) {
                    viewBinding.tvAppName.setVisibility(View.VISIBLE);
                }
                if (viewBinding.ivUploadRetry.getVisibility() != View.VISIBLE) {
                    viewBinding.ivUploadRetry.setVisibility(View.VISIBLE);
                }
                if (viewBinding.tvAppUploadHit.getVisibility() != View.GONE) {
                    viewBinding.tvAppUploadHit.setVisibility(View.GONE);
                }
                viewBinding.tvProgressBarHit.setText("资源上传失败，点击重试");
                viewBinding.tvProgressBarHit.setTextColor(ContextCompat.getColor(this.appContext, R.color.red_ff666a));
                viewBinding.progressBar.setProgressDrawable(ContextCompat.getDrawable(this.appContext, R.drawable.upload_failed_progressbar_bg));
                if (viewBinding.gUpload.getVisibility() != View.VISIBLE) {
                    viewBinding.gUpload.setVisibility(View.VISIBLE);
                }
                if (viewBinding.gDel.getVisibility() != View.VISIBLE) {
                    viewBinding.gDel.setVisibility(View.VISIBLE);
                }
                break;
            // Resets the header to the pick prompt and clears the title. This also runs when a
            // pick is rejected or an upload is aborted.
            case idleState:
                if (viewBinding.gUpload.getVisibility() != View.GONE) {
                    viewBinding.gUpload.setVisibility(View.GONE);
                }
                if (viewBinding.gDel.getVisibility() != View.GONE) {
                    viewBinding.gDel.setVisibility(View.GONE);
                }
                if (viewBinding.tvAppName.getVisibility() != View.GONE) {
                    viewBinding.tvAppName.setVisibility(View.GONE);
                }
                viewBinding.ivAppLogo.setImageResource(R.drawable.ic_upload_app_logo);
                viewBinding.ivAppLogo.setClickable(true);
                if (viewBinding.ivUploadRetry.getVisibility() != View.GONE) {
                    viewBinding.ivUploadRetry.setVisibility(View.GONE);
                }
                viewBinding.tvAppUploadHit.setText("点击选择上传资源");
                viewBinding.tvAppUploadHit.setCompoundDrawablesWithIntrinsicBounds(null, null,
                        ContextCompat.getDrawable(this.appContext, R.mipmap.ic_arrow_black_end), null);
                if (viewBinding.tvAppUploadHit.getVisibility() != View.VISIBLE) {
                    viewBinding.tvAppUploadHit.setVisibility(View.VISIBLE);
                }
                viewBinding.etUpResTitle.setText("");
                break;
            // Hides progress and delete and shows the "scanning, please wait" hint. The logo is
            // unclickable so that no second pick starts during the scan.
            case scanningState:
                if (viewBinding.gUpload.getVisibility() != View.GONE) {
                    viewBinding.gUpload.setVisibility(View.GONE);
                }
                if (viewBinding.gDel.getVisibility() != View.GONE) {
                    viewBinding.gDel.setVisibility(View.GONE);
                }
                if (viewBinding.tvAppName.getVisibility() != View.GONE) {
                    viewBinding.tvAppName.setVisibility(View.GONE);
                }
                viewBinding.ivAppLogo.setClickable(false);
                viewBinding.etUpResTitle.setText(uploadInfo.getTitle());
                if (viewBinding.ivUploadRetry.getVisibility() != View.GONE) {
                    viewBinding.ivUploadRetry.setVisibility(View.GONE);
                }
                viewBinding.tvAppUploadHit.setText("正在扫描文件请耐心等待...");
                viewBinding.tvAppUploadHit.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                if (viewBinding.tvAppUploadHit.getVisibility() != View.VISIBLE) {
                    viewBinding.tvAppUploadHit.setVisibility(View.VISIBLE);
                }
                break;
            case readyState:
                // A logo drawable wins. Otherwise the icon is chosen from the extension: apks,
                // xapk or apk. Any other extension leaves the old image. getFileExt must not be
                // null when there is no logo.
                if (uploadInfo.getLogo() != null) {
                    viewBinding.ivAppLogo.setImageDrawable(uploadInfo.getLogo());
                } else if (TextUtils.equals(uploadInfo.getFileExt().toLowerCase(), "apks")) {
                    viewBinding.ivAppLogo.setImageResource(R.drawable.ic_apks);
                    viewBinding.etUpResTitle.setText(uploadInfo.getTitle());
                } else if (TextUtils.equals(uploadInfo.getFileExt().toLowerCase(), "xapk")) {
                    viewBinding.ivAppLogo.setImageResource(R.drawable.ic_xapk);
                    viewBinding.etUpResTitle.setText(uploadInfo.getTitle());
                } else if (TextUtils.equals(uploadInfo.getFileExt().toLowerCase(), "apk")) {
                    viewBinding.ivAppLogo.setImageResource(R.drawable.ic_apk_type);
                    viewBinding.etUpResTitle.setText(uploadInfo.getTitle());
                }
                if (viewBinding.gDel.getVisibility() != View.VISIBLE) {
                    viewBinding.gDel.setVisibility(View.VISIBLE);
                }
                break;
            // Shows the progress group with the generic waiting hint. The copy and compress
            // handlers overwrite that hint after this redraw.
            case copyingState:
                viewBinding.ivAppLogo.setClickable(false);
                if (viewBinding.ivUploadRetry.getVisibility() != View.GONE) {
                    viewBinding.ivUploadRetry.setVisibility(View.GONE);
                }
                if (viewBinding.tvAppUploadHit.getVisibility() != View.GONE) {
                    viewBinding.tvAppUploadHit.setVisibility(View.GONE);
                }
                if (viewBinding.tvAppVersion.getVisibility() != View.GONE) {
                    viewBinding.tvAppVersion.setVisibility(View.GONE);
                }
                viewBinding.tvAppName.setText(uploadInfo.getAppName());
                if (viewBinding.tvAppName.getVisibility() != View.VISIBLE) {
                    viewBinding.tvAppName.setVisibility(View.VISIBLE);
                }
                viewBinding.tvProgressBarHit.setText("等待资源上传中...");
                viewBinding.tvProgressBarHit.setTextColor(ContextCompat.getColor(this.appContext, R.color.black_9));
                viewBinding.progressBar.setProgressDrawable(ContextCompat.getDrawable(this.appContext, R.drawable.upload_progressbar_bg));
                if (viewBinding.gDel.getVisibility() != View.VISIBLE) {
                    viewBinding.gDel.setVisibility(View.VISIBLE);
                }
                if (viewBinding.gUpload.getVisibility() != View.VISIBLE) {
                    viewBinding.gUpload.setVisibility(View.VISIBLE);
                }
                break;
            // Shows version and size again, for example "版本：1.2 | 大小：" followed by the formatted
            // size, and hides the progress group.
            case waitingState:
                if (viewBinding.ivUploadRetry.getVisibility() != View.GONE) {
                    viewBinding.ivUploadRetry.setVisibility(View.GONE);
                }
                viewBinding.ivAppLogo.setClickable(false);
                if (viewBinding.tvAppUploadHit.getVisibility() != View.GONE) {
                    viewBinding.tvAppUploadHit.setVisibility(View.GONE);
                }
                viewBinding.tvAppName.setText(uploadInfo.getAppName());
                if (viewBinding.tvAppName.getVisibility() != View.VISIBLE) {
                    viewBinding.tvAppName.setVisibility(View.VISIBLE);
                }
                viewBinding.tvAppVersion.setText("版本：" + uploadInfo.getVerName()
                        + " | 大小：" + AppHelper.formatFileSize(uploadInfo.getSize()));
                if (viewBinding.tvAppVersion.getVisibility() != View.VISIBLE) {
                    viewBinding.tvAppVersion.setVisibility(View.VISIBLE);
                }
                if (viewBinding.gDel.getVisibility() != View.VISIBLE) {
                    viewBinding.gDel.setVisibility(View.VISIBLE);
                }
                if (viewBinding.gUpload.getVisibility() != View.GONE) {
                    viewBinding.gUpload.setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }
    }

    public final void openCourse() {
        Bundle bundle = new Bundle();
        // The tutorial address from the remote config is used when present and non-empty.
        // Otherwise a built-in address is used.
        BfConfig bfConfig = BfUtils.loadBfConfig();
        String bfConfigUrl = "";
        if (bfConfig != null) {
            bfConfigUrl = bfConfig.getUpResUploadCourseUrl();
        }
        bundle.putString("webViewLoadUrl",
                TextUtils.isEmpty(bfConfigUrl) ?
                        "https://h5.appmarket.example/apps/notice/official?id=41&from=android&title=UP资源上传教程" :
                        bfConfigUrl);
        bundle.putString("webViewTitle", "UP资源上传教程");
        ActivityNavigator.startActivity(bundle, WebviewActivity.class);
    }

    /**
     * Returns false and shows a warning dialog when the install-packages permission is missing.
     * Callers return early on false.
     */
    public final Boolean checkInstallPermission() {
        boolean hasInstallPermission = PermissionUtils2.hasPermission(this.hostActivity, "android.permission.REQUEST_INSTALL_PACKAGES");
        if (!hasInstallPermission) {
            CommonDialogs.showUploadPermissionWarning(this.hostActivity);
        }
        return hasInstallPermission;
    }

    private void cancelUploadTask() {
        UploadManager.getInstance().cancelUpload();
    }

    /**
     * Does nothing when the input method is inactive or no view has focus.
     */
    public final void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View focus = getCurrentFocus();
        if (imm.isActive() && focus != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure, each with its own toast. The
     * title is not trimmed, so a title of only spaces passes.
     */
    public final boolean validateUploadForm() {
        String title = this.binding.etUpResTitle.getText().toString();
        if (TextUtils.isEmpty(title)) {
            ToastHelper.showIfNotEmpty("请填写资源标题");
            return false;
        }
        // Language must be 1 or 2, because 0 means not chosen.
        int lang = uploadInfo.getLang();
        if (lang <= 0) {
            ToastHelper.showIfNotEmpty("请选择游戏语言");
            return false;
        }
        int network = uploadInfo.getNetwork();
        // Network 0, meaning no network needed, is valid here. Only a negative value counts as not
        // chosen.
        if (network < 0) {
            ToastHelper.showIfNotEmpty("请选择是否需要网络");
            return false;
        }
        int type = uploadInfo.getType();
        // A category id of 0 or less means no category was picked in SelectClassificationActivity.
        if (type <= 0) {
            ToastHelper.showIfNotEmpty("请选择分类");
            return false;
        }
        String remark = this.binding.etRemark.getText().toString();
        if (TextUtils.isEmpty(remark)) {
            ToastHelper.showIfNotEmpty("请填写资源介绍");
            return false;
        }
        if (!this.binding.cbAgreementPolicy.isChecked()) {
            ToastHelper.showIfNotEmpty("请阅读并同意《示例网用户分享协议》");
            return false;
        }
        return true;
    }

    /**
     * Shows the share rules in a dialog that cannot be cancelled and can only be left through its
     * OK button. The page loads with JavaScript enabled, inside the dialog's own WebView.
     */
    public final void showShareNoticeDialog() {
        DialogUploaderShareNoticeBinding noticeBinding = DataBindingUtil.inflate(LayoutInflater.from(this.appContext),
                R.layout.dialog_uploader_share_notice, null, false);
        MaterialDialog noticeDialog = new MaterialDialog(this.appContext, MaterialDialog.getDEFAULT_BEHAVIOR()).cancelable(false).cancelOnTouchOutside(false);
        noticeBinding.agreementWeb.getSettings().setJavaScriptEnabled(true);
        noticeBinding.agreementWeb.setWebViewClient(new WebViewClient());
        // Adds a night flag when night mode is on, and a yyyyMMddHHmm timestamp, so the address
        // changes from one minute to the next.
        noticeBinding.agreementWeb.loadUrl("https://www.appmarket.example/agreement/up-share-dialog.html"
                + (MyApp.getInstance().isNightMode() ? "?isNight=1&t=" : "?t=")
                + DateTimeUtils.formatPatternNow("yyyyMMddHHmm"));
        noticeBinding.messageText.setMovementMethod(ScrollingMovementMethod.getInstance());
        noticeDialog.setContentView(noticeBinding.getRoot());
        // The "don't prompt" choice is saved only when the box is ticked, and onCreate2 reads it
        // on later visits.
        ClickUtils.applySingleDebouncing(noticeBinding.okText, view -> {
            if (noticeBinding.noPromptCheck.isChecked()) {
                SpUtils.getInstance().putBoolean("is_show_up_res_share_notice", true);
            }
            noticeDialog.dismiss();
        });
        noticeDialog.show();
    }

    /**
     * The screen closes directly only when nothing has been entered: state idle, no language,
     * network or category, no images, blank title and remark, and agreement unticked. Any entry
     * brings up a dialog offering to continue in the background.
     */
    @Override
    public void onBackPressed() {
        if (uploadStatus == idleState
                && uploadInfo.getLang() <= 0
                && uploadInfo.getNetwork() <= 0
                && uploadInfo.getType() <= 0
                && (uploadInfo.getImages() == null || uploadInfo.getImages().size() == 0)
                && TextUtils.isEmpty(binding.etUpResTitle.getText().toString().trim())
                && TextUtils.isEmpty(binding.etRemark.getText().toString().trim())
                && binding.cbAgreementPolicy.isChecked() == false) {
            super.onBackPressed();
        } else {
            CommonDialogs.showDefaultWarning(this.hostActivity, "温馨提示",
                    "资源上传过程中支持后台运行，上传完毕将自动提交审核。",
                    "取消", "切换至后台上传",
                    new CommonDialogs.ConfirmListener() {
                        // Sets the chosen type and then submits now or flags a later submit,
                        // following the same waiting-state rule as confirmBackgroundUpload. The
                        // screen closes in both cases.
                        private void setShowTypeAndFinish(Integer integer) {
                            uploadInfo.setShowType(integer);
                            if (uploadStatus == waitingState) {
                                UploadManager.getInstance().setSubmitNow(false);
                                saveUploadInfo();
                                UploadManager.getInstance().submitCreateAsync();
                            } else {
                                saveUploadInfo();
                                UploadManager.getInstance().setSubmitNow(true);
                            }
                            AssetsUploadActivity.this.finish();
                        }

                        @Override
                        public void onConfirm() {
                            // Even from the back dialog, going to the background needs a picked
                            // app and a form that passes validation.
                            if (uploadStatus == idleState || uploadStatus == uploadFailedState) {
                                ToastHelper.showIfNotEmpty("请选择需要上传的应用");
                                return;
                            }
                            if (validateUploadForm()) {
                                showUploadTypeDialog(integer -> setShowTypeAndFinish(integer));
                            }
                        }

                        @Override
                        public void cancel() {
                            // Cancel discards the manager's upload state and closes the screen.
                            UploadManager.getInstance().reset();
                            AssetsUploadActivity.this.finish();
                        }
                    });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops UploadManager from calling back into this finished activity.
        UploadManager.getInstance().removeCallback(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Category result: the name is shown, and name, id and kind are stored in uploadInfo. A
        // missing "data" extra leaves everything unchanged except the text colour.
        if (requestCode == 10000 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                WelfareOnlineGameClassify gameClassify = (WelfareOnlineGameClassify) data.getParcelableExtra("data");
                this.binding.tvClassification.setTextColor(ContextCompat.getColor(this.appContext, R.color.black_3));
                if (null != gameClassify) {
                    this.binding.tvClassification.setText(gameClassify.getName());
                    this.binding.tvClassification.setTag(gameClassify.getId());
                    uploadInfo.setTypeName(gameClassify.getName());
                    uploadInfo.setType(gameClassify.getId());
                    uploadInfo.setKind(gameClassify.getType());
                }
            }
        } else if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            // A negative index means no edit was started, so a stray result is ignored.
            if (editImageIndex < 0) return;
            LocalMedia media = imageAdapter.getMediaList().get(editImageIndex);
            // Every path field points at the edited file, so whichever path the adapter or
            // uploader reads, it gets the edited image.
            media.setCut(true);
            media.setCutPath(cropImagePath);
            media.setSandboxPath(cropImagePath);
            media.setCompressPath(cropImagePath);
            media.setEditorImage(true);
            MaterialDialog dialog = createLoadingDialog("正在上传图片，请稍等...");
            dialog.show();
            List<LocalMedia> mediaList = new ArrayList<>();
            mediaList.add(media);
            // A list holding one item is uploaded, and onImagePicked swaps in the new URL at
            // editImageIndex.
            this.viewModel.uploadMedia(mediaList,
                    list -> onImagePicked(dialog, media, list));
        }
    }

    /**
     * Builds the dialog but does not show it. It cannot be cancelled by back or by touching
     * outside, so callers must dismiss it themselves. A null or empty message keeps the layout's
     * default text.
     */
    public final MaterialDialog createLoadingDialog(String msg) {
        View view = LayoutInflater.from(this.appContext).inflate(R.layout.dialog_rich_loading, null, false);
        MaterialDialog loadingDialog = new MaterialDialog(this.appContext, MaterialDialog.getDEFAULT_BEHAVIOR()).cancelable(false).cancelOnTouchOutside(false);
        loadingDialog.setContentView(view);
        if (!TextUtils.isEmpty(msg)) {
            ((TextView) view.findViewById(R.id.idTvLoading)).setText(msg);
        }
        return loadingDialog;
    }

    /**
     * Appends the tip in 12sp grey after the main text, for example "公开上传" followed by "(公开分享)".
     */
    @NonNull
    public final SpannableStringBuilder buildTwoToneText(String content, String tips) {
        SpannableStringBuilder builder = new SpannableStringBuilder(content);
        SpannableString tipsText = new SpannableString(tips);
        tipsText.setSpan(new AbsoluteSizeSpan(SizeUtils.sp2px(12.0F)), 0, tipsText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tipsText.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this.appContext, R.color.black_9)), 0, tipsText.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        builder.append(tipsText);
        return builder;
    }

    @SuppressLint("NonConstantResourceId")
    public final void showUploadTypeDialog(ResultCallback<Integer> callback) {
        LayoutInflater inflater = LayoutInflater.from(this.appContext);
        View dialogView = inflater.inflate(R.layout.dialog_upload_up_res_select_type, null, false);
        MaterialDialog uploadTypeDialog = new MaterialDialog(this.appContext, MaterialDialog.getDEFAULT_BEHAVIOR()).cancelable(false).cancelOnTouchOutside(false);
        uploadTypeDialog.setContentView(dialogView);
        RadioGroup rgType = dialogView.findViewById(R.id.idRadioGroup);
        RadioButton publicShare = dialogView.findViewById(R.id.publicShare);
        RadioButton privateShare = dialogView.findViewById(R.id.privateShare);
        String showTwo = "(公开分享)";
        publicShare.setText(buildTwoToneText("公开上传", showTwo));
        String showThree = "(仅自己可见)";
        privateShare.setText(buildTwoToneText("私密上传", showThree));
        TextView idCancelbtn = dialogView.findViewById(R.id.idCancelbtn);
        TextView idConfirmbtn = dialogView.findViewById(R.id.idConfirmbtn);
        // Both buttons share one debounced handler, and onUploadTypeConfirmed tells them apart by
        // view id.
        ClickUtils.applySingleDebouncing(new View[]{idCancelbtn, idConfirmbtn}, view -> onUploadTypeConfirmed(callback, rgType, uploadTypeDialog, view));
        uploadTypeDialog.setCancelable(false);
        uploadTypeDialog.setCanceledOnTouchOutside(false);
        uploadTypeDialog.show();
    }

    /**
     * 统计 obb 目录大小及其中的 obb 文件
     */
    public final Pair<Long, List<String>> getObbInfo(String packageName) {
        // Looks only at the top level of the package's obb folder. The total counts every file,
        // but only names ending in "obb" are listed. A missing folder gives a total of 0 and an
        // empty list.
        File obbFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator
                + "Android/obb/" + packageName);
        List<String> obbPaths = new ArrayList<>();
        long totalSize = 0L;
        if (obbFile.exists()) {
            File[] files = obbFile.listFiles();
            if (files != null) {
                for (File file : files) {
                    totalSize += file.length();
                    if (file.getName().endsWith("obb")) {
                        obbPaths.add(file.getAbsolutePath());
                    }
                }
            }
        }
        return new Pair<>(totalSize, obbPaths);
    }

    /**
     * 统计安装包所在目录大小及同目录下的其他 apk
     */
    @NonNull
    public final Pair<Long, List<String>> getSiblingApkInfo(String filePath) {
        // The total covers every file in the folder, the given file included. Names ending in
        // "apk" in any case are listed, so a sibling "game.xapk" is listed too. The given path is
        // skipped only when its text equals the sibling's absolute path.
        List<String> siblingPaths = new ArrayList<>();
        File file = new File(filePath);
        long totalSize = 0L;
        if (file.exists() && file.getParentFile() != null) {
            File[] files = file.getParentFile().listFiles();
            if (files != null) {
                for (File sibling : files) {
                    totalSize += sibling.length();
                    if (!TextUtils.equals(sibling.getAbsolutePath(), filePath)
                            && sibling.getName().toLowerCase().endsWith("apk")) {
                        siblingPaths.add(sibling.getAbsolutePath());
                    }
                }
            }
        }
        return new Pair<>(totalSize, siblingPaths);
    }

    public final String getApkSignature(File file) {
        // Takes the fingerprint of the first certificate of the first signer. When there are no
        // signers or reading fails, it falls back to apksig verification.
        try (ApkSignReader reader = new ApkSignReader(file)) {
            List signers = reader.getSigners();
            if (signers != null && signers.size() > 0) {
                return ((SignerInfo) signers.get(0)).getCertificates().get(0).getFingerprint();
            }
            return verifyApkSignature(file);
        } catch (IOException | CertificateException e) {
            return verifyApkSignature(file);
        }
    }

    public final String verifyApkSignature(File file) {
        String signature = "";
        // The schemes are tried in the order v1, v2, v3, v4 and then any other verified result,
        // and the first that verified supplies the first signer's certificate. The value is the
        // MD5 of that encoded certificate in lowercase hex.
        ApkVerifier verifier = new ApkVerifier.Builder(file).build();
        try {
            ApkVerifier.Result result = verifier.verify();
            if (result.isVerifiedUsingV1Scheme()) {
                ApkVerifier.Result.V1SchemeSignerInfo signer = result.getV1SchemeSigners().get(0);
                if (signer != null) {
                    signature = ConvertUtils.bytes2HexString(EncryptUtils.encryptMD5(signer.getCertificate().getEncoded()), false);
                }
            } else if (result.isVerifiedUsingV2Scheme()) {
                ApkVerifier.Result.V2SchemeSignerInfo signer = result.getV2SchemeSigners().get(0);
                if (signer != null) {
                    signature = ConvertUtils.bytes2HexString(EncryptUtils.encryptMD5(signer.getCertificate().getEncoded()), false);
                }
            } else if (result.isVerifiedUsingV3Scheme()) {
                ApkVerifier.Result.V3SchemeSignerInfo signer = result.getV3SchemeSigners().get(0);
                if (signer != null) {
                    signature = ConvertUtils.bytes2HexString(EncryptUtils.encryptMD5(signer.getCertificate().getEncoded()), false);
                }
            } else if (result.isVerifiedUsingV4Scheme()) {
                // apksig 7.4.2 exposes no V4 signer list, only the signer certificates.
                java.security.cert.X509Certificate signer = result.getSignerCertificates().get(0);
                if (signer != null) {
                    signature = ConvertUtils.bytes2HexString(EncryptUtils.encryptMD5(signer.getEncoded()), false);
                }
            } else if (result.isVerified()) {
                java.security.cert.X509Certificate signer = result.getSignerCertificates().get(0);
                if (signer != null) {
                    signature = ConvertUtils.bytes2HexString(EncryptUtils.encryptMD5(signer.getEncoded()), false);
                }
            }
        } catch (IOException | ApkFormatException | NoSuchAlgorithmException | CertificateEncodingException e) {
        }
        // An empty string means that no scheme verified or that one of the caught exceptions
        // occurred.
        return signature;
    }

    /**
     * Returns true, reporting this activity as an event-bus user, which fits its two BusUtils.Bus
     * receivers.
     */
    @Override
    public boolean isEventBusEnabled() {
        return true;
    }
}
