package app.playlist.sync.retry

import app.evtevan.data.retry.RetryAttemptCombiner
import io.reactivex.Flowable
import java.util.concurrent.TimeUnit

/** One failed try: its error and its number, counted from 1. */
data class RetryAttempt(val throwable: Throwable, val count: Int)

/**
 * For retryWhen: retries up to maxRetries times, each after delaySeconds; the error after the
 * last retry passes on unchanged.
 */
fun retryWithDelay(errors: Flowable<Throwable>, maxRetries: Int, delaySeconds: Long): Flowable<Long> =
    errors.zipWith(Flowable.range(1, maxRetries + 1), RetryAttemptCombiner).flatMap {
        /**
         * E.g. maxRetries 2 and delaySeconds 5: errors 1 and 2 each retry after 5 s, and error 3
         * ends the stream.
         */
        if (it.count > maxRetries) Flowable.error(it.throwable)
        else Flowable.timer(delaySeconds, TimeUnit.SECONDS)
    }
