/*
 * Builds a vertically stacked section with three parts: a title area, an outlined and clipped box
 * holding the caller's content, and an optional subtitle. ContentSection sets up that box's
 * modifier and passes it on. HintText draws the top spacing and title, and AnimatedLabel draws the
 * subtitle. The enabled flag chooses whether the content goes through SectionContainer or into a
 * plain Column. Both paths share the same border and horizontal padding.
 */
@file:JvmName("ComposeSections")

package unnamed

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ContentAlpha
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
@JvmName("ContentSection")
fun ContentSection(
    title: String? = null,
    titleEnabled: Boolean = false,
    subtitle: String? = null,
    subtitleEnabled: Boolean = true,
    enabled: Boolean = true,
    leadingPadding: Dp = 0.dp,
    trailingPadding: Dp = 0.dp,
    maxLines: Int = 0,
    content: @Composable () -> Unit
) {
    Column(
        Modifier,
    ) {
        // titleEnabled changes only the top spacing here. A non-null title is drawn whether
        // titleEnabled is true or false.
        HintText(
            title,
            titleEnabled
        )

        // Outlined, clipped container around the section content
        val sectionModifier = Modifier
            .padding(horizontal = 16.dp)
            .border(
                1.dp,
                MaterialTheme.colorScheme.outline.copy(alpha = 0.16f),
                MaterialTheme.shapes.medium
            )
            .clip(MaterialTheme.shapes.medium)

        // leadingPadding, trailingPadding and maxLines reach only SectionContainer, so they have
        // no effect when enabled is false.
        if (enabled) {
            SectionContainer(
                modifier = sectionModifier,
                leadingPadding = leadingPadding,
                trailingPadding = trailingPadding,
                maxLines = maxLines,
                content = content
            )
        } else {
            Column(sectionModifier) {
                content()
            }
        }

        AnimatedLabel(
            subtitle,
            subtitleEnabled
        )
    }
}

@Composable
fun HintText(title: String? = null, titleEnabled: Boolean = false) {
    // Extra top spacing when there is no title and/or the title is disabled
    var spacing = if (title == null) 8 else 0
    // The spacings add up. A null title with titleEnabled false gives 16dp, a null title with
    // titleEnabled true gives 8dp, a present title with titleEnabled false gives 8dp, and a
    // present title with titleEnabled true gives 0dp.
    if (!titleEnabled) spacing += 8
    Spacer(Modifier.height(spacing.dp))

    if (title != null) Column(
        modifier = Modifier
            .height(
                48.dp
            )
            .padding(horizontal = 32.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
    ) {
        Text(
            text = title,
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.titleSmall
        )
    }
}

@Composable
fun AnimatedLabel(
    subtitle: String? = null,
    subtitleEnabled: Boolean = true
) {
    // A null subtitle renders nothing and ignores subtitleEnabled. Otherwise, toggling
    // subtitleEnabled expands and fades the row in, or shrinks and fades it out.
    if (subtitle != null) AnimatedVisibility(
        visible = subtitleEnabled,
        enter = expandVertically() + fadeIn(),
        exit = shrinkVertically() + fadeOut(),
    ) {
        Row(
            modifier = Modifier
                .padding(start = 32.dp, top = 16.dp, end = 32.dp),
        ) {
            // The text takes the inherited content color at medium alpha, so it follows whatever
            // color the surrounding surface provides.
            Text(
                text = subtitle,
                color = LocalContentColor.current.copy(alpha = ContentAlpha.medium),
                style = MaterialTheme.typography.bodyMedium
            )
        }
    }
}
