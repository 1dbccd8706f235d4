/*
 * Shows a list of game classifies beside a container that holds up to three app-list child
 * fragments, one for each sort order in the radio group (0 default, 1 most downloads, 2 newest).
 * Classifies load lazily through the view model, and the first load creates and adds the
 * default-sort list for the selected classify. Tapping a classify moves the highlight and sends
 * the new classify id to every list created so far, while each list keeps its own sort code.
 * Switching the radio button creates the matching list on first use, or else shows it and hides
 * the previous one, and sortType tracks which list is on screen.
 */
package com.mitanor.market.ui.fragment.welfare;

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
import com.mitanor.market.databinding.FragmentWelfareOnlineGameClassifyBinding;
import com.mitanor.market.databinding.ItemRvWelfareOnlineGameClassifyBinding;
import com.mitanor.market.repository.entry.WelfareOnlineGameClassify;
import com.mitanor.market.viewmodel.fragment.welfare.WelfareOnlineGameClassifyVM;

import viewmodel.BaseVM;

@SuppressLint("NonConstantResourceId")
public class WelfareOnlineGameClassifyFragment extends BaseFragment<FragmentWelfareOnlineGameClassifyBinding, WelfareOnlineGameClassifyVM> {
    @Override
    public void onCreate2(Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        // classifyId starts as the id passed in by the caller and is used to load the classifies;
        // later it is replaced by the selected classify's id.
        Bundle arguments = getArguments();
        if (arguments != null) {
            classifyId = arguments.getInt("online_app_list_type_id");
        }
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }


