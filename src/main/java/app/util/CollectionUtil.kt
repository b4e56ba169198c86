/*
 * Extension helpers for lists, sets, maps and SparseArray, grouped in one object that holds no
 * state.
 */
package app.util

import android.util.SparseArray
import kotlin.math.max
import kotlin.math.min

object CollectionUtil {

    fun <T> MutableList<T>.moveItem(position: Int, next: Int) {
        // A negative position, or a next past the last index, leaves the list unchanged. Example
        // with [a,b,c,d]: moveItem(3,1) gives [a,d,b,c,d], then removes index 4 to give [a,d,b,c].
        // moveItem(0,2) adds a at index 3, then removes index 0 to give [b,c,a,d].
        if (position < 0 || next >= size) {
            // nothing

        } else if (position > next) {
            add(next, this[position])
            removeAt(position + 1)
        } else {
            add(next + 1, this[position])
            removeAt(position)
        }
    }

    fun <T> MutableSet<T>.reinsert(item: T): Boolean {
        // Returns whether the item was already present; in insertion-ordered sets such as
        // LinkedHashSet, it also moves the item to the end.
        val ret = remove(item)
        add(item)
        return ret
    }

    fun <T> List<T>.isValidIndex(index: Int?): Boolean {
        return index != null && index in indices
    }

    fun SparseArray<Int>.containsKey(key: Int): Boolean {
        val obj = get(key, null)
        return obj != null
    }

    fun <K, V> Map<String, V>.getValueIgnoreCase(key: String): V? {
        var ret: V? = null
        // Linear scan that returns the value of the first key matching case-insensitively, in key
        // iteration order.
        for (k in keys) {
            if (k.equals(key, true)) {
                ret = get(k)
                break
            }
        }
        return ret
    }

    fun <T> List<T>.subListAround(item: T, back: Int = 5, forward: Int = 10): List<T> {
        // An absent item gives index -1, so the result is the first ten elements. With size 20 and
        // index 8, the range is 3 until 19. The result is a view backed by this list.
        val index = indexOf(item)
        val startIndex = max(0, index - back)
        val endIndex = min(size, index + forward + 1)
        return subList(startIndex, endIndex)
    }
}
