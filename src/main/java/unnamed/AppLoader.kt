/*
 * Serves as the base for per-package app loaders: subclasses supply the lookups, cached sets,
 * icons, grouped app flow and the onLoaded work. startLoading runs onLoaded on a scope shared by
 * every loader and then releases a semaphore that blocking waitForLoad callers wait on, while
 * awaitInit suspends on the same job instead. groupByKey buckets items by a key from a lazily
 * created GroupKeyHelper and returns the groups sorted by key.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.plus
import kotlinx.coroutines.launch
import android.content.ComponentName
import android.content.Context
import android.graphics.drawable.Drawable
import java.util.concurrent.Semaphore
import kotlinx.coroutines.CoroutineName as CoroutineNameElement
import kotlinx.coroutines.CoroutineScope as LoaderScope
import kotlinx.coroutines.Job as AwaitableSource
import kotlinx.coroutines.flow.Flow

abstract class AppLoader(val context: Context, val packageName: String) {

    companion object {
        /**
         * Kept in the companion, so all loaders share one scope, built in init from the standard
         * context plus a coroutine name.
         */
        private val scope: LoaderScope

        init {
            scope = CoroutineScope(Interpolators2.getStandardInterpolator()) +
                CoroutineNameElement(XorCipher.decodeToString(byteArrayOf(),
                    byteArrayOf()))
        }
    }

    /**
     * Set only by startLoading; calling awaitInit before that throws because the property is still
     * uninitialized.
     */
    private lateinit var initDeferred: AwaitableSource

    /**
     * Starts with zero permits, so waitForLoad blocks until the loading coroutine releases one; it
     * is nulled afterwards so later callers skip waiting.
     */
    private var loadSemaphore: Semaphore? = Semaphore(0)

    private val helper: LazyValue<GroupKeyHelper> = LazyFactory.create { GroupKeyHelper(context) }

    abstract fun findAppInfo(componentName: ComponentName): AppInfo?

    abstract fun getAppInfo(componentName: ComponentName): AppInfo?

    abstract fun getCachedApps(): Set<AppInfo>

    abstract fun getCachedComponents(): Set<ComponentName>

    abstract fun getIconFor(app: AppInfo): AppIcon?

    abstract fun getAllApps(): Flow<List<AppGroup>>

    abstract fun getProviderId(): String

    abstract fun loadIcon(app: AppInfo, size: Int): Drawable?

    abstract fun onLoaded()

    fun startLoading() {
        // onLoaded runs before the release, so blocked waiters wake only after it returns.
        initDeferred = scope.launch(Interpolators2.getStandardInterpolator()) {
            onLoaded()
            loadSemaphore?.release()
            loadSemaphore = null
        }
    }

    // Blocks until loading has finished, then hands the permit on to the next waiter.
    fun waitForLoad() {
        loadSemaphore?.let {
            it.acquireUninterruptibly()
            it.release()
        }
    }


    class GroupKeyComparator : Comparator<AppGroup> {
        override fun compare(p1: AppGroup, p2: AppGroup): Int {
            return compareValues(p1.key, p2.key)
        }
    }


    public suspend fun awaitInit() {
        initDeferred.join()
    }

    /**
     * Items keep their input order inside a group, then groups are sorted by key: keys B, A, B
     * give A:[second] followed by B:[first, third]. A null key from the helper throws at key!!.
     */
    public fun groupByKey(apps: List<AppItem>): List<AppGroup> {
        val groups = LinkedHashMap<String?, MutableList<AppItem>>()
        for (element in apps) {
            val key = getHelper().groupKeyOf(element.label)
            val existing: MutableList<AppItem>? = groups[key]
            val group = if (existing != null) {
                existing
            } else {
                val created = ArrayList<AppItem>()
                groups[key] = created
                created
            }
            group.add(element)
        }
        val result = ArrayList<AppGroup>(groups.size)
        for ((key, items) in groups) {
            result.add(AppGroup(key!!, items))
        }
        return result.sortedWith(GroupKeyComparator())
    }

    fun getHelper(): GroupKeyHelper {
        return this.helper.value
    }



}
