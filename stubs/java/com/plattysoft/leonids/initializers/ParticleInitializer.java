// Stand-in for Leonids' ParticleInitializer (com.plattysoft.leonids.initializers): sets a particle's start values.
package com.plattysoft.leonids.initializers;

import com.plattysoft.leonids.Particle;

import java.util.Random;

public interface ParticleInitializer {
    void initParticle(Particle particle, Random random);
}
