/*
 * Supplies the assembled parts of an ad request body on demand.
 */
package app.ads.support

interface RequestBodyProvider {
    fun createBody(): RequestBody
}
