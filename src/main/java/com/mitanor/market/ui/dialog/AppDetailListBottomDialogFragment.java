/*
 * Shows one of two lists for an app in a bottom sheet, chosen by an integer argument: 0 for its
 * update history and 1 for other versions of the same app. onCreate2 reads the app, both lists and
 * the type from the arguments. initView then sets the title, sizes the list area, and either fills
 * the RecyclerView or shows the no-data text. It also wires the close and feedback rows to
 * onActionClick. Rows in the other-versions list open that version's detail page and shrink their
 * name to fit beside the title and tag once layout is done.
 */
package com.mitanor.market.ui.dialog;

import app.account.LoginHelper;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.databinding.ObservableArrayList;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.base.fragment.BaseBottomDialogFragment;
import com.mitanor.market.R;
import com.mitanor.market.databinding.DialogBottomUpdateVersionsBinding;
import com.mitanor.market.databinding.ItemRvOtherVerBinding;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.entry.AppUpdateRecord;
import com.mitanor.market.ui.activity.appDetail.FeedbackActivity;
import com.mitanor.market.ui.activity.appDetail.NewAppDetailActivity;
import com.mitanor.market.utils.ActivityNavigator;
import com.mitanor.market.utils.ViewUtils;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.storage2.SpUtils;

import java.util.ArrayList;


import viewmodel.BaseVM;

/**
 * 功能：最近更新记录历史和其他版本对话框
 */
public class AppDetailListBottomDialogFragment extends BaseBottomDialogFragment<DialogBottomUpdateVersionsBinding, BaseVM<?>> {
    /**
     * Passed to the feedback screen when the update row is clicked. It is null if the argument is
     * missing.
     */
    public AppJson appInfo;

    // 列表类型，0为更新历史列表、1为其他版本列表
    public int versionType;

    /**
     * The other versions used when the type is 1. initView needs it to be non-null in that case.
     */
    public ArrayList<AppJson> sameAppList;

