// Stand-in for Leonids' RotationInitiazer (shrunk to e.n.a.g.c_2): a start rotation in a range (degrees).
package e.n.a.g;

import java.util.Random;

public class c_2 implements b {
    private final float minAngle;
    private final float maxAngle;

    public c_2(float minAngle, float maxAngle) {
        this.minAngle = minAngle;
        this.maxAngle = maxAngle;
    }

    @Override
    public void initParticle(e.n.a.b particle, Random random) {
        particle.initialRotation = minAngle + random.nextFloat() * (maxAngle - minAngle);
    }
}
