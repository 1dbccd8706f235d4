/*
 * A drop-down filter popup with two groups of radio buttons, one for app size and one for
 * language. The buttons are not grouped by the framework: checkSize and checkLanguage clear their
 * whole group and then check the clicked button, so that one button per group stays checked.
 * Before each change they record the previous selection, which backCheckedRadio uses to restore
 * it. getSelectSize and getSelectLanguage turn the checked buttons into query codes.
 */
package com.mitanor.market.ui;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RadioButton;

import com.mitanor.market.R;

/**
 * 分类筛选弹出窗口
 *
 */
public class MenuSelect extends PopupWindow {

    /**
     * Currently selected size button; it stays null until a size is first checked.
     */
    private RadioButton _checkedSize;

    private RadioButton _checkedLanguage;

    private View _viewPopup;

    private Context _context;

    private View _view;

    /**
     * Id of the size button that was checked before the last change, or 0 if none was.
     */
    private int _oldSize;

    private int _oldLanguage;

    // ---------app大小
    private int[] sizeIds = {R.id.radio_all_size, R.id.radio_50_100_size, R.id.radio_100_300_size, R.id.radio_300_500_size, R.id.radio_500_size};
    // ---------应用语言
    private int[] languageIds = {R.id.radio_all_language, R.id.radio_chinese_language, R.id.radio_not_chinese_language};

    /**
     * The view passed to super is replaced as content by init, so here it only serves as the
     * anchor that show drops the popup below.
     */
    public MenuSelect(View view) {
        super(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        _view = view;
        _context = view.getContext();
        init();
        load();
    }

    /**
     * 获取选定的app大小
     *
     * @return "0" - "4"
     */
    public String getSelectSize() {
        // Returns "0" when nothing is checked or the id is not one of the size buttons.
        String size = "0";

        if (_checkedSize != null) {
            switch (_checkedSize.getId()) {
                case R.id.radio_all_size:
                    size = "0";
                    break;

                case R.id.radio_50_100_size:
                    size = "1";
                    break;

                case R.id.radio_100_300_size:
                    size = "2";
                    break;

                case R.id.radio_300_500_size:
                    size = "3";
                    break;

                case R.id.radio_500_size:
                    size = "4";
                    break;

                default:
                    break;
            }
        }

        return size;
    }

    /**
     * 获取选定的app语言
     *
     * @return "0", "cn", "en" 或 ""
     */
    public String getSelectLanguage() {
        // Unlike size, the language falls back to an empty string rather than "0" when nothing is
        // checked.
        String language = "";

        if (_checkedLanguage != null) {
            switch (_checkedLanguage.getId()) {
                case R.id.radio_all_language:
                    language = "0";
                    break;

                case R.id.radio_chinese_language:
                    language = "cn";
                    break;

                case R.id.radio_not_chinese_language:
                    language = "en";
                    break;

                default:
                    break;
            }
        }
        return language;
    }

    private void load() {

    }

    /**
     * 初始化窗口属性
     */
    private void init() {
        _viewPopup = View.inflate(_context, R.layout.layout_menu_select, null);
        setContentView(_viewPopup);
        // A colour value of 0 gives the popup a fully transparent background.
        setBackgroundDrawable(new ColorDrawable(0));
        setOutsideTouchable(false); // 不允许在外部触摸

        setFocusable(false);

        // Every button in a group shares one handler, which receives the clicked button as its
        // view.
        bindClick(view -> checkSize(view), sizeIds);

        bindClick(view -> checkLanguage(view), languageIds);
    }

    /**
     * Reselects the previous choice, using the first button of a group when no previous choice was
     * recorded. For example, with "all" checked, a click on 50–100 records "all", and a call here
     * checks "all" again, recording 50–100 as the previous choice.
     */
    public void backCheckedRadio() {
        if (_oldSize == 0) _oldSize = sizeIds[0];
        if (_oldLanguage == 0) _oldLanguage = languageIds[0];

        checkSize(_viewPopup.findViewById(_oldSize));
        checkLanguage(_viewPopup.findViewById(_oldLanguage));
    }

    /**
     * 选定app大小radio
     *
     * @param view
     */
    final void checkSize(View view) {
        ((RadioButton) view).setChecked(view == _checkedSize);
        // A click has already checked the clicked button before this handler runs, so the line
        // above first puts it back to its earlier state. That way getChecked finds the button that
        // was checked before the click, not the clicked one.
        _oldSize = getChecked(sizeIds);
        // Clearing the group and then checking only the clicked button makes the group's buttons
        // exclusive of each other.
        setChecked(false, sizeIds);
        ((RadioButton) view).setChecked(true);
        _checkedSize = (RadioButton) view;
    }

    /**
     * 选定app语言radio
     *
     * @param view
     */
    final void checkLanguage(View view) {
        ((RadioButton) view).setChecked(view == _checkedLanguage);
        // Records the previous language selection in the same way as the size group.
        _oldLanguage = getChecked(languageIds);
        setChecked(false, languageIds);
        ((RadioButton) view).setChecked(true);
        _checkedLanguage = (RadioButton) view;
    }

    /**
     * 弹出窗口显示组件
     */
    public void show() {
        // The guard stops a second showAsDropDown call while the popup is already open.
        if (!isShowing()) {
            showAsDropDown(_view, 0, 0);
        }
    }

    /**
     * 为弹出窗口中的指定控件绑定点击事件
     *
     * @param listener
     * @param ids
     */
    private void bindClick(View.OnClickListener listener, int... ids) {
        // Each id must exist in the inflated layout, or findViewById returns null and setting the
        // listener throws.
        for (int id : ids) _viewPopup.findViewById(id).setOnClickListener(listener);
    }

    /**
     * 设置组件选中或未选中
     *
     * @param visible
     * @param ids
     */
    private void setChecked(boolean visible, int... ids) {
        // The visible flag becomes the checked state of every listed button.
        for (int id : ids) ((RadioButton) _viewPopup.findViewById(id)).setChecked(visible);
    }

    /**
     * 获得指定元素中处于选中状态的组件
     *
     * @param ids
     * @return 选中组件的id, 没有则为0
     */
    private int getChecked(int... ids) {
        // Scans in array order, returning the first checked button's id or 0 when none is checked.
        int i = 0;
        for (int id : ids) {
            RadioButton btn = ((RadioButton) _viewPopup.findViewById(id));
            if (btn.isChecked()) {
                i = btn.getId();
                break;
            }
        }
        return i;
    }
}
