/*
 * Lists browser user-agent strings and lets the user edit one and choose whether to keep it.
 * onViewCreated wires the two buttons, fills the label and the list, then logs an analytics event.
 * Tapping a row or a button opens showEditDialog with an agent already filled in. On submit, text
 * with a newline is dropped; otherwise it is passed to CallbackHolder.errorCallback, if set, and
 * kept in Prefs.userAgent only when the remember box is ticked. If the box is not ticked,
 * Prefs.userAgent is cleared.
 */
package videoplayer.dialogs

import agents.DefaultAgents
import app.agent.UserAgents
import android.os.Bundle
import android.text.InputType
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView
import app.R
import coil.load
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.checkbox.checkBoxPrompt
import com.afollestad.materialdialogs.checkbox.getCheckBoxPrompt
import com.afollestad.materialdialogs.input.input
import java.util.LinkedHashMap
import lib.ui.BindingDialogFragment
import app.player3.CallbackHolder
import ui.Show
import app.util.AnalyticsLogger
import app.util.Logger2
import app.databinding.ListDialogBinding
import videoplayer.core.Prefs
import util.R as UtilR

class UserAgentsFragment(val userAgent: String ?= null) :
    BindingDialogFragment<ListDialogBinding>(ListDialogBinding::inflate) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        registerEvents()
        load()

        AnalyticsLogger.logEvent("UserAgentsFragment")
    }
    fun load(){
        // The label shows the constructor argument, else the stored agent.
        if (userAgent != null || Prefs.userAgent != null)
            // When both values are null, the label keeps the text it already had.
            b?.emptyText?.text = userAgent ?: Prefs.userAgent

        // getCount and getView are overridden, so each row comes from UserAgents.getBrowsers() at
        // bind time rather than from the adapter's own list.
        b?.list?.adapter = object : ArrayAdapter<LinkedHashMap<String, String>>(requireContext(), 1, 1) {
            override fun getCount() = UserAgents.getBrowsers().size
            override fun getView(i: Int, convertView: View?, parent: ViewGroup): View {
                val item = UserAgents.getBrowsers()[i]
                // A recycled row view is reused. Its click listener is set again on each bind, so
                // it always edits the item the row now shows.
                val view = convertView ?: layoutInflater.inflate(R.layout.item_user_agent, parent, false)
                view.findViewById<ImageView>(R.id.image).load(item.icon)
                view.findViewById<TextView>(R.id.text_name).text = item.name
                view.findViewById<TextView>(R.id.text_agent).text = item.agent
                view.setOnClickListener { showEditDialog(item.agent) }
                return view
            }
        }
    }

    fun showEditDialog(uai: String) {
        MaterialDialog(requireActivity()).Show {
            // Filled in with uai. The callback runs when the positive button is pressed.
            input(prefill = uai, inputType = InputType.TYPE_CLASS_TEXT) { _, text ->
                val uai_ = text.toString()
                // Multi-line input such as "a\nb" is logged and ignored, and nothing is saved.
                if (uai_.contains("\n")){
                    Logger2.log("invalid newline")
                    return@input
                }

                CallbackHolder.errorCallback?.invoke(uai_)
                Logger2.log(uai_)

                // The tick is read at submit time. Unticked sets the stored agent to null even
                // though the text was just applied.
                val isChecked = getCheckBoxPrompt().isChecked
                Prefs.userAgent = if (!isChecked) null else uai_

                dismissAllowingStateLoss()
                dismissAllowingStateLoss()
            }
            // The listener is empty because the box's state is only read inside the input
            // callback.
            checkBoxPrompt(R.string.remember_user_agent) {}
            message(R.string.user_agent_message)
            // Closes only the edit dialog; the list fragment stays open.
            negativeButton(R.string.cancel) { dismiss() }
            positiveButton(UtilR.string.ok)
        }
    }

    fun registerEvents() {
        // Read once when the listeners are set up, so later changes to Prefs.defaultUserAgent are
        // not seen by them.
        val defaultUa = Prefs.defaultUserAgent

        b?.cancelButton?.setOnClickListener {
            // The first non-null value wins. For example, with no constructor argument and a
            // stored agent "X", the dialog opens with "X".
            showEditDialog(userAgent ?:
            Prefs.userAgent ?: defaultUa ?:
                    DefaultAgents.getDefault())
        }

        b?.confirmButton?.setOnClickListener {
            // The stored agent is cleared at once, before the editor is answered, even when no
            // default exists.
            if (defaultUa != null) showEditDialog(defaultUa)
            Prefs.userAgent = null
        }
    }
}
