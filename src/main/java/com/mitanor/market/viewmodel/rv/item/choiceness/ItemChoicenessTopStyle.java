/*
 * Binds one recommendation card that shows two apps side by side, each with a cover, logo, name,
 * first tip and up to two property labels. The constructor shuffles the supplied groups once, and
 * every later bind reads only the first group, so one randomly picked pair stays fixed for the
 * life of the item. Taps on either card go through openAppDetail, which maps the tapped card's
 * view id to index 0 or 1 of that pair and opens the detail screen for that app.
 */
package com.mitanor.market.viewmodel.rv.item.choiceness;

import adapter.item.ItemBase;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.market.R;
import binding.CommonBindingAdapter;
import com.mitanor.market.databinding.ItemChoicenessTopStyleBinding;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.ui.activity.appDetail.NewAppDetailActivity;

import java.util.Collections;
import java.util.List;

public class ItemChoicenessTopStyle extends ItemBase {

    /**
     * Each inner list is a candidate pair; only the group at index 0 is ever displayed, and it
     * must hold at least two apps.
     */
    public List<List<AppJson>> groups;

    public ItemChoicenessTopStyle(List<List<AppJson>> groups) {
        this.groups = groups;
        // The same reference is stored, so Collections.shuffle reorders the caller's list in
        // place; null or empty input is left alone, but convert still needs a non-empty list.
        if (groups != null && groups.size() != 0) {
            Collections.shuffle(groups);
        }
    }

    /**
     * Only the two card ids are handled, and a view with any other id does nothing; for example a
     * tap on idTwoGameCv launches the detail screen with the id and type of apps.get(1).
     */
    public static void openAppDetail(List<AppJson> apps, View view) {
        int id = view.getId();
        if (id == R.id.idOneGameCv) {
            NewAppDetailActivity.launch(apps.get(0).getId(), apps.get(0).getType());
        } else if (id == R.id.idTwoGameCv) {
            NewAppDetailActivity.launch(apps.get(1).getId(), apps.get(1).getType());
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void convert(BaseBindingViewHolder holder, int position) {
        // This is read on every bind, but groups is not reshuffled after construction, so it
        // yields the same pair each time.
        List<AppJson> apps = groups.get(0);
        ItemChoicenessTopStyleBinding binding = (ItemChoicenessTopStyleBinding) holder.getBinding();
        CommonBindingAdapter.loadImage(
                binding.idOneGameCover, apps.get(0).getCover(),
                ContextCompat.getDrawable(binding.idOneGameCover.getContext(), R.drawable.icon_default_mid)
        );
        CommonBindingAdapter.loadImage(
                binding.idTwoGameCover, apps.get(1).getCover(),
                ContextCompat.getDrawable(binding.idTwoGameCover.getContext(), R.drawable.icon_default_mid)
        );

        CommonBindingAdapter.loadImage(binding.idOneGameIcon,
                apps.get(0).getLogo(),
                ContextCompat.getDrawable(binding.idOneGameIcon.getContext(), R.drawable.icon_default)
        );

        CommonBindingAdapter.loadImage(binding.idTwoGameIcon,
                apps.get(1).getLogo(),
                ContextCompat.getDrawable(binding.idTwoGameIcon.getContext(), R.drawable.icon_default)
        );

        binding.idOneGameName.setText(apps.get(0).getName());
        binding.idTwoGameName.setText(apps.get(1).getName());

        // Only the first tip is shown; a null or empty tip list sets empty text, so a reused
        // holder does not keep the previous app's tip.
        binding.idOneGameTips.setText(
                (apps.get(0).getTips() != null && apps.get(0).getTips().size() != 0)
                        ? apps.get(0).getTips().get(0) : ""
        );

        binding.idTwoGameTips.setText(
                (apps.get(1).getTips() != null && apps.get(1).getTips().size() != 0)
                        ? apps.get(1).getTips().get(0) : ""
        );

        List<String> propertiesOne = apps.get(0).getProperties();
        List<String> propertiesTwo = apps.get(1).getProperties();

        // Visibility is set in every branch because holders are reused. No properties hides both
        // labels, one property shows only the first, and two or more show the first two and ignore
        // the rest; for example ["RPG"] shows idOneAttribute1 as RPG and hides idOneAttribute2.
        if (propertiesOne == null || propertiesOne.size() == 0) {
            binding.idOneAttribute1.setVisibility(View.GONE);
            binding.idOneAttribute2.setVisibility(View.GONE);
        } else {
            if (propertiesOne.size() > 1) {
                binding.idOneAttribute1.setVisibility(View.VISIBLE);
                binding.idOneAttribute2.setVisibility(View.VISIBLE);
                binding.idOneAttribute1.setText(propertiesOne.get(0));
                binding.idOneAttribute2.setText(propertiesOne.get(1));
            } else {
                binding.idOneAttribute1.setVisibility(View.VISIBLE);
                binding.idOneAttribute2.setVisibility(View.GONE);
                binding.idOneAttribute1.setText(propertiesOne.get(0));
            }
        }

        // The same three cases as for the first app, applied to the second app's labels.
        if (propertiesTwo == null || propertiesTwo.size() == 0) {
            binding.idTwoAttribute1.setVisibility(View.GONE);
            binding.idTwoAttribute2.setVisibility(View.GONE);
        } else {
            if (propertiesTwo.size() > 1) {
                binding.idTwoAttribute1.setVisibility(View.VISIBLE);
                binding.idTwoAttribute2.setVisibility(View.VISIBLE);
                binding.idTwoAttribute1.setText(propertiesTwo.get(0));
                binding.idTwoAttribute2.setText(propertiesTwo.get(1));
            } else {
                binding.idTwoAttribute1.setVisibility(View.VISIBLE);
                binding.idTwoAttribute2.setVisibility(View.GONE);
                binding.idTwoAttribute1.setText(propertiesTwo.get(0));
            }
        }

        // Each card is debounced on its own, and the lambda captures the apps list read above, so
        // a click resolves against the pair bound at this time.
        ClickUtils.applySingleDebouncing(
                new View[]{binding.idOneGameCv, binding.idTwoGameCv},
                view -> openAppDetail(apps, view)
        );
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_choiceness_top_style;
    }
}
