package unnamed;

import dev.kdrag0n.colorkt.rgb.LinearSrgb;

/** Builds the colour GamutMapper tests from a lightness, a chroma and a hue. */
public interface CandidateFactory {
    LinearSrgb create(double lightness, double chroma, double hue);
}
