/*
 * Wires the four menu buttons of the app list header to start screens. Three of them start
 * ListActivity with a different number, and the fourth starts GiftListActivity.
 */
package com.mitanor.market.components.adapter.holder;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import com.mitanor.market.R;
import com.mitanor.market.mvp.impl.view.aty.GiftListActivity;
import com.mitanor.market.mvp.impl.view.aty.ListActivity;

public class AppListMenuHolder extends RecyclerView.ViewHolder {

    private Button crack, big, rank, card;

    public AppListMenuHolder(View itemView) {
        super(itemView);
        crack = (Button) itemView.findViewById(R.id.app_list_menu_item_crack);
        big = (Button) itemView.findViewById(R.id.app_list_menu_item_big);
        rank = (Button) itemView.findViewById(R.id.app_list_menu_item_rank);
        card = (Button) itemView.findViewById(R.id.app_list_menu_item_card);

        // The numbers do not follow button order: crack passes 0, big passes 2 and rank passes 1.
        // Each listener reads the context from itemView at click time.
        crack.setOnClickListener(v -> ListActivity.start(itemView.getContext(), 0));
        big.setOnClickListener(v -> ListActivity.start(itemView.getContext(), 2));
        rank.setOnClickListener(v -> ListActivity.start(itemView.getContext(), 1));
        card.setOnClickListener(v -> GiftListActivity.start(itemView.getContext()));
    }
}
