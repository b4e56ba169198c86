// Download manager used by lib.transfer (its vendored coolerfall copy is not in the tree): request priority.
package lib.downloader.coolerfall

enum class Priority { LOW, NORMAL, HIGH }
