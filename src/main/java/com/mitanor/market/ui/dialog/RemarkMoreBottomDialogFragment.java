/*
 * Shows a bottom-sheet menu for a single remark: edit, reply, delete, copy and report. onCreate2
 * reads the signed-in user from stored JSON and reads the remark, collection detail, type, source
 * and list position from the arguments, deriving remarkUserId as the author's id. onViewReady
 * offers edit and delete only when that author is the signed-in user, and report only to others.
 * onMoreItemClick sends each tap to a publish or report screen, a callback or bus event, or a
 * delete confirmation, then closes the sheet. Deletion itself is only signalled through bus events
 * chosen by remarkType.
 */
package com.mitanor.market.ui.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.databinding.DataBindingUtil;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.fragment.BaseBottomDialogFragment;
import com.mitanor.base.repository.User;
import com.mitanor.market.R;
import com.mitanor.market.databinding.DialogPersonalWarnBinding;
import com.mitanor.market.databinding.FragmentBottomDailogRemarkMoreBinding;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.entry.Remark;
import com.mitanor.market.repository.entry.collection.CollectionDetail;
import com.mitanor.market.ui.activity.CustomCopyActivity;
import com.mitanor.market.ui.activity.appDetail.RemarkComplainActivity;
import com.mitanor.market.ui.activity.other.AppRemarkPublishActivity;
import com.mitanor.market.ui.activity.other.RemarkPublishActivity;
import com.mitanor.market.ui.activity.recommend.RecommendPublishActivity;
import com.mitanor.market.ui.activity.simulator.SimulatorGameRemarkPublishActivity;
import com.mitanor.market.utils.ActivityNavigator;
import com.google.gson.Gson;

import app.storage2.SpUtils;

import viewmodel.BaseVM;

