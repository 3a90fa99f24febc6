package app.playlist.detail

/**
 * Has no members, so the presenter casts its view to reach view methods.
 */
interface PlaylistContract
