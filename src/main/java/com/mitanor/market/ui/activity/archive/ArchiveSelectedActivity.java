/*
 * Lets the user pick one app from a list, a default list at first and search results later, and
 * returns the choice to the calling activity as the "share_app_archive" extra with RESULT_OK.
 * onCreate2 builds the list part and may preselect an app from the intent, which marks that app's
 * row as added. onViewReady binds the row adapter, clears the items and loads the default apps. A
 * search clears the items, sets the page to 1 and calls searchApps. Emptying the text clears the
 * items and resets paging.
 */
package com.mitanor.market.ui.activity.archive;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.Observable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ActivityAddAppArchiveBinding;
import com.mitanor.market.databinding.ItemRvAppInstalledBinding;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.ui.activity.appDetail.NewAppDetailActivity;
import com.mitanor.market.ui.part.SrlCommonPart;
import com.mitanor.market.viewmodel.activity.archive.ArchiveSelectedVM;

import app.animation.AnimationHelper;

import viewmodel.BaseVM;

public class ArchiveSelectedActivity extends BaseActivity<ActivityAddAppArchiveBinding, ArchiveSelectedVM> {

    /**
     * Created in onCreate2 and attached in onViewReady, so it exists before it is configured.
     */
    public SrlCommonPart<ArchiveSelectedVM, AppJson> selectedPart;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_app_archive;
    }

    /**
     * Besides returning the title id, it binds the view model to both layout variables, so layout
     * expressions can use it once the base class has called this method.
     */
    @Override
    public int getTitleId() {
        binding.setSrlCommonVM(viewModel);
        binding.setArchiveSelectedVM(viewModel);
        return 28;
    }

    @Override
    public void onCreate2(@Nullable Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        selectedPart = new SrlCommonPart<>(appContext, hostActivity, viewModel);

        Intent intent = getIntent();
        // The preselection is optional; a missing extra or a null parcel leaves nothing selected.
        if (intent != null && intent.hasExtra("recommend_selected_app")) {
            AppJson app = intent.getParcelableExtra("recommend_selected_app");
            if (app != null){
                viewModel.getSelectedApp().set(app);
            }
        }
    }

    @Override
    public void onViewReady() {
        super.onViewReady();
        // Each change of the empty-search counter shakes the field and clears it. Clearing the
        // text fires onTextChanged below, which empties the list and resets paging.
        viewModel.getEmptySearchCount().addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                AnimationHelper.shake(binding.searchEditText);
                binding.searchEditText.setText("");
            }
        });
        binding.srlCommonBinding.rvList.setLayoutManager(new LinearLayoutManager(appContext));
        BaseRecylerViewBindingAdapter adapter = new BaseRecylerViewBindingAdapter<ItemRvAppInstalledBinding, BaseVM, AppJson>(
                R.layout.item_rv_app_installed,
                viewModel.getItems(),
                true) {
            @Override
            public void onBindItemView(BaseBindingViewHolder<ItemRvAppInstalledBinding> holder,
                                       AppJson appJson,
                                       int position) {
                super.onBindItemView(holder, appJson, position);
                ItemRvAppInstalledBinding itemRvAppInstalledBinding = holder.getBinding();
                // Only the row whose id equals the selected app's id shows "已添加"; every other row,
                // and every row when nothing is selected, shows "添加".
                itemRvAppInstalledBinding.idMtvAdd.setText((ArchiveSelectedActivity.this.viewModel.getSelectedApp().get()!=null&&ArchiveSelectedActivity.this.viewModel.getSelectedApp().get().getId() == appJson.getId())?"已添加":"添加");
                ClickUtils.applySingleDebouncing(new View[]{itemRvAppInstalledBinding.idClRoot, itemRvAppInstalledBinding.idSivGameIcon, itemRvAppInstalledBinding.idMtvAdd}, view -> {
                        switch (view.getId()) {
                            case R.id.idMtvAdd:
                                // The branch is chosen by the label's current text, not by the
                                // view model's selection.
                                String string = itemRvAppInstalledBinding.idMtvAdd.getText().toString().trim();
                                if (TextUtils.equals(string,"添加")){
                                    // Picking an app returns it to the caller and closes the
                                    // screen; the view model's selected app is not updated here.
                                    itemRvAppInstalledBinding.idMtvAdd.setText("已添加");

                                    Intent intent = new Intent();
                                    intent.putExtra("share_app_archive", appJson);
                                    hostActivity.setResult(Activity.RESULT_OK,intent);
                                    hostActivity.finish();
                                }else if (TextUtils.equals(string,"已添加")){
                                    itemRvAppInstalledBinding.idMtvAdd.setText("添加");
                                }
                                break;
                            case R.id.idClRoot:
                            case R.id.idSivGameIcon:
                                // Tapping the row or its icon opens the app's detail page instead
                                // of selecting it.
                                NewAppDetailActivity.launch(appJson.getId(), appJson.getType());
                                break;
                            default:
                        }
                });
            }
        };
        // Refresh and load-more are both on, so the part can request further pages from the view
        // model.
        selectedPart.setEnableRefresh(true)
                .setEnableLoadMore(true)
                .setRecyclerAdapter(adapter)
                .attachBinding(binding.srlCommonBinding);
        // The list is cleared before the defaults load, so they are not appended after stale rows.
        resetListState();
        viewModel.loadDefaultApps();
    }

    @Override
    public void initImmersionBar() {
        setupDarkToolbar(binding.appToolbarBinding.toolbar, "选择游戏", R.drawable.ic_title_back);
    }

    @Override
    public void initView() {
        super.initView();
        constrainRefreshBottom(binding.rootLayout, R.id.idEtSearch);

        binding.searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any way the text becomes empty, whether typed, cleared by the button or cleared
                // by the shake handler, drops the items and resets paging. This handler loads
                // nothing itself.
                if (TextUtils.isEmpty(s.toString())) {
                    resetListState();
                    viewModel.resetPaging();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        binding.searchEditText.setOnEditorActionListener((this::onEditorAction));
        // Clearing goes through setText, which triggers the text watcher's reset.
        ClickUtils.applySingleDebouncing(binding.clearImageView, this::clearSearchText);
    }

    // Empties the list, so the next page fills it from the start.
    private void resetListState() {
        viewModel.getItems().clear();
    }

    private void clearSearchText(View view) {
        binding.searchEditText.setText("");
    }

    /**
     * Returns true only for the search action, marking it handled. The page is set to 1 after the
     * items are cleared, so results start from the first page in an empty list.
     */
    private boolean onEditorAction(TextView view, int actionId, KeyEvent keyEvent) {
        switch (actionId) {
            case EditorInfo.IME_ACTION_SEARCH:
                KeyboardUtils.hideSoftInput(hostActivity);
                resetListState();
                viewModel.getPage().set(1);
                viewModel.searchApps();
                return true;
            default:
                return false;
        }
    }
}
