/*
 * Provides a dialog for writing a new cheat group for one game and core. The cheat is either one
 * title with a single block of cheat code or, once the add-child button is tapped, a list of
 * titled child entries edited in a RecyclerView. onCreate2 reads the game, core, type, source type
 * and input hints from the fragment arguments, and the saved user from SpUtils; initView then
 * wires the buttons. Saving validates the input, then either writes a SimulatorLocalCheatDao row
 * on an IO thread when the source type is local, or posts the data through SimulatorRepo. The save
 * paths and the batch-parse child dialog pass the resulting groups to the registered callback.
 */
package com.mitanor.market.ui.dialog;

import app.simulator.ResultCallback;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableArrayList;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.base.fragment.BaseDialogFragment;
import com.mitanor.base.repository.User;
import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.R;
import com.mitanor.market.dao.SimulatorLocalCheatDao;
import com.mitanor.market.databinding.DialogSimulatorCreateCheatBinding;
import com.mitanor.market.databinding.ItemRvSimulatorGameChaatChildContentBinding;
import com.mitanor.market.repository.source.SimulatorRepo;
import com.mitanor.market.simulator.bean.CheatGroup;
import com.mitanor.market.simulator.bean.CheatItem;
import com.mitanor.market.simulator.CheatFileHelper;
import com.mitanor.market.widget.CommonDialogs;
import com.gyf.immersionbar.ImmersionBar;

import app.storage2.SpUtils;
import app.storage2.ToastHelper;

import app.animation.AnimationHelper;
import app.http.callback.ApiSubscriber;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;

import viewmodel.BaseVM;

public class SimulatorCreateCheatDialogFragment extends BaseDialogFragment<DialogSimulatorCreateCheatBinding, BaseVM<?>> {
    public int appId;
    public String coreName;
    public String type;
    /**
     * Defaults to 0 when the argument is missing, which selects the server path.
     */
    public int sourceType;
    public String titleHint;
    public String dataHint;
    public SimulatorRepo repo;
    /**
     * Starts false and is set once by the first add-child tap; nothing in this class sets it back,
     * so the single data field stays hidden from then on.
     */
    public boolean multiItemMode;
    /**
     * Backing list for the child-entry adapter, where index i is shown in row i; its complete
     * entries are what saveCheat sends in multi-item mode.
     */
    public ObservableArrayList<CheatItem> cheatItems;
    /**
     * Null when no user JSON is stored; the local save reads its user id.
     */
    public User user;
    /**
     * Receives the created groups: one-element lists from saveCheat, or whatever list the
     * batch-parse dialog returns.
     */
    public ResultCallback<List<CheatGroup>> callback;

    public void setCallback(ResultCallback<List<CheatGroup>> callback) {
        this.callback = callback;
    }

