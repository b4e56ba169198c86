/*
 * Runtime-retained annotation that Kotlin callers must explicitly opt in to before use.
 */
package app.annotations;

import kotlin.RequiresOptIn;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
@RequiresOptIn
public @interface FeatureMarker
{
}
