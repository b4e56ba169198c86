/*
 * Shows a dialog for entering an SMB server's address, user, password and domain, prefilled from
 * the passed-in server. The save button runs save through CoUtil.launchOnMain. save checks the
 * address and tests a connection. It then stores the new server as JSON in SmbPrefs.smbServers, in
 * place of any entry with the same address. onSave gets the new server only after the dialog is
 * dismissed, and the view fields must be bound in onViewCreated before save can run.
 */
package lib.smb

import videoplayer.castify.R
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import lib.player.fragments.CustomDialogFragment
import app.smb.ServerInfo
import app.smb.SmbUtil
import app.util.AppUtils
import app.util.CoUtil
import app.util.fromJson
import app.util.toJsonString

@SuppressLint("ValidFragment")
class SmbServerFragment(
    val server: ServerInfo = ServerInfo(),
    val onSave: ((ServerInfo) -> Unit)? = null
) : CustomDialogFragment() {
    /**
     * These fields are assigned in onViewCreated, so reading them earlier throws.
     */
    lateinit var text_ip: EditText
    lateinit var text_user: EditText
    lateinit var text_password: EditText
    lateinit var text_domain: EditText
    lateinit var checkbox_anonymous: CheckBox
    lateinit var button_save: Button

    suspend fun save() {
        // A blank address ends saving with only a red hint, so the dialog stays open and nothing
        // is stored.
        if (text_ip.text.isBlank()) {
            text_ip.setHintTextColor(resources.getColor(android.R.color.holo_red_dark))
            return
        }

        // A fresh ServerInfo is built, so the server passed in keeps its old values.
        val newServer = ServerInfo()
        newServer.address = text_ip.text.toString()
        newServer.username = text_user.text.toString()
        newServer.password = text_password.text.toString()

        val domain = text_domain.text.toString()
        newServer.domain = if (!domain.isBlank()) domain else null
        // The anonymous checkbox state is stored in disabled.
        newServer.disabled = checkbox_anonymous.isChecked

        // This suspends until the connection test finishes, and a failed test leaves storage
        // untouched.
        val connected = SmbUtil.testConnection(newServer).await()

        if (!connected) {
            AppUtils.toastSafely(context, "could not connect to server")
            return
        }

        //remove other servers with same IP
        SmbPrefs.smbServers.removeAll {
            // Each stored entry is parsed from JSON to compare addresses, so re-saving an address
            // replaces it instead of adding a second copy.
            newServer.address == (it.fromJson(ServerInfo::class.java) as ServerInfo).address
        }

        newServer.name = SmbUtil.getHostName(newServer.address).await()
        SmbPrefs.smbServers.add(newServer.toJsonString())

        dismiss()
        onSave?.invoke(newServer)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(STYLE_NO_TITLE, SmbBootstrap.dialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.smb_server, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        text_ip = view.findViewById(R.id.text_ip)
        text_user = view.findViewById(R.id.text_user)
        text_password = view.findViewById(R.id.text_password)
        text_domain = view.findViewById(R.id.text_domain)
        checkbox_anonymous = view.findViewById(R.id.checkbox_anonymous)
        button_save = view.findViewById(R.id.button_save)

        text_ip.setText(server.address)
        text_user.setText(server.username)
        text_password.setText(server.password)
        text_domain.setText(server.domain)

        checkbox_anonymous.isChecked = server.disabled
        // Checking the box clears user and password, and unchecking it does not restore them.
        checkbox_anonymous.setOnCheckedChangeListener { _, _ ->
            if (checkbox_anonymous.isChecked) {
                text_user.setText("")
                text_password.setText("")
            }
        }

        button_save.setOnClickListener {
            CoUtil.launchOnMain {
                save()
            }
        }
    }

}
