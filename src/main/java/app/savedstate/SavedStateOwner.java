/*
 * A LifecycleOwner that also exposes a non-null SavedStateRegistry.
 */
package app.savedstate;

import androidx.lifecycle.LifecycleOwner;
import androidx.savedstate.SavedStateRegistry;

import org.jetbrains.annotations.NotNull;

public interface SavedStateOwner extends LifecycleOwner {
	@NotNull
	SavedStateRegistry getSavedStateRegistry();
}
