/*
 * Singleton factory for the toolbar-controls binding, which SubtitleResyncFragment passes to its
 * base class.
 */
package lib.player.subtitle

import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding2.ToolbarControlsBinding

object SubtitleResyncBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> ToolbarControlsBinding {

    /**
     * The lambda form and inflate give the same result.
     */
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ToolbarControlsBinding =
        inflate(inflater, parent, attachToParent)

    fun inflate(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): ToolbarControlsBinding {
        // A null parent leaves layout params of the root unresolved.
        return ToolbarControlsBinding.inflate(inflater, parent, attachToParent)
    }
}
