/*
 * Extends DefAdapter with one netgame row at position 1, so app rows after it move down by one and
 * the footer still ends the list. Positions other than 1 go through deviationPos before reaching
 * DefAdapter's view-type and bind logic. Rows exist only once advertNetgames has been set; until
 * then the count is 0.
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

public class GoodAdapter extends DefAdapter {

    private List<App> advertNetgames;

    @Override
    public int getItemViewType(int position) {
        int viewType = 0;

        switch (position) {

            case 1:
                viewType = 2; //打折网游列表
                break;

            default:
                // E.g. 5 apps give 7 rows. Position 0 is app 0, 1 is the netgame row and 2–5 are
                // apps 1–4. Position 6 shifts to 5, which DefAdapter treats as its footer.
                viewType = super.getItemViewType(deviationPos(position));//app 列表显示类型
                break;
        }

        return viewType;
    }

    /**
     * 因为多了一个靠前的布局,所以列表真实的下标需要减一
     * 向上偏移
     */
    private int deviationPos(int position) {
        int newPos = position - 1;
        // Clamping keeps position 0 on app 0 instead of -1.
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
                // View type 2 is the netgame list and type 3 the menu. Every other type, the
                // footer included, is built by DefAdapter.
                View v = LayoutInflater.from(parent.getContext().getApplicationContext()).inflate(R.layout.advert_netgame_list, null);
                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                v.setLayoutParams(params);
                holder = new NetgameHolder(v);
            }
            break;

            case 3: {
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
        // advertNetgames must be non-null for any rows to exist; without it the count is 0 even
        // when apps are loaded.
        if (count != 0 && advertNetgames != null) {
            count = count + 1; //一个特殊列表显示
        } else {
            count = 0;
        }
        return count;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (position) {
            // The netgame row is bound here and never passed to DefAdapter. A null advertNetgames
            // leaves the holder unbound.
            case 1:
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
        return SubscribeManage.UIList.IndexGood;
    }
}
