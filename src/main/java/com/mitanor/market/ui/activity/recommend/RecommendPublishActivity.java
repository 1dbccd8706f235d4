/*
 * Lets the user write a new recommendation for an app, or edit an existing remark or a local
 * draft, with a score, text containing bracketed labels and emoji, and attached images. onCreate2
 * reads the intent extras and then restores state from a DBFlow draft row (remarkSource 1) or from
 * a Remark passed as JSON, before setupAdapters builds the image panel and the label list.
 * bindViewModelCallback reacts to loadState changes by clearing, publishing or asking for
 * usage-stats permission, and a text watcher returns labels to the list when they are deleted from
 * the text. On back or restart, the inputs are compared with the draft or the remark, and
 * saveDraft writes the RecommendDao row and its LocalMedia2 rows in one async transaction.
 * imagePart exists only after setupAdapters, and every method that reads the selected media
 * depends on that.
 */
package com.mitanor.market.ui.activity.recommend;

import app.util.core.PermissionUtils2;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.common.loadsir.callback.ErrorCallback;
import com.mitanor.common.loadsir.callback.LoadingCallback;
import com.mitanor.doodle.IMGEditActivity;
import com.mitanor.market.R;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.dao.RecommendDaoAdapter;
import com.mitanor.market.dao.AppointmentDao;
import com.mitanor.market.dao.LocalMedia2;
import com.mitanor.market.dao.RecommendDao;
import com.mitanor.market.dao.LocalMediaAdapter;
import com.mitanor.market.databinding.ActivityRecommendPublishBinding;
import com.mitanor.market.databinding.DialogPersonalWarnBinding;
import com.mitanor.market.databinding.ItemRvEmojiBinding;
import com.mitanor.market.databinding.ItemRvGameLabelBinding;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.entry.Remark;
import com.mitanor.market.ui.activity.ClientRestartActivity;
import com.mitanor.market.ui.activity.other.SelectOfficialActivity;
import com.mitanor.market.ui.activity.personalcenter.EditNickNameActivity;
import com.mitanor.market.ui.adapter.BaseImageAdapter;
import com.mitanor.market.ui.adapter.GridImageAdapter;
import com.mitanor.market.ui.dialog.UseTimeDialogFragment;
import com.mitanor.market.ui.part.ShowImagePart;
import com.mitanor.market.utils.ActivityNavigator;
import com.mitanor.market.utils.BfUtils;
import com.mitanor.market.utils.ViewUtils;
import com.mitanor.market.utils.RecentlyEmojiCache;
import com.mitanor.market.utils.PictureSelectUtils;
import com.mitanor.market.viewmodel.activity.recommend.RecommendPublishVM;
import com.mitanor.market.widget.CommonDialogs;
import com.mitanor.market.widget.recyclerview.GridVerticalItemDecoration;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.kingja.loadsir.core.LoadSir;
import com.luck.picture.lib.entity.LocalMedia;
import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import emoji.Emoji;
import emoji.EmojiRegistry;

import com.luck.picture.lib.utils.DateUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.callback2.ListSelectionCallback;

import viewmodel.BaseVM;

import app.db.MigrationUtils;
import app.animation.AnimationHelper;
import app.push.UmengManager;

/**
 * 编辑/发布点评界面
 */
public class RecommendPublishActivity extends BaseActivity<ActivityRecommendPublishBinding, RecommendPublishVM> {
    /* 图片面板 */
    public ShowImagePart imagePart;
    /**
     * Taken from imagePart in setupAdapters; onActivityResult replaces the item at editPosition in
     * its media list once the image editor returns.
     */
    public GridImageAdapter imageAdapter;

    /* 裁剪保存路径 */
    public String cropSavePath;

    /* 保存正在编辑的 position */
    public int editPosition = -1;

    /**
     * Backs the recently-used emoji grid; it is cleared and refilled from RecentlyEmojiCache each
     * time the emoji panel opens.
     */
    public ObservableList<AppointmentDao> emojiList;

    /* 键盘监听相关 */
    public boolean keyboardVisible = false;
    /**
     * The emoji panel is sized to this height so it takes the keyboard's place; the global layout
     * listener replaces the 320dp default with the measured keyboard height.
     */
    public int keyboardHeight = SizeUtils.dp2px(320f); // 默认表情键盘高度
    /**
     * Set through the UseTimeDialogFragment callback; onResume shows the restart tip once, and
     * only after the usage-stats permission has been granted, then clears it.
     */
    public boolean showTimeWarning;
    /**
     * Stays 0 when the intent has no draft_id, and only a value above 0 triggers the draft lookup
     * in onCreate2.
     */
    public long draftId;
    /**
     * Either the row loaded for draftId or the row last written by saveDraft; it is null when
     * there is none and is cleared by deleteDraft. onBackPressed and saveAndRestart compare the
     * current inputs against it.
     */
    public RecommendDao draft;
    /**
     * A value of 1 selects the draft path: the screen expects a stored draft and closes if it
     * cannot be restored.
     */
    public int remarkSource;
    /**
     * Set only by resetDraft; it makes onCreate2 stop before loading anything and makes
     * bindViewModelCallback finish the activity.
     */
    public boolean draftCleared;

    /**
     * Extras are read in a fixed order, so a parsed remark that carries an app overrides
     * recommend_selected_app. For example, if both extras are present and the remark's app has id
     * 7, appJson ends as app 7.
     */
    @Override
    public void onCreate2(@Nullable Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);

        AppJson appJson = null;

        Intent intent = getIntent();
        if (intent != null) {
            // The warning appears only when the extra is present and false; without the extra
            // nothing is shown.
            if (intent.hasExtra("user_nickname_is_modified")) {
                boolean isModified = intent.getBooleanExtra("user_nickname_is_modified", false);
                if (!isModified) {
                    showNicknameWarning();
                }
            }

            if (intent.hasExtra("recommend_selected_app")) {
                AppJson extra = intent.getParcelableExtra("recommend_selected_app");
                if (extra != null) {
                    viewModel.getAppJson().set(extra);
                    appJson = extra;
                }
            }

            if (intent.hasExtra("app_remark_str")) {
                String remarkJson = intent.getStringExtra("app_remark_str");
                Remark parsedRemark = parseRemark(remarkJson);
                if (parsedRemark != null) {
                    viewModel.getRemark().set(parsedRemark);
                    if (parsedRemark.getApp() != null) {
                        appJson = parsedRemark.getApp();
                        viewModel.getAppJson().set(appJson);
                    }
                }
            }

            if (intent.hasExtra("recommend_app_source")) {
                viewModel.setSource(intent.getIntExtra("recommend_app_source", 0));
            }

            if (intent.hasExtra("app_remark_source")) {
                remarkSource = intent.getIntExtra("app_remark_source", 0);
            }

            if (intent.hasExtra("draft_id")) {
                draftId = intent.getLongExtra("draft_id", 0);
            }
        }

