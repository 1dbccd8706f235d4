/*
 * Moves and shrinks a header view, with its logo and name, as the AppBarLayout it depends on
 * collapses. Each time the bar changes, progress is how far the bar's bottom has risen from the
 * first bottom seen, divided by scrollRange. scrollRange is that first bar bottom minus the action
 * bar and status bar heights. Start positions and offsets are captured lazily, and then each call
 * places the child, logo and name by progress and scales the logo and name down as progress grows.
 */
package com.mitanor.market.widget.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.mitanor.market.R;
import com.google.android.material.appbar.AppBarLayout;

public class PersonSpaceBehavior extends CoordinatorLayout.Behavior<View> {
    public String TAG = this.getClass().getSimpleName();
    public Context context;
    public float childHeight;
    public float childWidth;
    public int actionBarHeight;
    public int statusBarHeight;
    public int scrollRange;
    public int depBottomStart;
    public int logoStartX;
    public int logoStartY;
    public int nameStartX;
    public int nameStartY;
    public int logoLeftDelta;
    public int titleTopDelta;
    public int nameTopDelta;
    public int nameLeftDelta;
    public int avatarStartY;
    public int logoPaddingStart;

    public PersonSpaceBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        childWidth = ScreenUtils.getScreenWidth();
        actionBarHeight = context.getResources().getDimensionPixelSize(R.dimen.abc_action_bar_default_height_material);
        statusBarHeight = BarUtils.getStatusBarHeight();
    }

    @Override
    public boolean layoutDependsOn(@NonNull CoordinatorLayout parent, @NonNull View child, @NonNull View dependency) {
        return dependency instanceof AppBarLayout;
    }

    @Override
    public boolean onDependentViewChanged(@NonNull CoordinatorLayout parent, @NonNull View child, @NonNull View dependency) {
        TextView idTvNameTl = dependency.findViewById(R.id.idTvNameTl);
        ImageView idIvLogo = child.findViewById(R.id.idIvLogo);
        TextView idTvName = child.findViewById(R.id.idTvName);
        // Zero marks a value not yet captured, so each of these is read on the first call and
        // again on later calls only while it still reads zero.
        if (0 == scrollRange) {
            childWidth = child.getMeasuredWidth();
            childHeight = child.getMeasuredHeight();
            scrollRange = dependency.getBottom() - actionBarHeight - statusBarHeight;
        }
        if (0 == depBottomStart) {
            depBottomStart = dependency.getBottom();
        }

        if (0 == logoPaddingStart) {
            logoPaddingStart = idIvLogo.getPaddingStart();
        }

        if (avatarStartY == 0) {
            // Starting Y of the child: bar bottom 800, scrollRange 600 and childHeight 100 give
            // 800 minus 350, so 450.
            avatarStartY = (int) (dependency.getBottom() - (scrollRange + childHeight) / 2);
        }
        //随着dep移动的距离占比
        float dependencyScrollProgress = (depBottomStart - dependency.getBottom()) * 1.0f / (scrollRange * 1.0f);

        //子view随dep移动按占比向上平移
        float top = (actionBarHeight + (scrollRange - childHeight) / 2) * dependencyScrollProgress;
        child.setX(logoPaddingStart);
        // Continuing the example with actionBarHeight 150, full progress lifts the child by 150
        // plus 250, to Y 50.
        child.setY(avatarStartY - top);

        if (logoStartX == 0) {
            logoStartX = idIvLogo.getLeft();
        }
        if (logoStartY == 0) {
            logoStartY = idIvLogo.getTop();
        }
        if (logoLeftDelta == 0) {
            // At full progress the logo's X becomes 8dp.
            logoLeftDelta = idIvLogo.getLeft() - SizeUtils.dp2px(8f);
        }
        if (nameTopDelta == 0) {
            nameTopDelta = idTvName.getTop() - dependency.getTop() - SizeUtils.dp2px(8f);
        }
        if (nameStartX == 0) {
            nameStartX = idTvName.getLeft();
        }
        if (nameStartY == 0) {
            nameStartY = idTvName.getTop();
        }
        if (nameLeftDelta == 0) {
            nameLeftDelta = idTvName.getLeft() - idTvNameTl.getLeft();
        }
        if (titleTopDelta == 0) {
            titleTopDelta = idTvName.getTop() - idTvNameTl.getTop();
        }

        //根据偏移占比对logo和名称做相应的偏移和缩放处理
        float logoMoveX = logoLeftDelta * dependencyScrollProgress;
        // The logo's vertical move uses nameTopDelta, which is the name's top relative to the
        // bar's top, less 8dp.
        float logoMoveY = nameTopDelta * dependencyScrollProgress;

        float textMoveX = nameLeftDelta * dependencyScrollProgress;
        float textMoveY = titleTopDelta * dependencyScrollProgress;

        idIvLogo.setX(logoStartX - logoMoveX);
        idIvLogo.setY(logoStartY - logoMoveY);

        idTvName.setX(nameStartX - textMoveX);
        // The name's Y adds titleTopDelta, so its direction follows the sign of the name's top
        // minus the bar title's top.
        idTvName.setY(nameStartY + textMoveY);

        // Progress 0.5 gives scale 0.8; full collapse gives 0.6.
        float scale = 1 - dependencyScrollProgress * 0.4f;
        idIvLogo.setScaleX(scale);
        idIvLogo.setScaleY(scale);
        idTvName.setScaleX(scale);
        idTvName.setScaleY(scale);

        return true;
    }
}
