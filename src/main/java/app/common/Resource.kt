package app.common

/**
 * The state of a load or download: under way, progress in percent, done with a value, or failed.
 */
sealed class Resource<out T> {

    object Loading : Resource<Nothing>()

    data class Progress(val percent: Int) : Resource<Int>()

    data class Success<out T>(val data: T?) : Resource<T>()

    data class Error(val error: Throwable) : Resource<Nothing>()

    companion object {
        fun <T> loading(): Resource<T> = Loading

        fun progress(percent: Int): Resource<Int> = Progress(percent)

        fun <T> success(data: T?): Resource<T> = Success(data)

        fun <T> of(data: T?): Resource<T> = Success(data)

        fun <T> error(error: Throwable): Resource<T> = Error(error)

        fun <T> failure(exception: Throwable): Resource<T> = Error(exception)
    }
}
