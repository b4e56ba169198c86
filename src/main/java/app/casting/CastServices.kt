package app.casting

/** The device-service classes the app casts through, as App sets them when casting starts. */
object CastServices {
    private var services: Array<Class<*>> = emptyArray()

    fun setServices(services: Array<Class<*>>) {
        this.services = services
    }
}
