/*
 * Inflates a menu resource, shows it at once as a popup anchored to the view with icons forced
 * visible, and returns the builder. Item clicks are delivered to the callback.
 */
package app.util

import android.annotation.SuppressLint
import android.view.MenuInflater
import android.view.View
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPopupHelper

object PopupMenuBuilder {
    /**
     * MenuBuilder and MenuPopupHelper are restricted AppCompat internals, so the lint check is
     * suppressed.
     */
    @SuppressLint("RestrictedApi")
    fun create(view: View, menuId: Int, callback: MenuBuilder.Callback): MenuBuilder {
        val menuBuilder = MenuBuilder(view.context)
        val inflater = MenuInflater(view.context)
        inflater.inflate(menuId, menuBuilder)

        val popup = MenuPopupHelper(view.context, menuBuilder, view)
        popup.setForceShowIcon(true)
        menuBuilder.setCallback(callback)

        popup.show()
        return menuBuilder
    }
}
