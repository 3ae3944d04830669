/*
 * Keeps one cached renderer per ARGB value and picks the current one from the user's color choice.
 * init subscribes to the preference flow and to wallpaper state. Each change updates
 * cachedColorValue, then notifies listeners, which can call getRenderer again. getRenderer turns
 * the cached ColorValue into an ARGB key, and rendererFor reuses or creates the entry under that
 * key. When EmptyValues.isEnabled, key 0 holds a ResourceIconMapProvider instead, and a package
 * broadcast receiver rebuilds it.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Handler
import android.os.Looper
import android.util.SparseArray
import com.android.launcher3.util.MainThreadInitializedObject
import dev.kdrag0n.colorkt.ucs.lab.CieLab as LabColor
import kotlinx.coroutines.Dispatchers as ScopeDispatchers
import unnamed.ColorValue.ArgbColor
import unnamed.ColorValue.SystemColor
import unnamed.ColorValue.WallpaperColor
import unnamed.WallpaperColorManager as WallpaperState

internal class DrawableCache(private val context: Context) {

    private val preferences =
            LauncherPreferences.get(context)
    private val launcherState =
            WallpaperState.get(context)
    private val coroutineScope =
            CoroutineScope(ScopeDispatchers.Main)

    /**
     * Seeded from the preference flow so getRenderer has a value before the collector in init
     * delivers one; afterwards only onStateChanged writes it.
     */
    private var cachedColorValue: ColorValue =
            preferences.colorValueFlow().unpack()

    /**
     * Shared by every DynamicColorScheme built in rendererFor, so all cached schemes use the same
     * zoom, theme and DEFAULT_STYLE pattern.
     */
    private val renderConfig = RenderConfig(
            zoomFactor = 1.0,
            darkTheme = false,
            pattern = DEFAULT_STYLE
    )

    /**
     * Кэширует рендереры по ключу.
     *
     * Значения:
     * - [DynamicColorScheme] для определенного цветового значения.
     * - [ResourceIconMapProvider] под ключом 0, если [EmptyValues.isEnabled].
     */
    private val renderers = SparseArray<BucketedValueTable>()
    private val listeners = mutableListOf<Listener>()

    init {
        // Key 0 is taken by the provider only in this case; otherwise rendererFor(0) builds an
        // ordinary scheme like any other color.
        if (EmptyValues.isEnabled) {
            renderers.append(0, ResourceIconMapProvider(context))
            registerPackageReceiver()
        }

        // Уведомить слушателей при изменении состояния, если цвет берется из обоев
        launcherState.addListener(object : WallpaperState.Listener {
            override fun onChanged() {
                // Only the WallpaperColor branch of getRenderer reads launcherState, so wallpaper
                // changes are ignored for the other color sources.
                if (cachedColorValue is WallpaperColor) notifyListeners()
            }
        })

        // The scope uses the Main dispatcher, so cachedColorValue and listeners are updated on the
        // main thread.
        preferences.colorValueFlow().mapLatestCollectInService(coroutineScope) { onStateChanged(it) }
    }

    private fun onStateChanged(value: ColorValue) {
        // Stored before notifying, so a listener that calls getRenderer sees the new value.
        cachedColorValue = value
        notifyListeners()
    }

    /** Добавляет слушателя изменений. */
    internal fun addListener(listener: Listener) {
        // Duplicates are kept, so a listener added twice is notified twice, and removeListener
        // drops only one occurrence.
        listeners += listener
    }

    /**
     * Получает [BucketedValueTable], связанный с текущим [ColorValue].
     *
     * Возвращаемый тип зависит от типа [ColorValue]:
     * - [SystemColor] → вернет [defaultRenderer].
     * - [WallpaperColor] → рендерер для цвета из [WallpaperState.wallpaperInfo], иначе для цвета по умолчанию.
     * - [ArgbColor] → создает рендерер для данного цвета.
     *
     * Эта функция позволяет извлечь конкретный рендерер в зависимости от метода выделения цветов, используемого пользователем.
     */
    fun getRenderer(): BucketedValueTable {
        val colorValue = cachedColorValue

        return when (colorValue) {
            is SystemColor -> defaultRenderer()
            is WallpaperColor -> {
                val wallpaperInfo =
                        launcherState.wallpaperInfo
                val wallpaperColor =
                        wallpaperInfo?.colorId ?: ColorValue.defaultColor.argb

                rendererFor(wallpaperColor)
            }

            is ArgbColor -> rendererFor(colorValue.argb)
        }
    }

    fun rendererFor(argb: Int): BucketedValueTable {
        // A hit returns the same object as before; a miss builds a scheme and stores it under
        // argb, so a second call with the same color reuses it. Entries are only added or
        // replaced, never removed.
        return renderers[argb] ?: DynamicColorScheme(
                renderConfig,
                ColorRgb(argb),
                contrast = 1.0,
                colorSpec = DEFAULT_STYLE,
                isDark = true
        ).also { renderers.append(argb, it) }
    }

    fun defaultRenderer(): BucketedValueTable {
        // With EmptyValues enabled, key 0 holds the ResourceIconMapProvider, so this returns the
        // provider rather than a color scheme.
        return if (EmptyValues.isEnabled) {
            rendererFor(0)
        } else {
            rendererFor(SystemColorResolver.resolve(context, false))
        }
    }

    private fun notifyListeners() {
        // Iterates over a copy so a listener can add or remove listeners during onChanged without
        // breaking the loop.
        val snapshot = ArrayList(listeners)
        for (i in 0 until snapshot.size) {
            snapshot[i].onChanged()
        }
    }

    // Регистрирует приемник, который пересоздает провайдер под ключом 0
    // и уведомляет слушателей, если выбран системный цвет.
    private fun registerPackageReceiver() {
        val packageFilter = IntentFilter(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
        packageFilter.addDataScheme(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
        packageFilter.addDataSchemeSpecificPart(
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                0
        )

        // The main-looper Handler makes onReceive run on the main thread, like the other state
        // updates.
        context.registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // Пересоздаем провайдер под ключом 0
                renderers.append(0, ResourceIconMapProvider(context))

                if (cachedColorValue is SystemColor) {
                    notifyListeners()
                }
            }
        }, packageFilter, null, Handler(Looper.getMainLooper()))
    }

    internal fun removeListener(listener: Listener) {
        listeners.remove(listener)
    }

    interface Listener {
        fun onChanged()
    }

    companion object {

        val INSTANCE =
                MainThreadInitializedObject(::DrawableCache)

        /**
         * Used both as renderConfig.pattern and as each scheme's colorSpec. backdropLuminance is
         * the Y of Lab(50, 0, 0) under D65, times 200.
         */
        private val DEFAULT_STYLE = RenderStyle.Spec(
                zoomFactor = 0.69,
                weight = 80.0000011920929,
                backdropLuminance = LabColor(
                        50.0 /*L*/, 0.0 /*a*/, 0.0 /*b*/,
                        CieWhitePoints.d65
                ).toXyz().y * 200.0,
                isDark = ToneMapper.fromY(CieWhitePoints.d65, Y = 200.0)
        )

        fun getDefaultStyle(): RenderStyle.Spec {
            val style = DEFAULT_STYLE
            return style
        }
    }
}
