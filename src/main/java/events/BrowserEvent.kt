package events

/** Asks the browser to open [data] (a URL); posted on the EventBus. */
class BrowserEvent(val data: String?)
