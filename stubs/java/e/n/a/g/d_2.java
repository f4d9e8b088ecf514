// Stand-in for Leonids' ScaleInitializer (shrunk to e.n.a.g.d_2): a scale in a range.
package e.n.a.g;

import java.util.Random;

public class d_2 implements b {
    private final float minScale;
    private final float maxScale;

    public d_2(float minScale, float maxScale) {
        this.minScale = minScale;
        this.maxScale = maxScale;
    }

    @Override
    public void initParticle(e.n.a.b particle, Random random) {
        particle.scale = minScale + random.nextFloat() * (maxScale - minScale);
    }
}
