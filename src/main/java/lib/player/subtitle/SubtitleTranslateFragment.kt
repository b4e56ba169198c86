/*
 * Drives a dialog that submits a subtitle file for translation, follows the queued job and
 * downloads the result when it is finished. The job id kept in PlayerPrefs.subtitleTranslation is
 * the shared state. loadStatus fetches that job's detail and hands it to showDone, showError or
 * showWaiting. checkCompletion repeats loadStatus every 3 seconds until it returns a finished job.
 * loadWaiting keeps the array it fetches as waitingLine, which MyAdapter renders and showWaiting
 * uses for the position text; all UI work goes through the nullable binding b, so calls made after
 * the view is gone change nothing.
 */
package lib.player.subtitle

import app.alert.buildCustomDialog
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.player2.PlayerInit
import coil.load
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.callbacks.onDismiss
import com.github.ybq.android.spinkit.SpinKitView
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import app.databinding2.DetailFormBinding
import images.load as loadUrl
import io.reactivex.rxjava3.disposables.CompositeDisposable
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import lib.player.core.PlayerPrefs
import lib.ui.BindingDialogFragment
import player.R
import subtitle.SubTitleUtil
import subtitle.TranslateApi
import subtitle.TranslateUtil
import ui.Show
import app.util.CoUtil
import app.util.FileUtil
import app.util.Get
import app.util.currentActivity
import app.util.hide
import app.util.isFragmentAlive
import app.util.resColor
import app.util.resString
import app.util.setDialogSize as resize
import app.util.setVisible
import app.util.show
import app.util.showIf
import app.util.toast
import lib.app_rating.R as RatingR
import lib.theme.R as ThemeR
import lib.ui.R as UiR
import utils.R as UtilsR

/**
 * When uri is null, the cancel path and the error path close the dialog instead of reloading it;
 * otherwise uri is both the heading text and the file sent for translation.
 */
