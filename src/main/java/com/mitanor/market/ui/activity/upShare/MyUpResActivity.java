/*
 * Hosts a six-tab pager of the current uploader's resources and runs a shared edit mode over it.
 * The user turns editing on per tab from the menu, picks items one by one through bus events or
 * all at once with the select-all box, then deletes them in one request. selectedResList is the
 * single selection for whatever tab is visible, so it is cleared on every tab change and after
 * each successful delete. Each tab is a ProxyLazyFragment whose real content fragment is found
 * under FRAGMENT_HOLDER_ID, and tab positions are tied to fragment types by their order in
 * onViewReady. The auth button's behaviour depends on the uploader card loaded at start.
 */
package com.mitanor.market.ui.activity.upShare;

import app.indicator.TransitionTabListener;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;

import app.indicator.TextWidthDrawableBar;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ActivityMyUpResBinding;
import com.mitanor.market.repository.entry.UpResInfo;
import com.mitanor.market.repository.entry.UploaderCardInfo;
import com.mitanor.market.ui.adapter.PaddedTabAdapter;
import com.mitanor.market.ui.adapter.BaseTabFragmentAdapter;
import com.mitanor.market.ui.dialog.ExchangeShareCodeDialogFragment;
import com.mitanor.market.ui.fragment.upShare.UpAllHomeFragment;
import com.mitanor.market.ui.fragment.upShare.UpAllResFragment;
import com.mitanor.market.ui.fragment.upShare.UpResFeedbackListFragment;
import com.mitanor.market.ui.fragment.upShare.UpResRemoveFragment;
import com.mitanor.market.ui.fragment.upShare.UpResTransferFragment;
import com.mitanor.market.viewmodel.activity.upShare.MyUpResVM;
import com.mitanor.market.widget.CommonDialogs;
import com.shizhefei.fragment.ProxyLazyFragment;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.slidebar.ScrollBar;

import java.util.ArrayList;
import java.util.List;

import kotlin.Triple;

public class MyUpResActivity extends BaseActivity<ActivityMyUpResBinding, MyUpResVM> {
    /**
     * Container id under which each lazy proxy page holds its content fragment; every lookup of a
     * page's real fragment goes through that proxy's child fragment manager with this id.
     */
    public static final int FRAGMENT_HOLDER_ID = 666;
    public IndicatorViewPager tabIndicator;
    /**
     * Tab positions, stored as strings, that are currently in edit mode; the menu toggles an entry
     * in and out, and resetEditState empties it.
     */
    public List<String> editedTabKeys;
    public MenuItem editMenuItem;
    /**
     * Resources picked for batch deletion on the visible tab; duplicates and removals are judged
     * by UpResInfo.equals through contains and remove.
     */
    public List<UpResInfo> selectedResList;
    /**
     * Tab opened first, taken from the launching intent; stays 0, the first tab, when the extra is
     * absent.
     */
    public int auditTabIndex;
    public ActivityResultLauncher<Intent> uploadAuthLauncher;
    /**
     * Last known uploader card: null until loadUploaderCard answers, and replaced by a local card
     * with status 0 after a successful auth submit.
     */
    public UploaderCardInfo uploaderCardInfo;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_up_res;
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void onCreate2(@Nullable Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);

