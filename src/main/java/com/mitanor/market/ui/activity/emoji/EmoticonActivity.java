/*
 * Shows the user's emoticons in a four-column grid whose first cell is an add tile, and lets the
 * user switch into a selection mode to delete several at once. The view model owns the item list,
 * the select-mode flag and the delete label. The adapter reads selectedItems and the select mode
 * on every bind, so each change here ends with notifyDataSetChanged. selectedItems and
 * requestParams are created in initView, so binds and clicks depend on it having run. On back, the
 * current list, with any adds and deletes, is returned to the caller as the activity result.
 */
package com.mitanor.market.ui.activity.emoji;

import android.app.Activity;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ActivityEmoticonBinding;
import com.mitanor.market.repository.entry.EmoticonInfo;
import com.mitanor.market.viewmodel.activity.emoji.EmoticonVM;
import com.mitanor.market.widget.recyclerview.GridVerticalItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EmoticonActivity extends BaseActivity<ActivityEmoticonBinding, EmoticonVM> {

    /**
     * Kept in step with the view model's select mode: both flip together in onOptionsItemSelected
     * and both are reset after a delete.
     */
    public boolean editing; // 是否为编辑模式
    public MenuItem editMenuItem;
    /**
     * Filled and emptied by the adapter's click handler. The adapter checks a box by contains, so
     * EmoticonInfo equality decides which cells show as ticked.
     */
    public List<EmoticonInfo> selectedItems;
    /**
     * Reused request body for the delete call; its single "ids" key is overwritten on each click.
     */
    public Map<String, List<Integer>> requestParams;

    @Override
    public void initData() {
        super.initData();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4, RecyclerView.VERTICAL, false);
        binding.gifRv.setLayoutManager(gridLayoutManager);
        // Removes the decoration left by an earlier run first, so repeated calls do not stack the
        // spacing.
        if (binding.gifRv.getItemDecorationCount() > 0) binding.gifRv.removeItemDecorationAt(0);
        binding.gifRv.addItemDecoration(new GridVerticalItemDecoration(4, SizeUtils.dp2px(4.0F), false));
        binding.gifRv.setAdapter(new EmoticonAdapter(this, R.layout.item_rv_emoticon, viewModel.getItems(), true));
        showLoading();
        viewModel.loadEmoticons();
    }

    @Override
    public void initImmersionBar() {
        // toolbar
        setupToolbarWithTitle(binding.toolbar, "全部表情", R.drawable.ic_title_back);
        binding.toolbar.setNavigationOnClickListener(this::onBackClick);
    }

    private void onBackClick(View v) {
        onBackPressed();
    }

    @Override
    public void initView() {
        super.initView();
        selectedItems = new ArrayList<>();
        requestParams = new HashMap<>();
        // Debounced so that a quick double tap sends only one delete request.
        ClickUtils.applySingleDebouncing(binding.handleText, this::onUploadClick);
    }

    private void onUploadClick(View v) {
        // Nothing is sent when nothing is selected. For example, three ticked emoticons with ids
        // 5, 8 and 9 send ids [5, 8, 9].
        if (selectedItems.isEmpty()) return;
        List<Integer> idList = new ArrayList<>();
        for (int i = 0; i < selectedItems.size(); i++) {
            idList.add(selectedItems.get(i).getId());
        }
        requestParams.put("ids", idList);

        viewModel.deleteEmoticons(requestParams, this::onDeleteFinished);
    }

    /**
     * Runs when the delete call reports back. It drops the selected items from the shown list,
     * leaves select mode and redraws so the checkboxes hide.
     */
    private void onDeleteFinished(Object result) {
        viewModel.getItems().removeAll(selectedItems);
        if (!selectedItems.isEmpty()) selectedItems.clear();
        viewModel.getDeleteText().set("删除");
        editing = false;
        viewModel.getSelectMode().set(false);
        binding.gifRv.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void onBackPressed() {
        // The cast holds when the view model's list is an ObservableArrayList, which extends
        // ArrayList as the Intent extra requires.
        ArrayList<EmoticonInfo> emoticonList = (ArrayList<EmoticonInfo>) viewModel.getItems();
        Intent intent = new Intent();
        intent.putParcelableArrayListExtra("emoticon_info", emoticonList);
        hostActivity.setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_publish_collection, menu);
        // The menu's first item serves as the edit/done toggle; only its title changes between the
        // two states.
        editMenuItem = menu.getItem(0);
        editMenuItem.setTitle("编辑");
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each tap flips the mode. Entering edit mode shows the checkboxes. Leaving it hides them,
        // clears the selection and resets the delete label.
        if (item.getItemId() == R.id.action_publish_collection && item.isVisible()) {
            if (!editing) {
                if (editMenuItem != null) editMenuItem.setTitle("完成");
                editing = true;
                viewModel.getSelectMode().set(true);
            } else {
                if (editMenuItem != null) editMenuItem.setTitle("编辑");
                editing = false;
                viewModel.getSelectMode().set(false);
                if (!selectedItems.isEmpty()) selectedItems.clear();
                // selectedItems was just cleared, so the label always shows a count of 0 here.
                viewModel.getDeleteText().set("删除(" + selectedItems.size() + ")");
            }

            // A single redraw serves both branches, so every cell re-reads the select mode and its
            // checked state.
            binding.gifRv.getAdapter().notifyDataSetChanged();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_emoticon;
    }

    @Override
    public int getTitleId() {
        return 78;
    }

    @Override
    public boolean isLoadSirEnabled() {
        return true;
    }

    /**
     * Used by the adapter and the callback chain to reach the item list, the observables and the
     * grid.
     */
    public EmoticonVM getViewModel() {
        return viewModel;
    }

    public ActivityEmoticonBinding getBinding() {
        return binding;
    }
}
