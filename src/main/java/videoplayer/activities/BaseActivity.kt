/*
 * Generic activity that inflates a view binding in onCreate with the constructor-supplied function
 * and sets its root as the content view. It drops the binding in onDestroy, so binding is null
 * before onCreate and after onDestroy.
 */
package videoplayer.activities

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import lib.theme.ThemeActivity

open class BaseActivity<T : ViewBinding>
constructor(
    private val inflate: (LayoutInflater) -> T
) : ThemeActivity() {

    var b: T? = null
    val binding: T? get() = b
    public override fun attachBaseContext(ctx: Context) {
        super.attachBaseContext(ctx)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        b = inflate(this@BaseActivity.layoutInflater)
        setContentView(b?.root)
    }

    public override fun onDestroy() {
        // Cleared before super.onDestroy, so the activity stops holding the view tree.
        b = null
        super.onDestroy()
    }
}
