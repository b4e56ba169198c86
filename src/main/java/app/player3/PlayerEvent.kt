package app.player3

/** Posted on the EventBus with the address of the page or media the player moved to. */
class PlayerEvent(val url: String)