    /**
     * Read by createAppListFragmentFor. It holds the id from the arguments until the classifies
     * load, then the selected classify's id.
     */
    public int classifyId;
    /**
     * Sort code of the list now on screen: 0 default, 1 most downloads, 2 newest. It is also
     * copied into the arguments of each new list.
     */
    public int sortType;
    /**
     * Each of the three lists is null until first needed, then created once and reused.
     */
    public WelfareOnlineAppListFragment defaultFragment;
    public WelfareOnlineAppListFragment newFragment;
    public WelfareOnlineAppListFragment maxDownFragment;
    /**
     * Adapter index of the highlighted classify, mirrored in the view model's selected index so
     * the click handler can clear the previous row.
     */
    public int selectedPosition;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_welfare_online_game_classify;
    }

    @Override
    public int getTitleId() {
        return 185;
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        // The adapter is backed by the view model's classify list, so the selection flags set
        // below are the ones the view model holds.
        binding.rvClassify.setAdapter(new BaseRecylerViewBindingAdapter<ItemRvWelfareOnlineGameClassifyBinding,BaseVM, WelfareOnlineGameClassify>(R.layout.item_rv_welfare_online_game_classify, viewModel.getClassifies(), true) {
            @Override
            public void onBindItemView(BaseBindingViewHolder<ItemRvWelfareOnlineGameClassifyBinding> holder,final WelfareOnlineGameClassify welfareOnlineGameClassify,final int position) {
                super.onBindItemView(holder, welfareOnlineGameClassify, position);
                // Debounced so that a rapid double tap does not run the selection twice.
                ClickUtils.applySingleDebouncing(new View[]{holder.getBinding().classifyView}, view -> {
                    // Tapping the row that is already selected changes nothing.
                    if (welfareOnlineGameClassify.isSelected()) {
                        return;
                    }
                    // selectedPosition indexes the same list as position, so the previous row can
                    // be unflagged and redrawn before the new one is flagged.
                    WelfareOnlineGameClassify preGameClassify = items.get(selectedPosition);
                    if (preGameClassify != null && preGameClassify.isSelected()) {
                        preGameClassify.setSelected(false);
                        WelfareOnlineGameClassifyFragment.this.viewModel.getClassifies().set(selectedPosition, preGameClassify);
                        notifyItemChanged(selectedPosition);
                    }
                    welfareOnlineGameClassify.setSelected(true);
                    WelfareOnlineGameClassifyFragment.this.viewModel.getClassifies().set(position, welfareOnlineGameClassify);
                    notifyItemChanged(position);

                    // Storing the index in the view model lets the radio group listener and later
                    // reloads find this classify again.
                    WelfareOnlineGameClassifyFragment.this.viewModel.getSelectedIndex().set(position);
                    selectedPosition = position;
                    int idClassify = welfareOnlineGameClassify.getId();
                    RadioGroup rg = binding.rgContent;
                    int idRg = rg.getCheckedRadioButtonId();
                    // The list on screen gets the current sortType, and lists that exist but are
                    // hidden get their own fixed code (0, 1 or 2), so all of them move to the
                    // tapped classify without losing their sort order. classifyId is not updated
                    // here; the radio listener recomputes it before building a missing list.
                    switch (idRg) {
                        case R.id.idRbMaxDown: {
                            // 最多下载
                            if (maxDownFragment == null) {
                                // Built from the classifyId field, which may still hold an earlier
                                // id; the setFilter call that follows applies the tapped id.
                                maxDownFragment = createAppListFragmentFor();
                            }
                            maxDownFragment.setFilter(idClassify, sortType);
                            if (defaultFragment != null) {
                                defaultFragment.setFilter(idClassify, 0);
                            }
                            if (newFragment != null) {
                                newFragment.setFilter(idClassify,2);
                            }
                            break;
                        }
                        case R.id.idRbNewDown: {
                            // 最新下载
                            if (newFragment == null) {
                                newFragment = createAppListFragmentFor();
                            }
                            newFragment.setFilter(idClassify, sortType);
                            if (defaultFragment != null) {
                                defaultFragment.setFilter(idClassify, 0);
                            }
                            if (maxDownFragment != null) {
                                maxDownFragment.setFilter(idClassify, 1);
                            }
                            break;
                        }
                        default: {
                            // 默认
                            if (defaultFragment == null) {
                                defaultFragment = createAppListFragmentFor();
                            }
                            defaultFragment.setFilter(idClassify, sortType);
                            if (newFragment != null) {
                                newFragment.setFilter(idClassify,2);
                            }
                            if (maxDownFragment != null) {
                                maxDownFragment.setFilter(idClassify, 1);
                            }
                            break;
                        }
                    }
                });
            }
        });
        // When the stored index is past the end of the loaded list, it falls back to 0. For
        // example, index 5 with 3 classifies becomes 0.
        viewModel.loadClassifies(classifyId, Response -> {
            int classifySelectedIndex = viewModel.getSelectedIndex().get();
            if (classifySelectedIndex >= viewModel.getClassifies().size()) {
                classifySelectedIndex = 0;
            }
            selectedPosition = classifySelectedIndex;
            WelfareOnlineGameClassify classify = viewModel.getClassifies().get(classifySelectedIndex);
            // Reset to 0 to match the default-sort list placed below.
            sortType = 0;
            if (defaultFragment == null) {
                // Set before createAppListFragmentFor because that method copies the field into
                // the new list's arguments.
                classifyId = classify.getId();
                defaultFragment = createAppListFragmentFor();
            }
            // The lists live in the host fragment's child FragmentManager, in container
            // idFcvContent. commitNowAllowingStateLoss applies the change at once and does not
            // throw if state is already saved.
            hostFragment.getChildFragmentManager()
                    .beginTransaction()
                    .add(R.id.idFcvContent, defaultFragment)
                    .commitNowAllowingStateLoss();
        });
    }

    /**
     * Copies classifyId and sortType as they are at call time into the new list's arguments, so
     * callers must set both first.
     */
    public final WelfareOnlineAppListFragment createAppListFragmentFor(){
        WelfareOnlineAppListFragment appListFragment = new WelfareOnlineAppListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("welfare_online_game_classify_id", classifyId);
        bundle.putInt("welfare_online_game_sort", sortType);
        appListFragment.setArguments(bundle);
        return appListFragment;
    }

    @Override
    public void initView() {
        super.initView();
        binding.rgContent.setOnCheckedChangeListener((radioGroup, i) -> {
            // Recomputes classifyId from the view model so that a list created in this switch
            // targets the selected classify. With an empty classify list the index becomes 0, the
            // check below fails, and classifyId keeps its old value.
            int classifySelectedIndex = viewModel.getSelectedIndex().get();
            if (classifySelectedIndex >= viewModel.getClassifies().size()) {
                classifySelectedIndex = 0;
            }
            if (classifySelectedIndex < viewModel.getClassifies().size()) {
                WelfareOnlineGameClassify classify = viewModel.getClassifies().get(classifySelectedIndex);
                classifyId = classify.getId();
            }
            // The previous code decides which list to hide, since each case overwrites sortType.
            int lastSortType = sortType;
            switch (i) {
                case R.id.idRbDef: {
                    // 默认
                    sortType = 0;
                    if (defaultFragment == null) {
                        defaultFragment = createAppListFragmentFor();
                        hostFragment.getChildFragmentManager().beginTransaction().add(R.id.idFcvContent, defaultFragment).commitNowAllowingStateLoss();
                    } else {
                        // The list to hide is picked by the previous code: 2 means the newest
                        // list, any other value the most-downloads list.
                        hostFragment.getChildFragmentManager().beginTransaction().show(defaultFragment).hide(lastSortType == 2 ? newFragment : maxDownFragment).commitNowAllowingStateLoss();
                    }
                    break;
                }
                case R.id.idRbMaxDown: {
                    // 最多下载
                    sortType = 1;
                    if (maxDownFragment == null) {
                        maxDownFragment = createAppListFragmentFor();
                        // The new list is added, and the previous list is hidden only if it
                        // exists, all in one transaction.
                        FragmentTransaction transaction = hostFragment.getChildFragmentManager().beginTransaction().add(R.id.idFcvContent, maxDownFragment);
                        WelfareOnlineAppListFragment fragment = lastSortType == 0 ? defaultFragment : newFragment;
                        if (fragment != null) {
                            transaction.hide(fragment);
                        }
                        transaction.commitNowAllowingStateLoss();
                    } else {
                        // Both lists already exist on this path; the previous code picks which one
                        // to hide, 0 meaning the default list and anything else the newest list.
                        hostFragment.getChildFragmentManager().beginTransaction().show(maxDownFragment).hide(lastSortType == 0 ? defaultFragment : newFragment).commitNowAllowingStateLoss();
                    }
                    break;
                }
                case R.id.idRbNewDown: {
                    // 最新下载
                    sortType = 2;
                    if (newFragment== null) {
                        newFragment = createAppListFragmentFor();
                        FragmentTransaction transaction = hostFragment.getChildFragmentManager().beginTransaction().add(R.id.idFcvContent, newFragment);
                        // Same pattern as the most-downloads case: a previous code of 0 hides the
                        // default list, any other value hides the most-downloads list.
                        WelfareOnlineAppListFragment fragment = lastSortType == 0 ? defaultFragment : maxDownFragment;
                        if (fragment != null) {
                            transaction.hide(fragment);
                        }
                        transaction.commitNowAllowingStateLoss();
                    } else {
                        hostFragment.getChildFragmentManager().beginTransaction().show(newFragment).hide(lastSortType == 0 ? defaultFragment : maxDownFragment).commitNowAllowingStateLoss();
                    }
                    break;
                }
            }
        });
    }


}
