// Stands in for the YouTube extractor library's format model (package `models`), not served:
// one progressive stream of the player response.
package models

class Format(val itag: Int, val url: String, val width: Int, val height: Int)
