/*
 * Draws a notification marker as a shadowed, rounded pill holding a bold white text label, centred
 * on the top edge of an icon's bounds. The constructor builds a shadow bitmap through
 * ShadowRenderer.Builder, and the builder's radius later sets the label text size. drawDot places
 * the pill beside the icon's horizontal centre, shifts it back inside the canvas clip when it
 * would overflow, and restores the canvas afterwards.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Log;
import android.view.ViewDebug;

public class NotificationDotRenderer {

	private static final String TAG = XorCipher.decodeToString(new byte[]{}, new byte[]{});
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
	private final Bitmap bitmap;
	private final float yOffset;
	private final float textSize;
	private final float[] rightPoints;
	private final float[] leftPoints;

	public NotificationDotRenderer(int iconSize, Path circlePath, int dotEdgeSize) {
		// Padding is 22.8% of the icon size, so iconSize 96 gives round(21.888) = 22. A result of
		// zero or less (iconSize 2 or less) falls back to 100, so the bitmap always has a positive
		// size.
		int multiDotIconPadding = Math.round(0.228f * iconSize);

		ShadowRenderer.Builder builder = new ShadowRenderer.Builder(0);
		builder.alpha = 88;
		if (multiDotIconPadding <= 0) {
			multiDotIconPadding = 100;
		}
		this.bitmap = builder.setupForSize(multiDotIconPadding).createBitmap(multiDotIconPadding, multiDotIconPadding);

		this.textSize = builder.radius;
		this.yOffset = -bitmap.getHeight() * 0.5f;

		this.leftPoints = measurePathPoints(circlePath, dotEdgeSize, -1.0f);
		this.rightPoints = measurePathPoints(circlePath, dotEdgeSize, 1.0f);
	}

	/**
	 * Intersects circlePath with a thin triangle running from the centre toward the top corner on
	 * the chosen side (direction -1 for left, +1 for right). It then takes the start point of the
	 * resulting outline and divides its coordinates by size.
	 */
	private static float[] measurePathPoints(Path circlePath, float size, float direction) {
		float half = size / 2.0f;
		float centerX = half + (direction * half);

		Path clipPath = new Path();
		clipPath.moveTo(half, half);
		clipPath.lineTo(centerX + (direction * 1.0f), 0.0f);
		clipPath.lineTo(centerX, -1.0f);
		clipPath.close();
		clipPath.op(circlePath, Path.Op.INTERSECT);

		PathMeasure pathMeasure = new PathMeasure(clipPath, false);
		float[] points = new float[2];

		pathMeasure.getPosTan(0.0f, points, null);
		points[0] /= size;
		points[1] /= size;

		return points;
	}

	/**
	 * Draws the notification dot on the provided canvas.
	 */
	public void drawDot(Canvas canvas, DotInfo dotInfo) {
		// A null dotInfo is logged and nothing is drawn; returning before save keeps save and
		// restore paired.
		if (dotInfo == null) {
			Log.e(XorCipher.decodeToString(new byte[]{}, new byte[]{}), XorCipher.decodeToString(new byte[]{}, new byte[]{}));
			return;
		}
		canvas.save();
		Rect bounds = dotInfo.bounds;
		float iconCenterX = bounds.left + bounds.width() / 2f;
		String msg = XorCipher.decodeToString(new byte[]{}, new byte[]{});
		Paint textPaint = new Paint(1);
		textPaint.setColor(-1);
		textPaint.setTextSize(textSize * 1.4f);
		textPaint.setFakeBoldText(true);

		Rect textBounds = new Rect();
		textPaint.getTextBounds(msg, 0, msg.length(), textBounds);
		// The pill size is the text bounds plus 0.6 × textSize padding per side, widened by 20%
		// and heightened by 10%. Example: textSize 10 and 20×10 text bounds give padding 6, width
		// (20+12)×1.2 = 38 and height (10+12)×1.1 = 24.
		int padding = (int) (textSize * 0.6f);
		int pillWidth = (int) ((textBounds.width() + padding * 2) * 1.2f);
		int pillHeight = (int) ((textBounds.height() + padding * 2) * 1.1f);
		float centerY = bounds.top;

		Rect clipBounds = canvas.getClipBounds();
		float offsetX = 0.0f;
		float offsetY = 0.0f;

		// Both offsets compare a clip edge with the pill's centre. The left case can only move the
		// pill right, and the right case can only move it left.
		if (dotInfo.onLeft) {
			offsetX = Math.max(0.0f, clipBounds.left - (iconCenterX + pillWidth / 2.0f));
		} else {
			offsetX = Math.min(0.0f, clipBounds.right - (iconCenterX + pillWidth / 2.0f));
		}

		// Moves the pill down when its top edge, half its height above bounds.top, lies above the
		// clip.
		offsetY = Math.max(0.0f, clipBounds.top - (centerY - pillHeight / 2.0f));

		// Moves the origin to the pill centre, so the pill and text are drawn around (0,0) and
		// scaled about that point.
		canvas.translate(iconCenterX + pillWidth / 2.0f + offsetX, centerY + offsetY);
		canvas.scale(dotInfo.scale, dotInfo.scale);

		RectF pillRect = new RectF(-pillWidth / 2.0f, -pillHeight / 2.0f, pillWidth / 2.0f, pillHeight / 2.0f);

		float shadowRadius = dotInfo.shadowRadius * 4f;
		// The shadow is set only for the pill and cleared before the text, so the label has no
		// shadow and the shared paint carries none into the next call.
		paint.setShadowLayer(shadowRadius, 0.0f, 0.0f, 0x33000000);

		paint.setColor(dotInfo.color);
		// A corner radius of half the height gives fully rounded ends.
		canvas.drawRoundRect(pillRect, pillHeight / 2.0f, pillHeight / 2.0f, paint);
		paint.clearShadowLayer();

		// Shifts by the text bounds so the glyphs' bounding box is centred on the origin.
		canvas.drawText(msg, -textBounds.width() / 2.0f - textBounds.left, -textBounds.height() / 2.0f - textBounds.top, textPaint);
		canvas.restore();
	}

	/**
	 * Parameters for one drawDot call; shadowRadius starts at 1 and is multiplied by 4 to give the
	 * blur radius.
	 */
	public static class DotInfo {
		@ViewDebug.ExportedProperty(category = "notification dot", formatToHexString = true)
		public int color;
		@ViewDebug.ExportedProperty(category = "notification dot")
		public boolean onLeft;
		@ViewDebug.ExportedProperty(category = "notification dot")
		public float scale;
		@ViewDebug.ExportedProperty(category = "notification dot")
		public Rect bounds;
		public float shadowRadius;

		public DotInfo() {
			this.bounds = new Rect();
			this.shadowRadius = 1.0f;
		}
	}
}
