/*
 * Lets the user write a scored text remark for an app, collection or brand, and keeps unfinished
 * remarks as local database drafts. onCreate2 copies intent extras into the view model and loads
 * the draft matching the target tab, tab id and user id. onViewReady fills the editor from the
 * editing remark or that draft, chosen by remarkSource, and watches the load state to validate and
 * publish. onBackPressed compares the inputs with the draft and may open a dialog whose three
 * buttons lead to the save, delete and discard helpers; each helper leaves the screen through
 * super.onBackPressed. Drafts store the score doubled, and every read halves it.
 */
package com.mitanor.market.ui.activity.other;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.util.Pair;
import androidx.databinding.Observable;
import androidx.databinding.ObservableInt;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.BusUtils;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.base.repository.User;
import com.mitanor.common.loadsir.callback.ErrorCallback;
import com.mitanor.common.loadsir.callback.LoadingCallback;
import com.mitanor.market.R;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.dao.LocalMedia2;
import com.mitanor.market.dao.RemarkDraftsDao;
import com.mitanor.market.dao.RemarkDraftsAdapter;
import com.mitanor.market.dao.LocalMediaAdapter;
import com.mitanor.market.databinding.ActivityRemarkPublishBinding;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.entry.BrandRankDetail;
import com.mitanor.market.repository.entry.Remark;
import com.mitanor.market.repository.entry.collection.CollectionDetail;
import com.mitanor.market.utils.BfUtils;
import com.mitanor.market.utils.ViewUtils;
import com.mitanor.market.viewmodel.activity.other.RemarkPublishVM;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.kingja.loadsir.core.LoadSir;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.transaction.ITransaction;

import java.util.ArrayList;

import app.animation.AnimationHelper;
import app.db.MigrationUtils;
import kotlin.Unit;

/***
 * 短评 发布
 */
