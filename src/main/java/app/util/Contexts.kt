package app.util

import android.app.Activity
import android.content.Context

fun setContext(context: Context) {
    CONTEXT = context.applicationContext ?: context
}

fun getContext(): Context = CONTEXT

fun getAppContext(): Context = CONTEXT

fun setActivity(activity: Activity) {
    ACTIVITY = activity
}

fun getActivity(): Activity = ACTIVITY

fun currentActivity(): Activity = ACTIVITY

val activity: Activity
    @JvmName("activityValue") get() = ACTIVITY
