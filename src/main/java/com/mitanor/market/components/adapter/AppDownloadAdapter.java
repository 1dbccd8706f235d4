/*
 * Supplies the rows of a list of alternative download sources, showing each entry's name and a
 * logo chosen from its channel code. Rows are reused through a ViewHolder kept in the view's tag,
 * so each bind only updates the text and the icon.
 */
package com.mitanor.market.components.adapter;

import androidx.annotation.DrawableRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mitanor.market.R;
import com.mitanor.market.domain.json.AppJson;
import com.mitanor.market.ui.svg.SvgImage;

import java.util.List;

/**
 * 下载游戏前选择下载源适配器
 */
public class AppDownloadAdapter extends BaseAdapter{

    /**
     * Held by reference, not copied; getCount calls size on it, so it must be non-null, and
     * changes to it show only after the list view is refreshed.
     */
    private List<AppJson.OtherDownload> otherDownloadList;

    public AppDownloadAdapter(List<AppJson.OtherDownload> otherDownloadList) {
        this.otherDownloadList = otherDownloadList;
    }

    @Override
    public int getCount() {
        return otherDownloadList.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder = null;

        // A fresh row inflates the layout without attaching it to the parent and caches its two
        // views in the tag; a recycled row just fetches that cached holder.
        if (convertView == null) {
            convertView = LayoutInflater
                    .from(parent.getContext()).inflate(R.layout.app_download_dialog, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.textView = (TextView) convertView.findViewById(R.id.app_download_dialog_site_button);
            viewHolder.logo = (SvgImage) convertView.findViewById(R.id.app_download_dialog_site_logo);
            convertView.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.textView.setText(otherDownloadList.get(position).name);
        viewHolder.logo.setSvgDrawable(viewHolder.getRes(otherDownloadList.get(position).channel));
        viewHolder.logo.updateTint();
        return convertView;

    }

    static class ViewHolder {
        TextView textView;
        SvgImage logo;

        /**
         * Channels 1, 3 and 4 each map to their own drawable; any other code falls to the default,
         * so channel 2 or 0 both show the default logo.
         */
        @DrawableRes
        public int getRes(int channel) {
            switch (channel) {
                case 1:
                    return R.drawable.vector_drawable_360_yun;
                case 3:
                    return R.drawable.vector_drawable_baidu_yun;
                case 4:
                    return R.drawable.vector_drawable_tianyi_yun;
                default:
                    return R.drawable.vector_drawable_official_yun;
            }
        }
    }
}
