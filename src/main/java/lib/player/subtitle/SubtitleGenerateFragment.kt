/*
 * Shows a dialog for one media file that asks for a source and a target language, starts a
 * subtitle generation job, and then follows that job on the server until it ends. The id of the
 * pending job is kept in PlayerPrefs.subtitleGeneration2, and whether it is set decides if load()
 * shows the language form or the status views. onViewCreated calls load() and then
 * checkCompletion(). checkCompletion() polls loadStatus() every three seconds and refreshes the
 * queue grid each round; once the status is DONE it downloads the result through SubtitleGenerator
 * and invokes onDone. Each show* method switches which views are visible on the main thread, so it
 * can be called from any callback.
 */
package lib.player.subtitle

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.alert.buildCustomDialog
import app.util.Get
import app.databinding2.SpinnerPanelBinding
import app.player.ResourceIds
import app.util.CoUtil
import app.util.CoUtil.thenOnMain
import app.util.FileUtil
import app.util.R
import app.util.colorOf
import app.util.completeDeferred
import app.util.currentActivity
import app.util.getNonNullElement
import app.util.hide
import app.util.isFragmentAlive
import app.util.setDialogSize
import app.util.show
import app.util.stringOf
import coil.load
import com.afollestad.materialdialogs.MaterialDialog
import com.github.ybq.android.spinkit.SpinKitView
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import io.reactivex.rxjava3.disposables.CompositeDisposable
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import lib.player.core.PlayerPrefs
import lib.theme.ThemeResources
import lib.ui.BindingDialogFragment
import subtitle.SubtitleGenerator
import subtitle.SubtitleStatus
import subtitle.TranslateApi
import ui.dialog2.configureDialog

/**
 * uri is the media file the subtitles are for; it is shown as text, and its file name goes into
 * the confirmation message.
 */
