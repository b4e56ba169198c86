/*
 * Declares a List of enum values with the Kotlin mapped-collection marker and no members of its
 * own.
 */
package app.enums;

import kotlin.SinceKotlin;
import app.annotation2.ExperimentalApi;
import kotlin.jvm.internal.markers.KMappedMarker;

import java.util.List;

@SinceKotlin(version = "1.8")
public
@ExperimentalApi
interface EnumList<E extends Enum<E>> extends List<E>, KMappedMarker {
}
