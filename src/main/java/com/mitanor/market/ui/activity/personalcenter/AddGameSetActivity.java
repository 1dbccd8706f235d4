/*
 * Screen for creating or editing a game collection with a name, description, visibility flag,
 * cover image and list of chosen apps. editMode is fixed in onCreate2 by whether the intent
 * carries "game_set_detail_id". It picks the add (0) or edit (1) flow for back-press, publishing
 * and the confirmed submit. In add mode an unfinished collection is kept in SpUtils as two JSON
 * strings: "game_set_details" for the GameSetDetail and "game_set_detail_cover" for the cover
 * LocalMedia. onCreate2 reads them back, and every successful submit or explicit cache deletion
 * writes both as empty. Observers registered in initView turn view-model field changes into UI
 * actions: clearing inputs, showing the warning dialog, finishing, and opening the image picker.
 */
package com.mitanor.market.ui.activity.personalcenter;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.mitanor.base.activity.BaseActivity;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ActivityAddGameSetBinding;
import com.mitanor.market.databinding.DialogPersonalWarnBinding;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.entry.CollectionInfo;
import com.mitanor.market.repository.entry.GameSetDetail;
import com.mitanor.market.viewmodel.activity.personalcenter.AddGameSetVM;
import com.google.gson.Gson;
import com.kingja.loadsir.core.LoadSir;
import com.luck.picture.lib.entity.LocalMedia;
import com.mitanor.market.utils.PictureSelectUtils;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.mitanor.common.loadsir.callback.ErrorCallback;
import com.mitanor.common.loadsir.callback.LoadingCallback;
import app.storage2.SpUtils;
import delay.DelayedStatus;
import callback.ResponseCallback;
import app.callback2.ListSelectionCallback;
import com.mitanor.common.http.exception.ApiException;
import android.graphics.BitmapFactory;

import java.util.ArrayList;
import java.util.List;

public class AddGameSetActivity extends BaseActivity<ActivityAddGameSetBinding, AddGameSetVM> {
    /**
     * Cover picked in the image picker. It is serialized into the draft cache on save, restored
     * from it in add mode, and passed back to the picker as the current selection.
     */
    private LocalMedia coverMedia;
    /**
     * Only ever assigned 0 (add) or 1 (edit), both in onCreate2, so each of the two-way branches
     * below always takes one side.
     */
    private int editMode;

    @Override
    public void onBackPressed() {
        // Add mode prompts only when at least one of name, description, selected apps or cover
        // path is non-empty. An untouched form goes straight back.
        if (0 == editMode) {//添加
            String name = viewModel.getName().get();
            String desc = viewModel.getDesc2().get();
            ArrayList<AppJson> appJsons = viewModel.getSelectedApps();
            String coverPath = viewModel.getCoverPath().get();
            if (!TextUtils.isEmpty(name)
                    || !TextUtils.isEmpty(desc)
                    || (appJsons != null && appJsons.size() > 0)
                    || !TextUtils.isEmpty(coverPath)
            ) {
                new MaterialDialog(appContext, MaterialDialog.getDEFAULT_BEHAVIOR())
                        .title(null, "提示")
                        .cancelable(false)
                        .message(null, "新增合集：退出后当前编辑的内容（除图片外）可以保存，是否保存当前编辑内容？", null)
                        .neutralButton(null, "删除缓存", d -> {
                            // Deleting the cache empties both keys before leaving, so the next add
                            // screen opens blank.
                            SpUtils.getInstance().putString("game_set_details", "");
                            SpUtils.getInstance().putString("game_set_detail_cover", "");
                            AddGameSetActivity.super.onBackPressed();
                            return null;
                        })
                        .positiveButton(null, "保存后退出", d -> {
                            d.dismiss();
                            // The draft is built on top of any detail already in the view model,
                            // so parts not edited here are kept. Missing apps or thread parts are
                            // created fresh.
                            GameSetDetail detail = viewModel.getDetail().get();
                            if (detail == null) {
                                detail = new GameSetDetail();
                            }
                            GameSetDetail.AppsBean appsBean = detail.getApps();
                            if (appsBean == null) {
                                appsBean = new GameSetDetail.AppsBean();
                            }
                            appsBean.setList(appJsons);
                            CollectionInfo collectionInfo = detail.getThread();
                            if (collectionInfo == null) {
                                collectionInfo = new CollectionInfo();
                            }
                            // A thread is always set before saving, which is what lets onCreate2
                            // read getThread() without a null check.
                            collectionInfo.setTitle(name);
                            collectionInfo.setDesc(desc);
                            // Visibility is stored inverted: the switch value true becomes isShow
                            // 0, and onCreate2 maps 0 back to true.
                            collectionInfo.setIsShow(viewModel.getIsShow2().get() ? 0 : 1);
                            collectionInfo.setCover(viewModel.getCoverPath().get());
                            detail.setApps(appsBean);
                            detail.setThread(collectionInfo);
                            String detailStr = GsonUtils.toJson(detail);
                            SpUtils.getInstance().putString("game_set_details", detailStr);
                            String coverStr = GsonUtils.toJson(coverMedia);
                            SpUtils.getInstance().putString("game_set_detail_cover", coverStr);
                            AddGameSetActivity.super.onBackPressed();
                            return null;
                        })
                        .negativeButton(null, "放弃", d -> {
                            d.dismiss();
                            // Giving up finishes without touching SpUtils, so a draft cached by an
                            // earlier save stays and is restored next time.
                            finish();
                            return null;
                        }).show();
            } else {
                super.onBackPressed();
            }
        } else if (1 == editMode) {//编辑
            // Edit mode always asks for confirmation and never writes the draft cache; leaving
            // simply drops the changes.
            new MaterialDialog(appContext, MaterialDialog.getDEFAULT_BEHAVIOR())
                    .title(null, "提示")
                    .cancelable(false)
                    .message(null, "修改合集：退出后当前编辑的内容将不被保存，确定要退出吗？", null)
                    .positiveButton(null, "退出编辑", d -> {
                        d.dismiss();
                        AddGameSetActivity.super.onBackPressed();
                        return null;
                    })
                    .negativeButton(null, "取消", d -> {
                        d.dismiss();
                        return null;
                    }).show();
        }
    }

