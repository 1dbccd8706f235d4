/*
 * Builds the selectable recharge-option cells of a pay screen from one PayAmountInfo. Each cell
 * shows the money amount, that amount times the info's chongzhi rate as 金豆, and at most one bonus
 * badge. The first-charge bonus wins over the activity bonus. The caller supplies data through
 * setAmountInfo and the highlighted cell through setCurrentPosition; getView reads both each time
 * a cell is drawn.
 */
package com.mitanor.market.ui.pay;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.mitanor.market.R;
import com.mitanor.market.data.json.PayAmountInfo;

public class PayAdapter extends BaseAdapter {
    private Context mContext;
    private PayAmountInfo mAmountInfo;
    /**
     * -1 matches no position, because positions start at 0, so no cell is highlighted until
     * setCurrentPosition is called.
     */
    private int currentPosition = -1;

    PayAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * This only stores the info and does not call notifyDataSetChanged, so the view changes only
     * when it next asks the adapter for its count and cells.
     */
    public void setAmountInfo(PayAmountInfo amountInfo) {
        mAmountInfo = amountInfo;
    }

    @Override
    public int getCount() {
        // A null info or a null list gives a count of 0, so getView is never asked for a cell
        // while the list it indexes is missing.
        if (mAmountInfo != null && mAmountInfo.getList() != null) {
            return mAmountInfo.getList().size();
        } else {
            return 0;
        }
    }

    /**
     * Like setAmountInfo, this triggers no redraw on its own; the highlight moves only when
     * getView runs again.
     */
    public void setCurrentPosition(int position) {
        currentPosition = position;
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself as the item, not the ListBean, so callers must read the list
        // through their own PayAmountInfo.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh view is inflated on every call and convertView is ignored, so visibility set to
        // GONE in one cell can never carry over into another.
        View fgview = LayoutInflater.from(mContext).inflate(R.layout.gridview_pay_item, parent, false);
        PayAmountInfo.ListBean listBean = mAmountInfo.getList().get(position);
        FrameLayout itemLayout = (FrameLayout) fgview.findViewById(R.id.item_ll);
        TextView rechargeGoldenBean = (TextView) fgview.findViewById(R.id.recharge_golden_bean);
        TextView rechargeAmount = (TextView) fgview.findViewById(R.id.recharge_amount);

        TextView giftGoldenBean = (TextView) fgview.findViewById(R.id.gift_goden_ben);
        ImageView giftType = (ImageView) fgview.findViewById(R.id.gift_type);

        // Base beans are chongzhi times money; for example, a rate of 10 and money of 6 give
        // "60金豆".
        rechargeGoldenBean.setText(mAmountInfo.getChongzhi() * listBean.getMoney() + "金豆");
        rechargeAmount.setText(listBean.getMoney() + "元");
        // The first-charge bonus needs both conditions: this option's is_pay is 0 and the info's
        // is_first is 1. The badge shows money × chongzhi × shouchong, and the (int) cast drops
        // any fraction, so 6 × 10 × 0.55 = 33.0 shows "+33".
        if (listBean.getIs_pay() == 0 && mAmountInfo.getIs_first() == 1) {
            giftGoldenBean.setText("+" + (int) (listBean.getMoney() * mAmountInfo.getChongzhi() * mAmountInfo.getShouchong()));
            giftType.setImageResource(R.mipmap.icon_pay_first_charge);
        } else if (mAmountInfo.getIs_activity() == 1) {
            giftGoldenBean.setText("+" + (int) (listBean.getMoney() * mAmountInfo.getChongzhi() * mAmountInfo.getHuodong()));
            giftType.setImageResource(R.mipmap.icon_pay_activity);
        } else {
            giftGoldenBean.setVisibility(View.GONE);
            giftType.setVisibility(View.GONE);
        }

        // Only the cell at currentPosition gets the pressed background and accent text colour;
        // every other cell uses the gray style.
        if (currentPosition != position) {
            itemLayout.setBackgroundResource(R.drawable.btn_pay_type);
            rechargeGoldenBean.setTextColor(mContext.getResources().getColor(R.color.text_gray));
            rechargeAmount.setTextColor(mContext.getResources().getColor(R.color.text_gray));
        } else {
            itemLayout.setBackgroundResource(R.drawable.btn_pay_type_pressed);
            rechargeGoldenBean.setTextColor(mContext.getResources().getColor(R.color.colorAccent));
            rechargeAmount.setTextColor(mContext.getResources().getColor(R.color.colorAccent));
        }
        return fgview;
    }
}
