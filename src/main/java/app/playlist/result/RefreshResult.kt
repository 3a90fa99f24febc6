package app.playlist.result

/**
 * Outcome of a token refresh: success, or the throwable it failed with.
 */
data class RefreshResult(val isSuccess: Boolean = true, val throwable: Throwable? = null)
