// Stand-in for TensorFlow's Session (org.tensorflow). Its run plays the segmentation model, which
// can't be had here: for the uint8 image fed as [1, H, W, 3] it returns an int32 [1, H, W] class
// map where a pixel that differs from the mean colour of the image's border is class 15 (person)
// and every other pixel is class 0 (background).
package org.tensorflow;

import java.nio.ByteBuffer;
import java.util.ArrayList;

public final class Session {
    private static final int PERSON = 15;
    private static final int TOLERANCE = 60;
    private static long lastHandle;
    public final long nativeHandle;
    private final Graph graph;

    public Session(Graph graph) {
        this.graph = graph;
        synchronized (Session.class) {
            this.nativeHandle = ++lastHandle;
        }
    }

    public final class Runner {
        public ArrayList<Output> inputs = new ArrayList<>();
        public ArrayList<Tensor> inputTensors = new ArrayList<>();
        public ArrayList<Output> outputs = new ArrayList<>();
        public ArrayList<Operation> targets = new ArrayList<>();
        public byte[] runOptions;

        public Operation operationByName(String name) {
            Operation operation = graph.operation(name);
            if (operation == null) {
                throw new IllegalArgumentException("No Operation named [" + name + "] in the Graph");
            }
            return operation;
        }

        public final class Reference implements AutoCloseable {
            @Override
            public void close() {
            }
        }
    }

    public static byte[] run(long handle, byte[] runOptions, long[] inputTensorHandles, long[] inputOpHandles, int[] inputOpIndices,
                             long[] outputOpHandles, int[] outputOpIndices, long[] targetOpHandles, boolean wantRunMetadata,
                             long[] outputTensorHandles) {
        // Only the first fed tensor is read, and the operation handles and run options are
        // ignored, so each requested output gets the same class map, whereas TensorFlow evaluates
        // the graph node that each handle names.
        Tensor image = Tensor.fromHandle(inputTensorHandles[0]);
        int height = (int) image.shape[1];
        int width = (int) image.shape[2];
        ByteBuffer rgb = image.buffer();
        int[] border = new int[3];
        int borderCount = 0;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                if (x == 0 || y == 0 || x == width - 1 || y == height - 1) {
                    for (int c = 0; c < 3; c++) {
                        border[c] += rgb.get((y * width + x) * 3 + c) & 255;
                    }
                    borderCount++;
                }
            }
        }
        ByteBuffer classes = ByteBuffer.allocate(width * height * 4);
        for (int i = 0; i < width * height; i++) {
            int difference = 0;
            for (int c = 0; c < 3; c++) {
                difference += Math.abs((rgb.get(i * 3 + c) & 255) - border[c] / borderCount);
            }
            classes.putInt(difference > TOLERANCE ? PERSON : 0);
        }
        classes.rewind();
        for (int i = 0; i < outputTensorHandles.length; i++) {
            outputTensorHandles[i] = new Tensor(DataType.INT32, new long[]{1, height, width}, classes.duplicate()).getNativeHandle();
        }
        // Asked for run metadata, this gives an empty array, where TensorFlow gives the serialized
        // metadata of the run.
        return wantRunMetadata ? new byte[0] : null;
    }
}
