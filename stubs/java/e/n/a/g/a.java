// Stand-in for Leonids' AccelerationInitializer (shrunk to e.n.a.g.a): an acceleration (px/ms²) in a range, in a direction in an angle range (degrees).
package e.n.a.g;

import java.util.Random;

public class a implements b {
    private final float minValue;
    private final float maxValue;
    private final int minAngle;
    private final int maxAngle;

    public a(float minValue, float maxValue, int minAngle, int maxAngle) {
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.minAngle = minAngle;
        this.maxAngle = maxAngle;
    }

    @Override
    public void initParticle(e.n.a.b particle, Random random) {
        float value = minValue + random.nextFloat() * (maxValue - minValue);
        int angle = minAngle == maxAngle ? minAngle : minAngle + random.nextInt(maxAngle - minAngle);
        double radians = Math.toRadians(angle);
        particle.accelerationX = (float) (value * Math.cos(radians));
        particle.accelerationY = (float) (value * Math.sin(radians));
    }
}
