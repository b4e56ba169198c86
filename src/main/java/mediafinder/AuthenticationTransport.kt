package mediafinder

import io.reactivex.rxjava3.processors.PublishProcessor

/** Passes on each request the browser hands to the media finder, with its headers. */
object AuthenticationTransport {

    val requests: PublishProcessor<Pair<String, Map<String, String>?>> = PublishProcessor.create()

    fun notifyRequested(url: String, headers: Map<String, String>?) {
        requests.onNext(url to headers)
    }
}
