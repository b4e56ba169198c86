/*
 * Inflates a twelve-item menu into a container and hands each item's click to the callback before
 * clearing the container.
 */
package app.player.ui2

import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import app.R

class PlayerMenu(
    val activity: AppCompatActivity,
    val containerViewId: Int
) {
    lateinit var view: View
    var callback: ((Int) -> Unit)? = null
    
    fun inflateMenu() {
        val container = activity.findViewById<FrameLayout>(containerViewId)
        // view is set here, and bindItem reads it, so inflateMenu must run before any item is
        // bound.
        view = activity.layoutInflater.inflate(R.layout.view_player_menu, container, true)
        bindItem(R.id.player_menu_item_1)
        bindItem(R.id.player_menu_item_2)
        bindItem(R.id.player_menu_item_3)
        bindItem(R.id.player_menu_item_4)
        bindItem(R.id.player_menu_item_5)
        bindItem(R.id.player_menu_item_6)
        bindItem(R.id.player_menu_item_7)
        bindItem(R.id.player_menu_item_8)
        bindItem(R.id.player_menu_item_9)
        bindItem(R.id.player_menu_item_10)
        bindItem(R.id.player_menu_item_11)
        bindItem(R.id.player_menu_item_12)

    }

    /**
     * A click passes the item's resource id to callback, which may be null, and then removes all
     * views from the container, so every click also closes the menu.
     */
    fun bindItem(itemId: Int) {
        view.findViewById<View>(itemId).setOnClickListener {
            callback?.invoke(itemId)
            hide()
        }
    }

    fun hide() {
        activity.findViewById<FrameLayout>(containerViewId)?.removeAllViews()
    }
}
