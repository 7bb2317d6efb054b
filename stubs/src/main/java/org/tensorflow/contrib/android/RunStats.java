// Stand-in for TensorFlow's RunStats (org.tensorflow.contrib.android). The stand-in runtime
// traces nothing, so there are no step stats to gather.
package org.tensorflow.contrib.android;

public final class RunStats {
    // Serialized RunOptions asking for a full trace.
    private static final byte[] FULL_TRACE = {8, 3};

    public static byte[] runOptions() {
        return FULL_TRACE;
    }

    public void add(byte[] runMetadata) {
    }
}
