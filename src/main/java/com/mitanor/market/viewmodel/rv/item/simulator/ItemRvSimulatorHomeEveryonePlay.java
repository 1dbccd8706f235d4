/*
 * Shows a random pick of up to six simulator games in a three-row horizontal grid; each card has a
 * title and tags and opens the game detail screen on tap. The constructor copies the input into
 * sourceList and samples it once through sampleApps into displayList, so the pick stays fixed for
 * the life of the item. convert only rebuilds the layout manager and adapter over displayList.
 * Each bind sets the subtitle via pickTitle and rebuilds the tag row via fillTags, which creates
 * one TextView per tag through addTag.
 */
package com.mitanor.market.viewmodel.rv.item.simulator;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemRvSimulatorHomeEveryonePlayBinding;
import com.mitanor.market.databinding.ItemRvSimulatorHomeEveryonePlayChildBinding;
import com.mitanor.market.repository.entry.AppJsonSimulator;
import com.mitanor.market.repository.entry.ClassifyInfo;
import com.mitanor.market.ui.activity.simulator.SimulatorGameDetailActivity;
import com.mitanor.market.utils.Ps2FilePaths;
import com.mitanor.market.viewmodel.rv.item.BaseSimulatorDownloadMultiItem;

import java.util.ArrayList;
import java.util.List;

import util.ConfigStore;

import viewmodel.BaseVM;
/**
 * 模拟器首页「大家都在玩」区块：从列表中随机抽取最多 {@value #DISPLAY_COUNT} 个游戏展示。
 */
public class ItemRvSimulatorHomeEveryonePlay extends BaseSimulatorDownloadMultiItem<BaseVM<?>> {
    /**
     * Upper bound for the sample. Fewer games are shown when the source is smaller or sampling
     * drops entries.
     */
    public static final int DISPLAY_COUNT = 6;
    /**
     * Span count of the horizontal grid, so cards stack three high and six cards form two columns.
     */
    public static final int COLUMN_COUNT = 3;
    /**
     * Caps the genre tags on each card. The platform tag is not counted against this limit.
     */
    public static final int GENRE_TAG_LIMIT = 2;

    public final ObservableList<AppJsonSimulator> displayList = new ObservableArrayList<>();
    public final List<AppJsonSimulator> sourceList = new ArrayList<>();

    public ItemRvSimulatorHomeEveryonePlay(List<AppJsonSimulator> list) {
        if (list != null) {
            sourceList.addAll(list);
        }
        // Sampling runs only here, not in convert, so rebinding the row shows the same games.
        displayList.addAll(sampleApps(sourceList, DISPLAY_COUNT));
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_rv_simulator_home_everyone_play;
    }

