package com.mitanor.richeditor.model;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * A style button of the rich editor (type is the style key); light marks it active.
 */
public class StyleBtnBean {
    private String type;
    private boolean light;
    private View clickedView;
    private ImageView ivIcon;
    private int lightResId;
    private int normalResId;
    private TextView tvTitle;
    private int titleLightColor;
    private int titleNormalColor;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isLight() {
        return light;
    }

    public void setLight(boolean light) {
        this.light = light;
    }

    public View getClickedView() {
        return clickedView;
    }

    public void setClickedView(View clickedView) {
        this.clickedView = clickedView;
    }

    public ImageView getIvIcon() {
        return ivIcon;
    }

    public void setIvIcon(ImageView ivIcon) {
        this.ivIcon = ivIcon;
    }

    public int getLightResId() {
        return lightResId;
    }

    public void setLightResId(int lightResId) {
        this.lightResId = lightResId;
    }

    public int getNormalResId() {
        return normalResId;
    }

    public void setNormalResId(int normalResId) {
        this.normalResId = normalResId;
    }

    public TextView getTvTitle() {
        return tvTitle;
    }

    public void setTvTitle(TextView tvTitle) {
        this.tvTitle = tvTitle;
    }

    public int getTitleLightColor() {
        return titleLightColor;
    }

    public void setTitleLightColor(int titleLightColor) {
        this.titleLightColor = titleLightColor;
    }

    public int getTitleNormalColor() {
        return titleNormalColor;
    }

    public void setTitleNormalColor(int titleNormalColor) {
        this.titleNormalColor = titleNormalColor;
    }
}
