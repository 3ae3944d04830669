/*
 * Builds the help list and help detail screens in Compose and registers both in a navigation
 * graph. HelpScreen gets its items from a HelpContentSource in ServiceLocator2, or from a
 * ValueSupplier when that yields nothing, and draws one clickable card per item. A tap either
 * hands off to an ExternalHelpHandler or navigates to a route built from the item's title and
 * content. The detail screen splits its content into lines and shows each as a bold label with a
 * value, or as plain text. PreferenceActivity hears when the help screen enters composition and,
 * through HelpEffectHandle, when it leaves.
 */
package unnamed

import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.util.Patterns
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.torritor.ui.preferences.LocalNavController
import app.torritor.ui.preferences.PreferenceActivity

@Composable
fun HelpScreen() {
    // The navigation controller comes from the composition local and is used below to open detail
    // routes.
    val componentList = LocalNavController
    val config = componentList.current

    val androidContext = LocalContext.current

    val locator = ServiceLocator2
    // A missing registration and a getContent result of null both leave helpConfig null here.
    val source: HelpContentSource? = locator.get(HelpContentSource::class.java)
    var helpConfig: HelpContent? = source?.getContent()

    // Fall back to the default source when the primary one provides no config
    if (helpConfig == null) {
        val fallbackLocator = ServiceLocator2
        val fallback: ValueSupplier? = fallbackLocator.get(ValueSupplier::class.java)
        // If neither lookup yields content, helpConfig stays null and the item list below renders
        // nothing.
        helpConfig = fallback?.get()
    }

    // Keyed on Unit, so the notification runs once each time the screen enters composition, not on
    // every recomposition.
    LaunchedEffect(Unit) {
        PreferenceActivity.Companion.onHelpScreenShown()
    }

    // The returned handle's dispose runs when HelpScreen leaves composition, pairing with the
    // shown notification above.
    DisposableEffect(Unit) {
        createEffectHandle(scope = this)
    }

    ContentPanel(
        horizontalAlignment = Alignment.CenterHorizontally,
        title = stringResource(R.string.help_title),
        backgroundColor = Color.White,
    ) {
        Spacer(modifier = Modifier.height(20.dp))
        Text(
            text = stringResource(R.string.help_desc),
            modifier = Modifier.padding(horizontal = 20.dp).align(Alignment.Start),
            color = Color(0xFF222222),
            fontSize = 16.sp,
        )
        Spacer(modifier = Modifier.height(14.dp))
        // The index is ignored. The route joins the title, a fixed string from XorCipher and the
        // content, then passes through resolveRoute, and only the non-external branch uses it.
        helpConfig?.items?.forEachIndexed { _, item ->
            val route = resolveRoute(
                item.title + XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + item.content
            )
            // Padding comes before the background, so the 6dp vertical padding shows as a gap
            // between neighbouring cards rather than inside them.
            Box(
                modifier = Modifier
                    .padding(horizontal = 20.dp, vertical = 6.dp)
                    .background(Color(0xFFF7F7F7), RoundedCornerShape(12.dp))
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(10.dp))
                    .clickable {
                        // External items are opened by a registered handler instead of a detail page
                        if (item.type == HelpItemType.EXTERNAL) {
                            // The ?. call skips opening when no handler is registered, so the tap
                            // then has no effect.
                            ServiceLocator2.get(ExternalHelpHandler::class.java)?.open(androidContext)
                        } else {
                            config.navigate(route)
                        }
                    },
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp, top = 16.dp, end = 12.dp, bottom = 16.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // weight(1f) gives the title all width left after the arrow, keeping the arrow
                    // at the end; titles longer than two lines end with an ellipsis.
                    Text(
                        text = item.title,
                        modifier = Modifier.weight(1f),
                        color = Color(0xE612101B),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Medium,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                    )
                    Image(
                        painter = painterResource(R.drawable.ic_common_setting_page_arrow),
                        contentDescription = "",
                        modifier = Modifier.size(24.dp),
                    )
                }
            }
        }
        // The weighted spacer takes the panel's leftover space along its main axis, pushing the
        // contact section toward the end.
        Spacer(modifier = Modifier.width(1.dp).weight(1f))
        val email = SupportInfo.contactEmail
        // Both contact texts are skipped when the email is null, empty or does not match
        // Patterns.EMAIL_ADDRESS.
        if (isValidEmail(email)) {
            Text(
                text = stringResource(R.string.contact_us_tip),
                modifier = Modifier.padding(horizontal = 20.dp, vertical = 12.dp).fillMaxWidth(),
                color = Color(0xFFA2A9B7),
                fontSize = 14.sp,
                textAlign = TextAlign.Center,
            )
            // The 17dp padding sits inside the rounded theme-coloured background, so the pill
            // extends 17dp beyond the label on every side.
            Text(
                text = stringResource(R.string.contact_us),
                modifier = Modifier
                    .padding(horizontal = 20.dp)
                    .fillMaxWidth()
                    .background(
                        Color(androidContext.getColor(R.color.color_launcher_theme)),
                        RoundedCornerShape(100.dp)
                    )
                    .padding(17.dp)
                    .clip(RoundedCornerShape(100.dp))
                    .clickable {
                        // The action, the data URI and the extra key all come from XorCipher. The
                        // address is passed as a one-element array, and the user picks the app
                        // from a chooser with an empty title.
                        val intent = Intent(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
                        intent.data = Uri.parse(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
                        intent.putExtra(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), arrayOf(email))
                        androidContext.startActivity(Intent.createChooser(intent, ""))
                    },
                color = Color.White,
                textAlign = TextAlign.Center,
            )
        }
        // Leaves a fixed 40dp gap at the end of the panel, below the contact section.
        Spacer(modifier = Modifier.width(1.dp).requiredHeight(40.dp))
    }
}

