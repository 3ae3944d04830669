/*
 * Lists every launchable activity of every user profile and presents each one as an app entry
 * under a system-icons provider label. The activity map is built once at construction and serves
 * both the emitted list and icon lookups by component key. Entries are always reported as in
 * progress, and the cache queries return nothing.
 */
package unnamed

import android.content.ComponentName
import android.content.Context
import android.content.pm.LauncherApps
import android.graphics.drawable.Drawable
import android.os.Process
import androidx.core.content.ContextCompat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.flow as flowBuilder

internal class SystemAppLoader(
    context: Context,
) : AppLoader(context, "") {

    /**
     * Emits a single list in which every activity becomes an IN_PROGRESS AppItem keyed by its
     * ComponentKey string, grouped by groupByKey, with the work done on Dispatchers.Default.
     */
    override fun getAllApps(): Flow<List<AppGroup>> = flowBuilder {
        val items = activities.map { (key, info) ->
            AppItem(packageName, key.toString(), info.label.toString(), ProgressState.IN_PROGRESS)
        }
        emit(groupByKey(items))
    }.flowOn(Dispatchers.Default)

    override fun getProviderId(): String {
        return label
    }

    override fun getCachedComponents(): Set<ComponentName> {
        return mutableSetOf()
    }

    override fun getCachedApps(): Set<AppInfo> {
        return mutableSetOf()
    }

    override fun getAppInfo(componentName: ComponentName): AppInfo? {
        return null
    }

    override fun loadIcon(app: AppInfo, flags: Int): Drawable? {
        // Parses the key string back into a ComponentKey; a key that is not in the map gives no
        // icon.
        val componentKey = ComponentKey.fromString(app.key)
        val activityInfo = activities[componentKey] ?: return null
        return activityInfo.getIcon(flags)
    }

    /**
     * Declared before init so that label and activities are assigned before startLoading runs.
     */
    private val label = context.getString(R.string.system_icons)

    private val activities = run {
        val userProfiles = UserCaches.INSTANCE.c(context).getUserProfiles()!!
        val launcherApps = ContextCompat.getSystemService(context, LauncherApps::class.java)!!
        // A null package asks LauncherApps for all launcher activities of that user; associateBy
        // keeps the last activity for a duplicate component and user.
        userProfiles.flatMap { u -> launcherApps.getActivityList(null, u) }
            .associateBy { ComponentKey(it.componentName, it.user) }
    }

    init {
        startLoading()
    }

    override fun getIconFor(app: AppInfo): AppIcon? {
        return null
    }

    /**
     * Builds an entry for the current user's handle without checking that the component exists in
     * activities.
     */
    override fun findAppInfo(componentName: ComponentName): AppInfo? {
        return AppInfo(
            packageName,
            ComponentKey(componentName, Process.myUserHandle()).toString(),
            ProgressState.IN_PROGRESS
        )
    }

    override fun onLoaded() {
    }
}
