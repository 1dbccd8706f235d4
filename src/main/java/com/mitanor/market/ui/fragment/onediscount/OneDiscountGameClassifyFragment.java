/*
 * Shows a list of game categories above a list of games that is filtered by the selected category
 * and by one of three sort orders picked in a radio group. The arguments supply the category list
 * and the id to preselect. onLazyLoad marks that category, hands the list to the view model and
 * adds a default-sort list fragment to the content container. Each sort order has its own list
 * fragment, which is created on first use and later shown or hidden instead of replaced. Tapping a
 * category refilters the visible list and every other list already created. createListFragment
 * reads selectedClassifyId and sortType when it is called, so both must be set first.
 */
package com.mitanor.market.ui.fragment.onediscount;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;

import androidx.fragment.app.FragmentTransaction;

import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.base.fragment.BaseFragment;
import com.mitanor.market.R;
import com.mitanor.market.databinding.FragmentOneDiscountGameClassifyBinding;
import com.mitanor.market.databinding.ItemRvWelfareOnlineGameClassifyBinding;
import com.mitanor.market.repository.entry.WelfareOnlineGameClassify;
import com.mitanor.market.viewmodel.fragment.onediscount.OneDoscountGameClassifyVM;

import java.util.List;

import viewmodel.BaseVM;
public class OneDiscountGameClassifyFragment
        extends BaseFragment<FragmentOneDiscountGameClassifyBinding, OneDoscountGameClassifyVM> {


    /**
     * Read from the arguments in onCreate2, then marked and copied into the view model by
     * onLazyLoad, which iterates it directly.
     */
    public List<WelfareOnlineGameClassify> classifies;
    /**
     * Category id written into each new list fragment's arguments. It starts as the argument value
     * and is overwritten with the id of the actually selected category before fragments are
     * created in onLazyLoad and onSortChanged.
     */
    public int selectedClassifyId = 0;
    /**
     * 当前选中的分类位置
     */
    public int selectedPosition=0;
    /**
     * 排序方式：0 默认，1 对应 idRbMaxDown，2 对应 idRbNewDown
     */
    public int sortType=0;

    /**
     * 默认排序的列表
     */
    public OneDiscountGameListFragment defFragment;

    /**
     * idRbNewDown 对应的列表
     */
    public OneDiscountGameListFragment newDownFragment;

    /**
     * idRbMaxDown 对应的列表
     */
    public OneDiscountGameListFragment maxDownFragment;

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_one_discount_game_classify;
    }

    @Override
    public int getTitleId() {
        return 185;
    }

    @Override
    public void onCreate2(Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Bundle.getInt returns 0 when the key is absent, so a missing id leaves the default
            // of 0.
            selectedClassifyId = bundle.getInt("online_app_list_type_id");
            classifies = bundle.getParcelableArrayList("one_doscount_game_classify");
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void initView() {
        super.initView();
        // Only sort changes arrive here; category changes are handled by the adapter's click
        // handler in onLazyLoad.
        binding.rgContent.setOnCheckedChangeListener((group, checkedId) -> {
            onSortChanged(group, checkedId);
        });
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        // The adapter is bound to the view model's category list, which is still empty at this
        // point and is filled by addClassifies further down.
        binding.rvClassify.setAdapter(new BaseRecylerViewBindingAdapter<ItemRvWelfareOnlineGameClassifyBinding, BaseVM, WelfareOnlineGameClassify>(R.layout.item_rv_welfare_online_game_classify, viewModel.getClassifies(), true) {
            @Override
            public void onBindItemView(BaseBindingViewHolder<ItemRvWelfareOnlineGameClassifyBinding> holder, WelfareOnlineGameClassify welfareOnlineGameClassify, int position) {
                super.onBindItemView(holder, welfareOnlineGameClassify, position);
                // Single debouncing on the category view stops a quick double tap from running
                // onItemClick twice.
                ClickUtils.applySingleDebouncing(new View[]{holder.getBinding().classifyView}, view -> {
                    onItemClick(welfareOnlineGameClassify, position, view);
                });
            }

            private void onItemClick(WelfareOnlineGameClassify classify, int position, View view) {
                // Tapping the category that is already selected does nothing, so no list is
                // refiltered or reloaded.
                if (classify.isSelected()) return;
                //取消旧的选中项
                WelfareOnlineGameClassify old = items.get(selectedPosition);
                if (old != null) {
                    if (old.isSelected()) {
                        old.setSelected(false);
                        OneDiscountGameClassifyFragment.this.viewModel.getClassifies().set(selectedPosition, old);
                        notifyItemChanged(selectedPosition);
                    }
                }

                //更新新的选中项
                classify.setSelected(true);
                OneDiscountGameClassifyFragment.this.viewModel.getClassifies().set(position, classify);
                notifyItemChanged(position);

                OneDoscountGameClassifyVM classifyVM = OneDiscountGameClassifyFragment.this.viewModel;
                // The index is kept in the view model as well as in selectedPosition, because
                // onSortChanged reads the view model copy.
                classifyVM.getSelectedIndex().set(position);
                selectedPosition=position;
                int typeId = classify.getId();
                // The checked radio button decides which list is current. That list is created if
                // absent and filtered with sortType. The others are refiltered with their fixed
                // codes (default 0, new-down 2, max-down 1), but only if they already exist, so a
                // later sort switch shows the new category. For example, with new-down checked and
                // category 7 tapped: newDownFragment gets (7, 2), defFragment gets (7, 0) and
                // maxDownFragment gets (7, 1).
                int checkId = binding.rgContent.getCheckedRadioButtonId();
                switch (checkId) {
                    case R.id.idRbDef:
                    // Any unrecognised id falls into the default-sort branch.
                    default:
                        // 更新当前排序下的列表数据
                        if (defFragment == null) {
                            defFragment = createListFragment();
                        }
                        defFragment.applyFilter(typeId, sortType);

                        // 更新其他排序下的列表数据
                        if (newDownFragment != null) {
                            newDownFragment.applyFilter(typeId, 2);
                        }
                        if (maxDownFragment != null) {
                            maxDownFragment.applyFilter(typeId, 1);
                        }
                        break;
                    case R.id.idRbNewDown:
                        // 更新当前排序下的列表数据
                        if (newDownFragment == null) {
                            newDownFragment = createListFragment();
                        }
                        newDownFragment.applyFilter(typeId, sortType);

                        // 更新其他排序下的列表数据
                        if (defFragment != null) {
                            defFragment.applyFilter(typeId, 0);
                        }
                        if (maxDownFragment != null) {
                            maxDownFragment.applyFilter(typeId, 1);
                        }
                        break;
                    case R.id.idRbMaxDown:
                        // 更新当前排序下的列表数据
                        if (maxDownFragment == null) {
                            maxDownFragment = createListFragment();
                        }
                        maxDownFragment.applyFilter(typeId, sortType);

                        // 更新其他排序下的列表数据
                        if (defFragment != null) {
                            defFragment.applyFilter(typeId, 0);
                        }
                        if (newDownFragment != null) {
                            newDownFragment.applyFilter(typeId, 2);
                        }
                        break;
                }
            }
        });

        // 初始接口数据处理 更新选中项
        for (int i = 0; i < classifies.size(); i++) {
            WelfareOnlineGameClassify current = classifies.get(i);
            if (selectedClassifyId == current.getId()) {
                viewModel.setSelectedIndex(i);
                current.setSelected(true);
                classifies.set(i, current);
                break;
            }

        }
        // Added after marking, so the adapter's first bind already sees the selected flag.
        viewModel.addClassifies(classifies);

        // 默认排序
        sortType = 0;

        // 获取当前选中项
        selectedPosition=viewModel.getSelectedIndex().get();
        // An index past the end, such as 3 with only 2 categories, falls back to the first
        // category.
        if(selectedPosition>=viewModel.getClassifies().size()){
            selectedPosition=0;
        }
        WelfareOnlineGameClassify classifyVm=viewModel.getClassifies().get(selectedPosition);
        // 添加列表
        if (defFragment == null) {
            // Set before createListFragment so that the first list loads the category that is
            // actually selected, with sort code 0.
            this.selectedClassifyId=classifyVm.getId();
            defFragment = createListFragment();
        }
        // commitNowAllowingStateLoss commits at once, so the list is attached before this method
        // returns. It also does not throw if the host's state has already been saved.
        hostFragment.getChildFragmentManager().beginTransaction().add(R.id.idFcvContent, defFragment).commitNowAllowingStateLoss();
    }

    private void onSortChanged(RadioGroup group, int checkedId) {

        // 获取分类的选中项
        int selectedIndexVm = viewModel.getSelectedIndex().get();
        if(selectedIndexVm>=viewModel.getClassifies().size()){
            selectedIndexVm=0;
        }
        int typeId = viewModel.getClassifies().get(selectedIndexVm).getId();
        this.selectedClassifyId = typeId;
        // Remembers which list was visible so that it can be hidden. For example, going from
        // max-down (1) to default shows defFragment, and because 1 is not 2 it hides
        // maxDownFragment.
        int oldSortType = sortType;
        switch (checkedId) {
            case R.id.idRbDef:
                sortType = 0;
                if (defFragment == null) {
                    defFragment = createListFragment();
                    hostFragment.getChildFragmentManager().beginTransaction().add(R.id.idFcvContent, defFragment).commitNowAllowingStateLoss();
                } else {
                    // Show and hide keep each list fragment and its view alive instead of
                    // rebuilding them, so returning to a sort order skips a fresh load.
                    hostFragment
                            .getChildFragmentManager()
                            .beginTransaction()
                            .show(defFragment)
                            .hide(oldSortType == 2 ? newDownFragment : maxDownFragment).commitNowAllowingStateLoss();
                }
                break;
            case R.id.idRbNewDown:
                sortType = 2;
                if (newDownFragment == null) {
                    newDownFragment = createListFragment();

                    FragmentTransaction fragmentTransaction = hostFragment.getChildFragmentManager()
                            .beginTransaction().add(R.id.idFcvContent, newDownFragment);

                    // A newly added list hides the previous one only if that one exists.
                    OneDiscountGameListFragment previous = oldSortType == 0 ? defFragment : maxDownFragment;
                    if (previous != null) {
                        fragmentTransaction.hide(previous);
                    }

                    fragmentTransaction.commitNowAllowingStateLoss();
                } else {
                    hostFragment.getChildFragmentManager()
                            .beginTransaction().show(newDownFragment).hide(oldSortType == 0 ? defFragment : maxDownFragment).commitNowAllowingStateLoss();
                }

                break;
            case R.id.idRbMaxDown:
                sortType=1;
                if (maxDownFragment == null) {
                    maxDownFragment = createListFragment();

                    FragmentTransaction fragmentTransaction = hostFragment.getChildFragmentManager()
                            .beginTransaction().add(R.id.idFcvContent, maxDownFragment);

                    OneDiscountGameListFragment previous = oldSortType == 0 ? defFragment : newDownFragment;
                    if (previous != null) {
                        fragmentTransaction.hide(previous);
                    }

                    fragmentTransaction.commitNowAllowingStateLoss();
                } else {
                    hostFragment.getChildFragmentManager()
                            .beginTransaction().show(maxDownFragment).hide(oldSortType == 0 ? defFragment : newDownFragment).commitNowAllowingStateLoss();
                }
                break;
        }
    }

    /**
     * The bundle keys match the ones OneDiscountGameListFragment.onCreate2 reads, where the sort
     * code becomes the view model's tagId.
     */
    @SuppressLint("NonConstantResourceId")
    public final OneDiscountGameListFragment createListFragment() {
        OneDiscountGameListFragment fragment = new OneDiscountGameListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("welfare_online_game_classify_id", selectedClassifyId);
        bundle.putInt("welfare_online_game_sort", sortType);
        fragment.setArguments(bundle);
        return fragment;
    }


}
