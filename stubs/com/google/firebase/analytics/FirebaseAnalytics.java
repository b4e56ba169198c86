// Stand-in for Firebase Analytics (Google's telemetry service can't be reached here): it keeps the
// events it is given, in order, so that the app's logging runs and can be read back.
package com.google.firebase.analytics;

import android.os.Bundle;
import java.util.ArrayList;
import java.util.List;

public final class FirebaseAnalytics {
  private static final FirebaseAnalytics INSTANCE = new FirebaseAnalytics();
  private final List<String> events = new ArrayList<>();

  public static FirebaseAnalytics getInstance() {
    return INSTANCE;
  }

  public synchronized void logEvent(String name, Bundle params) {
    events.add(name);
  }

  public synchronized List<String> getLoggedEvents() {
    return new ArrayList<>(events);
  }
}
