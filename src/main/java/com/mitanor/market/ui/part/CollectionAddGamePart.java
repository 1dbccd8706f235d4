/*
 * Shows a list of games where each row's button does one of two things, chosen by the hosting
 * activity's view model. With an AddGameVM, the button adds or removes the game from that view
 * model's selection, which is capped at 30. Each change is posted on the bus tag
 * "collectionGamesSelectedTag". With a RecommendSelectedGameVM, the button picks the game to
 * recommend. The game is either returned as the activity result or passed to
 * RecommendPublishActivity after an install-state query. Rows are backed by the parent view
 * model's items when it has them, otherwise by data. gameType and autoRefresh3 must be set before
 * initView.
 */
package com.mitanor.market.ui.part;

import app.push.UmengManager;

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

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.base.fragment.BaseFragment;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemRvAppInstalledBinding;
import com.mitanor.market.repository.entry.AppInstallState;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.ui.activity.appDetail.NewAppDetailActivity;
import com.mitanor.market.ui.activity.recommend.RecommendPublishActivity;
import com.mitanor.market.utils.ActivityNavigator;
import com.mitanor.market.utils.ViewUtils;
import com.mitanor.market.viewmodel.activity.personalcenter.AddGameVM;
import com.mitanor.market.viewmodel.activity.recommend.RecommendSelectedGameVM;
import com.mitanor.market.viewmodel.fragment.personalcenter.FgAddGameVM;
import com.mitanor.market.viewmodel.part.SrlCommonVM;
import com.mitanor.market.widget.recyclerview.GameDownloadDecoration;

import app.storage2.ToastHelper;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import kotlin.Unit;

import app.simulator.ResultCallback;

import viewmodel.BaseVM;
/**
 * 收藏添加游戏部分
 */
