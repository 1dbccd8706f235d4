/*
 * Manages downloaded save archives looked up by a numeric archive id. A search from the keyboard
 * or the toolbar button clears the list and passes the parsed id to the view model. Each row asks
 * ArchiveUtils where its file lives. If the file exists, the row's button imports it through a
 * FileProvider uri. If not, the button starts a zip download into the app's "archive" folder, or
 * opens the login page when no user is set. listPart is created in initView and finished in
 * onViewReady, so initView must run first.
 */
package com.mitanor.market.ui.activity.archive;

import app.account.LoginHelper;
import app.util.ToastHelper;

import android.content.Context;
import android.net.Uri;
import android.text.InputType;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.market.R;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.databinding.ActivityArchiveAdministratorBinding;
import com.mitanor.market.databinding.ItemRvArchiveManagementBinding;
import com.mitanor.market.repository.entry.ArchiveManagementInfo;
import com.mitanor.market.ui.part.SrlCommonPart;
import com.mitanor.market.utils.ArchiveUtils;
import com.mitanor.market.utils.DownloadUtils;
import com.mitanor.market.viewmodel.activity.archive.ArchiveManagementVM;
import com.mitanor.market.viewmodel.part.SrlCommonVM;
import com.mitanor.market.widget.recyclerview.AppDetailRemarkDecoration;
import com.gyf.immersionbar.ImmersionBar;

import java.io.File;

import viewmodel.BaseVM;
public class ArchiveManagementActivity extends BaseActivity<ActivityArchiveAdministratorBinding, ArchiveManagementVM> {

    /**
     * Created in initView with only the footer set; onViewReady later adds the adapter and
     * attaches it to the layout.
     */
    public SrlCommonPart listPart;

    @Override
    public int getLayoutId() {
        return R.layout.activity_archive_administrator;
    }

    /**
     * Besides returning the title id, this binds the view model to the layout's srlCommonVM
     * variable through a cast.
     */
    @Override
    public int getTitleId() {
        //绑定ViewModel到布局
        binding.setSrlCommonVM((SrlCommonVM) viewModel);
        return 214;
    }

    @Override
    public void initView() {
        super.initView();

        constrainRefreshBottom(
            binding.rootLayout, R.id.idITl
        );

        // Both toolbar buttons share one debounced handler, and onClick tells them apart by view
        // id.
        ClickUtils.applySingleDebouncing(
            new View[]{
                binding.searchToolbarBinding.menuLeftButton,
                binding.searchToolbarBinding.searchButton
            },
            v -> onClick(v)
        );

        // Only the footer is configured here. onViewReady adds the adapter and calls setupRecycler,
        // so it needs this field already set by initView.
        listPart = new SrlCommonPart(appContext, hostActivity, viewModel)
            .setFooterGrey(true);

        //初始化搜索框内容
        binding.searchToolbarBinding.goSearchInput.setHint("请输入存档id");
        // Numeric input keeps parseInt to digits. A value beyond int range makes parseInt throw,
        // which the search catches.
        binding.searchToolbarBinding.goSearchInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        binding.searchToolbarBinding.goSearchInput.setOnEditorActionListener(
            (v, actionId, event) -> onEditorAction(v, actionId, event)
        );

        // Sets the archive id to 0 before the user has searched for anything.
        viewModel.setArchiveId(0);
    }

