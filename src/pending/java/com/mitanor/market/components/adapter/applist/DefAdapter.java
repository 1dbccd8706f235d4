/*
 * Backs a RecyclerView with a list of App rows followed by one footer row, which shows an empty,
 * all-loaded or loading message. Subclasses choose the item style and notify type. They may put
 * extra rows in front by overriding getItemViewType, onBindViewHolder and getItemCount, then
 * passing shifted positions down to these methods. The footer flags are plain fields read at bind
 * time, so a change shows the next time the footer is bound.
 */
package com.mitanor.market.components.adapter.applist;

import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mitanor.market.Mitanor;
import com.mitanor.market.R;
import com.mitanor.market.components.adapter.holder.AppItemHolder;
import com.mitanor.market.components.adapter.holder.FootHolder;
import com.mitanor.market.domain.conf.AppItemStyle;
import com.mitanor.market.domain.fsm.App;
import com.mitanor.market.domain.fsm.SubscribeManage;
import com.mitanor.market.ui.AppLayout;

import java.util.List;

public abstract class DefAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected List<App> list;

    private boolean isAllLoader = false;//是否已到最后一页,没有更多数据

    private boolean isEmpty = false; //是否加载了数据，但是没有请求得到数据

    @Override
    public int getItemViewType(int position) {
        // The position equal to list.size() is the footer (type 1), and every other position is an
        // app row (type 0). It compares against getPageItemCount rather than getItemCount, so
        // subclasses that add rows still reach the footer after shifting the position back. E.g.
        // with 3 apps, positions 0–2 are type 0 and position 3 is type 1.
        return position + 1 == getPageItemCount() ? 1 : 0;
    }

    /**
     * 用于item的显示类型
     *
     * @return
     */
    public abstract AppItemStyle getAppViewType();

    /**
     * appitem实现自动化和客户端交互的推送类型
     *
     * @return
     */
    public abstract SubscribeManage.UIList getNotifyType();

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        switch (viewType) {
            case 1: {
                // Inflating with a null parent leaves the view without layout params, so
                // full-width, wrap-height params are set by hand.
                View v = LayoutInflater.from(parent.getContext().getApplicationContext()).inflate(R.layout.list_footer,null);
                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                v.setLayoutParams(params);
                holder = new FootHolder(v);
            }
            break;
            default:
                AppLayout appItemLayout = new AppLayout(parent.getContext());
                appItemLayout.setViewType(getAppViewType());
                holder = new AppItemHolder(appItemLayout,getNotifyType());
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof AppItemHolder) {
            App model = list.get(position);
            ((AppItemHolder) holder).setModel(model);
        } else if (holder instanceof FootHolder) {
            // isEmpty wins over isAllLoader; with neither set, the footer shows the loading text.
            if (isEmpty) {
                ((FootHolder)holder).showTips(Mitanor.context.getResources().getString(R.string.list_footer_empty_list));
            } else if (isAllLoader) {
                ((FootHolder)holder).showTips(Mitanor.context.getResources().getString(R.string.list_footer_all_loader_text));
            } else {
                ((FootHolder)holder).showLoading(Mitanor.context.getResources().getString(R.string.list_footer_loading_text));
            }
        }
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        if (holder instanceof AppItemHolder) {
            ((AppItemHolder)holder).onViewRecycled();
        }
    }

    @Override
    public int getItemCount() {
        return getPageItemCount();
    }

    private int getPageItemCount() {
        // A null list gives no rows at all, not even a footer; an empty list gives just the
        // footer.
        return list == null ? 0 : list.size() + 1;
    }

    /**
     * 替换列表并重置加载完成状态
     *
     * @param list
     */
    public void setList(List<App> list) {
        Log.d("RecommendPresenter", "list.size " + list.size());
        this.list = list;
        // Only isAllLoader is reset here; isEmpty keeps its last value.
        isAllLoader = false;
        notifyDataSetChanged();
    }

    /**
     * 追加列表
     *
     * @param list
     */
    public void appendList(List<App> list) {
        if (this.list == null) {
            setList(list);
        } else {
            // The list handed to setList is held by reference, so this adds to that same object.
            this.list.addAll(list);
            notifyDataSetChanged();
        }
    }

    /**
     * 是否加载完成
     *
     * @param isAllLoader
     */
    public void setIsAllLoader(boolean isAllLoader) {
        this.isAllLoader = isAllLoader;
    }

    /**
     * 当刷新到空页面的时候,需要通知adapter显示等到状态
     *
     * @param isEmpty 页面最终状态是否为空
     */
    public void setIsEmpty(boolean isEmpty) {
        this.isEmpty = isEmpty;
    }


}
