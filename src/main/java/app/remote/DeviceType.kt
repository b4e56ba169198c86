package app.remote

/**
 * Kind of TV a remote controller is made for, by letter: Roku, Android TV (receiver app), Google
 * TV, Samsung, LG, webOS, Fire TV, Chromecast, unknown. Stored by name in the saved-devices JSON;
 * [DeviceRegistry] picks the controller by the first letter.
 */
enum class DeviceType {
    R,
    A,
    G,
    S,
    L,
    W,
    F,
    C,
    U
}