public class CollectionAddGamePart<PVM extends SrlCommonVM>
    extends SrlCommonPart<PVM, ObservableList<AppJson>> {
    /**
     * Source retention only, so these are named int constants; gameType is a plain int and nothing
     * checks that it holds one of them.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface GameSelectMode {
        int ADD_MODE = 100; // 添加模式
        int RECOMMEND_MODE = 101; // 推荐模式
    }

    /**
     * Read when initView chooses the divider and again on every button click. Only ADD_MODE makes
     * the add button work, and only RECOMMEND_MODE makes the recommend button work, so any other
     * value leaves both buttons doing nothing.
     */
    public int gameType; // 传入的游戏类型
    /**
     * Read once, as the adapter's third constructor argument in initView, so changing it after
     * initView does not reach the existing adapter.
     */
    public boolean autoRefresh3 = true;

    /**
     * Every constructor only forwards its arguments to the matching SrlCommonPart constructor.
     */
    public CollectionAddGamePart(Context context, BaseActivity activity, PVM parentViewModel) {
        super(context, activity, parentViewModel);
    }

    /**
     * Builds the layout manager, adapter and divider first, and calls super.initView last, once
     * recyclerAdapter is assigned.
     */
    @Override
    public void initView() {
        binding.rvList.setLayoutManager(new LinearLayoutManager(context));
        // Uses the parent view model's list when it exists and is non-null, otherwise data, so
        // rows reflect whichever list the caller supplied.
        recyclerAdapter =
            new BaseRecylerViewBindingAdapter<ItemRvAppInstalledBinding, BaseVM, AppJson>(
                R.layout.item_rv_app_installed,
                (parentViewModel != null && parentViewModel.getItems() != null) ? parentViewModel.getItems() : data,
                autoRefresh3) {

                @Override
                public void onBindItemView(
                    BaseBindingViewHolder<ItemRvAppInstalledBinding> holder, AppJson appJson, int position) {
                    super.onBindItemView(holder, appJson, position);
                    ItemRvAppInstalledBinding itemRvAppInstalledBinding = holder.getBinding();
                    // Posted to the view's queue so adjustTitleWidth reads widths after the row
                    // has been measured, instead of the zero of an unmeasured view.
                    itemRvAppInstalledBinding.idSName.post(() -> adjustTitleWidth(itemRvAppInstalledBinding, appJson));
                    // 设置游戏标题
                    ViewUtils.setLabel(itemRvAppInstalledBinding.idMtvGameTitle, appJson.getTitle(), appJson.getTitleColor());
                    // The button's label and click action depend on the activity's view model
                    // type; if it is neither type, the button is not touched here.
                    if (activity.getViewModel() instanceof AddGameVM) {
                        // 只有添加游戏界面 - 支持添加功能
                        AddGameVM addGameVM = (AddGameVM) activity.getViewModel();
                        // This is the view model's own map, keyed by game id, so
                        // toggleGameSelected changes the shared selection directly.
                        SparseArrayCompat<AppJson> selectedApps = addGameVM.getSelectedApps();
                        // 获取选中状态
                        boolean addStatus = selectedApps.containsKey(appJson.getId());
                        // The label comes from membership by id: an id in the map shows "已添加",
                        // otherwise "添加". toggleGameSelected later reads this label back.
                        itemRvAppInstalledBinding.idMtvAdd.setText(addStatus ? "已添加" : "添加");
                        // 点击添加按钮事件
                        ClickUtils.applySingleDebouncing(itemRvAppInstalledBinding.idMtvAdd, view -> toggleGameSelected(itemRvAppInstalledBinding, selectedApps, appJson, view));
                    } else if (activity.getViewModel() instanceof RecommendSelectedGameVM) {
                        // 只有游戏推荐选中界面支持安利TA功能
                        RecommendSelectedGameVM recommendSelectedGameVM = (RecommendSelectedGameVM) activity.getViewModel();
                        // Read at bind time, and the click lambda below captures this value, so a
                        // click uses the game that was selected when the row was last bound.
                        AppJson recGame = recommendSelectedGameVM.getSelectedGame().get();
                        if (null != recGame) {
                            // Compares by id. For example, recommended id 7 shows "安利中" only on
                            // the row whose game id is 7, and every other row shows "安利TA".
                            itemRvAppInstalledBinding.idMtvAdd.setText(recGame.getId() == appJson.getId() ? "安利中" : "安利TA");
                        } else {
                            itemRvAppInstalledBinding.idMtvAdd.setText("安利TA");
                        }
                        ClickUtils.applySingleDebouncing(itemRvAppInstalledBinding.idMtvAdd, view -> handleAppClick(recGame, appJson, view));
                    }
                    // 注册条目点击事件
                    ClickUtils.applySingleDebouncing(new View[]{itemRvAppInstalledBinding.idClRoot, itemRvAppInstalledBinding.idSivGameIcon}, view -> openAppDetail(appJson, view));
                }

                /**
                 * 调整游戏名称的最大宽度，为标题留出空间
                 */
                private void adjustTitleWidth(ItemRvAppInstalledBinding iItemRvAppInstalledBinding, AppJson appJson) {
                    // Gives the name the container width left over after the title label.
                    int titleWidth = iItemRvAppInstalledBinding.idMtvGameTitle.getMeasuredWidth();
                    // Drops the title's width when the game has no title. For example, a 300px
                    // container with an 80px title caps the name at 220px, but at 300px if the
                    // title text is empty.
                    titleWidth = titleWidth > 0 && TextUtils.isEmpty(appJson.getTitle()) ? 0 : titleWidth;
                    iItemRvAppInstalledBinding.idMtvGameName.setMaxWidth(iItemRvAppInstalledBinding.idSName.getMeasuredWidth() - titleWidth);
                }

                /**
                 * 打开app详情
                 */
                private void openAppDetail(AppJson appJson, View view) {
                    // Opens the detail screen using only the id and type, so the detail screen
                    // gets nothing else from this row.
                    NewAppDetailActivity.launch(appJson.getId(), appJson.getType());
                }

                /**
                 * 切换游戏选中
                 */
                private void toggleGameSelected(ItemRvAppInstalledBinding iItemRvAppInstalledBinding, SparseArrayCompat<AppJson> selectedApps, AppJson appJson, View view) {
                    // Only ADD_MODE has a case; in any other mode the click is ignored.
                    switch (gameType) {
                        // 添加新游戏
                        case GameSelectMode.ADD_MODE:
                            // The action comes from the button's current label, and the map checks
                            // below keep a repeated add or remove from changing the selection
                            // twice.
                            String selIntend = iItemRvAppInstalledBinding.idMtvAdd.getText().toString().trim();
                            Pair<Integer, AppJson> selectedPair = null;
                            if (TextUtils.equals(selIntend, "添加")) {
                                if (!selectedApps.containsKey(appJson.getId())) {
                                    // 数量达到30时不可继续选择
                                    if (selectedApps.size() >= 30) {
                                        ToastHelper.showIfNotEmpty("可添加的游戏数最大为30个！");
                                        return;
                                    }
                                    selectedApps.put(appJson.getId(), appJson);
                                    // first = ADD_MODE (100) tells bus listeners the game was
                                    // added.
                                    selectedPair = new Pair<>(GameSelectMode.ADD_MODE, appJson);
                                }
                                iItemRvAppInstalledBinding.idMtvAdd.setText("已添加");
                            } else if (TextUtils.equals(selIntend, "已添加")) {
                                if (selectedApps.containsKey(appJson.getId())) {
                                    selectedApps.remove(appJson.getId());
                                    // first = RECOMMEND_MODE (101) is the marker bus listeners get
                                    // for a removal.
                                    selectedPair = new Pair<>(GameSelectMode.RECOMMEND_MODE, appJson);
                                }
                                iItemRvAppInstalledBinding.idMtvAdd.setText("添加");
                            }
                            // Posted on every add or remove click. selectedPair stays null when
                            // the map already matched the label, and that null is still posted.
                            BusUtils.post("collectionGamesSelectedTag", selectedPair);
                            break;
                    }
                }


                // Only RECOMMEND_MODE has a case. Checks run in order: the game already being
                // recommended only shows a toast, then the parent view model must be an
                // FgAddGameVM, then source type 103 asks for confirmation first.
                private void handleAppClick(AppJson recGame, AppJson appJson, View view) {
                    switch (gameType) {
                        // 安利 TA
                        case GameSelectMode.RECOMMEND_MODE:
                            if (null != recGame && recGame.getId() == appJson.getId())
                                ToastHelper.showIfNotEmpty("正在安利中,不用重复选择，直接返回即可！");
                            else if (parentViewModel instanceof FgAddGameVM) {
                                FgAddGameVM fgAddGameVM = (FgAddGameVM) parentViewModel;
                                // For source type 103, a dialog that cannot be cancelled asks
                                // before continuing. "知道了" goes to confirmInstallAndSelect, and
                                // "放弃" only dismisses.
                                if (fgAddGameVM.getSourceType().get() == 103)
                                    new MaterialDialog(context, MaterialDialog.getDEFAULT_BEHAVIOR())
                                        .title(null, "注意")
                                        .cancelable(false)
                                        .message(null, "安利关注的游戏,需要本机也安装该游戏！", null)
                                        .positiveButton(null, "知道了", dialog -> confirmInstallAndSelect(recGame, appJson, fgAddGameVM, dialog))
                                        .negativeButton(null, "放弃", dialog -> {
                                            dialog.dismiss();
                                            // The dialog's callbacks are Kotlin functions
                                            // returning Unit, so Java lambdas return null.
                                            return null;
                                        }).show();
                                else if (null != recGame) {
                                    // When a game was already being recommended, the new choice
                                    // goes back to the caller as the result instead of opening the
                                    // publish screen.
                                    Intent intent = new Intent();
                                    intent.putExtra("recommend_selected_app", appJson);
                                    activity.setResult(Activity.RESULT_OK, intent);
                                    activity.finish();
                                } else
                                    openRecommendPublish(appJson, fgAddGameVM, false);
                            }
                            break;

                    }
                }


                // Returns Unit to fit the dialog's Kotlin callback. It follows the same two paths
                // as the no-dialog case, but adds "recommend_app_source" = 1 to whichever path
                // runs.
                private Unit confirmInstallAndSelect(AppJson recGame, AppJson appJson, FgAddGameVM fgAddGameVM, MaterialDialog dialog) {
                    dialog.dismiss();

                    if (null != recGame) {
                        Intent intent = new Intent();
                        intent.putExtra("recommend_selected_app", appJson);
                        intent.putExtra("recommend_app_source", 1);
                        activity.setResult(Activity.RESULT_OK, intent);
                        activity.finish();
                    } else {
                        openRecommendPublish(appJson, fgAddGameVM, true);
                    }

                    return null;
                }

                // Logs an analytics event, then starts RecommendPublishActivity only inside the
                // install-state callback, so navigation waits for that query. The nickname flag
                // comes from result.isNick(), and the source flag is added only when isFromRemCt
                // is true.
                public final void openRecommendPublish(AppJson appJson, FgAddGameVM fgAddGameVM, boolean isFromRemCt) {
                    UmengManager.logEvent("event_app_detail_comment");
                    fgAddGameVM.queryInstallState(0, new ResultCallback<AppInstallState>() {
                        @Override
                        public void onResult(AppInstallState result) {
                            Bundle bundle = new Bundle();
                            bundle.putParcelable("recommend_selected_app", appJson);
                            bundle.putBoolean("user_nickname_is_modified", result.isNick());
                            if (isFromRemCt) {
                                bundle.putInt("recommend_app_source", 1);
                            }
                            ActivityNavigator.startActivity(bundle, RecommendPublishActivity.class);
                        }
                    });
                }

            };

        /**
         * 设置分割线
         */
        if (gameType == GameSelectMode.ADD_MODE) {
            // The 0.5dp grey_F5 divider is added only in ADD_MODE; it is added on every initView
            // call.
            binding.rvList.addItemDecoration(
                new GameDownloadDecoration(null,
                    SizeUtils.dp2px(0.5f), ContextCompat.getColor(context, R.color.grey_F5)));
        }
        // Removes item animations, so label changes appear at once when rows rebind.
        binding.rvList.setItemAnimator(null);
        super.initView();
    }


    /**
     * Returns autoRefresh3, the value handed to the adapter.
     */
    public boolean isAutoRefresh2() {
        return autoRefresh3;
    }

    public int getGameType() {
        return gameType;
    }

    /**
     * Fluent setter returning the raw type; it must run before initView, which reads gameType for
     * the divider.
     */
    public CollectionAddGamePart setGameType(int gameType) {
        this.gameType = gameType;
        return this;
    }

    /**
     * Must run before initView to have any effect, because the adapter copies the value when it is
     * built.
     */
    public CollectionAddGamePart setAutoRefresh3(boolean autoRv) {
        this.autoRefresh3 = autoRv;
        return this;
    }


    public CollectionAddGamePart(
        Context context,
        BaseActivity activity,
        BaseFragment fragment,
        PVM parentViewModel) {
        super(context, activity, fragment, parentViewModel);
    }

    public CollectionAddGamePart(Context context, BaseActivity activity, ObservableList<AppJson> myDatas) {
        super(context, activity, myDatas);
    }

    public CollectionAddGamePart(Context context, BaseActivity activity, BaseFragment fragment,
                                 ObservableList<AppJson> myDatas) {
        super(context, activity, fragment, myDatas);
    }

    public CollectionAddGamePart(Context context, ObservableList<AppJson> myDatas) {
        super(context, myDatas);
    }

    public CollectionAddGamePart(Context context, BaseFragment fragment, ObservableList<AppJson> myDatas) {
        super(context, fragment, myDatas);
    }
}
