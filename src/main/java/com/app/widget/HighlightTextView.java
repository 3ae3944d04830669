/*
 * Text view that fills its whole canvas with a stored colour before the normal text drawing;
 * setCustomHighlightColor chooses the colour.
 */
package com.app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.text.Layout;
import android.util.AttributeSet;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import unnamed.UiHelpersKt;


public class HighlightTextView extends AppCompatTextView {
    private int highlightColor;

    public HighlightTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onDraw(Canvas canvas) {
        Layout layout = getLayout();
        // Until a text layout exists nothing is drawn, not even the fill.
        if (layout == null) return;

        // Fill the whole view with the highlight color, then draw the text on top
        canvas.drawColor(highlightColor);
        super.onDraw(canvas);
    }

    public void setCustomHighlightColor(@ColorInt int color) {
        // Zero is stored unchanged; any other colour goes through withAlpha with 1f first.
        if (color !=0){
            highlightColor = UiHelpersKt.withAlpha(1f, color);
        }
        else{
            highlightColor = color;
        }
    }
}
