package color;

/**
 * Contrast factor per bar step 0..100: the gain, factor + 1, grows from 1 to 11 along 11^(step/100).
 */
public final class ContrastTable {
    public static final double[] values = new double[101];

    static {
        for (int step = 0; step < values.length; step++) {
            // Step 0 gives 0, step 50 gives about 2.32 (the square root of 11, minus 1), and step
            // 100 gives 10.
            values[step] = Math.pow(11, step / 100.0) - 1;
        }
    }
}
