/*
 * Builds the screen for creating or editing a game collection: cover image, title, description, an
 * "only visible to me" flag and a list of at least five apps, each with its own reason text.
 * onCreate2 picks the mode from whether a "collection_id" extra is present. Edit mode fetches the
 * detail through the view model, while create mode restores a draft kept under
 * "collection_detail_local" and "collection_detail_cover". The row adapter and the reason watchers
 * share the view model's selected-app list and the appNames map keyed by app id. Publishing runs
 * validateAndSubmit, then an optional warning dialog, then submitCollection; the back press shows
 * a dialog that depends on the mode.
 */
package com.mitanor.market.ui.activity.collection;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.collection.SparseArrayCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.databinding.ObservableInt;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.common.loadsir.callback.ErrorCallback;
import com.mitanor.common.loadsir.callback.LoadingCallback;
import com.mitanor.market.R;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.databinding.ActivityAddCollectionBinding;
import com.mitanor.market.databinding.DialogPersonalWarnBinding;
import com.mitanor.market.databinding.ItemRvCollectionAppBinding;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.entry.ClassifyInfo;
import com.mitanor.market.repository.entry.CollectionInfo;
import com.mitanor.market.repository.entry.collection.CollectionDetailNoReply;
import com.mitanor.market.ui.activity.appDetail.NewAppDetailActivity;
import com.mitanor.market.utils.ViewUtils;
import com.mitanor.market.utils.ResourceCache;
import com.mitanor.market.utils.PictureSelectUtils;
import com.mitanor.market.viewmodel.activity.collection.AddCollectionVM;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.luck.picture.lib.entity.LocalMedia;

import app.storage2.SpUtils;
import app.storage2.ToastHelper;
import app.animation.AnimationHelper;
import binding.CommonBindingAdapter;
import app.http.callback.ApiSubscriber;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import app.callback2.ListSelectionCallback;

import viewmodel.BaseVM;
/**
 * 添加游戏合集页面
 */
public class AddCollectionActivity extends BaseActivity<ActivityAddCollectionBinding, AddCollectionVM> {
  /**
   * 0 means create and 1 means edit. onBackPressed and submitCollection switch on it; any other
   * value runs neither branch.
   */
  public int collectionMode;
  /**
   * Holds the last image picked as the cover, or the one restored from a saved draft.
   * saveDraftAndExit serializes it into the draft.
   */
  public LocalMedia coverMedia;

  @Override
  public void onCreate2(@Nullable Bundle savedInstanceState) {
    super.onCreate2(savedInstanceState);
    Intent intent = getIntent();
    collectionMode = 0;
    // Only the presence of the extra selects edit mode, not its value. With no intent or no extra
    // the screen stays in create mode.
    if (intent != null && intent.hasExtra("collection_id")) {
      collectionMode = 1;
      // The loading state is shown before the asynchronous fetch; populateFromReply is the
      // callback that receives the reply.
      showLoading();
      int localId = intent.getIntExtra("collection_id", 0);
      viewModel.getCollectionId().set(localId);
      viewModel.fetchDetail(this::populateFromReply);
      viewModel.getTitle().set("编辑合集");
    }

    // A draft is restored only in create mode, so an edited collection never picks up local draft
    // data.
    if (collectionMode == 0) {
      String s = SpUtils.getInstance().getStringOr("collection_detail_local", "");
      // An empty string is the "no draft" marker that submitCollection and clearCacheAndExit
      // write.
      if (!TextUtils.isEmpty(s)) {
        Gson gson = new Gson();
        CollectionDetailNoReply reply = gson.fromJson(s, CollectionDetailNoReply.class);
        if (reply != null) {
          List<CollectionDetailNoReply.AppReason> reasons = reply.getAppReasonList();
          // Reasons go into appNames first, so each row's setText finds its text when the adapter
          // binds it.
          for (CollectionDetailNoReply.AppReason reason : reasons) {
            viewModel.getAppNames().put(reason.getAppId(), reason.getContent());
          }
          List<AppJson> selectedApps = viewModel.getSelectedApps();
          // The list is cleared before addAll so the draft replaces its contents rather than
          // adding to them. The adapter is built on this same list object.
          if (selectedApps.size() > 0) {
            viewModel.getSelectedApps().clear();
          }
          if (reply.getCollectionAppList() != null && reply.getCollectionAppList().size() > 0) {
            viewModel.getSelectedApps().addAll(reply.getCollectionAppList());
          }
          viewModel.getDetail().set(reply);
          viewModel.getCollectionName().set(reply.getThread().getTitle());
          viewModel.getCollectionDesc().set(reply.getThread().getDesc());
          viewModel.getCoverPath().set(reply.getThread().getCover());
          // A stored isShow of 0 sets the flag to true. saveDraftAndExit writes the inverse (true
          // gives 0), so the flag survives a save and restore.
          viewModel.getIsShow2().set(reply.getThread().getIsShow() == 0);
        }
      }
      // The cover's media object is restored separately from the draft; the preview path itself
      // comes from the thread's cover field above.
      String sCover = SpUtils.getInstance().getStringOr("collection_detail_cover", "");
      if (!TextUtils.isEmpty(sCover)) {
        coverMedia = GsonUtils.fromJson(sCover, LocalMedia.class);
      }
    }
  }

