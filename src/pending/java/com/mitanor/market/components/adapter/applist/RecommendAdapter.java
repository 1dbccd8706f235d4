/*
 * Extends DefAdapter with two extra rows, a menu at position 0 and a netgame row at position 2.
 * Positions past them are shifted back by two before DefAdapter picks the view type and binds. No
 * rows exist until advertNetgames is set.
 */
package com.mitanor.market.components.adapter.applist;

import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mitanor.market.R;
import com.mitanor.market.components.adapter.holder.AppListMenuHolder;
import com.mitanor.market.components.adapter.holder.NetgameHolder;
import com.mitanor.market.domain.conf.AppItemStyle;
import com.mitanor.market.domain.fsm.App;
import com.mitanor.market.domain.fsm.SubscribeManage;

import java.util.List;

public class RecommendAdapter extends DefAdapter {

    private List<App> advertNetgames;

    @Override
    public int getItemViewType(int position) {
        int viewType = 0;
        switch (position) {
            case 0:
                // Type 3 builds the menu row, which onBindViewHolder leaves unbound.
                viewType = 3; //一键管理
                break;

            case 2:
                viewType = 2; //打折网游列表
                break;

            default:
                // E.g. 5 apps give 8 rows: 0 menu, 1 app 0, 2 netgame, 3–6 apps 1–4. Position 7
                // shifts to 5, which DefAdapter treats as its footer.
                viewType = super.getItemViewType(deviationPos(position));//app 列表显示类型
                break;
        }

        return viewType;
    }

    /**
     * 因为多了出了靠前的两个布局,所以列表真实的下标需要减二
     *
     * @param position
     * @return
     */
    private int deviationPos(int position) {
        int newPos = position - 2;
        // Position 1 gives -1 and is clamped, so it shows app 0.
        if (newPos < 0) {
            newPos = 0;
        }
        return newPos;
    }

    public void setAdvertNetgames(List<App> advertNetgames) {
        this.advertNetgames = advertNetgames;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        switch (viewType) {
            case 2: {
                // Both extra layouts are inflated with a null parent, so full-width, wrap-height
                // params are set by hand.
                View v = LayoutInflater.from(parent.getContext().getApplicationContext()).inflate(R.layout.advert_netgame_list, null);
                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                v.setLayoutParams(params);
                holder = new NetgameHolder(v);
            }
            break;

            case 3: { //一直位于列表的第一页
                View v = LayoutInflater.from(parent.getContext().getApplicationContext()).inflate(R.layout.app_list_menu, null);
                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                v.setLayoutParams(params);
                holder = new AppListMenuHolder(v);
            }
            break;

            default:
                holder = super.onCreateViewHolder(parent, viewType);
                break;
        }
        return holder;
    }

    @Override
    public int getItemCount() {
        int count = super.getItemCount();
        // Without advertNetgames the count is 0 even when apps are loaded.
        if (count != 0 && advertNetgames != null) {
            count = count + 2; //两个特殊列表显示
        } else {
            count = 0;
        }
        return count;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (position) {
            // The menu row takes no data from the adapter.
            case 0: //什么都不用做

                break;

            case 2:
                // A null advertNetgames leaves the netgame holder unbound.
                if (advertNetgames != null) {
                    ((NetgameHolder) holder).setNetgame(advertNetgames);
                }
                break;
            default:
                super.onBindViewHolder(holder, deviationPos(position));
                break;
        }
    }

    @Override
    public AppItemStyle getAppViewType() {
        return AppItemStyle.Normal;
    }

    @Override
    public SubscribeManage.UIList getNotifyType() {
        // App rows are built with the IndexRecommend notify type.
        return SubscribeManage.UIList.IndexRecommend;
    }
}
