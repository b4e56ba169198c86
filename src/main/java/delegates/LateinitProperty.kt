/*
 * Holds a non-null value set later and throws IllegalStateException naming the property if it is
 * read before the first assignment.
 */
package delegates

import kotlin.reflect.KProperty

class LateinitProperty<T : Any> : MutableDelegate<Any?, T> {
    private var value : T? = null

    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        return value ?: throw IllegalStateException("Property ${property.name} should be initialized before get.")
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        this.value = value
    }
}
