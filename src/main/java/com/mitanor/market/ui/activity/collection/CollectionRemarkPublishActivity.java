/*
 * Runs the screen for writing a text remark on a collection. A fresh remark comes from the
 * collection_id extra and is loaded through the view model. A saved draft comes from the
 * collection_remark_draft_id extra, and its stored columns are rebuilt into CollectionInfo and
 * User objects. Submission is driven by the view model's load state value, and leaving the screen
 * compares the typed text with the draft or reply to decide whether to ask about saving. The
 * shared draft field is read in onCreate2, created lazily in saveDraft, and deleted both after a
 * submit and from the back dialog.
 */
package com.mitanor.market.ui.activity.collection;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.databinding.Observable;
import androidx.databinding.ObservableInt;

import app.animation.AnimationHelper;
import app.db.MigrationUtils;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.base.repository.User;
import com.mitanor.common.loadsir.callback.ErrorCallback;
import com.mitanor.common.loadsir.callback.LoadingCallback;
import com.mitanor.market.R;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.dao.LocalMedia2;
import com.mitanor.market.dao.LocalMediaAdapter;
import com.mitanor.market.dao.RemarkDraftsAdapter;
import com.mitanor.market.dao.RemarkDraftsDao;
import com.mitanor.market.databinding.ActivityCollectionRemarkPublishBinding;
import com.mitanor.market.repository.entry.CollectionInfo;
import com.mitanor.market.repository.entry.collection.CollectionReply;
import com.mitanor.market.utils.ViewUtils;
import com.mitanor.market.viewmodel.activity.collection.CollectionRemarkPublishVM;
import com.gyf.immersionbar.ImmersionBar;
import com.kingja.loadsir.core.LoadSir;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.transaction.ITransaction;

import java.util.ArrayList;
import java.util.Objects;

import kotlin.Unit;

