// Stand-in for Leonids' ParticleModifier (shrunk to e.n.a.h.b): changes a particle as its time passes.
package e.n.a.h;

public interface b {
    void apply(e.n.a.b particle, long millis);
}
