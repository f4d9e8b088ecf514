// Stand-in for Leonids' SpeedModuleAndRangeInitializer (shrunk to e.n.a.g.e_2): a speed (px/ms) in a range, in a direction in an angle range (degrees).
package e.n.a.g;

import java.util.Random;

public class e_2 implements b {
    private final float speedMin;
    private final float speedMax;
    private final int minAngle;
    private final int maxAngle;

    public e_2(float speedMin, float speedMax, int minAngle, int maxAngle) {
        this.speedMin = speedMin;
        this.speedMax = speedMax;
        this.minAngle = minAngle;
        this.maxAngle = maxAngle;
    }

    @Override
    public void initParticle(e.n.a.b particle, Random random) {
        float speed = speedMin + random.nextFloat() * (speedMax - speedMin);
        int angle = minAngle == maxAngle ? minAngle : minAngle + random.nextInt(maxAngle - minAngle);
        double radians = Math.toRadians(angle);
        particle.speedX = (float) (speed * Math.cos(radians));
        particle.speedY = (float) (speed * Math.sin(radians));
    }
}