    @Override
    public void onCreate2(Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        cheatItems = new ObservableArrayList<>();
        repo = new SimulatorRepo();
        // The user is stored as a JSON string under userInfo and parsed with Gson; an empty or
        // missing string leaves user null.
        String userInfo = SpUtils.getInstance().getString("userInfo");
        if (!TextUtils.isEmpty(userInfo)) {
            user = GsonUtils.fromJson(userInfo, User.class);
        }
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Each value is read only when its key is present, so missing keys keep the field
            // defaults (0 or null).
            if (bundle.containsKey("appId")) {
                appId = bundle.getInt("appId");
            }
            if (bundle.containsKey("core_name")) {
                coreName = bundle.getString("core_name");
            }
            if (bundle.containsKey("Type")) {
                type = bundle.getString("Type");
            }
            if (bundle.containsKey("simulator_source_type"))
                sourceType = bundle.getInt("simulator_source_type");
            if (bundle.containsKey("core_cheat_title_hint")) {
                titleHint = bundle.getString("core_cheat_title_hint");
                // The built-in example hint replaces the value only when the key exists with an
                // empty value; an absent key leaves the hint null.
                if (TextUtils.isEmpty(titleHint)) {
                    titleHint = "请输入金手指描述，例如: 战斗力M999";
                }
            }
            if (bundle.containsKey("core_cheat_data_hint")) {
                dataHint = bundle.getString("core_cheat_data_hint");
                if (TextUtils.isEmpty(dataHint)) {
                    dataHint = "请输入作弊码内容，格式：\nXXXX XX XX\nXXXX,XX,XX\nXXXX-XX-XX\n...";
                }
            }
        }
    }

    @Override
    public void initView() {
        super.initView();
        binding.etCheatTitle.setHint(titleHint);
        binding.etCheatData.setHint(dataHint);
        // The add-child button is offered only for type fb, so only that type can reach multi-item
        // mode.
        binding.tvAddChild.setVisibility(TextUtils.equals(type, "fb") ? View.VISIBLE : View.GONE);
        // All five buttons share one listener with 500 ms debouncing, so a fast double tap on save
        // or add-child counts once; the switch dispatches on view id.
        ClickUtils.applySingleDebouncing(new View[]{binding.ivBack, binding.tvSave, binding.vShare, binding.tvOneKeyAnalysis, binding.tvAddChild}, 500L, new View.OnClickListener() {
            @SuppressLint("NonConstantResourceId")
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.idIvBack:
                        dismissDialog();
                        break;
                    case R.id.idTvSave:
                        saveCheat();
                        break;
                    case R.id.idTvOneKeyAnalysis:
                        showBatchParseDialog();
                        break;
                    case R.id.idTvAddChild:
                        // First tap: switch modes, hide the single data field and seed one empty
                        // item with index 0 before the adapter is attached, so the list starts
                        // with one editable row.
                        if (!multiItemMode) {
                            multiItemMode = true;
                            binding.etCheatData.setVisibility(View.GONE);
                            cheatItems.add(new CheatItem(cheatItems.size(), "", "", false));
                            binding.rvCheatChild.setAdapter(new BaseRecylerViewBindingAdapter<ItemRvSimulatorGameChaatChildContentBinding, BaseVM<?>, CheatItem>(R.layout.item_rv_simulator_game_chaat_child_content, cheatItems, false) {

                                // Maps each EditText to the watcher this adapter last attached to
                                // it.
                                private final Map<View, TextWatcher> watchers = new HashMap<>();

                                // Recycled rows keep their EditTexts, so without removing the
                                // previous watcher a reused view would keep writing text into the
                                // item it showed before as well as into the new one.
                                private void replaceWatcher(TextView view, TextWatcher watcher) {
                                    TextWatcher old = watchers.put(view, watcher);
                                    if (old != null) {
                                        view.removeTextChangedListener(old);
                                    }
                                    view.addTextChangedListener(watcher);
                                }

                                private void confirmDelete(CheatItem item, int position, View v) {
                                    // The last remaining row cannot be deleted; only a toast is
                                    // shown.
                                    if (getItemCount()==1){
                                        ToastHelper.showIfNotEmpty("亲, 金手指子项至少需要一条!!!");
                                    }else {
                                        CommonDialogs.showTipDialog(context, "温馨提示", "是否确定删除该条金手指？", "取消", "确定", () -> {
                                            removeItem(item,position);
                                        });
                                    }
                                }

                                // After notifyItemRemoved, rows from position on are rebound so
                                // the positions their watchers and delete handlers captured match
                                // the list again. Example: with three items, deleting position 0
                                // leaves two, and notifyItemRangeChanged(0, 2) rebinds both.
                                private void removeItem(CheatItem item, int position) {
                                    cheatItems.remove(item);
                                    notifyItemRemoved(position);
                                    if (position < getItemCount()) {
                                        notifyItemRangeChanged(position, getItemCount() - position);
                                    }
                                }

                                @Override
                                public void onBindItemView(BaseBindingViewHolder<ItemRvSimulatorGameChaatChildContentBinding> holder, @SuppressLint("RecyclerView") CheatItem item, int position) {
                                    super.onBindItemView(holder, item, position);
                                    ItemRvSimulatorGameChaatChildContentBinding binding = holder.getBinding();
                                    // Each bind replaces both watchers and the delete handler, all
                                    // closing over this bind's item and position.
                                    binding.cheatTitleEdit.setHint(titleHint);
                                    binding.cheatDataEdit.setHint(dataHint);
                                    replaceWatcher(binding.cheatTitleEdit, new TextWatcher() {
                                        @Override
                                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                        }

                                        @Override
                                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                                        }

                                        @Override
                                        public void afterTextChanged(Editable s) {
                                            // Copies the typed text into the item and writes it
                                            // back at its position in cheatItems.
                                            item.setName(s.toString());
                                            cheatItems.set(position, item);
                                        }
                                    });
                                    replaceWatcher(binding.cheatDataEdit, new TextWatcher() {
                                        @Override
                                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                        }

                                        @Override
                                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                                        }

                                        @Override
                                        public void afterTextChanged(Editable s) {
                                            item.setCheatData(s.toString());
                                            cheatItems.set(position, item);
                                        }
                                    });

                                    /**
                                     * 点击删除
                                     */
                                    ClickUtils.applyGlobalDebouncing(new View[]{binding.deleteIcon, binding.deleteView}, (v) -> {
                                        // Passes the bound item and position on; removal uses the
                                        // item to take it out of the list and the position for the
                                        // adapter notifications.
                                        confirmDelete(item, position, v);
                                    });
                                }
                            });
                            binding.rvCheatChild.setVisibility(View.VISIBLE);
                        } else {
                            // Later taps append an empty item whose index is the old size.
                            // Example: with two items, positionStart is 2, the list grows to three
                            // and notifyItemInserted(2) runs; since 2 equals 3 - 1, the range
                            // refresh is skipped.
                            int positionStart = cheatItems.size();
                            cheatItems.add(new CheatItem(positionStart, "", "", false));
                            RecyclerView.Adapter adapter = binding.rvCheatChild.getAdapter();
                            if (adapter != null) {
                                adapter.notifyItemInserted(positionStart);
                                if (positionStart != adapter.getItemCount() - 1) {
                                    adapter.notifyItemRangeChanged(positionStart, adapter.getItemCount() - positionStart);
                                }
                            }
                            // Scrolls so the new empty row is in view.
                            Objects.requireNonNull(binding.rvCheatChild.getLayoutManager()).scrollToPosition(positionStart);
                        }
                        break;
                    case R.id.idVShare:
                        // The share row toggles the switch, whose state becomes is_public at save
                        // time.
                        binding.scShare.setChecked(!binding.scShare.isChecked());
                        break;
                }
            }
        });
    }

    public final void showBatchParseDialog() {
        // The child dialog lives in this fragment's child manager under a fixed tag, so an
        // existing instance is reused instead of a second one being stacked.
        FragmentManager fragmentManager = getChildFragmentManager();
        String DIALOG_TAG = "batch_parse_cheat_dialog";
        Fragment dialogFragment = fragmentManager.findFragmentByTag(DIALOG_TAG);
        SimulatorBatchParseCheatDialogFragment dialog = (SimulatorBatchParseCheatDialogFragment) dialogFragment;
        if (dialog == null) {
            dialog = new SimulatorBatchParseCheatDialogFragment();
        }
        // It gets the same arguments this dialog was created with, and its parsed groups go
        // through notifyCallback.
        dialog.setArguments(getArguments());
        dialog.setResultCallback(cheatGroupList -> {
            notifyCallback(cheatGroupList);
        });
        // A reused instance that is still added is removed first, so show can add it again under
        // the same tag.
        if (dialog.isAdded()) {
            fragmentManager.beginTransaction().remove(dialog).commitAllowingStateLoss();
        }
        dialog.show(fragmentManager, DIALOG_TAG);
        // Running the pending transaction now creates the child's dialog, so getDialog below
        // returns it instead of null and outside taps can be disabled.
        fragmentManager.executePendingTransactions();
        MaterialDialog materialDialog = (MaterialDialog) dialog.getDialog();
        if (materialDialog != null) {
            materialDialog.cancelOnTouchOutside(false);
        }
    }

    /**
     * Forwards and closes only when a callback is set; with none, the dialog stays open.
     */
    private void notifyCallback(List<CheatGroup> cheatGroupList) {
        if (callback != null) {
            callback.onResult(cheatGroupList);
            dismissDialog();
        }
    }

    /**
     * Source type 1 stores the cheat in the local database instead of sending it to the server.
     */
    public final boolean isLocalMode() {
        return sourceType == 1;
    }

    /**
     * Saves a local cheat group off the main thread and returns it through the same callback as a
     * server save.
     */
    public final void createCheatInBackground(String cheatTitle, List<CheatItem> items) {
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<CheatGroup>() {

            @Override
            public CheatGroup doInBackground() throws Throwable {
                try {
                    // The DAO row stores the items as one JSON string in cheatData, alongside the
                    // app, user, core type and core name.
                    SimulatorLocalCheatDao dao = new SimulatorLocalCheatDao();
                    dao.setAppId(appId);
                    dao.setUserId(user.getUserId());
                    dao.setCoreType(type);
                    dao.setCoreName(coreName);
                    dao.setCheatTitle(cheatTitle);
                    dao.setCheatData(GsonUtils.toJson(items));
                    // Only a successful save yields a group carrying the new row id, with the
                    // other numeric fields set to 0; any exception while building or saving the
                    // row is caught, and the task yields null.
                    if (dao.save()) {
                        return new CheatGroup(
                                dao.getId(),
                                0,
                                appId,
                                user,
                                items,
                                coreName,
                                0,
                                cheatTitle,
                                0,
                                0,
                                0,
                                0,
                                0);
                    }
                } catch (Exception e) {
                }
                return null;
            }

            @Override
            public void onSuccess(CheatGroup cheatGroup) {
                // A null result (save returned false or threw) leaves the dialog open and shows a
                // failure message.
                if (cheatGroup != null) {
                    if (callback != null) {
                        List<CheatGroup> cheatGroups = new ArrayList<>();
                        cheatGroups.add(cheatGroup);
                        callback.onResult(cheatGroups);
                    }
                    dismissDialog();
                } else {
                    showMessage("金手指保存失败！！");
                }
            }
        });
    }

    public final void saveCheat() {
        // The title is required in both modes; when it is empty, the field is made focusable,
        // focused and shaken, and nothing else happens.
        String cheatTitle = binding.etCheatTitle.getText().toString();
        if (TextUtils.isEmpty(cheatTitle)) {
            if (!binding.etCheatTitle.hasFocus()) {
                binding.etCheatTitle.setFocusable(true);
                binding.etCheatTitle.setFocusableInTouchMode(true);
                binding.etCheatTitle.requestFocus();
            }
            ToastHelper.showIfNotEmpty("金手指标题不能为空！！");
            AnimationHelper.shake(binding.etCheatTitle);
            return;
        }
        if (multiItemMode) {
            AtomicInteger noDataCount = new AtomicInteger();
            List<Map<String, String>> list = new ArrayList<>();
            // Only entries with both a title and data become title/val maps, in the order of
            // cheatItems.
            for (int i = 0; i < cheatItems.size(); i++) {
                CheatItem item = cheatItems.get(i);
                if (TextUtils.isEmpty(item.getCheatData()) && TextUtils.isEmpty(item.getName())) {
                    noDataCount.getAndIncrement();
                }
                if (!TextUtils.isEmpty(item.getCheatData()) && !TextUtils.isEmpty(item.getName())) {
                    Map<String, String> hashMap = new HashMap<>();
                    hashMap.put("title", item.getName());
                    hashMap.put("val", item.getCheatData());
                    list.add(hashMap);
                }
            }
            // Blocks when no item is complete. Half-filled items do not reach the list. Example:
            // three items, one blank, one with only a title, one complete: the list has one
            // entry, so saving goes ahead with a one-entry list.
            if (list.isEmpty()) {
                ToastHelper.showIfNotEmpty("请至少填写一条完整的金手指作弊码内容！！");
                return;
            }
            // The server payload carries app_id and is_public as integers and cheat_data as the
            // list of maps; in local mode the same list is turned back into CheatItem objects
            // instead.
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("app_id", appId);
            hashMap.put("title", cheatTitle);
            hashMap.put("core_name", coreName);
            hashMap.put("cheat_data", list);
            hashMap.put("is_public", binding.scShare.isChecked() ? 1 : 0);
            // The loading page is shown before either save path starts.
            showLoadingPage();
            if (isLocalMode()) {
                createCheatInBackground(cheatTitle, CheatFileHelper.Companion.parseItemMaps(list));
            } else {
                // createCheat is the multi-item endpoint; the single-code path uses addCheatGroup.
                repo.createCheat(hashMap, new ApiSubscriber<CheatGroup>() {
                    @Override
                    public void onError(ApiException throwable) {
                        super.onError(throwable);
                        showMessage(throwable.getMessage());
                    }

                    @Override
                    public void onData(BaseResponse<CheatGroup> response) {
                        super.onData(response);
                        // The server message is shown whether or not the response succeeded; only
                        // success passes the returned group on and dismisses, so a failed save
                        // leaves the input in place.
                        showMessage(response.getMsg());
                        if (response.isSuccess()) {
                            if (callback != null) {
                                List<CheatGroup> cheatGroups = new ArrayList<>();
                                cheatGroups.add(response.getData());
                                callback.onResult(cheatGroups);
                            }
                            dismissDialog();
                        }
                    }
                });
            }
        } else {
            // Single-code mode requires the data field, which is validated the same way as the
            // title.
            String cheatData = binding.etCheatData.getText().toString();
            if (TextUtils.isEmpty(cheatData)) {
                if (!binding.etCheatData.hasFocus()) {
                    binding.etCheatData.setFocusable(true);
                    binding.etCheatData.setFocusableInTouchMode(true);
                    binding.etCheatData.requestFocus();
                }
                ToastHelper.showIfNotEmpty("金手指作弊码内容不能为空！！");
                AnimationHelper.shake(binding.etCheatData);
                return;
            }
            // Here every value is sent as a string, with is_public as "1" or "0".
            HashMap<String, String> map = new HashMap<>();
            map.put("app_id", String.valueOf(appId));
            map.put("title", cheatTitle);
            map.put("core_name", coreName);
            map.put("cheat_data", cheatData);
            map.put("is_public", binding.scShare.isChecked() ? "1" : "0");
            showLoadingPage();
            if (isLocalMode()) {
                // Locally, the raw code text is converted to items by
                // CheatFileHelper.buildToggleItems before saving.
                createCheatInBackground(cheatTitle, CheatFileHelper.Companion.buildToggleItems(cheatData));
            } else {
                repo.addCheatGroup(map, new ApiSubscriber<CheatGroup>() {
                    @Override
                    public void onData(BaseResponse<CheatGroup> response) {
                        super.onData(response);
                        showMessage(response.getMsg());
                        if (response.isSuccess()) {
                            if (callback != null) {
                                List<CheatGroup> cheatGroups = new ArrayList<>();
                                cheatGroups.add(response.getData());
                                callback.onResult(cheatGroups);
                            }
                            dismissDialog();
                        }
                    }

                    @Override
                    public void onError(ApiException throwable) {
                        super.onError(throwable);
                        // As in the multi-item path, an error only shows its message and leaves
                        // the dialog open.
                        showMessage(throwable.getMessage());
                    }
                });
            }
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_simulator_create_cheat;
    }

    @Override
    public boolean isLoadSirEnabled() {
        return true;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Each dismissal calls unDisposable on the repository created in onCreate2, including
        // dismissals that follow a successful save.
        repo.unDisposable();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window w = dialog.getWindow();
            if (w != null) {
                int width = ViewGroup.LayoutParams.WRAP_CONTENT;
                // Height is the app screen height minus twice the status bar height, leaving room
                // for a status-bar-sized gap above and below the centred window; for example, 2400
                // px with an 80 px status bar gives 2240 px.
                int height = ScreenUtils.getAppScreenHeight() - ImmersionBar.getStatusBarHeight(activity) * 2;
                w.setLayout(width, height);
                w.setGravity(Gravity.CENTER);
                // Width wraps the content, and the window gets the dialog's own background
                // drawable.
                w.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.shape_simulator_dialog_content));
            }
        }
    }

    @Override
    public int getTitleId() {
        return -1;
    }
}
