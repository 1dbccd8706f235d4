/*
 * Shows the app list with a date row before each loaded page, a netgame row at position 2 and a
 * footer at the end. For each page, setList and appendList record where its date row sits in
 * dateMaps and add a range to the shared PosRange table. convertItemPos uses that range's index,
 * which counts the date rows so far, to turn a position into a list index. Neither method notifies
 * the RecyclerView.
 */
package com.mitanor.market.components.adapter.applist;

import androidx.recyclerview.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mitanor.market.Mitanor;
import com.mitanor.market.R;
import com.mitanor.market.components.adapter.holder.AppItemHolder;
import com.mitanor.market.components.adapter.holder.DateHolder;
import com.mitanor.market.components.adapter.holder.FootHolder;
import com.mitanor.market.components.adapter.holder.NetgameHolder;
import com.mitanor.market.domain.conf.AppItemStyle;
import com.mitanor.market.domain.fsm.App;
import com.mitanor.market.domain.fsm.SubscribeManage;
import com.mitanor.market.domain.model.DateAppListModel;
import com.mitanor.market.ui.AppLayout;

import java.util.List;

public class NewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private List<App> list;

    private boolean isAllLoader = false;

    private boolean isEmpty = false;

    private SparseArray<Integer> dateMaps;

    private List<App> advertNetgames;

    /**
     * 当获取到完整页后，根据这个页面的date，对id进行插入日期显示
     */
    @Override
    public int getItemViewType(int position) {

        // A date row is checked first, then the last position as the footer (1), then position 2
        // as the netgame row (2); everything else is an app row (0). With one page of 10 apps: 0
        // date, 1 app, 2 netgame, 3–11 apps, 12 footer.
        return dateMaps != null && dateMaps.get(position) != null ? 3 :

                position + 1 == getItemCount() ? 1 : position == 2 ? 2 : 0;
    }

    public void setAdvertNetgames(List<App> advertNetgames) {
        this.advertNetgames = advertNetgames;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        switch (viewType) {
            case 1: {
                View v = LayoutInflater.from(parent.getContext().getApplicationContext()).inflate(R.layout.list_footer, null);
                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                v.setLayoutParams(params);
                holder = new FootHolder(v);
            }
            break;
            case 2: {
                View v = LayoutInflater.from(parent.getContext().getApplicationContext()).inflate(R.layout.advert_netgame_list, null);
                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                v.setLayoutParams(params);
                holder = new NetgameHolder(v);
            }
            break;
            case 3: { //日期
                View v = LayoutInflater.from(parent.getContext().getApplicationContext()).inflate(R.layout.list_date, null);
                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                v.setLayoutParams(params);
                holder = new DateHolder(v);
            }
            break;
            default:
                AppLayout appItemLayout = new AppLayout(parent.getContext());
                // App rows here always use the Date style and the IndexNew notify type.
                appItemLayout.setViewType(AppItemStyle.Date);
                holder = new AppItemHolder(appItemLayout, SubscribeManage.UIList.IndexNew);
                break;
        }
        return holder;
    }

    @Override
    public int getItemCount() {

        int count = list == null ? 0 : list.size();

        if (count != 0) {
            // Adds the netgame row, the footer and one date row per page to the app count. An
            // empty or null list gives 0 rows.
            count = count + 2 + dateMaps.size();
        }else {
            return 0;
        }

        return count;
    }

    /**
     * 设置列表，重新计算日期和位置范围
     *
     * @param list
     */
    public void setList(DateAppListModel list) {
        this.list = list.modelList;
        SparseArray<Integer> dates = new SparseArray<>();
        dates.put(0, list.date);
        this.dateMaps = dates;
        // list and dateMaps must be set before this, since getItemCount reads both. The first
        // range gets index 1 and spans every row, e.g. [0, 13) for 10 apps.
        PosRange.clear(); //清空，重新计算
        PosRange.add(0, getItemCount()); //添加元素
    }

    /**
     * 追加列表
     *
     * @param list
     */
    public void appendList(DateAppListModel list) {
        //如果是没有任何的数据
        if (this.list == null || this.list.isEmpty()) {
            setList(list);
        } else {
            //取出位置和新的长度，看如何设置

            int count = getItemCount() - 1;
            // The new page's date row takes the current footer position, pushing the footer down.
            // With 10 apps already (13 rows) and 4 new ones, the date goes at 12 and the range
            // [12, 17) gets index 2. Position 13 then maps to 13 - 1 - 2 = 10, the first new app.
            dateMaps.put(count, list.date);
            PosRange.add(count, count + list.modelList.size() + 1); //添加元素
            // Added last, so the footer position read above came from the old list.
            this.list.addAll(list.modelList);
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof AppItemHolder) {
            App model = list.get(convertItemPos(position));
            ((AppItemHolder) holder).setModel(model);//原基础市场游戏项
        } else if (holder instanceof DateHolder) {
            //如果是显示日期
            if (dateMaps != null) {
                // Only positions recorded by setList or appendList carry a date; others leave the
                // holder as it was.
                Integer model = dateMaps.get(position);
                //如果有数据的时候，就显示日期
                if (model != null) {
                    ((DateHolder) holder).setDate(model);
                }
            }
        } else if (holder instanceof NetgameHolder) {
            ((NetgameHolder) holder).setNetgame(advertNetgames);
        } else if (holder instanceof FootHolder) {
            // isEmpty wins over isAllLoader; with neither set, the footer shows loading.
            if (isEmpty) //当刷新后为空的时候
            {
                ((FootHolder) holder).showTips(Mitanor.context.getResources().getString(R.string.list_footer_empty_list));
            } else if (isAllLoader) {
                ((FootHolder) holder).showTips(Mitanor.context.getResources().getString(R.string.list_footer_all_loader_text));
            } else {
                ((FootHolder) holder).showLoading(Mitanor.context.getResources().getString(R.string.list_footer_loading_text));
            }
        }
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        if (holder instanceof AppItemHolder) {
            ((AppItemHolder) holder).onViewRecycled();
        }
    }

    /**
     * 按所在范围减去前面插入的日期行,得到列表真实下标
     * 向上偏移
     */
    private int convertItemPos(int position) {
        // Subtracts one for the netgame row and the range's index for the date rows before it.
        // E.g. position 3 in the first page gives 3 - 1 - 1 = 1.
        int realPos = position - 1 - PosRange.find(position).index;
        // Position 1, the app before the netgame row, gives -1 and is clamped to app 0.
        if (realPos < 0) {
            realPos = 0;
        }
        return realPos;
    }

    public void setIsAllLoader(boolean isAllLoader) {
        this.isAllLoader = isAllLoader;
    }

    public void setIsEmpty(boolean isEmpty) {
        this.isEmpty = isEmpty;
    }


}
