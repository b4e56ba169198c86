package delegates

import kotlin.reflect.KProperty

/**
 * Implements the core logic of a property delegate for a read/write property that calls callback functions before and
 * after every modification.
 *
 * @param initialValue the initial value of the property.
 */
public abstract class ObservableProperty<V>(initialValue: V) : MutableDelegate<Any?, V> {
    private var value = initialValue

    /**
     * The callback which is called before the property changes.
     *
     * @param property the property for which the change occurs.
     * @param oldValue the value of the property before the change.
     * @param newValue the value of the property after the change.
     * @return `true` if the value of the property can be changed to the new value, `false` if the change should
     * be vetoed.
     */
    protected open fun beforeChange(property: KProperty<*>, oldValue: V, newValue: V): Boolean = true

    /**
     * The callback which is called after the property changes.
     *
     * @param property the property for which the change occurred.
     * @param oldValue the value of the property before the change.
     * @param newValue the value of the property after the change.
     */
    protected open fun afterChange(property: KProperty<*>, oldValue: V, newValue: V): Unit { }

    /**
     * Returns the stored value without calling either callback; it is initialValue until the first
     * accepted change.
     */
    override fun getValue(thisRef: Any?, property: KProperty<*>): V {
        return value
    }

    /**
     * Order matters: the old value is captured first, a veto returns before storing, and
     * afterChange runs only after the new value is stored.
     */
    override fun setValue(thisRef: Any?, property: KProperty<*>, value: V) {
        val oldValue = this.value
        // When vetoed, the stored value stays as it was and afterChange is not called.
        if (!beforeChange(property, oldValue, value)) {
            return
        }
        this.value = value
        afterChange(property, oldValue, value)
    }
}