        Intent intent = getIntent();
        if (intent != null && intent.hasExtra("up_audit_tab_index")) {
            auditTabIndex = intent.getIntExtra("up_audit_tab_index", 0);
        }
        // Registered during creation because the Activity Result API accepts registrations only
        // before the activity is started.
        uploadAuthLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> onUploadAuthResult(result));
    }

    /**
     * On RESULT_OK a local card with status 0 is stored, so the next tap on the auth button shows
     * the pending toast instead of reopening the form; the hint switches to the pending text in
     * gray and the auth group is shown. Any other result code changes nothing.
     */
    private void onUploadAuthResult(androidx.activity.result.ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            uploaderCardInfo = new UploaderCardInfo();
            uploaderCardInfo.setStatus(0);
            binding.tvUploaderAuthHit.setText("免审资格正在审核中,请耐心等待...");
            binding.tvUploaderAuthHit.setTextColor(ContextCompat.getColor(appContext, R.color.black_6));
            binding.authGroup.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Routes the auth button: with no card and a user whose isUp is 0 it opens the authorization
     * page; a card with status 0 only shows the pending toast; a card with status 2 reopens the
     * page with the card as an extra. Any other status, or a user with a non-zero isUp and no
     * card, does nothing.
     */
    @SuppressLint("NonConstantResourceId")
    public final void openUploaderAuth() {
        // Not yet an uploader: open the authorization page
        if (this.uploaderCardInfo == null && viewModel.getUser() != null
                && viewModel.getUser().get() != null
                && viewModel.getUser().get().getIsUp() == 0) {
            Intent intent = new Intent(appContext, UploaderUploadAuthActivity.class);
            if (uploaderCardInfo != null) {
                intent.putExtra("uploader_card_info", uploaderCardInfo);
            }
            uploadAuthLauncher.launch(intent);
        } else if (uploaderCardInfo != null && uploaderCardInfo.getStatus() == 0) {
            ToastUtils.showShort("免审资格正在审核中,请耐心等待...");
        } else if (uploaderCardInfo != null && uploaderCardInfo.getStatus() == 2) {
            Intent intent = new Intent(appContext, UploaderUploadAuthActivity.class);
            if (uploaderCardInfo != null) {
                intent.putExtra("uploader_card_info", uploaderCardInfo);
            }
            uploadAuthLauncher.launch(intent);
        }
    }

    @Override
    public void initImmersionBar() {
        // Edit-mode state starts empty here: no tab in edit mode and nothing selected.
        editedTabKeys = new ArrayList<>();
        selectedResList = new ArrayList<>();
        setupDarkToolbar(binding.toolbarBinding.toolbar, "我的资源", R.drawable.ic_title_back);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void initView() {
        super.initView();
        // The selected tab title is drawn green at size 16 and the others gray at size 13.
        binding.titleIndicator.setOnTransitionListener(new TransitionTabListener()
                .setColors(ContextCompat.getColor(appContext, R.color.green_31BC63), ContextCompat.getColor(appContext, R.color.black_6))
                .setSizes(16, 13));
        binding.titleIndicator.setScrollBar(new TextWidthDrawableBar(appContext,
                binding.titleIndicator,
                R.drawable.shape_bg_green_ps,
                ScrollBar.Gravity.BOTTOM, SizeUtils.sp2px(2.0F),
                1.2f));
        // The off-screen page limit equals the number of titles the view model holds when this
        // runs.
        binding.contentPager.setOffscreenPageLimit(viewModel.getTitles().size());
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onViewReady() {
        super.onViewReady();
        List<ProxyLazyFragment> fragments = new ArrayList<>();

        // Titles must be loaded before the adapter is built, because the adapter takes
        // viewModel.getTitles() as its tab labels.
        viewModel.loadTitlesFromArray(R.array.str_my_up_res);
        // Fragment order fixes the positions used elsewhere: 0 home, 1 and 2 the resource list
        // with up_res_status 0 and 2, 3 removed, 4 transfer, 5 feedback.
        fragments.add(ProxyLazyFragment.lazy(UpAllHomeFragment.class));
        fragments.add(createUpAllResFragment(0));
        fragments.add(createUpAllResFragment(2));
        fragments.add(ProxyLazyFragment.lazy(UpResRemoveFragment.class));
        fragments.add(ProxyLazyFragment.lazy(UpResTransferFragment.class));
        fragments.add(ProxyLazyFragment.lazy(UpResFeedbackListFragment.class));

        tabIndicator = new IndicatorViewPager(binding.titleIndicator, binding.contentPager);
        tabIndicator.setAdapter(new PaddedTabAdapter(getSupportFragmentManager(), new ArrayList<Fragment>(fragments), viewModel.getTitles()));
        // Every page change cancels edit mode, so a selection never carries from one tab to
        // another.
        tabIndicator.setOnIndicatorPageChangeListener((preTabPosition, currentTabPosition) -> onTabPageChanged(fragments, preTabPosition, currentTabPosition));
        // The second argument false switches to the starting tab without animation.
        tabIndicator.setCurrentItem(auditTabIndex, false);
        // Select-all box and delete button share one debounced handler; a repeat tap within 300 ms
        // is ignored.
        ClickUtils.applySingleDebouncing(new View[]{binding.cbSelected, binding.tvHandle}, 300, v -> onBatchViewClick(fragments, v));
        // The uploader's ID-card application decides what the auth button opens.
        viewModel.loadUploaderCard(card -> uploaderCardInfo = card);
        // Until the card callback above fires, uploaderCardInfo is null, and the button takes the
        // first branch of openUploaderAuth when the user's isUp is 0.
        ClickUtils.applySingleDebouncing(binding.tvAuth, v -> openUploaderAuth());
    }

    /**
     * fragments.size() - 1 is 5 with six pages, so only the feedback tab hides the edit item.
     */
    private void onTabPageChanged(List<ProxyLazyFragment> fragments, int preTabPosition, int currentTabPosition) {
        if (editMenuItem != null) {
            // 最后一页无需编辑
            editMenuItem.setVisible(currentTabPosition != (fragments.size() - 1));
        }
        // 左滑右滑页面, 取消编辑状态
        resetEditState();
    }

    /**
     * Select-all rebuilds the selection from scratch: it is emptied first, then, when the box is
     * now checked, filled with the visible page's whole list through the getter its fragment type
     * exposes; unchecking leaves it empty. The delete button does nothing with an empty selection
     * or on the last tab.
     */
    private void onBatchViewClick(List<ProxyLazyFragment> fragments, View v) {
        int curPagePosition = tabIndicator.getCurrentItem();
        int vId = v.getId();
        if (vId == R.id.idCbSelected) {
            if (!selectedResList.isEmpty()) {
                selectedResList.clear();
            }

            boolean selected = binding.cbSelected.isChecked();
            ProxyLazyFragment currentFragment = (ProxyLazyFragment) ((PaddedTabAdapter) tabIndicator.getAdapter()).getPageFragment(curPagePosition);
            if (selected && currentFragment != null) {
                // A proxy that is not attached has no child fragments to read, so select-all stops
                // here without posting or updating the counter.
                if (!currentFragment.isAdded()) return;
                Fragment holder = currentFragment.getChildFragmentManager().findFragmentById(FRAGMENT_HOLDER_ID);
                // Positions 1 and 2 fall to default because both pages are UpAllResFragment
                // instances.
                switch (curPagePosition) {
                    case 0:
                        UpAllHomeFragment allHomeFragment = (UpAllHomeFragment) holder;
                        if (allHomeFragment != null) {
                            selectedResList.addAll(allHomeFragment.getSelectedResList());
                        }
                        break;
                    case 3:
                        UpResRemoveFragment upResRemoveFragment = (UpResRemoveFragment) holder;
                        if (upResRemoveFragment != null) {
                            selectedResList.addAll(upResRemoveFragment.getResourceList());
                        }
                        break;
                    case 4: {
                        UpResTransferFragment upResTransferFragment = (UpResTransferFragment) holder;
                        if (upResTransferFragment != null) {
                            selectedResList.addAll(upResTransferFragment.getResInfoList());
                        }
                        break;
                    }
                    default:
                        UpAllResFragment upAllResFragment = (UpAllResFragment) holder;
                        if (upAllResFragment != null) {
                            selectedResList.addAll(upAllResFragment.getUpResList());
                        }
                        break;
                }
            }
            // Posts (true, selected), then sets the delete label with the count, for example 4
            // selected items give the suffix (4), and enables deletion only when the selection is
            // non-empty.
            BusUtils.post("my_up_res_show_multi_del_tag", new Pair<>(true, selected));
            viewModel.getBatchDeleteText().set("批量删除" + "(" + selectedResList.size() + ")");
            viewModel.getDeleteEnabled().set(!selectedResList.isEmpty());
        } else if (vId == R.id.idTvHandle) {
            if (selectedResList.isEmpty()) return;
            // curPagePosition was read before the dialog opens, so confirming deletes from the tab
            // that was visible when the button was tapped.
            if (curPagePosition < (fragments.size() - 1)) {
                CommonDialogs.showSimpleWarning(appContext, "是否确定删除选中的UP资源？", () -> {
                    deleteSelectedRes(curPagePosition);
                });
            }
        }
    }

    /**
     * Joins the selected ids with commas, for example ids 5, 9 and 12 give "5,9,12"; the separator
     * is skipped after the last index, so there is no trailing comma. Tab 4 sends the ids through
     * deleteUpRes and every other tab through unpublishUpRes, each with its own completion
     * handler.
     */
    void deleteSelectedRes(int currentTabPosition) {
        showLoading();

        StringBuilder ids = new StringBuilder();
        int size = selectedResList.size();
        for (int i = 0; i < selectedResList.size(); i++) {
            ids.append(selectedResList.get(i).getId());
            if (i < size - 1) {
                ids.append(",");
            }
        }
        if (currentTabPosition == 4) {
            viewModel.deleteUpRes(ids.toString(), success -> onTransferDeleteDone(currentTabPosition, success));
        } else {
            viewModel.unpublishUpRes(ids.toString(), success -> onBatchDeleteDone(success));
        }
    }

    /**
     * After a successful unpublish, attached pages 0 to getPageCount() - 3 (0 to 3 with six tabs)
     * drop the selected items through their own removal methods. A failed request changes nothing,
     * so the selection stays as it was.
     */
    private void onBatchDeleteDone(Boolean success) {
        if (success) {
            BaseTabFragmentAdapter tabAdapter = (PaddedTabAdapter) tabIndicator.getAdapter();
            for (int i = 0; i < tabAdapter.getPageCount() - 2; i++) {
                ProxyLazyFragment pageCurrentFragment = (ProxyLazyFragment) tabAdapter.getPageFragment(i);
                if (pageCurrentFragment != null && pageCurrentFragment.isAdded()) {
                    Fragment holder = pageCurrentFragment.getChildFragmentManager()
                            .findFragmentById(FRAGMENT_HOLDER_ID);
                    if (holder instanceof UpAllHomeFragment) {
                        ((UpAllHomeFragment) holder).updateResList(selectedResList);
                    } else if (holder instanceof UpAllResFragment) {
                        ((UpAllResFragment) holder).removeUpResList(selectedResList);
                    } else if (holder instanceof UpResRemoveFragment) {
                        ((UpResRemoveFragment) holder).removeResources(selectedResList);
                    }
                }
            }

            // If the select-all box was checked, the tab leaves edit mode: edit label restored,
            // (false,false) posted, select-all flag lowered. Otherwise edit mode stays on with
            // (true,false) posted and the plain, disabled delete label.
            if (!selectedResList.isEmpty()) {
                selectedResList.clear();
                if (binding.cbSelected.isChecked()) {
                    editMenuItem.setTitle("编辑");
                    BusUtils.post("my_up_res_show_multi_del_tag", new Pair<>(false, false));
                    viewModel.getSelectAllFlag().set(false);
                } else {
                    BusUtils.post("my_up_res_show_multi_del_tag", new Pair<>(true, false));
                    viewModel.getBatchDeleteText().set("批量删除");
                    viewModel.getDeleteEnabled().set(false);
                }
            }
        }
    }

    /**
     * Same cleanup as onBatchDeleteDone, but only the given transfer page drops the items; if that
     * proxy is detached the method returns before the selection is cleared.
     */
    private void onTransferDeleteDone(int currentTabPosition, Boolean success) {
        if (success) {
            BaseTabFragmentAdapter tabAdapter = (PaddedTabAdapter) tabIndicator.getAdapter();
            ProxyLazyFragment pageCurrentFragment = (ProxyLazyFragment) tabAdapter.getPageFragment(currentTabPosition);
            if (pageCurrentFragment != null) {
                if (!pageCurrentFragment.isAdded()) {
                    return;
                }
                UpResTransferFragment holder = (UpResTransferFragment) pageCurrentFragment.getChildFragmentManager()
                        .findFragmentById(FRAGMENT_HOLDER_ID);
                if (holder != null) {
                    holder.removeItems(selectedResList);
                }
            }

            if (!selectedResList.isEmpty()) {
                selectedResList.clear();
                if (binding.cbSelected.isChecked()) {
                    editMenuItem.setTitle("编辑");
                    BusUtils.post("my_up_res_show_multi_del_tag", new Pair<>(false, false));
                    viewModel.getSelectAllFlag().set(false);
                } else {
                    BusUtils.post("my_up_res_show_multi_del_tag", new Pair<>(true, false));
                    viewModel.getBatchDeleteText().set("批量删除");
                    viewModel.getDeleteEnabled().set(false);
                }
            }
        }
    }

    /**
     * Removes the deleted resource from every loaded tab except the last one.
     */
    @BusUtils.Bus(tag = "upResDeleteTag", threadMode = BusUtils.ThreadMode.MAIN)
    public void delUpRes(int upResId) {
        // The probe item carries only the id of the deleted resource, and each page's removal
        // method receives it in a one-element list.
        UpResInfo upResInfo = new UpResInfo();
        upResInfo.setId(upResId);
        List<UpResInfo> upResInfoList = new ArrayList<>();
        upResInfoList.add(upResInfo);
        BaseTabFragmentAdapter tabAdapter = (PaddedTabAdapter) tabIndicator.getAdapter();
        // The getPageCount() - 1 bound gives indices 0 to 4 with six tabs, so unlike the batch
        // unpublish path this one also reaches the transfer page.
        for (int i = 0; i < tabAdapter.getPageCount() - 1; i++) {
            ProxyLazyFragment pageCurrentFragment = (ProxyLazyFragment) tabAdapter.getPageFragment(i);
            if (pageCurrentFragment != null && pageCurrentFragment.isAdded()) {
                Fragment holder = pageCurrentFragment.getChildFragmentManager()
                        .findFragmentById(FRAGMENT_HOLDER_ID);
                if (holder instanceof UpAllHomeFragment) {
                    ((UpAllHomeFragment) holder).updateResList(upResInfoList);
                } else if (holder instanceof UpAllResFragment) {
                    ((UpAllResFragment) holder).removeUpResList(upResInfoList);
                } else if (holder instanceof UpResRemoveFragment) {
                    ((UpResRemoveFragment) holder).removeResources(upResInfoList);
                } else if (holder instanceof UpResTransferFragment) {
                    ((UpResTransferFragment) holder).removeItems(upResInfoList);
                }
            }
        }
    }

    /**
     * Bus handler: true resets edit mode, false is ignored.
     */
    @SuppressLint("DefaultLocale")
    @BusUtils.Bus(tag = "up_res_hide_del_tag", threadMode = BusUtils.ThreadMode.MAIN)
    public void hideUpResDel(Boolean hide) {
        if (hide) {
            resetEditState();
        }
    }

    /**
     * Besides returning the title id, this binds the view model to the layout's resInfo variable.
     */
    @Override
    public int getTitleId() {
        binding.setResInfo(viewModel);
        return 120;
    }

    /**
     * Builds a lazy UpAllResFragment page whose status filter comes from the up_res_status
     * argument; used for tab 1 with 0 and tab 2 with 2.
     */
    public final ProxyLazyFragment createUpAllResFragment(int upStatus) {
        Bundle bundle = new Bundle();
        bundle.putInt("up_res_status", upStatus);
        return ProxyLazyFragment.lazy(UpAllResFragment.class, bundle);
    }

    /**
     * The whole title of menu item 0 is colored green with a span, and item 1 is kept as
     * editMenuItem, so both depend on the item order in the menu resource.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_my_up_res, menu);
        MenuItem sync = menu.getItem(0);
        SpannableString syncSp = new SpannableString(sync.getTitle());
        syncSp.setSpan(new ForegroundColorSpan(ContextCompat.getColor(appContext, R.color.green_31BC63)),
                0, syncSp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sync.setTitle(syncSp);
        editMenuItem = menu.getItem(1);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each branch also checks isVisible, so selecting a hidden item does nothing here.
        if (item.getItemId() == R.id.action_exchange && item.isVisible()) {
            showExchangeDialog();
        } else if (item.getItemId() == R.id.action_publish_collection && item.isVisible()) {
            // Positions are stored as strings, so remove() below takes the Object overload and
            // deletes the entry rather than an index.
            String currentTabPosition = String.valueOf(tabIndicator.getCurrentItem());
            // Entering edit mode sets the done label, raises the select-all flag and posts
            // (true,false); leaving it unchecks the box, empties the selection, shows a count of
            // (0) with delete disabled and posts (false,false).
            if (!editedTabKeys.contains(currentTabPosition)) {
                if (editMenuItem != null) {
                    editMenuItem.setTitle("完成");
                }
                editedTabKeys.add(currentTabPosition);
                viewModel.getSelectAllFlag().set(true);
                BusUtils.post("my_up_res_show_multi_del_tag", new Pair<>(true, false));
            } else {
                if (editMenuItem != null) {
                    editMenuItem.setTitle("编辑");
                }
                binding.cbSelected.setChecked(false);
                editedTabKeys.remove(currentTabPosition);
                viewModel.getSelectAllFlag().set(false);

                if (!selectedResList.isEmpty()) {
                    selectedResList.clear();
                }
                viewModel.getBatchDeleteText().set("批量删除" + "(" + selectedResList.size() + ")");
                viewModel.getDeleteEnabled().set(!selectedResList.isEmpty());
                BusUtils.post("my_up_res_show_multi_del_tag", new Pair<>(false, false));
            }

        }
        return super.onOptionsItemSelected(item);
    }

    @SuppressLint("DefaultLocale")
    @BusUtils.Bus(tag = "up_res_multi_del_tag", threadMode = BusUtils.ThreadMode.MAIN)
    public void selectUpRes(Triple<Boolean, UpResInfo, Integer> selectInfo) {
        // The Triple holds (select flag, item, total items on the page). Selecting adds the item
        // only once and deselecting removes it. The box is checked when the count equals the
        // total, for example 3 of 3 checks it and 2 of 3 unchecks it.
        if (selectInfo == null) return;

        boolean select = selectInfo.getFirst();
        UpResInfo upResInfo = selectInfo.getSecond();
        if (select && !selectedResList.contains(upResInfo)) {
            selectedResList.add(upResInfo);
        } else if (!select) {
            selectedResList.remove(upResInfo);
        }

        binding.cbSelected.setChecked(selectedResList.size() == selectInfo.getThird());
        viewModel.getBatchDeleteText().set("批量删除" + "(" + selectedResList.size() + ")");
        viewModel.getDeleteEnabled().set(!selectedResList.isEmpty());
    }

    /**
     * Reuses a dialog already registered under the tag instead of creating a second one, and
     * returns early while one is visible.
     */
    public final void showExchangeDialog() {
        if (hostActivity == null || hostActivity.isFinishing()) {
            return;
        }
        ExchangeShareCodeDialogFragment exchangeShareCodeDialogFragment =
                (ExchangeShareCodeDialogFragment) getSupportFragmentManager().findFragmentByTag("exchange_share_code");
        if (exchangeShareCodeDialogFragment == null) {
            exchangeShareCodeDialogFragment = new ExchangeShareCodeDialogFragment();
        }
        if (exchangeShareCodeDialogFragment.isVisible()) {
            return;
        }

        exchangeShareCodeDialogFragment.setResultCallback(success -> onExchangeSuccess(success));
        exchangeShareCodeDialogFragment.show(getSupportFragmentManager(), "exchange_share_code");
        // show() only commits a transaction; executing it now creates the dialog, so getDialog()
        // returns it for the cancel settings below.
        getSupportFragmentManager().executePendingTransactions();
        MaterialDialog materialDialog = (MaterialDialog) exchangeShareCodeDialogFragment.getDialog();
        if (materialDialog != null) {
            // With both flags off, neither the back key nor a tap outside dismisses the exchange
            // dialog.
            materialDialog.cancelable(false);
            materialDialog.cancelOnTouchOutside(false);
        }
    }

    /**
     * A successful exchange refreshes only the home tab, and only when its proxy is attached.
     */
    private void onExchangeSuccess(Boolean success) {
        if (success) {
            ProxyLazyFragment pageCurrentFragment = (ProxyLazyFragment) ((PaddedTabAdapter) tabIndicator.getAdapter())
                    .getPageFragment(0);
            if (pageCurrentFragment != null && pageCurrentFragment.isAdded()) {
                Fragment holder = pageCurrentFragment.getChildFragmentManager()
                        .findFragmentById(FRAGMENT_HOLDER_ID);
                if (holder instanceof UpAllHomeFragment) {
                    ((UpAllHomeFragment) holder).refreshData();
                }
            }
        }
    }

    /**
     * Leaves edit mode on every tab at once: clears the tab keys and selection, restores the edit
     * label, unchecks the box, shows a count of (0) with delete disabled, posts (false,false) and
     * lowers the select-all flag. Runs on every page change and on the hide bus event.
     */
    public final void resetEditState() {
        if (editedTabKeys != null && !editedTabKeys.isEmpty()) {
            editedTabKeys.clear();
        }
        if (selectedResList != null && !selectedResList.isEmpty()) {
            selectedResList.clear();
        }
        if (editMenuItem != null) {
            editMenuItem.setTitle("编辑");
        }

        binding.cbSelected.setChecked(false);
        viewModel.getBatchDeleteText().set("批量删除" + "(" + selectedResList.size() + ")");
        viewModel.getDeleteEnabled().set(!selectedResList.isEmpty());

        BusUtils.post("my_up_res_show_multi_del_tag", new Pair<>(false, false));
        viewModel.getSelectAllFlag().set(false);
    }
}
