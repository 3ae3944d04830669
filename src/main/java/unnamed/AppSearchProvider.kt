/*
 * Answers an app-search query: search waits for the launcher model to hand over the app list,
 * buildResults filters it with either the fuzzy scorer or the StringMatcher check and turns the
 * matches into result rows, and the rows are posted to the callback on the worker looper. The
 * choice of filter follows a preference that is observed from construction onward. A single match
 * also lists its shortcuts, and no match yields one market-search row whose extras depend on the
 * launch key resolved at construction.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import android.content.Context
import android.content.pm.ShortcutInfo
import android.graphics.drawable.Icon
import android.os.Bundle
import android.os.Handler
import com.android.launcher3.model.b
import com.android.launcher3.model.n
import com.android.launcher3.model.o
import java.util.Locale
import me.xdrop.fuzzywuzzy.FuzzySearch as FuzzyMatcher
import me.xdrop.fuzzywuzzy.algorithms.WeightedRatio as MatchScorer
import unnamed.AppEntry as AppItem
import unnamed.SearchResult as SearchResultItem
import unnamed.StringMatcher as SearchMatcher

class AppSearchProvider(base: Context) : ContextBase(base) {
    /**
     * Set by the preference observer in init and read at the start of every buildResults; it stays
     * false until the observer first sets it.
     */
    private var useFuzzySearch = false
    private val launcherModel = com.android.launcher3.s.m(base)
    /**
     * Runnables posted here run on the worker executor's looper, and cancel clears this handler's
     * queue.
     */
    private val handler = Handler(AppExecutors.WORKER_EXECUTOR.getLooper())
    /**
     * Resolved once during construction, so a market app installed or removed later is not
     * reflected.
     */
    private val mainAppKey = resolveLaunchKey()
    private val scope = CoroutineScope(Dispatchers.IO)

    /**
     * This block must stay below scope, because Kotlin runs initializers in declaration order and
     * an earlier init would observe with a null scope.
     */
    init {
        AppPreferences.getInstance(base).fuzzySearchEnabled().observe(scope) { enabled: Boolean -> this.useFuzzySearch = enabled }
    }

    /**
     * For example, if only "Camera" matches, the result is its app row, flagged true, followed by
     * its shortcut rows; if "Calc" and "Calendar" match, the result is two app rows with no
     * shortcuts.
     */
    private fun buildResults(appList: List<AppItem>, query: String): ArrayList<Any> {
        val filteredApps = if (this.useFuzzySearch) fuzzyFilter(appList, query) else simpleFilter(appList, query)

        val resultList = ArrayList<Any>()
        if (filteredApps.size == 1) {
            val match = filteredApps.first()
            val shortcuts = loadShortcuts(match)
            resultList.add(ResultItemFactory.createAppItem(match, true))
            for (shortcut in shortcuts) {
                resultList.add(ResultItemFactory.createShortcutItem(shortcut))
            }
        } else {
            for (app in filteredApps) {
                resultList.add(ResultItemFactory.createAppItem(app))
            }
        }

        // This is reached only when nothing matched, because each match adds at least its app row.
        if (resultList.isEmpty()) {
            resultList.add(createMarketResult(query))
        }

        // The cache receives the processed list, while the caller receives a separate ArrayList
        // copy of it.
        val processed = postProcess(resultList)
        SearchResultCache.update(processed)
        return ArrayList(processed)
    }

    override fun search(query: String, callback: ResultCallback<Any>) {
        // Filtering runs on whatever thread invokes this callback, and only the delivery moves to
        // the worker handler.
        this.launcherModel.q().s(object : n {
            override fun p(launcher: com.android.launcher3.s, apps: o, uiBody: b?) {
                // Throws NullPointerException if the third argument is null.
                val results = buildResults(uiBody!!.a, query)
                handler.post {
                    callback.onResult(query, results)
                }
            }
        })
    }

    /**
     * When interruptIfRunning is false, nothing is cancelled. When it is true, every pending post
     * on the handler is dropped, including results for other queries, but a buildResults call
     * already running still finishes and posts.
     */
    override fun cancel(interruptIfRunning: Boolean) {
        if (interruptIfRunning) {
            this.handler.removeCallbacksAndMessages(null)
        }
    }

    /**
     * Scores each title against the lowercased query with WeightedRatio, drops any score below 65
     * and keeps the five best, highest first.
     */
    fun fuzzyFilter(appList: List<AppItem>, query: String): List<AppItem> {
        val lowerQuery = query.lowercase(Locale.getDefault())
        val sequence = FuzzyMatcher.extractSorted(lowerQuery, appList, { app -> app.title.toString() }, MatchScorer(), 65)!!.take(5)
        val finalList = ArrayList<AppItem>()
        for (result in sequence) {
            finalList.add(result.referent as AppItem)
        }
        return finalList
    }

    /**
     * Keeps the list order and stops after the first five matching titles; an empty app list gives
     * an empty result.
     */
    fun simpleFilter(appList: List<AppItem>, query: String): List<AppItem> {
        val lowerQuery = query.lowercase(Locale.getDefault())
        val caseInsensitive = SearchMatcher.MatchContext.obtain()
        return appList.asSequence().filter { app -> charSequenceMatches(lowerQuery, caseInsensitive, app) }.take(5).toList()
    }

    /**
     * Builds the fallback row: its id is a decoded prefix plus the query, and it carries the
     * market-message label, the launcher icon and a market search intent for the query.
     */
    fun createMarketResult(query: String): SearchResultItem {
        val intentId = XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + query
        val builder = SearchActionData.Builder(intentId, this.context.getString(StringResources.all_apps_search_market_message))
        builder.setIcon(Icon.createWithResource(this.context, DrawableResources.ic_launcher))
        builder.setIntent(MarketIntents.searchIntent(this.context, query))

        val extras = Bundle()
        // Which extra is written depends on whether resolveLaunchKey found a launchable package.
        if (this.mainAppKey == null) {
            extras.putBoolean(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), true)
        } else {
            extras.putString(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), this.mainAppKey.toString())
        }
        extras.putBoolean(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), true)
        return ResultItemFactory.createActionItem(intentId, builder.build(), extras)
    }

    /**
     * Finds the activity that handles a market search with an empty query, then returns its
     * package's launch component for the current user. It returns null if nothing resolves or the
     * package has no launch intent.
     */
    fun resolveLaunchKey(): ComponentKey? {
        val dummyIntent = MarketIntents.searchIntent(this.context, "")
        val resolved = this.context.getPackageManager().resolveActivity(dummyIntent, 0) ?: return null
        val packageName = resolved.activityInfo.packageName
        val launchIntent = this.context.getPackageManager().getLaunchIntentForPackage(packageName) ?: return null
        return ComponentKey(launchIntent.getComponent()!!, android.os.Process.myUserHandle())
    }

    private fun charSequenceMatches(query: String, matcher: SearchMatcher.MatchContext, app: AppItem): Boolean {
        return SearchMatcher.matches(query, app.title.toString(), matcher)
    }

    /**
     * Queries the shortcuts for the app's component and user, then converts them to a ShortcutInfo
     * list.
     */
    fun loadShortcuts(app: AppItem): List<ShortcutInfo> {
        return ShortcutUtils.toShortcutInfoList(ShortcutLauncher(LauncherUtils.getLauncher(this.context), app.componentName).setUser(app.user).query(9), null)
    }

    companion object
}
