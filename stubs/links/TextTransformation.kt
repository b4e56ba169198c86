// Stands in for the dialog library's link transformation (internal to material-dialogs, so it
// can't be reached): turns each link of the message into one that hands its URL to a handler.
package links

import android.graphics.Rect
import android.text.Spannable
import android.text.method.TransformationMethod
import android.text.style.URLSpan
import android.view.View

class TextTransformation(private val onLinkClick: (String) -> Unit) : TransformationMethod {
    override fun getTransformation(source: CharSequence, view: View): CharSequence {
        if (source !is Spannable) return source
        for (span in source.getSpans(0, source.length, URLSpan::class.java)) {
            val start = source.getSpanStart(span)
            val end = source.getSpanEnd(span)
            source.removeSpan(span)
            source.setSpan(object : URLSpan(span.url) {
                override fun onClick(widget: View) = onLinkClick(url)
            }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return source
    }

    override fun onFocusChanged(
        view: View, sourceText: CharSequence, focused: Boolean, direction: Int, previouslyFocusedRect: Rect?
    ) = Unit
}