    /**
     * The update records used when the type is 0. initView needs it to be non-null in that case.
     */
    public ArrayList<AppUpdateRecord> updateRecords;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_bottom_update_versions;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.TransparentBottomSheetStyle);
    }

    @Override
    public int getTitleId() {
        return -1;
    }

    @Override
    public void onCreate2(Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        Bundle data = getArguments();
        if (data != null) {
            // Each list is read only when its key is present, so a missing key leaves that field
            // null. The type defaults to 0, the update-history list.
            appInfo = data.getParcelable("app_detail");
            if (data.containsKey("update_history_list")) {
                updateRecords = data.getParcelableArrayList("update_history_list");
            }
            if (data.containsKey("same_app_list")) {
                sameAppList = data.getParcelableArrayList("same_app_list");
            }
            versionType = data.getInt("app_bottom_version_type", 0);
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void initView() {
        super.initView();
        // A type other than 0 or 1 leaves the title and the list unchanged; only the click
        // handlers below are wired.
        if (versionType == 0) {
            //更新记录
            binding.tvToUpdate.setVisibility(View.VISIBLE);
            binding.tvTitle.setText("更新记录");
            // An empty history fixes the list height at half the screen and shows the no-data
            // text. The list is made INVISIBLE rather than GONE, so it still takes up that height.
            if (updateRecords.size() <= 0) {
                //没有更新记录
                //更新记录弹出对话框的高度为屏幕高度的一半
                int screenHeight = ScreenUtils.getScreenHeight();
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) binding.rvContent.getLayoutParams();
                // The empty case gets half of ScreenUtils.getScreenHeight() as list height, e.g. 2000
                // gives 1000.
                params.height = screenHeight / 2;

                binding.tvNoData.setVisibility(View.VISIBLE);
                binding.rvContent.setVisibility(View.INVISIBLE);
            } else {
                binding.rvContent.setLayoutManager(new LinearLayoutManager(context));
                ObservableArrayList<AppUpdateRecord> appUpdateRecordList = new ObservableArrayList<>();
                appUpdateRecordList.addAll(updateRecords);
                // One to three records also get half the screen height, for example 1000 on a
                // 2000-pixel screen. Four or more records keep the height set in the layout.
                if (appUpdateRecordList.size() <= 3) {
                    //更新记录弹出对话框的高度为屏幕高度的一半
                    int screenHeight = ScreenUtils.getScreenHeight();
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) binding.rvContent.getLayoutParams();
                    params.height = screenHeight / 2;
                }
                binding.rvContent.setAdapter(new BaseRecylerViewBindingAdapter<>(R.layout.item_rv_app_detail_update_history, appUpdateRecordList, false));

                binding.tvNoData.setVisibility(View.GONE);
                binding.rvContent.setVisibility(View.VISIBLE);
            }
        } else if (versionType == 1) {
            // 其他版本
            binding.tvToUpdate.setVisibility(View.GONE);
            binding.tvTitle.setText("其他版本");
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) binding.rvContent.getLayoutParams();
            // The bottom margin is cleared only in this mode, while the update-history mode keeps
            // the layout's margin. Both the empty and the non-empty branch below reuse these same
            // params.
            params.bottomMargin = 0;
            if (sameAppList.size() <= 0) {
                //没有其他版本
                //更新记录弹出对话框的高度为屏幕高度的一半
                int screenHeight = ScreenUtils.getScreenHeight();
                params.height = screenHeight / 2;

                binding.tvNoData.setVisibility(View.VISIBLE);
                binding.rvContent.setVisibility(View.INVISIBLE);
            } else {
                binding.rvContent.setLayoutManager(new LinearLayoutManager(context));
                ObservableArrayList<AppJson> appJsonList = new ObservableArrayList<>();
                appJsonList.addAll(sameAppList);
                if (appJsonList.size() <= 3) {
                    //更新记录弹出对话框的高度为屏幕高度的一半
                    int screenHeight = ScreenUtils.getScreenHeight();
                    params.height = screenHeight / 2;
                }
                // A subclass of the shared adapter adds three things to each row: the coloured
                // title label, fitting the name width, and a click that opens that version's
                // detail page.
                BaseRecylerViewBindingAdapter<ItemRvOtherVerBinding, BaseVM, AppJson> appJsonItemRvOtherVerBindingBaseRecylerViewBindingAdapter = new BaseRecylerViewBindingAdapter<ItemRvOtherVerBinding, BaseVM, AppJson>(R.layout.item_rv_other_ver, appJsonList, false) {
                    @Override
                    public void onBindItemView(BaseBindingViewHolder<ItemRvOtherVerBinding> holder, AppJson appJson, int position) {
                        super.onBindItemView(holder, appJson, position);
                        ItemRvOtherVerBinding binding = holder.getBinding();
                        ViewUtils.setLabel(binding.gameTitleText, appJson.getTitle(), appJson.getTitleColor());
                        // Fitting is posted to spaceName so that it runs after layout, when the
                        // measured widths it reads are available.
                        binding.spaceName.post(() -> {
                            adjustTitleWidth(binding, appJson);
                        });

                        // A click opens the detail page for that version's id and type, and the
                        // dialog stays open.
                        ClickUtils.applyGlobalDebouncing(binding.rootLayout, view -> openAppDetail(appJson, view));
                    }

                    public static void openAppDetail(final AppJson app, final View view) {
                        NewAppDetailActivity.launch(app.getId(), app.getType());

                    }


                    // Gives the name the row width left over after the title label and the tag.
                    // For example, a 600 px row with a 150 px title and a 100 px tag leaves 350
                    // px. A title label that has a width but empty text counts as 0, so it takes
                    // no space from the name.
                    public static void adjustTitleWidth(ItemRvOtherVerBinding binding, AppJson appJson) {
                        int titleWidth = binding.gameTitleText.getMeasuredWidth();
                        if (titleWidth > 0 && TextUtils.isEmpty(appJson.getTitle())) {
                            titleWidth = 0;
                        }

                        int availableWidth = binding.spaceName.getMeasuredWidth()
                                - titleWidth
                                - binding.tagText.getMeasuredWidth();

                        binding.gameNameText.setMaxWidth(availableWidth);
                    }
                };

                binding.rvContent.setAdapter(appJsonItemRvOtherVerBindingBaseRecylerViewBindingAdapter);

                binding.tvNoData.setVisibility(View.GONE);
                binding.rvContent.setVisibility(View.VISIBLE);
            }
        }
        // Both rows are wired for every type, so close and feedback work even when neither list
        // branch ran.
        ClickUtils.applyGlobalDebouncing(new View[]{binding.ivClose, binding.tvToUpdate}, v -> {
            onActionClick(v);
        });
    }

    private void onActionClick(View v) {
        switch (v.getId()) {
            case R.id.idIvClose: {
                dismissDialog();
            }
            break;
            case R.id.idTvToUpdate: {
                //检查用户是否登录，没有登录就弹出登录对话框
                String userString = SpUtils.getInstance().getString("userInfo");
                if (TextUtils.isEmpty(userString)) {
                    LoginHelper.getInstance().initLoginPage();
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putParcelable("APP_INFO", appInfo);
                ActivityNavigator.startActivity(bundle, FeedbackActivity.class);
            }
            break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null) {
            BottomSheetBehavior bottomSheet = ((BottomSheetDialog) getDialog()).getBehavior();
            // The peek height is a third of ScreenUtils.getScreenHeight(), e.g. 1800 gives 600. The cast
            // assumes getDialog() is a BottomSheetDialog.
            bottomSheet.setPeekHeight(ScreenUtils.getScreenHeight() / 3);
        }
    }
}
