/*
 * Shows a category list above a game list that can be sorted three ways. The category id and sort
 * come from intent extras or a link query in onCreate2. onViewReady builds the category adapter
 * and asks the view model to load categories, and the load callback updateSortRadio picks the
 * selected category and checks the matching radio button. The radio group listener, onSortChecked,
 * then swaps in a new CloudGameListFragment that createFragment builds from the current classifyId
 * and sortType. Tapping a category refilters the fragment kept for the checked sort.
 */
package com.mitanor.market.ui.activity.cloudgame;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;

import androidx.fragment.app.FragmentTransaction;

import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ActivityCloudGameClassifyBinding;
import com.mitanor.market.databinding.ItemRvCloudGameClassifyListBinding;
import com.mitanor.market.repository.entry.CloudGameClassifyInfo;
import com.mitanor.market.ui.fragment.guide.CloudGameListFragment;
import com.mitanor.market.utils.ConfigHelper;
import com.mitanor.market.viewmodel.activity.cloudgame.CloudGameClassifyVM;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

import viewmodel.BaseVM;

public class CloudGameClassifyActivity extends BaseActivity<ActivityCloudGameClassifyBinding, CloudGameClassifyVM> {

    /**
     * One field per sort button, holding the fragment last made for it. Each is replaced on every
     * sort change, or created on a category tap if it is still null.
     */
    public CloudGameListFragment defaultFragment, newestFragment, maxDownFragment;
    /**
     * Category id that createFragment passes to new fragments. It is reset from the selected list
     * row whenever the list loads or the sort changes.
     */
    public int classifyId;
    /**
     * Sort code: 1 for idRbDef, 2 for idRbNewDown and 3 for idRbMaxDown, as mapped in
     * onSortChecked and updateSortRadio.
     */
    public int sortType = 1;
    /**
     * Adapter position of the highlighted category. selectItem reads it to clear the old
     * highlight, and it is kept in step with the view model's selectedIndex.
     */
    public int selectedIndex;

    @Override
    public void onCreate2(Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);

        Intent intent = getIntent();
        if (intent != null) {
            // The sort extra is read only when the category extra is present; otherwise classifyId
            // stays 0 and sortType stays 1.
            if (intent.hasExtra("online_app_list_type_id")) {
                classifyId = intent.getIntExtra("online_app_list_type_id", 0);
                sortType = intent.getIntExtra("welfare_online_game_sort", 1);
            }
        }

