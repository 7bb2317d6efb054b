// Stand-in for TensorFlow's Operation (org.tensorflow): a named node of the stand-in graph.
package org.tensorflow;

public final class Operation {
    private static long lastHandle;
    final String name;
    private final long handle;

    Operation(String name) {
        this.name = name;
        synchronized (Operation.class) {
            this.handle = ++lastHandle;
        }
    }

    public long getUnsafeNativeHandle() {
        return handle;
    }
}
