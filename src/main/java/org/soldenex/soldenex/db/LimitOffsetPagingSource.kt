/*
 * load adds the table observer on its first call. It then runs one transaction on the database's
 * query executor, in which loadPage counts the wrapped query's rows and reads one page of them.
 * The count sets itemsBefore and itemsAfter and decides whether a next key exists, which lets the
 * pager place pages and jump. Subclasses supply only convertRows.
 */
package org.soldenex.soldenex.db

import android.database.Cursor
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.query
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.max
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Pages through the rows of a DAO query by wrapping it in LIMIT/OFFSET, as a generated Room
 * PagingSource does. The key is the row offset. A change to any of the given tables invalidates
 * the source, so the pager loads again from a fresh one.
 */
abstract class LimitOffsetPagingSource<Value : Any>(
    private val sourceQuery: RoomSQLiteQuery,
    private val db: RoomDatabase,
    vararg tables: String,
) : PagingSource<Int, Value>() {

    private val observer = object : InvalidationTracker.Observer(arrayOf(*tables)) {
        override fun onInvalidated(tables: Set<String>) {
            invalidate()
        }
    }
    /**
     * Makes the observer registration happen once, on the first load; the callback in init removes
     * the observer when the source is invalidated.
     */
    private val registered = AtomicBoolean(false)

    init {
        registerInvalidatedCallback { db.invalidationTracker.removeObserver(observer) }
    }

    /**
     * Any offset can be read directly, so the pager may jump to a far position instead of loading
     * every page in between.
     */
    override val jumpingSupported: Boolean
        get() = true

    /**
     * Turns the rows of one page into items; the cursor is closed by the caller.
     */
    protected abstract fun convertRows(cursor: Cursor): List<Value>

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Value> {
        if (registered.compareAndSet(false, true)) {
            db.invalidationTracker.addObserver(observer)
        }
        return withContext(db.queryExecutor.asCoroutineDispatcher()) {
            // Count and page are read in one transaction, so they agree with each other.
            db.runInTransaction<LoadResult<Int, Value>> { loadPage(params) }
        }
    }

    private fun loadPage(params: LoadParams<Int>): LoadResult<Int, Value> {
        val itemCount = countRows()
        val key = params.key ?: 0
        // Prepend reads only rows before key: key 50 with loadSize 20 gives offset 30 and limit
        // 20, while key 10 gives offset 0 and limit 10. A refresh key past the end is pulled back
        // to the last page: 100 rows, key 120 and loadSize 30 give offset 70.
        val (offset, limit) = when (params) {
            is LoadParams.Prepend ->
                if (key < params.loadSize) 0 to key else key - params.loadSize to params.loadSize
            is LoadParams.Append -> key to params.loadSize
            is LoadParams.Refresh ->
                (if (key >= itemCount) max(0, itemCount - params.loadSize) else key) to params.loadSize
        }
        val rows = queryPage(limit, offset)
        val nextOffset = offset + rows.size
        // Example: with 100 rows, offset 90 and limit 20, the page holds 10 rows, so nextKey is
        // null and itemsAfter is 0; an empty page gets neither key.
        return LoadResult.Page(
            data = rows,
            prevKey = if (offset <= 0 || rows.isEmpty()) null else offset,
            nextKey = if (rows.isEmpty() || rows.size < limit || nextOffset >= itemCount) null else nextOffset,
            itemsBefore = offset,
            itemsAfter = max(0, itemCount - nextOffset),
        )
    }

    private fun countRows(): Int {
        // Wrapping the query as a subquery counts its rows under its own filters, and the copied
        // arguments fill its placeholders.
        val countQuery = RoomSQLiteQuery.acquire(
            "SELECT COUNT(*) FROM ( ${sourceQuery.sql} )",
            sourceQuery.argCount,
        )
        countQuery.copyArgumentsFrom(sourceQuery)
        val cursor = query(db, countQuery, false, null)
        try {
            return if (cursor.moveToFirst()) cursor.getInt(0) else 0
        } finally {
            cursor.close()
            countQuery.release()
        }
    }

    private fun queryPage(limit: Int, offset: Int): List<Value> {
        val pageQuery = RoomSQLiteQuery.acquire(
            "SELECT * FROM ( ${sourceQuery.sql} ) LIMIT ? OFFSET ?",
            sourceQuery.argCount + 2,
        )
        pageQuery.copyArgumentsFrom(sourceQuery)
        // LIMIT and OFFSET take the two slots after the query's own arguments; with 2 arguments
        // they bind at 3 and 4.
        pageQuery.bindLong(sourceQuery.argCount + 1, limit.toLong())
        pageQuery.bindLong(sourceQuery.argCount + 2, offset.toLong())
        val cursor = query(db, pageQuery, false, null)
        try {
            return convertRows(cursor)
        } finally {
            cursor.close()
            pageQuery.release()
        }
    }

    override fun getRefreshKey(state: PagingState<Int, Value>): Int? {
        // Centers the refresh on the anchor: anchor 50 with initialLoadSize 30 gives key 35, and
        // small anchors clamp to 0.
        return state.anchorPosition?.let { max(0, it - state.config.initialLoadSize / 2) }
    }
}
