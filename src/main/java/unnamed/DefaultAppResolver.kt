/*
 * Picks concrete activity components for dialer and SMS handling on the device. It asks the
 * platform for default packages, resolves intents through PackageManager, and finally tries fixed
 * fallback components. Most finders try the default package's launch activity first, then intent
 * resolution through resolveIntentComponent, then a fallback list filtered by
 * isActivityResolvable. Every PackageManager and system-service call is wrapped in runCatching, so
 * failures become null or false instead of exceptions. The object keeps no mutable state; only the
 * two fallback lists are built lazily and then cached.
 */
package unnamed

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.provider.Telephony
import android.telecom.TelecomManager

object DefaultAppResolver {

    /**
     * Built on the first call to getSmsFallbacks and cached afterwards; Kotlin's default lazy is
     * synchronized, so concurrent first calls build the list only once.
     */
    private val smsFallbacks = lazy {
        listOf(
            ComponentName(
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
            ),
        )
    }

    private val dialerFallbacks = lazy {
        listOf(
            ComponentName(
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
            ),
        )
    }

    val textOne = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
    val textTwo = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())

    val textThree = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
    val textFour = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())

    fun getSmsFallbacks(): List<ComponentName> = smsFallbacks.value

    fun getDialerFallbacks(): List<ComponentName> = dialerFallbacks.value

    /**
     * Returns four slots in a fixed order: default dialer, SMS, default component, dialer. Null
     * entries are kept, so each position keeps its meaning even when nothing resolves.
     */
    fun getDefaultHandlers(context: Context): List<ComponentName?> {
        XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
        return arrayOf(
            findDefaultDialerComponent(context),
            findSmsComponent(context),
            findDefaultComponent(context),
            findDialerComponent(context),
        ).toList()
    }

    /**
     * Order of attempts: the launch activity of TelecomManager's default dialer package, then the
     * first resolved intent, then the first resolvable entry of the SMS fallback list.
     */
    fun findDefaultDialerComponent(context: Context): ComponentName? {
        val selected = findLaunchComponent(
            context = context,
            packageName = findDefaultDialerPackage(context),
        )

        if (selected != null) {
            return selected
        }

        return findFirstResolved(
            context,
            listOf(
                Intent(XorCipher.decodeToString(byteArrayOf(), byteArrayOf())),
            ),
        ) ?: findFirstResolvable(
            context,
            getSmsFallbacks(),
        )
    }

    /**
     * Unlike findDefaultDialerComponent, this skips the default-package lookup, starts from intent
     * resolution, and falls back to the dialer list.
     */
    fun findDialerComponent(context: Context): ComponentName? {
        val selected = findFirstResolved(
            context,
            listOf(
                Intent(XorCipher.decodeToString(byteArrayOf(), byteArrayOf())).addCategory(
                    XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
                )
            )
        )

        if (selected != null) {
            return selected
        }

        return findFirstResolvable(
            context,
            getDialerFallbacks(),
        )
    }

    /**
     * Tries the launch activity of the platform's default SMS package, then one intent resolution;
     * there is no fixed fallback list here.
     */
    fun findSmsComponent(context: Context): ComponentName? {
        val selected = findLaunchComponent(
            context = context,
            packageName = findDefaultSmsPackage(context),
        )

        if (selected != null) {
            return selected
        }

        return findFirstResolved(
            context,
            listOf(
                Intent(XorCipher.decodeToString(byteArrayOf(), byteArrayOf())).addCategory(
                    XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
                ),
            )
        )
    }

    fun findDefaultComponent(context: Context): ComponentName? {
        return findFirstResolved(
            context,
            arrayOf<Intent>().asList(),
        )
    }

    /**
     * Intents are tried in list order, so earlier ones take priority; an empty list yields null.
     */
    fun findFirstResolved(context: Context, intents: List<Intent>): ComponentName? {
        return intents.firstNotNullOfOrNull { intent ->
            resolveIntentComponent(context, intent)
        }
    }

    fun findFirstResolvable(
        context: Context,
        candidates: List<ComponentName>,
    ): ComponentName? {
        XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
        XorCipher.decodeToString(byteArrayOf(), byteArrayOf())

        return candidates.firstOrNull { component ->
            isActivityResolvable(context, component)
        }
    }

    /**
     * Resolves the intent to one app, then prefers that app's launcher activity over the matched
     * activity itself; any exception from the package manager becomes null.
     */
    fun resolveIntentComponent(context: Context, intent: Intent): ComponentName? {
        return runCatching {
            val packageManager = context.packageManager
            val resolveInfo = packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY)
                ?: return@runCatching null

            val candidates = packageManager
                .queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)

            XorCipher.decodeToString(byteArrayOf(), byteArrayOf())

            // When the resolved activity is not one of the matching handlers, such as a chooser
            // shown because no default is set, the single system app among the handlers is used;
            // otherwise the resolved match is kept. Example: with one user app and one system app
            // matching and no default, the system app's package wins.
            val chosen = if (isUniqueActivity(resolveInfo, candidates)) {
                findSystemApp(packageManager, candidates)
            } else {
                resolveInfo
            } ?: return@runCatching null

            val packageName = chosen.activityInfo?.packageName ?: return@runCatching null

            // If the chosen package has no usable launch activity, the matched activity is
            // returned only when getActivityInfo can find it.
            findLaunchComponent(
                context = context,
                packageName = packageName,
            ) ?: ComponentName(
                packageName,
                chosen.activityInfo.name,
            ).takeIf { component ->
                isActivityResolvable(context, component)
            }
        }.getOrNull()
    }

    // True when the resolved activity is missing or not among the candidates.
    fun isUniqueActivity(
        resolveInfo: ResolveInfo,
        candidates: List<ResolveInfo>,
    ): Boolean {
        val target = resolveInfo.activityInfo ?: return true

        // Candidates without activityInfo never match; a match needs both the class name and the
        // package name to be equal.
        return candidates.none { candidate ->
            val activity = candidate.activityInfo ?: return@none false
            activity.name == target.name && activity.packageName == target.packageName
        }
    }

    // Returns the only system app among the candidates, or null.
    fun findSystemApp(
        packageManager: PackageManager,
        candidates: List<ResolveInfo>,
    ): ResolveInfo? {
        // Holds the one system candidate found so far; finding a second makes the result null,
        // because no single choice exists.
        var resolved: ResolveInfo? = null

        for (candidate in candidates) {
            // A candidate with no package name, or whose application info cannot be read, ends the
            // whole search with null instead of being skipped.
            val packageName = candidate.activityInfo?.packageName ?: return null

            val applicationInfo = runCatching {
                packageManager.getApplicationInfo(packageName, 0)
            }.getOrNull() ?: return null

            // Only apps flagged FLAG_SYSTEM count; other candidates are passed over without
            // affecting the result.
            val isSystemApp = applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM != 0

            if (!isSystemApp) {
                continue
            }

            if (resolved != null) {
                return null
            }

            resolved = candidate
        }

        return resolved
    }

    fun findDefaultDialerPackage(context: Context): String? {
        return runCatching {
            context
                .getSystemService(TelecomManager::class.java)
                ?.defaultDialerPackage
        }.getOrNull()
    }

    fun findDefaultSmsPackage(context: Context): String? {
        return runCatching {
            Telephony.Sms.getDefaultSmsPackage(context)
        }.getOrNull()
    }

    /**
     * Null or blank package names return null before any package manager call. The launch intent's
     * component must also pass isActivityResolvable.
     */
    fun findLaunchComponent(context: Context, packageName: String?): ComponentName? {
        if (packageName.isNullOrBlank()) {
            return null
        }

        return runCatching {
            val launchIntent = context.packageManager.getLaunchIntentForPackage(packageName)
            val component = launchIntent?.component

            component?.takeIf { value ->
                launchIntent != null && isActivityResolvable(context, value)
            }
        }.getOrNull()
    }

    /**
     * getActivityInfo throws when the component is unknown, so the success of the call serves as
     * the existence test; the returned info is discarded.
     */
    fun isActivityResolvable(context: Context, component: ComponentName): Boolean {
        return runCatching {
            context.packageManager.getActivityInfo(component, 0)
        }.isSuccess
    }
}
