/*
 * Centered dialog that lists an app's update history from the AppDetailInfo passed in its
 * arguments, or shows a placeholder when that list is empty. onCreate2 reads the argument,
 * initView fills the RecyclerView and wires the exit and feedback buttons, and onStart sizes the
 * window, using a shorter height when there is no history.
 */
package com.mitanor.market.ui.dialog;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.ObservableArrayList;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.base.fragment.BaseDialogFragment;
import com.mitanor.market.R;
import com.mitanor.market.databinding.DialogAppDetailUpdateHistoryBinding;
import com.mitanor.market.repository.entry.AppDetailInfo;
import com.mitanor.market.repository.entry.AppUpdateRecord;
import com.mitanor.market.ui.activity.appDetail.FeedbackActivity;

import viewmodel.BaseVM;
import d.app.common.prefs.SpHelper;
import d.f.a.c.a_2;
import d.f.a.c.o;
import d.f.a.c.z0;

import java.util.List;

public class AppDetailUpdateHistoryDialogFragment extends BaseDialogFragment<DialogAppDetailUpdateHistoryBinding, BaseVM<?>> {

    private AppDetailInfo appInfo;

    @Override
    public void onCreate2(Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Callers must supply this argument, because initView and onStart dereference appInfo
            // and its history list without null checks.
            appInfo = bundle.getParcelable("app_detail");
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void initView() {
        super.initView();
        List<AppUpdateRecord> updateRecords = appInfo.getUpdateHistoryList();
        if (updateRecords.size() > 0){
            binding.rvAppUpdateHistory.setLayoutManager(new LinearLayoutManager(activity));
            ObservableArrayList<AppUpdateRecord> items = new ObservableArrayList<>();
            items.addAll(updateRecords);
            binding.rvAppUpdateHistory.setAdapter(
                    new BaseRecylerViewBindingAdapter<>(R.layout.item_rv_app_detail_update_history, items, false));

            // The list and the placeholder are always switched as a pair, so only one is shown; in
            // the empty case the list is INVISIBLE, not GONE, so it still takes layout space.
            binding.llHistory.setVisibility(View.GONE);
            binding.rvAppUpdateHistory.setVisibility(View.VISIBLE);
        }else{
            binding.llHistory.setVisibility(View.VISIBLE);
            binding.rvAppUpdateHistory.setVisibility(View.INVISIBLE);
        }

        o.e(new View[]{binding.idTvExit, binding.idTvToUpdate}, view -> handleClick(view));
    }

    private void handleClick(View view) {
        switch (view.getId()){
            case R.id.idTvExit:
                dismissDialog();
                break;
            case R.id.idTvToUpdate:
                // Login is judged only by a non-empty userInfo preference string;
                // TextUtils.isEmpty also treats a missing (null) value as empty.
                if (TextUtils.isEmpty(SpHelper.getInstance().getString("userInfo"))){
                    ToastUtils.showShort("请先登录！");
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putParcelable("APP_INFO",appInfo);
                a_2.startActivity(bundle,FeedbackActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_app_detail_update_history;
    }

    @Override
    public int getDialogHeight() {
        return -1;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() == null) {
            return;
        }
        Window window = getDialog().getWindow();
        if (window == null) {
            return;
        }
        window.setGravity(Gravity.CENTER);

        WindowManager.LayoutParams params = window.getAttributes();
        float screenWidthFactor = 0.7f;
        // With no records the factor drops from 0.7 to 0.4; for example, if z0.g() returns 2000
        // the height is 1400 with records and 800 without. Despite its name, the factor sets
        // params.height.
        if (appInfo.getUpdateHistoryList().size() == 0){
            screenWidthFactor = 0.4f;
        }
        params.height = (int) (z0.g() * screenWidthFactor);
        window.setAttributes(params);
    }
}
