package com.mitanor.market.ui.type;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.mitanor.market.R;
import com.mitanor.market.domain.event.EventAty;
import com.mitanor.market.domain.json.InfoJson;
import com.mitanor.market.ui.state.StateLinearLayout;
import com.mitanor.market.ui.state.StateText;
import com.mitanor.market.util.Phone;

import org.greenrobot.eventbus.EventBus;

/**
 * A category row with an icon, a name and up to six sub-category labels. Clicks are posted to the
 * default EventBus rather than handled here.
 */
public class TypeLayout extends StateLinearLayout {

    private StateLinearLayout typeLayout;
    private ImageView logo;
    private TextView type;
    private StateText subType1;
    private StateText subType2;
    private StateText subType3;
    private StateText subType4;
    private StateText subType5;
    private StateText subType6;

    public TypeLayout(Context context) {
        super(context);
        init();
    }

    private void init() {
        setOrientation(HORIZONTAL);
        LayoutInflater inflate = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflates into this view, so the layout's children become its own and findViewById below
        // can find them.
        inflate.inflate(R.layout.type_item, this);

        setStroke(R.color.border_color, Phone.dip2px(0.4f));
        setShowBorders(true, true, true, true);

        // Must run after inflation, or every lookup returns null.
        initView();
        updateBackground();

        setPadding(0, Phone.dip2px(0.75f), 0, Phone.dip2px(0.75f));
    }

    private void initView() {
        typeLayout = (StateLinearLayout) findViewById(R.id.type_layout);
        logo = (ImageView) findViewById(R.id.type_logo);
        type = (TextView) findViewById(R.id.type_text);
        subType1 = (StateText) findViewById(R.id.subtype_1);
        subType2 = (StateText) findViewById(R.id.subtype_2);
        subType3 = (StateText) findViewById(R.id.subtype_3);
        subType4 = (StateText) findViewById(R.id.subtype_4);
        subType5 = (StateText) findViewById(R.id.subtype_5);
        subType6 = (StateText) findViewById(R.id.subtype_6);
    }

    public void setType(final InfoJson.Config.Type data) {
        Glide.with(getContext())
                .load(data.iconUrl)
                .into(logo);

        type.setText(data.val);
        // textColor is narrowed to int. An ARGB value held in a long keeps its low 32 bits.
        type.setTextColor((int) data.textColor);

        StateText[] subtypes = {subType1, subType2, subType3, subType4, subType5, subType6};

        // Only the first six children get a label. Labels past data.child.size() keep whatever
        // text and listener they already had.
        for (int i = 0; i < data.child.size(); i++) {
            if(i >= 6) break;

            final InfoJson.Config.Type subType = data.child.get(i);

            subtypes[i].setText(subType.val);
            subtypes[i].setOnClickListener(v -> {
                // Each listener captures its own subType, so each label posts its own child.
                EventBus.getDefault().post(new EventAty.Type(data, subType));
            });
        }

        typeLayout.setOnClickListener(v -> {
            // A null sub-type means the whole category was tapped.
            EventBus.getDefault().post(new EventAty.Type(data, null));
        });
    }

}
