/*
 * Holds the form state for creating or editing a game collection and sends it to the repository as
 * multipart text parts plus an optional cover image. loadGameSetDetail fills the observable name,
 * description, cover and visibility fields from the server and keeps the loaded cover in
 * savedCover. The screen then edits these fields through data binding and the setters. Each of the
 * four send methods reads the fields, builds the same text parts and calls updateCollection or
 * addCollection. The two non-draft methods validate first and stop at the first failing check,
 * while the draft methods send whatever the fields hold.
 */
package com.mitanor.market.viewmodel.activity.personalcenter;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.blankj.utilcode.util.ToastUtils;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.entry.GameSetDetail;
import com.mitanor.market.repository.source.personal.GameRepo;
import com.mitanor.market.ui.activity.personalcenter.AddGameActivity;

import viewmodel.BaseVM;
import callback.ResponseCallback;
import com.mitanor.common.http.exception.ApiException;
import com.mitanor.market.storage.http.Service;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class AddGameSetVM extends BaseVM<GameRepo> {

  /**
   * Id of the collection being edited; it stays 0 until loadGameSetDetail sets it, and it is sent
   * as the id part only by the two methods that call updateCollection.
   */
  private int gameSetId;
  /**
   * List handed to the add-game screen; it is only assigned through setSelectedApps, so it is null
   * until that is called.
   */
  private ArrayList<AppJson> selectedApps;

  public TextWatcher nameWatcher = new TextWatcher() {
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
      // The toast appears only when an edit leaves the length at exactly 16, so text that jumps
      // past 16 in one edit, such as a long paste, gets no toast.
      if (s.length() == 16) {
        ToastUtils.showShort("已经达到最大输入字数！！");
      }
    }
  };

  public TextWatcher descWatcher = new TextWatcher() {
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
      // Same equality check as the name watcher, with a limit of 180.
      if (s.length() == 180) {
        ToastUtils.showShort("已经达到最大输入字数！！");
      }
    }
  };


  private ObservableField<String> remark = new ObservableField<>();


  private ObservableField<String> subtitle = new ObservableField<>();

  /**
   * Cover path as last loaded from the server; the send methods that call updateCollection compare
   * it with coverPath so that an unchanged cover is not uploaded again.
   */
  private ObservableField<String> savedCover = new ObservableField<>();

  private ObservableField<String> name = new ObservableField<>();

  private ObservableField<String> desc = new ObservableField<>();

  /**
   * Cover currently chosen in the form; after a load it equals savedCover until setCoverPath
   * changes it.
   */
  private ObservableField<String> coverPath = new ObservableField<>();

  /**
   * Ids of the chosen games, joined with commas into the app part; the non-draft methods require
   * at least five of them.
   */
  private ObservableArrayList<String> appIds = new ObservableArrayList<>();

  private ObservableField<GameSetDetail> detail = new ObservableField<>(new GameSetDetail());

  /**
   * Changed only by increaseAppCount; nothing in this class ties it to the size of appIds.
   */
  private ObservableInt appCount = new ObservableInt();

  /**
   * True when the server's is_show was 0, as set by loadGameSetDetail; every send method writes it
   * back inverted, true as "0" and false as "1".
   */
  private ObservableBoolean isShow = new ObservableBoolean(false);

  public void openAddGameActivity() {
    Bundle bundle = new Bundle();
    bundle.putInt("game_set_detail_id", gameSetId);
    bundle.putParcelableArrayList("game_set_selected_apps", selectedApps);
    // Request code 1006 identifies this result when it comes back; the bundle carries the current
    // id and whatever list setSelectedApps last stored.
    startActivityForResult(AddGameActivity.class, bundle, 1006);
  }

  /**
   * Validates the form and, if every check passes, sends it to updateCollection together with the
   * collection id. The checks run in this order: empty name, empty description, missing cover, no
   * games, fewer than five games, then the visibility flag. The first failure shows its message
   * and returns before showLoading. For example, four selected ids stop at the five-game check
   * even when everything else is filled in.
   */
  public void submitGameSet(ResponseCallback<Object> callback) {
    String name = this.name.get();
    String desc = this.desc.get();
    String coverPath = this.coverPath.get();
    if (showMessage(TextUtils.isEmpty(name), "游戏合集名称不能为空！！", 0, 4)) return;
    if (showMessage(TextUtils.isEmpty(desc), "游戏合集内容不能为空！！", 1, 4)) return;
    if (TextUtils.isEmpty(coverPath)) {
      showToast("请设置专题封面");
      return;
    }
    if (appIds.size() == 0) {
      showToast("请先添加游戏");
      return;
    }
    if (appIds.size() < 5) {
      showToast("游戏个数最低为5个");
      return;
    }
    if (showMessage(isShow.get(), "", 2, 4)) return;

    HashMap<String, RequestBody> map = new HashMap<>();
    map.put("id", RequestBody.create(MediaType.parse("text/plain"), String.valueOf(gameSetId)));
    map.put("name", RequestBody.create(MediaType.parse("text/plain"), name));
    map.put("desc", RequestBody.create(MediaType.parse("text/plain"), desc));
    map.put("serial", RequestBody.create(MediaType.parse("text/plain"), DeviceUtils.getUniqueDeviceId()));
    // The channel is read from the app context, and an empty result falls back to a fixed default
    // name.
    map.put("channel", RequestBody.create(MediaType.parse("text/plain"), TextUtils.isEmpty(Service.getChannel(Utils.getApp())) ? "mitanor"
            : Service.getChannel(Utils.getApp())));
    map.put("app", RequestBody.create(MediaType.parse("text/plain"), TextUtils.join(",", appIds)));
    map.put("is_show", RequestBody.create(MediaType.parse("text/plain"), isShow.get() ? "0" : "1"));

    showLoading();

    RequestBody requestFile;
    // The cover is uploaded only when one is set and it differs from savedCover; otherwise null
    // goes in place of a file part. For example, if a.png was loaded and left alone, both fields
    // hold a.png and no file part is built.
    if (TextUtils.isEmpty(coverPath) || TextUtils.equals(coverPath, savedCover.get())) {
      requestFile = null;
    } else {
      File file = new File(coverPath);
      requestFile = RequestBody.create(MediaType.parse("image/*"), file);
    }
    repository.updateCollection(map, requestFile, callback);
  }

  /**
   * Builds the same request as submitGameSet but skips all validation, so empty fields and fewer
   * than five games are sent as they are.
   */
  public void submitGameSetDraft(ResponseCallback<Object> callback) {
    String name = this.name.get();
    String desc = this.desc.get();
    String coverPath = this.coverPath.get();
    HashMap<String, RequestBody> map = new HashMap<>();
    map.put("id", RequestBody.create(MediaType.parse("text/plain"), String.valueOf(gameSetId)));
    map.put("name", RequestBody.create(MediaType.parse("text/plain"), name));
    map.put("desc", RequestBody.create(MediaType.parse("text/plain"), desc));
    map.put("serial", RequestBody.create(MediaType.parse("text/plain"), DeviceUtils.getUniqueDeviceId()));
    map.put("channel", RequestBody.create(MediaType.parse("text/plain"), TextUtils.isEmpty(Service.getChannel(Utils.getApp())) ? "mitanor"
            : Service.getChannel(Utils.getApp())));
    map.put("app", RequestBody.create(MediaType.parse("text/plain"), TextUtils.join(",", appIds)));
    map.put("is_show", RequestBody.create(MediaType.parse("text/plain"), isShow.get() ? "0" : "1"));

    showLoading();

    RequestBody requestFile;
    if (TextUtils.isEmpty(coverPath) || TextUtils.equals(coverPath, savedCover.get())) {
      requestFile = null;
    } else {
      File file = new File(coverPath);
      requestFile = RequestBody.create(MediaType.parse("image/*"), file);
    }
    repository.updateCollection(map, requestFile, callback);
  }

  public ArrayList<AppJson> getSelectedApps() {
    return selectedApps;
  }

  public ObservableInt getAppCount() {
    return appCount;
  }

  public ObservableArrayList<String> getAppIds() {
    return appIds;
  }

  public ObservableField<String> getCoverPath() {
    return coverPath;
  }

  public ObservableField<String> getDesc2() {
    return desc;
  }

  public ObservableField<GameSetDetail> getDetail() {
    return detail;
  }

  /**
   * Stores the id for later sends, then fills the form from the returned collection. On success
   * the name, description, cover and visibility fields are overwritten, and the cover goes into
   * both savedCover and coverPath so that an untouched cover counts as unchanged. On failure
   * showMessage receives code 3. This load never touches appIds or selectedApps.
   */
  public void loadGameSetDetail(int gameSetId) {
    this.gameSetId = gameSetId;
    repository.getGameSetDetail(gameSetId, new ResponseCallback<GameSetDetail>() {

      @Override
      public void onError(ApiException error) {
        super.onError(error);
        // Loading is hidden on both outcomes, and the response message is passed only on the
        // response path.
        AddGameSetVM.this.hideLoading(null);
      }

      @Override
      public void onResponse(BaseResponse<GameSetDetail> response) {
        super.onResponse(response);
        AddGameSetVM.this.hideLoading(response.getMsg());
        if (response.isSuccess()) {
          GameSetDetail gameSetDetail = response.getData();
          detail.set(gameSetDetail);
          name.set(gameSetDetail.getThread().getTitle());
          desc.set(gameSetDetail.getThread().getDesc());
          String coverPath = gameSetDetail.getThread().getCover();
          savedCover.set(coverPath);
          AddGameSetVM.this.coverPath.set(coverPath);
          isShow.set(gameSetDetail.getThread().getIsShow() == 0);
        } else {
          AddGameSetVM.this.showMessage(true, "", 3, 4);
        }
      }
    });
  }

  public ObservableField<String> getName() {
    return name;
  }

  public ObservableBoolean getIsShow2() {
    return isShow;
  }

  public ObservableField<String> getSavedCover() {
    return savedCover;
  }

  public ObservableField<String> getSubtitle() {
    return subtitle;
  }

  public ObservableField<String> getRemark() {
    return remark;
  }

  public void setSelectedApps(ArrayList<AppJson> selectedApps) {
    this.selectedApps = selectedApps;
  }

  public void setCoverPath(String coverPath) {
    this.coverPath.set(coverPath);
  }

  public void setDesc(String desc) {
    this.desc.set(desc);
  }

  public void setDetail(GameSetDetail detail) {
    this.detail.set(detail);
  }

  public void setName(String name) {
    this.name.set(name);
  }

  public void setSavedCover(String savedCover) {
    this.savedCover.set(savedCover);
  }

  public void setSubtitle(String subtitle) {
    this.subtitle.set(subtitle);
  }

  public void setRemark(String remark) {
    this.remark.set(remark);
  }

  /**
   * Runs the same checks as submitGameSet, then sends to addCollection without an id part. The
   * cover file is always attached here, built from coverPath whether or not it matches savedCover.
   */
  public void updateGameSet(ResponseCallback<Object> callback) {
    String name = this.name.get();
    String desc = this.desc.get();
    String coverPath = this.coverPath.get();
    if (showMessage(TextUtils.isEmpty(name), "游戏合集名称不能为空！！", 0, 4)) return;
    if (showMessage(TextUtils.isEmpty(desc), "游戏合集内容不能为空！！", 1, 4)) return;
    if (TextUtils.isEmpty(coverPath)) {
      showToast("请设置专题封面");
      return;
    }
    if (appIds.size() == 0) {
      showToast("请先添加游戏");
      return;
    }
    if (appIds.size() < 5) {
      showToast("游戏个数最低为5个");
      return;
    }
    if (showMessage(isShow.get(), "", 2, 4)) return;

    HashMap<String, RequestBody> map = new HashMap<>();
    map.put("name", RequestBody.create(MediaType.parse("text/plain"), name));
    map.put("desc", RequestBody.create(MediaType.parse("text/plain"), desc));
    map.put("serial", RequestBody.create(MediaType.parse("text/plain"), DeviceUtils.getUniqueDeviceId()));
    map.put("channel", RequestBody.create(MediaType.parse("text/plain"), TextUtils.isEmpty(Service.getChannel(Utils.getApp())) ? "mitanor"
            : Service.getChannel(Utils.getApp())));
    map.put("app", RequestBody.create(MediaType.parse("text/plain"), TextUtils.join(",", appIds)));
    map.put("is_show", RequestBody.create(MediaType.parse("text/plain"), isShow.get() ? "0" : "1"));

    showLoading();

    File file = new File(coverPath);
    RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), file);
    repository.addCollection(map, requestFile, callback);
  }

  /**
   * Unvalidated form of updateGameSet that sends the same parts and always attaches the cover,
   * going to addCollection.
   */
  public void updateGameSetDraft(ResponseCallback<Object> callback) {
    String name = this.name.get();
    String desc = this.desc.get();
    String coverPath = this.coverPath.get();
    HashMap<String, RequestBody> map = new HashMap<>();
    map.put("name", RequestBody.create(MediaType.parse("text/plain"), name));
    map.put("desc", RequestBody.create(MediaType.parse("text/plain"), desc));
    map.put("serial", RequestBody.create(MediaType.parse("text/plain"), DeviceUtils.getUniqueDeviceId()));
    map.put("channel", RequestBody.create(MediaType.parse("text/plain"), TextUtils.isEmpty(Service.getChannel(Utils.getApp())) ? "mitanor"
            : Service.getChannel(Utils.getApp())));
    map.put("app", RequestBody.create(MediaType.parse("text/plain"), TextUtils.join(",", appIds)));
    map.put("is_show", RequestBody.create(MediaType.parse("text/plain"), isShow.get() ? "0" : "1"));

    showLoading();

    File file = new File(coverPath);
    RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), file);
    repository.addCollection(map, requestFile, callback);
  }

  public void increaseAppCount() {
    appCount.set(appCount.get() + 1);
  }
}
