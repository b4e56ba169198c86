/*
 * Collection of MatchGroup entries, each possibly null, that can also be read by integer index.
 */
package app.util2;

import java.util.Collection;

import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.text.MatchGroup;

import org.jetbrains.annotations.Nullable;

public interface ItemList extends Collection<MatchGroup>, KMappedMarker {

    @Nullable
    public MatchGroup get(int index);

}
