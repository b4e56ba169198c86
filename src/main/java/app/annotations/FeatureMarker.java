package app.annotations;

import ee.MarkerAnnotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Kept at runtime so the marker can be found through reflection.
 */
@Retention(RetentionPolicy.RUNTIME)
@MarkerAnnotation
public @interface FeatureMarker
{
}
