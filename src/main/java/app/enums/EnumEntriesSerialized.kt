/*
 * Stores only the enum class, read from the array's component type; readResolve rebuilds the
 * entries list from that class's constants.
 */
package app.enums

import java.io.Serializable

@Suppress("unused")
internal class EnumEntriesSerialized<E : Enum<E>>(entries: Array<E>) : Serializable {
    @Suppress("UNCHECKED_CAST")
    private val enumClass: Class<E> = entries.javaClass.componentType!! as Class<E>

    private fun readResolve(): Any = enumEntries(enumClass.enumConstants)

    companion object {
        private const val serialVersionUID: Long = 0
    }
}
