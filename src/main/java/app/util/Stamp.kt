/*
 * Another name for app.time.Clock, under the app.util package.
 */
package app.util

typealias Stamp = app.time.Clock
