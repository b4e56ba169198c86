/*
 * Tints the icons of submenu items with one color using SRC_ATOP. Top-level item icons are left
 * unchanged. Each drawable is mutated first, and any exception is swallowed by runCatching.
 */
package app.util

import android.graphics.PorterDuff
import android.view.Menu

fun Menu.tintSubMenuIcons(color: Int) {
    runCatching {
        for (parentIndex in 0 until size()) {
            val menuItem = getItem(parentIndex)
            if (menuItem.hasSubMenu()) {
                val subMenuItemCount = menuItem.subMenu?.size() ?: 0
                for (subIndex in 0 until subMenuItemCount) {
                    menuItem.subMenu?.getItem(subIndex)?.icon?.let { icon ->
                        icon.mutate()
                        icon.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
                    }
                }
            }
        }
    }
}
