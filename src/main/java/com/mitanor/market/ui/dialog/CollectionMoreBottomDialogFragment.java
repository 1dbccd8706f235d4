/*
 * Shows a bottom sheet with edit and delete actions for one collection, identified by the
 * "collection_id" and "collection_name" arguments read in onCreate2. onViewReady routes debounced
 * clicks on the two items to onItemClick. onItemClick either opens the editor for result or shows
 * a non-cancelable confirmation, then dismisses the sheet. Confirming calls the repository's
 * deleteCollection and, on a successful response, posts "collectionDeleteTag" on BusUtils.
 */
package com.mitanor.market.ui.dialog;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.fragment.BaseBottomDialogFragment;
import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.R;
import com.mitanor.market.databinding.DialogPersonalWarnBinding;
import com.mitanor.market.databinding.FragmentBottomDailogMyCollectionMoreBinding;
import com.mitanor.market.repository.source.collection.CollectionRepo;
import com.mitanor.market.ui.activity.collection.AddCollectionActivity;

import viewmodel.BaseVM;

import app.http.callback.ApiSubscriber;

/**
 * @Description:我的合集更多操作
 */
public class CollectionMoreBottomDialogFragment
        extends BaseBottomDialogFragment<FragmentBottomDailogMyCollectionMoreBinding, BaseVM<?>> {

    /**
     * Created in onCreate and used only for the delete request.
     */
    public CollectionRepo collectionRepo;
    /**
     * Stays 0 when the "collection_id" argument is absent; passed both to the editor and to the
     * delete request.
     */
    public int collectionId;
    /**
     * Shown in the confirmation text; a missing argument leaves it null, which string
     * concatenation renders as "null".
     */
    public String collectionName;

    @SuppressLint({"NonConstantResourceId", "SetTextI18n"})
    private void onItemClick(View v) {
        // 更多
        switch (v.getId()) {
            case R.id.idTvDel:
                DialogPersonalWarnBinding layoutPersonalWarnBinding = DataBindingUtil.inflate(LayoutInflater.from(context),
                        R.layout.dialog_personal_warn, null, false);
                // Back presses and outside taps cannot close the confirmation, so only cancel or
                // OK in onDeleteConfirmed closes it.
                MaterialDialog dialog = new MaterialDialog(context, MaterialDialog.getDEFAULT_BEHAVIOR())
                        .cancelable(false)
                        .cancelOnTouchOutside(false);
                layoutPersonalWarnBinding.tvMessage.setLines(4);
                layoutPersonalWarnBinding.tvMessage.setText("是否确定要删除 \"" + collectionName + "\" 合集？");
                dialog.setContentView(layoutPersonalWarnBinding.getRoot());
                ClickUtils.applySingleDebouncing(new View[]{layoutPersonalWarnBinding.tvCancel, layoutPersonalWarnBinding.tvOk},
                        view1 -> onDeleteConfirmed(dialog, view1));
                dialog.show();
                break;
            case R.id.idTvEdit:
                Bundle bundle = new Bundle();
                bundle.putInt("collection_id", collectionId);
                // Opens the editor for result with request code 1007, passing the id under the
                // same "collection_id" key.
                ActivityUtils.startActivityForResult(bundle,activity, AddCollectionActivity.class,1007);
                break;
        }
        // Runs after every case, so the sheet closes once an action starts, even while the
        // confirmation stays open.
        dismissDialog();
    }

    private void onDeleteConfirmed(MaterialDialog dialog, View v) {
        // The confirmation closes first for either button, leaving the cancel case with nothing
        // more to do.
        dialog.dismiss();
        switch (v.getId()) {
            case R.id.idTvCancel:
                dialog.dismiss();
                break;
            case R.id.idTvOk:
                showLoadingPage();
                // The loading page is shown before the request, and either callback replaces it
                // with a message.
                collectionRepo.deleteCollection(collectionId, new ApiSubscriber<Object>() {
                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        CollectionMoreBottomDialogFragment.this.showMessage(null);
                    }

                    @Override
                    public void onData(BaseResponse<Object> o) {
                        super.onData(o);
                        CollectionMoreBottomDialogFragment.this.showMessage(o.getMsg());
                        // A received response always shows the server message, but only a
                        // successful one posts "collectionDeleteTag"; a failed request shows null
                        // instead.
                        if (o.isSuccess()) {
                            // 删除当前合集
                            BusUtils.post("collectionDeleteTag");
                        }
                    }
                });
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_bottom_dailog_my_collection_more;
    }

    @Override
    public int getTitleId() {
        return -1;
    }

    @Override
    public boolean isLoadSirEnabled() {
        return true;
    }


    @Override
    public void onCreate2(@Nullable Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Each key is read only if present, so a missing one keeps the field's default.
            if (bundle.containsKey("collection_id")) {
                collectionId = bundle.getInt("collection_id");
            }
            if (bundle.containsKey("collection_name")) {
                collectionName = bundle.getString("collection_name");
            }
        }
    }

    @SuppressLint({"NonConstantResourceId", "SetTextI18n"})
    @Override
    public void onViewReady() {
        super.onViewReady();
        // 加点击监听事件
        ClickUtils.applySingleDebouncing(new View[]{
                        binding.tvEdit,
                        binding.tvDel
                }
                , this::onItemClick);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 设置对话框样式
        setStyle(DialogFragment.STYLE_NORMAL, R.style.TransparentBottomSheetStyle);
        collectionRepo = new CollectionRepo();
    }


}