public class CollectionRemarkPublishActivity
    extends BaseActivity<ActivityCollectionRemarkPublishBinding, CollectionRemarkPublishVM> {

  /**
   * Null when no draft was loaded or saved yet; an id above zero is what the delete paths use to
   * treat the row as stored.
   */
  public RemarkDraftsDao draft;

  @Override
  public int getLayoutId() {
    return R.layout.activity_collection_remark_publish;
  }

  @Override
  public boolean isLoadSirEnabled() {
    return true;
  }

  @Override
  public int getTitleId() {
    return 159;
  }

  @Override
  public void initImmersionBar() {
    ImmersionBar.with(this)
        .titleBar(binding.toolbar)
        .statusBarDarkFont(!MyApp.getInstance().isNightMode(), 0.2f)
        .keyboardEnable(true)
        .init();

    setupToolbarWithTitle(binding.toolbar, "点评", R.drawable.ic_title_back);

    // Sends the toolbar arrow through onBackPressed, so the unsaved-changes check also covers it.
    binding.toolbar.setNavigationOnClickListener(
        v -> {
          onNavigationClicked(v);
        });
  }

  @Override
  public void onCreate2(@Nullable Bundle savedInstanceState) {
    super.onCreate2(savedInstanceState);
    Intent intent = getIntent();
    if (intent != null) {
      if (intent.hasExtra("collection_id")) {
        // If the extra is present but not stored as an int, getIntExtra gives the -1 default.
        viewModel.getThreadId().set(intent.getIntExtra("collection_id", -1));
        CollectionInfo collectionInfo = intent.getParcelableExtra("collection_detail");
        initData();
        viewModel.loadReply(collectionInfo);
      }
      // Both extras may be present; this branch runs second, so its collection info and thread id
      // replace those set above.
      if (intent.hasExtra("collection_remark_draft_id")) {
        long collectionRemarkDraftId =
            intent.getLongExtra("collection_remark_draft_id", -1);
        draft =
            SQLite.select()
                .from(RemarkDraftsDao.class)
                .where(RemarkDraftsAdapter.id.eq(collectionRemarkDraftId))
                .querySingle();
        if (draft != null) {
          CollectionInfo collectionInfo = new CollectionInfo();
          // Tab ids are stored as strings (saveDraft writes String.valueOf of the collection id),
          // so parsing restores the int; a non-numeric value throws NumberFormatException.
          collectionInfo.setId(Integer.parseInt(draft.getTabId()));
          collectionInfo.setTitle(draft.getTabName());
          collectionInfo.setCover(draft.getLogo());
          collectionInfo.setFavNum(draft.getTabUserFavNum());
          collectionInfo.setDesc(draft.getDesc());
          collectionInfo.setType(draft.getAppType());
          User user = new User();
          user.setUserId(draft.getTabUserId());
          user.setAvatar(draft.getTabUserAvatar());
          user.setName(draft.getTabUserName());
          user.setFav(draft.getTabUserFavNum());
          user.setFans(draft.getFans());
          collectionInfo.setUser(user);

          viewModel.getCollectionInfo().set(collectionInfo);
          viewModel.getThreadId().set(collectionInfo.getId());

          // This JSON is the CollectionReply that saveDraft serialised with its child replies
          // emptied.
          String remarkJson = draft.getRemark();
          if (!TextUtils.isEmpty(remarkJson)) {
            CollectionReply collectionReply =
                GsonUtils.fromJson(remarkJson, CollectionReply.class);
            viewModel.getReply().set(collectionReply);
          }

          binding.etAppEvaluate.setText(draft.getContent());
        }
      }
    }
  }

  @Override
  public void initView() {
    super.initView();

    viewModel
        .getLoadState()
        .addOnPropertyChangedCallback(
            new Observable.OnPropertyChangedCallback() {
              @Override
              public void onPropertyChanged(Observable sender, int propertyId) {
                // Only the remainder of the state value matters, for example 4 % 3 = 1 submits and
                // 6 % 3 = 0 shakes and clears the input. Java keeps the sign, so a negative value
                // such as -1 falls to default and does nothing.
                switch (((ObservableInt) sender).get() % 3) {
                  case 0:
                    AnimationHelper.shake(binding.etAppEvaluate);
                    binding.etAppEvaluate.setText("");
                    break;
                  case 1:
                    String content = viewModel.getContent().get();
                    // A true result from either validator stops submission before the view model
                    // is called.
                    if (ViewUtils.validateInputStub(
                        content, binding.etAppEvaluate, "点评内容不能全部是换行！！")) {
                      return;
                    } else if (ViewUtils.validateInput(
                        content, binding.etAppEvaluate, "亲,某行点评内容过于简单,请认真填写点评内容！！")) {
                      return;
                    }

                    // The submit callback ignores its argument and only clears the draft.
                    viewModel.submitRemark(viewModel.getContent().get(), any -> clearDraftOnChange());
                    break;
                  default:
                    break;
                }
              }

              // Clears local storage for the draft once a submit completes. It only acts on a
              // draft that has a stored id.
              private void clearDraftOnChange() {
                // 如果状态改变后，清除草稿
                if (draft != null && draft.getId() > 0) {
                  long draftId = draft.getId();
                  // The refresh event is posted before the rows are removed here, the reverse of
                  // deleteDraft.
                  BusUtils.post("remark_draft_refresh_tag", draftId);

                  SQLite.delete()
                      .from(LocalMedia2.class)
                      .where(LocalMediaAdapter.remarkId.eq(draftId))
                      .execute();
                  // Matches by tab id and user id, so every draft for this collection and user is
                  // removed, not only the one with this id.
                  SQLite.delete()
                      .from(RemarkDraftsDao.class)
                      .where(RemarkDraftsAdapter.tabId.eq(String.valueOf(viewModel.getThreadId().get())))
                      .and(RemarkDraftsAdapter.userId.eq((long) viewModel.getUser().get().getUserId()))
                      .execute();
                  draft.delete();
                }
              }
            });
  }

  @Nullable
  private Unit deleteDraft(MaterialDialog dialog) {
    if (draft != null && draft.getId() > 0) {
      long draftId = draft.getId();

      SQLite.delete()
          .from(LocalMedia2.class)
          .where(LocalMediaAdapter.remarkId.eq(draftId))
          .execute();
      SQLite.delete()
          .from(RemarkDraftsDao.class)
          .where(RemarkDraftsAdapter.tabId.eq(String.valueOf(viewModel.getThreadId().get())))
          .and(RemarkDraftsAdapter.userId.eq((long) viewModel.getUser().get().getUserId()))
          .execute();
      draft.delete();

      // Announces the removed id after the media rows, the matching drafts and the draft row are
      // deleted.
      BusUtils.post("remark_draft_refresh_tag", draftId);
    }

    super.onBackPressed();
    return null;
  }

  @Nullable
  private Unit saveDraft(String content, MaterialDialog dialog) {
    // The write runs as an asynchronous transaction, and super.onBackPressed below is called
    // without waiting, so the save may finish after the screen is gone. The transaction reads the
    // view model and assigns the draft field from its own execution.
    FlowManager.getDatabase(MigrationUtils.class)
        .beginTransactionAsync(
            new ITransaction() {
              @Override
              public void execute(DatabaseWrapper databaseWrapper) {
                User user = viewModel.getUser().get();
                // Without a logged-in user this throws inside the transaction, and nothing is
                // saved.
                Objects.requireNonNull(user);
                int userId = user.getUserId();
                // createTime is set only when the draft is first made, while updateTime is
                // refreshed on every save.
                if (draft == null) {
                  draft = new RemarkDraftsDao();
                  draft.setCreateTime(System.currentTimeMillis());
                }
                CollectionInfo collectionInfo = viewModel.getCollectionInfo().get();
                // With no collection info, only content, tab, time and remark are written.
                if (collectionInfo != null) {
                  draft.setTabId(String.valueOf(collectionInfo.getId()));
                  draft.setUserId(userId);
                  draft.setLogo(collectionInfo.getCover());
                  draft.setTabName(collectionInfo.getTitle());
                  draft.setDesc(collectionInfo.getDesc());
                  draft.setAppType(collectionInfo.getType());
                  User targetUser = collectionInfo.getUser();
                  if (targetUser != null) {
                    draft.setTabUserId(targetUser.getUserId());
                    draft.setUserName(targetUser.getName());
                    draft.setTabUserAvatar(targetUser.getAvatar());
                    draft.setTabUserFavNum(targetUser.getFav());
                    draft.setFans(targetUser.getFans());
                  }
                }
                draft.setContent(content);
                draft.setTab(2);
                draft.setUpdateTime(System.currentTimeMillis());
                if (viewModel.getReply() != null) {
                  CollectionReply collectionReply = viewModel.getReply().get();
                  if (collectionReply != null) {
                    // Child replies are emptied so the stored JSON holds only the reply itself.
                    // This also empties them on the reply object held by the view model.
                    collectionReply.setChildReplies(new ArrayList<>());
                    draft.setRemark(GsonUtils.toJson(collectionReply));
                  }
                }
                // save inserts a new row or updates the existing one.
                draft.save(databaseWrapper);
              }
            })
        .execute();
    super.onBackPressed();
    return null;
  }

  /**
   * Leaves the screen without writing or deleting anything.
   */
  private Unit onDiscard(MaterialDialog dialog) {
    super.onBackPressed();
    return null;
  }

  @Override
  public void onBackPressed() {
    // The text is captured here, and the save button later stores this captured value.
    String inputContent = viewModel.getContent().get();
    int notifyChanged = 0;
    if (draft != null) {
      String draftContent = draft.getContent();

      // An empty or null draft content is compared as "", for example draft null and input ""
      // gives 0, so there is no dialog. TextUtils.equals is false when only one side is null, so a
      // null input against any draft counts as a change.
      notifyChanged +=
          TextUtils.equals(TextUtils.isEmpty(draftContent) ? "" : draftContent, inputContent)
              ? 0
              : 1;
    } else {
      // Without a draft, empty input never prompts. Input equal to the loaded reply's content also
      // does not prompt, since it is an unedited existing remark.
      if (!TextUtils.isEmpty(inputContent)) {
        CollectionReply collectionReply = viewModel.getReply().get();
        if (collectionReply != null
            && TextUtils.equals(inputContent, collectionReply.getContent())) {
          notifyChanged += 0;
        } else {
          notifyChanged += 1;
        }
      }
    }
    if (notifyChanged > 0) {
      // Not cancelable, so one of the three buttons must be chosen, and each of them ends by
      // leaving the screen.
      new MaterialDialog(
              appContext, MaterialDialog.getDEFAULT_BEHAVIOR())
              .title(
                  null,
                  "提示")
              .cancelable(false)
              .message(
                  null,
                  "是否保存到草稿箱？",
                  null)
              .neutralButton(
                  null,
                  "删除草稿",
                  dialog -> deleteDraft(dialog))
              .positiveButton(
                  null,
                  "暂存",
                  dialog -> saveDraft(inputContent, dialog))
              .negativeButton(
                  null,
                  "放弃",
                  dialog -> onDiscard(dialog))
              .show();
      // Returning here keeps the screen open while the dialog decides how to leave.
      return;
    }
    super.onBackPressed();
  }

  @Override
  public void initLoadSir(Object o) {
    // The loading and error callbacks are registered on clLoading only once, and later calls keep
    // the existing service.
    if (loadService == null) {
      loadService =
          new LoadSir.Builder()
              .addCallback(new LoadingCallback())
              .addCallback(new ErrorCallback())
              .build()
              .register(binding.clLoading);
    }
  }

  @Override
  public void onCreate(@Nullable Bundle mSavedInstanceState) {
    // Resize mode is applied to the window before the base class onCreate runs.
    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    super.onCreate(mSavedInstanceState);
  }

  @Override
  public void onResume() {
    super.onResume();
    // On each resume the keyboard is forced visible while the input can take focus, and resize
    // mode is kept in the same flags.
    if (binding.etAppEvaluate.isFocusable()) {
      getWindow()
          .setSoftInputMode(
              WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
                  | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }
  }

  /**
   * The clicked view is not used, and navigation is identical to the back key.
   */
  private void onNavigationClicked(View view) {
    onBackPressed();
  }
}
