package app.alert

/** A dialog that AlertUtil's showDialog shows. */
interface Showable {
    fun show()
}
