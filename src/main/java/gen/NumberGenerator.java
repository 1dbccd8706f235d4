package gen;

import java.util.Random;

/**
 * Random decimal numbers as text, e.g. for a placeholder user number.
 */
public final class NumberGenerator {
    private static final Random RANDOM = new Random();

    private NumberGenerator() {
    }

    /**
     * Returns minLength to maxLength digits (both inclusive); the first digit is never 0.
     */
    public static String generate(int minLength, int maxLength) {
        int length = minLength + RANDOM.nextInt(maxLength - minLength + 1);
        StringBuilder sb = new StringBuilder(length);
        sb.append(1 + RANDOM.nextInt(9));
        for (int i = 1; i < length; i++) {
            sb.append(RANDOM.nextInt(10));
        }
        return sb.toString();
    }
}
