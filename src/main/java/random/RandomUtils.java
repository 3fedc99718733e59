package random;

import java.util.Random;

public final class RandomUtils {
    public static final RandomUtils instance = new RandomUtils();
    private final Random random = new Random();

    private RandomUtils() {
    }

    /**
     * A random number from {@code from} to {@code to}, both included.
     */
    public final int randomInRange(int from, int to) {
        return from + this.random.nextInt(to - from + 1);
    }
}
