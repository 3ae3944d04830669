package unnamed;

public class InterpolatorSwitcher extends AnimationInterpolator {
    public BezierInterpolator bezierInterpolator = new BezierInterpolator();
    public CubicInterpolator cubicInterpolator;
    public ValueInterpolator current = this.bezierInterpolator;

    @Override
    public float getValue() {
        return this.current.getValue();
    }

    public void setBezier(float length, float height, float concavitySharpness, float diff, float offset, float duration2) {
        BezierInterpolator bezierInterpolator = this.bezierInterpolator;
        this.current = bezierInterpolator;
        bezierInterpolator.set(length, height, concavitySharpness, diff, offset, duration2);
    }

    public boolean isFinished() {
        return this.current.isFinished();
    }

    public void setCubic(float h, float v, float length2, float velocity, float friction, float tension, float gravity, int direction) {
        if (this.cubicInterpolator == null) {
            this.cubicInterpolator = new CubicInterpolator();
        }
        CubicInterpolator cubicInterpolator = this.cubicInterpolator;
        this.current = cubicInterpolator;
        cubicInterpolator.set(h, v, length2, velocity, friction, tension, gravity, direction);
    }

    @Override
    public float getInterpolation(float input) {
        return this.current.getInterpolation(input);
    }
}
