/*
 * A checkable row that shows a verse number and verse text. It flashes a fading highlight over its
 * whole area after setHighlightStartTime and can collapse to zero height. Its measured height also
 * includes the extra line spacing of the text's last line. Drawing is switched on only when a
 * highlight or the checked state is set, and onDraw keeps requesting frames until the highlight's
 * 2000 ms have passed.
 */
package com.app.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.util.AttributeSet;
import android.view.accessibility.AccessibilityEvent;
import android.widget.Checkable;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;

import com.app.widget.HighlightTextView;

import unnamed.ViewIds5;

public class VerseView extends RelativeLayout implements Checkable {

    private boolean checked;
    /**
     * Holds the wall-clock start of the highlight in milliseconds; 0 means no highlight is active.
     */
    private long highlightStartTime;
    private boolean collapsed;
    /**
     * This Paint is shared by every instance and created on the first highlight. A new Paint is
     * black, and only its alpha is changed on each frame.
     */
    private static Paint highlightPaint;

    public HighlightTextView verseText;
    public TextView verseNumberText;

    public VerseView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHighlightStartTime(long highlightStartTime) {
        if (this.highlightStartTime != highlightStartTime) {
            this.highlightStartTime = highlightStartTime;
            if (this.highlightStartTime != 0) {
                // A RelativeLayout skips onDraw unless willNotDraw is false. Nothing here sets it
                // back to true.
                setWillNotDraw(false);
            }
            invalidate();
        }
    }

    @Override
    public boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent event) {
        // Returning true stops dispatch, so child views don't add their own text after the
        // composed description.
        event.getText().add(getContentDescription());
        return true;
    }

    @SuppressLint("GetContentDescriptionOverride")
    @Override
    public CharSequence getContentDescription() {
        StringBuilder sb = new StringBuilder();
        // The text views are set in onFinishInflate and are null until inflation finishes.
        if (verseNumberText.length() > 0) {
            sb.append(verseNumberText.getText());
            sb.append(' ');
        }
        sb.append(verseText.getText());
        return sb;
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void onDraw(final Canvas canvas) {
        final int viewWidth = getWidth();
        final int viewHeight = getHeight();
        if (highlightStartTime != 0L) {
            long currentTime = System.currentTimeMillis();
            // Alpha starts at 0.4 and falls linearly to 0 over 2000 ms. For example, 500 ms in
            // gives (1 − 500/2000) × 0.4 = 0.3, which becomes 76 out of 255.
            float alpha = 1.0f - (currentTime - highlightStartTime) / 2000.0f;
            alpha *= 0.4f;
            if (currentTime - highlightStartTime < 2000) {
                if (highlightPaint == null) {
                    highlightPaint = new Paint();
                    highlightPaint.setStyle(Paint.Style.FILL);
                }
                int color = highlightPaint.getColor();
                int alph = (int) (alpha * 255);
                // The value is clamped to 0..255. A start time in the future makes alpha exceed
                // 0.4, and a large enough one is capped at 255.
                if (alph < 0) {
                    alph = 0;
                } else if (alph > 255) {
                    alph = 255;
                }
                highlightPaint.setColor(ColorUtils.setAlphaComponent(color, alph));
                canvas.drawRect(0, 0, viewWidth, viewHeight, highlightPaint);
                // Requests another frame, so the fade keeps animating until the 2000 ms check
                // fails.
                invalidate();
            } else {
                // Clears the highlight without invalidating, so redrawing stops after this frame.
                highlightStartTime = 0;
            }
        }
        super.onDraw(canvas);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        verseText = findViewById(ViewIds5.verseView);
        verseNumberText = findViewById(ViewIds5.verseNumberView);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (collapsed) {
            // When collapsed, the view keeps its measured width but reports a height of zero.
            setMeasuredDimension(getMeasuredWidth(), 0);
        } else {
            TextView textView = verseText;
            if (textView != null) {
                Layout layout = textView.getLayout();
                if (layout != null) {
                    int height = 0;
                    boolean useLinePadding = textView.getIncludeFontPadding();
                    // Only the last line is used. Its height times (multiplier − 1), plus the
                    // spacing add and 0.5 for rounding, is added. For example, with a 40 px line,
                    // multiplier 1.2 and add 0: 40 × 0.2 + 0.5 = 8.5, which truncates to 8 px.
                    int line = layout.getLineCount() - 1;
                    // With font padding, the line's top and bottom are used; without it, its
                    // ascent (negative) and descent relative to the baseline.
                    int bottom = useLinePadding ? layout.getLineBottom(line) : layout.getLineDescent(line);
                    int top = useLinePadding? layout.getLineTop(line) : layout.getLineAscent(line);
                    height += (int) ((bottom - top) * (layout.getSpacingMultiplier() - 1.0f) + layout.getSpacingAdd() + 0.5f);
                    setMeasuredDimension(getMeasuredWidth(), getMeasuredHeight() + height);
                }
            }
        }
    }

    @Override
    public void setChecked(final boolean check) {
        if (checked != check) {
            checked = check;
            if (check) {
                // Checking turns drawing on. Unchecking invalidates but leaves drawing enabled.
                setWillNotDraw(false);
            }
            invalidate();
        }
    }

    public void setCollapsed(final boolean collapse) {
        if (collapsed == collapse) {
            return;
        }
        collapsed = collapse;
        // requestLayout is used because collapsing changes the height that onMeasure reports.
        requestLayout();
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }
}
