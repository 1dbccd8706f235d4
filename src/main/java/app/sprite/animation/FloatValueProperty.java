/*
 * Adapts android.util.Property to Float values: set unboxes each value and passes it to
 * setFloatValue, so a null Float throws NullPointerException.
 */
package app.sprite.animation;

import android.util.Property;

public abstract class FloatValueProperty<T> extends Property<T, Float> {

    public FloatValueProperty(String name) {
        super(Float.class, name);
    }

    @Override
    public final void set(T obj, Float value) {
        setFloatValue(obj, value);
    }

    public abstract void setFloatValue(T object, float value);
}
