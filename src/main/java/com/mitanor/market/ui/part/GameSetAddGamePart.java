/*
 * Shows a vertical list of AppJson games, each with an action button whose label and click
 * behavior depend on which view model the hosting activity holds. With AddGameVM, the button
 * toggles the app in that view model's shared SparseArrayCompat of selected apps, capped at 30,
 * and posts each change on the "gameSetGamesSelectedTag" bus. With RecommendSelectedGameVM, it
 * picks a game to recommend: the pick is either returned to the caller as an activity result or
 * opens RecommendPublishActivity. Tapping the row or the icon opens AppDetailActivity with the app
 * id. Call setLayoutMode and setEnabled before initView, since both are read there.
 */
package com.mitanor.market.ui.part;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.collection.SparseArrayCompat;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.base.fragment.BaseFragment;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemRvAppInstalledBinding;
import com.mitanor.market.repository.entry.AppInstallState;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.ui.activity.appDetail.AppDetailActivity;
import com.mitanor.market.ui.activity.recommend.RecommendPublishActivity;
import com.mitanor.market.viewmodel.activity.personalcenter.AddGameVM;
import com.mitanor.market.viewmodel.activity.recommend.RecommendSelectedGameVM;
import com.mitanor.market.viewmodel.fragment.personalcenter.FgAddGameVM;
import com.mitanor.market.viewmodel.part.SrlCommonVM;
import com.mitanor.market.widget.recyclerview.GameDownloadDecoration;

import app.push.UmengManager;
import app.simulator.ResultCallback;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SizeUtils;
import viewmodel.BaseVM;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import kotlin.Unit;

public class GameSetAddGamePart<PVM extends SrlCommonVM> extends SrlCommonPart<PVM, ObservableList<AppJson>> {

    /**
     * Defaults to 0, which matches neither AddGameModes value, so until setLayoutMode runs both
     * click handlers do nothing and no divider is added.
     */
    private int layoutMode;
    /**
     * Passed by value to the adapter constructor in initView, so changing it afterwards does not
     * reach an adapter that is already built.
     */
    private boolean enabled = true;

