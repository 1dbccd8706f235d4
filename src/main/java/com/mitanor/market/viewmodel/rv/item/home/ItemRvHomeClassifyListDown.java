/*
 * Renders one home-page section as a vertical nested list on a white rounded background. convert
 * sets up the inner RecyclerView the same way for every type, then installs a download-aware
 * adapter whose rows use the recommend layout for listType 4102 and the tag layout for every other
 * value. Each row hides its bottom divider when it is last in items, fills its title labels, posts
 * a name-width cap until after layout, and opens the detail screen on tap. items must hold
 * AppJsonOfficial elements, because both adapters receive it through a raw cast.
 */
package com.mitanor.market.viewmodel.rv.item.home;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemRvHomeClassifyHorTagsBinding;
import com.mitanor.market.databinding.ItemRvHomeClassifyListBinding;
import com.mitanor.market.databinding.ItemRvHomeClassifyRecommendBinding;
import com.mitanor.market.repository.entry.AppJsonOfficial;
import com.mitanor.market.ui.activity.appDetail.NewAppDetailActivity;
import com.mitanor.market.ui.adapter.BaseRecyclerViewDownloadBindingAdapter;
import com.mitanor.market.utils.ViewUtils;
import com.mitanor.market.viewmodel.rv.item.BaseItemDownloadMultItem;

import java.util.List;

import viewmodel.BaseVM;

/**
 * Vertical list of app rows with download buttons. Every row registers its download through this
 * item's holders.
 */
public class ItemRvHomeClassifyListDown<T> extends BaseItemDownloadMultItem {
    /**
     * Serves as both the nested adapter's data and the source of the last-row check. It is null
     * after the no-argument constructor, so a list constructor must run before convert.
     */
    public ObservableList<T> items;
    /**
     * 4102 picks the recommend layout; any other value, including the default 0, picks the tag
     * layout.
     */
    public int listType;

    public ObservableList<T> getItems() {
        return items;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_rv_home_classify_list;
    }

    public void setListType(int listType) {
        this.listType = listType;
    }

    public int getListType() {
        return listType;
    }

    public ItemRvHomeClassifyListDown() {
    }

    public ItemRvHomeClassifyListDown(List<T> items) {
        this.items = new ObservableArrayList<>();
        this.items.addAll(items);
    }

    /**
     * Copies the elements into a new ObservableArrayList and stores the type that convert switches
     * on.
     */
    public ItemRvHomeClassifyListDown(List<T> items, int type) {
        this.items = new ObservableArrayList<>();
        this.items.addAll(items);
        this.listType = type;
    }