class SubtitleTranslateFragment(
    val uri: String? = null,
    val filename: String? = null,
) : BindingDialogFragment<DetailFormBinding>(DetailFormBinding::inflate) {

    /**
     * Called after a finished download, after the result dialog returns, on cancel, and when an
     * error is dismissed with no uri.
     */
    var onDone: (() -> Unit)? = null
    /**
     * Captured from the first spinner at the end of setupSpinners and put back on either spinner
     * once a real language is picked, undoing the invalid colour that validate sets.
     */
    var spinnerBackground: Drawable? = null
    lateinit var disposables: CompositeDisposable
    var adapter: MyAdapter? = null
    /**
     * Filled asynchronously by setupSpinners and read in step by index in the touch handlers, so
     * the names array must be at least as long as the codes array.
     */
    var langCodesArrayNode = JsonArray()
    var langNamesArrayNode = JsonArray()
    /**
     * Index 0 holds either the saved language code or a placeholder label, and languages are
     * appended after it; for example, a saved "fr" gives ["fr", "English | en", ...].
     */
    var fromAdapterData = mutableListOf(PlayerPrefs.subtitleSourceLang ?: resString(R.string.source_language))
    var toAdapterData = mutableListOf(PlayerPrefs.subtitleTargetLang ?: resString(R.string.target_language))
    /**
     * Holds JSON objects with _id, status, filename and language fields; it is replaced whole on
     * each successful fetch in loadWaiting.
     */
    var waitingLine = JsonArray()

    /**
     * Stops at validate, then asks for confirmation; the positive click sends the file with
     * "subtitle.srt" as the default name and starts polling only on a true result.
     */
    fun beginTranslate() {
        if (!validate()) return
        CoUtil.runOnMainThread {
            currentActivity().buildCustomDialog(
                setupImage = { imageView ->
                    imageView.loadUrl("https://app.example/img/ai-yellow.png",
                        R.drawable.ai_placeholder)
                },
                title = resString(R.string.translate_title),
                message = buildString {
                    append(resString(R.string.translate_message))
                    append("\n\n${resString(R.string.translate)}: $uri")
                    append("\n\n${resString(R.string.source_language)}: ${b?.firstSpinner?.selectedItem}")
                    append("\n${resString(R.string.target_language)}: ${b?.secondSpinner?.selectedItem}")
                    append("\n\n${resString(R.string.translate_note)}")
                },
                positive = resString(R.string.translate),
                positiveClick = {
                    if (PlayerInit.ready) return@buildCustomDialog
                    showWaiting()
                    this@SubtitleTranslateFragment.uri?.let { uri ->
                        val filename = this@SubtitleTranslateFragment.filename ?: "subtitle.srt"
                        // The language arguments are codes taken from the spinner text, so "French
                        // | fr" becomes "fr", and a bare saved code such as "fr" passes through
                        // unchanged.
                        CoUtil.thenAsync(TranslateUtil.translateFile(uri,
                            filename,
                            parseLang(b?.firstSpinner?.selectedItem?.toString()),
                            parseLang(b?.secondSpinner?.selectedItem?.toString()))) {
                            // A false result only shows a toast; polling is not started, so the
                            // user can try again.
                            if (!it) {
                                toast("error occurred")
                            } else {
                                checkCompletion()
                            }
                        }
                    }
                })
        }
    }

    /**
     * Clearing the stored job id, or losing the fragment, ends this loop. On a finished job it
     * downloads the subtitle and then closes, even when no file name comes back. Otherwise it
     * refreshes the queue and checks again after 3000 ms.
     */
    fun checkCompletion() {
        if (!isFragmentAlive)
            return
        PlayerPrefs.subtitleTranslation ?: return
        CoUtil.thenAsync(loadStatus()) {
            if (it != null) {
                CoUtil.thenAsync(TranslateUtil.downloadSubtitle(it)) { filename ->
                    if (filename != null) {
                        SubTitleUtil.showSubtitleLocation(this, filename)
                    }
                    dismissAllowingStateLoss()
                    onDone?.invoke()
                }
            } else {
                loadWaiting()
                CoUtil.delay(3000) {
                    checkCompletion()
                }
            }
        }
    }

    /**
     * Wires the buttons, shows the language form and starts both the queue refresh and the
     * polling; the error and cancel paths call it again to reset the screen.
     */
    fun load() {
        CoUtil.runOnMainThread {
            b?.firstTextView?.text = uri
            setupSpinners()
            b?.fourthButton?.setOnClickListener {
                beginTranslate()
            }
            b?.firstImageView?.setOnClickListener {
                loadWaiting()
            }
            b?.firstLayout?.show()
            b?.fourthButton?.show()
            b?.firstButton?.hide()
            b?.secondButton?.hide()
            b?.thirdButton?.hide()
            loadWaiting()
            checkCompletion()
        }
    }

    /**
     * Completes with the detail only for status DONE; any other status updates the UI and
     * completes with null. Because a CompletableDeferred ignores a second complete, the trailing
     * null only takes effect when DONE did not match. Without a stored id, nothing is fetched.
     */
    fun loadStatus(): Deferred<JsonObject?> = CompletableDeferred<JsonObject?>().also { deferred ->
        PlayerPrefs.subtitleTranslation?.let { id ->
            CoUtil.thenAsync(TranslateApi.fetchDetail(id)) {
                if (it != null) {
                    CoUtil.runOnMainThread {
                        when (it.Get("status")?.asString) {
                            "DONE" -> {
                                showDone(it)
                                deferred.complete(it)
                            }
                            "ERROR" -> {
                                showError(it)
                            }
                            "PROCESSING" -> {
                                showWaiting(it)
                            }
                            "WAITING" -> {
                                showWaiting(it)
                            }
                        }
                        deferred.complete(null)
                    }
                }
            }
        }
    }

    /**
     * After a 500 ms pause, it replaces waitingLine with the fetched array and installs a fresh
     * adapter. It then calls loadStatus so the current job's position is read against the new
     * list; a null result switches to the offline view.
     */
    fun loadWaiting() {
        CoUtil.runOnMainThread {
            b?.spinKit?.show()
            b?.recyclerView?.hide()
            b?.secondImageView?.load("https://app.example/img/ai-yellow.png")
            b?.secondImageView?.show()
            CoUtil.delay(500) {
                CoUtil.thenAsync(TranslateApi.fetchLanguages()) { array ->
                    CoUtil.runOnMainThread {
                        if (array != null) {
                            waitingLine = array
                            adapter = MyAdapter()
                            b?.recyclerView?.adapter = adapter
                            b?.recyclerView?.show()
                            // The second layout appears only when the fetched list is empty.
                            b?.secondLayout?.showIf(array.size() == 0)
                            loadStatus()
                        } else {
                            showOffline()
                        }
                        b?.spinKit?.hide()
                        // A null array counts as size 0, so the image stays hidden both offline
                        // and on an empty list.
                        b?.secondImageView?.showIf((array?.size() ?: 0) > 0)
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val parent = super.onCreateView(inflater, container, savedInstanceState)
        // Created here because onDestroyView disposes it, so each view lifetime gets a new
        // container.
        disposables = CompositeDisposable()
        return parent
    }

    override fun onDestroyView() {
        CoUtil.launchIO {
            disposables.dispose()
        }
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Sizes the dialog to 90% of the screen in both directions.
        dialog?.let {
            it.resize(0.9f, 0.9f)
        }
        load()
        b?.imageButton?.setOnClickListener(::onCloseClick)
    }

    private fun onCloseClick(view: View) {
        dismissAllowingStateLoss()
    }

    // Spinner entries read "name | code"; the part after the last separator is the code.
    fun parseLang(lang: String?): String = lang?.split(" | ")?.last()!!

    /**
     * The language info fetch runs concurrently with the adapter setup, so the spinners first show
     * only their index-0 entry until a touch fills them.
     */
    fun setupSpinners() {
        CoUtil.thenAsync(TranslateApi.fetchInfo()) {
            if (it != null) {
                langCodesArrayNode = it.Get("codes")?.asJsonArray ?: JsonArray()
                langNamesArrayNode = it.Get("names")?.asJsonArray ?: JsonArray()
            }
        }
        b?.firstSpinner?.apply {
            setOnTouchListener(::onFromSpinnerTouch)
            adapter = ArrayAdapter(requireActivity(),
                android.R.layout.simple_spinner_dropdown_item,
                fromAdapterData)
            onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?, view: View?, i: Int, l: Long
                ) {
                    // Index 0 is the saved code or the placeholder, so picking it leaves the
                    // stored preference unchanged.
                    if (i > 0) {
                        PlayerPrefs.subtitleSourceLang =
                            parseLang(b?.firstSpinner?.selectedItem?.toString())
                        b?.firstSpinner?.background = spinnerBackground
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }
        }

        b?.secondSpinner?.apply {
            setOnTouchListener(::onToSpinnerTouch)
            adapter = ArrayAdapter(requireActivity(),
                android.R.layout.simple_spinner_dropdown_item,
                toAdapterData)
            onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?, view: View?, i: Int, l: Long
                ) {
                    if (i > 0) {
                        PlayerPrefs.subtitleTargetLang =
                            parseLang(b?.secondSpinner?.selectedItem?.toString())
                        b?.secondSpinner?.background = spinnerBackground
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }
        }
        // Read after the adapters are set, before any validate call could recolour the spinner.
        spinnerBackground = b?.firstSpinner?.background
    }

    /**
     * Replaces the form with a result button; that button opens the translate dialog with this
     * job's detail and calls onDone when it finishes.
     */
    fun showDone(json: JsonObject) {
        CoUtil.runOnMainThread {
            b?.firstTextView?.text = json.Get("filename")?.asString
            b?.secondTextView?.text = "DONE"
            b?.fourthButton?.hide()
            b?.secondButton?.show()
            b?.secondButton?.setOnClickListener {
                CoUtil.thenAsync(TranslateUtil.showTranslateDialog(this, json)) {
                    onDone?.invoke()
                }
            }
            b?.firstLayout?.hide()
            b?.firstButton?.hide()
        }
    }

    /**
     * The retry button clears the stored job id first, so checkCompletion stops at its next pass.
     * Closing the error dialog reloads the screen when uri is set, or closes the fragment
     * otherwise.
     */
    fun showError(json: JsonObject) {
        CoUtil.runOnMainThread {
            val filename = json.Get("filename")?.asString
            b?.firstTextView?.text = filename
            b?.secondTextView?.text = "ERROR"
            b?.fourthButton?.hide()
            b?.thirdButton?.show()
            b?.thirdButton?.setOnClickListener {
                PlayerPrefs.subtitleTranslation = null
                MaterialDialog(requireActivity()).Show {
                    icon(UiR.drawable.ic_error)
                    title(R.string.translate_error)
                    title(text = json.Get("error")?.asString)
                    message(text = filename)
                    onDismiss {
                        if (uri != null) {
                            load()
                        } else {
                            dismissAllowingStateLoss()
                            onDone?.invoke()
                        }
                    }
                }
            }
            b?.firstLayout?.hide()
            b?.firstButton?.hide()
            b?.secondButton?.hide()
        }
    }

    fun showOffline() {
        CoUtil.runOnMainThread {
            b?.thirdTextView?.show()
            b?.fourthButton?.hide()
            b?.firstLayout?.hide()
        }
    }

    /**
     * The position is the index in waitingLine whose _id matches the job's _id, plus one. For
     * example, index 2 in a list of 5 reads "PROCESSING: 3/5", and a job missing from the list
     * reads "0/5".
     */
    fun showWaiting(obj: JsonObject? = null) {
        CoUtil.runOnMainThread {
            obj?.let {
                b?.firstTextView?.text = it.Get("filename")?.asString
                val index = waitingLine.indexOfFirst { item ->
                    item.asJsonObject.Get("_id")?.asString == it.Get("_id")?.asString
                }
                b?.secondTextView?.text = "${it.Get("status")?.asString}: ${index + 1}/${waitingLine.size()}"
            }
            b?.firstLayout?.hide()
            b?.fourthButton?.hide()
            b?.firstButton?.show()
            b?.firstButton?.setOnClickListener {
                MaterialDialog(requireActivity()).Show {
                    icon(UtilsR.drawable.ic_waiting)
                    title(RatingR.string.cancel)
                    if (obj != null) {
                        message(text = obj.Get("filename")?.asString)
                    }
                    // onDone fires at once, before the cancel request returns. The id is cleared
                    // and the screen reloaded only in the callback, and with no uri the fragment
                    // closes immediately.
                    positiveButton(RatingR.string.cancel) {
                        PlayerPrefs.subtitleTranslation?.let {
                            CoUtil.thenAsync(TranslateApi.fetchTranslationResult(it)) {
                                PlayerPrefs.subtitleTranslation = null
                                if (isFragmentAlive)
                                    load()
                            }
                        }
                        if (uri == null) {
                            dismissAllowingStateLoss()
                        }
                        onDone?.invoke()
                    }
                }
            }
        }
    }

    /**
     * A spinner fails only when no language is saved and it still sits on index 0. The source
     * check runs first, so at most one spinner is flagged per call.
     */
    fun validate(): Boolean {
        if (PlayerPrefs.subtitleSourceLang == null && b?.firstSpinner?.selectedItemPosition == 0) {
            b?.firstSpinner?.setBackgroundColor(resColor(ThemeR.color.invalid_selection))
            return false
        } else if (PlayerPrefs.subtitleTargetLang == null && b?.secondSpinner?.selectedItemPosition == 0) {
            b?.secondSpinner?.setBackgroundColor(resColor(ThemeR.color.invalid_selection))
            return false
        }
        return true
    }

    // Fills the spinner with all languages on its first touch.
    private fun onToSpinnerTouch(
        view: View, event: MotionEvent
    ): Boolean {
        // Dropping the listener first makes the fill happen once. Returning false lets the spinner
        // still handle the touch and open its list.
        b?.secondSpinner?.setOnTouchListener(null)
        val size = langCodesArrayNode.size()
        var i = 0
        while (i < size) {
            // Entries use the "name | code" form that parseLang splits.
            toAdapterData.add(langNamesArrayNode.get(i).asString + " | " + langCodesArrayNode.get(i).asString)
            i++
        }
        b?.secondSpinner?.adapter = ArrayAdapter(requireActivity(),
            android.R.layout.simple_spinner_dropdown_item,
            toAdapterData)
        return false
    }

    // Fills the spinner with all languages on its first touch.
    private fun onFromSpinnerTouch(
        view: View, event: MotionEvent
    ): Boolean {
        // Same one-time fill as the target spinner, applied to the source list.
        b?.firstSpinner?.setOnTouchListener(null)
        val size = langCodesArrayNode.size()
        var i = 0
        while (i < size) {
            fromAdapterData.add(langNamesArrayNode.get(i).asString + " | " + langCodesArrayNode.get(i).asString)
            i++
        }
        b?.firstSpinner?.adapter = ArrayAdapter(requireActivity(),
            android.R.layout.simple_spinner_dropdown_item,
            fromAdapterData)
        return false
    }

    /**
     * Renders waitingLine; it reads the outer list on each bind, so loadWaiting installs a new
     * adapter rather than notifying this one.
     */
    inner class MyAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        inner class LineViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            val indexView = view.findViewById<TextView>(R.id.text_index)
            val statusView = view.findViewById<TextView>(R.id.text_status)
            val startedView = view.findViewById<TextView>(R.id.text_started)
            val spinKitView = view.findViewById<SpinKitView>(R.id.spin_kit)
        }

        override fun getItemCount() = waitingLine.size()

        override fun onBindViewHolder(
            holder: RecyclerView.ViewHolder, position: Int
        ) {
            (holder as LineViewHolder).apply {
                (waitingLine[position] as JsonObject).let { json ->
                    statusView.text = json.Get("source_lang")?.asString?.uppercase() +
                            (if (json.has("target_lang")) " => " + json.Get("target_lang")?.asString?.uppercase()
                            else "") + " | " + json.Get("status")?.asString
                    startedView.text = json.Get("started")?.asString
                    // Only the row whose _id equals the stored job id is highlighted and shows the
                    // file's base name; other rows show just their position.
                    val started = json.Get("_id")?.asString == PlayerPrefs.subtitleTranslation
                    if (started) {
                        indexView.text = "${position + 1}. ${json.Get("filename")?.asString?.let { FileUtil.toFile(it) }?.nameWithoutExtension}"
                        itemView.setBackgroundResource(UtilsR.drawable.bg_selected)
                    } else {
                        indexView.text = "${position + 1}..."
                        itemView.setBackgroundResource(UtilsR.drawable.bg_normal)
                    }
                    // Padding is set after the background because a background drawable can
                    // replace the view's padding.
                    itemView.setPadding(20, 20, 20, 20)
                    // The row's spinner is shown only for PROCESSING; WAITING, DONE and ERROR rows
                    // show none.
                    spinKitView.setVisible(json.Get("status")?.asString == "PROCESSING")
                }
            }
        }

        override fun onCreateViewHolder(
            parent: ViewGroup, position: Int
        ): RecyclerView.ViewHolder {
            // The view type argument is ignored, since every row uses the same layout.
            val v = LayoutInflater.from(parent.context).inflate(R.layout.item_translate_line, parent, false)
            return LineViewHolder(v)
        }
    }
}
