/*
 * Manages a four-column grid of picked images held as LocalMedia, with an add tile, a full-screen
 * preview and removal of images deleted from that preview. initView builds the grid and registers
 * a receiver for the picture library's delete-preview broadcast, initData builds the preview
 * theme, and onDestroy unregisters the receiver. Tapping a tile opens the selector's external
 * preview over the adapter's current list, and deletions made there come back as a broadcast that
 * removes the same position from the adapter. ImageResultListener is a separate selection callback
 * that pushes a result list into an adapter it holds weakly and forwards that list to a callback.
 */
package com.mitanor.market.ui.part;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mitanor.base.activity.BaseActivity;
import com.mitanor.base.fragment.BaseFragment;
import com.mitanor.market.R;
import com.mitanor.market.databinding.PartAddImgsBinding;
import com.mitanor.market.ui.adapter.GridImageAdapter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.broadcast.BroadcastManager;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.style.PictureParameterStyle;

import core.frame.app.callback.DataCallback;
import core.frame.app.image.PictureImageEngine;
import core.frame.app.ui.listener.AddPictureListener;
import core.frame.base.part.BasePart;
import viewmodel.BaseVM;
import java.lang.ref.WeakReference;
import java.util.List;

public class AddImgsPart<PVM extends BaseVM> extends BasePart<PartAddImgsBinding, BaseVM, PVM, ObservableList<LocalMedia>> {

    /**
     * Defaults to 6; getMaxSelectNum returns this field, not the copies held by the adapter and
     * the add listener.
     */
    private int maxSelectNum = 6;
    private DataCallback selectCallback;
    private DataCallback<List<LocalMedia>> resultCallback;
    /**
     * Built by initStyle from initData and passed to the selector each time a preview is opened.
     */
    private PictureParameterStyle pictureStyle;
    /**
     * Created in initRecyclerView; deleteReceiver, openPreview and getSelectedData all dereference
     * it, so they need initView to have run first.
     */
    private GridImageAdapter adapter;

    @Override
    public int getBindingVariableId() {
        return -1;
    }

    public AddImgsPart(Context c, BaseActivity activity, PVM pvm) {
        super(c, activity, pvm);
    }

    public AddImgsPart(Context c, BaseActivity activity, BaseFragment fragment, PVM pvm) {
        super(c, activity, fragment, pvm);
    }

    /**
     * The constructors differ only in which of context, activity, fragment, parent view model or
     * selection list they forward to the base part.
     */
    public AddImgsPart(Context c, BaseActivity activity, ObservableList<LocalMedia> selectItems) {
        super(c, activity, selectItems);
    }

    public AddImgsPart(Context c, BaseActivity activity, BaseFragment fragment, ObservableList<LocalMedia> selectItems) {
        super(c, activity, fragment, selectItems);
    }

    public AddImgsPart(Context c, ObservableList<LocalMedia> selectItems) {
        super(c, selectItems);
    }

    public AddImgsPart(Context c, BaseFragment fragment, ObservableList<LocalMedia> selectItems) {
        super(c, fragment, selectItems);
    }

    /**
     * 选择结果回调监听
     */
    public static class ImageResultListener implements OnResultCallbackListener<LocalMedia> {
        /**
         * Held weakly so a pending selection result does not keep the adapter reachable; onResult
         * skips the grid update once the adapter has been collected.
         */
        private WeakReference<GridImageAdapter> adapterRef;
        private DataCallback<List<LocalMedia>> callback;

        public ImageResultListener(GridImageAdapter adapter, DataCallback<List<LocalMedia>> callback) {
            adapterRef = new WeakReference<>(adapter);
            this.callback = callback;
        }

        @Override
        public void onResult(List<LocalMedia> result) {
            if (adapterRef.get() != null) {
                // The result list replaces the adapter's list as a whole, so the full grid is
                // redrawn instead of single slots.
                adapterRef.get().setList(result);
                adapterRef.get().notifyDataSetChanged();
            }

            // The callback receives the result even when the adapter is gone, and a null callback
            // is allowed.
            if (callback != null)
                callback.onData(result);
        }

        /**
         * Cancelling the selector leaves the adapter and callback untouched.
         */
        @Override
        public void onCancel() {

        }
    }

