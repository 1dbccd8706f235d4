/*
 * Section header for a list that shows a TitleCheckModel and toggles its isCheck flag when the row
 * or its check button is tapped. Each toggle swaps the button icon and posts an UpdateCheckEvent
 * carrying the model on the default EventBus, so listeners see the new state. setVisibility hides
 * the header with zero size or shows it at full width.
 */
package com.mitanor.market.ui.style.other;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.mitanor.market.R;
import com.mitanor.market.data.event.EventAty;

import org.greenrobot.eventbus.EventBus;

import unnamed.BaseItem;
import unnamed.ClickGuard2;
import unnamed.TitleHolderBinding;

public class TitleHolder extends BaseItem<TitleHolder.TitleCheckModel> {

    TitleHolderBinding binding;

    public TitleHolder(ViewDataBinding viewDataBinding) {
        super(viewDataBinding);
        binding = (TitleHolderBinding) viewDataBinding;
    }

    @Override
    public void bindItem(TitleCheckModel data) {
        super.bindItem(data);
        binding.setModel(data);
        binding.getRoot().setOnClickListener(v -> {
            if (ClickGuard2.isFastClick()) return;
            toggleCheck(data);
        });
        binding.checkButton.setOnClickListener(v -> {
            if (ClickGuard2.isFastClick()) return;
            toggleCheck(data);
        });
        setVisibility(data.isVisibility);
    }

    /**
     * Checked shows ic_detail_open and unchecked shows ic_detail_close; the model is flipped
     * before the event is posted, so receivers read the new value.
     */
    private void toggleCheck(TitleCheckModel data) {
        View v = binding.checkButton;
        data.isCheck = !data.isCheck;
        binding.checkButton.setImageDrawable(data.isCheck ? v.getResources().getDrawable(R.mipmap.ic_detail_open) : v.getResources().getDrawable(R.mipmap.ic_detail_close));
        EventBus.getDefault().post(new EventAty.UpdateCheckEvent(data));
    }

    @Override
    public void onRecycle() {
        super.onRecycle();
    }

    /**
     * Zero size alongside GONE keeps the hidden header from taking space in the RecyclerView.
     */
    public void setVisibility(boolean visibility) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) itemView.getLayoutParams();
        if (visibility) {
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            itemView.setVisibility(View.VISIBLE);
        } else {
            itemView.setVisibility(View.GONE);
            params.height = 0;
            params.width = 0;
        }
        itemView.setLayoutParams(params);
    }

    /**
     * Header model: start and end are set only by the constructor, while isVisibility and isCheck
     * begin false and are changed by callers, toggleCheck or setChecked.
     */
    public static class TitleCheckModel {

        public String name;

        public boolean isVisibility;

        public boolean isCheck;

        public int start;

        public int end;

        public TitleCheckModel(String name, int start, int end) {
            this.name = name;
            this.start = start;
            this.end = end;
        }

        public void setChecked(boolean checked) {
            isCheck = checked;
        }
    }
}
