/*
 * Reads a library of books, chapters and pages from SQLite and hands the results to callers. Each
 * private query helper runs one raw SQL statement, maps the cursor rows into BookItem,
 * RecordPayload or TimedRecord, and closes the cursor through use. The public observe functions
 * open a database from the base repository and call one or more helpers in a chain, such as
 * chapter, then its book, then its pages. They close the database and emit exactly one Result on
 * dispatcher(), printing any thrown exception and wrapping it as a failure. readPage is the only
 * synchronous entry point, and observePage first parses a text locator into a book name and
 * zero-based chapter and page indexes.
 */
package unnamed

import android.database.sqlite.SQLiteDatabase
import android.text.TextUtils
import java.util.NoSuchElementException
import java.util.regex.Pattern
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * A singleton, so every caller shares one namePattern, and the repository holds no other mutable
 * state of its own.
 */
object LibraryRepository: BaseRepository() {

    override fun databaseKind(): DatabaseSource.Kind = DatabaseSource.Kind.Main
    /**
     * The pattern is compiled only on the first parseLocator call, and Kotlin's default lazy mode
     * makes that first compilation thread-safe.
     */
    private val namePattern: Pattern by lazy { compileNamePattern() }

    private fun compileNamePattern(): Pattern {
        return Pattern.compile(
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
        )
    }
    /**
     * Uses only the first matching row, or returns null when there are none. The book's content is
     * not loaded and stays null, so callers that need text must fetch it elsewhere.
     */
    private fun queryBookById(database: SQLiteDatabase, id: Long): BookItem? {
        val sql = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
        return database.rawQuery(sql, arrayOf(id.toString())).use { cursor ->
            val idIndex = cursor.getColumnIndex(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
            val nameIndex = cursor.getColumnIndex(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
            val pathIndex = cursor.getColumnIndex(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
            @Suppress("UNUSED_VARIABLE") val contentIndex = cursor.getColumnIndex(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
            if (cursor.moveToNext()) {
                BookItem(
                    id = cursor.getLong(idIndex),
                    name = cursor.getString(nameIndex),
                    path = cursor.getString(pathIndex),
                    content = null,
                )
            } else null
        }
    }
    /**
     * Same row mapping as queryBookById, but it looks the book up by name. If several rows match,
     * only the first is used.
     */
    private fun queryBookByName(database: SQLiteDatabase, name: String): BookItem? {
        val sql = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
        return database.rawQuery(sql, arrayOf(name)).use { cursor ->
            val idIndex = cursor.getColumnIndex(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
            val nameIndex = cursor.getColumnIndex(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
            val pathIndex = cursor.getColumnIndex(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
            @Suppress("UNUSED_VARIABLE") val contentIndex = cursor.getColumnIndex(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
            if (cursor.moveToNext()) {
                BookItem(
                    id = cursor.getLong(idIndex),
                    name = cursor.getString(nameIndex),
                    path = cursor.getString(pathIndex),
                    content = ""
                )
            } else null
        }
    }
    /**
     * Builds one BookItem per row in cursor order and returns an empty list when the query yields
     * no rows. observeBooks turns that empty case into a failure.
     */
    private fun queryAllBooks(database: SQLiteDatabase): List<BookItem> {
        val list = ArrayList<BookItem>()
        val sql = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
        return database.rawQuery(sql, null).use { cursor ->
            val idIndex = cursor.getColumnIndex(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
            val nameIndex = cursor.getColumnIndex(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
            val pathIndex = cursor.getColumnIndex(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
            @Suppress("UNUSED_VARIABLE") val contentIndex = cursor.getColumnIndex(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
            while (cursor.moveToNext()) {
                val item = BookItem(
                    id = cursor.getLong(idIndex),
                    name = cursor.getString(nameIndex),
                    path = cursor.getString(pathIndex),
                    content = ""
                )
                list.add(item)
            }
            list
        }
    }
    /**
     * The chapter's payload is a placeholder BookItem with id 0. observeChapter and observePages
     * replace it with the real book before anything leaves this repository.
     */
    private fun queryChapterById(database: SQLiteDatabase, id: Long): RecordPayload? {
        val sql = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
        return database.rawQuery(sql, arrayOf(id.toString())).use { cursor ->
            val idIndex = cursor.getColumnIndex(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
            val bookIndex = cursor.getColumnIndex(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
            val numberIndex = cursor.getColumnIndex(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
            val contentIndex = cursor.getColumnIndex(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
            if (cursor.moveToNext()) {
                RecordPayload(
                    primaryId = cursor.getLong(idIndex),
                    secondaryId = cursor.getLong(bookIndex),
                    flags = cursor.getInt(numberIndex),
                    mode = cursor.getInt(contentIndex),
                    payload = BookItem(id = 0L, name = "", path = null, content = "")
                )
            } else null
        }
    }
    /**
     * Every returned chapter shares the same book instance as its payload rather than a copy per
     * row.
     */
    private fun queryChaptersOfBook(database: SQLiteDatabase, book: BookItem): List<RecordPayload> {
        val list = mutableListOf<RecordPayload>()
        val sql = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
        return database.rawQuery(sql, arrayOf(book.id.toString())).use { cursor ->
            val idIndex = cursor.getColumnIndex(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
            val bookIndex = cursor.getColumnIndex(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
            val numberIndex = cursor.getColumnIndex(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
            val contentIndex = cursor.getColumnIndex(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
            while (cursor.moveToNext()) {
                    val item = RecordPayload(
                        primaryId = cursor.getLong(idIndex),
                        secondaryId = cursor.getLong(bookIndex),
                        flags = cursor.getInt(numberIndex),
                        mode = cursor.getInt(contentIndex),
                        payload = book
                    )
                    list += item
                }
            list
        }
    }
    /**
     * The number is passed to SQL exactly as given. From observePage it is the already zero-based
     * index produced by parseLocator, for example 2 for a locator whose chapter group reads 3.
     */
    private fun queryChapterByNumber(database: SQLiteDatabase, book: BookItem, number: Int): RecordPayload? {
        val sql = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
        return database.rawQuery(sql, arrayOf(book.id.toString(), number.toString())).use { cursor ->
            val idIndex = cursor.getColumnIndex(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
            val bookIndex = cursor.getColumnIndex(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
            val numberIndex = cursor.getColumnIndex(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
            val contentIndex = cursor.getColumnIndex(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
            if (cursor.moveToNext()) {
                RecordPayload(
                    primaryId = cursor.getLong(idIndex),
                    secondaryId = cursor.getLong(bookIndex),
                    flags = cursor.getInt(numberIndex),
                    mode = cursor.getInt(contentIndex),
                    payload = book
                )
            } else null
        }
    }
    /**
     * Reads column 0 of the first row as the count and returns 0 when the result has no rows at
     * all.
     */
    private fun queryPageCount(database: SQLiteDatabase): Int {
        val sql = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
        return database.rawQuery(sql, null).use { cursor ->
            if (cursor.moveToFirst()) cursor.getInt(0) else 0
        }
    }
    /**
     * The page's payload is RecordPayload.empty, because this lookup does not resolve the owning
     * chapter. readPage returns it that way.
     */
    private fun queryPageById(database: SQLiteDatabase, id: Long): TimedRecord? {
        val sql = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
        return database.rawQuery(sql, arrayOf(id.toString())).use { cursor ->
            val idIndex = cursor.getColumnIndex(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
            val chapterIndex = cursor.getColumnIndex(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
            val numberIndex = cursor.getColumnIndex(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
            val contentIndex = cursor.getColumnIndex(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
            if (cursor.moveToNext()) {
                TimedRecord(
                    startTime = cursor.getLong(idIndex),
                    endTime = cursor.getLong(chapterIndex),
                    kind = cursor.getInt(numberIndex),
                    label = cursor.getString(contentIndex),
                    payload = RecordPayload.empty
                )
            } else null
        }
    }
    /**
     * Binds the chapter's primaryId as the only argument. Each page gets the passed chapter,
     * including whatever book it already carries, as its payload.
     */
    private fun queryPagesOfChapter(database: SQLiteDatabase, chapter: RecordPayload): List<TimedRecord> {
        val list = mutableListOf<TimedRecord>()
        val sql = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
        return database.rawQuery(sql, arrayOf(chapter.primaryId.toString())).use { cursor ->
            val idIndex = cursor.getColumnIndex(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
            val bookIndex = cursor.getColumnIndex(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
            val numberIndex = cursor.getColumnIndex(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
            val contentIndex = cursor.getColumnIndex(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
            while (cursor.moveToNext()) {
                val item = TimedRecord(
                    startTime = cursor.getLong(idIndex),
                    endTime = cursor.getLong(bookIndex),
                    kind = cursor.getInt(numberIndex),
                    label = cursor.getString(contentIndex),
                    payload = chapter
                )
                list += item
            }
            list
        }
    }
    /**
     * Two bind arguments, the chapter's primaryId then the page number, in the order the SQL
     * placeholders expect.
     */
    private fun queryPageByChapter(database: SQLiteDatabase, chapter: RecordPayload, number: Int): TimedRecord? {
        val sql = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
        return database.rawQuery(sql, arrayOf(chapter.primaryId.toString(), number.toString())).use { cursor ->
            val idIndex = cursor.getColumnIndex(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
            val bookIndex = cursor.getColumnIndex(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
            val numberIndex = cursor.getColumnIndex(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
            val contentIndex = cursor.getColumnIndex(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
            if (cursor.moveToNext()) {
                TimedRecord(
                    startTime = cursor.getLong(idIndex),
                    endTime = cursor.getLong(bookIndex),
                    kind = cursor.getInt(numberIndex),
                    label = cursor.getString(contentIndex),
                    payload = chapter
                )
            } else null
        }
    }

    /**
     * The flow is cold, so the query runs again on each collection. It emits one Result and
     * completes, and an exception reaches the collector as a failed Result rather than being
     * thrown.
     */
    fun observeBooks() = flow<Result<List<BookItem>>> {
        val r = kotlin.runCatching {
            val d = openDatabase()
            d.use { database ->
                val r = queryAllBooks(database)
                // An empty library counts as an error, so collectors never receive a successful
                // empty list.
                if (r.isEmpty()) {
                    throw RuntimeException(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
                }
                r
            }
        }
        // The exception is only printed here. The failure itself still goes downstream in r.
        r.exceptionOrNull()?.printStackTrace()
        emit(r)
    }.flowOn(dispatcher())
    /**
     * A book with id 0 passes the guard below; only negative ids are rejected before the database
     * is opened.
     */
    fun observeChapters(book: BookItem) = flow<Result<List<RecordPayload>>> {
        val r = kotlin.runCatching {
            if (book.id < 0) {
                throw RuntimeException(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + book.id + XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
            }
            val d = openDatabase()
            val l = d.use { database ->
                queryChaptersOfBook(database, book)
            }
            // This check runs after the database is closed. A book with no chapters becomes a
            // failure, for example id 5 with zero rows.
            if (l.isEmpty()) {
                throw RuntimeException(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + book.id + XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
            }
            l
        }
        r.exceptionOrNull()?.printStackTrace()
        emit(r)
    }.flowOn(dispatcher())
    /**
     * Emits the count from queryPageCount, which is 0 for an empty result rather than a failure.
     */
    fun observeBookCount() = flow<Result<Int>> {
        val r = kotlin.runCatching {
            val d = openDatabase()
            d.use { database ->
                queryPageCount(database)
            }
        }
        r.exceptionOrNull()?.printStackTrace()
        emit(r)
    }.flowOn(dispatcher())
    /**
     * Resolves the chapter first and then its book through secondaryId, all on one open database.
     * Either missing row aborts with NoSuchElementException inside the Result.
     */
    fun observeChapter(id: Long): Flow<Result<RecordPayload>> = flow<Result<RecordPayload>> {
        val r = kotlin.runCatching {
            // Zero and negative ids fail before any database work, unlike observeChapters, which
            // admits 0.
            if (id <= 0) {
                throw IllegalArgumentException(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
            }
            val r = openDatabase()
            r.use { database ->
                val chapter = (queryChapterById(database, id) ?: run {
                    throw NoSuchElementException(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + id)
                })
                val book = queryBookById(database, chapter.secondaryId) ?: run {
                    throw NoSuchElementException(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + chapter.secondaryId)
                }
                // This overwrites the placeholder book set by queryChapterById, so payload must be
                // mutable on RecordPayload.
                chapter.payload = book
                chapter
            }
        }
        r.exceptionOrNull()?.printStackTrace()
        emit(r)
    }.flowOn(dispatcher())
    /**
     * Repeats observeChapter's lookups so that every returned page carries a chapter whose payload
     * is the real book. A chapter with no pages yields a successful empty list.
     */
    fun observePages(id: Long, ) = flow<Result<List<TimedRecord>>> {
        val r = kotlin.runCatching {
            if (id <= 0) {
                throw IllegalArgumentException(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
            }
            val r = openDatabase()
            r.use { database ->
                val chapter = (queryChapterById(database, id) ?: run {
                    throw NoSuchElementException(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + id)
                })
                val book = queryBookById(database, chapter.secondaryId) ?: run {
                    throw NoSuchElementException(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + chapter.secondaryId)
                }
                chapter.payload = book
                // Runs inside use, before the database is closed, because the pages need the same
                // open connection.
                val l = queryPagesOfChapter(database, chapter)
                l
            }
        }
        r.exceptionOrNull()?.printStackTrace()
        emit(r)
    }.flowOn(dispatcher())

    // Unknown database ids fall back to the default database.
    fun readPage(id: Long, userDatabaseId: String?): TimedRecord? {
        // Maps three fixed identifiers to data sources; any other value, including null, gives
        // null and leaves the choice to openDatabase's handling of a null source. This runs
        // synchronously on the caller's thread, with no Result wrapping, so database exceptions
        // propagate to the caller.
        val databaseId = when(userDatabaseId) {
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) -> DatabaseSource.Gamma
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) -> DatabaseSource.Beta
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) -> DatabaseSource.Alpha
            else -> {
                null
            }
        }
        // A non-positive id returns null before the database is opened, so nothing is opened or
        // closed for it.
        if (id <= 0) {
            return null
        }
        return openDatabase(source = databaseId).use { database ->
            queryPageById(database, id)
        }
    }

    /**
     * The log call runs when observePage is called, not when the flow is collected. A null tag is
     * logged as the text "null".
     */
    fun observePage(tag: String?): Flow<Result<TimedRecord>> {
        Logger2.d(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), tag.toString())
        return flow<Result<TimedRecord>> {
            val r = kotlin.runCatching {
                val ss = tag
                // TextUtils.isEmpty treats both null and a zero-length string as empty, which
                // makes the ss!! below non-null whenever it is reached.
                if (TextUtils.isEmpty(ss)) {
                    throw IllegalArgumentException(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
                }
                // A tag that does not match the pattern, or has an empty name or a chapter number
                // below 1, becomes an IllegalArgumentException that includes the raw tag.
                val bookLocation = parseLocator(ss!!) ?: run {
                    throw IllegalArgumentException(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + ss)
                }
                val (bookName, chapterIndex, pageIndex) = bookLocation
                // Locator lookups always use this source, whatever database readPage might select.
                val databaseId = DatabaseSource.Alpha
                openDatabase(source = databaseId).use { database ->
                    val book = queryBookByName(database, bookName) ?: run {
                        throw NoSuchElementException(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + bookName)
                    }
                    // chapterIndex is already zero-based, so a locator naming chapter 1 queries
                    // number 0.
                    val chapter = queryChapterByNumber(database, book, chapterIndex) ?: run {
                        throw NoSuchElementException("${XorCipher.decodeToString(byteArrayOf(), byteArrayOf())}$bookName $chapterIndex")
                    }
                    // Each missing level raises its own NoSuchElementException that carries the
                    // locator parts. For example, a missing page in chapter index 0 reports "name
                    // 0:pageIndex".
                    val page = queryPageByChapter(database, chapter, pageIndex) ?: run {
                        throw NoSuchElementException("${XorCipher.decodeToString(byteArrayOf(), byteArrayOf())}$bookName $chapterIndex:$pageIndex")
                    }
                    page
                }
            }
            r.exceptionOrNull()?.printStackTrace()
            emit(r)
        }.flowOn(dispatcher())
    }

    // Yields the book name with zero-based chapter and page numbers.
    private fun parseLocator(tag: String): Triple<String, Int, Int>? {
        // The tag is trimmed before matching, and find() accepts a match anywhere in the string
        // rather than requiring the whole string to match.
        val matcher = namePattern.matcher(tag.trim())
        if (matcher.find()) {
            // A missing name group becomes empty and is rejected below, so the name is always
            // trimmed and non-empty on success.
            val first = matcher.group(1)?.trim() ?: ""
            // An absent or non-numeric chapter or page group defaults to 1, so "name" alone yields
            // chapter 0, page 0 after the subtraction below.
            val mid = matcher.group(2)?.toIntOrNull() ?: 1
            val end = matcher.group(3)?.toIntOrNull() ?: 1
            // Only the chapter number is range-checked. A chapter of 0 returns null, while the
            // page value passes through unchecked.
            if (first.isNotEmpty() && mid > 0) {
                Logger2.d(
                    XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                    first + XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + mid + XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + end
                )
                // The conversion to zero-based indexes happens here; chapter 3, page 7 becomes
                // Triple(name, 2, 6).
                return Triple(first, mid - 1, end - 1)
            }
        }
        return null
    }

}
