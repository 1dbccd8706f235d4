/*
 * Shows how many days ago a list section's date is: "today", "yesterday" or a month-day string.
 * Only "today" gets the highlighted background.
 */
package com.mitanor.market.components.adapter.holder;

import android.graphics.drawable.Drawable;
import android.os.Build;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.mitanor.market.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class DateHolder extends RecyclerView.ViewHolder {

    private TextView dateView;
    private Drawable defaultBackground;

    public DateHolder(View itemView) {
        super(itemView);
        dateView = (TextView) itemView.findViewById(R.id.app_item_date);
        // The layout's own background is kept so that bindings other than "today" can go back to
        // it.
        defaultBackground = dateView.getBackground();
    }

    public void setDate(int date) {
        // Resetting first matters because recycled holders may still carry the "today" drawable
        // from an earlier bind.
        dateView.setBackground(defaultBackground);
        if (date == 0) {
            dateView.setText(dateView.getContext().getApplicationContext().getResources().getString(R.string.app_list_item_date_today));
            // On API 21 and later, the theme-aware getDrawable overload is used.
            if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){
                dateView.setBackground(dateView.getResources().getDrawable(R.drawable.app_item_date, dateView.getContext().getTheme()));
            } else {
                dateView.setBackground(dateView.getResources().getDrawable(R.drawable.app_item_date));
            }
        } else if (date == 1) {
            dateView.setText(dateView.getContext().getApplicationContext().getResources().getString(R.string.app_list_item_date_yesterday));
        } else {
            // Here date counts days back from now. For example, date 5 on 03-10 moves the calendar
            // to 03-05 and shows "03-05". Negative values move forward instead.
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.DAY_OF_YEAR, - date);
            dateView.setText(new SimpleDateFormat("MM-dd").format(calendar.getTime()));
        }
    }
}
