package app.agent

import android.app.Activity
import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import videoplayer.castify.R

/**
 * The search field of MainActivity's toolbar: the browser's URL bar, and the search box of the
 * local media lists. Text changes are published while search is enabled; Enter loads the text in
 * the browser once the browser has taken the field.
 */
object CallbackHandler {
    lateinit var searchView: EditText
    var searchEnabled = true
    /** Run after a URL is entered, to hand the focus to the page. */
    var focusCallback: (() -> Unit)? = null
    private val textChanges = PublishSubject.create<String>()

    fun attach(activity: Activity) {
        searchView = activity.findViewById(R.id.text_search)
        searchView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if (searchEnabled) textChanges.onNext(s?.toString() ?: "")
            }
        })
    }

    /** The browser takes the field as its URL bar. */
    fun init() {
        if (!::searchView.isInitialized) return
        searchView.setOnEditorActionListener { view, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_GO || actionId == EditorInfo.IME_ACTION_DONE ||
                actionId == EditorInfo.IME_NULL) {
                Navigator.loadBrowser(view.text.toString())
                focusCallback?.invoke()
                true
            } else false
        }
    }

    fun clear() {
        Navigator.pendingCallback = null
    }

    fun searchTextChanges(): Observable<String> = textChanges
}
