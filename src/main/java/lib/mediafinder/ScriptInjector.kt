package lib.mediafinder

/**
 * The script put into the head of an intercepted iframe page: the XHR open hook and the resource
 * observer, which report the URLs the page loads back through window.JSI.f.
 */
object ScriptInjector {
    fun script(): String = InjectedScripts.xhrOpenScript + InjectedScripts.INSTANCE.performanceObserverScript
}
