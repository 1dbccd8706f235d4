package com.mitanor.market.ui.aty;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import androidx.annotation.Nullable;

import com.mitanor.market.R;
import com.mitanor.market.data.event.EventAty;
import com.mitanor.market.ui.adpter.AppImagesAdapter;
import com.jude.rollviewpager.hintview.ShapeHintView;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tac.android.base.aty.BaseActivity;

import unnamed.ActivityAppImagesBinding;
import unnamed.ActivityViewModel;

/**
 * app 图片列表
 */

public class AppImageActivity extends BaseActivity<ActivityViewModel, ActivityAppImagesBinding> {

    /**
     * Index of the image to open first, taken from "view_num".
     */
    private int viewNum;

    /**
     * @param pos        当前位置
     */
    public static void start(Context context, ArrayList<String> imgs,
                             int pos) {
        // Images travel as a string list under "DATA", and the start position under "view_num".
        Intent intent = new Intent(context, AppImageActivity.class);
        intent.putStringArrayListExtra("DATA", imgs);
        intent.putExtra("view_num", pos);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_images);
        // Without the extra, the first image is shown.
        viewNum = getIntent().getIntExtra("view_num", 0);
        AppImagesAdapter imagesAdapter = new AppImagesAdapter(getIntent()
                .getStringArrayListExtra("DATA"));

        binding.rollView.setAdapter(imagesAdapter);
        binding.rollView.setHintView(new ShapeHintView(this) {
            @Override
            public Drawable getFocusDrawable() {
                return null;
            }

            @Override
            public Drawable getNormalDrawable() {
                return null;
            }
        });
        // Set after the adapter so the pager already has pages to move to. The move is animated.
        binding.rollView.getViewPager().setCurrentItem(viewNum, true);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Closes this viewer whenever an AppViewExit event is posted, on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void exitAty(final EventAty.AppViewExit app) {
        finish();
    }
}
