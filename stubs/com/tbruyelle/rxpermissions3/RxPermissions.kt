// Stand-in for RxPermissions 3 (com.github.tbruyelle:rxpermissions, not served here): request()
// asks through the app's own PermissionUtil and emits whether every permission was granted.
package com.tbruyelle.rxpermissions3

import androidx.fragment.app.FragmentActivity
import app.util.PermissionUtil
import io.reactivex.rxjava3.core.Observable

class RxPermissions(private val activity: FragmentActivity) {
    fun request(vararg permissions: String): Observable<Boolean> = Observable.create { emitter ->
        PermissionUtil.requestPermissions(activity, arrayOf(*permissions)) { granted ->
            emitter.onNext(granted)
            emitter.onComplete()
        }
    }
}
