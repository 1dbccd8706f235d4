package com.mitanor.market.ui.appitem;

import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;

import com.mitanor.market.R;
import unnamed.ResourceUtil;
import com.mitanor.market.util.Phone;

/**
 * Builds button backgrounds with a transparent fill and a rounded outline whose colour changes
 * while the button is pressed.
 */
public class BtnDrawable {

    /**
     * Converted once when the class loads, so the radius stays fixed in pixels for the life of the
     * process.
     */
    private static final int buttonRaidus = Phone.dip2px(5.0f);

    public static StateListDrawable blue(){
        StateListDrawable drawable = new StateListDrawable();
        GradientDrawable normal = new GradientDrawable();
        normal.setColor(ResourceUtil.getColor(R.color.transparent));
        normal.setCornerRadius(buttonRaidus);
        // The stroke width of 2 is raw pixels and is not scaled by density, unlike the radius.
        normal.setStroke(2, ResourceUtil.getColor(R.color.app_item_button_bule_normal));
        normal.setCornerRadius(buttonRaidus);

        GradientDrawable press = new GradientDrawable();
        press.setColor(ResourceUtil.getColor(R.color.transparent));
        press.setCornerRadius(buttonRaidus);
        press.setStroke(2, ResourceUtil.getColor(R.color.app_item_button_bule_press));

        // Order matters here. A StateListDrawable uses the first entry that matches, and the empty
        // state set matches every state. If the pressed entry came second it would never show.
        drawable.addState(new int[] { android.R.attr.state_pressed }, press);
        drawable.addState(new int[] {}, normal);

        return drawable;
    }

    public static StateListDrawable red(){
        StateListDrawable drawable = new StateListDrawable();
        GradientDrawable normal = new GradientDrawable();
        normal.setColor(ResourceUtil.getColor(R.color.transparent));
        normal.setCornerRadius(buttonRaidus);
        normal.setStroke(2, ResourceUtil.getColor(R.color.app_item_button_red_normal));

        GradientDrawable press = new GradientDrawable();
        press.setColor(ResourceUtil.getColor(R.color.transparent));
        press.setCornerRadius(buttonRaidus);
        press.setStroke(2, ResourceUtil.getColor(R.color.app_item_button_red_press));

        drawable.addState(new int[] { android.R.attr.state_pressed }, press);
        drawable.addState(new int[] {}, normal);
        return drawable;
    }

    public static StateListDrawable orange(){
        StateListDrawable drawable = new StateListDrawable();
        GradientDrawable normal = new GradientDrawable();
        normal.setColor(ResourceUtil.getColor(R.color.transparent));
        normal.setCornerRadius(buttonRaidus);
        normal.setStroke(2, ResourceUtil.getColor(R.color.app_item_button_orange_normal));

        GradientDrawable press = new GradientDrawable();
        press.setColor(ResourceUtil.getColor(R.color.transparent));
        press.setCornerRadius(buttonRaidus);
        press.setStroke(2, ResourceUtil.getColor(R.color.app_item_button_orange_press));

        drawable.addState(new int[] { android.R.attr.state_pressed }, press);
        drawable.addState(new int[] {}, normal);
        return drawable;
    }

    public static StateListDrawable green(){
        StateListDrawable drawable = new StateListDrawable();
        GradientDrawable normal = new GradientDrawable();
        normal.setColor(ResourceUtil.getColor(R.color.transparent));
        normal.setCornerRadius(buttonRaidus);
        normal.setStroke(2, ResourceUtil.getColor(R.color.app_item_button_green_normal));

        GradientDrawable press = new GradientDrawable();
        press.setColor(ResourceUtil.getColor(R.color.transparent));
        press.setCornerRadius(buttonRaidus);
        press.setStroke(2, ResourceUtil.getColor(R.color.app_item_button_green_press));

        drawable.addState(new int[] { android.R.attr.state_pressed }, press);
        drawable.addState(new int[] {}, normal);
        return drawable;
    }

}
