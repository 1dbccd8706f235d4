package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.jude.rollviewpager.hintview.ShapeHintView;

/**
 * Page dots drawn with two drawables: the selected one marks the current page.
 */
public abstract class DrawableHintView extends ShapeHintView {

    public DrawableHintView(Context context) {
        super(context);
    }

    public abstract Drawable getSelectedDrawable();

    @Override
    public Drawable getFocusDrawable() {
        return getSelectedDrawable();
    }
}
