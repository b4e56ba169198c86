package app.regex

/**
 * Retrieves a [MatchGroup] corresponding to the given [name].
 *
 * @throws UnsupportedOperationException if this collection does not support retrieving groups by name.
 */
@SinceKotlin("1.2")
internal fun MatchGroupCollection.getNamedGroup(name: String): MatchGroup? {
    // Only collections that also implement MatchNamedGroupCollection support lookup by name; any
    // other throws here.
    val namedGroups = this as? MatchNamedGroupCollection
        ?: throw UnsupportedOperationException("Retrieving groups by name is not supported on this platform.")
    return namedGroups[name]
}