    /**
     * Layout modes of this part.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface AddGameModes {
        /**
         * Source-only retention, so these are just int constants compared against layoutMode.
         */
        int modeSelect = 100;
        int modeRecommend = 101;
    }

    public int getLayoutMode() {
        return layoutMode;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public GameSetAddGamePart(Context context, ObservableList<AppJson> list) {
        super(context, list);
    }

    public GameSetAddGamePart(Context context, BaseFragment fragment, ObservableList<AppJson> list) {
        super(context, fragment, list);
    }

    public GameSetAddGamePart(Context context, BaseActivity activity, ObservableList<AppJson> list) {
        super(context, activity, list);
    }

    public GameSetAddGamePart(Context context, BaseActivity activity, BaseFragment fragment, ObservableList<AppJson> list) {
        super(context, activity, fragment, list);
    }

    public GameSetAddGamePart(Context context, BaseActivity activity, PVM vm) {
        super(context, activity, vm);
    }

    public GameSetAddGamePart(Context context, BaseActivity activity, BaseFragment fragment, PVM vm) {
        super(context, activity, fragment, vm);
    }

    @Override
    public void initView() {
        binding.rvList.setLayoutManager(new LinearLayoutManager(context));
        // Items come from the parent view model's list when it has one, otherwise from the list
        // given to the constructor.
        recyclerAdapter = new BaseRecylerViewBindingAdapter<ItemRvAppInstalledBinding, BaseVM, AppJson>(
                R.layout.item_rv_app_installed,
                parentViewModel == null || parentViewModel.getItems() == null ? data : parentViewModel.getItems(),
                enabled
        ) {

            @Override
            public void onBindItemView(BaseBindingViewHolder<ItemRvAppInstalledBinding> holder, AppJson app, int position) {
                super.onBindItemView(holder, app, position);
                ItemRvAppInstalledBinding binding = holder.getBinding();
                // The activity's view model type picks the button behavior; when it is neither
                // type, this method sets no label or click listener on the button.
                if (GameSetAddGamePart.this.activity.getViewModel() instanceof AddGameVM) {
                    AddGameVM vm = (AddGameVM) GameSetAddGamePart.this.activity.getViewModel();
                    SparseArrayCompat<AppJson> selectedStatus = vm.getSelectedApps();
                    // The label is derived from membership by app id in the shared map, so a
                    // recycled row that is rebound shows the correct state.
                    binding.idMtvAdd.setText(selectedStatus.containsKey(app.getId()) ? "已添加" : "添加");
                    ClickUtils.applySingleDebouncing(binding.idMtvAdd, v -> toggleSelectGame(binding, selectedStatus, app, v));
                } else if (GameSetAddGamePart.this.activity.getViewModel() instanceof RecommendSelectedGameVM) {
                    // A one-element array lets the lambda capture it as effectively final; it
                    // holds the game selected at bind time, not at click time.
                    final AppJson[] selectedApp = {null};
                    RecommendSelectedGameVM vm = (RecommendSelectedGameVM) GameSetAddGamePart.this.activity.getViewModel();
                    AppJson recentApp = vm.getSelectedGame().get();
                    if (recentApp != null)
                        selectedApp[0] = recentApp;
                    if (selectedApp[0] != null) {
                        // Example: if the selected game has id 7, the row for app 7 reads "安利中"
                        // and every other row reads "安利TA".
                        binding.idMtvAdd.setText(selectedApp[0].getId() == app.getId() ? "安利中" : "安利TA");
                    } else {
                        binding.idMtvAdd.setText("安利TA");
                    }
                    ClickUtils.applySingleDebouncing(binding.idMtvAdd, v -> onFollowClick(selectedApp[0], app, v));
                }
                ClickUtils.applySingleDebouncing(new View[]{binding.idClRoot, binding.idSivGameIcon}, v -> {
                    Bundle bundle = new Bundle();
                    bundle.putInt("appId", app.getId());
                    ActivityUtils.startActivity(bundle, AppDetailActivity.class);
                });
            }

            // The direction of the toggle comes from the button's current label; the map is
            // checked too, so an app already present is not added twice. Example: the map holds 30
            // apps, the label is "添加", and the app is absent: a toast shows, then the method
            // returns with the label unchanged and nothing posted.
            private void toggleSelectGame(ItemRvAppInstalledBinding binding, SparseArrayCompat<AppJson> selectedStatus, AppJson app, View v) {
                if (layoutMode == AddGameModes.modeSelect) {
                    String btnText = binding.idMtvAdd.getText().toString().trim();
                    Pair<Integer, AppJson> pairToSend = null;
                    if (TextUtils.equals(btnText, "添加")) {
                        if (!selectedStatus.containsKey(app.getId())) {
                            if (selectedStatus.size() >= 30) {
                                ToastUtils.showShort("可添加的游戏数最大为30个！");
                                return;
                            }
                            selectedStatus.put(app.getId(), app);
                            // The first element marks the change, 100 for an addition and 101 for
                            // a removal.
                            pairToSend = new Pair<>(100, app);
                        }
                        binding.idMtvAdd.setText("已添加");
                    } else if (TextUtils.equals(btnText, "已添加")) {
                        if (selectedStatus.containsKey(app.getId())) {
                            selectedStatus.remove(app.getId());
                            pairToSend = new Pair<>(101, app);
                        }
                        binding.idMtvAdd.setText("添加");
                    }
                    // Posted after either branch; when the map already agreed with the label, or
                    // the label matched neither string, the posted value is null.
                    BusUtils.post("gameSetGamesSelectedTag", pairToSend);
                }
            }

            // A tap on the game already being recommended only shows a toast. Anything else is
            // handled only when the parent view model is an FgAddGameVM.
            private void onFollowClick(AppJson selectedApp, AppJson targetApp, View v) {
                if (layoutMode == AddGameModes.modeRecommend) {
                    if (selectedApp != null && selectedApp.getId() == targetApp.getId()) {
                        ToastUtils.showShort("正在安利中,不用重复选择，直接返回即可！");
                        return;
                    }

                    BaseVM vm = GameSetAddGamePart.this.parentViewModel;
                    if (vm instanceof FgAddGameVM) {
                        FgAddGameVM vmFollow = (FgAddGameVM) GameSetAddGamePart.this.parentViewModel;
                        // Source type 103 requires confirming a dialog first; every other source
                        // type goes straight to returning or publishing.
                        if (vmFollow.getSourceType().get() == 103) {
                            new com.afollestad.materialdialogs.MaterialDialog(context, com.afollestad.materialdialogs.MaterialDialog.getDEFAULT_BEHAVIOR())
                                    .title(null, "注意")
                                    .cancelable(false)
                                    .message(null, "安利关注的游戏,需要本机也安装该游戏！", null)
                                    .positiveButton(null, "知道了", dialog -> onFollowDialogConfirm(selectedApp, targetApp, vmFollow, dialog))
                                    .negativeButton(null, "放弃", dialog -> {
                                        dialog.dismiss();
                                        return null;
                                    })
                                    .show();
                        } else {
                            // With a game already selected in RecommendSelectedGameVM, the new
                            // pick goes back to the caller under "recommend_selected_app" and the
                            // activity finishes. With none selected, a publish screen opens
                            // instead.
                            if (selectedApp != null) {
                                Intent data = new Intent();
                                data.putExtra("recommend_selected_app", targetApp);
                                GameSetAddGamePart.this.activity.setResult(Activity.RESULT_OK, data);
                                GameSetAddGamePart.this.activity.finish();
                            } else {
                                publishRecommend(targetApp, vmFollow, false);
                            }
                        }
                    }
                }
            }

            // Same split as the path without a dialog, except that it also adds
            // "recommend_app_source" = 1 to the result or the publish bundle. It returns null
            // because the dialog expects a Kotlin function returning Unit.
            private Unit onFollowDialogConfirm(AppJson selectedApp, AppJson targetApp, FgAddGameVM vm, com.afollestad.materialdialogs.MaterialDialog dialog) {
                dialog.dismiss();
                if (selectedApp != null) {
                    Intent data = new Intent();
                    data.putExtra("recommend_selected_app", targetApp);
                    data.putExtra("recommend_app_source", 1);
                    GameSetAddGamePart.this.activity.setResult(Activity.RESULT_OK, data);
                    GameSetAddGamePart.this.activity.finish();
                } else {
                    publishRecommend(targetApp, vm, true);
                }
                return null;
            }

            /**
             * 发布安利
             */
            private void publishRecommend(AppJson appBean, FgAddGameVM vmFollow, boolean isAddToLocal) {
                // Logs the event name first; the publish screen opens only later, inside the
                // callback.
                UmengManager.logEvent("event_app_detail_comment");
                // The publish screen starts only after the install-state query returns; its
                // isNick() result is forwarded as "user_nickname_is_modified".
                vmFollow.queryInstallState(0, new ResultCallback<AppInstallState>() {
                    @Override
                    public void onResult(AppInstallState o) {
                        Bundle bundleToPub = new Bundle();
                        bundleToPub.putParcelable("recommend_selected_app", appBean);
                        bundleToPub.putBoolean("user_nickname_is_modified", o.isNick());
                        if (isAddToLocal) {
                            bundleToPub.putInt("recommend_app_source", 1);
                        }
                        ActivityUtils.startActivity(bundleToPub, RecommendPublishActivity.class);
                    }
                });
            }

        };
        // Only select mode gets a 0.5dp grey divider between rows.
        if (layoutMode == AddGameModes.modeSelect) {
            binding.rvList.addItemDecoration(new GameDownloadDecoration(null,
                    SizeUtils.dp2px(0.5f),
                    ContextCompat.getColor(context, R.color.grey_F5)));
        }
        binding.rvList.setItemAnimator(null);
        // Called after the layout manager, the adapter and the decoration are set up.
        super.initView();
    }

    public GameSetAddGamePart setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    /**
     * Returns this so it can be chained with setEnabled before initView.
     */
    public GameSetAddGamePart setLayoutMode(int layoutMode) {
        this.layoutMode = layoutMode;
        return this;
    }
}
