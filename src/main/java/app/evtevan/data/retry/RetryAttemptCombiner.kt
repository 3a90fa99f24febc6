/*
 * Helpers for retry streams. The combiner pairs each error with its attempt number for zipWith,
 * and the logger writes each attempt as a warning.
 */
package app.evtevan.data.retry

import android.util.Log
import app.playlist.sync.retry.RetryAttempt
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer

object RetryAttemptCombiner : BiFunction<Throwable, Int, RetryAttempt> {
    override fun apply(throwable: Throwable, count: Int) = RetryAttempt(throwable, count)
}

object RetryLogger : Consumer<RetryAttempt> {
    override fun accept(attempt: RetryAttempt) {
        Log.w("Retry", "retry ${attempt.count} after ${attempt.throwable}")
    }
}
