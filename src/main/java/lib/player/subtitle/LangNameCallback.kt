/*
 * Receives a language-name lookup result for one subtitle row.
 */
package lib.player.subtitle

import app.util.CoUtil
import lib.imedia.SubTitle

class LangNameCallback(
    private val title: SubTitle,
    private val holder: SubtitleMainFragment.MyAdapter.MyViewHolder
) : (String?, Throwable?) -> Unit {

    override fun invoke(langName: String?, error: Throwable?) = onResult(langName, error)

    /**
     * The error is ignored. The name, which may be null, is stored on the subtitle and shown in
     * the row's view on the main thread.
     */
    fun onResult(langName: String?, error: Throwable?) {
        CoUtil.runOnMainThread {
            title.langname = langName
            holder.langNameView?.text = langName
        }
    }
}
