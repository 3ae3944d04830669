/*
 * Registers navigation destinations that show a searchable grid of app entries from a loader
 * chosen by package name, and turns a picked entry or a returned shortcut into one callback.
 * AppListScreen adds two destinations: one under appKey with an empty package name and appKey
 * provided as a composition local, and one whose route and package name come from a string
 * argument. AppPickerScreen looks up the loader, backs out if there is none, and otherwise builds
 * a search field, an optional menu that starts the package's first listed activity for a result,
 * and the results. AppSearchResults filters the loader's groups by the search text and lays them
 * out in rows sized from the measured width, and AppTile loads each icon on the IO dispatcher.
 */
package unnamed

import android.content.Intent
import android.content.pm.LauncherApps
import android.graphics.drawable.Drawable
import android.os.Process
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ContentAlpha
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import com.google.accompanist.drawablepainter.rememberDrawablePainter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.compose.material3.TextField as SearchField

fun AppListScreen(
    screen: NavGraphBuilder,
    appKey: String
) {
    // Invoked as a function on a string to build the second destination's route.
    val routeFormatter = TitleFormatter(appKey)
    screen.composable(appKey) {
        // Only this destination provides appKey under StringResources.localKey(); the
        // argument-based destination below does not.
        CompositionLocalProvider(StringResources.localKey() provides appKey) {
            AppPickerScreen(
                packageName = ""
            )
        }
    }
    // The route, the declared argument and the argument read from the back stack entry all use the
    // same decode call with the same inputs, so the read matches the declaration; a null bundle or
    // missing argument falls back to an empty package name.
    screen.composable(
        route = routeFormatter(XorCipher.decodeToString(byteArrayOf(), byteArrayOf())),
        arguments = listOf(
            navArgument(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), SemanticsSetter)
        )
    ) { backStackEntry ->
        AppPickerScreen(
            packageName = backStackEntry.arguments?.getString(XorCipher.decodeToString(byteArrayOf(), byteArrayOf())) ?: ""
        )
    }
}

