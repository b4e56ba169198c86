/*
 * Extends ItemList so a MatchGroup can also be looked up by a non-null name, with a nullable
 * result.
 */
package app.util2;

import kotlin.SinceKotlin;
import kotlin.text.MatchGroup;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@SinceKotlin(version = "1.1")
public interface NamedItemList extends ItemList {

    @Nullable
    public MatchGroup get(@NotNull String name);

}
