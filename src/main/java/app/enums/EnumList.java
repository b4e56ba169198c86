package app.enums;

import meta.SinceVersion;
import meta.ExperimentalApi;
import markers.MappedMarker;

import java.util.List;

/**
 * A list whose elements are all constants of the one enum type E.
 */
@SinceVersion(version = "1.8")
public
@ExperimentalApi
interface EnumList<E extends Enum<E>> extends List<E>, MappedMarker {
}
