/*
 * app.time.Clock under a second name; both are one type.
 */
package time

typealias TimeProvider = app.time.Clock
