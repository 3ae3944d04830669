package unnamed

import android.database.sqlite.SQLiteDatabase
import android.text.TextUtils
import java.util.NoSuchElementException
import java.util.regex.Pattern
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

object LibraryRepository: BaseRepository() {

    override fun databaseKind(): DatabaseSource.Kind = DatabaseSource.Kind.Main
    private val namePattern: Pattern by lazy { compileNamePattern() }

    private fun compileNamePattern(): Pattern {
        return Pattern.compile(
            dhc.a(byteArrayOf(), byteArrayOf())
        )
    }
    private fun queryBookById(database: SQLiteDatabase, id: Long): BookItem? {
        val sql = dhc.a(byteArrayOf(), byteArrayOf())
        return database.rawQuery(sql, arrayOf(id.toString())).use { cursor ->
            val idIndex = cursor.getColumnIndex(dhc.a(byteArrayOf(), byteArrayOf()))
            val nameIndex = cursor.getColumnIndex(dhc.a(byteArrayOf(), byteArrayOf()))
            val pathIndex = cursor.getColumnIndex(dhc.a(byteArrayOf(), byteArrayOf()))
            @Suppress("UNUSED_VARIABLE") val contentIndex = cursor.getColumnIndex(dhc.a(byteArrayOf(), byteArrayOf()))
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
    private fun queryBookByName(database: SQLiteDatabase, name: String): BookItem? {
        val sql = dhc.a(byteArrayOf(), byteArrayOf())
        return database.rawQuery(sql, arrayOf(name)).use { cursor ->
            val idIndex = cursor.getColumnIndex(dhc.a(byteArrayOf(), byteArrayOf()))
            val nameIndex = cursor.getColumnIndex(dhc.a(byteArrayOf(), byteArrayOf()))
            val pathIndex = cursor.getColumnIndex(dhc.a(byteArrayOf(), byteArrayOf()))
            @Suppress("UNUSED_VARIABLE") val contentIndex = cursor.getColumnIndex(dhc.a(byteArrayOf(), byteArrayOf()))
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
    private fun queryAllBooks(database: SQLiteDatabase): List<BookItem> {
        val list = ArrayList<BookItem>()
        val sql = dhc.a(byteArrayOf(), byteArrayOf())
        return database.rawQuery(sql, null).use { cursor ->
            val idIndex = cursor.getColumnIndex(dhc.a(byteArrayOf(), byteArrayOf()))
            val nameIndex = cursor.getColumnIndex(dhc.a(byteArrayOf(), byteArrayOf()))
            val pathIndex = cursor.getColumnIndex(dhc.a(byteArrayOf(), byteArrayOf()))
            @Suppress("UNUSED_VARIABLE") val contentIndex = cursor.getColumnIndex(dhc.a(byteArrayOf(), byteArrayOf()))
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
    private fun queryChapterById(database: SQLiteDatabase, id: Long): TimedRecord? {
        val sql = dhc.a(byteArrayOf(), byteArrayOf())
        return database.rawQuery(sql, arrayOf(id.toString())).use { cursor ->
            val idIndex = cursor.getColumnIndex(dhc.a(byteArrayOf(), byteArrayOf()))
            val bookIndex = cursor.getColumnIndex(dhc.a(byteArrayOf(), byteArrayOf()))
            val numberIndex = cursor.getColumnIndex(dhc.a(byteArrayOf(), byteArrayOf()))
            val contentIndex = cursor.getColumnIndex(dhc.a(byteArrayOf(), byteArrayOf()))
            if (cursor.moveToNext()) {
                TimedRecord(
                    id = cursor.getLong(idIndex),
                    bookId = cursor.getLong(bookIndex),
                    number = cursor.getInt(numberIndex),
                    content = cursor.getInt(contentIndex),
                    book = BookItem(id = 0L, name = "", path = null, content = "")
                )
            } else null
        }
    }
    private fun queryChaptersOfBook(database: SQLiteDatabase, book: BookItem): List<TimedRecord> {
        val list = mutableListOf<TimedRecord>()
        val sql = dhc.a(byteArrayOf(), byteArrayOf())
        return database.rawQuery(sql, arrayOf(book.id.toString())).use { cursor ->
            val idIndex = cursor.getColumnIndex(dhc.a(byteArrayOf(), byteArrayOf()))
            val bookIndex = cursor.getColumnIndex(dhc.a(byteArrayOf(), byteArrayOf()))
            val numberIndex = cursor.getColumnIndex(dhc.a(byteArrayOf(), byteArrayOf()))
            val contentIndex = cursor.getColumnIndex(dhc.a(byteArrayOf(), byteArrayOf()))
            while (cursor.moveToNext()) {
                    val item = TimedRecord(
                        id = cursor.getLong(idIndex),
                        bookId = cursor.getLong(bookIndex),
                        number = cursor.getInt(numberIndex),
                        content = cursor.getInt(contentIndex),
                        book = book
                    )
                    list += item
                }
            list
        }
    }
    private fun queryChapterByNumber(database: SQLiteDatabase, book: BookItem, number: Int): TimedRecord? {
        val sql = dhc.a(byteArrayOf(), byteArrayOf())
        return database.rawQuery(sql, arrayOf(book.id.toString(), number.toString())).use { cursor ->
            val idIndex = cursor.getColumnIndex(dhc.a(byteArrayOf(), byteArrayOf()))
            val bookIndex = cursor.getColumnIndex(dhc.a(byteArrayOf(), byteArrayOf()))
            val numberIndex = cursor.getColumnIndex(dhc.a(byteArrayOf(), byteArrayOf()))
            val contentIndex = cursor.getColumnIndex(dhc.a(byteArrayOf(), byteArrayOf()))
            if (cursor.moveToNext()) {
                TimedRecord(
                    id = cursor.getLong(idIndex),
                    bookId = cursor.getLong(bookIndex),
                    number = cursor.getInt(numberIndex),
                    content = cursor.getInt(contentIndex),
                    book = book
                )
            } else null
        }
    }
    private fun queryPageCount(database: SQLiteDatabase): Int {
        val sql = dhc.a(byteArrayOf(), byteArrayOf())
        return database.rawQuery(sql, null).use { cursor ->
            if (cursor.moveToFirst()) cursor.getInt(0) else 0
        }
    }
    private fun queryPageById(database: SQLiteDatabase, id: Long): TimedPage? {
        val sql = dhc.a(byteArrayOf(), byteArrayOf())
        return database.rawQuery(sql, arrayOf(id.toString())).use { cursor ->
            val idIndex = cursor.getColumnIndex(dhc.a(byteArrayOf(), byteArrayOf()))
            val chapterIndex = cursor.getColumnIndex(dhc.a(byteArrayOf(), byteArrayOf()))
            val numberIndex = cursor.getColumnIndex(dhc.a(byteArrayOf(), byteArrayOf()))
            val contentIndex = cursor.getColumnIndex(dhc.a(byteArrayOf(), byteArrayOf()))
            if (cursor.moveToNext()) {
                TimedPage(
                    id = cursor.getLong(idIndex),
                    chapterId = cursor.getLong(chapterIndex),
                    number = cursor.getInt(numberIndex),
                    text = cursor.getString(contentIndex),
                    owner = TimedRecord.empty()
                )
            } else null
        }
    }
    private fun queryPagesOfChapter(database: SQLiteDatabase, chapter: TimedRecord): List<TimedPage> {
        val list = mutableListOf<TimedPage>()
        val sql = dhc.a(byteArrayOf(), byteArrayOf())
        return database.rawQuery(sql, arrayOf(chapter.id.toString())).use { cursor ->
            val idIndex = cursor.getColumnIndex(dhc.a(byteArrayOf(), byteArrayOf()))
            val bookIndex = cursor.getColumnIndex(dhc.a(byteArrayOf(), byteArrayOf()))
            val numberIndex = cursor.getColumnIndex(dhc.a(byteArrayOf(), byteArrayOf()))
            val contentIndex = cursor.getColumnIndex(dhc.a(byteArrayOf(), byteArrayOf()))
            while (cursor.moveToNext()) {
                val item = TimedPage(
                    id = cursor.getLong(idIndex),
                    chapterId = cursor.getLong(bookIndex),
                    number = cursor.getInt(numberIndex),
                    text = cursor.getString(contentIndex),
                    owner = chapter
                )
                list += item
            }
            list
        }
    }
    private fun queryPageByChapter(database: SQLiteDatabase, chapter: TimedRecord, number: Int): TimedPage? {
        val sql = dhc.a(byteArrayOf(), byteArrayOf())
        return database.rawQuery(sql, arrayOf(chapter.id.toString(), number.toString())).use { cursor ->
            val idIndex = cursor.getColumnIndex(dhc.a(byteArrayOf(), byteArrayOf()))
            val bookIndex = cursor.getColumnIndex(dhc.a(byteArrayOf(), byteArrayOf()))
            val numberIndex = cursor.getColumnIndex(dhc.a(byteArrayOf(), byteArrayOf()))
            val contentIndex = cursor.getColumnIndex(dhc.a(byteArrayOf(), byteArrayOf()))
            if (cursor.moveToNext()) {
                TimedPage(
                    id = cursor.getLong(idIndex),
                    chapterId = cursor.getLong(bookIndex),
                    number = cursor.getInt(numberIndex),
                    text = cursor.getString(contentIndex),
                    owner = chapter
                )
            } else null
        }
    }

    fun observeBooks() = flow<Result<List<BookItem>>> {
        val r = kotlin.runCatching {
            val d = openDatabase()
            d.use { database ->
                val r = queryAllBooks(database)
                if (r.isEmpty()) {
                    throw RuntimeException(dhc.a(byteArrayOf(), byteArrayOf()))
                }
                r
            }
        }
        r.exceptionOrNull()?.printStackTrace()
        emit(r)
    }.flowOn(dispatcher())
    fun observeChapters(book: BookItem) = flow<Result<List<TimedRecord>>> {
        val r = kotlin.runCatching {
            if (book.id < 0) {
                throw RuntimeException(dhc.a(byteArrayOf(), byteArrayOf()) + book.id + dhc.a(byteArrayOf(), byteArrayOf()))
            }
            val d = openDatabase()
            val l = d.use { database ->
                queryChaptersOfBook(database, book)
            }
            if (l.isEmpty()) {
                throw RuntimeException(dhc.a(byteArrayOf(), byteArrayOf()) + book.id + dhc.a(byteArrayOf(), byteArrayOf()))
            }
            l
        }
        r.exceptionOrNull()?.printStackTrace()
        emit(r)
    }.flowOn(dispatcher())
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
    fun observeChapter(id: Long): Flow<Result<TimedRecord>> = flow<Result<TimedRecord>> {
        val r = kotlin.runCatching {
            if (id <= 0) {
                throw IllegalArgumentException(dhc.a(byteArrayOf(), byteArrayOf()))
            }
            val r = openDatabase()
            r.use { database ->
                val chapter = (queryChapterById(database, id) ?: run {
                    throw NoSuchElementException(dhc.a(byteArrayOf(), byteArrayOf()) + id)
                })
                val book = queryBookById(database, chapter.bookId) ?: run {
                    throw NoSuchElementException(dhc.a(byteArrayOf(), byteArrayOf()) + chapter.bookId)
                }
                chapter.book = book
                chapter
            }
        }
        r.exceptionOrNull()?.printStackTrace()
        emit(r)
    }.flowOn(dispatcher())
    fun observePages(id: Long, ) = flow<Result<List<TimedPage>>> {
        val r = kotlin.runCatching {
            if (id <= 0) {
                throw IllegalArgumentException(dhc.a(byteArrayOf(), byteArrayOf()))
            }
            val r = openDatabase()
            r.use { database ->
                val chapter = (queryChapterById(database, id) ?: run {
                    throw NoSuchElementException(dhc.a(byteArrayOf(), byteArrayOf()) + id)
                })
                val book = queryBookById(database, chapter.bookId) ?: run {
                    throw NoSuchElementException(dhc.a(byteArrayOf(), byteArrayOf()) + chapter.bookId)
                }
                chapter.book = book
                val l = queryPagesOfChapter(database, chapter)
                l
            }
        }
        r.exceptionOrNull()?.printStackTrace()
        emit(r)
    }.flowOn(dispatcher())

    // Unknown database ids fall back to the default database.
    fun readPage(id: Long, userDatabaseId: String?): TimedPage? {
        val databaseId = when(userDatabaseId) {
            dhc.a(byteArrayOf(), byteArrayOf()) -> DatabaseSource.Gamma
            dhc.a(byteArrayOf(), byteArrayOf()) -> DatabaseSource.Beta
            dhc.a(byteArrayOf(), byteArrayOf()) -> DatabaseSource.Alpha
            else -> {
                null
            }
        }
        if (id <= 0) {
            return null
        }
        return openDatabase(source = databaseId).use { database ->
            queryPageById(database, id)
        }
    }

    fun observePage(tag: String?): Flow<Result<TimedPage>> {
        Logger2.d(dhc.a(byteArrayOf(), byteArrayOf()), tag.toString())
        return flow<Result<TimedPage>> {
            val r = kotlin.runCatching {
                val ss = tag
                if (TextUtils.isEmpty(ss)) {
                    throw IllegalArgumentException(dhc.a(byteArrayOf(), byteArrayOf()))
                }
                val bookLocation = parseLocator(ss!!) ?: run {
                    throw IllegalArgumentException(dhc.a(byteArrayOf(), byteArrayOf()) + ss)
                }
                val (bookName, chapterIndex, pageIndex) = bookLocation
                val databaseId = DatabaseSource.Alpha
                openDatabase(source = databaseId).use { database ->
                    val book = queryBookByName(database, bookName) ?: run {
                        throw NoSuchElementException(dhc.a(byteArrayOf(), byteArrayOf()) + bookName)
                    }
                    val chapter = queryChapterByNumber(database, book, chapterIndex) ?: run {
                        throw NoSuchElementException("${dhc.a(byteArrayOf(), byteArrayOf())}$bookName $chapterIndex")
                    }
                    val page = queryPageByChapter(database, chapter, pageIndex) ?: run {
                        throw NoSuchElementException("${dhc.a(byteArrayOf(), byteArrayOf())}$bookName $chapterIndex:$pageIndex")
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
        val matcher = namePattern.matcher(tag.trim())
        if (matcher.find()) {
            val first = matcher.group(1)?.trim() ?: ""
            val mid = matcher.group(2)?.toIntOrNull() ?: 1
            val end = matcher.group(3)?.toIntOrNull() ?: 1
            if (first.isNotEmpty() && mid > 0) {
                Logger2.d(
                    dhc.a(byteArrayOf(), byteArrayOf()),
                    first + dhc.a(byteArrayOf(), byteArrayOf()) + mid + dhc.a(byteArrayOf(), byteArrayOf()) + end
                )
                return Triple(first, mid - 1, end - 1)
            }
        }
        return null
    }

}
