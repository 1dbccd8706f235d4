package com.mitanor.market.mvp.impl.view.aty;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import androidx.annotation.Nullable;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.mitanor.market.R;
import com.mitanor.market.domain.event.EventAty;
import com.mitanor.market.domain.fsm.App;
import com.mitanor.market.domain.fsm.Fsm;
import com.jude.rollviewpager.RollPagerView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AppImageAdapter;
import com.blankj.utilcode.util.LogUtils;
import com.jude.rollviewpager.hintview.ShapeHintView;
import unnamed.SimpleBaseActivity;

/**
 * Full-screen pager of the app's images, opened at the page given by view_num.
 */
public class AppImageActivity extends SimpleBaseActivity
{
    private App app;
    private int viewNum;

    @Bind(R.id.activity_app_images_pager)
    RollPagerView pagerView;

    public static void start (Context context, int appId, int viewNum)
    {
        Intent intent = new Intent(context, AppImageActivity.class);
        intent.putExtra("app_id", appId);
        intent.putExtra("view_num", viewNum);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate (@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_images);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);

        // Missing extras give id 0 and page 0.
        int appId = getIntent().getIntExtra("app_id", 0);
        viewNum = getIntent().getIntExtra("view_num", 0);
        app = Fsm.getInstance().getApp(appId);
        // If the app is not in the Fsm cache, the screen closes without setting up the pager.
        if (app == null)
        {
            finish();
        }
        else
        {
            LogUtils.d("appid:%d,viewnum:%d", appId, viewNum);
            AppImageAdapter adapter = new AppImageAdapter(app);
            pagerView.setAdapter(adapter);
            // Both hint drawables are null, so the pager hint gets no focus or normal drawable.
            pagerView.setHintView(new ShapeHintView(this){
                @Override
                public Drawable getFocusDrawable ()
                {
                    return null;
                }

                @Override
                public Drawable getNormalDrawable ()
                {
                    return null;
                }
            });

            pagerView.getViewPager().setCurrentItem(viewNum, true);
        }
    }

    @Override
    protected void onResume ()
    {
        super.onResume();
    }

    @Override
    protected void onDestroy ()
    {
        super.onDestroy();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void exitAty (EventAty.AppViewExit exit)
    {
        this.finish();
    }
}