open class SubtitleGenerateFragment(val uri: String? = null) : BindingDialogFragment<SpinnerPanelBinding>(
    SpinnerPanelBinding::inflate) {
    /**
     * Created in onCreateView and disposed in onDestroyView, so it exists only while the view
     * does; reading it earlier throws because it is lateinit.
     */
    lateinit var disposables: io.reactivex.rxjava3.disposables.CompositeDisposable
    var adapter: MyAdapter? = null
    /**
     * Codes and display names from SubtitleStatus.current(), kept as parallel arrays: the name at
     * index i belongs to the code at index i and to spinner position i + 1, because position 0 is
     * the prompt.
     */
    var langCodesArrayNode: com.google.gson.JsonArray = JsonArray()
    var langNamesArrayNode: com.google.gson.JsonArray = JsonArray()
    /**
     * The same pairing for the target language list loaded from TranslateApi.fetchInfo().
     */
    var langCodesArrayNode2: com.google.gson.JsonArray = JsonArray()
    var langNamesArrayNode2: com.google.gson.JsonArray = JsonArray()
    /**
     * Position 0 of each spinner list is the prompt, and validate() treats that position as no
     * choice made.
     */
    var fromAdapterData: MutableList<String> = mutableListOf(stringOf(R.string.from_language_prompt))
    var toAdapterData: MutableList<String> = mutableListOf(stringOf(R.string.to_language_prompt))
    /**
     * Queue entries from the server, replaced on every loadWaitingLine() call and read directly by
     * MyAdapter.
     */
    var waitingLine: JsonArray = JsonArray()
    /**
     * Called after the finished subtitle is downloaded, and again when the user confirms the done
     * dialog.
     */
    var onDone: (() -> Unit)? = null
    /**
     * Stops at validate() when no source language is chosen; otherwise it shows a confirmation
     * naming the file and the selected "from => to" pair, and only its positive button runs
     * BeginGenerateAction with this fragment.
     */
    fun beginGenerate() {
        if (!validate()) {
            return
        }
        CoUtil.runOnMainThread {
            currentActivity().buildCustomDialog(
                { },
                stringOf(R.string.generate_dialog_title),
                stringOf(R.string.generate_dialog_message) + "\n" +
                        "\n" + uri?.let { FileUtil.toFile(it) }?.name +
                        "\n" + "\n" + b?.firstSpinner?.selectedItem + " => " + b?.secondSpinner?.selectedItem +
                        "\n" +
                        "\n" + stringOf(R.string.generate_dialog_note),
                positive = stringOf(R.string.generate_dialog_ok),
                positiveClick = BeginGenerateAction(this@SubtitleGenerateFragment)
            )
        }
    }

    /**
     * A null result means the job is not finished or could not be read, so load() refreshes the
     * queue and status and the check repeats after 3000 ms. The loop stops once the fragment is
     * gone or no job id is stored; a null id skips the call, so this never awaits the
     * never-completing deferred that loadStatus returns for it.
     */
    fun checkCompletion() {
        if (isFragmentAlive(this) && !PlayerPrefs.subtitleGeneration2.isNullOrEmpty()) {
            loadStatus().thenOnMain { json ->
                if (json != null) {
                    // Only a DONE status gets here; QUEUED, PROCESSING, ERROR or an offline fetch
                    // come back as null and take the other branch.
                    SubtitleGenerator.download(json).thenOnMain {
                        onDone?.invoke()
                    }
                } else {
                    load()
                    CoUtil.delay(3000) {
                        checkCompletion()
                    }
                }
            }
        }
    }

    /**
     * Starts the queue and status refresh, but the queue is fetched after a 500 ms delay, so
     * showDefault() below normally runs before that refresh finishes.
     */
    fun load() {
        loadWaitingLine().thenOnMain {
            loadStatus()
        }
        // No stored job id means nothing is running, so the language form is shown instead of the
        // status views.
        val subtitleGeneration = PlayerPrefs.subtitleGeneration2
        if (subtitleGeneration.isNullOrEmpty()) {
            showDefault()
        }
    }

    /**
     * Completes with the status JSON only when the server reports "DONE". Any other status
     * completes with null, which makes checkCompletion poll again. A null preference leaves the
     * deferred never completed, so callers awaiting it wait forever. An offline fetch or a reply
     * without "status" completes it with null.
     */
    fun loadStatus(): Deferred<JsonObject?> {
        val deferred = CompletableDeferred<JsonObject?>()
        val subtitleGeneration = PlayerPrefs.subtitleGeneration2
        subtitleGeneration?.let {
            if (it.isEmpty()) {
                deferred.completeDeferred(null)
            } else {
                SubtitleStatus.fetchStatus(it).thenOnMain { json ->
                    if (json != null) {
                        if (json.has("status")) {
                            // A status outside the four listed changes no view, but the deferred
                            // is still completed with null.
                            CoUtil.runOnMainThread {
                                val status = json.getNonNullElement("status")?.asString
                                when (status) {
                                    "QUEUED" -> showWaitingStatus(json)
                                    "PROCESSING" -> showWaitingStatus(json)
                                    "ERROR" -> showError(json)
                                    "DONE" -> showDone(json)
                                }
                                // Only a finished generation hands its result on
                                deferred.completeDeferred(if (status == "DONE") json else null)
                            }
                        } else {
                            // A reply without a status is treated as no job, so the language form
                            // comes back.
                            showDefault()
                            deferred.completeDeferred(null)
                        }
                    } else {
                        showOffline()
                        deferred.completeDeferred(null)
                    }
                }
            }
        }
        return deferred
    }

    /**
     * Shows the busy spinner and hides the grid while the queue loads. The deferred completes only
     * after the new adapter is in place, so work chained on it runs after the grid is visible
     * again.
     */
    fun loadWaitingLine(): Deferred<Unit> {
        val deferred = CompletableDeferred<Unit>()
        CoUtil.runOnMainThread {
            b?.spinKit?.show()
            b?.recyclerView?.hide()
            b?.secondImageView?.load("https://app.example/img/ai-cpu.png")
            b?.secondImageView?.show()
            CoUtil.delay(500) {
                SubtitleStatus.waitingLine.thenOnMain { json ->
                    waitingLine = json?.get("queue")?.asJsonArray ?: JsonArray()
                    adapter = MyAdapter()
                    b?.recyclerView?.adapter = adapter
                    // Three queue entries per row.
                    b?.recyclerView?.layoutManager = GridLayoutManager(requireActivity(), 3)
                    b?.recyclerView?.show()
                    b?.spinKit?.hide()
                    deferred.completeDeferred(Unit)
                }
            }
        }
        return deferred
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        disposables = io.reactivex.rxjava3.disposables.CompositeDisposable()
        return view
    }

    /**
     * Disposal is handed to an IO coroutine, so it may finish after super.onDestroyView() returns.
     */
    override fun onDestroyView() {
        CoUtil.launchIO {
            disposables.dispose()
        }
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.setDialogSize(0.9f, 0.9f)
        b?.imageButton?.setOnClickListener {
            dismissAllowingStateLoss()
        }
        // Tapping the first image fetches the queue and then the status again, the same refresh
        // load() starts, without resetting the form.
        b?.firstImageView?.setOnClickListener {
            loadWaitingLine().thenOnMain {
                loadStatus()
            }
        }
        // load() sets up the views; checkCompletion() then keeps polling while a job id is stored.
        load()
        checkCompletion()
    }

    /**
     * Keeps the text before the first " | ", e.g. "English | Anglais" gives "English"; text
     * without the separator is returned whole.
     */
    fun parseLang(lang: String?): String {
        return lang?.split(" | ")?.first()!!
    }

    /**
     * Language lists are fetched lazily on the first touch of each spinner; until then each
     * spinner holds only its prompt.
     */
    fun setupSpinners() {
        // The listener removes itself so the fetch runs once, and returning false lets the same
        // touch still open the dropdown.
        b?.firstSpinner?.setOnTouchListener { view, event ->
            b?.firstSpinner?.setOnTouchListener(null)
            SubtitleStatus.current()?.thenOnMain { json ->
                val codes = JsonArray()
                val names = JsonArray()
                // Each entry maps a code to a name, e.g. "en" to "English | Anglais" gives code
                // "en" and the spinner item "English" at position 1.
                json?.entrySet()?.forEach {
                    codes.add(it.key)
                    names.add(it.value)
                }
                langCodesArrayNode = codes
                langNamesArrayNode = names
                fromAdapterData = mutableListOf(stringOf(R.string.from_language_prompt)).apply {
                    names.forEach { add(parseLang(it.asString)) }
                }
                b?.firstSpinner?.adapter = ArrayAdapter(
                    requireActivity(),
                    android.R.layout.simple_spinner_dropdown_item,
                    fromAdapterData
                )
            }
            false
        }
        b?.firstSpinner?.adapter =
            ArrayAdapter(requireActivity(), android.R.layout.simple_spinner_dropdown_item, fromAdapterData)
        b?.firstSpinner?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {
            }

            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long,
            ) {
                // Choosing a real language restores the saved background, undoing the invalid
                // colour that validate() may have set.
                if (position > 0) {
                    b?.firstSpinner?.background = spinnerBackground
                }
            }
        }
        b?.secondSpinner?.setOnTouchListener { view, event ->
            b?.secondSpinner?.setOnTouchListener(null)
            TranslateApi.fetchInfo().thenOnMain { languages ->
                val codes = JsonArray()
                val names = JsonArray()
                // The codes and names come as two arrays in the same order, so their indexes match.
                languages?.Get("codes")?.asJsonArray?.let { codes.addAll(it) }
                languages?.Get("names")?.asJsonArray?.let { names.addAll(it) }
                langCodesArrayNode2 = codes
                langNamesArrayNode2 = names
                toAdapterData = mutableListOf(stringOf(R.string.to_language_prompt)).apply {
                    names.forEach { add(parseLang(it.asString)) }
                }
                b?.secondSpinner?.adapter = ArrayAdapter(
                    requireActivity(),
                    android.R.layout.simple_spinner_dropdown_item,
                    toAdapterData
                )
            }
            false
        }
        b?.secondSpinner?.adapter =
            ArrayAdapter(requireActivity(), android.R.layout.simple_spinner_dropdown_item, toAdapterData)
        b?.secondSpinner?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {
            }

            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long,
            ) {
                if (position > 0) {
                    b?.secondSpinner?.background = spinnerBackground
                }
            }
        }
        // Taken after the listeners are set, so it holds the background the first spinner had when
        // the form was set up; both spinners fall back to it.
        spinnerBackground = b?.firstSpinner?.background
    }

    var spinnerBackground: Drawable? = null

    /**
     * Shows the language form: the source text, both spinners and the generate button, with the
     * result buttons hidden.
     */
    fun showDefault() {
        CoUtil.runOnMainThread {
            b?.firstTextView?.text = uri
            setupSpinners()
            b?.fourthButton?.setOnClickListener { beginGenerate() }
            b?.firstSpinner?.show()
            b?.secondSpinner?.show()
            b?.fourthButton?.show()
            b?.firstButton?.hide()
            b?.secondButton?.hide()
            b?.thirdButton?.hide()
        }
    }

    /**
     * Replaces the form with the finished file name; the second button opens a dialog titled with
     * that name, and its OK calls onDone.
     */
    fun showDone(json: JsonObject) {
        CoUtil.runOnMainThread {
            b?.firstTextView?.text = json.getNonNullElement("filename")?.asString
            b?.secondTextView?.text = "DONE"
            b?.fourthButton?.hide()
            b?.secondButton?.setOnClickListener {
                val activity = requireActivity()
                configureDialog(MaterialDialog(activity)) {
                    title(text = json.getNonNullElement("filename")?.asString)
                    positiveButton(android.R.string.ok) {
                        onDone?.invoke()
                    }
                }
            }
            b?.secondButton?.show()
            b?.firstSpinner?.hide()
            b?.secondSpinner?.hide()
            b?.firstButton?.hide()
        }
    }

    /**
     * Shows the raw status text, e.g. "ERROR", and removes the generate button; the spinners are
     * left as they were.
     */
    fun showError(json: JsonObject) {
        CoUtil.runOnMainThread {
            b?.secondTextView?.text = json.getNonNullElement("status")?.asString
            b?.secondTextView?.show()
            b?.fourthButton?.hide()
        }
    }

    /**
     * Used when the status fetch returns nothing; it hides the form so no generation can be
     * started.
     */
    fun showOffline() {
        CoUtil.runOnMainThread {
            b?.thirdTextView?.show()
            b?.fourthButton?.hide()
            b?.firstSpinner?.hide()
            b?.secondSpinner?.hide()
        }
    }

    /**
     * With a null json it only hides the form and shows uri. Otherwise the line reads position
     * then status, e.g. position 3 and QUEUED give "3. QUEUED"; a missing position shows 0.
     */
    fun showWaitingStatus(json: JsonObject? = null) {
        CoUtil.runOnMainThread {
            b?.fourthButton?.hide()
            b?.firstSpinner?.hide()
            b?.secondSpinner?.hide()
            val filename = json?.run {
                json.getNonNullElement("filename")?.asString?.let {
                    FileUtil.toFile(it)
                }
            }
            b?.firstTextView?.text = filename?.name ?: uri
            if (json == null) return@runOnMainThread
            val status = json.getNonNullElement("status")?.asString
            val position = json.getNonNullElement("position")?.asInt ?: 0
            b?.secondTextView?.text = "$position. $status"
            b?.secondTextView?.show()
        }
    }

    /**
     * Only the source spinner is checked: at position 0 it still shows the prompt, so it is
     * painted in the invalid colour and generation does not start.
     */
    fun validate(): Boolean {
        if (b?.firstSpinner?.selectedItemPosition == 0) {
            b?.firstSpinner?.setBackgroundColor(colorOf(R.color.invalid_selection))
            return false
        }
        return true
    }

    /**
     * Binds the waitingLine entries into the grid; the entry whose _id equals the stored job id is
     * marked as the user's own.
     */
    inner class MyAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount(): Int {
            return waitingLine.size()
        }

        override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
            val holder = viewHolder as ViewHolder
            val item = waitingLine[position] as JsonObject
            val sourceLang = item.getNonNullElement("source_lang")?.asString?.uppercase()
            // Without a target_lang only the source is shown, e.g. "EN | QUEUED" instead of "EN =>
            // DE | QUEUED".
            val targetLang = if (item.has("target_lang")) " => " + item.getNonNullElement("target_lang")?.asString?.uppercase() else ""
            holder.statusView.text = "$sourceLang$targetLang" + " | " + item.getNonNullElement("status")?.asString
            holder.startedView.text = item.getNonNullElement("started")?.asString
            val id = item.getNonNullElement("_id")?.asString
            when (id) {
                // Only the user's own job shows its file name. Numbers are 1-based, so the entry
                // at position 0 reads "1. name".
                PlayerPrefs.subtitleGeneration2 -> {
                    val number = position + 1
                    val filename = item.getNonNullElement("filename")?.asString?.let { FileUtil.toFile(it) }
                    holder.filenameView.text = "$number. ${filename?.nameWithoutExtension}"
                    holder.itemView.setBackgroundResource(R.drawable.waiting_item_current)
                }

                else -> {
                    val number = position + 1
                    holder.filenameView.text = "$number..."
                    holder.itemView.setBackgroundResource(R.drawable.waiting_item)
                }
            }
            val status = item.getNonNullElement("status")?.asString
            // The row spinner runs only for the entry being processed; every other status hides
            // it.
            when (status) {
                "PROCESSING" -> holder.spin_kit.show()
                else -> holder.spin_kit.hide()
            }
            holder.itemView.setPadding(20, 20, 20, 20)
        }

        override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val itemView = LayoutInflater.from(viewGroup.context).inflate(R.layout.item_waiting_line, viewGroup, false)
            return ViewHolder(itemView)
        }

        inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val filenameView: TextView = itemView.findViewById(R.id.text_filename)
            val statusView: TextView = itemView.findViewById(R.id.text_status)
            val startedView: TextView = itemView.findViewById(R.id.text_started)
            val spin_kit: SpinKitView = itemView.findViewById(R.id.spin_kit)
        }
    }
}
