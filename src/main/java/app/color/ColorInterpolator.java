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
        float f = steps <= 0 ? 1f : Math.max(0, Math.min(step, steps)) / (float) steps;
        return Color.argb(mix(Color.alpha(startColor), Color.alpha(endColor), f),
                mix(Color.red(startColor), Color.red(endColor), f),
                mix(Color.green(startColor), Color.green(endColor), f),
                mix(Color.blue(startColor), Color.blue(endColor), f));
    }

    private static int mix(int from, int to, float f) {
        return Math.round(from + (to - from) * f);
    }
}
