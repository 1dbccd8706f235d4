/*
 * Lists a game's official users for multi-selection and returns the choice to the calling
 * activity. onCreate2 reads the appId from the intent, and initView creates the list part and the
 * selection map. onViewReady then wires a one-page list adapter and requests the users for that
 * appId. Taps on rows or checkboxes add or remove entries in selectedUsers, keyed by user id, and
 * each rebind reads its checkbox state back from that map. On confirm, the selection is serialized
 * into one string and sent back as the "data" result extra before finishing.
 */
package com.mitanor.market.ui.activity.other;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ActivitySelectOfficialBinding;
import com.mitanor.market.databinding.ItemRvOfficialBinding;
import com.mitanor.market.repository.entry.choiceness.OfficialUser;
import com.mitanor.market.ui.activity.personalspace.PersonalSpaceActivity;
import com.mitanor.market.ui.part.SrlCommonPart;
import com.mitanor.market.utils.ActivityNavigator;
import com.mitanor.market.viewmodel.activity.other.SelectOfficialVM;

import app.storage2.ToastHelper;

import java.util.List;

import viewmodel.BaseVM;

/**
 * 选择官方人员
 */
public class SelectOfficialActivity extends BaseActivity<ActivitySelectOfficialBinding, SelectOfficialVM> {

    /**
     * Remains 0 when the intent carries no "appId" extra, and that value is still sent to
     * loadOfficialUsers.
     */
    public int appId;//游戏appId
    public SrlCommonPart<SelectOfficialVM, List<OfficialUser>> listPart;
    /**
     * Selected users keyed by user id; this is the single source of truth for checkbox states and
     * the returned result.
     */
    public SparseArray<OfficialUser> selectedUsers;

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_official;
    }

    @Override
    public int getTitleId() {
        // Besides returning the title id, this binds the view model into the layout's two
        // variables as a side effect.
        binding.setBaseVm(viewModel);
        binding.setSrlCommonVm(viewModel);
        return 172;
    }

    @Override
    public boolean isLoadSirEnabled() {
        return true;
    }

    @Override
    public void initView() {
        super.initView();

        constrainRefreshBottom(binding.clRoot, R.id.idVLine);
        listPart = new SrlCommonPart<>(appContext, hostActivity, viewModel);
        // onViewReady uses listPart and selectedUsers, so both must be created here first.
        selectedUsers = new SparseArray<>();
    }

    @Override
    public void onCreate2(@Nullable Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null) {
            if (intent.hasExtra("appId")) {
                appId = intent.getIntExtra("appId", 0);
            }
        }
    }

    @SuppressLint({"NonConstantResourceId", "DefaultLocale"})
    @Override
    public void onViewReady() {
        super.onViewReady();

        binding.includeSrlCommon.rvList.setLayoutManager(new LinearLayoutManager(appContext));
        // The list is configured as a single page with refresh and load-more disabled, so the data
        // comes only from the one load below.
        listPart.setMult(false)
                .setEnableRefresh(false)
                .setEnableLoadMore(false)
                .setFooterGrey(false)
                .setRecyclerAdapter(new BaseRecylerViewBindingAdapter<ItemRvOfficialBinding, BaseVM, OfficialUser>(
                        R.layout.item_rv_official,
                        viewModel.getItems(),
                        true
                ) {
                    // Handles debounced clicks from a row: the checkbox or row root toggles
                    // selection, and the image opens the user's personal space.
                    private void onItemClick(ItemRvOfficialBinding itemRvOfficialBinding, OfficialUser officialUser, int position, View view) {
                        int id = view.getId();
                        if (id == R.id.idCbSelected || id == R.id.idClRoot) {
                            boolean selected = itemRvOfficialBinding.selectedCheckBox.isChecked();
                            // A tapped checkbox has already toggled itself before the click
                            // arrives, so isChecked is the new state; a root tap has to flip the
                            // checkbox by hand.
                            if (view.getId() != R.id.idCbSelected) {
                                selected = !selected;
                                itemRvOfficialBinding.selectedCheckBox.setChecked(selected);
                            }
                            int userId = officialUser.getUserId();
                            // A user already present keeps their first stored entry; unchecking
                            // removes the key, which is a no-op for a SparseArray when the key is
                            // absent.
                            if (selected && (selectedUsers.indexOfKey(userId) < 0)) {
                                selectedUsers.put(userId, officialUser);
                            } else {
                                if (!selected) {
                                    selectedUsers.remove(userId);
                                }
                            }
                            // Rebinding the row re-reads the checkbox from selectedUsers, keeping
                            // view and map in sync.
                            notifyItemChanged(position);
                        } else if (id == R.id.idIvImg) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("personal_space_user", officialUser.getUserId());
                            ActivityNavigator.startActivity(bundle, PersonalSpaceActivity.class);
                        }
                    }

                    @SuppressLint("NonConstantResourceId")
                    @Override
                    public void onBindItemView(BaseBindingViewHolder<ItemRvOfficialBinding> holder, OfficialUser officialUser, int i) {
                        super.onBindItemView(holder, officialUser, i);
                        ItemRvOfficialBinding itemRvOfficialBinding = holder.getBinding();
                        // Recycled rows reuse checkboxes, so each bind restores the state from the
                        // map instead of from the view.
                        itemRvOfficialBinding.selectedCheckBox.setChecked(selectedUsers.indexOfKey(officialUser.getUserId()) >= 0);
                        // All three views share one handler, which tells them apart by view id.
                        ClickUtils.applySingleDebouncing(
                                new View[]{
                                        itemRvOfficialBinding.rootLayout,
                                        itemRvOfficialBinding.itemImage,
                                        itemRvOfficialBinding.selectedCheckBox
                                },
                                (view) -> onItemClick(itemRvOfficialBinding, officialUser, i, view)
                        );
                    }
                })
                .attachBinding(binding.includeSrlCommon);

        // The loading page stays up until the list part reacts to the requested data.
        showLoadingPage();
        // 通知请求列表数据
        viewModel.loadOfficialUsers(appId);

        ClickUtils.applySingleDebouncing(
                new View[]{
                        binding.tvSure
                },
                (view) -> onSubmitClick(view)
        );
    }

    private void onSubmitClick(View view) {
        if (view.getId() == R.id.idTvSure) {
            // With nothing selected, a toast is shown and the screen stays open.
            if (selectedUsers.size() == 0) {
                ToastHelper.showIfNotEmpty("请选择要@的小编人员!");
                return;
            }

            Intent intent = new Intent();
            StringBuilder stringBuilder = new StringBuilder();
            // SparseArray iterates in ascending key order, so users 7 "a" and 3 "b" produce
            // "<3,@b><7,@a>" regardless of the order they were tapped.
            for (int i = 0; i < selectedUsers.size(); i++) {
                OfficialUser officialUser = selectedUsers.get(selectedUsers.keyAt(i));
                stringBuilder.append(String.format("<%d,@%s>", officialUser.getUserId(), officialUser.getUserName()));
            }
            intent.putExtra("data", stringBuilder.toString());
            // The caller receives RESULT_OK with the serialized selection under the "data" extra.
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void initImmersionBar() {
        setupToolbarWithTitle(binding.toolbar, "@官方人员", R.drawable.ic_title_back);
    }
}
