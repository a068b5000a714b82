package app.analytics

import logging.LogDispatcher

/** Records app events; no analytics service is used, so events go to the log. */
object Analytics {
    val instance: Analytics get() = this

    fun logEvent(name: String, params: Map<String, Any>) {
        LogDispatcher.instance.info("Analytics", "$name $params")
    }
}
