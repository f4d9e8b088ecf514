// Stand-in for Leonids' ParticleModifier (com.plattysoft.leonids.modifiers): changes a particle as its time passes.
package com.plattysoft.leonids.modifiers;

import com.plattysoft.leonids.Particle;

public interface ParticleModifier {
    void apply(Particle particle, long millis);
}
