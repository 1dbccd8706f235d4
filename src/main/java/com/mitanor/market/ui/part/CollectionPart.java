/*
 * Shows collection cards in a two-column grid. The grid style, the visible card fields and the
 * divider all depend on collectionType: 100 is wonderful set, 101 is collection, 102 is list. Rows
 * are backed by the parent view model's items when present, otherwise by data. Tapping a card
 * opens CollectionDetailActivity with the collection id, and tapping the edit view opens a
 * reusable bottom-sheet fragment. Between initListener and onDestroy the part is registered on
 * BusUtils, so followedCollection adds or removes entries posted under "collectionFollowedTag" and
 * refreshes the empty and has-data flags.
 */
package com.mitanor.market.ui.part;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.base.fragment.BaseFragment;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemRvCollectionBinding;
import com.mitanor.market.repository.entry.CollectionInfo;
import com.mitanor.market.ui.activity.collection.CollectionDetailActivity;
import com.mitanor.market.ui.dialog.CollectionMoreBottomDialogFragment;
import com.mitanor.market.utils.ActivityNavigator;
import com.mitanor.market.viewmodel.part.SrlCommonVM;
import com.mitanor.market.widget.recyclerview.CollectionDecoration;
import com.mitanor.market.widget.recyclerview.WonderfulSetDecoration;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

import viewmodel.BaseVM;
/**
 * 收藏
 */
public class CollectionPart<PVM extends SrlCommonVM> extends SrlCommonPart<PVM, ObservableList<CollectionInfo>> {
    /**
     * Source retention only, so these are named int constants; collectionType is a plain int and
     * nothing checks that it holds one of them.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface CollectionType {
        int WONDERFUL_SET = 100; // 精选合集
        int COLLECTION = 101;// 收藏
        int LIST = 102;// 列表
    }

    /**
     * Read in initView for the layout manager and divider, and again in every bind. A value
     * outside the three constants gets the plain grid, no divider, and no type-specific field
     * changes.
     */
    public int collectionType;// 集合类型
    /**
     * Read once, as the adapter's third constructor argument, so it must be set before initView.
     */
    public boolean autoRefresh4 = true;

    /**
     * Every constructor only forwards to the matching SrlCommonPart constructor.
     */
    public CollectionPart(Context context, BaseActivity activity, PVM parentViewModel) {
        super(context, activity, parentViewModel);
    }

