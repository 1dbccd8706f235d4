/*
 * Lists the user's collections in a paged swipe-refresh part, with an add action in the toolbar
 * menu. initData sets up CollectionPart, registers a callback on collectionCount, and then
 * requests the collections. The list is reloaded through resetPaging on two paths. One is a
 * main-thread bus event tagged collectionDeleteTag. The other is an OK result from
 * AddCollectionActivity under request code 1007.
 */
package com.mitanor.market.ui.activity.collection;

import app.timing.Throttle;

import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.Nullable;
import androidx.databinding.Observable;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ActivityCollectionBinding;
import com.mitanor.market.repository.entry.collection.CanAddCollection;
import com.mitanor.market.ui.part.CollectionPart;
import com.mitanor.market.viewmodel.activity.collection.CollectionVM;

import app.storage2.ToastHelper;

/**
 * des:合集
 */
public class CollectionActivity extends BaseActivity<ActivityCollectionBinding, CollectionVM> {

    @Override
    public void initView() {
        super.initView();
        constrainRefreshBottom(binding.clRoot, R.id.idITl);
    }

    @Override
    public void initData() {
        super.initData();
        // The part is kept only as a local; once attached to the included refresh layout it needs
        // no further reference here.
        CollectionPart collectionPart = new CollectionPart<>(appContext, hostActivity, viewModel);
        // Auto refresh is off, so the first load comes only from the explicit loadCollections call
        // below.
        collectionPart.setCollectionType(100)
                .setAutoRefresh(false)
                .setEnableLoadMore(true)
                .setEnableRefresh(true)
                .attachBinding(binding.includeSrl);
        // The callback is registered before loadCollections, so a collectionCount change caused by
        // that load is not missed.
        observeData();
        viewModel.loadCollections();
    }

    // A refused add (checkCanAdd stores the answer and raises collectionCount) shows the server tip.
    private void observeData() {
        viewModel.getCollectionCount().addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // sender and propertyId are ignored; the tip comes from canAddCollection, so that
                // value must be set before collectionCount changes, and null shows nothing.
                CanAddCollection canAdd = viewModel.getCanAddCollection().get();
                if (canAdd != null) {
                    ToastHelper.showIfNotEmpty(canAdd.getTip());
                }
            }
        });
    }

    /**
     * Deletion elsewhere only resets paging here; nothing is removed from the list directly.
     */
    @BusUtils.Bus(tag = "collectionDeleteTag", threadMode = BusUtils.ThreadMode.MAIN)
    public void deleteCollection() {
        viewModel.resetPaging();
    }

    @Override
    public void initImmersionBar() {
        setupDarkToolbar(binding.includeToolbar.toolbar, "我的合集", R.drawable.ic_title_back);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_add_collection, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_add_collection) {
            // A rapid repeat tap is consumed by returning true, so the add screen is not opened
            // twice.
            if (Throttle.isRapidCall()) return true;
            // Request code 1007 must match the check in onActivityResult, or a successful add will
            // not refresh the list.
            ActivityUtils.startActivityForResult(hostActivity, AddCollectionActivity.class, 1007);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or other result leaves the list as it is.
        if (requestCode == 1007 && resultCode == RESULT_OK) {
            viewModel.resetPaging();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_collection;
    }

    @Override
    public int getTitleId() {
        // All three binding variables point to the same view model before the id is returned.
        binding.setCollection(viewModel);
        binding.setSrlCommon(viewModel);
        binding.setBaseVM(viewModel); // the toolbar's title (我的合集)
        // data binding variable id
        return 46;
    }

    @Override
    public boolean isLoadSirEnabled() {
        return true;
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }
}
