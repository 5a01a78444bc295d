/*
 * Keeps one mutable, nullable ApiService reference that callers set and read back; it is null
 * until set.
 */
package org.soldenex.soldenex.network

class APIServiceHolder {
    private var apiService: ApiService? = null

    fun apiService(): ApiService? = apiService

    fun setAPIService(apiService: ApiService?) {
        this.apiService = apiService
    }
}