    /**
     * Only the IME search action is handled. Empty input changes nothing but still hides the
     * keyboard. For example, "123" clears the list and sets archive id 123.
     */
    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            String inputTextContent = binding.searchToolbarBinding.goSearchInput.getText().toString();
            if (!TextUtils.isEmpty(inputTextContent)) {
                viewModel.getItems().clear();
                try {
                    viewModel.setArchiveId(Integer.parseInt(inputTextContent));
                } catch (NumberFormatException e) {
                    // An id past the int range names no archive: the list stays empty and the
                    // field's hint is shown again.
                    ToastHelper.showToast(binding.searchToolbarBinding.goSearchInput.getHint());
                }
            }
            // Hides the keyboard whatever the input was, and returns true so the search action is
            // consumed.
            hideKeyboard(v);
            return true;
        }
        return false;
    }

    /**
     * 点击事件
     */
    private void onClick(View v) {
        // The back button closes the screen. The search button hides the keyboard first and then
        // runs the same steps as the keyboard's search action, including clearing the list before
        // parsing.
        if (v.getId() == R.id.btn_menu_left) {
            finish();
        } else if (v.getId() == R.id.btn_search) {
            hideKeyboard(v);
            String inputText = binding.searchToolbarBinding.goSearchInput.getText().toString();
            if (!TextUtils.isEmpty(inputText)) {
                viewModel.getItems().clear();
                try {
                    viewModel.setArchiveId(Integer.parseInt(inputText));
                } catch (NumberFormatException e) {
                    // As on the keyboard's search action.
                    ToastHelper.showToast(binding.searchToolbarBinding.goSearchInput.getHint());
                }
            }
        }
    }

    @Override
    public void initImmersionBar() {
        // Pads the search toolbar below the status bar, with dark status icons outside night mode.
        ImmersionBar.with(this)
            .titleBar(binding.searchToolbarBinding.toolbar)
            .statusBarDarkFont(!MyApp.getInstance().isNightMode(), 0.2f)
            .init();
    }

    @Override
    public void onViewReady() {
        super.onViewReady();
        @ColorInt
        int backColor = ContextCompat.getColor(appContext, R.color.grey_F8);
        //背景改变
        binding.rootLayout.setBackgroundColor(backColor);
        binding.srlCommonBinding.rvList.setBackgroundColor(backColor);
        binding.srlCommonBinding.rvList.setLayoutManager(
            new LinearLayoutManager(appContext)
        );
        // Adds 10dp of spacing between archive rows.
        binding.srlCommonBinding.rvList.addItemDecoration(new AppDetailRemarkDecoration(SizeUtils.dp2px(10)));
        // The adapter shares viewModel.getItems(), so clearing that list in the search handlers
        // empties the rows shown. The list part set up below attaches this adapter to the
        // refreshable list.
        BaseRecylerViewBindingAdapter myAdapter = new BaseRecylerViewBindingAdapter<ItemRvArchiveManagementBinding, BaseVM, ArchiveManagementInfo>(
            R.layout.item_rv_archive_management, viewModel.getItems(), true
        ) {
            @Override
            public void onBindItemView(
                BaseBindingViewHolder<ItemRvArchiveManagementBinding> holder,
                ArchiveManagementInfo archiveInfo,
                int position) {
                super.onBindItemView(holder, archiveInfo, position);
                ItemRvArchiveManagementBinding binding = holder.getBinding();
                // The label is chosen once per bind from whether the file exists: "使用" for a file
                // already on disk, "下载" when it is missing. A download that finishes later changes
                // the label in its own callback.
                File file = ArchiveUtils.getArchiveFile(ArchiveManagementActivity.this, archiveInfo);
                if (file.exists()) {
                    binding.downloadBtnView.setText("使用");
                } else {
                    binding.downloadBtnView.setText("下载");
                }
                // The listener is set again on every bind, so a click uses the file and archive of
                // the row it shows now.
                ClickUtils.applySingleDebouncing(
                    binding.downloadBtnView,
                    v -> {
                        onArchiveClick(file, archiveInfo, binding, v);
                    }
                );
            }

            // Passes the row's binding on, so a finished download can change the label of that
            // row's button.
            private void onArchiveClick(
                File file,
                ArchiveManagementInfo info,
                ItemRvArchiveManagementBinding binding,
                View v
            ) {
                openOrDownloadArchive(file, info, binding);
            }
        };
        //设置数据列表适配器
        listPart
            .setMult(false)
            .setEnableRefresh(true)
            .setEnableLoadMore(true)
            .setRecyclerAdapter(myAdapter)
            .attachBinding(binding.srlCommonBinding);

    }

    /**
     * The file's existence is checked again at click time, not taken from the label. An existing
     * file is turned into a content uri whose authority is the package name plus ".FileProvider",
     * and is imported for the package of the archive's app.
     */
    public final void openOrDownloadArchive(File file, ArchiveManagementInfo archiveInfo, ItemRvArchiveManagementBinding binding) {
        //如果文件存在那么直接打开文件，文件不存在则下载
        if (file.exists()) {
            Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".FileProvider", file);
            ArchiveUtils.importArchive(this, uri, archiveInfo.getApps().getPackge(), archiveInfo);
        } else {
            // A null user holder, or one that holds no user, opens the login page and starts no
            // download.
            if (viewModel.getUser() == null || viewModel.getUser().get() == null)
                LoginHelper.getInstance().initLoginPage();
            else {
                File saveFolder = getExternalFilesDir("archive");
                String parentPath = saveFolder.getAbsolutePath();
                // The zip is named from the archive time and id, joined by "_", for example time 5
                // and id 42 give "5_42.zip". It is saved under the app's external "archive"
                // folder.
                new DownloadUtils.DownloadTask2(this, archiveInfo.getArchiveDownloadPath(), archiveInfo.getArchiveTime() + "_" + archiveInfo.getId() + ".zip", parentPath, new DownloadUtils.Downloader.DownloadListener() {
                    @Override
                    public void onDownloadSuccess() {
                        // Only the label of the clicked row's binding changes here; the list is
                        // not refreshed.
                        binding.downloadBtnView.setText("使用");
                    }

                    @Override
                    public void onProgress(int progress) {

                    }

                    @Override
                    public void onDownloadFailed() {

                    }
                });
            }
        }
    }

    /**
     * @param v 点击的view
     */
    public final void hideKeyboard(View v) {
        // Uses the window token of the given view, so any view in this window closes the soft
        // keyboard.
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }
}
