package com.mitanor.market.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mitanor.market.R;

/**
 * 4位数字密码输入框：一排方格显示已输入的位数，实际输入在覆盖其上的透明EditText（id editCode）里
 */
public class VerificationCode extends FrameLayout {

    private static final int COUNT = 4;
    private final LinearLayout cells;
    private final EditText editText;

    public VerificationCode(Context context) {
        this(context, null);
    }

    public VerificationCode(Context context, AttributeSet attrs) {
        super(context, attrs);
        float dp = getResources().getDisplayMetrics().density;
        cells = new LinearLayout(context);
        cells.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < COUNT; i++) {
            TextView cell = new TextView(context);
            cell.setGravity(Gravity.CENTER);
            cell.setTextSize(20);
            cell.setTextColor(Color.BLACK);
            GradientDrawable bg = new GradientDrawable();
            bg.setCornerRadius(4 * dp);
            bg.setStroke((int) dp, 0xFFDDDDDD);
            cell.setBackground(bg);
            cells.addView(cell);
        }
        addView(cells, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setCellSizeAndSpacing((int) (40 * dp), (int) (15 * dp));

        editText = new EditText(context);
        editText.setId(R.id.editCode);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(COUNT)});
        editText.setBackground(null);
        editText.setCursorVisible(false);
        editText.setTextColor(Color.TRANSPARENT);
        editText.setLongClickable(false);
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // One dot per typed digit; the digits themselves are not shown.
                for (int i = 0; i < COUNT; i++) {
                    ((TextView) cells.getChildAt(i)).setText(i < s.length() ? "●" : "");
                }
            }
        });
    }

    public String getPassword() {
        return editText.getText().toString();
    }

    public void setCellSizeAndSpacing(int cellSize, int spacing) {
        for (int i = 0; i < COUNT; i++) {
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(cellSize, cellSize);
            lp.leftMargin = i == 0 ? 0 : spacing;
            cells.getChildAt(i).setLayoutParams(lp);
        }
    }

    public void setImeOptions(int imeOptions) {
        editText.setImeOptions(imeOptions);
    }
}
