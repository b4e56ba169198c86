// Stand-in for Firebase Crashlytics (Google's crash-report service can't be reached here): it keeps
// the exceptions it is given, in order, so that the app's reporting runs and can be read back.
package com.google.firebase.crashlytics;

import java.util.ArrayList;
import java.util.List;

public final class FirebaseCrashlytics {
  private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();
  private final List<Throwable> recorded = new ArrayList<>();

  public static FirebaseCrashlytics getInstance() {
    return INSTANCE;
  }

  public synchronized void recordException(Throwable throwable) {
    recorded.add(throwable);
  }

  public synchronized List<Throwable> getRecordedExceptions() {
    return new ArrayList<>(recorded);
  }
}
