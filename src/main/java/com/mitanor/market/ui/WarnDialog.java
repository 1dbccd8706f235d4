/*
 * Static helpers that build and show a MaterialDialog with a title and either a text message or an
 * EditText. Each button first dismisses the dialog and then passes the click to the listener the
 * caller gave. Button text colours and transparent backgrounds are applied after show. Callers of
 * the three-argument and four-argument forms get a fixed title.
 */
package com.mitanor.market.ui;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.mitanor.market.R;
import unnamed.ResourceUtil;

import me.drakeet.materialdialog.MaterialDialog;

public class WarnDialog {
	/**
	 * Single-button warning; the given listener runs after the dialog closes, so it must not be
	 * null.
	 */
	public static void show(Context context, String warn,
			View.OnClickListener listener) {
		final MaterialDialog mMaterialDialog = new MaterialDialog(context);

		mMaterialDialog.setTitle("提示");
		mMaterialDialog.setMessage(warn);
		mMaterialDialog.setPositiveButton("确定", v -> {
            mMaterialDialog.dismiss();
                listener.onClick(v);
        });
		mMaterialDialog.setMessage(warn);
		mMaterialDialog.show();
		mMaterialDialog.getPositiveButton().setTextColor(ResourceUtil.getColor(R.color.colorAccent));
		mMaterialDialog.getPositiveButton().setBackground(ResourceUtil.getDrawable(R.drawable.transparent));
	}

	/**
	 * Confirm or cancel prompt; both listeners are called unconditionally, so neither may be null.
	 */
	public static void show(Context context, String warn,
			View.OnClickListener positiveButtonListener,
			View.OnClickListener negativeButtonListener) {
		final MaterialDialog mMaterialDialog = new MaterialDialog(context);

		mMaterialDialog.setTitle("提示");
		mMaterialDialog.setMessage(warn);
		mMaterialDialog.setPositiveButton("确定", v -> {
			mMaterialDialog.dismiss();
			positiveButtonListener.onClick(v);
		});
		mMaterialDialog.setNegativeButton("取消", v -> {
			mMaterialDialog.dismiss();
			negativeButtonListener.onClick(v);
		});
		mMaterialDialog.setMessage(warn);
		mMaterialDialog.show();
		// Here the cancel button gets the accent colour and the confirm button the plain text
		// colour, the opposite of the one-button form.
		mMaterialDialog.getNegativeButton().setTextColor(ResourceUtil.getColor(R.color.colorAccent));
		mMaterialDialog.getPositiveButton().setTextColor(ResourceUtil.getColor(R.color.text_color));

		mMaterialDialog.getNegativeButton().setBackground(ResourceUtil.getDrawable(R.drawable.transparent));
		mMaterialDialog.getPositiveButton().setBackground(ResourceUtil.getDrawable(R.drawable.transparent));
	}

	/**
	 * Shows the caller's EditText as the dialog body. pvcolorId and nvcolorId are colour resource
	 * ids for the confirm and cancel buttons, resolved through ResourceUtil.getColor.
	 */
	public static void show(Context context, String title, EditText view, int pvcolorId, int nvcolorId,
							View.OnClickListener positiveButtonListener,
							View.OnClickListener negativeButtonListener) {
		final MaterialDialog mMaterialDialog = new MaterialDialog(context);

		mMaterialDialog.setTitle(title);
		mMaterialDialog.setContentView(view);
		mMaterialDialog.setPositiveButton("确定", v -> {
            mMaterialDialog.dismiss();
            positiveButtonListener.onClick(v);
        });
		mMaterialDialog.setNegativeButton("取消", v -> {
            mMaterialDialog.dismiss();
            negativeButtonListener.onClick(v);
        });
		mMaterialDialog.setContentView(view);

		mMaterialDialog.show();
		// Each button is coloured from the caller's resource id and given the transparent drawable
		// as its background.
		mMaterialDialog.getNegativeButton().setTextColor(ResourceUtil.getColor(nvcolorId));
		mMaterialDialog.getNegativeButton().setBackground(ResourceUtil.getDrawable(R.drawable.transparent));
		mMaterialDialog.getPositiveButton().setTextColor(ResourceUtil.getColor(pvcolorId));
		mMaterialDialog.getPositiveButton().setBackground(ResourceUtil.getDrawable(R.drawable.transparent));
	}
}
