/*
 * Builds an isosceles triangle as a PathShape scaled from a width-by-height box. It keeps the same
 * Path so that getOutline can report it as a convex outline.
 */
package unnamed;

import android.graphics.Outline;
import android.graphics.Path;
import android.graphics.drawable.shapes.PathShape;

import androidx.annotation.NonNull;

public class TriangleShape extends PathShape {
    private Path path;

    public TriangleShape(Path path, float stdWidth, float stdHeight) {
        super(path, stdWidth, stdHeight);
        this.path = path;
    }

    public static TriangleShape createTriangle(float width, float height, boolean isUp) {

        Path path = new Path();
        // Pointing up, the base runs along the bottom edge with the apex at top centre. For width
        // 10 and height 6 the points are (0,6), (10,6), (5,0). Pointing down mirrors this.
        if (isUp) {
            path.moveTo(0, height);
            path.lineTo(width, height);
            path.lineTo(width / 2, 0);
        } else {
            path.moveTo(0, 0);
            path.lineTo(width / 2, height);
            path.lineTo(width, 0);
        }
        //当前点向起始点画一条直线
        path.close();

        return new TriangleShape(path, width, height);
    }

    @Override
    public void getOutline(@NonNull Outline outline) {
        outline.setConvexPath(path);
    }
}
