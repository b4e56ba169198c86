package app.enums

/**
 * Returns a new read-only list of enum entries, from first to last.
 * The list returned is equivalent to one created by the `values()` function of an enum
 * but saves the underlying array from being cloned on every call.
 * The list is serializable and will bind to the same constant of the same enum declaration
 * when deserialized.
 */
@SinceKotlin("1.8")
public fun <E : Enum<E>> enumEntries(entries: Array<E>): EnumList<E> =
    // Reading the size makes the list cache the entries right away.
    EnumEntriesList { entries }.also { it.size }

/**
 * Returns a new read-only list of enum entries, from first to last.
 * The entries are taken from [entriesProvider] on first use.
 * The list is serializable and will bind to the same constant of the same enum declaration
 * when deserialized.
 */
@SinceKotlin("1.8")
internal fun <E : Enum<E>> enumEntriesFromProvider(
    entriesProvider: () -> Array<E>
): EnumList<E> = EnumEntriesList(entriesProvider)
