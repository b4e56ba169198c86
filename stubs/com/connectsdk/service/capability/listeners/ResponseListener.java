// Stand-in for Connect SDK's com.connectsdk.service.capability.listeners.ResponseListener (not
// served here). The tree keeps the SDK's own listener pair as listener.SuccessListener /
// listener.ErrorListener; this is that listener under the SDK's name.
package com.connectsdk.service.capability.listeners;

public interface ResponseListener<T> extends listener.SuccessListener<T> {
}
