/*
 * Binds one featured game row: title and category labels, a cover poster, an optional preview
 * video, a download button and a tap target that opens the game's detail screen. Everything is
 * read from the app nested in hotGameInfo, and setHotGameInfo must fill that field before convert
 * runs.
 */
package com.mitanor.market.viewmodel.rv.item.online;

import adapter.item.ItemBase;

import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableField;

import binding.CommonBindingAdapter;

import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.market.R;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.databinding.ItemOnlineHotGameRecommendBinding;
import com.mitanor.market.download.ItemDownloadHelper;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.entry.online.OnlineGameEventInfo;
import com.mitanor.market.ui.activity.appDetail.NewAppDetailActivity;
import com.mitanor.market.utils.ViewUtils;

public class ItemOnlineHotGameRecommendStyle extends ItemBase {
    public ObservableField<OnlineGameEventInfo> hotGameInfo = new ObservableField<>();

    public ObservableField<OnlineGameEventInfo> getHotGameInfo() {
        return hotGameInfo;
    }

    public void setHotGameInfo(OnlineGameEventInfo hotGameInfo) {
        this.hotGameInfo.set(hotGameInfo);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_online_hot_game_recommend;
    }

    @Override
    public void convert(BaseBindingViewHolder holder, int position) {
        // Read once per bind and captured by the click lambda below, so a tap opens whichever app
        // was most recently bound to this row.
        AppJson appJson = hotGameInfo.get().getApp();

        ItemOnlineHotGameRecommendBinding binding = (ItemOnlineHotGameRecommendBinding) holder.getBinding();
        // A new helper on each bind ties the download button to this app. Storing the helper as
        // the root view's tag keeps it reachable from the view, and the next bind replaces that
        // tag.
        ItemDownloadHelper itemDownloadHelper = new ItemDownloadHelper();
        itemDownloadHelper.bind(binding.downloadButton,appJson);
        binding.getRoot().setTag(itemDownloadHelper);

        ViewUtils.setLabel(binding.gameTitle, appJson.getTitle(), appJson.getTitleColor());
        ViewUtils.setupGameLabels(appJson.getCategories(), binding.gameLabel);

        // The poster is always loaded, falling back to the icon_default_third drawable. The video
        // player is set up only when the app has a non-empty video URL, and that URL is first
        // passed through the app image loader's getProxyUrl.
        CommonBindingAdapter.loadImage(binding.gameVideo.posterImageView, appJson.getCover(),holder.itemView.getContext().getResources().getDrawable(R.drawable.icon_default_third));
        if(!TextUtils.isEmpty(appJson.getVideo())){
            binding.gameVideo.setUp(MyApp.getImageLoader().getProxyUrl(appJson.getVideo()),"",0);
        }
        // Single debouncing applies to this one view, unlike the global debouncing used by the
        // other rows.
        ClickUtils.applySingleDebouncing(binding.constraintLayout,v-> onAppClick(appJson,v));
    }

    public static void onAppClick(AppJson appJson, View v) {
        NewAppDetailActivity.launch(appJson.getId(), appJson.getType());
    }
}