    @Override
    public void initView() {
        // Sets the list background to the same grey_F8 used for the divider colour below.
        binding.rvList.setBackgroundColor(ContextCompat.getColor(context, R.color.grey_F8));
        switch (collectionType) {
            case CollectionType.WONDERFUL_SET:
            case CollectionType.LIST:
                // Wonderful sets and lists use a two-column staggered grid, so cards of different
                // heights pack into each column. GAP_HANDLING_NONE stops the manager from
                // rearranging items to fill gaps.
                StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
                binding.rvList.setLayoutManager(staggeredGridLayoutManager);
                break;
            default:
                // Collections and any unlisted type use a regular two-column grid, where each row
                // is as tall as its tallest card.
                binding.rvList.setLayoutManager(new GridLayoutManager(context, 2));
        }
        // Uses the parent view model's list when it exists and is non-null, otherwise data.
        // followedCollection picks the list with the same rule, so both act on one list.
        recyclerAdapter =
                new BaseRecylerViewBindingAdapter<ItemRvCollectionBinding, BaseVM, CollectionInfo>(
                        R.layout.item_rv_collection,
                        (parentViewModel != null && parentViewModel.getItems() != null) ? parentViewModel.getItems() : data,
                        autoRefresh4) {
                    @SuppressLint({"NonConstantResourceId", "SetTextI18n"})
                    @Override
                    public void onBindItemView(
                            BaseBindingViewHolder<ItemRvCollectionBinding> holder,
                            CollectionInfo appDynamicInfoEntity, int position) {
                        super.onBindItemView(holder, appDynamicInfoEntity, position);
                        ItemRvCollectionBinding itemRvCollectionBinding = holder.getBinding();
                        // Each case sets visibility explicitly on every field it uses, so a
                        // recycled holder does not keep another type's state.
                        switch (collectionType) {
                            case CollectionType.WONDERFUL_SET:
                                itemRvCollectionBinding.playedNumText.setVisibility(View.INVISIBLE);
                                // isShow 0 hides the review line entirely, whatever the status is.
                                if (appDynamicInfoEntity.getIsShow() == 0)
                                    itemRvCollectionBinding.collectionSourceText.setVisibility(View.GONE);
                                else {
                                    int status = appDynamicInfoEntity.getStatus();// 1:审核中 3:审核失败
                                    // Status 1 shows green "审核中..." on one line. Status 3 shows
                                    // red "审核失败：" followed by the reject remark on up to two
                                    // lines, so a remark of "x" reads "审核失败：x". Any other status
                                    // hides the line.
                                    if (status == 1 || status == 3) {
                                        itemRvCollectionBinding.collectionSourceText.setTextColor(ContextCompat.getColor(context, status == 1 ? R.color.green_31BC63 : R.color.red_FF7070));
                                        itemRvCollectionBinding.collectionSourceText.setText(status == 1 ? "审核中..." : "审核失败：" + appDynamicInfoEntity.getRejectRemark());
                                        itemRvCollectionBinding.collectionSourceText.setMaxLines(status == 1 ? 1 : 2);
                                        itemRvCollectionBinding.collectionSourceText.setVisibility(View.VISIBLE);
                                    } else
                                        itemRvCollectionBinding.collectionSourceText.setVisibility(View.GONE);
                                }
                                break;
                            case CollectionType.COLLECTION:
                                itemRvCollectionBinding.playedNumText.setVisibility(View.VISIBLE);
                                // Fills the collection_name format string with the device name of
                                // the collection's user, so getUser() must return non-null here.
                                itemRvCollectionBinding.collectionSourceText.setText(String.format(context.getResources().getString(R.string.collection_name), appDynamicInfoEntity.getUser().getDeviceName()));
                                itemRvCollectionBinding.collectionSourceText.setVisibility(View.VISIBLE);
                                itemRvCollectionBinding.gameFollowsText.setVisibility(View.INVISIBLE);
                                break;
                            case CollectionType.LIST:
                                // Lets the collection name wrap onto several lines in list mode.
                                itemRvCollectionBinding.collectionNameText.setSingleLine(false);
                                itemRvCollectionBinding.gameFollowsText.setVisibility(View.VISIBLE);
                                itemRvCollectionBinding.playedNumText.setVisibility(View.INVISIBLE);
                                itemRvCollectionBinding.collectionSourceText.setVisibility(View.GONE);
                                break;
                        }
                        // 注册条目点击事件
                        ClickUtils.applySingleDebouncing(new View[]{itemRvCollectionBinding.cardView, itemRvCollectionBinding.editText}, view -> handleItemClick(appDynamicInfoEntity, view));
                    }

                    // Dispatches on the clicked view's id: idCv opens the detail screen, and
                    // idTvEdit opens the more-actions sheet. Any other id does nothing.
                    private void handleItemClick(CollectionInfo appDynamicInfoEntity, View view) {
                        switch (view.getId()) {
                            case R.id.idCv:
                                Bundle bundle = new Bundle();
                                // The detail screen receives only the collection id.
                                bundle.putInt("collection_id", appDynamicInfoEntity.getId());
                                ActivityNavigator.startActivity(bundle, CollectionDetailActivity.class);
                                break;
                            case R.id.idTvEdit:
                                // Skipped when there is no activity or it is finishing, since the
                                // fragment manager is used below.
                                if (null != activity && !activity.isFinishing()) {
                                    // Looks up the sheet by tag so an instance that is already
                                    // added is reused instead of stacking a second one.
                                    CollectionMoreBottomDialogFragment moreBottomDialogFragment = (CollectionMoreBottomDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("collection_remark_more");

                                    if (null == moreBottomDialogFragment) {
                                        moreBottomDialogFragment = new CollectionMoreBottomDialogFragment();
                                    }
                                    // Arguments are replaced on every click, so the sheet always
                                    // shows the collection that was just tapped.
                                    Bundle mBundle = new Bundle();
                                    mBundle.putInt("collection_id", appDynamicInfoEntity.getId());
                                    mBundle.putString("collection_name", appDynamicInfoEntity.getTitle());
                                    moreBottomDialogFragment.setArguments(mBundle);
                                    // A visible sheet is dismissed before showing again under the
                                    // same tag.
                                    if (moreBottomDialogFragment.isVisible())
                                        moreBottomDialogFragment.dismiss();
                                    moreBottomDialogFragment.show(activity.getSupportFragmentManager(), "collection_remark_more");
                                    // Runs the pending show transaction now, so getDialog() on the
                                    // next line returns the sheet's created dialog.
                                    activity.getSupportFragmentManager().executePendingTransactions();
                                    ((BottomSheetDialog) moreBottomDialogFragment.getDialog()).setCanceledOnTouchOutside(true);
                                }
                                break;
                        }
                    }
                };


        // Picks the divider per type: WonderfulSetDecoration for wonderful sets and lists,
        // CollectionDecoration for collections. Both use 15dp grey_F8, and any other type gets
        // none.
        switch (collectionType) {
            case CollectionType.WONDERFUL_SET:
            case CollectionType.LIST:// 精选合集 和  列表
                // 设置条目分割线
                binding.rvList.addItemDecoration(
                        new WonderfulSetDecoration(null,
                                SizeUtils.dp2px(15.0f), ContextCompat.getColor(context, R.color.grey_F8), 0));
                break;
            case CollectionType.COLLECTION:// 收藏
                // 设置条目分割线
                binding.rvList.addItemDecoration(
                        new CollectionDecoration(null,
                                SizeUtils.dp2px(15.0f), ContextCompat.getColor(context, R.color.grey_F8), 0));
                break;
        }

        // Called last, after the adapter and decorations are set.
        super.initView();
    }

    /**
     * Fluent setter; it must run before initView, which reads the type for layout, divider and
     * binding.
     */
    public CollectionPart setCollectionType(int collectionType) {
        this.collectionType = collectionType;
        return this;
    }


    /**
     * Runs on the main thread because it changes the adapter's list and calls
     * notifyDataSetChanged. It only receives posts between initListener and onDestroy.
     */
    @BusUtils.Bus(
            tag = "collectionFollowedTag",
            threadMode = BusUtils.ThreadMode.MAIN
    )
    public void followedCollection(Pair<Integer, CollectionInfo> collectionInfoPair) {
        // Chooses the list with the same rule as the adapter, so changes here show in the rows.
        List<CollectionInfo> items = parentViewModel != null && parentViewModel.getItems() != null ? parentViewModel.getItems() : data;
        // first == 0 removes the posted collection, and first == 1 inserts it at the top. The
        // contains checks rely on CollectionInfo equality to skip removing what is absent or
        // adding a duplicate. Any other value changes nothing but still refreshes.
        if (collectionInfoPair.first == 0) {
            if (items.contains(collectionInfoPair.second)) {
                items.remove(collectionInfoPair.second);
            }
        } else if (collectionInfoPair.first == 1) {
            if (!items.contains(collectionInfoPair.second)) {
                items.add(0, collectionInfoPair.second);
            }
        }

        // Rebinds all rows after the change instead of notifying a single position.
        recyclerAdapter.notifyDataSetChanged();
        int itemSize = items.size();
        if (parentViewModel != null) {
            // For example, removing the last item leaves a size of 0, so showEmpty becomes true
            // and hasData false. These flags change only when a parent view model exists.
            parentViewModel.getShowEmpty().set(itemSize == 0);
            parentViewModel.getHasData().set(itemSize > 0);
        }
    }


    /**
     * Returns autoRefresh4, the value handed to the adapter.
     */
    public boolean isAutoRefresh3() {
        return autoRefresh4;
    }

    public int getCollectionType() {
        return collectionType;
    }

    /**
     * Must run before initView, because the adapter copies the value when it is built.
     */
    public CollectionPart setAutoRefresh4(boolean autoRv) {
        this.autoRefresh4 = autoRv;
        return this;
    }

    @Override
    public void initListener() {
        super.initListener();

        // Registration starts delivery to followedCollection, and onDestroy unregisters, so bus
        // posts stop after the part is destroyed.
        BusUtils.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        BusUtils.unregister(this);
    }


    public CollectionPart(
            Context context,
            BaseActivity activity,
            BaseFragment fragment,
            PVM parentViewModel) {
        super(context, activity, fragment, parentViewModel);
    }

    public CollectionPart(Context context, BaseActivity activity, ObservableList<CollectionInfo> myDatas) {
        super(context, activity, myDatas);
    }

    public CollectionPart(Context context, BaseActivity activity, BaseFragment fragment,
                          ObservableList<CollectionInfo> myDatas) {
        super(context, activity, fragment, myDatas);
    }

    public CollectionPart(Context context, ObservableList<CollectionInfo> myDatas) {
        super(context, myDatas);
    }

    public CollectionPart(Context context, BaseFragment fragment, ObservableList<CollectionInfo> myDatas) {
        super(context, fragment, myDatas);
    }
}