@Composable
fun AppPickerScreen(packageName: String) {
    val context = LocalContext.current
    // Remembered without keys, so the registry is asked once while this screen stays in
    // composition; a later packageName change does not trigger a new lookup.
    val loader = remember { AppLoaderRegistry.getInstance(context).getLoader(packageName) }
    if (loader == null) {
        // No loader for this package: leave the screen right away
        val dispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
        // SideEffect runs after the composition is applied, so the back press is not issued during
        // composition; the early return skips building the rest of the screen.
        SideEffect { dispatcher?.onBackPressed() }
        return
    }
    val searchText = remember { mutableStateOf("") }
    val onShortcutResult = rememberOnShortcutResult()
    // Asks LauncherApps for the package's activities for the current user and keeps the first one;
    // an empty list gives null, which hides the overflow menu below, and the !! throws if the
    // service is unavailable.
    val componentName = remember {
        ContextCompat.getSystemService(context, LauncherApps::class.java)!!
            .getActivityList(loader.packageName, Process.myUserHandle())
            .firstOrNull()
            ?.componentName
    }
    // Keyed on loader and onShortcutResult so the result handler is rebuilt when either changes;
    // if the returned intent, its icon-resource extra or the matching shortcut item is missing,
    // the result is dropped without a callback.
    val launchApp = remember(loader, onShortcutResult) {
        { result: ActivityResult ->
            val intent = result.data
            if (intent != null) {
                val resource = intent.getParcelableExtra<Intent.ShortcutIconResource>(
                    XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
                )
                if (resource != null) {
                    val item = (loader as ShortcutAppLoader).findShortcutItem(resource)
                    if (item != null) {
                        onShortcutResult(item)
                    }
                }
            }
        }
    }
    // The handler runs for every returned result, whatever its result code; only the data intent
    // is inspected.
    val launcher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        launchApp
    )
    ScreenPane(
        {
            // Each edit writes searchText, which recomposes AppSearchResults with the new query;
            // the placeholder shows the loader's provider id.
            SearchField(
                searchText.value,
                { searchText.value = it },
                Modifier.fillMaxSize(),
                placeholder = {
                    Text(
                        loader.getProviderId(),
                        color = MaterialTheme.colorScheme.outline.copy(alpha = ContentAlpha.medium)
                    )
                },
                singleLine = true
            )
        },
        {
            // The menu exists only when an activity was found for the package.
            componentName?.let {
                OverflowMenu {
                    // The intent is made explicit by setComponent, so it targets exactly the
                    // activity found above, and it is started through the result launcher.
                    MenuItem(onClick = {
                        val intent = Intent(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
                            .addCategory(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
                            .setComponent(componentName)
                        launcher.launch(intent)
                        dismiss()
                    }) {
                        Text(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
                    }
                }
            }
        }
    ) { _ ->
        val insets = PaddingValues(0.dp)
        // Remembered once and written in place on each composition; with zero insets every side
        // comes out as 0.dp.
        val paddingState = remember { MutablePaddingValues() }
        val layoutDirection = LocalLayoutDirection.current
        paddingState.left = insets.calculateLeftPadding(layoutDirection)
        paddingState.right = insets.calculateRightPadding(layoutDirection)
        paddingState.bottom = insets.calculateBottomPadding()
        val topPadding = insets.calculateTopPadding()
        AppSearchResults(
            loader,
            searchText.value,
            onShortcutResult,
            Modifier.padding(horizontal = 8.dp).padding(top = topPadding)
        )
        // Drawn after the list so it paints background over the top padding band; with 0.dp insets
        // its height is zero.
        Spacer(
            Modifier
                .background(MaterialTheme.colorScheme.background)
                .fillMaxWidth()
                .height(topPadding)
        )
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun AppSearchResults(
    loader: AppLoader,
    searchText: String,
    onResult: (AppItem) -> Unit,
    modifier: Modifier = Modifier
) {
    // Starts as an empty list until the loader's flow emits, so nothing renders before the first
    // emission.
    val appList = loader.getAllApps().collectAsState(emptyList())
    // Filtered app list
    val filteredAppList = remember(searchText) {
        // Re-evaluated when appList changes, and the whole derived state is recreated when
        // searchText changes; groups left with no matching items are dropped so no empty headers
        // appear.
        derivedStateOf {
            appList.value.map { SearchFilter.filterItems(it, searchText) }
                .filter { it.items.isNotEmpty() }
        }
    }
    // Adaptive item size
    val itemsPerRow = remember { mutableStateOf(0) }
    // Slot size + padding
    val itemWidth = 56.dp
    val padding = 16.dp
    val density = LocalDensity.current
    val onSizeChanged = remember(density) {
        { size: IntSize ->
            // update items per row
            val itemPx = with(density) { itemWidth.roundToPx() }
            val paddingPx = with(density) { padding.roundToPx() }
            val minusFirst = (size.width - itemPx).coerceAtLeast(0)
            // The first item takes only its width and each further one adds item width plus
            // padding; at density 2 a 400px width gives itemPx 112, paddingPx 32, (400-112)/144 =
            // 2, plus 1 = 3 per row, and a width narrower than one item still gives 1.
            itemsPerRow.value = minusFirst / (itemPx + paddingPx) + 1
        }
    }
    // Groups rendered as rows of fixed-size items
    ScrollableLazyColumn(modifier.onSizeChanged(onSizeChanged)) {
        // Don't draw if we don't know how many items we have
        if (itemsPerRow.value == 0) {
            // itemsPerRow stays 0 until the first measurement, and laying out rows with zero
            // columns is avoided by rendering nothing until then.
            return@ScrollableLazyColumn
        }
        // Render item groups
        for (group in filteredAppList.value) {
            // Each group's title stays pinned at the top while that group's rows scroll; the
            // opaque background keeps tiles from showing through.
            stickyHeader {
                Text(
                    group.title,
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(MaterialTheme.colorScheme.background)
                        .padding(horizontal = 8.dp, vertical = 16.dp),
                    color = MaterialTheme.colorScheme.primary,
                    style = MaterialTheme.typography.titleSmall
                )
            }
            // Items are placed itemsPerRow.value to a row with no spacing; a tile click sends that
            // item to the same callback used for shortcut results.
            gridItems(group.items, itemsPerRow.value, 0.dp) { _, item ->
                AppTile(loader, item) { onResult(item) }
            }
        }
    }
}

@Composable
fun AppTile(loader: AppLoader, item: AppItem, onClick: () -> Unit) {
    // Restarts when loader or item changes; the value is null until loadIcon returns, so the tile
    // draws no icon until then.
    val icon = produceState<Drawable?>(null, loader, item) {
        launch(Dispatchers.IO) {
            value = loader.loadIcon(AppInfo(item.packageName, item.key, item.state), 0)
        }
    }
    // clip comes before clickable so the ripple stays inside the small shape, and padding comes
    // after it so the padded area is also touchable.
    Box(
        modifier = Modifier
            .clip(androidx.compose.material.MaterialTheme.shapes.small)
            .clickable(onClick = onClick)
            .padding(8.dp),
        contentAlignment = Alignment.Center
    ) {
        // Kept square by aspectRatio; the label is the accessibility description.
        Image(
            painter = rememberDrawablePainter(drawable = icon.value),
            contentDescription = item.label.toString(),
            modifier = Modifier.aspectRatio(1.0f)
        )
    }
}
