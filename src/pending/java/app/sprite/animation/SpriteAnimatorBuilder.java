/*
 * Collects keyframed int and float tracks for a BaseTabPagerAdapter target and builds them into
 * one ObjectAnimator. Each track method checks that its fractions and values have equal length and
 * stores them under the name of a fixed BaseTabPagerAdapter property, so a second call for the
 * same property replaces the first track. build walks every stored track, rotates its frames so
 * startFrame plays first, and wraps each track in a PropertyValuesHolder. It then applies the
 * duration, repeat count and interpolator, so all settings must be made before build is called.
 */
package app.sprite.animation;

import sprite.BaseTabPagerAdapter;
import interpolator.KeyframeInterpolator;

import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.util.Log;
import android.util.Property;
import android.view.animation.Interpolator;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class SpriteAnimatorBuilder {
    public static final String TAG = "SpriteAnimatorBuilder";
    public BaseTabPagerAdapter target;
    /**
     * Defaults to endless repetition; build passes it to setRepeatCount unchanged.
     */
    public int repeatCount = ValueAnimator.INFINITE;
    /**
     * In milliseconds, as ObjectAnimator.setDuration expects.
     */
    public long duration = 2000L;
    /**
     * Index of the frame that plays first; build needs it below the frame count of every stored
     * track, or fractions[startFrame] throws ArrayIndexOutOfBoundsException.
     */
    public int startFrame = 0;
    /**
     * Null until set, and ObjectAnimator treats a null interpolator as linear.
     */
    public Interpolator interpolator;
    /**
     * Keyed by property name, so each property has at most one track; HashMap iteration leaves the
     * order of holders in build unspecified.
     */
    public Map<String, FrameData> valueHolders = new HashMap<>();

    public SpriteAnimatorBuilder(BaseTabPagerAdapter target) {
        this.target = target;
    }

    public SpriteAnimatorBuilder setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    /**
     * Like every track method, stores the track for one fixed property and returns this for
     * chaining; throws IllegalStateException on a length mismatch.
     */
    public SpriteAnimatorBuilder intValues(float[] fractions, Integer... values) {
        putIntHolder(fractions, BaseTabPagerAdapter.INT_PROPERTY, values);
        return this;
    }

    public SpriteAnimatorBuilder intValuesAlt(float[] fractions, Integer... values) {
        putIntHolder(fractions, BaseTabPagerAdapter.INT_PROPERTY_ALT, values);
        return this;
    }

    public ObjectAnimator build() {
        // One holder per stored property; propertyIdx fills the array in map iteration order.
        PropertyValuesHolder[] valuesHolders = new PropertyValuesHolder[valueHolders.size()];
        int propertyIdx = 0;

        for (Map.Entry<String, FrameData> e : valueHolders.entrySet()) {
            FrameData frameData = e.getValue();

            float[] fractions = frameData.fractions;
            // fractions.length equals values.length here because putIntHolder and putFloatHolder
            // check it before storing.
            Keyframe[] keyframes = new Keyframe[fractions.length];

            // Shift the frames so that startFrame lands at fraction 0, wrapping the earlier ones to the end.
            float firstFraction = fractions[startFrame];
            // With fractions {0.1, 0.4, 0.7, 1.0} and startFrame 1, firstFraction is 0.4 and
            // frames 1, 2, 3 get 0, 0.3 and 0.6. Frame 4 wraps to index 0, giving 0.1 - 0.4 + 1.0
            // = 0.7.
            for (int frame = startFrame; frame < startFrame + frameData.values.length; frame++) {
                int keyframeIndex = frame - startFrame;

                // Indices past the end map back to the start, so the frames before startFrame come
                // last.
                int modFrame = frame % frameData.values.length;
                float actualFraction = fractions[modFrame] - firstFraction;
                // Only wrapped frames go negative, and adding the last fraction moves them after
                // the rotated tail, provided the fractions rise toward the last entry.
                if (actualFraction < 0) {
                    actualFraction = actualFraction + fractions[fractions.length - 1];
                }

                // The runtime subclass picks the keyframe type; ofInt and ofFloat unbox, so a null
                // element in values throws NullPointerException.
                if (frameData instanceof IntFrameData) {
                    IntFrameData valueData = (IntFrameData) frameData;
                    keyframes[keyframeIndex] = Keyframe.ofInt(actualFraction, valueData.values[modFrame]);
                } else if (frameData instanceof FloatFrameData) {
                    FloatFrameData valueData = (FloatFrameData) frameData;
                    keyframes[keyframeIndex] = Keyframe.ofFloat(actualFraction, valueData.values[modFrame]);
                } else {
                    // Fallback for any other FrameData, which gets an object keyframe.
                    keyframes[keyframeIndex] = Keyframe.ofObject(actualFraction, frameData.values[modFrame]);
                }
            }

            // The stored Property decides how each animated value is written to the target.
            PropertyValuesHolder valuesHolder = PropertyValuesHolder.ofKeyframe(frameData.property, keyframes);
            valuesHolders[propertyIdx++] = valuesHolder;
        }

        // All tracks share this one animator, so they run with the same duration, repeat count and
        // interpolator.
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(target, valuesHolders);
        animator.setDuration(duration);
        animator.setRepeatCount(repeatCount);
        animator.setInterpolator(interpolator);

        return animator;
    }

    public SpriteAnimatorBuilder floatValues(float[] fractions, Float... values) {
        putFloatHolder(fractions, BaseTabPagerAdapter.FLOAT_PROPERTY, values);
        return this;
    }

    /**
     * Throws before anything is stored, for example with 3 fractions and 4 values, so a failing
     * call leaves any earlier track for that property in place.
     */
    public final void checkLengths(int fractions, int values) {
        if (fractions != values) {
            throw new IllegalStateException(String.format(Locale.getDefault(),
                "The fractions.length must equal values.length, fraction.length[%d], values.length[%d]", fractions, values));
        }
    }

    /**
     * Replaces any interpolator set earlier with the one KeyframeInterpolator.withEaseInOut builds
     * from these fractions.
     */
    public SpriteAnimatorBuilder easeInOut(float... fractions) {
        Interpolator i = KeyframeInterpolator.withEaseInOut(fractions);
        setInterpolator(i);
        return this;
    }

    public SpriteAnimatorBuilder setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
        return this;
    }

    public SpriteAnimatorBuilder floatValuesAlt(float[] fractions, Float... values) {
        putFloatHolder(fractions, BaseTabPagerAdapter.FLOAT_PROPERTY_ALT, values);
        return this;
    }

    /**
     * Negative values are logged and clamped to 0; the upper bound is not checked here and only
     * matters when build indexes fractions.
     */
    public SpriteAnimatorBuilder setStartFrame(int startFrame) {
        if (startFrame < 0) {
            Log.w(TAG, "startFrame should always be non-negative");
            startFrame = 0;
        }

        this.startFrame = startFrame;
        return this;
    }

    public SpriteAnimatorBuilder intValuesB(float[] fractions, Integer... values) {
        putIntHolder(fractions, BaseTabPagerAdapter.INT_PROPERTY_B, values);
        return this;
    }

    public SpriteAnimatorBuilder setRepeatCount(int count) {
        this.repeatCount = count;
        return this;
    }

    public SpriteAnimatorBuilder intValuesC(float[] fractions, Integer... values) {
        putIntHolder(fractions, BaseTabPagerAdapter.INT_PROPERTY_C, values);
        return this;
    }

    public SpriteAnimatorBuilder floatValuesB(float[] fractions, Float... values) {
        putFloatHolder(fractions, BaseTabPagerAdapter.FLOAT_PROPERTY_B, values);
        return this;
    }

    /**
     * Keeps references to the given arrays rather than copies, so changing them before build
     * changes the animation; a null array throws NullPointerException at .length.
     */
    public final void putIntHolder(float[] fractions, Property property, Integer[] values) {
        checkLengths(fractions.length, values.length);
        valueHolders.put(property.getName(), new IntFrameData(fractions, property, values));
    }

    public SpriteAnimatorBuilder floatValuesC(float[] fractions, Float... values) {
        putFloatHolder(fractions, BaseTabPagerAdapter.FLOAT_PROPERTY_C, values);
        return this;
    }

    public SpriteAnimatorBuilder floatValuesD(float[] fractions, Float... values) {
        putFloatHolder(fractions, BaseTabPagerAdapter.FLOAT_PROPERTY_D, values);
        return this;
    }

    public SpriteAnimatorBuilder intValuesD(float[] fractions, Integer... values) {
        putIntHolder(fractions, BaseTabPagerAdapter.INT_PROPERTY_D, values);
        return this;
    }

    /**
     * Float counterpart of putIntHolder, with the same length check and replacement by property
     * name.
     */
    public final void putFloatHolder(float[] fractions, Property property, Float[] values) {
        checkLengths(fractions.length, values.length);
        valueHolders.put(property.getName(), new FloatFrameData(fractions, property, values));
    }

    public SpriteAnimatorBuilder intValuesE(float[] fractions, Integer... values) {
        putIntHolder(fractions, BaseTabPagerAdapter.INT_PROPERTY_E, values);
        return this;
    }

    /**
     * Marks a track as int so build makes Keyframe.ofInt frames; as a non-static inner class, each
     * instance is tied to a builder.
     */
    public class IntFrameData extends FrameData<Integer> {

        public IntFrameData(float[] fractions, Property property, Integer[] values) {
            super(fractions, property, values);
        }
    }

    /**
     * Marks a track as float so build makes Keyframe.ofFloat frames.
     */
    public class FloatFrameData extends FrameData<Float> {

        public FloatFrameData(float[] fractions, Property property, Float[] values) {
            super(fractions, property, values);
        }
    }

    /**
     * One property's track, where fractions[i] is the time point of values[i]; the builder stores
     * only tracks whose two arrays have equal length.
     */
    public class FrameData<T> {
        public float[] fractions;
        public Property property;
        public T[] values;

        public FrameData(float[] fractions, Property property, T[] values) {
            this.fractions = fractions;
            this.property = property;
            this.values = values;
        }
    }
}
