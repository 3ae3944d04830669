/*
 * Declares the launcher's themed drawables as factories that take a context, a diff and bindings.
 * Most are built from a drawable resource tinted with a color token through makeTinted or
 * makeGradientTinted. The makeCustom entries get the drawable they inflated and recolor parts of
 * it themselves. The two pill entries build a new StateListDrawable in code and resolve colors on
 * each call. Every color goes through ColorToken.resolve with the same context, diff and
 * bindings.value.
 */
package unnamed

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.RippleDrawable
import android.graphics.drawable.StateListDrawable

import androidx.appcompat.content.res.AppCompatResources
import unnamed.ResourceDrawableHost as DrawableResource

object WidgetDrawables {

    val celllayoutBackground = makeTinted(DrawableResource(DrawableIds5.bg_celllayout), ColorTokens.cellLayoutColor)

    /**
     * Layer 0 of the resource must be a GradientDrawable or the cast throws; only that layer is
     * recolored.
     */
    val pickerHandle = makeCustom(DrawableResource(DrawableIds5.bg_widgets_picker_handle)) { drawable: LayerDrawable, ctx, diff, bindings ->
        val inner = drawable.getDrawable(0) as GradientDrawable
        val color = ColorTokens.pickerHandleColor.resolve(ctx, diff, bindings.value)
        inner.setColor(color)
    }

    val searchboxBackground = makeGradientTinted(DrawableResource(DrawableIds5.bg_widgets_searchbox), ColorTokens.surfaceColor)

    val dropTargetBackground = makeTinted(DrawableResource(DrawableIds5.drop_target_background), ColorTokens.outlineColor)

    val primaryItemBackground = makeGradientTinted(DrawableResource(DrawableIds5.middle_item_primary), ColorTokens.itemColor)

    /**
     * The theme attribute may resolve to a drawable that is not a RippleDrawable; in that case it
     * is returned without a new color.
     */
    val borderlessRipple = makeCustom(ThemeAttribute(android.R.attr.selectableItemBackgroundBorderless)) { drawable: Drawable, ctx, diff, bindings ->
        if (drawable is RippleDrawable) {
            val color = ColorTokens.rippleColor.resolve(ctx, diff, bindings.value)
            drawable.setColor(ColorStateList.valueOf(color))
        }
    }

    val folderRoundRect = makeGradientTinted(DrawableResource(DrawableIds5.round_rect_folder), ColorTokens.folderColor)

    val primaryRoundRect = makeGradientTinted(DrawableResource(DrawableIds5.round_rect_primary), ColorTokens.primaryColor)

    /**
     * Like pickerHandle, this recolors only layer 0, which must be a GradientDrawable.
     */
    val searchInputBackground = makeCustom(DrawableResource(DrawableIds5.search_input_fg)) { drawable: LayerDrawable, ctx, diff, bindings ->
        val inner = drawable.getDrawable(0) as GradientDrawable
        val color = ColorTokens.searchInputColor.resolve(ctx, diff, bindings.value)
        inner.setColor(color)
    }

    val singleItemBackground = makeGradientTinted(DrawableResource(DrawableIds5.single_item_primary), ColorTokens.itemColor)

    val taskMenuItemBackground = makeGradientTinted(DrawableResource(DrawableIds5.task_menu_item_bg), ColorTokens.primaryColor)

    val bottomSheetBackground = makeGradientTinted(DrawableResource(DrawableIds5.widgets_bottom_sheet_background), ColorTokens.surfaceColor)

    val recommendationBackground = makeGradientTinted(DrawableResource(DrawableIds5.widgets_recommendation_background), ColorTokens.surfaceColor)

    val resizeFrameBackground = makeTinted(DrawableResource(DrawableIds5.widget_resize_frame), ColorTokens.outlineColor)

    /**
     * Builds a new two-state drawable each time, fading in over 100 ms when the state changes.
     */
    val allAppsPill = StateDrawableFactory { ctx, diff, bindings ->
        val stateList = StateListDrawable().apply {
            setEnterFadeDuration(100)
        }

        // One corner radius from the dimension resource is shared by both shapes, so only the
        // color changes on selection.
        val radius = ctx.resources.getDimensionPixelSize(DimenIds2.all_apps_header_pill_corner_radius).toFloat()

        val normal = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            cornerRadius = radius
            setColor(ColorTokens.surfaceColor.resolve(ctx, diff, bindings.value))
        }

        val selected = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            cornerRadius = radius
            setColor(ColorTokens.pillColor.resolve(ctx, diff, bindings.value))
        }

        // The state set with a minus sign matches when the view is not selected, and the other
        // matches when it is.
        stateList.addState(intArrayOf(-android.R.attr.state_selected), normal)
        stateList.addState(intArrayOf(android.R.attr.state_selected), selected)
        stateList
    }

    /**
     * Both states use the same shape resource; only the enabled state gets the pill color.
     */
    val allAppsPillAlt = StateDrawableFactory { ctx, diff, bindings ->
        val stateList = StateListDrawable()

        // Two separate getDrawable calls yield distinct objects, so tinting base leaves disabled
        // with the resource's own color.
        val disabled = AppCompatResources.getDrawable(ctx, DrawableIds5.work_apps_toggle_background_shape)
        val base = AppCompatResources.getDrawable(ctx, DrawableIds5.work_apps_toggle_background_shape) as GradientDrawable

        val tint = ColorTokens.pillColor.resolve(ctx, diff, bindings.value)
        // mutate comes before setColor so the tint does not spread to other drawables sharing this
        // resource's constant state.
        base.mutate()
        base.setColor(tint)

        // The empty state set matches every state, so it must come after the disabled entry,
        // because StateListDrawable uses the first match.
        stateList.addState(intArrayOf(-android.R.attr.state_enabled), disabled)
        stateList.addState(intArrayOf(), base)
        stateList
    }

    /**
     * Tinted with the surface color, like the search box and bottom sheet backgrounds.
     */
    val workCardBackground = makeGradientTinted(DrawableResource(DrawableIds5.work_card), ColorTokens.surfaceColor)
}
