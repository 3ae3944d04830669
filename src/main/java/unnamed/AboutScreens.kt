/*
 * Builds an About screen and registers it as a navigation destination keyed by its title.
 * TitledScreen adds the route and exposes the title through LocalScreenRoute before AboutContent
 * is drawn. AboutContent pulls optional body content and a privacy-policy launcher from
 * ServiceLocator2, so either one may be absent without failing.
 */
package unnamed

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

object AboutScreens {
    /**
     * Uses the title string as the navigation route and provides the same title to every
     * composable inside AboutContent through LocalScreenRoute.
     */
    fun TitledScreen(builder: NavGraphBuilder, title: String) {
        ScreenRoute(title)
        builder.composable(title) {
            CompositionLocalProvider(LocalScreenRoute provides title) { AboutContent() }
        }
    }

    // Opens the privacy policy through the registered launcher, if any.
    private fun privacyClick(context: Context) {
        ServiceLocator2.get(PrivacyPolicyLauncher::class.java)?.open(context)
    }

    @Composable
    fun AboutContent() {
        // The context is captured during composition because LocalContext cannot be read inside
        // the non-composable click lambda below.
        val ctx = LocalContext.current
        // This is null when no Gateway is registered, and it is looked up again on each
        // recomposition.
        val content = ServiceLocator2.get(Gateway::class.java)?.content()
        ContentPanel(
            horizontalAlignment = Alignment.CenterHorizontally,
            title = stringResource(R.string.about_label),
            backgroundColor = ColorUtils.ColorFactory.surface(),
        ) {
            // Children are centred by default, and the two Text blocks below override this with
            // align(Start) to sit left inside their 20dp padding.
            Column(Modifier.fillMaxWidth(), Arrangement.Center, Alignment.CenterHorizontally) {
                Spacer(Modifier.height(24.dp))
                Image(
                    painterResource(R.drawable.ic_launcher),
                    null,
                    Modifier
                        .size(64.dp)
                        .clip(CircleShape),
                )
                Spacer(Modifier.height(16.dp))
                Text(stringResource(R.string.derived_app_name), color = Color(0xFF222222), fontWeight = FontWeight.Bold, fontSize = 14.sp)
                // This subtitle under the app name uses the smaller grey style shared with the
                // body text.
                Text(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), color = Color(0xFFA2A9B7), fontSize = 12.sp)

                Spacer(Modifier.height(54.dp))
                Text(stringResource(R.string.derived_app_name),
                    Modifier.padding(horizontal = 20.dp).align(Alignment.Start),
                    color = Color(0xFF222222),
                    fontWeight = FontWeight.Bold, fontSize = 16.sp)
                Spacer(Modifier.height(8.dp))
                // If no Gateway is registered or it returns no text, this paragraph renders blank
                // instead of failing.
                Text(text = content?.text() ?: "",
                    Modifier.padding(horizontal = 20.dp).align(Alignment.Start),
                    color = Color(0xFFA2A9B7),
                    fontWeight = FontWeight.Normal, fontSize = 12.sp, lineHeight = 14.sp)

                Spacer(Modifier.height(56.dp))
                // Clip comes first so the press ripple is rounded; because padding precedes
                // clickable, the outer 4dp ring is not part of the tap target.
                Text(stringResource(R.string.privacy_policy), fontWeight = FontWeight.Bold, fontSize = 12.sp, lineHeight = 14.sp,
                    color = Color(0xFF706DFF), modifier = Modifier.clip(RoundedCornerShape(6.dp))
                        .padding(4.dp)
                        .clickable { privacyClick(ctx) })
            }
        }
    }
}
