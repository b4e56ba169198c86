/*
 * Adapts Property to a primitive float setter: set unboxes the Float and forwards it to the
 * subclass's setValue.
 */
package app.resources;

import android.util.Property;

public abstract class FloatProperty<T> extends Property<T, Float> {

    public FloatProperty(String name) {
        super(Float.class, name);
    }

    @Override
    public final void set(T object, Float value) {
        setValue(object, value);
    }

    public abstract void setValue(T object, float value);
}