/**
 * Every call returns a new HelpEffectHandle whose dispose notifies PreferenceActivity; the scope
 * argument does not affect the result.
 */
fun createEffectHandle(scope: DisposableEffectScope): DisposableEffectResult {
    return HelpEffectHandle()
}

/**
 * Renders one help entry: a bold title, then each content line as a label and value row or as a
 * plain line.
 */
@Composable
fun HelpDetailScreen(title: String, content: String) {
    ContentPanel(
        title = stringResource(R.string.help_title),
        backgroundColor = Color(0xFFF5F5F5),
    ) {
        Spacer(modifier = Modifier.height(20.dp))
        Text(
            text = title,
            modifier = Modifier.padding(horizontal = 20.dp),
            color = Color(0xFF222222),
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
        )
        Spacer(modifier = Modifier.height(18.dp))
        // Pieces are trimmed and blank ones dropped, so empty or whitespace-only lines never reach
        // the loop.
        val lines = content.split(*arrayOf<String>())
            .map { it.trim() }
            .filter { !it.isBlank() }
        for (line in lines) {
            // Lines without either separator become (line, "") and therefore fall through to the
            // plain-text branch below.
            val pair = if (hasSeparator(line)) splitAtSeparator(line) else Pair(line.trim(), "")
            // A row is drawn only when both parts are non-empty. For example, a pair ("A", "B")
            // shows A in bold, a 10dp gap, then B wrapping in the remaining width.
            if (!TextUtils.isEmpty(pair.first) && !TextUtils.isEmpty(pair.second)) {
                Row(modifier = Modifier.padding(start = 20.dp, end = 20.dp, bottom = 20.dp)) {
                    Text(
                        text = pair.first,
                        color = Color(0xFF222222),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold,
                    )
                    Spacer(modifier = Modifier.requiredHeight(1.dp).width(10.dp))
                    Text(
                        text = pair.second,
                        modifier = Modifier.weight(1f),
                        color = Color(0xFF222222),
                        fontSize = 14.sp,
                    )
                }
            } else if (!TextUtils.isEmpty(pair.first)) {
                // Reached when the second part is empty, such as a separator with nothing after it
                // or no separator at all, so only the first part is shown.
                Text(
                    text = pair.first,
                    modifier = Modifier.padding(start = 20.dp, top = 0.dp, end = 20.dp, bottom = 10.dp),
                    color = Color(0xFF12101B),
                    fontSize = 14.sp,
                )
            }
        }
    }
}

/**
 * Registers the list screen at route and a detail destination at a route that RouteBuilder derives
 * from it.
 */
fun NavGraphBuilder.helpGraph(route: String) {
    val buildRoute: (String) -> String = RouteBuilder(route)
    composable(route = route) {
        // Exposes route to everything HelpScreen composes through LocalScreenRoute.
        CompositionLocalProvider(LocalScreenRoute provides route) {
            HelpScreen()
        }
    }
    // The detail destination declares an empty argument list, and its content is
    // ComposableSingletons.lambda.
    composable(
        route = buildRoute(XorCipher.decodeToString(byteArrayOf(), byteArrayOf())),
        arguments = listOf<NamedNavArgument>(),
        content = ComposableSingletons.lambda,
    )
}

/**
 * True when the line contains either of two strings from XorCipher, which decides whether
 * splitAtSeparator is called at all.
 */
private fun hasSeparator(line: String): Boolean {
    return line.contains(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
        || line.contains(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
}

/**
 * A null or empty email returns false before the !! is reached, because && short-circuits, so the
 * assertion cannot throw here.
 */
fun isValidEmail(email: String?): Boolean {
    return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email!!).matches()
}

// Splits a line at the first separator found; the separator stays with the first part
private fun splitAtSeparator(line: String): Pair<String, String> {
    val index = line.indexOf(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
    // index > 0 needs at least one character before the match; a match at position 0 falls through
    // to the second search.
    if (index > 0) {
        // End index + 1 keeps exactly one character at the match position; for example, index 4
        // gives characters 0 to 4, trimmed.
        val first = line.substring(0, index + 1).trim()
        // The second part is everything after the first occurrence found by substringAfter,
        // trimmed of surrounding whitespace.
        val second = line.substringAfter(XorCipher.decodeToString(byteArrayOf(), byteArrayOf())).trim()
        return Pair(first, second)
    }
    val otherIndex = line.indexOf(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
    if (otherIndex > 0) {
        val first = line.substring(0, otherIndex + 1).trim()
        val second = line.substringAfter(XorCipher.decodeToString(byteArrayOf(), byteArrayOf())).trim()
        return Pair(first, second)
    }
    // When neither search finds a position above 0, the whole trimmed line comes back with an
    // empty second part, shown as plain text.
    return Pair(line.trim(), "")
}