public class RemarkPublishActivity
        extends BaseActivity<ActivityRemarkPublishBinding, RemarkPublishVM> {

    /***
     * 草稿箱中的数据
     */
    public RemarkDraftsDao draft;

    /**
     * Set only from the app_remark_source extra and 0 when that extra is absent; in onViewReady, 0
     * and 1 give priority to the editing remark or the draft, and any other value starts an empty
     * editor with score 0.
     */
    public int remarkSource;// 0=编辑点评 1=草稿箱点评

    /**
     * Routes the toolbar arrow through onBackPressed, so leaving by the arrow also runs the
     * unsaved-change check and the save dialog.
     */
    private void onNavigationClick(View v) {
        onBackPressed();
    }

    /**
     * Fills the view model from intent extras and queries the draft that onViewReady,
     * onBackPressed and the exit helpers later read and change through the draft field.
     */
    @Override
    public void onCreate2(@Nullable Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null) {
            if (intent.hasExtra("remark_type")) {
                int type = intent.getIntExtra("remark_type", 101);
                // Type 102 gets the brand scoring title; every other value, 100 included, gets the
                // collection scoring title.
                String title = type == 102 ? "厂商打分" : "合集打分";
                viewModel.getTitle().set(title);
                viewModel.getPublishType().set(type);
            }
            if (intent.hasExtra("app_remark_str")) {
                String remarkStr = intent.getStringExtra("app_remark_str");
                // An empty string, a literal pair of quotes and the literal text null all mean no
                // remark, and they are skipped before parsing.
                if (!TextUtils.isEmpty(remarkStr) && !TextUtils.equals("\"\"", remarkStr) && !TextUtils.equals("null", remarkStr)) {
                    // Handles a remark that was JSON-encoded twice, e.g. "{\"score\":8}" with its
                    // outer quotes becomes {"score":8} after the outer quotes and every backslash
                    // are removed.
                    if (remarkStr.startsWith("\"") && remarkStr.endsWith("\"")) {
                        // 去除首末双引号
                        remarkStr = remarkStr.substring(1, remarkStr.length() - 1);
                        // 去除转义用的反斜杠
                        remarkStr = remarkStr.replaceAll("\\\\", "");
                    }
                    // A malformed string makes fromJson throw here, and nothing in this method
                    // catches it.
                    Remark remark = new Gson().fromJson(remarkStr, Remark.class);
                    viewModel.getEditingRemark().set(remark);
                }
            }
            if (intent.hasExtra("collection_detail")) {
                CollectionDetail collectionDetail = intent.getParcelableExtra("collection_detail");
                if (collectionDetail != null) {
                    viewModel.getCollectionDetail().set(collectionDetail);
                }
            }
            if (intent.hasExtra("company_detail")) {
                BrandRankDetail brandRankDetail = intent.getParcelableExtra("company_detail");
                if (brandRankDetail != null) {
                    viewModel.getBrandRankDetail().set(brandRankDetail);
                }
            }
            // Without this extra, remarkSource keeps its default of 0, so the editing remark takes
            // priority.
            if (intent.hasExtra("app_remark_source")) {
                remarkSource = intent.getIntExtra("app_remark_source", 0);
            }
        }

        // Tab 1, 2 and 3 and the tab id built below must match what saveDraftAndExit writes into
        // the draft's tab and tabId; the user id in the query falls back to 0 when there is no
        // user, which is also the id the save writes for no user. A draft saved earlier for the
        // same target and user is then found again.
        int remarkTab = 1;
        String remarkTabId = "";
        // Only 100, 101 and 102 change the lookup, and any other type searches tab 1 with an empty
        // tab id. Type 101 needs a collection detail with a thread, and 102 needs a brand detail;
        // otherwise these lookups throw.
        switch (viewModel.getPublishType().get()) {
            case 100:
                // A missing app JSON leaves the tab id empty, so the query looks for a tab 1 draft
                // with an empty id.
                AppJson appJson = viewModel.getAppJson().get();
                if (appJson != null) {
                    remarkTabId = String.valueOf(appJson.getId());
                }
                break;
            case 101:
                remarkTab = 2;
                CollectionDetail collectionDetail = viewModel.getCollectionDetail().get();
                remarkTabId = String.valueOf(collectionDetail.getThread().getId());
                break;
            case 102:
                remarkTab = 3;
                BrandRankDetail brandRankDetail = viewModel.getBrandRankDetail().get();
                // The brand is keyed by its name rather than a numeric id, the same key the save
                // path writes.
                remarkTabId = String.valueOf(brandRankDetail.getName());
                break;
        }

        // 先查询是否有草稿数据
        draft = SQLite.select()
                .from(RemarkDraftsDao.class)
                .where(
                        RemarkDraftsAdapter.tab.eq(remarkTab),
                        RemarkDraftsAdapter.tabId.eq(remarkTabId),
                        RemarkDraftsAdapter.userId.eq(viewModel.getUser() == null || viewModel.getUser().get() == null ? 0L : viewModel.getUser().get().getUserId()))
                .querySingle();
    }

    @Override
    public void onViewReady() {
        super.onViewReady();
        // The load state value modulo 3 selects an action: 0 shakes and clears the editor, 1
        // validates and publishes, and 2 does nothing. ObservableInt notifies only when its value
        // changes, so the same action can fire again only after a different number with the same
        // remainder, e.g. 1 then 4.
        viewModel.getLoadState().addOnPropertyChangedCallback(
                new Observable.OnPropertyChangedCallback() {
                    @Override
                    public void onPropertyChanged(Observable sender, int propertyId) {
                        switch (((ObservableInt) sender).get() % 3) {
                            case 0: {
                                AnimationHelper.shake(binding.etAppEvalute);
                                binding.etAppEvalute.setText("");
                                break;
                            }
                            case 1: {
                                String rContent = viewModel.getRemarkContent().get();
                                // If either input check reports a problem, the callback returns
                                // before publishing; each check receives the editor and its own
                                // message text.
                                if (ViewUtils.validateInputStub(rContent, binding.etAppEvalute, "点评内容不能全部是换行！！")) {
                                    return;
                                }

                                if (ViewUtils.validateInput(rContent, binding.etAppEvalute, "亲，某行点评内容过于简单，请认真填写点评内容！！")) {
                                    return;
                                }
                                // 发布成功后删除草稿箱数据
                                viewModel.publishRemark(viewModel.getRemarkContent().get(), new ArrayList<>(), o -> {
                                    // After a successful publish, only a draft with a positive id
                                    // is removed. The bus post carries that id under the refresh
                                    // tag, and the draft's image rows keyed by the same id are
                                    // deleted before the draft row.
                                    if (draft != null && draft.getId() > 0) {
                                        long draftId = draft.getId();
                                        BusUtils.post("remark_draft_refresh_tag", draftId);
                                        // 删除草稿箱中的图片数据
                                        SQLite.delete().from(LocalMedia2.class).where(LocalMediaAdapter.remarkId.eq(draftId)).execute();
                                        draft.delete();
                                    }
                                });
                                break;
                            }
                            default:
                                break;
                        }
                    }
                });

        // 根据来源决定优先显示编辑中的点评还是草稿
        if (remarkSource == 0) { // 编辑点评
            // Stored scores are doubled, so a remark score of 8 shows as 4.0 here; the editing
            // remark wins over the draft when both exist.
            if (viewModel.getEditingRemark() != null && viewModel.getEditingRemark().get() != null) {
                Remark remark = viewModel.getEditingRemark().get();
                viewModel.getScore().set(remark.getScore() / 2F);
                binding.etAppEvalute.setText(BfUtils.buildGreenTaggedText(
                        remark.getContent(), false));
            } else if (draft != null) {
                viewModel.getScore().set(draft.getScore() / 2F);
                binding.etAppEvalute.setText(
                        BfUtils.buildGreenTaggedText(draft.getContent(), false));
            } else {
                viewModel.getScore().set(0F);
                binding.etAppEvalute.setText(
                        BfUtils.buildGreenTaggedText("", false));
            }
        } else if (remarkSource == 1) { // 草稿箱点评
            // For the draft-box source the order is reversed: the draft first, then the editing
            // remark, then an empty editor.
            if (draft != null) {
                viewModel.getScore().set(draft.getScore() / 2F);
                binding.etAppEvalute.setText(BfUtils.buildGreenTaggedText(draft.getContent(), false));
            } else if (viewModel.getEditingRemark() != null && viewModel.getEditingRemark().get() != null) {
                Remark remark = viewModel.getEditingRemark().get();
                viewModel.getScore().set(remark.getScore() / 2F);
                binding.etAppEvalute.setText(BfUtils.buildGreenTaggedText(remark.getContent(), false));
            } else {
                viewModel.getScore().set(0F);
                binding.etAppEvalute.setText(BfUtils.buildGreenTaggedText("", false));
            }
        } else {
            // An unknown source ignores both the draft and the editing remark.
            viewModel.getScore().set(0F);
            binding.etAppEvalute.setText(BfUtils.buildGreenTaggedText("", false));
        }
    }

    @Override
    public void initImmersionBar() {
        // The status bar uses dark font except in night mode, and keyboardEnable lets the bar
        // library adjust the layout when the keyboard opens.
        ImmersionBar.with(this)
                .titleBar(binding.tl)
                .statusBarDarkFont(!MyApp.getInstance().isNightMode(), 0.2f)
                .keyboardEnable(true)
                .init();

        setupToolbarWithTitle(binding.tl, "点评",
                R.drawable.ic_title_back);
        // The navigation listener is set after setupToolbarWithTitle so that it is the one the
        // toolbar keeps.
        binding.tl.setNavigationOnClickListener(
                this::onNavigationClick);
    }

    @Override
    public void initView() {
        super.initView();

        // Zeroes the bottom margin of the content scroll view by changing its existing layout
        // params object.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.svContent.getLayoutParams();
        layoutParams.bottomMargin = 0;
    }

    @Override
    public int getTitleId() {
        return 159;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_remark_publish;
    }

    @Override
    public boolean isLoadSirEnabled() {
        return true;
    }

    @Override
    public void initLoadSir(Object target) {
        // The LoadSir service wraps flContent once; later calls reuse it and only switch it to the
        // success state, so the form shows instead of the loading or error view.
        if (loadService == null) {
            loadService = new LoadSir.Builder()
                    .addCallback(new LoadingCallback())
                    .addCallback(new ErrorCallback())
                    .build()
                    .register(binding.flContent);
        }

        if (loadService != null) {
            loadService.showSuccess();
        }
    }

    @Override
    public void onBackPressed() {
        // The three values are read once here, and the save button saves these values, not any
        // values present when the dialog is pressed.
        float rScore = viewModel.getScore().get();
        String rContent = viewModel.getRemarkContent().get();
        boolean isGoodReview = viewModel.getGoodReview().get();

        int changeCount = 0;
        // With a draft, each field that differs from it counts, e.g. a draft score of 6 against a
        // current 3.0 gives 6/2 = 3 and no change; a null draft content is treated as an empty
        // string first.
        if (draft != null) {
            if (draft.getScore() / 2F != rScore) {
                changeCount++;
            }
            String draftContent = draft.getContent();
            if (TextUtils.isEmpty(draftContent)) draftContent = "";
            if (!TextUtils.equals(draftContent, rContent)) {
                changeCount++;
            }
            if (draft.isYouZhi() != isGoodReview) {
                changeCount++;
            }
        } else {
            // Without a draft, any positive score, any non-empty content or a set good-review flag
            // counts as a change.
            if (rScore > 0) {
                changeCount++;
            }
            if (!TextUtils.isEmpty(rContent)) {
                changeCount++;
            }
            if (isGoodReview) {
                changeCount++;
            }
        }

        // The dialog cannot be cancelled, so the user must choose delete, save or discard; each
        // choice ends by leaving the screen.
        if (changeCount > 0) { // 如果有改变则需弹窗确认
            new MaterialDialog(
                    appContext,
                    MaterialDialog.getDEFAULT_BEHAVIOR())
                    .title(null, "提示")
                    .cancelable(false)
                    .message(
                            null,
                            "是否保存到草稿箱？",
                            null)
                    .neutralButton(null, "删除草稿", this::deleteDraftAndExit)
                    .positiveButton(null, "暂存", m -> saveDraftAndExit(rContent, rScore, isGoodReview, m))
                    .negativeButton(null, "放弃", this::exitWithoutSave)
                    .show();
        } else {
            // With no changes, the screen closes at once and no draft is touched.
            super.onBackPressed();
        }
    }

    /***
     * 不保持当前点评，当前页面退出
     * @param m 弹窗
     */
    private Unit exitWithoutSave(MaterialDialog m) {
        // Leaves any stored draft and its image rows unchanged.
        super.onBackPressed();
        return null;
    }

    /***
     * 删除草稿箱，并退出页面
     * @param m 弹窗
     */
    private Unit deleteDraftAndExit(MaterialDialog m) {
        // 删除草稿箱中的数据
        if (draft != null && draft.getId() > 0) {
            // A draft with id 0 or less, e.g. one never saved, has no rows to delete, and the
            // screen just closes. Otherwise the image rows go first, then the draft row, and then
            // the refresh tag is posted with the removed id.
            long draftId = draft.getId();
            // 删除草稿箱中的图片数据
            SQLite.delete().from(LocalMedia2.class).where(LocalMediaAdapter.remarkId.eq(draftId)).execute();

            draft.delete();

            BusUtils.post("remark_draft_refresh_tag", draftId);
        }

        super.onBackPressed();
        return null;
    }

    /***
     * 保存草稿并退出
     * @param content 点评文字
     * @param score 评分
     * @param isGoodReview 是否推荐
     * @param dialog 当前dialog
     * @return 不用处理事件返回null
     */
    private Unit saveDraftAndExit(String content, float score,
                                  boolean isGoodReview, MaterialDialog dialog) {
        // The transaction is queued asynchronously, and the screen is left right after it is
        // queued without waiting for it to finish; the transaction itself reads the view model and
        // the draft field.
        FlowManager.getDatabase(MigrationUtils.class).beginTransactionAsync(new ITransaction() {
            @Override
            public void execute(DatabaseWrapper databaseWrapper) {
                User u = viewModel.getUser().get();
                // The draft is keyed by this user id, which is 0 when there is no user.
                int mUserId = u == null ? 0 : u.getUserId();
                // A new draft gets its creation time once, and an existing draft keeps its
                // original one; update time is refreshed on every save.
                if (draft == null) {
                    draft = new RemarkDraftsDao();
                    draft.setCreateTime(System.currentTimeMillis());
                }

                String remarkTag = "";
                String remarkTitle = "";
                String remarkLogo = "";
                // This is the tab number 1, 2 or 3, and it must match the remarkTab values that
                // onCreate2 uses for the lookup.
                int remarkTabId = 1;// 1=app 2=合集 3=厂商


                // A type outside 100 to 102 leaves an empty tag and tab 1. Case 100 needs a
                // non-null app JSON, case 101 a collection with a thread and thread user, and case
                // 102 a brand detail; otherwise these branches throw inside the transaction.
                switch (viewModel.getPublishType().get()) {
                    case 100:
                        // 应用
                        AppJson appJson = viewModel.getAppJson().get();
                        remarkTag = String.valueOf(appJson.getId());
                        // with logo
                        remarkLogo = viewModel.getAppJson().get().getLogo();
                        // with title
                        remarkTitle = viewModel.getAppJson().get().getName();
                        // with App Type
                        draft.setAppType(viewModel.getAppJson().get().getType());
                        // with Watermark Url
                        draft.setWatermarkUrl(viewModel.getAppJson().get().getWatermarkUrl());
                        remarkTabId = 1;
                        break;
                    case 101:
                        // 合集
                        CollectionDetail collectionDetail = viewModel.getCollectionDetail().get();
                        // The collection key is its thread id, and the draft also copies the
                        // thread owner's profile fields so the draft can be shown without the
                        // collection.
                        remarkTag = String.valueOf(collectionDetail.getThread().getId());
                        // with logo
                        remarkLogo = viewModel.getCollectionDetail().get().getThread().getCover();
                        // with title
                        remarkTitle = viewModel.getCollectionDetail().get().getThread().getTitle();
                        remarkTabId = 2;
                        User destDraftUser = viewModel.getCollectionDetail().get().getThread().getUser();
                        draft.setTabUserId(destDraftUser.getUserId());
                        draft.setUserName(destDraftUser.getName());
                        draft.setTabUserAvatar(destDraftUser.getAvatar());
                        draft.setTabUserFavNum(destDraftUser.getFav());
                        draft.setFans(destDraftUser.getFans());
                        // with Desc
                        draft.setDesc(viewModel.getCollectionDetail().get().getThread().getDesc());
                        break;
                    case 102:
                        // 厂商
                        BrandRankDetail brandRankDetail = viewModel.getBrandRankDetail().get();
                        // String.valueOf gives the same name key that onCreate2 searched with.
                        remarkTag = String.valueOf(brandRankDetail.getName());
                        // with logo
                        remarkLogo = viewModel.getBrandRankDetail().get().getLogo();
                        // with title
                        remarkTitle = viewModel.getBrandRankDetail().get().getName();
                        // with review score
                        draft.setTabScore(viewModel.getBrandRankDetail().get().getScore());
                        remarkTabId = 3;
                        break;
                }
                // 内容
                draft.setContent(content);
                // 草稿中保存的评分为2倍值
                draft.setScore(score * 2f);
                // 1=应用 2=合集 3=厂商
                draft.setTab(remarkTabId);
                // 点评对象id
                draft.setTabId(remarkTag);
                // 点评人
                draft.setUserId(mUserId);
                // 是否推荐
                draft.setYouZhi(isGoodReview);
                // 标题
                draft.setTabName(remarkTitle);
                // logo
                draft.setLogo(remarkLogo);
                // 编辑中的点评序列化后保存
                if (viewModel.getEditingRemark() != null && viewModel.getEditingRemark().get() != null) {
                    // The replies are emptied on the view model's own remark object before
                    // serializing, so the stored JSON carries none of them.
                    Remark editRemark = viewModel.getEditingRemark().get();
                    editRemark.setReplys(new ArrayList<>());
                    draft.setRemark(GsonUtils.toJson(editRemark));
                }
                draft.setUpdateTime(System.currentTimeMillis());// 修改时间

                // 保存成功后删除该草稿关联的图片记录
                if (draft.save(databaseWrapper)) {
                    // The image rows for this draft id are deleted only when save reports success,
                    // and the delete runs on the same database wrapper as the save.
                    SQLite.delete().from(LocalMedia2.class).where(LocalMediaAdapter.remarkId.eq(draft.getId())).execute(databaseWrapper);
                }
            }
        }).execute();

        // Runs right after the transaction is queued, so the screen can close before the draft row
        // is written.
        super.onBackPressed();
        return null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // 点评键盘弹出优化
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // The resize mode is set before super.onCreate, so the window has it before the base class
        // sets up the content.
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        // Each time the screen resumes with a focusable editor, the keyboard is requested visible
        // again while the resize mode is kept.
        super.onResume();
        // 点评键盘弹出优化
        if (binding.etAppEvalute.isFocusable()) {
            this.getWindow()
                    .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
                            | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
    }

    /***
     * 去除开头的换行，每去除一个换行行数减一
     * @param content String
     * @param count Integer
     * @return Pair
     */
    @NonNull
    public final Pair<String, Integer> trimLeadingNewlines(String content, int count) {
        // Base case: If the string doesn't start with '\n', return the original string and count.
        Pair<String, Integer> pair = new Pair<>(content, count);
        // Each removed leading newline lowers the count by one, e.g. ("\n\nab", 5) gives ("ab", 3)
        // after two recursive calls. The recursion depth equals the number of leading newlines,
        // and a null content throws on startsWith.
        if (!content.startsWith("\n")) return pair;

        // Recursive call: Remove the first character from the string and decrement the count.
        return trimLeadingNewlines(content.substring(1), count - 1);
    }
}