    @Override
    public void convert(BaseBindingViewHolder holder, int position) {
        ItemRvSimulatorHomeEveryonePlayBinding binding = (ItemRvSimulatorHomeEveryonePlayBinding) holder.getBinding();
        GridLayoutManager layoutManager = new GridLayoutManager(holder.itemView.getContext(), COLUMN_COUNT,
                GridLayoutManager.HORIZONTAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        // Prefetch and the view cache are sized to the sampled list, so all cards are prepared and
        // kept.
        layoutManager.setInitialPrefetchItemCount(displayList.size());

        binding.recyclerView.setItemViewCacheSize(displayList.size());
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setNestedScrollingEnabled(false);
        binding.recyclerView.setLayoutManager(layoutManager);
        BaseRecylerViewBindingAdapter<ItemRvSimulatorHomeEveryonePlayChildBinding, BaseVM<?>, AppJsonSimulator> adapter =
                new BaseRecylerViewBindingAdapter<>(R.layout.item_rv_simulator_home_everyone_play_child, displayList, true) {
                    @Override
                    public void onBindItemView(BaseBindingViewHolder<ItemRvSimulatorHomeEveryonePlayChildBinding> holder, AppJsonSimulator item, int position) {
                        super.onBindItemView(holder, item, position);
                        ItemRvSimulatorHomeEveryonePlayChildBinding childBinding = holder.getBinding();
                        childBinding.tvSubTitle.setText(titleOf(ItemRvSimulatorHomeEveryonePlay.this, item));
                        // Tags are rebuilt on every bind, because a recycled child view still
                        // holds the previous item's tags until fillTags clears them.
                        addTags(ItemRvSimulatorHomeEveryonePlay.this, childBinding.llTags, item);

                        ClickUtils.applyGlobalDebouncing(childBinding.clRoot, view -> openDetail(item, view));
                    }

                    private void openDetail(AppJsonSimulator item, View view) {
                        SimulatorGameDetailActivity.start(item.getId());
                    }
                };
        binding.recyclerView.setAdapter(adapter);
    }

    public static void addTags(ItemRvSimulatorHomeEveryonePlay page, LinearLayout llTags, AppJsonSimulator item) {
        page.fillTags(llTags, item);
    }

    public static String titleOf(ItemRvSimulatorHomeEveryonePlay page, AppJsonSimulator item) {
        return page.pickTitle(item);
    }

    /**
     * Picks up to displayCount games at random indexes from source. A null or empty source, or a
     * non-positive count, gives an empty list. If ConfigStore.randomIndices returns null, the
     * first min(size, displayCount) games are taken in order instead. Null or out-of-range indexes
     * and null games are skipped, so the result can be shorter than expectedCount.
     */
    public static List<AppJsonSimulator> sampleApps(List<AppJsonSimulator> source, int displayCount) {
        List<AppJsonSimulator> sampled = new ArrayList<>();
        if (source == null || source.isEmpty() || displayCount <= 0) {
            return sampled;
        }

        int maxIndex = source.size() - 1;
        // Example: 10 games with displayCount 6 ask for 6 indexes between 0 and 9. With 4 games, 4
        // indexes between 0 and 3 are requested.
        int expectedCount = Math.min(displayCount, source.size());
        Integer[] indexes = ConfigStore.randomIndices(0, maxIndex, expectedCount);
        if (indexes == null) {
            sampled.addAll(source.subList(0, Math.min(source.size(), displayCount)));
            return sampled;
        }

        for (Integer index : indexes) {
            if (index == null || index < 0 || index >= source.size()) {
                continue;
            }

            AppJsonSimulator item = source.get(index);
            if (item != null) {
                sampled.add(item);
            }
        }

        return sampled;
    }

    /**
     * Clears the row, then adds at most one platform tag and up to GENRE_TAG_LIMIT genre tags from
     * the categories. The language tag is added only when no genre tag was added. Example:
     * categories null, "RPG", empty, "Action", "Puzzle" give the tags RPG and Action, and then the
     * loop stops.
     */
    public final void fillTags(LinearLayout llTags, AppJsonSimulator item) {
        llTags.removeAllViews();
        if (item == null) {
            return;
        }

        // The platform is the core type name, or is derived from the core type when that name is
        // empty. addTag drops it if it is still empty.
        if (item.getSimulatorGameBean() != null) {
            String platform = item.getSimulatorGameBean().getCoreTypeName();
            if (TextUtils.isEmpty(platform)) {
                platform = Ps2FilePaths.coreToPlatform(item.getSimulatorGameBean().getCoreType());
            }
            addTag(llTags, platform, R.drawable.shape_simulator_tag_platform_bg, R.color.simulator_tag_platform_text);
        }

        List<ClassifyInfo> categories = item.getCategories();
        int tagCount = 0;
        if (categories != null) {
            for (ClassifyInfo classifyInfo : categories) {
                if (classifyInfo == null || TextUtils.isEmpty(classifyInfo.getName())) {
                    continue;
                }

                addTag(llTags, classifyInfo.getName(), R.drawable.shape_simulator_tag_genre_bg, R.color.black_6);
                // The count rises only after a tag was added for a non-empty name, so skipped
                // categories do not use up the limit.
                tagCount++;
                if (tagCount >= GENRE_TAG_LIMIT) {
                    break;
                }
            }
        }

        if (tagCount == 0) {
            // Fallback for when no genre tag exists. An empty language adds nothing, which can
            // leave only the platform tag.
            addTag(llTags, item.getLanguageDesc(), R.drawable.shape_simulator_tag_genre_bg, R.color.black_6);
        }
    }

    /**
     * Builds a single-line TextView that ellipsizes at the end, takes its size, colour and padding
     * from resources, and appends it with a right margin. A null container or empty text adds
     * nothing.
     */
    public final void addTag(LinearLayout llTags, String text, int bgRes, int textColorRes) {
        if (llTags == null || TextUtils.isEmpty(text)) {
            return;
        }

        Context context = llTags.getContext();
        if (context == null) {
            return;
        }

        TextView tagView = new TextView(context);
        tagView.setText(text);
        tagView.setSingleLine(true);
        tagView.setEllipsize(TextUtils.TruncateAt.END);
        tagView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.text_size_11));
        tagView.setTextColor(ContextCompat.getColor(context, textColorRes));
        tagView.setBackgroundResource(bgRes);

        int horizontalPadding = (int) context.getResources().getDimension(R.dimen.dp_6);
        int verticalPadding = (int) context.getResources().getDimension(R.dimen.dp_2);
        tagView.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.rightMargin = (int) context.getResources().getDimension(R.dimen.dp_5);
        llTags.addView(tagView, lp);
    }

    /**
     * Returns the title, or the remark when the title is empty. Null becomes an empty string, so
     * setText never receives null.
     */
    public final String pickTitle(AppJsonSimulator item) {
        if (item == null) {
            return "";
        }

        String title = item.getTitle();
        if (TextUtils.isEmpty(title)) {
            title = item.getRemark();
        }
        return title == null ? "" : title;
    }
}
