/*
 * Lets network code refer to StrongNumberLoader by the name Fetcher; no new type is made.
 */
package network

typealias Fetcher = app.external.StrongNumberLoader
