package player

// The play state and track types live in app.player4; these names point callers there.
typealias PlayState = app.player4.PlayState
typealias Track = app.player4.Track
