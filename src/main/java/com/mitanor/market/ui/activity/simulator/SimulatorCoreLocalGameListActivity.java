/*
 * Screen listing the locally installed games of one simulator core, backed by a list view model.
 * onCreate2 copies the core name and type from the intent into the view model. initView wraps the
 * view model's items in a LocalDownloadAdapter, attaches it through SrlCommonPart with load-more
 * off, shows loading and starts loadLocalGames. Static accessors hand the binding, view model,
 * host activity and holder array to the adapter and DeleteGameTask. getDrawableBitmap and
 * createShortcut turn a game's logo into a home-screen shortcut that opens
 * SimulatorTransitGameActivity.
 */
package com.mitanor.market.ui.activity.simulator;

import app.simulator.ResultCallback;

import app.util.core.PermissionUtils2;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.collection.SparseArrayCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.mitanor.base.activity.BaseActivity;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ActivityMyAttentionTopicBinding;
import com.mitanor.market.repository.entry.AppJsonSimulator;
import com.mitanor.market.ui.activity.BaseSimulatorDownloadActivity;
import com.mitanor.market.ui.part.SrlCommonPart;
import com.mitanor.market.utils.ShortcutHelper;
import com.mitanor.market.viewmodel.activity.simulator.SimulatorCoreLocalGameListVM;
import com.mitanor.market.widget.CommonDialogs;

import app.storage2.ToastHelper;

import viewmodel.BaseVM;
public class SimulatorCoreLocalGameListActivity extends BaseSimulatorDownloadActivity<ActivityMyAttentionTopicBinding, SimulatorCoreLocalGameListVM> {

    /**
     * Returns the inherited holders array that the adapter shares when it binds download state.
     */
    public static SparseArrayCompat getGameSparseArray(SimulatorCoreLocalGameListActivity activity) {
        return activity.holders;
    }

    /**
     * Returns the same hostActivity field as getHostActivityRef.
     */
    public static BaseActivity getHostActivity(SimulatorCoreLocalGameListActivity activity) {
        return activity.hostActivity;
    }

    /**
     * This, getEmptyViewModel, getHasDataViewModel and getListCountViewModel all return the same
     * viewModel instance.
     */
    public static BaseVM getListViewModel(SimulatorCoreLocalGameListActivity activity) {
        return activity.viewModel;
    }

    public static Bitmap getViewBitmap(SimulatorCoreLocalGameListActivity activity, ImageView view) {
        return activity.getDrawableBitmap(view);
    }

    public static BaseVM getEmptyViewModel(SimulatorCoreLocalGameListActivity activity) {
        return activity.viewModel;
    }

    public static void launchShortcut(SimulatorCoreLocalGameListActivity activity, AppJsonSimulator simulator, Bitmap bitmap) {
        activity.createShortcut(simulator, bitmap);
    }

    public static BaseActivity getHostActivityRef(SimulatorCoreLocalGameListActivity activity) {
        return activity.hostActivity;
    }

    public static ViewDataBinding getBinding(SimulatorCoreLocalGameListActivity activity) {
        return activity.binding;
    }

    public static BaseVM getHasDataViewModel(SimulatorCoreLocalGameListActivity activity) {
        return activity.viewModel;
    }

    public static BaseVM getListCountViewModel(SimulatorCoreLocalGameListActivity activity) {
        return activity.viewModel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_attention_topic;
    }

