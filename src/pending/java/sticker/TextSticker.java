/*
 * A sticker that lays out its text with a StaticLayout and draws it inside the frame kept by
 * IMGStickerX. setTextInfo sets the paint color, rebuilds the layout and resizes the content.
 * drawSticker paints the layout after the base class has drawn.
 */
package sticker;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.TypedValue;

import com.mitanor.doodle.core.sticker.IMGStickerX;

import text.TextInfo;

public class TextSticker extends IMGStickerX {

  public TextInfo textInfo;
  public TextPaint paint;
  public StaticLayout layout;

  public TextSticker(TextInfo textInfo) {
    this.paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    // 22 sp is converted with the system display metrics, not those of a view's context.
    this.paint.setTextSize(
      TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_SP,
        22,
        Resources.getSystem().getDisplayMetrics()
      ));
    // Runs after the paint is set up, because setTextInfo colors the paint and measures text with
    // it.
    setTextInfo(textInfo);
  }

  public void setTextInfo(TextInfo textInfo) {
    this.textInfo = textInfo;
    paint.setColor(textInfo.getColor());
    // Lines wrap at 80% of the screen width: a 1080 px screen gives 864 px.
    layout = new StaticLayout(
      textInfo.getText(),
      paint,
      Math.round(Resources.getSystem().getDisplayMetrics().widthPixels * 0.8f),
      Layout.Alignment.ALIGN_NORMAL,
      1,
      0,
      false
    );
    // The content width is the widest line, not the wrap width, so short text gets a narrow frame.
    float width = 0;
    for (int i = 0; i < layout.getLineCount(); i++) {
      width = Math.max(width, layout.getLineWidth(i));
    }
    setContentSize(width,layout.getHeight());
  }


  @Override
  public void drawSticker(Canvas canvas) {
    super.drawSticker(canvas);
    canvas.save();
    // Moves the origin to the frame's top-left corner, because the layout draws from (0, 0);
    // restore undoes the move before other drawing.
    canvas.translate(frame.left, frame.top);
    layout.draw(canvas);
    canvas.restore();
  }
}
