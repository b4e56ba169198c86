package app.player3

/** Posted on the EventBus once casting services and device discovery are set up. */
class CastingEvent
