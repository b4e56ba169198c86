/*
 * Forwards remove(key, value) and getOrDefault to the platform map methods after casting the
 * receiver to an invariant map type; the suppression permits the internal InlineOnly annotation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package maps

import kotlin.SinceKotlin
import kotlin.internal.InlineOnly

@InlineOnly
@SinceKotlin("1.2")
public inline fun <K, V> MutableMap<out K, out V>.remove(key: K, value: V): Boolean =
        (this as MutableMap<K, V>).remove(key, value)

@InlineOnly
@SinceKotlin("1.2")
public inline fun <K, V> Map<out K, V>.getOrDefault(key: K, defaultValue: V): V =
        (this as java.util.Map<K, V>).getOrDefault(key, defaultValue)
