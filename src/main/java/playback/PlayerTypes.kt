package playback

// The player interface, play state and track types live in app.player4; these names point callers there.
typealias MediaPlayer2 = app.player4.MediaPlayer2
typealias PlayState = app.player4.PlayState
typealias Track = app.player4.Track
