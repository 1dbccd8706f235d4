/*
 * A tab row with an icon and a label, built on StateRelativeLayout. The constructor inflates the
 * layout, sets up the border, stroke, state colours and radius, updates the background and caches
 * the two child views. setLogo and setName rely on those cached views.
 */
package com.mitanor.market.ui;

import android.content.Context;
import androidx.annotation.DrawableRes;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.mitanor.market.R;
import com.mitanor.market.ui.state.StateRelativeLayout;
import com.mitanor.market.util.Phone;

public class UserTabLayout extends StateRelativeLayout{
	
	private ImageView logo;
	private TextView name;

	public UserTabLayout(Context context) {
		super(context);
		init();
	}

	private void init() {
		ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		this.setLayoutParams(layoutParams);
		LayoutInflater inflater = (LayoutInflater) getContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.tab_user_item_layout, this);
		// Of the four border flags, only the last is turned on.
		setShowBorders(false, false, false, true);
		// The stroke is half a dp wide, converted to pixels by Phone.dip2px.
		setStroke(R.color.border_color, Phone.dip2px(0.5f));
		setStateColors(android.R.color.white,R.color.layout_change_color);
		setRadius(0);

		// Called once every style setting above has been applied.
		updateBackground();
		initView();
		
		// Adds 8dp of vertical padding and none horizontally.
		setPadding(0, Phone.dip2px(8), 0, Phone.dip2px(8));
	}
	
	private void initView() {
		logo = (ImageView) findViewById(R.id.tab_user_item_logo);
		name = (TextView) findViewById(R.id.tab_user_item_text);
	}
	
	public void setLogo(@DrawableRes int logoId) {
		logo.setImageResource(logoId);
	}
	
	public void setName(String title){
		name.setText(title);
	}
}
