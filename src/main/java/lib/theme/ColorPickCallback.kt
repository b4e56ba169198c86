package lib.theme

/** What the colour picker reports: a colour chosen (with its place in the palette), or cancel. */
interface ColorPickCallback {
    fun onColorSelected(color: Int, index: Int)

    fun cancel()
}