    @Override
    public void convert(BaseBindingViewHolder holder, int position) {
        ItemRvHomeClassifyListBinding binding = (ItemRvHomeClassifyListBinding) holder.getBinding();
        Context context = binding.rvNewGameList.getContext();
        // The single-argument LinearLayoutManager lays rows out vertically, unlike the horizontal
        // strip that ItemRvHomeClassifyList builds in the same layout file.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setInitialPrefetchItemCount(items.size());
        binding.rvNewGameList.setLayoutManager(linearLayoutManager);
        binding.rvNewGameList.setItemViewCacheSize(items.size());
        binding.rvNewGameList.setHasFixedSize(true);
        binding.rvNewGameList.setNestedScrollingEnabled(false);
        // Background and padding are applied on every bind, giving 5 dp above the first row and 10
        // dp below the last.
        binding.rvNewGameList.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_bg_white_6));
        binding.rvNewGameList.setPadding(0, SizeUtils.dp2px(5.0F), 0, SizeUtils.dp2px(10.0F));

        switch (listType) {
            case 4102:
                binding.rvNewGameList.setAdapter(new BaseRecyclerViewDownloadBindingAdapter<ItemRvHomeClassifyRecommendBinding, BaseVM, AppJsonOfficial>(R.layout.item_rv_home_classify_recommend, (ObservableList) items, true) {
                    @Override
                    public void onBindItemView(BaseBindingViewHolder<ItemRvHomeClassifyRecommendBinding> holder, AppJsonOfficial app, int position) {
                        super.onBindItemView(holder, app, position);
                        ItemRvHomeClassifyRecommendBinding binding = holder.getBinding();
                        binding.titleEndSpace.post(() -> adjustTitleWidth(binding, app));
                        // The divider is reset to visible first, since a recycled row view may
                        // have been hidden while it was the last row.
                        binding.bottomLine.setVisibility(View.VISIBLE);
                        // Only the last row drops its divider: with 3 items, position 2 hides it.
                        if (ItemRvHomeClassifyListDown.this.getItems().size() - 1 == position) {
                            binding.bottomLine.setVisibility(View.GONE);
                        }

                        ViewUtils.setLabel(binding.titleText, app.getTitle(), app.getTitleColor());
                        // userCatPlaceholder is a format string whose first %s takes userCatData,
                        // and that inserted text is enlarged to 13 sp and colored black_3. For
                        // example, 'Top in %s' with 'RPG' gives index 7, the text 'Top in RPG',
                        // and both spans over 7 to 10.
                        String titlePlaceHolder = app.getUserCatPlaceholder();
                        String title = app.getUserCatData();
                        int index = titlePlaceHolder.indexOf("%s");
                        String titleResult = String.format(titlePlaceHolder, title);
                        SpannableString spannableString = new SpannableString(titleResult);
                        // With no %s in the placeholder, index is -1 and the text is shown plain.
                        if (index >= 0) {
                            spannableString.setSpan(new AbsoluteSizeSpan(SizeUtils.sp2px(13.0F)),
                                    index, index + title.length(),
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(binding.recommendText.getContext(), R.color.black_3)), index,
                                    index + title.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                        binding.recommendText.setText(spannableString);
                        ClickUtils.applyGlobalDebouncing(binding.rootLayout, v -> openDetail(app, v));
                        // All rows share the outer item's holders rather than keeping
                        // their own.
                        bindDownloadHelper(ItemRvHomeClassifyListDown.this.holders, holder, binding.downloadButton, app);
                    }

                    public static void openDetail(AppJsonOfficial appJson, View view) {
                        NewAppDetailActivity.launch(appJson.getId(), appJson.getType());
                    }

                    // Caps the name at the end spacer's measured width minus the title label's
                    // width, treating an empty title as 0: a 250 px spacer and a 70 px title give
                    // 180.
                    public static void adjustTitleWidth(ItemRvHomeClassifyRecommendBinding binding, AppJsonOfficial app) {
                        int titleWidth = binding.titleText.getMeasuredWidth();
                        if (titleWidth > 0 && TextUtils.isEmpty(app.getTitle())) {
                            titleWidth = 0;
                        }
                        binding.appName.setMaxWidth(binding.titleEndSpace.getMeasuredWidth() - titleWidth);
                    }
                });
                break;
            default:
                // Every type other than 4102 uses the tag-row layout, which also shows category
                // labels.
                binding.rvNewGameList.setAdapter(new BaseRecyclerViewDownloadBindingAdapter<ItemRvHomeClassifyHorTagsBinding, BaseVM, AppJsonOfficial>(R.layout.item_rv_home_classify_hor_tags, (ObservableList) items, true) {
                    @Override
                    public void onBindItemView(BaseBindingViewHolder<ItemRvHomeClassifyHorTagsBinding> holder, AppJsonOfficial app, int position) {
                        super.onBindItemView(holder, app, position);
                        ItemRvHomeClassifyHorTagsBinding binding = holder.getBinding();

                        binding.sTitleEnd.post(() -> adjustTitleWidth(binding, app));
                        binding.vLineBottom.setVisibility(View.VISIBLE);
                        if (ItemRvHomeClassifyListDown.this.getItems().size() - 1 == position) {
                            binding.vLineBottom.setVisibility(View.GONE);
                        }

                        ViewUtils.setupGameLabels(app.getCategories(), binding.iAppLabel);
                        ViewUtils.setLabel(binding.tvAppTitle, app.getTitle(), app.getTitleColor());
                        ClickUtils.applyGlobalDebouncing(binding.clRoot, v -> openDetail(app, v));
                        // Uses the outer holders like the recommend branch, here with the dpbGame
                        // button.
                        bindDownloadHelper(ItemRvHomeClassifyListDown.this.holders, holder, binding.dpbGame, app);
                    }

                    public static void openDetail(AppJsonOfficial appJson, View view) {
                        NewAppDetailActivity.launch(appJson.getId(), appJson.getType());
                    }

                    // Applies the same cap as the recommend rows, measured against sTitleEnd: a
                    // 240 px spacer and a 0 px title give 240.
                    public static void adjustTitleWidth(ItemRvHomeClassifyHorTagsBinding binding, AppJsonOfficial app) {
                        int titleWidth = binding.tvAppTitle.getMeasuredWidth();
                        if (titleWidth > 0 && TextUtils.isEmpty(app.getTitle())) {
                            titleWidth = 0;
                        }
                        binding.tvAppName.setMaxWidth(binding.sTitleEnd.getMeasuredWidth() - titleWidth);
                    }
                });
                break;
        }
    }
}
