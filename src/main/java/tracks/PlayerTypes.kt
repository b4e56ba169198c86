package tracks

// The track types live in app.player4; these names point callers there.
typealias Track = app.player4.Track
typealias TrackType = app.player4.TrackType