    @Override
    public void onCreate2(@Nullable Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null) {
            // Both extras are optional; when one is absent, the title or core type stays as it
            // was.
            if (intent.hasExtra("core_name")) {
                viewModel.getTitle().set(intent.getStringExtra("core_name"));
            }
            if (intent.hasExtra("Type")) {
                viewModel.setCoreType(intent.getStringExtra("Type"));
            }
        }
    }

    @Override
    public int getTitleId() {
        // Binding the view model happens here as a side effect of supplying the title id.
        binding.setBaseVm(viewModel);
        return 185;
    }

    @Override
    public void onRetry() {
        super.onRetry();
        // A retry shows the loading state and restarts paging from the beginning.
        showLoading();
        viewModel.resetPaging();
    }

    @Override
    public void initImmersionBar() {
        setupToolbarWithTitle(binding.includeToolbar.toolbar, "街机", R.drawable.ic_title_back);
    }

    @Override
    public void initView() {
        super.initView();
        constrainRefreshBottom(binding.clRoot, R.id.idVLine);

        // The adapter is given the view model's own items list, and DeleteGameTask later checks
        // that list's size after a removal.
        LocalDownloadAdapter adapter = new LocalDownloadAdapter(this,
                R.layout.item_rv_simulator_core_local_download,
                viewModel.getItems(), true);
        binding.includeSrl.rvList.setLayoutManager(new LinearLayoutManager(appContext));
        SrlCommonPart srlCommonPart = new SrlCommonPart(appContext, hostActivity, viewModel);
        // Load-more is disabled, so the list is filled by the single loadLocalGames call below.
        srlCommonPart.setMult(false)
                .setEnableLoadMore(false)
                .setRecyclerAdapter(adapter)
                .attachBinding(binding.includeSrl);

        showLoading();
        viewModel.loadLocalGames();
    }

    /**
     * 获取drawable bitmap
     *
     * @param mView view
     * @return bitmap
     */
    public final Bitmap getDrawableBitmap(ImageView mView) {
        // A missing drawable yields null, which createShortcut rejects with a toast.
        if (mView.getDrawable() == null) {
            return null;
        }
        Drawable drawable = mView.getDrawable();
        if (drawable instanceof BitmapDrawable) {
            // A BitmapDrawable hands back its existing bitmap rather than a newly drawn one.
            return ((BitmapDrawable) drawable).getBitmap();
        } else {
            // A non-bitmap drawable is drawn at its intrinsic size, or the view's size when it has
            // none, into a new ARGB_8888 bitmap, with the whole canvas as its bounds.
            int width = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : Math.max(mView.getWidth(), 1);
            int height = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : Math.max(mView.getHeight(), 1);
            // Example: a drawable with no intrinsic size in a 120×80 view gives a 120×80 bitmap;
            // in a view not yet laid out (0×0) it gives 1×1.
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
            return bitmap;
        }
    }

    public final void createShortcut(AppJsonSimulator appJsonSimulator, Bitmap bitmap) {
        // Both inputs are checked before any work, and each null case shows its own centered
        // toast.
        if (appJsonSimulator == null) {
            ToastHelper.showCenter("应用信息为空，无法创建");
            return;
        }
        if (bitmap == null) {
            ToastHelper.showCenter("图标为空，无法创建");
            return;
        }
        // The icon is always scaled to 192×192 with filtering, whatever the source size.
        Bitmap bitmapIn = Bitmap.createScaledBitmap(bitmap, 192, 192, true);
        // The shortcut opens the transit activity with ACTION_VIEW and carries the game id, name
        // and logo as extras.
        Intent shortcutIntent = new Intent(this, SimulatorTransitGameActivity.class);
        shortcutIntent.setAction(Intent.ACTION_VIEW);
        //传递参数
        shortcutIntent.putExtra("appId", appJsonSimulator.getId());
        shortcutIntent.putExtra("app_name", appJsonSimulator.getName());
        shortcutIntent.putExtra("app_icon", appJsonSimulator.getLogo());
        // The game id doubles as the shortcut id, and the game name is used as its label.
        ShortcutHelper.createDesktopShortcut(
                this,
                shortcutIntent,
                appJsonSimulator.getId(),
                appJsonSimulator.getName(),
                bitmapIn);
        // After the shortcut is requested, a dialog is shown whose result, whatever its value,
        // triggers a permission request from this activity.
        CommonDialogs.showAddDesktopDialog(this, new ResultCallback() {
            @Override
            public void onResult(Object result) {
                PermissionUtils2.requestPermission(SimulatorCoreLocalGameListActivity.this);
            }
        });
    }

    @Override
    public boolean isLoadSirEnabled() {
        return true;
    }
}
