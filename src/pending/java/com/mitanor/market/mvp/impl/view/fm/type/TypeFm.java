/*
 * Builds a category screen from cached config. It stacks one TypeItemView per cached type in
 * typeListLayout and fills up to eight hot-label slots with text and icon. onViewCreated binds the
 * views, registers on EventBus, then fills both parts; onDestroyView undoes the registration and
 * the binding. Tapping a label opens SoftToolActivity for the label "软件工具" and LabelActivity for
 * any other label. An EventAty.Type event opens TypeActivity.
 */
package com.mitanor.market.mvp.impl.view.fm.type;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.mitanor.market.R;
import com.mitanor.market.domain.event.EventAty;
import com.mitanor.market.domain.json.InfoJson;
import com.mitanor.market.mvp.impl.view.aty.LabelActivity;
import com.mitanor.market.mvp.impl.view.aty.SoftToolActivity;
import com.mitanor.market.mvp.impl.view.aty.TypeActivity;
import com.mitanor.market.storage.Cache;
import com.mitanor.market.ui.state.StateLinearLayout;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.mitanor.market.util.Phone;
import unnamed.ImageLoader;
import unnamed.TypeItemView;

public class TypeFm extends Fragment {

    /**
     * Container for the type items; initTypeList appends to it.
     */
    @Bind(R.id.type_list_layout)
    LinearLayout typeListLayout;
    /**
     * Text, icon and layout slots 1 to 8 line up by index in initHotLabels.
     */
    @Bind(R.id.lable_text_1)
    TextView labelText1;
    @Bind(R.id.lable_text_2)
    TextView labelText2;
    @Bind(R.id.lable_text_3)
    TextView labelText3;
    @Bind(R.id.lable_text_4)
    TextView labelText4;
    @Bind(R.id.lable_text_5)
    TextView labelText5;
    @Bind(R.id.lable_text_6)
    TextView labelText6;
    @Bind(R.id.lable_text_7)
    TextView labelText7;
    @Bind(R.id.lable_text_8)
    TextView labelText8;
    @Bind(R.id.label_icon_1)
    ImageView labelIcon1;
    @Bind(R.id.label_icon_2)
    ImageView labelIcon2;
    @Bind(R.id.label_icon_3)
    ImageView labelIcon3;
    @Bind(R.id.label_icon_4)
    ImageView labelIcon4;
    @Bind(R.id.label_icon_5)
    ImageView labelIcon5;
    @Bind(R.id.label_icon_6)
    ImageView labelIcon6;
    @Bind(R.id.label_icon_7)
    ImageView labelIcon7;
    @Bind(R.id.label_icon_8)
    ImageView labelIcon8;
    @Bind(R.id.label_layout_1)
    StateLinearLayout labelLayout1;
    @Bind(R.id.label_layout_2)
    StateLinearLayout labelLayout2;
    @Bind(R.id.label_layout_3)
    StateLinearLayout labelLayout3;
    @Bind(R.id.label_layout_4)
    StateLinearLayout labelLayout4;
    @Bind(R.id.label_layout_5)
    StateLinearLayout labelLayout5;
    @Bind(R.id.label_layout_6)
    StateLinearLayout labelLayout6;
    @Bind(R.id.label_layout_7)
    StateLinearLayout labelLayout7;
    @Bind(R.id.label_layout_8)
    StateLinearLayout labelLayout8;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.type_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding comes first because both init methods below write into the bound views.
        ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        initTypeList();
        initHotLabels();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the register in onViewCreated, so typeAty stops firing once the view is gone.
        EventBus.getDefault().unregister(this);
        ButterKnife.unbind(this);
    }

    private void initTypeList() {
        // The cast expects the cache to hold a list of Type under this key; a null entry leaves
        // the container empty.
        List<InfoJson.Config.Type> typeList = (List<InfoJson.Config.Type>) Cache.getInstance().get(Cache.Key.Type);
        if (typeList != null) {
            for (InfoJson.Config.Type t : typeList) {
                TypeItemView typeItemView = new TypeItemView(getContext());
                typeItemView.setType(t);
                typeListLayout.addView(typeItemView);
                // Spacer between two type items
                View space = new View(getActivity());
                // Each spacer is 1 px wide and 10 dp tall, and one follows every item, the last
                // included. For example, 3 types give the container 6 children.
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(1, Phone.dip2px(10f));
                space.setLayoutParams(layoutParams);
                typeListLayout.addView(space);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void typeAty(EventAty.Type event) {
        // Opens TypeActivity with the event's type and subType, on the main thread.
        TypeActivity.start(getActivity(), event.type, event.subType);
    }

    private void initHotLabels() {
        TextView[] labelTextArray = {labelText1, labelText2, labelText3, labelText4, labelText5, labelText6, labelText7, labelText8};
        ImageView[] labelIconArray = {labelIcon1, labelIcon2, labelIcon3, labelIcon4, labelIcon5, labelIcon6, labelIcon7, labelIcon8};
        StateLinearLayout[] labelLayoutArray = {labelLayout1, labelLayout2, labelLayout3, labelLayout4, labelLayout5, labelLayout6, labelLayout7, labelLayout8};
        List<InfoJson.Config.Label> labelList = (List<InfoJson.Config.Label>) Cache.getInstance().get(Cache.Key.HotLabel);
        if (labelList != null) {
            // Label i fills slot i, so a cached list of 3 fills slots 1 to 3 and leaves slots 4 to
            // 8 as the layout defines them. The list must hold at most 8 labels to stay within the
            // arrays.
            for (int i = 0; i < labelList.size(); i++) {
                labelTextArray[i].setText(labelList.get(i).label);
                ImageLoader.with(getActivity()).load(labelList.get(i).iconUrl).into(labelIconArray[i]);
                // Copied into a final local so the click lambda can capture this label.
                final String label = labelList.get(i).label;
                if (label.equals("软件工具")) {
                    labelLayoutArray[i].setOnClickListener(this::openSoftTools);
                } else {
                    labelLayoutArray[i].setOnClickListener(view -> openLabel(label, view));
                }
                // Sets 5 dp left and right and 10 dp top and bottom, on filled slots only.
                labelLayoutArray[i].setPadding(Phone.dip2px(5f), Phone.dip2px(10f), Phone.dip2px(5f), Phone.dip2px(10f));
            }
        }
    }

    private void openSoftTools(View view) {
        SoftToolActivity.launch(getActivity());
    }

    /**
     * The clicked view is unused; only the label is passed on.
     */
    private void openLabel(String label,View view){
        LabelActivity.start(getActivity(),label);
    }
}
