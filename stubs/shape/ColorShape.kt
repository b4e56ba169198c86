// Stands in for the colour-picker dialog library's swatch shape (not served); members the
// theme settings screen calls only.
package shape

enum class ColorShape {
    CIRCLE,
    SQUARE
}