public class RemarkMoreBottomDialogFragment extends BaseBottomDialogFragment<FragmentBottomDailogRemarkMoreBinding, BaseVM<?>> {
    /**
     * Used without null checks by the reply, delete, copy and report actions.
     */
    public Remark remark;
    /**
     * Passed on when editing with a remarkType other than 1; its thread user sets remarkUserId.
     */
    public CollectionDetail collectionDetail;
    public User currentUser;
    /**
     * Author id of the remark or collection thread; it stays 0 when no author is found.
     */
    public int remarkUserId;
    /**
     * Defaults to 1; the values 1 and 2 select different delete events, and 1 also selects the
     * app-remark edit screens.
     */
    public int remarkType;
    public boolean recommendSource;
    /**
     * Stays 0 unless remark_position is passed; the -1 default never applies, because getInt is
     * called only when the key exists.
     */
    public int position;
    /**
     * When set, the reply action calls it instead of posting remarkItemToReplyTag.
     */
    public OnDismissCallback dismissCallback;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_bottom_dailog_remark_more;
    }

    @Override
    public int getTitleId() {
        return -1;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.TransparentBottomSheetStyle);
    }

    @Override
    public void onCreate2(Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        String userStr = SpUtils.getInstance().getString("userInfo");
        if (!TextUtils.isEmpty(userStr)) {
            Gson gson = new Gson();
            currentUser = gson.fromJson(userStr, User.class);
        }
        Bundle bundle = getArguments();
        if (bundle != null) {
            if (bundle.containsKey("remark_detail")) {
                remark = bundle.getParcelable("remark_detail");
                // The parcel is dereferenced directly, so this key must hold a non-null Remark.
                User user = remark.getUser();
                if (user != null) {
                    remarkUserId = user.getUserId();
                }
            }
            // Checked after the remark, so when both keys are passed, the collection thread's
            // author overrides remarkUserId.
            if (bundle.containsKey("collection_detail")) {
                collectionDetail = bundle.getParcelable("collection_detail");
                User user = collectionDetail.getThread().getUser();
                if (user != null) {
                    remarkUserId = user.getUserId();
                }
            }
            remarkType = bundle.getInt("remark_type", 1);
            recommendSource = bundle.getBoolean("recommend_remark_source", false);

            if (bundle.containsKey("remark_position")) {
                position = bundle.getInt("remark_position", -1);
            }
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onViewReady() {
        super.onViewReady();
        if (currentUser != null && remarkUserId == currentUser.getUserId()) {
            // 可编辑和删除
            binding.vLineDel.setVisibility(View.GONE);
            binding.tvComplain.setVisibility(View.GONE);
        } else {
            // 既不可编辑又不可删除
            binding.tvEdit.setVisibility(View.GONE);
            binding.vLineEdit.setVisibility(View.GONE);
            binding.tvDel.setVisibility(View.GONE);
            binding.vLineDel.setVisibility(View.GONE);
        }

        ClickUtils.applySingleDebouncing(new View[]{
                binding.tvEdit, binding.tvRemark, binding.tvDel, binding.tvComplain, binding.tvCustomCopy
        }, this::onMoreItemClick);
    }

    private void onMoreItemClick(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.idTvEdit:
                // For type 1 the app decides the screen: kind 3 or type 101 goes to the simulator
                // game editor; otherwise recommendSource picks the recommend editor over the app
                // remark editor with remark_type 100. For example, kind 3 with recommendSource
                // true still opens the simulator editor.
                if (remarkType == 1) {
                    AppJson app = remark.getApp();
                    bundle.putString("app_remark_str", GsonUtils.toJson(remark));
                    if (app != null && (app.getKind() == 3 || app.getType() == 101)) {
                        ActivityNavigator.startActivity(bundle, SimulatorGameRemarkPublishActivity.class);
                    } else {
                        if (recommendSource) {
                            bundle.putBoolean("user_nickname_is_modified", true);
                            ActivityNavigator.startActivity(bundle, RecommendPublishActivity.class);
                        } else {
                            bundle.putInt("remark_type", 100);
                            bundle.putBoolean("user_nickname_is_modified", true);
                            ActivityNavigator.startActivity(bundle, AppRemarkPublishActivity.class);
                        }
                    }
                } else {
                    // Any remarkType other than 1 edits through RemarkPublishActivity with
                    // remark_type 101 and the collection detail.
                    bundle.putParcelable("collection_detail", collectionDetail);
                    bundle.putString("app_remark_str", GsonUtils.toJson(remark));
                    bundle.putInt("remark_type", 101);
                    bundle.putBoolean("user_nickname_is_modified", true);
                    ActivityNavigator.startActivity(bundle, RemarkPublishActivity.class);
                }
                break;
            case R.id.idTvRemark:
                if (dismissCallback != null) {
                    // getDialog still returns the open sheet here, because dismissDialog runs only
                    // after the switch.
                    dismissCallback.onRemarkClick(getDialog(), remark);
                } else {
                    // The position lets receivers locate the list item; it is 0 when
                    // remark_position was not supplied.
                    BusUtils.post("remarkItemToReplyTag", new Pair<>(position, remark.getId()));
                }
                break;
            case R.id.idTvDel:
                int mainColor = R.color.black_3;
                int subColor = R.color.black_9;
                Context context = getContext();
                DialogPersonalWarnBinding warningBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_personal_warn, null, false);
                MaterialDialog warningDialog = new MaterialDialog(context, MaterialDialog.getDEFAULT_BEHAVIOR()).cancelable(false).cancelOnTouchOutside(false);
                warningBinding.tvTitle.setTextSize(16f);
                warningBinding.vLine01.setVisibility(View.GONE);
                warningBinding.tvTitle.setTypeface(null, Typeface.BOLD);
                warningBinding.tvTitle.setTextColor(ContextCompat.getColor(context, mainColor));
                // A youzhi value of 2 swaps the texts: the delete question becomes the title and
                // the message warns of a deduction.
                warningBinding.tvTitle.setText(remark.getYouzhi() == 2 ? "确定要删除此条点评吗？" : "提醒");
                warningBinding.tvMessage.setTextColor(ContextCompat.getColor(context, subColor));
                warningBinding.tvMessage.setTextSize(15f);
                warningBinding.tvMessage.setText(remark.getYouzhi() == 2 ? "此条点评为优质点评，若删除此条点评将会扣除相对应(双倍)银豆。" : "确定要删除此条点评吗？");
                warningBinding.tvMessage.setLines(4);

                warningDialog.setContentView(warningBinding.getRoot());
                ClickUtils.applySingleDebouncing(new View[]{
                        warningBinding.tvCancel,
                        warningBinding.tvOk
                }, view1 -> onRemarkDeleteClick(warningDialog, view1));
                warningDialog.show();
                break;
            case R.id.idTvCustomCopy:
                CustomCopyActivity.start(remark.getContent());
                break;
            case R.id.idTvComplain:
                // 跳转举报
                bundle.putString("app_remark_str", new Gson().toJson(remark));
                ActivityNavigator.startActivity(bundle, RemarkComplainActivity.class);
                break;
            default:
                break;
        }
        // Runs after every action, closing the sheet while any delete confirmation stays open and
        // keeps using this fragment's fields.
        dismissDialog();
    }

    public void setOnDismissCallback(OnDismissCallback dismissCallback) {
        this.dismissCallback = dismissCallback;
    }

    private void onRemarkDeleteClick(MaterialDialog warningDialog, View view) {
        // Closed first for both buttons, so the cancel case has no other work.
        warningDialog.dismiss();
        switch (view.getId()) {
            case R.id.idTvCancel:
                warningDialog.dismiss();
                break;
            case R.id.idTvOk:
                // Only remarkType 1 and 2 have delete events; any other type just closes the
                // dialog without posting.
                if (remarkType == 1) {
                    // 删除我的点评
                    BusUtils.post("appRemarkDeleteTag", remark.getId());
                } else if (remarkType == 2) {
                    BusUtils.post("remarkDeleteTag", remark.getId());
                }
                break;
            default:
                break;
        }
    }

    /**
     * Called from the reply item, not on dismissal, with the still-open sheet dialog and the
     * remark.
     */
    public interface OnDismissCallback {
        void onRemarkClick(DialogInterface dialog, Remark remark);
    }
}
