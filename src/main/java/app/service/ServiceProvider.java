/*
 * Declares one call that returns, for an Android Context, a map keyed by Class.
 */
package app.service;

import android.content.Context;

import java.util.Map;

public interface ServiceProvider
{
    public Map<Class<?>, Object> getServiceMap(Context context);
}
