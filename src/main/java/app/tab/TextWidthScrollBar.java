/*
 * A slide bar under the tabs whose width is a fixed 15 dp converted to pixels, set once a tab text
 * view can be found. Its color is selectedColor for every position. getWidth fills textWidth
 * lazily, onPageScrolled sets it while both tabs of a scroll have text views, and getTabTextView
 * looks up the name label in an item view.
 */
package app.tab;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.mitanor.market.R;
import com.shizhefei.view.indicator.slidebar.ScrollBar;

public class TextWidthScrollBar extends com.shizhefei.view.indicator.slidebar.DrawableBar {
  public static final String TAG = "TextWidthDrawableBar";

  public com.shizhefei.view.indicator.Indicator indicator;
  public int                   textWidth     = 0;
  public int                   selectedColor = 0;
  /**
   * The first constructor sets this to 1; the other constructors take it from textLeft.
   */
  public float                 textPadding   = 0;

  public TextWidthScrollBar(Context context, com.shizhefei.view.indicator.Indicator indicator, int height,
      ScrollBar.Gravity gravity, int selectedColor) {
    super(context, height, gravity);
    this.indicator = indicator;
    this.selectedColor = selectedColor;
    this.textPadding = 1;
  }

  public TextWidthScrollBar(Context context, com.shizhefei.view.indicator.Indicator indicator, int height,
      ScrollBar.Gravity gravity, int selectedColor, float textLeft) {
    super(context, height, gravity);
    this.indicator = indicator;
    this.selectedColor = selectedColor;
    this.textPadding = textLeft;
  }

  public TextWidthScrollBar(Context context, com.shizhefei.view.indicator.Indicator indicator, Drawable drawable,
      ScrollBar.Gravity gravity, int selectedColor, float textLeft) {
    super(context, drawable, gravity);
    this.indicator = indicator;
    this.selectedColor = selectedColor;
    this.textPadding = textLeft;
  }

  public int getColor(int itemposition) {
    return selectedColor;
  }

  @Override public int getWidth(int itemposition) {
    // 0 means not set yet; it stays 0, and the bar has no width, until the adapter exists and the
    // current tab has a name view.
    if (textWidth == 0) {
      if (indicator.getIndicatorAdapter() != null && getTabTextView(
          indicator.getCurrentItem()) != null) {
        textWidth = SizeUtils.dp2px(15.0F);
      }
    }
    return textWidth;
  }

  @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    // Checks the tab at position and the next tab, which the scroll moves between.
    if (getTabTextView(position) != null && getTabTextView(position + 1) != null) {
      textWidth = SizeUtils.dp2px(15.0F);
    }
  }

  public TextView getTabTextView(int position) {
    View itemView = indicator.getItemView(position);
    TextView textView = null;
    if (itemView != null) {
      // The cast assumes idTvTabName is a TextView; the result is null when the item view is
      // absent or lacks that id.
      textView = (TextView) itemView.findViewById(R.id.idTvTabName);
    }
    if (textView != null) {
      return textView;
    }

    return null;
  }
}
