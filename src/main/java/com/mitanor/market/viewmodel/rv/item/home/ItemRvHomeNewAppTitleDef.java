/*
 * Represents a section header row in the home feed's recycler list and sends taps on its "more"
 * controls to a listing screen. convert applies optional top and horizontal margins to the row
 * root and attaches one debounced click listener to both the more text and the more icon.
 * onItemClick reads the style id from the shared TitleInfo, fills a Bundle with the extras that
 * screen expects, and hands both to ActivityNavigator. The margin setters return the item itself,
 * so they can be chained after construction and before the adapter binds the row.
 */
package com.mitanor.market.viewmodel.rv.item.home;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemRvNewAppTitleBinding;
import com.mitanor.market.repository.entry.choiceness.TitleInfo;
import com.mitanor.market.ui.activity.appDetail.AppListWithTypeActivity;
import com.mitanor.market.ui.activity.collection.CollectionDetailActivity;
import com.mitanor.market.ui.activity.home.AnnualNewGameActivity;
import com.mitanor.market.ui.activity.home.BlockbusterOrBigAppActivity;
import com.mitanor.market.ui.activity.home.HomeNewAppListActivity;
import com.mitanor.market.ui.activity.home.NewAppAppointActivity;
import com.mitanor.market.ui.activity.home.NewAppRankListActivity;
import com.mitanor.market.ui.activity.home.NewCollectionActivity;
import com.mitanor.market.ui.activity.home.NewestReleaseActivity;
import com.mitanor.market.ui.activity.home.OnlineAppUpdateActivity;
import com.mitanor.market.ui.activity.onlinegame.OnlineNewGameDynamicActvity;
import com.mitanor.market.ui.activity.onlinegame.OnlineRankingActivity;
import com.mitanor.market.ui.activity.onlinegame.OnlineSpeedActivity;
import com.mitanor.market.utils.ActivityNavigator;
import com.mitanor.market.viewmodel.rv.item.mine.BaseItemMineMultItem;

public class ItemRvHomeNewAppTitleDef extends BaseItemMineMultItem {
    /**
     * Style ids matched against titleInfo.getStyleId() in onItemClick to choose the destination
     * screen and the extras it receives.
     */
    public final static int STYLE_1000 = 1000;
    public final static int STYLE_1001 = 1001;
    public final static int STYLE_1002 = 1002;
    public final static int STYLE_1003 = 1003;
    public final static int STYLE_1200 = 1200;
    public final static int STYLE_1011 = 1011;//加速推荐
    public final static int STYLE_1008 = 1008;
    public final static int STYLE_1009 = 1009;
    public final static int STYLE_1013 = 1013;//最新发布
    public final static int STYLE_1010 = 1010;//新游订阅
    public final static int STYLE_1006 = 1006;
    public final static int STYLE_1007 = 1007;
    public final static int STYLE_1004 = 1004;
    public final static int STYLE_1005 = 1005;
    public final static int STYLE_1100 = 1100;
    public final static int STYLE_1101 = 1101;
    public final static int STYLE_1102 = 1102;
    public final static int STYLE_1300 = 1300;//专题
    public final static int STYLE_4011 = 4011;//首发网游
    public final static int STYLE_4100 = 4100;
    public final static int STYLE_4101 = 4101;
    public final static int STYLE_4102 = 4102;
    public final static int STYLE_4103 = 4103;
    public final static int STYLE_4104 = 4104;

    /**
     * Pixels written to the root's top margin on bind; 0 or less leaves the current margin
     * untouched.
     */
    public int topMargin;
    /** Pixels applied as the root's left and right margins on bind when above 0. */
    public int horizontalMargin;
    /**
     * onItemClick dereferences this on every tap, so it must be non-null before the row can be
     * clicked.
     */
    public TitleInfo titleInfo;

    public ItemRvHomeNewAppTitleDef(TitleInfo titleInfo) {
        this.titleInfo = titleInfo;
    }

    public TitleInfo getTitleInfo() {
        return titleInfo;
    }

    public void setTitleInfo(TitleInfo titleInfo) {
        this.titleInfo = titleInfo;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_rv_new_app_title;
    }

