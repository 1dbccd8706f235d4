/*
 * Shows a filtered game list topped by three rows of selectable chips, one each for the view
 * model's filter, label and sort lists. A chip's highlight comes from its own selected flag, and
 * each row also keeps the position of its selected chip. The first row's position is the
 * selectedTypeIndex field, and the other two rows' positions are ObservableInts in the view model.
 * onCreate2 seeds the type, the title and any preselected chips from intent extras, and for H5
 * launches from a JSON parameter string. initData then binds the rows, attaches the download part
 * and loads the filters. A click on an unselected chip moves the highlight, stores the choice in
 * the view model and resets paging.
 */
package com.mitanor.market.ui.activity.onlinegame;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.Observable;
import androidx.databinding.ObservableInt;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ActivityNewOfficialGameBinding;
import com.mitanor.market.databinding.ItemRvItemAppTypeBinding;
import com.mitanor.market.repository.entry.TypeJson;
import com.mitanor.market.ui.part.GameDownloadPart;
import com.mitanor.market.viewmodel.activity.onlinegame.NewOfficialGameVM;
import com.mitanor.market.widget.recyclerview.AppTypeDecoration;

import java.util.Objects;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

import viewmodel.BaseVM;

public class NewOfficialGameActivity extends BaseActivity<ActivityNewOfficialGameBinding, NewOfficialGameVM> {
    /**
     * Position of the selected chip in the first row, set to 0 at the end of onCreate2 and updated
     * on each click; unlike the other two rows, it has no scroll callback.
     */
    public int selectedTypeIndex;

