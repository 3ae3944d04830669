package com.renvolia.overlay;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import unnamed.XorCipher;

public class HoleOverlayView extends View
{
    private Paint paint;
    private Rect holeRect;

    public HoleOverlayView(Context context)
    {
        super(context);
        initPaint();
    }

    public HoleOverlayView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initPaint();
    }

    private void initPaint()
    {
        paint = new Paint();
        byte[] encodedColor = new byte[]{};
        byte[] colorKey = new byte[]{};
        paint.setColor(Color.parseColor(XorCipher.decodeToString(encodedColor, colorKey))); // 배경 색상 설정
        paint.setAntiAlias(true); // 안티앨리어싱 활성화
    }

    @Override
    public void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);

        if (holeRect != null)
        {
            // Create a path for the background
            Path backgroundPath = new Path();
            backgroundPath.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);

            // Define corner radii as (x, y) pairs per corner
            // Order: {top-left, top-right, bottom-right, bottom-left}
            // Large radii round the right side of the hole
            float[] radii = new float[]{
                    0, 0,    // top-left corner
                    999, 999,    // top-right corner
                    999, 999,    // bottom-right corner
                    0, 0    // bottom-left corner
            };

            // Create a rounded path for the hole
            Path holePath = new Path();
            RectF rectF = new RectF(holeRect);
            holePath.addRoundRect(rectF, radii, Path.Direction.CCW);

            // Subtract the hole path from the background path
            backgroundPath.op(holePath, Path.Op.DIFFERENCE);

            // Draw the background with the hole
            canvas.drawPath(backgroundPath, paint);
        }
    }

    public void setHoleRect(Rect rect)
    {
        this.holeRect = rect;
        invalidate(); // Trigger a redraw
    }
}