  @Override
  public void onViewReady() {
    super.onViewReady();
    // Vertical scrolling is switched off here, so the list never scrolls on its own.
    LinearLayoutManager layoutManager = new LinearLayoutManager(appContext) {
      @Override
      public boolean canScrollVertically() {
        return false;
      }
    };
    binding.appList.setLayoutManager(layoutManager);
    BaseRecylerViewBindingAdapter<ItemRvCollectionAppBinding, BaseVM<?>, AppJson> adapter =
        new BaseRecylerViewBindingAdapter<ItemRvCollectionAppBinding, BaseVM<?>, AppJson>(R.layout.item_rv_collection_app, viewModel.getSelectedApps(), true) {
          @SuppressLint("NonConstantResourceId")
          @Override
          public void onBindItemView(BaseBindingViewHolder<ItemRvCollectionAppBinding> holder, AppJson item, int position) {
            super.onBindItemView(holder, item, position);
            ItemRvCollectionAppBinding binding = holder.getBinding();
            List<ClassifyInfo> categories = item.getCategories();
            ViewUtils.setupGameLabels(categories, binding.includeGameLabel);
            ViewUtils.setLabel(binding.mtvGameTitle, item.getTitle(), item.getTitleColor());
            // The type text appears only when the app has no categories. Null and empty category
            // lists both count as none.
            binding.tvGameType.setVisibility(categories != null && categories.size() > 0 ? View.GONE : View.VISIBLE);
            // A recycled row still carries the previous item's watcher in its tag. Removing that
            // watcher before setText stops it from writing this item's text under the old app id.
            Object oldWatcher = binding.etReason.getTag();
            if (oldWatcher instanceof TextWatcher) {
              binding.etReason.removeTextChangedListener((TextWatcher) oldWatcher);
            }
            // When there is no entry for this id, the lookup returns null and the field shows as
            // empty.
            binding.etReason.setText(AddCollectionActivity.this.viewModel.getAppNames().get(item.getId()));
            TextWatcher watcher = new TextWatcher() {
              @Override
              public void beforeTextChanged(CharSequence s, int start, int count, int after) {
              }

              @Override
              public void onTextChanged(CharSequence s, int start, int before, int count) {
              }

              @Override
              public void afterTextChanged(Editable s) {
                // Each edit stores the field's full current text under this row's app id,
                // replacing any earlier value.
                AddCollectionActivity.this.viewModel.getAppNames().put(item.getId(), s.toString());
              }
            };
            binding.etReason.addTextChangedListener(watcher);
            // The watcher is kept in the tag so the next bind of this view can detach it.
            binding.etReason.setTag(watcher);
            // Taps are debounced. The row root and the icon open the app detail screen; the delete
            // icon removes the app.
            ClickUtils.applySingleDebouncing(new View[]{binding.clRoot, binding.sivGameIcon, binding.ivDelete}, (v) -> {
              int id = v.getId();
              if (id != R.id.idClRoot && id != R.id.idSivGameIcon) {
                if (id == R.id.idIvDelete) {
                  // The position is looked up with indexOf at click time instead of using the
                  // bound position. After notifyItemRemoved, rows below are not rebound, so their
                  // captured positions would be off by one.
                  AddCollectionActivity.this.viewModel.getAppNames().remove(item.getId());
                  int current = AddCollectionActivity.this.viewModel.getSelectedApps().indexOf(item);
                  if (current >= 0) {
                    AddCollectionActivity.this.viewModel.getSelectedApps().remove(current);
                    notifyItemRemoved(current);
                  }
                }
              } else {
                NewAppDetailActivity.start(item.getId(), item.getType());
              }
            });
          }
        };
    binding.appList.setAdapter(adapter);
    // Any even load-state value clears both draft keys and finishes with RESULT_OK; for example 0
    // or 2 finishes and 1 or 3 does not.
    viewModel.getLoadState().addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
      @SuppressLint("NonConstantResourceId")
      @Override
      public void onPropertyChanged(Observable sender, int id) {
        int i = ((ObservableInt) sender).get();
        if (i % 2 == 0) {
          SpUtils.getInstance().putString("collection_detail_local", "");
          SpUtils.getInstance().putString("collection_detail_cover", "");
          hostActivity.setResult(RESULT_OK);
          hostActivity.finish();
        }
      }
    });
    // A change to count only serves as a trigger to open the image picker; the count value itself
    // is never read.
    viewModel.getCount().addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
      @Override
      public void onPropertyChanged(Observable sender, int id) {
        ArrayList<LocalMedia> iStringAL = new ArrayList<>();
        // Requests at most one image.
        PictureSelectUtils.selectImages(AddCollectionActivity.this, false, 1, null, new ListSelectionCallback<LocalMedia>() {
          @Override
          public void accept(ArrayList<LocalMedia> items) {
            // A cancelled or empty pick returns early, which keeps the previous cover.
            if (items == null || items.size() == 0) {
              return;
            }
            coverMedia = items.get(0);
            String path = coverMedia.getAvailablePath();
            // coverMedia is replaced even when the path is empty, but the preview and the view
            // model's cover path update only for a non-empty path.
            if (!TextUtils.isEmpty(path)) {
              CommonBindingAdapter.loadImage(binding.collectionIcon, path, null);
              binding.collectionIcon.setVisibility(View.VISIBLE);
              viewModel.setCoverPath(path);
            }
          }

          @Override
          public void onCancel() {
          }
        });
      }
    });
  }

  @Override
  public void initImmersionBar() {
    // The status bar uses dark text except in night mode. keyboardEnable keeps input fields from
    // being covered by the soft keyboard.
    ImmersionBar.with(this)
        .titleBar(binding.toolbar)
        .statusBarDarkFont(!MyApp.getInstance().isNightMode(),
            0.2f)
        .keyboardEnable(true)
        .init();
    setupToolbarWithTitle(binding.toolbar, "添加合集", R.drawable.ic_title_back);
    // The toolbar's back arrow goes through onBackPressed, so it shows the same exit dialogs as
    // the system back key.
    binding.toolbar.setNavigationOnClickListener(this::onNavigationClick);
  }

  @SuppressLint("NonConstantResourceId")
  @Override
  public void initView() {
    super.initView();
    // Publishing is debounced so a double tap does not run validation and submission twice.
    ClickUtils.applySingleDebouncing(binding.publishText, this::validateAndSubmit);
  }

  @Override
  public void initLoadSir(Object target) {
    // The load service is registered on contentLayout only once. It is then set to success
    // straight away so the form is visible without a loading screen.
    if (loadService == null) {
      loadService = new LoadSir.Builder()
          .addCallback(new LoadingCallback())
          .addCallback(new ErrorCallback())
          .build()
          .register(binding.contentLayout);
    }
    LoadService service = loadService;
    if (service != null) {
      service.showSuccess();
    }
  }

  @Override
  public boolean isLoadSirEnabled() {
    return true;
  }

  @Override
  public int getTitleId() {
    return 5;
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_add_collection;
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Request 1006 returns the picked apps, and they replace the current list. Apps that are new
    // get an empty reason, while apps that already had a reason keep it. Reasons for apps no
    // longer in the result stay in appNames.
    if (requestCode == 1006 && resultCode == RESULT_OK && data != null && data.hasExtra("collection_selected_apps")) {
      ArrayList<AppJson> result = data.getParcelableArrayListExtra("collection_selected_apps");
      for (AppJson app : result) {
        if (!viewModel.getAppNames().containsKey(app.getId())) {
          viewModel.getAppNames().put(app.getId(), "");
        }
      }
      List<AppJson> selectedApps = viewModel.getSelectedApps();
      if (selectedApps.size() > 0) {
        viewModel.getSelectedApps().clear();
      }
      viewModel.getSelectedApps().addAll(result);
    }

  }

  @Override
  public void onBackPressed() {
    // Clears ResourceCache object slot 102 on every back press, in either mode, before the
    // mode-specific handling runs.
    ResourceCache.getInstance().putObjectCache(102, null);
    switch (collectionMode) {
      case 1:
        handleBackPressForEditMode();
        break;
      case 0:
        handleBackPressForCreateMode();
        break;
    }
  }

  private void onNavigationClick(View view) {
    onBackPressed();
  }

  /**
   * Checks run in a fixed order: cover, title, description, then app count. Each failure shows a
   * toast and returns, so only the first problem found is reported.
   */
  private void validateAndSubmit(View view) {
    String collectionTitle = viewModel.getCollectionName().get();
    String collectionDescription = viewModel.getCollectionDesc().get();
    if (TextUtils.isEmpty(viewModel.getCoverPath().get())) {
      ToastHelper.showIfNotEmpty("请设置专题封面");
      return;
    }

    if (TextUtils.isEmpty(collectionTitle)) {
      if (!binding.collectionNameEdit.hasFocus()) {
        binding.collectionNameEdit.setFocusable(true);
        binding.collectionNameEdit.setFocusableInTouchMode(true);
        binding.collectionNameEdit.requestFocus();
      }
      ToastHelper.showIfNotEmpty("游戏合集名称不能为空！！");
      AnimationHelper.shake(binding.collectionNameEdit);
      binding.collectionNameEdit.setText("");
      return;
    }

    collectionTitle = viewModel.getCollectionName().get();
    // A true return from either check means it has already reported the problem, so publishing
    // stops.
    if (ViewUtils.validateInputStub(collectionTitle, binding.collectionNameEdit, "合集标题不能全部是换行！！"))
      return;
    if (ViewUtils.validateInput(collectionTitle, binding.collectionNameEdit, "亲,合集标题过于简短,请认真填写合集标题！！"))
      return;

    if (TextUtils.isEmpty(collectionDescription)) {
      if (!binding.collectionDescEdit.hasFocus()) {
        binding.collectionDescEdit.setFocusable(true);
        binding.collectionDescEdit.setFocusableInTouchMode(true);
        binding.collectionDescEdit.requestFocus();
      }
      ToastHelper.showIfNotEmpty("游戏合集内容不能为空！！");
      AnimationHelper.shake(binding.collectionDescEdit);
      binding.collectionDescEdit.setText("");
      return;
    }

    collectionDescription = viewModel.getCollectionDesc().get();
    if (ViewUtils.validateInputStub(collectionDescription, binding.collectionDescEdit, "游戏合集描述内容不能全部是换行！！"))
      return;
    if (ViewUtils.validateInput(collectionDescription, binding.collectionDescEdit, "亲,合集描述过于简短,请认真填写合集描述！！"))
      return;
    // A count of 0 gets its own message and 1 to 4 get the minimum message. For example 4 apps are
    // rejected and 5 pass.
    int size = viewModel.getSelectedApps().size();

    if (size == 0) {
      ToastHelper.showIfNotEmpty("请先添加游戏！！");
      return;
    }

    if (size < 5) {
      ToastHelper.showIfNotEmpty("游戏个数最低为5个！！");
      return;
    }

    // When "only visible to me" is on, a dialog that cannot be cancelled asks for confirmation.
    // Only its OK button calls submitCollection.
    if (viewModel.getIsShow2().get()) {
      DialogPersonalWarnBinding binding = DataBindingUtil.inflate(LayoutInflater.from(appContext), R.layout.dialog_personal_warn, null, false);
      MaterialDialog md = new MaterialDialog(appContext, MaterialDialog.getDEFAULT_BEHAVIOR())
          .cancelable(false)
          .cancelOnTouchOutside(false);

      binding.tvMessage.setText("本次合集已开启 \"仅自己可见\" ，发布成功后，其他用户将不会看到该合集内容,是否继续提交？");
      View.OnClickListener click = onWarnDialogClick(md);
      ClickUtils.applySingleDebouncing(new View[]{binding.tvCancel, binding.tvOk}, click);
      md.setContentView(binding.getRoot());
      md.show();
    } else {
      submitCollection();
    }
  }

  /**
   * Edit-mode callback that loads the reasons into appNames and replaces the selected-app list
   * with the fetched one. A null reply changes nothing.
   */
  private void populateFromReply(CollectionDetailNoReply reply) {
    if (reply != null) {
      for (CollectionDetailNoReply.AppReason reason : reply.getAppReasonList()) {
        viewModel.getAppNames().put(reason.getAppId(), reason.getContent());
      }
      List<AppJson> selectedApps = viewModel.getSelectedApps();
      if (selectedApps.size() > 0) {
        viewModel.getSelectedApps().clear();
      }
      if (reply.getCollectionAppList() != null && reply.getCollectionAppList().size() > 0) {
        viewModel.getSelectedApps().addAll(reply.getCollectionAppList());
      }
    }
  }

  /**
   * In edit mode, leaving discards the changes, and no draft is written.
   */
  private void handleBackPressForEditMode() {
    new MaterialDialog(appContext, MaterialDialog.getDEFAULT_BEHAVIOR())
        .title(null, "提示")
        .cancelable(false)
        .message(null, "修改合集：退出后当前编辑的内容将不被保存，确定要退出吗？", null)
        .positiveButton(null, "退出编辑", this::exitAfterDismiss)
        .negativeButton(null, "取消", AddCollectionActivity::closeDialog)
        .show();
  }

  /**
   * Leaves directly only when title, description, app list and cover path are all empty. Otherwise
   * the dialog offers three choices: clear the stored draft, save a draft, or abandon. Title and
   * description are captured now and passed to saveDraftAndExit.
   */
  private void handleBackPressForCreateMode() {
    String collectionTitle = viewModel.getCollectionName().get();
    String collectionDescription = viewModel.getCollectionDesc().get();
    if (TextUtils.isEmpty(collectionTitle) && TextUtils.isEmpty(collectionDescription) &&
        (viewModel.getSelectedApps() == null || viewModel.getSelectedApps().size() <= 0) &&
        TextUtils.isEmpty(viewModel.getCoverPath().get()))
      super.onBackPressed();
    else {
      new MaterialDialog(appContext, MaterialDialog.getDEFAULT_BEHAVIOR())
          .title(null, "提示")
          .cancelable(false)
          .message(null, "新增合集：退出后当前编辑的内容（除图片外）可以保存，是否保存当前编辑内容？", null)
          .neutralButton(null, "删除缓存", this::clearCacheAndExit)
          .positiveButton(null, "保存后退出", md -> saveDraftAndExit(collectionTitle, collectionDescription, md))
          .negativeButton(null, "放弃", this::dismissAndFinish)
          .show();
    }
  }

  /**
   * Both branches handle the response the same way. An error only hides the loading state, so the
   * user can retry. A successful response clears the draft keys and finishes with RESULT_OK; an
   * unsuccessful one stays on the screen, with its message passed to hideLoading.
   */
  public final void submitCollection() {
    switch (collectionMode) {
      case 1: {
        viewModel.updateCollection(new ApiSubscriber<Object>() {
          @Override
          public void onError(ApiException apiException) {
            super.onError(apiException);
            viewModel.hideLoading(null);
          }

          @Override
          public void onData(BaseResponse<Object> response) {
            super.onData(response);
            viewModel.hideLoading(response.getMsg());
            if (response.isSuccess()) {
              SpUtils.getInstance().putString("collection_detail_local", "");
              SpUtils.getInstance().putString("collection_detail_cover", "");
              hostActivity.setResult(RESULT_OK);
              hostActivity.finish();
            }
          }
        });
        break;
      }
      case 0: {
        viewModel.createCollection(new ApiSubscriber<Object>() {
          @Override
          public void onError(ApiException apiException) {
            super.onError(apiException);
            viewModel.hideLoading(null);
          }

          @Override
          public void onData(BaseResponse<Object> response) {
            super.onData(response);
            viewModel.hideLoading(response.getMsg());
            if (response.isSuccess()) {
              SpUtils.getInstance().putString("collection_detail_local", "");
              SpUtils.getInstance().putString("collection_detail_cover", "");
              hostActivity.setResult(RESULT_OK);
              hostActivity.finish();
            }
          }
        });
        break;
      }
    }
  }

  /**
   * The dialog is dismissed first for either button. Cancel only dismisses, and OK goes on to
   * submit.
   */
  private View.OnClickListener onWarnDialogClick(MaterialDialog md) {
    return v -> {
      md.dismiss();
      int id = v.getId();
      if (id == R.id.idTvCancel) {
        md.dismiss();

      } else if (id == R.id.idTvOk) {
        submitCollection();

      }
    };
  }

  /**
   * The Unit-returning methods below act as button callbacks for MaterialDialog.
   */
  private static Unit closeDialog(MaterialDialog md) {
    md.dismiss();
    return null;
  }

  private Unit dismissAndFinish(MaterialDialog md) {
    md.dismiss();
    finish();
    return null;
  }

  /**
   * Reuses the detail restored from a draft when there is one, otherwise starts a new one. It then
   * rebuilds the reason list from appNames, fills in the thread fields and stores everything as
   * JSON.
   */
  private Unit saveDraftAndExit(String collectionTitle, String collectionDescription, MaterialDialog md) {
    md.dismiss();

    CollectionDetailNoReply draftDetail = viewModel.getDetail().get();
    if (draftDetail == null) {
      draftDetail = new CollectionDetailNoReply();
    }
    List<CollectionDetailNoReply.AppReason> reasons = new ArrayList<>();
    SparseArrayCompat<String> appNames = viewModel.getAppNames();
    for (int i = 0; i < appNames.size(); i++) {
      int key = appNames.keyAt(i);
      // Only positive app ids become reasons. For example, entries {0:"", 12:"fun"} produce one
      // reason, for id 12.
      if (key > 0) {
        String value = appNames.get(key);
        CollectionDetailNoReply.AppReason reason = new CollectionDetailNoReply.AppReason();
        reason.setAppId(key);
        reason.setContent(value);
        reasons.add(reason);
      }
    }

    CollectionInfo collectionInfo = draftDetail.getThread();
    if (collectionInfo == null) {
      collectionInfo = new CollectionInfo();
    }
    collectionInfo.setTitle(collectionTitle);
    collectionInfo.setDesc(collectionDescription);

    // Inverse of the restore mapping in onCreate2: a true flag is stored as 0.
    collectionInfo.setIsShow(viewModel.getIsShow2().get() ? 0 : 1);
    collectionInfo.setCover(viewModel.getCoverPath().get());

    draftDetail.setCollectionAppList(viewModel.getSelectedApps());
    draftDetail.setAppReasonList(reasons);
    draftDetail.setThread(collectionInfo);

    String json = GsonUtils.toJson(draftDetail);
    SpUtils.getInstance().putString("collection_detail_local", json);

    // The cover is stored under its own key, which onCreate2 reads back into coverMedia.
    String jsonCover = GsonUtils.toJson(coverMedia);
    SpUtils.getInstance().putString("collection_detail_cover", jsonCover);

    // Calling super skips this class's onBackPressed, so the exit dialog is not shown again and
    // the activity closes.
    super.onBackPressed();
    return null;
  }

  private Unit clearCacheAndExit(MaterialDialog md) {
    // Writing empty strings marks that there is no draft, so the next create-mode screen starts
    // blank.
    SpUtils.getInstance().putString("collection_detail_local", "");
    SpUtils.getInstance().putString("collection_detail_cover", "");
    super.onBackPressed();
    return null;
  }

  /**
   * Handles "exit editing" in edit mode: closes the dialog, then leaves through super, so nothing
   * is saved.
   */
  private Unit exitAfterDismiss(MaterialDialog md) {
    md.dismiss();
    super.onBackPressed();
    return null;
  }
}
