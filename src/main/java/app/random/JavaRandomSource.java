/*
 * Adapts RandomSource to a java.util.Random that subclasses supply through getRandom, which is
 * called afresh on every draw. Bounded and double draws go straight to that Random.
 */
package app.random;

import java.util.Random;

public abstract class JavaRandomSource extends RandomSource {

  public abstract Random getRandom();

  @Override
  public int nextIntBits(int bits) {
    int next = getRandom().nextInt();
    return RandomInts.ushr(next, bits);
  }

  @Override
  public double nextDoubleValue() {
    return getRandom().nextDouble();
  }

  @Override
  public int nextIntValue() {
    return getRandom().nextInt();
  }

  @Override
  public int nextIntBounded(int bound) {
    return getRandom().nextInt(bound);
  }
}
