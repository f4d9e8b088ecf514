// Stand-in for Leonids' ParticleInitializer (shrunk to e.n.a.g.b): sets a particle's start values.
package e.n.a.g;

import java.util.Random;

public interface b {
    void initParticle(e.n.a.b particle, Random random);
}
