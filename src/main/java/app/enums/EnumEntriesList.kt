/*
 * Wraps an enum's entries array as a read-only list that takes the array from its provider on
 * first access and reuses it after that. Lookups treat each constant's ordinal as its index, so
 * contains and indexOf check one slot instead of scanning.
 */
package app.enums

@OptIn(ExperimentalStdlibApi::class)
@SinceKotlin("1.8")
internal class EnumEntriesList<T : Enum<T>>(
    private val entriesProvider: () -> Array<T>
) : AbstractList<T>(), EnumList<T>, java.io.Serializable {
    /**
     * Volatile so that other threads see the cached array; two threads reading it first at the
     * same time may each call the provider.
     */
    @Volatile
    private var _entries: Array<T>? = null

    // Asks the provider once and keeps the array.
    val entries: Array<T>
        get() = _entries ?: entriesProvider().also { _entries = it }

    // Serialized as a proxy that resolves back to the enum's constants.
    private fun writeReplace(): Any = EnumEntriesSerialized(entries)

    override fun contains(element: T): Boolean {
        return containsEntry(element)
    }

    override fun indexOf(element: T): Int {
        return indexOfEntry(element)
    }

    override fun lastIndexOf(element: T): Int {
        return lastIndexOfEntry(element)
    }

    /**
     * Each constant appears only once, so its last index is its first.
     */
    fun lastIndexOfEntry(element: T): Int = indexOf(element)

    fun indexOfEntry(element: T): Int {
        val ordinal = element.ordinal
        // An ordinal past the array's end gives null from getOrNull, so the result is -1; for
        // example, ordinal 5 in a 3-entry array.
        return if (entries.getOrNull(ordinal) == element) ordinal else -1
    }

    override fun get(index: Int): T {
        checkElementIndex(index, entries.size)
        return entries[index]
    }

    override val size: Int get() = entries.size

    fun containsEntry(element: T): Boolean = entries.getOrNull(element.ordinal) == element
}
