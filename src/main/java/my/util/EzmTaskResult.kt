package my.util

import com.amazonaws.mobileconnectors.apigateway.ApiClientException
import java.io.Serializable

/**
 * A success stores the value itself and a failure stores a Failure wrapper, so the outcome is told
 * apart by the stored type alone.
 */
class EzmTaskResult<out T>(value: Any?) : Serializable {
    /*
     * Holds either the success value or a [Failure].
     */
    @PublishedApi
    internal val value: Any? = value

    /**
     * Returns `true` if this instance represents a successful outcome.
     * In this case [isFailure] returns `false`.
     */
    val isSuccess: Boolean
        get() = value !is Failure

    /**
     * Returns `true` if this instance represents a failed outcome.
     * In this case [isSuccess] returns `false`.
     */
    val isFailure: Boolean
        get() = value is Failure

    /**
     * Returns the encapsulated [Throwable] exception if this instance represents [failure][isFailure] or `null`
     * if it is [success][isSuccess].
     *
     * This function is a shorthand for `(value as? Failure)?.exception`.
     */
    fun exceptionOrNull(): Throwable? =
        when (value) {
            is EzmTaskResult.Failure -> value.exception
            else -> null
        }

    /**
     * Sets canceled under this instance's lock; later calls leave it unchanged.
     */
    fun cancel() {
        synchronized(this) {
            if (!canceled) canceled = true
            else return@synchronized
        }
    }

    private var canceled = false
    private var loginError = false
    private var finished = false

    /**
     * This class represents a failure result and used only as a wrapped value in [EzmTaskResult] instances.
     *
     * @param exception the encapsulated exception.
     */
    internal class Failure(@JvmField val exception: Throwable) : Serializable {
        /**
         * Two failures are equal when their wrapped exceptions are equal.
         */
        override fun equals(other: Any?): Boolean = other is Failure && this.exception == other.exception
        override fun hashCode(): Int = exception.hashCode()
        override fun toString(): String = "Failure($exception)"
    }

    companion object {
        const val TAG = "EzmResult"
        val DEBUG = false

        /**
         * Signs in again and retries apiCall once; the original exception is returned when
         * re-login cannot run.
         */
        fun <T> reLogin(apiCall: () -> T, oriResult: ApiClientException): EzmTaskResult<T> {
            return doReLogin(apiCall, oriResult)
        }

        fun <T> success(value: T): EzmTaskResult<T> = EzmTaskResult(value)

        /**
         * Wrapping in Failure is what makes isFailure true.
         */
        fun <T> failure(exception: Throwable): EzmTaskResult<T> = EzmTaskResult(createFailure(exception))
    }
}//class EzmTaskResult