    @Override
    public void convert(BaseBindingViewHolder holder, int position) {
        // The cast holds because getItemLayoutId returns item_rv_new_app_title, whose generated
        // binding is this class.
        ItemRvNewAppTitleBinding binding = (ItemRvNewAppTitleBinding) holder.getBinding();
        if (topMargin > 0) {
            // Assumes clRootTitle carries RecyclerView.LayoutParams, as the row root does; any
            // other params type would throw ClassCastException here.
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) binding.clRootTitle.getLayoutParams();
            params.topMargin = topMargin;
        }
        if (horizontalMargin > 0) {
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) binding.clRootTitle.getLayoutParams();
            params.leftMargin = horizontalMargin;
            params.rightMargin = horizontalMargin;
        }

        // Both controls share the app-wide debounce window from ClickUtils, so a second tap within
        // that window on either view is ignored.
        ClickUtils.applyGlobalDebouncing(new View[]{binding.tvMore, binding.ivMore}, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClick(view);
            }
        });
    }

    private void onItemClick(View view) {
        // Controls that are not VISIBLE are ignored, so a row whose more text is hidden does not
        // navigate from it.
        if (view.getVisibility() != View.VISIBLE) return;
        int id = titleInfo.getStyleId();
        Bundle bundle = new Bundle();

        Class cls;

        // These two styles open a by-category list keyed by the title's class id and name, and
        // return before the generic child-type and title extras below are added.
        if (id == STYLE_1005 || id == STYLE_4104) {
            bundle.putInt("online_app_list_type_id", titleInfo.getClassId());
            bundle.putString("online_app_list_type_name", titleInfo.getClassName());
            cls = AppListWithTypeActivity.class;
            ActivityNavigator.startActivity(bundle, cls);
            return;
        }

        // Every other style passes its own id and the title text; for example, id 1009 also adds
        // collection_id from getClassId() and opens CollectionDetailActivity.
        bundle.putInt("home_new_game_child_type", id);
        bundle.putString("label_title", titleInfo.getTitle());

        switch (id) {
            case STYLE_1001:
                cls = BlockbusterOrBigAppActivity.class;
                break;
            case STYLE_1002:
                cls = NewestReleaseActivity.class;
                break;
            case STYLE_1003:
                cls = HomeNewAppListActivity.class;
                break;
            // The title extra written above is replaced with a fixed label here, so this screen
            // does not receive the title from TitleInfo.
            case STYLE_1011: // 加速推荐
                bundle.putString("label_title", "加速推荐");
                bundle.putInt("online_app_type", 5);
                cls = OnlineSpeedActivity.class;
                break;
            case STYLE_1008:
                cls = AnnualNewGameActivity.class;
                break;
            case STYLE_1009:
                bundle.putInt("collection_id", titleInfo.getClassId());
                cls = CollectionDetailActivity.class;
                break;
            case STYLE_1013: // 最新发布
                cls = NewestReleaseActivity.class;
                break;
            case STYLE_1010: // 新游订阅
                cls = NewAppAppointActivity.class;
                break;
            case STYLE_1006:
                cls = BlockbusterOrBigAppActivity.class;
                break;
            // Matched by its literal value; no STYLE_ constant exists for it.
            case 4003:
                cls = OnlineRankingActivity.class;
                break;
            case STYLE_1004:
                cls = NewAppRankListActivity.class;
                break;
            // Same extra and destination as STYLE_1009.
            case STYLE_1300: // 专题
                bundle.putInt("collection_id", titleInfo.getClassId());
                cls = CollectionDetailActivity.class;
                break;
            case STYLE_4011: // 首发网游
                bundle.putInt("online_app_type", 0);
                cls = OnlineNewGameDynamicActvity.class;
                break;
            // Also passes tab_index 1 to NewCollectionActivity.
            case STYLE_1007:
                bundle.putInt("tab_index", 1);
                cls = NewCollectionActivity.class;
                break;
            case STYLE_4102:
            case STYLE_4103:
                cls = HomeNewAppListActivity.class;
                break;
            // Catches STYLE_1000, STYLE_1200, STYLE_1100 to STYLE_1102, STYLE_4100 and STYLE_4101,
            // and any style id not listed in this switch.
            default:
                cls = OnlineAppUpdateActivity.class;
                break;
        }

        ActivityNavigator.startActivity(bundle, cls);
    }

    /**
     * Returns this for chaining, as in new
     * ItemRvHomeNewAppTitleDef(info).setTopMargin(px).setHorizontalMargin(px).
     */
    public ItemRvHomeNewAppTitleDef setTopMargin(int topMargin) {
        this.topMargin = topMargin;
        return this;
    }

    public ItemRvHomeNewAppTitleDef setHorizontalMargin(int horizontalMargin) {
        this.horizontalMargin = horizontalMargin;
        return this;
    }
}
