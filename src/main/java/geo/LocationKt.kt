/*
 * Location coordinate extension properties; each getter resolves to the same-named member.
 */
package geo

import android.location.Location

val Location.longitude: Double
        get() = longitude

val Location.latitude: Double
        get() = latitude
