/*
 * Full-width drop-down PopupWindow that lists the titles of a string array resource in a
 * horizontal RecyclerView and highlights the row at selectedIndex. The constructor runs initView,
 * which inflates the layout and finds the RecyclerView, before initRecycler, which fills it.
 * toggle shows the popup under a view, rotates anchorView and slides the content in; dismiss
 * reverses the rotation and slides the content out, and only the slide's end callback closes the
 * window through dismissPopup. Tapping an item reports its position to the listener and then
 * dismisses.
 */
package app.popup2;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import androidx.databinding.ObservableArrayList;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemRvAttentionPostsPopwindowBinding;
import com.mitanor.market.utils.ViewRotateUtils;
import com.mitanor.market.utils.ViewSlideAnimator;

import viewmodel.BaseVM;
import java.util.Arrays;
import java.util.List;

public class AttentionPostsPopup extends PopupWindow {

    public Context context;
    public View contentView;
    public RecyclerView recyclerView;
    public AttentionPostsListener listener;
    public int popupHeight;
    public View anchorView;
    /**
     * Read only while rows are bound, so changing it later affects just the rows bound after the
     * change.
     */
    public int selectedIndex;

    public AttentionPostsPopup(Context context, View view, int popupHeight, int selectedIndex) {
        super(context);
        this.context = context;
        this.popupHeight = popupHeight;
        this.anchorView = view;
        this.selectedIndex = selectedIndex;
        initView();
        initRecycler();
    }


    public final void initRecycler() {
        String[] attentionTypes = context.getResources().getStringArray(R.array.attention_posts_title);
        List<String> attenttionTypeList = Arrays.asList(attentionTypes);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        ObservableArrayList<String> selectedApps = new ObservableArrayList<>();
        selectedApps.addAll(attenttionTypeList);
        BaseRecylerViewBindingAdapter adapter = new BaseRecylerViewBindingAdapter<ItemRvAttentionPostsPopwindowBinding, BaseVM, String>(R.layout.item_rv_attention_posts_popwindow, selectedApps, true) {

            @Override
            public void onBindItemView(BaseBindingViewHolder<ItemRvAttentionPostsPopwindowBinding> holder, String item, int position) {
                super.onBindItemView(holder, item, position);
                ItemRvAttentionPostsPopwindowBinding itemBinding = holder.getBinding();
                // Example: selectedIndex 2 gives only the third item the selected background and
                // green text. Every other row is explicitly reset to the default background and
                // black text, so a recycled holder cannot keep an earlier highlight.
                if (AttentionPostsPopup.this.selectedIndex == position) {
                    itemBinding.attentionType.setBackground(context.getDrawable(R.drawable.shape_answer_praise_selected));
                    itemBinding.attentionType.setTextColor(context.getResources().getColor(com.mitanor.base.R.color.green_31BC63));
                } else {
                    itemBinding.attentionType.setBackground(context.getDrawable(R.drawable.app_detail_open_server_item_bg));
                    itemBinding.attentionType.setTextColor(context.getResources().getColor(com.mitanor.base.R.color.black_3));
                }

                // The click handler is attached again on each bind with the position captured at
                // that moment; debouncing ignores a quick second tap.
                ClickUtils.applySingleDebouncing(itemBinding.attentionType, view -> onItemClicked(position));
            }

            private void onItemClicked(int position) {
                // The listener is optional; an item click without one still closes the popup.
                if (AttentionPostsPopup.this.listener != null)
                    AttentionPostsPopup.this.listener.onItemClick(position);
                dismiss();
            }
        };
        recyclerView.setAdapter(adapter);
    }

    public final void initView() {
        // -1 is MATCH_PARENT, so the popup spans the full width.
        setWidth(-1);
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.N) {
            // Below API 24 the height is MATCH_PARENT as well, and popupHeight is not used.
            setHeight(-1);
        } else {
            // Height shrinks by SizeUtils.dp2px(12.0F) on API 24 and up; this mutates popupHeight, so it
            // must run only once.
            popupHeight -= SizeUtils.dp2px(12.0F);
            setHeight(popupHeight);
        }
        contentView = LayoutInflater.from(context).inflate(R.layout.layout_attention_popwindow, null);
        setContentView(contentView);
        // Style 0 turns off the window's built-in enter and exit animations; the slide and
        // rotation in toggle and dismiss take their place.
        setAnimationStyle(0);
        // A transparent background, together with outside-touchable and focusable, lets outside
        // taps and the back key close the popup through the overridden dismiss.
        setBackgroundDrawable(new ColorDrawable(0));
        recyclerView = contentView.findViewById(R.id.idRvContent);
        setOutsideTouchable(true);
        setFocusable(true);
        // The idPopCl view closes the popup with the same animated dismiss as an item click.
        contentView.findViewById(R.id.idPopCl).setOnClickListener(this::onCloseClick);

    }

    private void onCloseClick(View v) {
        dismiss();
    }

    @Override
    public void dismiss() {
        // Turns anchorView back from 180 to 0 degrees, undoing the rotation made in toggle.
        ViewRotateUtils.rotateView(anchorView, 180f, 0f);
        // super.dismiss is deferred to the slide-out end callback so the window stays on screen
        // while contentView animates away.
        ViewSlideAnimator.animateSlideOut(false, contentView, recyclerView, new ViewSlideAnimator.AnimationEndCallback() {
            @Override
            public void onFinished() {
                dismissPopup();
            }
        });
    }

    /**
     * Closes the window at once with no animation; dismiss calls it as its final step.
     */
    public void dismissPopup() {
        super.dismiss();
    }


    //在这里显示或隐藏popWindow框
    public void toggle(View view) {
        // isShowing picks the direction: a hidden popup opens below view at offset (0, 0), and a
        // showing one goes through the animated dismiss.
        if (!isShowing()) {
            //自定义位置展示PopWindow
            showAsDropDown(view, 0, 0);
            ViewRotateUtils.rotateView(anchorView, 0f, 180f);
            // The slide-in passes no callback because nothing has to run when it ends.
            ViewSlideAnimator.animateSlideOut(true, contentView, recyclerView, null);
        } else {
            dismiss();
        }
    }

    /**
     * Replaces any earlier listener; passing null turns item callbacks off.
     */
    public void setItemOnClickListener(AttentionPostsListener itemOnClickListener) {
        this.listener = itemOnClickListener;
    }

    //外部定义接口的实现类调用该方法，对Adapter内部的点击事件进行调用
    public interface AttentionPostsListener {
        void onItemClick(int position);
    }
}