    @Override
    public void onCreate2(@Nullable Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        //参数
        Intent intent = getIntent();
        if (intent != null) {
            if (intent.hasExtra("type_official_game")) {
                // hasExtra already rules out a missing key, so the default 101 applies only when
                // the extra is present but is not an int.
                viewModel.setType(intent.getIntExtra("type_official_game", 101));
            }
            if (intent.hasExtra("official_game_filter")) {
                viewModel.setFilterSelected(intent.getParcelableExtra("official_game_filter"));
            }
            if (intent.hasExtra("label_title")) {
                viewModel.getTitle().set(intent.getStringExtra("label_title"));
            }
        }
        parseIntentParams();
        // This branch runs after the plain extras, so when both are supplied its type, title and
        // filter overwrite theirs.
        if (TextUtils.equals(source, "h5") && !TextUtils.isEmpty(paramJson)) {//H5 跳转参数解析
            try {
                //封装为 JSONObject 对象
                JSONObject jsonObject = new JSONObject(paramJson);
                // getString returns numeric JSON values as text too, so both "101" and 101 reach
                // parseInt. If "title" is missing, the next line throws JSONException, which
                // leaves the type set but skips the title, label and filter.
                viewModel.setType(Integer.parseInt(jsonObject.getString("type")));
                viewModel.getTitle().set(jsonObject.getString("title"));
                if (jsonObject.has("label")) {
                    // getString turns a nested JSON object into its text, and Gson parses that
                    // text back into a TypeJson. The chip is marked selected so the label row
                    // draws it highlighted.
                    TypeJson labelType =
                            GsonUtils.fromJson(jsonObject.getString("label"), TypeJson.class);
                    if (labelType != null) {
                        labelType.setSelected(true);
                        viewModel.setLabelSelected(labelType);
                    }
                }
                if (jsonObject.has("official_game_filter")) {
                    TypeJson gameFilter =
                            GsonUtils.fromJson(jsonObject.getString("official_game_filter"), TypeJson.class);
                    if (gameFilter != null) {
                        gameFilter.setSelected(true);
                        viewModel.setFilterSelected(gameFilter);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Assumes the first chip of the first row starts as the selected one; the click handler
        // clears the selection at this index.
        selectedTypeIndex = 0;
    }

    /**
     * Runs on every bind, so a notifyItemChanged on a position restyles that chip from its current
     * selected flag: green text on the selected background, otherwise the unselected look.
     */
    public final void setTypeItemStyle(TypeJson item, ItemRvItemAppTypeBinding binding) {
        binding.tvType.setBackground(ContextCompat.getDrawable(appContext, item.isSelected() ?
                R.drawable.shape_bg_app_type_selected : R.drawable.shape_bg_app_type_unselected));
        binding.tvType.setTextColor(ContextCompat.getColor(appContext, item.isSelected() ?
                R.color.green_31BC63 : R.color.black_9));
    }

    @Override
    public void onRetry() {
        super.onRetry();
        // Reloads the filter lists, which feed all three chip rows.
        viewModel.loadFilters();
    }

    @Override
    public void initData() {
        super.initData();
        // A single decoration instance adds 10dp of spacing, converted to pixels, to all three
        // rows.
        AppTypeDecoration spaceTypeDecoration = new AppTypeDecoration(SizeUtils.dp2px(10.0F));

        //一级分类
        binding.rvClassify.setAdapter(new BaseRecylerViewBindingAdapter<ItemRvItemAppTypeBinding, BaseVM,
                TypeJson>(R.layout.item_rv_item_app_type, viewModel.getFilterTypes(), true) {

            @Override
            @SuppressLint("NonConstantResourceId")
            public void onBindItemView(BaseBindingViewHolder<ItemRvItemAppTypeBinding> holder, TypeJson item,
                                       int position) {
                super.onBindItemView(holder, item, position);
                ItemRvItemAppTypeBinding binding = holder.getBinding();
                setTypeItemStyle(item, binding);
                // Both the root and the text view get the same debounced listener; the id check
                // accepts either one.
                ClickUtils.applyGlobalDebouncing(new View[]{binding.clRoot, binding.tvType}, view -> {
                    int id = view.getId();
                    if (id == R.id.idClRoot || id == R.id.idTvType) {
                        // Tapping the already selected chip does nothing, so paging is not reset
                        // for an unchanged choice.
                        if (item.isSelected()) {
                            return;
                        }
                        // Example: the chip at 0 is selected and the user taps 3. Chip 0 is
                        // cleared and rebound, chip 3 is set and rebound, the view model gets chip
                        // 3, selectedTypeIndex becomes 3, and paging resets.
                        TypeJson preTypeItem = items.get(selectedTypeIndex);
                        if (preTypeItem != null && preTypeItem.isSelected()) {
                            preTypeItem.setSelected(false);
                            items.set(selectedTypeIndex, preTypeItem);
                            notifyItemChanged(selectedTypeIndex);
                        }
                        item.setSelected(true);
                        items.set(position, item);
                        notifyItemChanged(position);

                        NewOfficialGameActivity.this.viewModel.setTypeSelected(item);
                        selectedTypeIndex = position;
                        // Called last, after the view model has the new selection, so the reload
                        // uses it.
                        NewOfficialGameActivity.this.viewModel.resetPaging();
                    }
                });
            }
        });
        binding.rvClassify.addItemDecoration(spaceTypeDecoration);
        //二级分类
        binding.rvLabel.setAdapter(new BaseRecylerViewBindingAdapter<ItemRvItemAppTypeBinding, BaseVM,
                TypeJson>(R.layout.item_rv_item_app_type, viewModel.getLabelTypes(), true) {

            @Override
            @SuppressLint("NonConstantResourceId")
            public void onBindItemView(BaseBindingViewHolder<ItemRvItemAppTypeBinding> holder, TypeJson item,
                                       int position) {
                super.onBindItemView(holder, item, position);
                ItemRvItemAppTypeBinding binding = holder.getBinding();
                setTypeItemStyle(item, binding);
                ClickUtils.applyGlobalDebouncing(new View[]{binding.clRoot, binding.tvType}, view -> {
                    int id = view.getId();
                    if (id == R.id.idClRoot || id == R.id.idTvType) {
                        if (item.isSelected()) {
                            return;
                        }
                        // The label row reads its previous position from the view model, not from
                        // a field.
                        TypeJson preTypeItem = items.get(NewOfficialGameActivity.this.viewModel.getLabelIndex().get());
                        if (preTypeItem != null && preTypeItem.isSelected()) {
                            preTypeItem.setSelected(false);
                            items.set(NewOfficialGameActivity.this.viewModel.getLabelIndex().get(), preTypeItem);
                            notifyItemChanged(NewOfficialGameActivity.this.viewModel.getLabelIndex().get());
                        }
                        item.setSelected(true);
                        items.set(position, item);
                        notifyItemChanged(position);

                        NewOfficialGameActivity.this.viewModel.setLabelSelected(item);
                        // Setting this ObservableInt fires the callback registered below, which
                        // scrolls the label row.
                        NewOfficialGameActivity.this.viewModel.getLabelIndex().set(position);
                        NewOfficialGameActivity.this.viewModel.resetPaging();
                    }
                });
            }
        });
        binding.rvLabel.addItemDecoration(spaceTypeDecoration);
        viewModel.getLabelIndex().addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                int selectedIndex = ((ObservableInt) sender).get();
                LinearLayoutManager layoutManager = (LinearLayoutManager) binding.rvLabel.getLayoutManager();
                // Scrolls to between zero and two chips before the selected one, clamped at 0. For
                // index 5 the target is 3, 4 or 5; for index 1 it is 0 or 1, since -1 clamps to 0.
                int targetPosition = Math.max(selectedIndex - new Random().nextInt(3), 0);
                Objects.requireNonNull(layoutManager).scrollToPosition(targetPosition);
            }
        });
        //三级分类
        binding.rvType.setAdapter(new BaseRecylerViewBindingAdapter<ItemRvItemAppTypeBinding, BaseVM,
                TypeJson>(R.layout.item_rv_item_app_type, viewModel.getSortTypes(), true) {

            @Override
            @SuppressLint("NonConstantResourceId")
            public void onBindItemView(BaseBindingViewHolder<ItemRvItemAppTypeBinding> holder, TypeJson item,
                                       int position) {
                super.onBindItemView(holder, item, position);
                ItemRvItemAppTypeBinding binding = holder.getBinding();
                setTypeItemStyle(item, binding);
                ClickUtils.applyGlobalDebouncing(new View[]{binding.clRoot, binding.tvType}, view -> {
                    int id = view.getId();
                    if (id == R.id.idClRoot || id == R.id.idTvType) {
                        if (item.isSelected()) {
                            return;
                        }
                        // Same pattern as the label row, but this row's chosen item goes to
                        // setFilterSelected and its position to the view model's sort index.
                        TypeJson preTypeItem = items.get(NewOfficialGameActivity.this.viewModel.getSortIndex().get());
                        if (preTypeItem != null && preTypeItem.isSelected()) {
                            preTypeItem.setSelected(false);
                            items.set(NewOfficialGameActivity.this.viewModel.getSortIndex().get(), preTypeItem);
                            notifyItemChanged(NewOfficialGameActivity.this.viewModel.getSortIndex().get());
                        }
                        item.setSelected(true);
                        items.set(position, item);
                        notifyItemChanged(position);

                        NewOfficialGameActivity.this.viewModel.setFilterSelected(item);
                        NewOfficialGameActivity.this.viewModel.getSortIndex().set(position);
                        NewOfficialGameActivity.this.viewModel.resetPaging();
                    }
                });
            }
        });
        binding.rvType.addItemDecoration(spaceTypeDecoration);
        viewModel.getSortIndex().addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                int selectedIndex = ((ObservableInt) sender).get();
                LinearLayoutManager layoutManager = (LinearLayoutManager) binding.rvType.getLayoutManager();
                // The sort row scrolls straight to the selected position, with no random offset.
                Objects.requireNonNull(layoutManager).scrollToPosition(selectedIndex);
            }
        });
        //游戏下载管理
        new GameDownloadPart<>(appContext, hostActivity, viewModel)
                .setGameType(viewModel.getType().get())
                .attachBinding(binding.includeSrl);
        // Runs last, after all three adapters are bound to the view model's lists. The download
        // part above reads the game type once, when it is built.
        viewModel.loadFilters();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_official_game;
    }

    @Override
    public void initImmersionBar() {
        // The toolbar title text here is fixed.
        setupToolbar(binding.includeToolbar.toolbar, binding.includeToolbar.tvTitle, "最新官服游戏", R.drawable.ic_title_back);
    }

    @Override
    public int getTitleId() {
        // Binds the view model to both layout variables before returning the variable id.
        binding.setBaseVm(viewModel);
        binding.setSrlVm(viewModel);
        // data binding variable id
        return 123;
    }

    @Override
    public boolean isLoadSirEnabled() {
        return true;
    }
}
