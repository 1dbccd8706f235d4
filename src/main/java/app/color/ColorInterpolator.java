package app.color;

import android.graphics.Color;

/**
 * Colour at a step between two colours: each ARGB channel goes linearly from the start colour
 * (step 0) to the end colour (step == steps). Steps outside 0..steps are clamped.
 */
public class ColorInterpolator {
    public final int startColor;
    public final int endColor;
    public final int steps;

    public ColorInterpolator(int startColor, int endColor, int steps) {
        this.startColor = startColor;
        this.endColor = endColor;
        this.steps = steps;
    }

    public int getColor(int step) {
        float fraction = steps <= 0 ? 1f : Math.max(0, Math.min(step, steps)) / (float) steps;
        return Color.argb(mix(Color.alpha(startColor), Color.alpha(endColor), fraction),
                mix(Color.red(startColor), Color.red(endColor), fraction),
                mix(Color.green(startColor), Color.green(endColor), fraction),
                mix(Color.blue(startColor), Color.blue(endColor), fraction));
    }

    private static int mix(int from, int to, float fraction) {
        return Math.round(from + (to - from) * fraction);
    }
}
