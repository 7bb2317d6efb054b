/*
 * Runs a TensorFlow segmentation graph on one bitmap and turns each pixel's predicted class into a
 * mask. segment packs the pixels as RGB bytes into a 1 x height x width x 3 UINT8 tensor fed to
 * ImageTensor and registers SemanticPredictions as the fetch. It then drives the session's native
 * run through the shared runner of model. Afterwards it closes the feeds and installs a fresh
 * runner, reads the INT32 predictions back and draws them as an ARGB mask the size of the input.
 */
package app.photo;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;

import java.nio.ByteBuffer;
import java.nio.IntBuffer;
import java.util.ArrayList;

import org.tensorflow.Operation;
import org.tensorflow.Session;
import org.tensorflow.Tensor;
import org.tensorflow.contrib.android.RunStats;

import org.tensorflow.DataType;
import org.tensorflow.Output;
import inference.SegmentationModel;

public final class SemanticSegmenter {
    private static final String TAG = "TensorFlowInferenceInterface";
    /**
     * Must be set before segment is called; volatile makes a model set on one thread visible to
     * the thread that runs segment.
     */
    public volatile SegmentationModel model = null;

    public final Bitmap segment(Bitmap inputBitmap) {
        if (this.model == null || inputBitmap == null) {
            return null;
        }
        int x = inputBitmap.getWidth();
        int y = inputBitmap.getHeight();
        // Inputs over 513 pixels on either side are rejected with null, so callers scale down
        // first.
        if (x > 513 || y > 513) {
            return null;
        }
        int i;
        // Three buffers sized from width times height: ARGB pixels, RGB bytes at three per pixel,
        // and one class label per pixel.
        int[] pixels = new int[(x * y)];
        byte[] buffer = new byte[((x * y) * 3)];
        int[] maskValues = new int[(x * y)];
        inputBitmap.getPixels(pixels, 0, x, 0, 0, x, y);
        // The input tensor takes the pixels as packed RGB bytes
        for (i = 0; i < pixels.length; i++) {
            int pixel = pixels[i];
            // Alpha is dropped; e.g. 0xFF336699 becomes the bytes 0x33, 0x66, 0x99.
            buffer[(i * 3) + 0] = (byte) ((pixel >> 16) & 255);
            buffer[(i * 3) + 1] = (byte) ((pixel >> 8) & 255);
            buffer[(i * 3) + 2] = (byte) (pixel & 255);
        }
        System.currentTimeMillis();
        SegmentationModel segmentationModel = this.model;
        // The shape is batch, rows, columns, channels, so height comes before width.
        long[] shape = new long[4];
        shape[0] = 1;
        shape[1] = y;
        shape[2] = x;
        shape[3] = 3;
        Tensor feed = Tensor.create(DataType.UINT8, shape, ByteBuffer.wrap(buffer));
        // The input name is split into a node name and an output index. That output and the tensor
        // go into the runner's pending inputs and are also recorded in feedNames and feedTensors,
        // which the error log below reads.
        SegmentationModel.TensorSpec inputSpec = SegmentationModel.TensorSpec.parse("ImageTensor");
        Session.Runner inputRunner = segmentationModel.runner;
        String inputName = inputSpec.name;
        int inputIndex = inputSpec.index;
        Operation inputOperation = inputRunner.operationByName(inputName);
        inputRunner.inputs.add(new Output(inputOperation, inputIndex));
        inputRunner.inputTensors.add(feed);
        segmentationModel.feedNames.add("ImageTensor");
        segmentationModel.feedTensors.add(feed);
        segmentationModel = this.model;
        String[] outputNames = new String[]{"SemanticPredictions"};
        segmentationModel.closeFetches();
        // Names go into fetchNames and operations into the runner's outputs in the same order; the
        // read loop below relies on that order to find a fetch's tensor by index.
        for (String outputName : outputNames) {
            segmentationModel.fetchNames.add(outputName);
            SegmentationModel.TensorSpec outputSpec = SegmentationModel.TensorSpec.parse(outputName);
            Session.Runner outputRunner = segmentationModel.runner;
            String outputNodeName = outputSpec.name;
            int outputIndex = outputSpec.index;
            Operation outputOperation = outputRunner.operationByName(outputNodeName);
            outputRunner.outputs.add(new Output(outputOperation, outputIndex));
        }
        Session session = segmentationModel.session;
        try {
            Session.Runner runner = segmentationModel.runner;
            // Run options come from RunStats, so the metadata returned by the run can be added to
            // runStats afterwards.
            runner.runOptions = RunStats.runOptions();
            // The runner's lists are flattened into parallel arrays of native handles and output
            // indices, the form the native Session.run takes; the run fills outputTensorHandles.
            long[] inputTensorHandles = new long[runner.inputTensors.size()];
            long[] inputOpHandles = new long[runner.inputs.size()];
            int[] inputOpIndices = new int[runner.inputs.size()];
            long[] outputOpHandles = new long[runner.outputs.size()];
            int[] outputOpIndices = new int[runner.outputs.size()];
            long[] targetOpHandles = new long[runner.targets.size()];
            long[] outputTensorHandles = new long[runner.outputs.size()];
            i = 0;
            for (Object tensor : runner.inputTensors) {
                inputTensorHandles[i] = ((Tensor) tensor).getNativeHandle();
                i++;
            }
            i = 0;
            for (Object input : runner.inputs) {
                Output operationOutput = (Output) input;
                inputOpHandles[i] = operationOutput.operation.getUnsafeNativeHandle();
                inputOpIndices[i] = operationOutput.index;
                i++;
            }
            i = 0;
            for (Object output : runner.outputs) {
                Output operationOutput2 = (Output) output;
                outputOpHandles[i] = operationOutput2.operation.getUnsafeNativeHandle();
                outputOpIndices[i] = operationOutput2.index;
                i++;
            }
            int i4 = 0;
            for (Operation operation : runner.targets) {
                targetOpHandles[i4] = operation.getUnsafeNativeHandle();
                i4++;
            }
            // A runner Reference is held across the native call and closed in finally, whether the
            // run succeeds or throws.
            Session.Runner.Reference reference = runner.new Reference();
            byte[] metadata;
            try {
                metadata = Session.run(session.nativeHandle, runner.runOptions, inputTensorHandles, inputOpHandles, inputOpIndices, outputOpHandles, outputOpIndices, targetOpHandles, true, outputTensorHandles);
            } finally {
                reference.close();
            }
            ArrayList<Tensor> outputs = new ArrayList<>();
            // If wrapping any output handle fails, the tensors wrapped so far are closed and the
            // list is cleared before rethrowing.
            for (i4 = 0; i4 < outputTensorHandles.length; i4++) {
                try {
                    outputs.add(Tensor.fromHandle(outputTensorHandles[i4]));
                } catch (Exception ex) {
                    for (Tensor tensor : outputs) {
                        tensor.close();
                    }
                    outputs.clear();
                    throw ex;
                }
            }
            // Fetched tensors are kept on the model in fetch order for the read below.
            segmentationModel.fetchTensors = outputs;
            if (segmentationModel.runStats == null) {
                segmentationModel.runStats = new RunStats();
            }
            segmentationModel.runStats.add(metadata);
        } catch (RuntimeException ex) {
            Log.e(TAG, "Failed to run TensorFlow inference with inputs:[" + TextUtils.join(", ", segmentationModel.feedNames) + "], outputs:[" + TextUtils.join(", ", segmentationModel.fetchNames) + "]");
            throw ex;
        } finally {
            segmentationModel.closeFeeds();
            segmentationModel.runner = session.new Runner();
        }
        segmentationModel = this.model;
        IntBuffer maskBuffer = IntBuffer.wrap(maskValues);
        i = 0;
        // Looks for the fetch named SemanticPredictions; i follows its position in fetchTensors.
        for (String fetchName : (ArrayList<String>) segmentationModel.fetchNames) {
            if (fetchName.equals("SemanticPredictions")) {
                Tensor output = (Tensor) segmentationModel.fetchTensors.get(i);
                // Only INT32 output is copied into maskValues; any other type throws.
                if (output.dataType() == DataType.INT32) {
                    maskBuffer.put(output.buffer().asIntBuffer());
                    System.currentTimeMillis();
                    Bitmap coloredBitmap = Bitmap.createBitmap(x, y, Bitmap.Config.ARGB_8888);
                    // Class 0 becomes transparent, every other class opaque black
                    for (int y2 = 0; y2 < y; y2++) {
                        for (int x2 = 0; x2 < x; x2++) {
                            // Labels are read row by row at index y2 * x + x2, matching the order
                            // of the input pixels.
                            coloredBitmap.setPixel(x2, y2, maskValues[(y2 * x) + x2] == 0 ? 0 : -16777216);
                        }
                    }
                    return coloredBitmap;
                }
                throw new IllegalArgumentException(String.format("cannot use %s with Tensor of type %s", new Object[]{maskBuffer.getClass().getName(), output.dataType()}));
            }
            i++;
        }
        // Reached only when no fetch is named SemanticPredictions.
        throw new RuntimeException("Node '" + "SemanticPredictions" + "' was not provided to run(), so it cannot be read");
    }
}