        // Runs after the extras, so link query values override them. When typeId is non-empty,
        // a missing or non-numeric sort keeps the current sortType.
        Uri uri = getIntent().getData();
        if (uri != null && !TextUtils.isEmpty(uri.getQueryParameter("typeId"))) {
            classifyId = Integer.parseInt(uri.getQueryParameter("typeId"));
            sortType = ConfigHelper.parseIntOrDefault(uri.getQueryParameter("sort"), sortType);
        }
    }

    @Override
    @SuppressLint("NonConstantResourceId")
    public void onViewReady() {
        super.onViewReady();

        //构建分类列表
        binding.classifyList.setAdapter(new BaseRecylerViewBindingAdapter<ItemRvCloudGameClassifyListBinding, BaseVM, CloudGameClassifyInfo>(R.layout.item_rv_cloud_game_classify_list, viewModel.getClassifyList(), true) {
            @Override
            public void onBindItemView(BaseBindingViewHolder<ItemRvCloudGameClassifyListBinding> holder, CloudGameClassifyInfo itemData, int position) {
                super.onBindItemView(holder, itemData, position);
                ClickUtils.applySingleDebouncing(new View[]{holder.getBinding().classifyView}, view -> {
                    //item选择效果
                    selectItem(itemData, position, view);
                });
            }

            //item选择
            private void selectItem(CloudGameClassifyInfo item, int index, View view) {
                // Tapping the row that is already selected does nothing, so the list is not
                // refiltered for the same category.
                if (!item.isSelected()) {
                    // The previous highlight is cleared before the new one is set, so only one row
                    // shows as selected. Writing the item back into the view model list and
                    // notifying the adapter redraws that row.
                    CloudGameClassifyInfo oldItem = items.get(selectedIndex);
                    if (oldItem != null && oldItem.isSelected()) {
                        oldItem.setSelected(false);
                        CloudGameClassifyActivity.this.viewModel.getClassifyList().set(selectedIndex, oldItem);
                        notifyItemChanged(selectedIndex);
                    }
                    item.setSelected(true);
                    CloudGameClassifyActivity.this.viewModel.getClassifyList().set(index, item);
                    notifyItemChanged(index);

                    // Both indexes are updated because onSortChecked reads the view model's index
                    // and the next selectItem call reads the field.
                    CloudGameClassifyActivity.this.viewModel.getSelectedIndex().set(index);
                    selectedIndex = index;
                    //更新结果
                    int id = item.getId();
                    // Refilters the fragment for the checked sort with the new category id and
                    // that sort's code. The default branch also covers the case where no button is
                    // checked. A null fragment is created first so filter has a target.
                    switch (binding.contentGroup.getCheckedRadioButtonId()) {
                        default -> {
                            if (defaultFragment == null) {
                                defaultFragment = createFragment();
                            }
                            defaultFragment.filter(id, 1);
                        }
                        case R.id.idRbNewDown -> {
                            if (newestFragment == null) {
                                newestFragment = createFragment();
                            }
                            newestFragment.filter(id, 2);
                        }
                        case R.id.idRbMaxDown -> {
                            if (maxDownFragment == null) {
                                maxDownFragment = createFragment();
                            }
                            maxDownFragment.filter(id, 3);
                        }
                    }
                }
            }
        });

        //加载分类列表
        viewModel.loadClassifies(classifyId, this::updateSortRadio);
    }

    @Override
    public void initImmersionBar() {
        //设置标题栏
        setupToolbar(binding.toolbar.toolbar, binding.toolbar.tvTitle, "鲸云游", R.drawable.ic_title_back);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void initView() {
        super.initView();

        binding.contentGroup.setOnCheckedChangeListener((group, checkedId) -> onSortChecked(group, checkedId));
    }

    @Override
    public int getTitleId() {
        // Binds the view model to the layout as a SrlCommonVM before the id is returned.
        binding.setViewModel((SrlCommonVM) viewModel);
        return 28;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_cloud_game_classify;
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    //创建列表Fragment
    @SuppressLint("NonConstantResourceId")
    public final CloudGameListFragment createFragment() {
        // Reads classifyId and sortType at call time, so callers must set both first. The fragment
        // receives them as arguments.
        CloudGameListFragment fragment = new CloudGameListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("welfare_online_game_classify_id", classifyId);
        bundle.putInt("welfare_online_game_sort", sortType);
        fragment.setArguments(bundle);
        return fragment;
    }

    //排序选择
    private void onSortChecked(RadioGroup group, int checkedId) {
        //更新分类id
        // With no categories loaded there is nothing to show.
        if (viewModel.getClassifyList().isEmpty()) return;
        // Uses the view model's selected index. For example, with three categories an index of 4
        // is reset to 0 below, so classifyId becomes the first category's id.
        int index = viewModel.getSelectedIndex().get();
        // An out-of-range index falls back to the first category.
        if (index >= viewModel.getClassifyList().size()) {
            index = 0;
        }
        classifyId = viewModel.getClassifyList().get(index).getId();

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // sortType is set before createFragment so the new fragment gets the chosen sort. Each
        // case makes a fresh fragment, replaces the container content and commits at once, even if
        // state has already been saved.
        switch (checkedId) {
            case R.id.idRbDef -> {
                sortType = 1;
                transaction.replace(R.id.idFcvContent, defaultFragment = createFragment()).commitNowAllowingStateLoss();
            }
            case R.id.idRbNewDown -> {
                sortType = 2;
                transaction.replace(R.id.idFcvContent, newestFragment = createFragment());
                transaction.commitNowAllowingStateLoss();
            }
            case R.id.idRbMaxDown -> {
                sortType = 3;
                transaction.replace(R.id.idFcvContent, maxDownFragment = createFragment());
                transaction.commitNowAllowingStateLoss();
            }
        }
    }

    /**
     * Runs after the categories load. It syncs selectedIndex and classifyId with the view model's
     * choice, then checks the button for sortType.
     */
    private void updateSortRadio(Boolean isSuccess) {
        // An empty category list leaves nothing to select.
        if (viewModel.getClassifyList().isEmpty()) return;
        //更新分类id
        int index = viewModel.getSelectedIndex().get();
        if (index >= viewModel.getClassifyList().size()) {
            index = 0;
        }
        //设置分类id
        selectedIndex = index;
        classifyId = viewModel.getClassifyList().get(index).getId();
        //设置排序
        binding.defaultRadio.setChecked(sortType == 1);
        binding.newDownRadio.setChecked(sortType == 2);
        binding.maxDownRadio.setChecked(sortType == 3);
    }
}
