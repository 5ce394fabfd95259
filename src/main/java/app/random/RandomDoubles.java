package app.random;

public abstract class RandomDoubles {

  // Joins the two parts into one value and scales it by 2^53.
  public static final double toDouble(int highBits, int lowBits) {
    // Widening first keeps the 27-bit shift from overflowing int.
    return (double) (((long) highBits << 27) + lowBits) / 9.007199254740992E15;
  }
}