    @Override
    public void initView() {
        super.initView();
        viewModel.getLoadState().addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @SuppressLint("NonConstantResourceId")
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // loadState serves as a command value, and only its remainder modulo 4 matters.
                // For example, 6 runs case 2 just like 2 does. A negative value matches no case,
                // because Java's remainder keeps the sign.
                switch (((ObservableInt) observable).get() % 4) {
                    case 0:
                        // Cases 0 and 1 hide the keyboard from, and then clear, the description
                        // and name inputs respectively.
                        KeyboardUtils.hideSoftInput(binding.descEdit);
                        binding.descEdit.setText("");
                        break;
                    case 1:
                        KeyboardUtils.hideSoftInput(binding.nameEdit);
                        binding.nameEdit.setText("");
                        break;
                    case 2:
                        // Case 2 shows a warning that the collection is set to be visible only to
                        // its owner, and submits only if the user confirms.
                        DialogPersonalWarnBinding warnBinding = DataBindingUtil.inflate(LayoutInflater.from(appContext), R.layout.dialog_personal_warn, null, false);
                        MaterialDialog customDialog = new MaterialDialog(appContext, MaterialDialog.getDEFAULT_BEHAVIOR()).cancelable(false).cancelOnTouchOutside(false);
                        warnBinding.tvMessage.setText("本次合集已开启 \"仅自己可见\" ，发布成功后，其他用户将不会看到该合集内容,是否继续提交？");
                        customDialog.setContentView(warnBinding.getRoot());
                        ClickUtils.applySingleDebouncing(new View[]{warnBinding.tvCancel, warnBinding.tvOk}, v1 -> {
                            // The dialog is dismissed for either button before branching, so the
                            // cancel branch needs no further work.
                            customDialog.dismiss();
                            switch (v1.getId()) {
                                case R.id.idTvCancel:
                                    customDialog.dismiss();
                                    break;
                                case R.id.idTvOk:
                                    // Confirming uses the draft calls: updateGameSetDraft for a
                                    // new collection, submitGameSetDraft for an existing one. On
                                    // success both empty the cache, return RESULT_OK and close the
                                    // screen.
                                    if (0 == editMode) {
                                        viewModel.updateGameSetDraft(new ResponseCallback<Object>() {
                                            @Override
                                            public void onError(ApiException info) {
                                                super.onError(info);
                                                // Errors call showSuccess with no message and leave
                                                // the screen and the cache as they are.
                                                showSuccess(null);
                                            }

                                            @Override
                                            public void onResponse(BaseResponse<Object> response) {
                                                super.onResponse(response);
                                                showSuccess(response.getMsg());
                                                if (response.isSuccess()) {
                                                    SpUtils.getInstance().putString("game_set_details", "");
                                                    SpUtils.getInstance().putString("game_set_detail_cover", "");
                                                    setResult(RESULT_OK);
                                                    finish();
                                                }
                                            }
                                        });
                                    } else if (1 == editMode) {
                                        viewModel.submitGameSetDraft(new ResponseCallback<Object>() {
                                            @Override
                                            public void onError(ApiException info) {
                                                super.onError(info);
                                                showSuccess(null);
                                            }

                                            @Override
                                            public void onResponse(BaseResponse<Object> response) {
                                                super.onResponse(response);
                                                showSuccess(response.getMsg());
                                                if (response.isSuccess()) {
                                                    SpUtils.getInstance().putString("game_set_details", "");
                                                    SpUtils.getInstance().putString("game_set_detail_cover", "");
                                                    setResult(RESULT_OK);
                                                    finish();
                                                }
                                            }
                                        });
                                    }
                                    break;
                            }
                        });
                        customDialog.show();
                        break;
                    case 3:
                        // Case 3 empties the cache and finishes with RESULT_OK without making a
                        // request here.
                        SpUtils.getInstance().putString("game_set_details", "");
                        SpUtils.getInstance().putString("game_set_detail_cover", "");
                        setResult(RESULT_OK);
                        finish();
                        break;
                }
            }
        });
        viewModel.getDetail().addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // The detail is dereferenced without a check, so this relies on non-null values
                // being set. A detail without an apps part hides the logo strip; otherwise its
                // list replaces the selected apps.
                GameSetDetail detail = ((ObservableField<GameSetDetail>) observable).get();
                if (detail.getApps() == null) {
                    binding.logosLayout.setVisibility(View.GONE);
                } else {
                    showSelectedApps((ArrayList<AppJson>) detail.getApps().getList());
                }
            }
        });
        viewModel.getAppCount().addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                ArrayList<LocalMedia> selectList = new ArrayList<>();
                if (coverMedia != null) {
                    selectList.add(coverMedia);
                }
                // A change in appCount is used as the trigger to open the picker for the cover
                // image, with the current coverMedia passed in as the existing selection.
                PictureSelectUtils.selectWithPermission(hostActivity, coverMedia,
                        new ListSelectionCallback<LocalMedia>() {
                            @Override
                            public void accept(ArrayList<LocalMedia> result) {
                                // A null or empty result keeps the previous cover and path.
                                if (result == null || result.size() == 0)
                                    return;
                                coverMedia = result.get(0);
                                // Paths are preferred in this order: sandbox, then compressed,
                                // then original. For example, no sandbox path and an empty
                                // compress path yields getPath().
                                String androidQToPath = coverMedia != null ?
                                        !TextUtils.isEmpty(coverMedia.getSandboxPath()) ?
                                                coverMedia.getSandboxPath()
                                                : (TextUtils.isEmpty(coverMedia.getCompressPath()) ?
                                                coverMedia.getPath() : coverMedia.getCompressPath()) :
                                        "";
                                if (!TextUtils.isEmpty(androidQToPath)) {
                                    try {
                                        // Any exception while decoding is printed and ignored. The
                                        // path is still handed to the view model below.
                                        binding.coverImage.setImageBitmap(BitmapFactory.decodeFile(androidQToPath));
                                        binding.coverImage.setVisibility(View.VISIBLE);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                viewModel.setSavedCover(androidQToPath);
                            }

                            @Override
                            public void onCancel() {
                            }
                        });
            }
        });
    }

    @Override
    public int getTitleId() {
        // Sets the view model on the binding as a side effect before returning the title id 2.
        binding.setViewModel(viewModel);
        return 2;
    }

    @Override
    public void onCreate2(@Nullable Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        Intent intent = getIntent();
        editMode = 0;
        // The presence of the extra, not its value, selects edit mode. A missing int value is read
        // as id 0.
        if (intent != null && intent.hasExtra("game_set_detail_id")) {
            editMode = 1;
            //获取游戏合集详情
            showLoading();
            viewModel.loadGameSetDetail(intent.getIntExtra("game_set_detail_id", 0));
            viewModel.getTitle().set("编辑合集");
        }
        if (0 == editMode) {
            // Restores a saved add-mode draft into the view model fields and the app logo strip.
            String detailStr = SpUtils.getInstance().getStringOr("game_set_details", "");
            if (!TextUtils.isEmpty(detailStr)) {
                Gson gson = new Gson();
                // getThread() is dereferenced below without a check. Drafts written by
                // onBackPressed always contain a thread.
                GameSetDetail setDetail = gson.fromJson(detailStr, GameSetDetail.class);
                if (setDetail.getApps() == null) {
                    binding.logosLayout.setVisibility(View.GONE);
                } else {
                    showSelectedApps((ArrayList<AppJson>) setDetail.getApps().getList());
                }
                viewModel.getDetail().set(setDetail);
                viewModel.getName().set(setDetail.getThread().getTitle());
                viewModel.getDesc2().set(setDetail.getThread().getDesc());
                viewModel.getCoverPath().set(setDetail.getThread().getCover());
                viewModel.getIsShow2().set(setDetail.getThread().getIsShow() == 0);
            }
            // The cover is cached apart from the detail, so the picker reopens with the same
            // LocalMedia.
            String coverStr = SpUtils.getInstance().getStringOr("game_set_detail_cover", "");
            if (!TextUtils.isEmpty(coverStr)) {
                coverMedia = GsonUtils.fromJson(coverStr, LocalMedia.class);
            }

        }
    }

    @Override
    public void initImmersionBar() {
        // The toolbar starts with the add title; edit mode sets the view model title in onCreate2
        // instead.
        setupToolbarWithTitle(binding.toolbarBinding.toolbar, "添加合集", R.drawable.ic_back_black);
        // The navigation icon goes through onBackPressed, so it gets the same save or discard
        // prompts as the back key.
        binding.toolbarBinding.toolbar.setNavigationOnClickListener(v -> onNavigationClick(v));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_game_set;
    }

    @Override
    public void initLoadSir(Object o) {
        // LoadSir is registered on contentLayout only once, and later calls reuse the same
        // service. Each call then schedules the success state with a delay argument of 10.
        if (loadService == null) {
            loadService = new LoadSir.Builder().addCallback(new LoadingCallback()).addCallback(new ErrorCallback()).build().register(binding.contentLayout);
        }
        DelayedStatus.showSuccessDelayed(loadService, 10L);
    }

    public boolean hasToolbar() {
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_publish_game_set, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Publishing sends updateGameSet for a new collection and submitGameSet for an existing
        // one. Success empties the draft cache, returns RESULT_OK and finishes; errors call
        // showSuccess with no message.
        if (item.getItemId() == R.id.action_publish_game_set) {
            if (0 == editMode) {
                viewModel.updateGameSet(new ResponseCallback<Object>() {
                    @Override
                    public void onError(ApiException info) {
                        super.onError(info);
                        showSuccess(null);
                    }

                    @Override
                    public void onResponse(BaseResponse<Object> response) {
                        super.onResponse(response);
                        showSuccess(response.getMsg());
                        if (response.isSuccess()) {
                            SpUtils.getInstance().putString("game_set_details", "");
                            SpUtils.getInstance().putString("game_set_detail_cover", "");
                            setResult(RESULT_OK);
                            finish();
                        }
                    }
                });
            } else if (1 == editMode) {
                viewModel.submitGameSet(new ResponseCallback<Object>() {
                    @Override
                    public void onError(ApiException info) {
                        super.onError(info);
                        showSuccess(null);
                    }

                    @Override
                    public void onResponse(BaseResponse<Object> response) {
                        super.onResponse(response);
                        showSuccess(response.getMsg());
                        if (response.isSuccess()) {
                            SpUtils.getInstance().putString("game_set_details", "");
                            SpUtils.getInstance().putString("game_set_detail_cover", "");
                            setResult(RESULT_OK);
                            finish();
                        }
                    }
                });
            }
        }
        // The base handler still runs for every item, including publish.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1006 returns the chosen apps as a parcelable list. A canceled result or a
        // missing extra leaves the current selection unchanged.
        if (requestCode == 1006) {
            if (resultCode == RESULT_OK) {
                if (data != null && data.hasExtra("game_set_selected_apps")) {
                    ArrayList<AppJson> appJsons = data.getParcelableArrayListExtra("game_set_selected_apps");
                    showSelectedApps(appJsons);
                }
            }
        }
    }

    private void showSelectedApps(ArrayList<AppJson> appJsons) {
        // null is treated as an empty list, which clears the ids and hides the logo strip.
        if (appJsons == null) appJsons = new ArrayList<>();
        viewModel.setSelectedApps(appJsons);
        // appIds is rebuilt from scratch, so it matches appJsons in order with one string id per
        // app.
        if (viewModel.getAppIds().size() > 0) {
            viewModel.getAppIds().clear();
        }
        for (int i = 0; i < appJsons.size(); i++) {
            AppJson appJson = appJsons.get(i);
            // Only the first five logos are added. For example, eight apps give five avatars but
            // eight ids.
            if (i < 5)
                binding.logosLayout.addAvatar(appJson.getLogo());
            viewModel.getAppIds().add(String.valueOf(appJson.getId()));
        }
        // The strip is shown only when at least one app is selected.
        binding.logosLayout.setVisibility(appJsons.size() > 0 ? View.VISIBLE : View.GONE);
    }

    private void onNavigationClick(View view) {
        onBackPressed();
    }
}