        // The query matches on draft id, current user and app id together, so a draft belonging to
        // another user or app yields null, and restoreRemarkState then resets and marks the screen
        // to close.
        if (remarkSource == 1 && draftId > 0 && appJson != null) {
            draft = SQLite.select().from(RecommendDao.class)
                    .where(RecommendDaoAdapter.id.eq(draftId),
                            RecommendDaoAdapter.userId.eq(getCurrentUserId()),
                            RecommendDaoAdapter.appId.eq(Long.valueOf(appJson.getId())))
                    .querySingle();
            restoreRemarkState();
        } else if (remarkSource == 1) {
            resetDraft();
        }

        // imagePart is not created on this early return, which is why onDestroy checks it for
        // null.
        if (draftCleared) {
            return;
        }

        showLoadingPage();

        // Reaching here with remarkSource 1 means draft is non-null, because every path that
        // leaves it null goes through resetDraft and sets draftCleared.
        if (remarkSource == 1) {
            loadDraft();
        } else if (viewModel.getRemark() != null && viewModel.getRemark().get() != null) {
            bindRemark(viewModel.getRemark().get());
        }

        viewModel.loadServerImages();

        // Must run after loadDraft or bindRemark, because ShowImagePart wraps the localMedia list
        // that those methods fill.
        setupAdapters();
    }

    /**
     * Counts the edited fields and offers to keep a draft only when the count is above zero. There
     * are three baselines: the loaded draft (app, score, text, images), an existing remark (one
     * count if anything differs), or a blank form (score, text, images). For example, a new review
     * with score 3, no text and no images counts 1, so the dialog appears.
     */
    @Override
    public void onBackPressed() {
        Remark remark = viewModel.getRemark() == null ? null : viewModel.getRemark().get();
        float score = viewModel.getScore().get();
        AppJson appJson = viewModel.getAppJson().get();
        long appId = appJson == null ? 0 : appJson.getId();
        String msg = viewModel.getReason().get();

        // 统计与草稿或原点评相比有改动的项
        int nums = 0;
        if (draft != null) {
            if (draft.getAppId() != appId) {
                nums++;
            }
            // Exact float comparison, so any score different from the stored one counts as a
            // change.
            if (draft.getScore() != score) {
                nums++;
            }

            String content = draft.getContent();
            // A null or empty stored content is compared as "", so an empty draft and an empty
            // field are treated as equal.
            if (!TextUtils.equals(TextUtils.isEmpty(content) ? "" : content, msg)) {
                nums++;
            }

            // Counts the selected images whose real path appears among the draft images. The
            // images count as changed if the sizes differ or not every draft image was matched.
            // For example, with 2 draft images and 2 selected, of which one is new, imgNum is 1
            // and the check fires.
            int imgNum = 0;
            for (LocalMedia media : (List<LocalMedia>) imagePart.getSelectedMedia()) {
                if (containsImagePath(media.getRealPath())) imgNum++;
            }
            if (imagePart.getSelectedMedia().size() != draft.getImages().size() ||
                    draft.getImages().size() != imgNum) {
                nums++;
            }
        } else if (remark != null) {
            if (isRemarkChanged(remark)) {
                nums++;
            }
        } else {
            if (score > 0) {
                nums++;
            }

            if (!TextUtils.isEmpty(msg)) {
                nums++;
            }

            if (imagePart.getSelectedMedia().size() > 0) {
                nums++;
            }
        }

        if (nums > 0) {
            MaterialDialog materialDialog = new MaterialDialog(appContext, MaterialDialog.getDEFAULT_BEHAVIOR())
                    .title(null, "提示")
                    .cancelable(false)
                    .message(null, "是否保存到草稿箱？", null)
                    .positiveButton(null, "暂存", materialDialog1 -> {
                        // msg and score were read when back was pressed, so the draft stores those
                        // values; the transaction runs asynchronously.
                        FlowManager.getDatabase(MigrationUtils.class)
                                .beginTransactionAsync(databaseWrapper ->
                                        saveDraft(databaseWrapper, msg, score))
                                .execute();
                        // The activity closes right after the transaction is queued, without
                        // waiting for it to finish.
                        super.onBackPressed();
                        return null;
                    })
                    .negativeButton(null, "放弃", materialDialog1 -> {
                        super.onBackPressed();
                        return null;
                    });

            // Deleting is offered only when the draft on screen is the one this screen was opened
            // with, as checked by isEditingSameDraft.
            if (isEditingSameDraft(draft)) {
                materialDialog.neutralButton(null, "删除草稿", materialDialog1 -> {
                    deleteDraft(draft);
                    super.onBackPressed();
                    return null;
                });
            }

            materialDialog.show();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Set before super.onCreate so the window already resizes for the keyboard when the layout
        // is first attached.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // imagePart is null when onCreate2 returned early for a cleared draft.
        if (imagePart != null) {
            imagePart.onDestroy();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides the keyboard so it is not left open over whatever screen comes to the front.
        KeyboardUtils.hideSoftInput(hostActivity);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked on every resume so that returning from the system settings picks up a newly
        // granted usage-stats permission.
        boolean hasPermission =
                PermissionUtils2.hasPermission(hostActivity, Manifest.permission.PACKAGE_USAGE_STATS);

        // After the user has gone to grant the permission, this shows a tip with a restart option
        // and passes saveAndRestart as the dialog's action.
        if (showTimeWarning && hasPermission) {
            showTimeWarning = false;
            CommonDialogs.showTipDialog(hostActivity,
                    "温馨提示",
                    "\n首次开启游戏时长可能会存在一些兼容问题，会遇到无法统计或者统计不准确的情况，建议重启示例应用或强制退出示例应用后再重启。\n" +
                            "(您的安利内容会存储到草稿箱内，如需安利进入草稿箱查找)" +
                            "\n\n",
                    "稍后重启",
                    "立即重启",
                    this::saveAndRestart);
        }

        // getLoading is reused to hold the permission state; case 2 of the loadState callback
        // reads it to choose between the explanation dialog and the settings screen.
        viewModel.getLoading().set(hasPermission);
    }

    @Override
    public void bindViewModelCallback() {
        super.bindViewModelCallback();
        // If draftCleared is already set when this runs, the screen closes without registering any
        // callback.
        if (draftCleared) {
            finish();
            return;
        }

        viewModel.getLoadState().addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Only the remainder modulo 3 chooses the action: 0 shakes and clears the text, 1
                // validates and publishes, 2 handles the game-time permission. For example, a
                // value of 5 selects case 2.
                switch (((ObservableInt) sender).get() % 3) {
                    case 0:
                        AnimationHelper.shake(binding.appEvaluateEdit);
                        binding.appEvaluateEdit.setText("");
                        break;
                    case 1:
                        // A true result from either validation check stops before publishing, and
                        // the check shows its message on the edit text.
                        if (ViewUtils.validateInputStub(viewModel.getReason().get(),
                                binding.appEvaluateEdit,
                                "点评内容不能全部是换行！！")) {
                            return;
                        }

                        if (ViewUtils.validateInput(viewModel.getReason().get(),
                                binding.appEvaluateEdit,
                                "亲,某行安利内容过于简单,请认真填写安利内容！！")) {
                            return;
                        }

                        // The publish result is ignored; onPublished only removes the draft when
                        // it is the draft being edited.
                        viewModel.publishRemark(viewModel.getReason().get(),
                                imagePart.getSelectedMedia(),
                                o -> onPublished(o));
                        break;
                    case 2:
                        // false means the permission is missing, so the explanation dialog is
                        // shown; true opens the settings screen instead.
                        if (!viewModel.getLoading().get()) {
                            // 显示弹窗
                            showUseTimeDialog();
                        } else {
                            PermissionUtils2.openSettings(hostActivity);
                        }
                        // The event is logged in both branches.
                        UmengManager.logEvent("event_remark_opne_game_time");
                }
            }
        });

        // 文本中的标签被删除时，将其放回标签列表
        binding.appEvaluateEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Finds the labels present in the previous text but missing from the new one. For
                // example, if the old reason is "[A]\n[B]x" and the new text is "[A]x", selected
                // becomes [B]. removeAll drops every occurrence, so a label still present anywhere
                // in the text is not returned.
                List<String> selected = BfUtils.extractBracketContents(viewModel.getReason().get());
                selected.removeAll(BfUtils.extractBracketContents(s.toString()));
                if (selected.size() > 0) {
                    int pos = 0;
                    for (int i = 0; i < selected.size(); ++i) {
                        String name = selected.get(i);
                        // Rebuilds the available labels as the server list minus the
                        // still-selected ones. The index of the removed label in that list is
                        // where it is put back, so the server order is kept. For example, with
                        // server labels [A,B,C] and A and C selected, deleting C leaves [B,C] as
                        // available, so C is inserted at index 1.
                        viewModel.getSelectedImages().remove(name);
                        List<String> list = new ArrayList<>(viewModel.getServerImages());
                        list.removeAll(viewModel.getSelectedImages());
                        int idx = list.indexOf(name);
                        if (idx >= 0) {
                            // When several labels disappear at once, the list scrolls to the first
                            // one's position instead of to each in turn.
                            if (selected.size() > 1 && i == 0) {
                                pos = idx;
                            }
                            viewModel.getImageUrls().add(idx, name);
                            binding.labelRecycler.getLayoutManager().scrollToPosition(selected.size() > 1 ? pos : idx);
                        }
                    }
                }
                // Updated last, because the old value is needed above to work out which labels
                // were removed.
                viewModel.getReason().set(s.toString());
            }
        });
    }

    /**
     * Returns when the activity is finishing or the permission is already granted. It reuses a
     * fragment already registered under the tag and skips showing it when it is visible.
     */
    public final void showUseTimeDialog() {
        if (hostActivity.isFinishing() ||
                PermissionUtils2.hasPermission(hostActivity, Manifest.permission.PACKAGE_USAGE_STATS)) {
            return;
        }
        UseTimeDialogFragment dialogFragment =
                (UseTimeDialogFragment) hostActivity.getSupportFragmentManager().findFragmentByTag("useTimeTag");
        if (dialogFragment == null) {
            dialogFragment = new UseTimeDialogFragment();
        }
        // The fragment reports through this callback whether the restart tip should follow once
        // the permission is granted.
        dialogFragment.setCallback(this::setShowTimeWarning);
        if (dialogFragment.isVisible()) {
            return;
        }
        dialogFragment.show(hostActivity.getSupportFragmentManager(), "useTimeTag");
        // Runs the show transaction now so that getDialog returns the created dialog and
        // cancelOnTouchOutside can be applied to it.
        hostActivity.getSupportFragmentManager().executePendingTransactions();
        MaterialDialog materialDialog = (MaterialDialog) dialogFragment.getDialog();
        if (materialDialog != null) {
            materialDialog.cancelOnTouchOutside(false);
        }
    }

    private void setShowTimeWarning(Boolean show) {
        showTimeWarning = show;
    }

    private void onPublished(Object publishData) {
        deleteDraftIfUnchanged();
    }

    /**
     * Uses the same change count as onBackPressed, but without a separate branch for an existing
     * remark: when there is no draft, any score, text or image counts. The inputs are saved before
     * the restart screen is opened.
     */
    private void saveAndRestart() {
        float score = viewModel.getScore().get();
        AppJson appJson = viewModel.getAppJson().get();
        long appId = appJson == null ? 0 : appJson.getId();
        String msg = viewModel.getReason().get();

        int nums = 0;
        if (draft != null) {
            if (draft.getAppId() != appId) {
                nums++;
            }
            if (draft.getScore() != score) {
                nums++;
            }

            String content = draft.getContent();
            if (!TextUtils.equals(TextUtils.isEmpty(content) ? "" : content, msg)) {
                nums++;
            }

            int imgNum = 0;
            for (LocalMedia media : (List<LocalMedia>) imagePart.getSelectedMedia()) {
                if (containsImagePath(media.getRealPath())) imgNum++;
            }
            if (imagePart.getSelectedMedia().size() != draft.getImages().size() ||
                    draft.getImages().size() != imgNum) {
                nums++;
            }
        } else {
            if (score > 0) {
                nums++;
            }

            if (!TextUtils.isEmpty(msg)) {
                nums++;
            }

            if (imagePart.getSelectedMedia().size() > 0) {
                nums++;
            }
        }
        // 有改动时先保存草稿
        if (nums > 0) {
            DatabaseDefinition databaseDefinition = FlowManager.getDatabase(MigrationUtils.class);
            // Queued asynchronously, and ClientRestartActivity is started below without waiting
            // for the transaction.
            databaseDefinition.beginTransactionAsync(databaseWrapper ->
                            saveDraft(databaseWrapper, msg, score))
                    .execute();
        }
        Bundle bundle = new Bundle();
        // 获取进程id
        int processId = android.os.Process.myPid();

        // Hands the current process id to the restart screen.
        bundle.putInt("processId", processId);
        ActivityNavigator.startActivity(bundle, ClientRestartActivity.class);//重启客户端
    }

    /**
     * Does nothing when no app is known. Otherwise it updates the draft being edited or the row
     * found for this app, user and remark id, and creates a new row, with a creation time, only
     * when neither exists. Because new reviews use remark id 0, saving a new review for the same
     * app twice reuses one row.
     */
    public final void saveDraft(DatabaseWrapper databaseWrapper, String content, float score) {
        @Nullable AppJson appJson = getCurrentApp();
        if (appJson == null) {
            return;
        }

        long userId = getCurrentUserId();
        long remarkId = getRemarkId();
        RecommendDao storedDraft = isEditingSameDraft(draft)
                ? draft
                : queryDraft(databaseWrapper, appJson.getId(), userId, remarkId);

        RecommendDao dbModel;
        if (storedDraft == null) {
            dbModel = new RecommendDao();
            dbModel.setCreateTime(System.currentTimeMillis());
        } else {
            dbModel = storedDraft;
        }
        dbModel.setContent(content);
        dbModel.setScore(score);
        dbModel.setSource(viewModel.getSource());
        dbModel.setUserId(userId);
        dbModel.updateFrom(appJson);
        dbModel.setAppId(appJson.getId());
        dbModel.setAppType(appJson.getType());
        dbModel.setRemarkId(remarkId);
        Remark cachedRemark = viewModel.getRemark() == null ? null : viewModel.getRemark().get();
        if (cachedRemark != null) {
            // Clears the replies on the view model's own Remark object before serializing it, so
            // the stored JSON carries no reply list.
            cachedRemark.setReplys(new ArrayList<>());
            dbModel.setRemark(GsonUtils.toJson(cachedRemark));
        } else {
            dbModel.setRemark(null);
        }
        dbModel.setUpdateTime(System.currentTimeMillis());

        // Image rows are written only if the draft row saved, and they are keyed by that row's id
        // inside the same transaction.
        if (dbModel.save(databaseWrapper)) {
            saveDraftMedia(databaseWrapper, dbModel.getId());
        }
        // Later change checks compare against what was just saved.
        draft = dbModel;
    }

    /**
     * On the draft path, when the loaded draft is the requested one, its stored remark id wins.
     * Otherwise the id comes from the current remark, and 0 means a new review, which is the only
     * case where onActivityResult accepts a different app.
     */
    public final long getRemarkId() {
        if (remarkSource == 1 && draft != null && draft.getId() == draftId) {
            return draft.getRemarkId();
        }
        Remark remark = viewModel.getRemark() == null ? null : viewModel.getRemark().get();
        return remark == null ? 0 : remark.getId();
    }

    public final long getCurrentUserId() {
        // Returns 0 when there is no user, and draft queries then match rows stored with user id
        // 0.
        return viewModel.getUser() == null || viewModel.getUser().get() == null ? 0 : viewModel.getUser().get().getUserId();
    }

    public final void setupAdapters() {
        // Wraps the localMedia list already filled by loadDraft or bindRemark, so restored images
        // appear in the panel.
        imagePart = new ShowImagePart<>(appContext, hostActivity, viewModel.getLocalMedia());
        imagePart.attachBinding(binding.remarkAddImgs);

        // The label list is backed by getImageUrls; tapping a label moves it from this list into
        // getSelectedImages and into the text.
        binding.labelRecycler.setAdapter(new BaseRecylerViewBindingAdapter<ItemRvGameLabelBinding, BaseVM, String>(R.layout.item_rv_game_label, viewModel.getImageUrls(), true) {
            @Override
            public void onBindItemView(BaseBindingViewHolder<ItemRvGameLabelBinding> holder, String item, int position) {
                super.onBindItemView(holder, item, position);
                final ItemRvGameLabelBinding itemBinding = holder.getBinding();
                itemBinding.gameDesc.setText(item);
                itemBinding.gameDesc.setTextSize(14);
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) itemBinding.gameDesc.getLayoutParams();
                params.leftMargin = SizeUtils.dp2px(10f);
                // The extra right margin goes to the item whose position equals the last index of
                // getServerImages.
                if (position == RecommendPublishActivity.this.viewModel.getServerImages().size() - 1) {
                    params.rightMargin = SizeUtils.dp2px(15f);
                } else {
                    params.rightMargin = 0;
                }

                // 点击标签时在光标处插入 [标签]
                ClickUtils.applySingleDebouncing(itemBinding.gameDesc, view -> {
                    // Inserts "[label]" at the cursor on its own line. A newline is added before
                    // the label unless the text before it is empty or already ends with one, and
                    // after it only when the following text begins with "[". For example, "abc"
                    // with the cursor at 3 and label X becomes "abc\n[X]" with the cursor at 7,
                    // and "[Y]" with the cursor at 0 becomes "[X]\n[Y]".
                    int imgPosition = binding.appEvaluateEdit.getSelectionStart();
                    final String html = binding.appEvaluateEdit.getText().toString();
                    StringBuilder blacklist = new StringBuilder();

                    int selectionStart;

                    if (!TextUtils.isEmpty(html)) {
                        String newStart = html.substring(0, imgPosition);
                        String newEnd = html.substring(imgPosition);

                        if (!TextUtils.isEmpty(newStart)) {
                            blacklist.append(newStart);
                            if (!newStart.endsWith("\n")) {
                                blacklist.append("\n");
                            }
                        }

                        blacklist.append("[").append(item).append("]");

                        selectionStart = blacklist.length();

                        if (!newEnd.startsWith("\n")) {
                            if (newEnd.startsWith("[")) {
                                blacklist.append("\n");
                            }
                        }
                        blacklist.append(newEnd);
                    } else {
                        blacklist.append("[").append(item).append("]");

                        selectionStart = blacklist.length();
                    }
                    // The reason is set to the new text before setText, so the text watcher sees
                    // the same text on both sides and restores no labels.
                    RecommendPublishActivity.this.viewModel.getReason().set(blacklist.toString());
                    binding.appEvaluateEdit.setText(BfUtils.buildGreenTaggedText(blacklist.toString(), false));
                    binding.appEvaluateEdit.setSelection(selectionStart);
                    // The label leaves the adapter list so it cannot be inserted twice; the text
                    // watcher puts it back when it is deleted from the text.
                    RecommendPublishActivity.this.viewModel.getSelectedImages().add(item);
                    items.remove(item);
                });
            }
        });

        // 图片列表adapter
        imageAdapter = imagePart.getImageAdapter();
        imageAdapter.setItemEditClickListener(new BaseImageAdapter.OnItemEditClickListener() {
            @Override
            public void onEdit(LocalMedia media, int position) {
                // position 为图片在 imageAdapter 中的位置，用于返回后更新
                editPosition = position;
                // An image that was already cropped is edited again in place at its cut path;
                // otherwise a new file name with the CROP_ prefix is made in the sandbox
                // directory.
                if (TextUtils.isEmpty(media.getCutPath())) {
                    cropSavePath = PictureSelectUtils.getSandboxDir() + DateUtils.getCreateFileName("CROP_") + ".jpeg";
                } else {
                    cropSavePath = media.getCutPath();
                }

                Bundle bundle = new Bundle();
                bundle.putString("IMAGE_URI", media.getAvailablePath());
                bundle.putString("IMAGE_SAVE_PATH", cropSavePath);
                // Request code 1 is handled in onActivityResult, which writes cropSavePath back
                // into the item at editPosition.
                ActivityUtils.startActivityForResult(bundle, RecommendPublishActivity.this, IMGEditActivity.class, 1);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1: {
                // 编辑图片
                if (resultCode == RESULT_OK) {
                    // Without a recorded position there is no item to update.
                    if (editPosition < 0) return;
                    LocalMedia media = imageAdapter.getMediaList().get(editPosition);
                    // Points the cut, sandbox and compress paths at the edited file and marks the
                    // item as cut and edited, then redraws only that item.
                    media.setCut(true);
                    media.setCutPath(cropSavePath);
                    media.setSandboxPath(cropSavePath);
                    media.setCompressPath(cropSavePath);
                    media.setEditorImage(true);
                    imageAdapter.getMediaList().set(editPosition, media);
                    imageAdapter.notifyItemChanged(editPosition);
                }
                break;
            }
            // 选择发布安利游戏
            case 1009: {
                // The app can be changed only for a new review (remark id 0) and only on an OK
                // result that carries data.
                if (getRemarkId() > 0 || resultCode != RESULT_OK || data == null) {
                    break;
                }
                if (data.hasExtra("recommend_selected_app")) {
                    AppJson selectedApp = data.getParcelableExtra("recommend_selected_app");
                    if (selectedApp != null) {
                        viewModel.getAppJson().set(selectedApp);
                    }
                }
                if (data.hasExtra("recommend_app_source")) {
                    viewModel.setSource(data.getIntExtra("recommend_app_source", 0));
                }
                break;
            }
            // 从官方选择页返回，追加到内容末尾
            case 1011: {
                // The chosen text is appended to the end of the reason. For example, a null reason
                // plus "[x]" gives "[x]", and the cursor moves to position 3.
                if (resultCode == RESULT_OK) {
                    if (data == null) {
                        return;
                    }
                    String domain = data.getStringExtra("data");
                    if (!TextUtils.isEmpty(domain)) {
                        String msg = viewModel.getReason().get();
                        msg = (TextUtils.isEmpty(msg) ? "" : msg) + domain;
                        viewModel.getReason().set(msg);
                        binding.appEvaluateEdit.setText(BfUtils.buildGreenTaggedText(msg, false));
                        // 将光标定位到最后位置
                        binding.appEvaluateEdit.setSelection(msg.length());
                    }
                }
                break;
            }
            default: {
                break;
            }
        }
    }

    /**
     * Receives the debounced clicks registered in initView and dispatches them by view id.
     */
    private void onToolbarItemClick(View view) {
        switch (view.getId()) {
            case R.id.idEtAppEvaluate: {
                // Tapping the text field brings back the keyboard and hides the emoji panel and
                // its delete button.
                KeyboardUtils.showSoftInput(hostActivity);
                binding.emojiScrollView.setVisibility(View.GONE);
                binding.emojiDeleteImage.setVisibility(View.GONE);
                break;
            }
            // 添加图片
            case R.id.idIvAddImg: {
                // Allows up to 6 images and passes the current media list to the picker; the
                // result replaces the adapter's images, while cancelling changes nothing.
                PictureSelectUtils.selectImages(this, false, 6, imagePart.getImageAdapter().getMediaList(), new ListSelectionCallback<LocalMedia>() {
                    @Override
                    public void accept(ArrayList<LocalMedia> result) {
                        PictureSelectUtils.refreshImageAdapter(RecommendPublishActivity.this, imagePart.getImageAdapter(), result);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
                break;
            }
            case R.id.idIvAddEmoji: {
                // 表情按钮
                if (binding.emojiScrollView.getVisibility() == View.VISIBLE) {
                    binding.emojiScrollView.setVisibility(View.GONE);
                    binding.emojiDeleteImage.setVisibility(View.GONE);
                    KeyboardUtils.showSoftInput(hostActivity);
                } else {
                    KeyboardUtils.hideSoftInput(hostActivity);
                    // The panel is shown 50 ms after hiding the keyboard, with its height set to
                    // the last measured keyboard height. The recent row is shown only if the cache
                    // holds any emoji.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // 添加常用表情布局
                            List<AppointmentDao> emoji = RecentlyEmojiCache.getInstance().getRecentEmojis();
                            if (emoji != null && emoji.size() != 0) {
                                binding.recentlyEmojiRecycler.setVisibility(View.VISIBLE);
                                binding.recentlyEmojiTitleText.setVisibility(View.VISIBLE);
                                emojiList.clear();
                                emojiList.addAll(emoji);
                            } else {
                                binding.recentlyEmojiRecycler.setVisibility(View.GONE);
                                binding.recentlyEmojiTitleText.setVisibility(View.GONE);
                            }
                            binding.emojiScrollView.getLayoutParams().height = keyboardHeight;
                            binding.emojiDeleteImage.setVisibility(View.VISIBLE);
                            binding.emojiScrollView.setVisibility(View.VISIBLE);
                        }
                    }, 50);
                }
                break;
            }
            case R.id.idIvSelectedOfficial: {
                Bundle officialSelectedBundle = new Bundle();
                // The app id is sent only when an app has been chosen, and the selection comes
                // back under request code 1011.
                if (viewModel != null && viewModel.getAppJson() != null && viewModel.getAppJson().get() != null) {
                    officialSelectedBundle.putInt("appId", viewModel.getAppJson().get().getId());
                }
                ActivityUtils.startActivityForResult(officialSelectedBundle, hostActivity, SelectOfficialActivity.class, 1011);
                break;
            }
            default: {
                break;
            }
        }
    }

    /**
     * Splices the emoji token into the text at the cursor and moves the cursor past it. For
     * example, a 4-character token inserted at index 2 of "hello" gives "he" + token + "llo" with
     * the cursor at 6. The reason is set before setText for the same reason as label insertion.
     */
    public final void insertEmoji(Emoji emoji) {
        final int index = binding.appEvaluateEdit.getSelectionStart();
        String text = binding.appEvaluateEdit.getText().toString();
        String newText = text.substring(0, index) + emoji.getToken() + text.substring(index);
        viewModel.getReason().set(newText);
        binding.appEvaluateEdit.setText(BfUtils.buildGreenTaggedText(newText, false));
        binding.appEvaluateEdit.setSelection(index + emoji.getToken().length());
    }

    /**
     * For an existing remark (id above 0) its own app takes precedence over the app chosen on
     * screen.
     */
    public final AppJson getCurrentApp() {
        Remark remark = viewModel.getRemark() == null ? null : viewModel.getRemark().get();
        if (remark != null && remark.getId() > 0 && remark.getApp() != null) {
            return remark.getApp();
        }
        return viewModel.getAppJson() == null ? null : viewModel.getAppJson().get();
    }

    /**
     * The server score is twice the on-screen score, so a remark score of 8 matches 4.0. Null or
     * empty text is treated as "". Images are compared as ordered lists of available paths, so
     * reordering the same images also counts as a change.
     */
    public final boolean isRemarkChanged(Remark remark) {
        if (Float.compare(viewModel.getScore().get(),
                remark.getScore() / 2f) != 0) {
            return true;
        }
        if (!TextUtils.equals(
                TextUtils.isEmpty(remark.getContent()) ? "" : remark.getContent(),
                TextUtils.isEmpty(viewModel.getReason().get()) ? "" : viewModel.getReason().get())) {
            return true;
        }
        List<String> images = remark.getImages() == null ? new ArrayList<>() : remark.getImages();
        List<String> selectedImages = new ArrayList<>();
        for (LocalMedia media : (List<LocalMedia>) imagePart.getSelectedMedia()) {
            selectedImages.add(media.getAvailablePath());
        }
        return !images.equals(selectedImages);
    }

    /**
     * Reads draft without a null check, and is called only from branches where draft is non-null.
     */
    public final boolean containsImagePath(String realPath) {
        for (LocalMedia2 draftImage : draft.getImages()) {
            if (TextUtils.equals(realPath, draftImage.getRealPath())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Expects a non-null draft. Bracketed labels already in the stored text are added to
     * getSelectedImages so they are treated as used.
     */
    public final void loadDraft() {
        viewModel.getScore().set(draft.getScore());
        String msg = draft.getContent();
        viewModel.getReason().set(msg);
        binding.appEvaluateEdit.setText(BfUtils.buildGreenTaggedText(msg, false));
        viewModel.getSelectedImages().addAll(BfUtils.extractBracketContents(msg));
        viewModel.setSource(draft.getSource());
        AppJson appJson = draft.toAppJson();
        if (appJson != null) {
            viewModel.getAppJson().set(appJson);
        }

        List<LocalMedia2> draftImages = draft.loadImages();
        if (draftImages == null) {
            draftImages = new ArrayList<>();
        }
        List<LocalMedia> localMedia = new ArrayList<>();
        for (LocalMedia2 media : draftImages) {
            LocalMedia entity = new LocalMedia();
            entity.setId(media.getImgId());
            entity.setPath(media.getPath());

            // 本地文件已不存在时只保留基础信息
            String finalPath = media.getFinalPath();
            // Images whose final file is missing or is not a regular file keep only their id and
            // path, without their local file details.
            if (TextUtils.isEmpty(finalPath)) {
                localMedia.add(entity);
                continue;
            }

            File file = new File(finalPath);
            if (!file.exists() || !file.isFile()) {
                localMedia.add(entity);
                continue;
            }
            entity.setRealPath(media.getRealPath());
            entity.setOriginalPath(media.getOriginalPath());
            entity.setCompressPath(media.getCompressPath());
            entity.setCutPath(media.getCutPath());
            entity.setBucketId(media.getBucketId());
            entity.setSandboxPath(media.getSandboxPath());
            entity.setDuration(media.getDuration());
            entity.setChecked(media.isChecked());
            entity.setCut(media.isCut());
            entity.setPosition(media.getPosition());
            entity.setNum(media.getNum());
            entity.setMimeType(media.getMimeType());
            entity.setChooseModel(media.getChooseModel());
            entity.setCompressed(media.isCompressed());
            entity.setWidth(media.getWidth());
            entity.setHeight(media.getHeight());
            entity.setSize(media.getSize());
            entity.setOriginal(media.isOriginal());
            entity.setFileName(media.getFileName());
            entity.setParentFolderName(media.getParentFolderName());
            entity.setId(media.getImgId());
            entity.setMaxSelectEnabledMask(media.isMaxSelectEnabledMask());
            localMedia.add(entity);
        }
        // Filled before setupAdapters wraps this list in ShowImagePart.
        viewModel.getLocalMedia().addAll(localMedia);
    }

    /**
     * Marks the screen to close and drops any draft, remark and existing images so nothing stale
     * is restored.
     */
    public final void resetDraft() {
        draftCleared = true;
        draft = null;
        viewModel.getRemark().set(null);
        viewModel.getExistingImages().clear();
    }

    /**
     * A draft with remark id 0 is a new review, so any remark from the intent is dropped.
     * Otherwise it takes the remark stored in the draft, falling back to the one from the intent,
     * and resets when the remark id or the app id disagrees with the draft. When the remark has no
     * app, the draft's app is attached.
     */
    public final void restoreRemarkState() {
        RecommendDao currentDraft = draft;
        if (currentDraft == null) {
            resetDraft();
            return;
        }

        long remarkId = currentDraft.getRemarkId();
        if (remarkId == 0) {
            viewModel.getRemark().set(null);
            viewModel.getExistingImages().clear();
            return;
        }

        Remark remark = parseRemark(currentDraft.getRemark());
        if (remark == null) {
            remark = viewModel.getRemark().get();
        }
        if (remark == null || remark.getId() != remarkId) {
            resetDraft();
            return;
        }
        if (remark.getApp() != null && remark.getApp().getId() != currentDraft.getAppId()) {
            resetDraft();
            return;
        }
        if (remark.getApp() == null) {
            remark.setApp(currentDraft.toAppJson());
        }
        viewModel.getRemark().set(remark);
        viewModel.getExistingImages().clear();
        if (remark.getImages() != null) {
            viewModel.getExistingImages().addAll(remark.getImages());
        }
    }

    /**
     * True only on the draft path, for the row opened by draftId, and when that row's user and
     * remark id match the current ones.
     */
    public final boolean isEditingSameDraft(@Nullable RecommendDao storedDraft) {
        return storedDraft != null && remarkSource == 1 && storedDraft.getId() == draftId
                && storedDraft.getUserId() == getCurrentUserId()
                && storedDraft.getRemarkId() == getRemarkId();
    }

    /**
     * Runs after publishing, so a published draft does not stay in the draft box.
     */
    public final void deleteDraftIfUnchanged() {
        if (remarkSource != 1 || !isEditingSameDraft(draft)) {
            return;
        }
        deleteDraft(draft);
    }

    public final void deleteDraft(@Nullable RecommendDao storedDraft) {
        if (storedDraft == null || storedDraft.getId() <= 0) {
            return;
        }

        long draftId = storedDraft.getId();
        // LocalMedia2.remarkId holds the draft row's id, because saveDraftMedia is called with
        // dbModel.getId(), so this removes the draft's images.
        SQLite.delete().from(LocalMedia2.class)
                .where(LocalMediaAdapter.remarkId.eq(draftId))
                .execute();
        storedDraft.delete();
        // Tells other screens which draft id was removed so they can refresh their lists.
        BusUtils.post("remark_draft_refresh_tag", draftId);
        if (draft != null && draft.getId() == draftId) {
            draft = null;
        }
    }

    /**
     * Runs inside the caller's transaction; querySingle returns one matching row or null.
     */
    public final RecommendDao queryDraft(DatabaseWrapper databaseWrapper, long appId, long userId, long remarkId) {
        return SQLite.select().from(RecommendDao.class)
                .where(RecommendDaoAdapter.appId.eq(appId),
                        RecommendDaoAdapter.userId.eq(userId),
                        RecommendDaoAdapter.remarkId.eq(remarkId))
                .querySingle(databaseWrapper);
    }

    /**
     * Replaces the draft's image rows: it deletes the old ones, then writes one row for each
     * currently selected image, in the same transaction as the draft row.
     */
    public final void saveDraftMedia(DatabaseWrapper databaseWrapper, long remarkId) {
        SQLite.delete().from(LocalMedia2.class)
                .where(LocalMediaAdapter.remarkId.eq(remarkId))
                .execute(databaseWrapper);
        for (LocalMedia media : (List<LocalMedia>) imagePart.getSelectedMedia()) {
            LocalMedia2 entity = new LocalMedia2();
            entity.setRemarkId(remarkId);
            entity.setImgId(media.getId());
            entity.setPath(media.getPath());
            entity.setRealPath(media.getRealPath());
            entity.setOriginalPath(media.getOriginalPath());
            entity.setCompressPath(media.getCompressPath());
            entity.setCutPath(media.getCutPath());
            entity.setSandboxPath(media.getSandboxPath());
            entity.setDuration(media.getDuration());
            entity.setChecked(media.isChecked());
            entity.setCut(media.isCut());
            entity.setPosition(media.getPosition());
            entity.setNum(media.getNum());
            entity.setMimeType(media.getMimeType());
            entity.setChooseModel(media.getChooseModel());
            entity.setCompressed(media.isCompressed());
            entity.setWidth(media.getWidth());
            entity.setHeight(media.getHeight());
            entity.setBucketId(media.getBucketId());
            entity.setImgId(media.getId());
            entity.setOriginal(media.isOriginal());
            entity.setFileName(media.getFileName());
            entity.setParentFolderName(media.getParentFolderName());
            entity.setSize(media.getSize());
            entity.save(databaseWrapper);
        }
    }

    /**
     * Returns null for empty input, a literal pair of quotes, or "null". Input that starts with a
     * quote is decoded once as a JSON string before being parsed as a Remark, so "\"{...}\"" and
     * "{...}" give the same result. Gson parse errors are RuntimeExceptions and also yield null.
     */
    public final Remark parseRemark(String remarkJson) {
        if (TextUtils.isEmpty(remarkJson) || TextUtils.equals("\"\"", remarkJson) ||
                TextUtils.equals("null", remarkJson)) {
            return null;
        }
        try {
            Gson gson = new Gson();
            String json = remarkJson.trim();
            // 内容可能被再包了一层 JSON 字符串
            if (json.startsWith("\"")) {
                json = gson.fromJson(json, String.class);
            }
            return TextUtils.isEmpty(json) ? null : gson.fromJson(json, Remark.class);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * Halves the server score for display, puts the remark's text and labels on screen, and turns
     * each image URL into an HTTP LocalMedia; the URLs are also kept in getExistingImages.
     */
    public final void bindRemark(Remark remark) {
        if (remark.getImages() != null && !remark.getImages().isEmpty()) {
            viewModel.getExistingImages().addAll(remark.getImages());
        }

        viewModel.getScore().set(remark.getScore() / 2f);
        String msg = remark.getContent();
        viewModel.getReason().set(msg);
        binding.appEvaluateEdit.setText(BfUtils.buildGreenTaggedText(msg, false));
        viewModel.getSelectedImages().addAll(BfUtils.extractBracketContents(msg));

        List<String> images = remark.getImages();
        if (images == null) {
            images = new ArrayList<>();
        }
        List<LocalMedia> localMedia = new ArrayList<>();
        for (String media : images) {
            localMedia.add(LocalMedia.generateHttpAsLocalMedia(media));
        }
        viewModel.getLocalMedia().addAll(localMedia);
    }

    /**
     * 显示昵称警告dialog
     */
    @SuppressLint("NonConstantResourceId")
    public final void showNicknameWarning() {
        DialogPersonalWarnBinding personlDialogBinding = DataBindingUtil.inflate(LayoutInflater.from(appContext), R.layout.dialog_personal_warn, null, false);
        MaterialDialog dialog = new MaterialDialog(appContext, MaterialDialog.getDEFAULT_BEHAVIOR())
                .cancelable(false)
                .cancelOnTouchOutside(false);

        personlDialogBinding.tvMessage.setText("您当前的【用户昵称】暂未更名，为了能让更多玩家记住您，请尽快给自己起一个响亮的名字吧~");
        personlDialogBinding.tvCancel.setText("下次吧");
        personlDialogBinding.tvOk.setText("去设置");
        dialog.setContentView(personlDialogBinding.getRoot());
        // Both buttons close the dialog; only the confirm button opens the nickname editor.
        ClickUtils.applySingleDebouncing(new View[]{personlDialogBinding.tvCancel, personlDialogBinding.tvOk},
                view -> {
                    dialog.dismiss();
                    if (view.getId() == R.id.idTvOk) {
                        ActivityUtils.startActivityForResult(hostActivity, EditNickNameActivity.class,
                                1010);
                    }
                });
        dialog.show();
    }

    /**
     * 监听键盘弹出，弹出时记录键盘高度并隐藏表情面板
     */
    public final void registerKeyboardListener() {
        hostActivity.getWindow().getDecorView().getViewTreeObserver()
                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        Rect rect = new Rect();
                        hostActivity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
                        // The gap between the screen height and the bottom of the visible frame is
                        // taken as the keyboard height. Only gaps above 200 pixels count as an
                        // open keyboard. For example, a screen height of 2400 with a frame bottom
                        // of 1500 gives 900, which becomes keyboardHeight.
                        int heightDiff = hostActivity.getResources().getDisplayMetrics().heightPixels - rect.bottom;
                        boolean visible = heightDiff > 200;
                        // Acts only when visibility changes, and hides the emoji panel whenever
                        // the keyboard opens.
                        if (visible != keyboardVisible) {
                            keyboardVisible = visible;
                            if (keyboardVisible) {
                                keyboardHeight = heightDiff;
                                KeyboardUtils.showSoftInput(hostActivity);
                                binding.emojiScrollView.setVisibility(View.GONE);
                                binding.emojiDeleteImage.setVisibility(View.GONE);
                            }
                        }
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_recommend_publish;
    }

    @Override
    public int getTitleId() {
        return 146;
    }

    @Override
    public void initImmersionBar() {
        // Uses a dark status bar font except in night mode, and keyboardEnable makes the bar
        // helper adjust the layout for the keyboard.
        ImmersionBar.with(this).titleBar(binding.toolbar)
                .statusBarDarkFont(!MyApp.getInstance2().isNightMode(), 0.2f)
                .keyboardEnable(true).init();

        setupToolbarWithTitle(binding.toolbar, "我要安利", R.drawable.ic_title_back);
        // The toolbar back icon goes through onBackPressed, so it gets the same draft prompt as
        // the system back button.
        binding.toolbar.setNavigationOnClickListener(view ->
                onBackPressed());
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void initView() {
        super.initView();
        // Registered once here; the listener keeps keyboardVisible and keyboardHeight up to date
        // for the emoji panel.
        registerKeyboardListener();
        ObservableList<Emoji> emojis = new ObservableArrayList<>();
        emojis.addAll(EmojiRegistry.getInstance().getEmojis());
        emojiList = new ObservableArrayList<>();
        binding.recentlyEmojiRecycler.addItemDecoration(new GridVerticalItemDecoration(8, SizeUtils.dp2px(4f),
                false));
        binding.recentlyEmojiRecycler.setAdapter(new BaseRecylerViewBindingAdapter<ItemRvEmojiBinding, BaseVM, AppointmentDao>(R.layout.item_rv_emoji, emojiList, true) {
            @Override
            public void onBindItemView(BaseBindingViewHolder<ItemRvEmojiBinding> holder, AppointmentDao item, int position) {
                super.onBindItemView(holder, item, position);
                final ItemRvEmojiBinding bind = holder.getBinding();
                bind.ivEmoji.setImageResource(item.getResId());
                // Recent entries are stored as AppointmentDao, so a new Emoji is built from their
                // description, resource and tag before the usage is recorded and the token
                // inserted.
                ClickUtils.applySingleDebouncing(bind.ivEmoji, 300, view -> {
                    Emoji emo = new Emoji();
                    emo.setLabel(item.getDescription());
                    emo.setResId(item.getResId());
                    emo.setToken(item.getTag());
                    RecentlyEmojiCache.getInstance().recordUsage(emo);
                    insertEmoji(emo);
                });
            }
        });
        binding.emojiRecycler.addItemDecoration(new GridVerticalItemDecoration(8, SizeUtils.dp2px(4f),
                false));
        binding.emojiRecycler.setAdapter(new BaseRecylerViewBindingAdapter<ItemRvEmojiBinding, BaseVM, Emoji>(R.layout.item_rv_emoji, emojis, false) {
            @Override
            public void onBindItemView(BaseBindingViewHolder<ItemRvEmojiBinding> holder, Emoji item, int position) {
                super.onBindItemView(holder, item, position);
                final ItemRvEmojiBinding bind = holder.getBinding();
                bind.ivEmoji.setImageResource(item.getResId());
                ClickUtils.applySingleDebouncing(bind.ivEmoji, 300, view -> {
                    RecentlyEmojiCache.getInstance().recordUsage(item);
                    insertEmoji(item);
                });
            }
        });
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.contentScrollView.getLayoutParams();
        layoutParams.bottomMargin = SizeUtils.dp2px(80f);
        binding.emojiDeleteImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends a key-down and key-up of DEL so the edit text deletes as a keyboard
                // backspace does, which also runs the text watcher's label restore.
                binding.appEvaluateEdit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                binding.appEvaluateEdit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
            }
        });
        // Clicks on these four views are debounced at 200 ms and routed by id to
        // onToolbarItemClick.
        ClickUtils.applySingleDebouncing(new View[]{binding.addEmojiImage,
                binding.appEvaluateEdit,
                binding.addImage,
                binding.selectedOfficialImage},
                200, view -> onToolbarItemClick(view));

        // Focuses the text field and asks for the keyboard to be visible when the screen opens,
        // while keeping the resize behaviour.
        binding.appEvaluateEdit.setFocusable(true);
        binding.appEvaluateEdit.setFocusableInTouchMode(true);
        binding.appEvaluateEdit.requestFocus();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    @Override
    public boolean isLoadSirEnabled() {
        return true;
    }

    @Override
    public void initLoadSir(Object targetView) {
        // Registers the loading and error states on loadingLayout only once; targetView is not
        // used. Each call then shows the content.
        if (loadService == null) {
            loadService = new LoadSir.Builder()
                    .addCallback(new LoadingCallback())
                    .addCallback(new ErrorCallback())
                    .build().register(binding.loadingLayout);
        }
        if (loadService != null) {
            loadService.showSuccess();
        }
    }

}
