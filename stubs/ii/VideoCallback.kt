// Stands in for the Vimeo extractor library (renamed to package `ii`), which is not served:
// the callback its loader reports to.
package ii

interface VideoCallback {
    fun onVideoLoaded(video: VideoInfo)
    fun onFailure(throwable: Throwable)
}
