/*
 * Extension helpers over org.json arrays and objects cover predicate search, removal, insertion,
 * reordering and recursive lookup, plus Gson-based serialization and parsing. Searches scan by
 * index or key and return the first match, or null or -1 when none matches. insertAt and
 * moveElement change the receiver in place, and moveElement relies on insertAt shifting later
 * elements right before it removes the old copy. The recursive helpers descend into JSONArrays
 * held by JSONObject elements.
 */
package app.util

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import org.json.JSONArray
import org.json.JSONObject

fun Any.asJsonObject(): JSONObject? {
    return this as? JSONObject
}

fun <T> JSONObject.optValue(key: String): T? {
    // A missing key and an explicit JSON null both give null; the cast is unchecked, so a wrong T
    // only fails where the value is used.
    return if (has(key) && !isNull(key)) get(key) as T? else null
}

inline fun <T> JSONArray.findFirst(predicate: (T) -> Boolean): T? {
    for (i in 0 until length()) {
        val el = get(i) ?: continue
        if (predicate(el as T)) return el
    }
    return null
}

inline fun <T> JSONArray.findFirstElement(predicate: (Any) -> Boolean): T? {
    for (i in 0 until length()) {
        val el = get(i)
        if (predicate(el)) return get(i) as T?
    }
    return null
}


inline fun <T> JSONObject.findValueByKey(predicate: (key: Any) -> Boolean): T? {
    for (k in keys()) {
        if (predicate(k)) {
            return get(k) as T?
        }
    }
    return null
}


inline fun <T> JSONObject.removeFirstKey(predicate: (key: Any) -> Boolean): T? {
    for (k in keys()) {
        if (predicate(k)) {
            return remove(k) as T?
        }
    }
    return null
}

inline fun JSONArray.removeFirstElement(predicate: (Any) -> Boolean): Any? {
    for (i in 0 until length()) {
        val el = get(i)
        if (predicate(el)) {
            return remove(i)
        }
    }
    return null
}

fun JSONArray.insertAt(index: Int, el: Any) {
    // A negative index or one at or past the end appends instead of failing.
    if(index < 0 || index >= length()){
        put(el)
        return
    }

    // Shift the tail one slot to the right to make room at index
    for (i in length() downTo index+1) {
        put(i, get(i - 1))
    }

    put(index, el)
}

inline fun JSONArray.filterArray(predicate: (Any) -> Boolean): JSONArray {
    val result = JSONArray()
    for (i in 0 until length()) {
        val el = get(i)
        if (predicate(el)) {
            result.put(el)
        }
    }
    return result
}

inline fun <T> JSONArray.mapArray(block: (Any) -> T): List<T> {
    val result = ArrayList<T>()
    for (i in 0 until length()) {
        val el = get(i)
        result.add(block(el))
    }
    return result
}
fun JSONArray.indexOfElement(el: Any): Int {
    for (i in 0 until length()) {
        if (el == get(i)) {
            return i
        }
    }
    return -1
}

inline fun <T> JSONArray.indexOfFirst(predicate: (T) -> Boolean): Int {
    for (i in 0 until length()) {
        val el = get(i) ?: continue
        if (predicate(el as T)) {
            return i
        }
    }
    return -1
}

inline fun JSONArray.anyMatch(predicate: (Any) -> Boolean): Boolean {
    for (i in 0 until length()) {
        val el = get(i)
        if (predicate(el)) {
            return true
        }
    }
    return false
}

fun JSONArray.getObjectAtPath(path: List<Int>): JSONObject {
    var cur: JSONArray = this

    // Walk down the nested arrays; the last index selects the object
    for(i in 0 .. path.size - 2) {
        cur = cur.getJSONArray(path[i])
    }

    return cur[path.last()] as JSONObject
}

/**
 * Depth-first: each element is tested before its "items" array is searched, and the match is
 * removed from whichever array holds it.
 */
fun JSONArray.removeFirstMatching(base: JSONArray = this, predicate: (Any) -> Boolean): Any? {
    for (i in 0 .. base.length() - 1) {
        val el = base[i]
        val filterExercise = predicate(el)
        if (filterExercise) {
            return base.remove(i)
        }
        if(el.asJsonObject()?.has("items") == true){
           removeFirstMatching(el.asJsonObject()!!.getJSONArray("items"), predicate)
                ?.also { return it }
        }
    }
    return null
}

/**
 * Like removeFirstMatching without removal, but it descends into every JSONArray-valued key of
 * object elements.
 */
fun JSONArray.findNested(base: JSONArray = this, predicate: (Any) -> Boolean): Any? {
    for (i in 0..base.length() - 1) {
        val el = base[i]
        if (predicate(el)) {
            return base[i]
        }
        if(el.asJsonObject() != null){
            for(key in el.asJsonObject()!!.keys()) {
                if (el.asJsonObject()?.get(key) is JSONArray) {
                    findNested(el.asJsonObject()!!.getJSONArray(key), predicate)?.also {
                        return it
                    }
                }
            }

        }
    }
    return null
}

fun JSONArray.moveElement(fromIndex: Int, toIndex: Int){
    // Moving left, the insert pushes the original one slot right. For example, [a,b,c,d] move(3,1)
    // gives [a,d,b,c,d], and removing index 4 leaves [a,d,b,c].
    if(fromIndex > toIndex){
        val el = get(fromIndex)
        insertAt(toIndex, el)
        remove(fromIndex + 1)

        return
    }
    // Moving right, the insert lands after toIndex and the untouched original at fromIndex is
    // removed, which shifts the copy back to toIndex. For example, [a,b,c,d] move(0,2) gives
    // [a,b,c,a,d], then [b,c,a,d].
    val el = get(fromIndex)
    insertAt(toIndex + 1, el)
    remove(fromIndex)
}


fun Any.toJsonString(): String{
    return Gson().toJson(this)
}

fun JsonObject.getNonNullElement(key: String): JsonElement? {
    return if (has(key)){
        val el = this[key]
        // A key mapped to JSON null is treated as absent.
        if(el.isJsonNull) null else el
    }
    else null
}

fun String.fromJson(clas: Class<*>): Any {
    return Gson().fromJson(this, clas)
}

/** fromJson in the type-argument form. */
inline fun <reified T> String.fromJson(): T = Gson().fromJson(this, T::class.java)
