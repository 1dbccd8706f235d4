/*
 * Shows a fixed block of four advert items, plus a "more" button that posts an event on the
 * default EventBus. The constructor finds the four slots once and tints their titles, and
 * setNetgame fills them by index.
 */
package com.mitanor.market.components.adapter.holder;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.mitanor.market.R;
import com.mitanor.market.domain.event.EventMain;
import com.mitanor.market.domain.fsm.App;
import com.mitanor.market.ui.AppAdvertItem;
import unnamed.ResourceUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;

public class NetgameHolder extends RecyclerView.ViewHolder {

    private AppAdvertItem[] advertApps = new AppAdvertItem[4];

    public NetgameHolder(View itemView) {
        super(itemView);
        advertApps[0] = (AppAdvertItem) itemView.findViewById(R.id.advert_netgame_0);
        advertApps[1] = (AppAdvertItem) itemView.findViewById(R.id.advert_netgame_1);
        advertApps[2] = (AppAdvertItem) itemView.findViewById(R.id.advert_netgame_2);
        advertApps[3] = (AppAdvertItem) itemView.findViewById(R.id.advert_netgame_3);

        // RxJava 1 allows the null that map returns, and subscribe() is what actually runs the
        // tinting over all four slots. Without it nothing would happen.
        Observable.from(advertApps).map(appAdvertItem -> {
            TextView textView = (TextView) appAdvertItem.findViewById(R.id.app_advert_item_name);
            textView.setTextColor(ResourceUtil.getColor(R.color.app_item_title_text));
            return null;
        }).subscribe();

        itemView.findViewById(R.id.advert_netgame_more_button).setOnClickListener(v -> {
            // Posts an EventMain built with 2 for whatever subscriber is registered on the default
            // bus.
            EventBus.getDefault().post(new EventMain(2));
        });
    }

    public void setNetgame(List<App> netgames) {
        // The list must hold exactly four entries to match the four slots. Otherwise the call
        // changes nothing, and the slots keep whatever they showed before.
        if (netgames == null || netgames.size() != 4) {
            return;
        }

        for (int i=0; i<4; i++) {
            App app = netgames.get(i);
            AppAdvertItem item = advertApps[i];
            // A null app or a missing slot is skipped, so that slot keeps its previous content.
            if (app != null && item != null) {
                item.setApp(app);
            }
        }
    }
}
