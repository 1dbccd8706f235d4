/*
 * Adapts android.util.Property to Integer values: set unboxes each value and passes it to
 * setIntValue, so a null Integer throws.
 */
package app.sprite.animation;

import android.util.Property;

public abstract class IntValueProperty<T> extends Property<T, Integer> {
    public IntValueProperty(String name) {
        super(Integer.class, name);
    }

    @Override
    public final void set(T obj, Integer value) {
        setIntValue(obj, value);
    }

    public abstract void setIntValue(T object, int value);
}
