package app.state

/**
 * A state shown by a screen: [status] is [INFO], [ERROR] or [LOADING], with the data it carries.
 */
data class UiState<out T>(val status: Int, val data: T?) {

    companion object {
        const val INFO = 0
        const val ERROR = 1
        const val LOADING = 2

        fun <T> info(data: T?): UiState<T> = UiState(INFO, data)

        fun <T> error(data: T?): UiState<T> = UiState(ERROR, data)

        fun <T> loading(data: T?): UiState<T> = UiState(LOADING, data)
    }
}