    /**
     * Registered in initView and unregistered in onDestroy under the same action string, so it
     * only receives deletions while the part is alive.
     */
    private BroadcastReceiver deleteReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Broadcasts without an action are dropped before the action comparison.
            if (TextUtils.isEmpty(action)) {
                return;
            }
            if ("com.luck.picture.lib.action.delete_preview_position".equals(action)) {
                Bundle b = intent.getExtras();
                if (b != null) {
                    // getInt returns 0 when the extras have no position key, so such a broadcast
                    // removes the first image.
                    int position = b.getInt("position");
                    adapter.removeAt(position);
                    // Only the removed slot is notified; for example, deleting the third image
                    // sends position 2 and the later tiles shift back by one.
                    adapter.notifyItemRemoved(position);
                }
            }
        }
    };


    /**
     * Setters return the part, typed as raw AddImgsPart, so calls can be chained.
     */
    public AddImgsPart setMaxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
        return this;
    }

    public AddImgsPart setResultCallback(DataCallback<List<LocalMedia>> resultCallback) {
        this.resultCallback = resultCallback;
        return this;
    }

    public AddImgsPart setSelectCallback(DataCallback selectCallback) {
        this.selectCallback = selectCallback;
        return this;
    }

    @Override
    public void initView() {
        super.initView();
        initRecyclerView();
        // Registration uses this part's context, and onDestroy must unregister with the same
        // context and action string.
        BroadcastManager.getInstance(context).registerReceiver(deleteReceiver,
                "com.luck.picture.lib.action.delete_preview_position");
    }

    /**
     * Only builds the style object from fixed colours and drawables; nothing is applied until
     * openPreview hands it to the selector.
     */
    private void initStyle() {
        pictureStyle = new PictureParameterStyle();
        // 是否改变状态栏字体颜色(黑白切换)
        pictureStyle.isChangeStatusBarFontColor = false;
        // 是否开启右下角已完成(0/9)风格
        pictureStyle.isOpenCompletedNumStyle = false;
        // 是否开启类似QQ相册带数字选择风格
        pictureStyle.isOpenCheckNumStyle = false;

        // Status bar, title bar and navigation bar share one fixed colour string, while most text
        // colours come from resources.
        pictureStyle.pictureStatusBarColor = Color.parseColor("#393a3e");

        pictureStyle.pictureTitleBarBackgroundColor = Color.parseColor("#393a3e");

        pictureStyle.pictureContainerBackgroundColor = ContextCompat.getColor(context, R.color.black);

        pictureStyle.pictureTitleUpResId = R.drawable.picture_icon_arrow_up;
        pictureStyle.pictureTitleDownResId = R.drawable.picture_icon_arrow_down;
        pictureStyle.pictureFolderCheckedDotStyle = R.drawable.picture_orange_oval;
        pictureStyle.pictureLeftBackIcon = R.drawable.picture_icon_back;

        pictureStyle.pictureTitleTextColor = ContextCompat.getColor(context, R.color.picture_color_white);

        pictureStyle.pictureCancelTextColor = ContextCompat.getColor(context, R.color.picture_color_white);

        pictureStyle.pictureAlbumStyle = R.drawable.picture_new_item_select_bg;

        pictureStyle.pictureCheckedStyle = R.drawable.picture_checkbox_selector;

        pictureStyle.pictureBottomBgColor = ContextCompat.getColor(context, R.color.picture_color_grey);

        pictureStyle.pictureCheckNumBgStyle = R.drawable.picture_num_oval;

        pictureStyle.picturePreviewTextColor = ContextCompat.getColor(context, R.color.picture_color_fa632d);

        pictureStyle.pictureUnPreviewTextColor = ContextCompat.getColor(context, R.color.picture_color_white);

        pictureStyle.pictureCompleteTextColor = ContextCompat.getColor(context, R.color.picture_color_fa632d);

        pictureStyle.pictureUnCompleteTextColor = ContextCompat.getColor(context, R.color.picture_color_white);

        pictureStyle.picturePreviewBottomBgColor = ContextCompat.getColor(context, R.color.picture_color_grey);

        pictureStyle.pictureExternalPreviewDeleteStyle = R.drawable.picture_icon_delete;

        pictureStyle.pictureOriginalControlStyle = R.drawable.picture_original_wechat_checkbox;

        pictureStyle.pictureOriginalFontColor = ContextCompat.getColor(context, R.color.white);

        pictureStyle.pictureExternalPreviewGonePreviewDelete = true;

        pictureStyle.pictureNavBarColor = Color.parseColor("#393a3e");
    }

    @Override
    public void initData() {
        super.initData();
        // The limit defaults to 6 unless setMaxSelectNum sets it. initRecyclerView copies the limit into the
        // adapter and the add listener, so a change made after that copy does not reach them.
        initStyle();
    }

    private void initRecyclerView() {
        // Four tiles per row, scrolling vertically and not reversed.
        GridLayoutManager manager = new GridLayoutManager(context, 4, RecyclerView.VERTICAL, false);
        binding.recyclerView.setLayoutManager(manager);
        adapter = new GridImageAdapter(context);
        // The add listener receives the activity, the current limit and this same adapter.
        adapter.setOnAddClickListener(new AddPictureListener(activity,
                maxSelectNum, adapter));
        // The part's data list is given to the adapter before the adapter is attached to the
        // RecyclerView.
        adapter.setList(data);
        adapter.setMaxSelect(maxSelectNum);
        binding.recyclerView.setAdapter(adapter);
        // A tap passes the tapped position straight to openPreview as the index into the adapter's
        // list.
        adapter.setOnItemClickListener((view, position) -> {
            openPreview(view, position);
        });
    }

    private void openPreview(View view, int position) {
        List<LocalMedia> selectList = adapter.getData();
        // With no images selected, no preview is opened, since no position would be valid.
        if (selectList.size() > 0) {
            // Opens the external preview at the tapped position over the adapter's list, with
            // compression at quality 50 run synchronously.
            PictureSelector.create(activity).themeStyle(R.style.picture_default_style)
                    .setPictureStyle(pictureStyle)//动态自定义相册主题
                    .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                    .isNotPreviewDownload(false)//预览图片长按是否可以下载
                    .imageEngine(PictureImageEngine.getInstance())
                    .isCompress(true)// 是否压缩
                    .compressQuality(50)// 图片压缩后输出质量 0~ 100
                    .synOrAsy(true)//同步true或异步false 压缩
                    .openExternalPreview(position, selectList);
        }
    }

    /**
     * Reads from the adapter, so it needs initView to have run first.
     */
    public List<LocalMedia> getSelectedData() {
        return adapter.getData();
    }

    public int getMaxSelectNum() {
        return maxSelectNum;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters under the same action used in initView so that no deletion broadcast reaches
        // a destroyed part.
        if (null != deleteReceiver) {
            BroadcastManager.getInstance(context).unregisterReceiver(deleteReceiver,
                    "com.luck.picture.lib.action.delete_preview_position");
        }
    }
}
