package com.mitanor.market.ui.type;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.mitanor.market.R;
import unnamed.ResourceUtil;
import com.mitanor.market.util.Phone;

/**
 * A check box used as a toggle chip. The check mark is swapped for a transparent drawable, so only
 * the background and text colour show the state.
 */
public class SubTypeTag extends CheckBox{

    public SubTypeTag(Context context){
        super(context);
        init();
    }

    private void init(){
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        int pad = Phone.dip2px(4.0f);
        // These 4dp margins only take effect when the parent is a LinearLayout.
        lp.setMargins(pad, pad, pad, pad);
        setPadding(Phone.dip2px(15.0f), Phone.dip2px(5.0f), Phone.dip2px(15.0f), Phone.dip2px(5.0f));
        setLayoutParams(lp);
        setButtonDrawable(ResourceUtil.getDrawable(R.drawable.transparent));
    }

    @Override
    public void setChecked(boolean checked) {
        // Checked shows the green-stroked shape with white text. Unchecked shows the white shape
        // with the normal text colour.
        if(checked) {
            setBackground(ResourceUtil.getDrawable(R.drawable.shape_green_solid_white_stroke));
            setTextColor(ResourceUtil.getColor(android.R.color.white));
        } else {
            setBackground(ResourceUtil.getDrawable(R.drawable.shape_white_solid));
            setTextColor(ResourceUtil.getColor(R.color.text_color));
        }
        super.setChecked(checked);
    }

}
