package castreceiver

/** Connection state of a cast receiver. */
enum class ConnectionState {
    Unknown,
    Connecting,
    Connected,
    Disconnected,
    Error
}
