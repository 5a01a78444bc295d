/*
 * Reads pages by zero-based index until one comes back short, returning all items at once or
 * emitting each page through a Flow.
 */
package org.soldenex.soldenex.util

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

suspend fun <T> fetchPaginatedData(
  pageSize: Int,
  fetchPage: suspend (lastPage: Int, pageSize: Int) -> List<T>,
): List<T> {
  val totalItems = mutableListOf<T>()
  var lastPage = 0
  var fetch = true

  while (fetch) {
    val batch = fetchPage(lastPage, pageSize)

    totalItems.addAll(batch)
    // With pageSize 20, pages of 20, 20 and 7 mean three calls; an exactly full last page costs
    // one more, empty call.
    fetch = batch.size == pageSize
    lastPage++
  }
  return totalItems
}

fun <T> fetchPaginatedDataFlow(
  pageSize: Int,
  fetchPage: suspend (lastPage: Int, pageSize: Int) -> List<T>,
): Flow<List<T>> = flow {
  var lastPage = 0
  var fetch = true

  while (fetch) {
    val batch = fetchPage(lastPage, pageSize)

    emit(batch)
    fetch = batch.size == pageSize
    lastPage++
  }
}
