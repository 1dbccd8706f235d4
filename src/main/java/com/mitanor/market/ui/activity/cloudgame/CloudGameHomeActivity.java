/*
 * Shows a home list of mixed item types inside a shared swipe-refresh part, with a dark toolbar
 * and a search action in the menu. initView creates srlCommonPart and initData then configures and
 * uses it, so initView has to run before initData or the field is still null. initData connects
 * the adapter to the view model's item list, resets paging and starts the first load.
 */
package com.mitanor.market.ui.activity.cloudgame;

import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.mitanor.base.activity.BaseActivity;
import com.mitanor.base.adapter.mult.BaseMultItemRvBindingAdapter;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ActivityCloudGameHomeBinding;
import com.mitanor.market.ui.activity.SearchActivity;
import com.mitanor.market.ui.part.SrlCommonPart;
import com.mitanor.market.utils.ActivityNavigator;
import com.mitanor.market.viewmodel.activity.cloudgame.CloudGameHomeVM;

public class CloudGameHomeActivity extends BaseActivity<ActivityCloudGameHomeBinding, CloudGameHomeVM> {
    public SrlCommonPart srlCommonPart;

    @Override
    public void initData() {
        super.initData();

        // Multi-type mode and the adapter are set before attachBinding, and the adapter is built
        // on viewModel.getItems(), the same list the view model fills.
        srlCommonPart.setMult(true)
                .setMultAdapter(new BaseMultItemRvBindingAdapter<>(viewModel.getItems(), true))
                .attachBinding(binding.srlCommonBinding);

        // resetPaging runs before loadHomeData so the first request starts from the reset paging
        // state.
        viewModel.resetPaging();
        viewModel.loadHomeData();
    }

    @Override
    public void initImmersionBar() {
        setupDarkToolbar(binding.appToolbarBinding.toolbar, "鲸云游", R.drawable.ic_title_back);
    }

    @Override
    public int getTitleId() {
        // Besides returning the id, this binds the view model to the layout as a side effect.
        binding.setBaseVm(viewModel);
        // data binding variable id
        return 185;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_cloud_game_home;
    }

    @Override
    public boolean isLoadSirEnabled() {
        return true;
    }

    @Override
    public void initView() {
        super.initView();

        constrainRefreshBottom(binding.rootLayout, R.id.idITl);
        // Held in a field because initData configures it later; the grey footer is fixed at
        // creation.
        srlCommonPart = new SrlCommonPart<>(appContext, hostActivity, viewModel).setFooterGrey(true);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_personal, menu);
        // Only the first menu item's icon is replaced, and clicks are matched on R.id.action_more,
        // so that id must be in the inflated menu for search to open.
        menu.getItem(0).setIcon(ContextCompat.getDrawable(appContext, R.drawable.ic_search_black));
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == R.id.action_more) {
            ActivityNavigator.startActivity(SearchActivity.class);
        }
        // The search item and every other item still fall through to the superclass handler.
        return super.onOptionsItemSelected(item);
    }
}
