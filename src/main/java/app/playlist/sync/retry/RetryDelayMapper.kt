/*
 * Chooses the wait before a retry. A 429 waits the retry-after seconds plus one, or 4 seconds
 * without that header. Other errors wait 2 to the power of the attempt count, so attempt 1 waits 2
 * seconds and attempt 5 waits 32.
 */
package app.playlist.sync.retry

import io.reactivex.Flowable
import io.reactivex.functions.Function
import retrofit2.HttpException
import java.util.concurrent.TimeUnit
import kotlin.math.pow

object RetryDelayMapper : Function<RetryAttempt, Flowable<Long>> {
    override fun apply(attempt: RetryAttempt): Flowable<Long> {
        val throwable = attempt.throwable
        val delay = if (throwable is HttpException && throwable.code() == 429) {
            val retryAfter = throwable.response()?.raw()
                ?.headers()
                ?.get("retry-after")
            (retryAfter?.toLong() ?: 3) + 1
        } else {
            2.toDouble().pow(attempt.count.toDouble()).toLong()
        }
        return Flowable.timer(delay, TimeUnit.SECONDS)
    }
}
