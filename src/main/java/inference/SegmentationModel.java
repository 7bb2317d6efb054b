package inference;

import android.content.res.AssetManager;

import org.tensorflow.Graph;
import org.tensorflow.Session;
import org.tensorflow.Tensor;
import org.tensorflow.contrib.android.RunStats;

import java.util.ArrayList;
import java.util.List;

/**
 * The segmentation graph's session with the feeds and fetches of the run being prepared.
 */
public final class SegmentationModel {
    public final Session session;
    public Session.Runner runner;
    public final ArrayList<String> feedNames = new ArrayList<>();
    public final ArrayList<Tensor> feedTensors = new ArrayList<>();
    public final ArrayList<String> fetchNames = new ArrayList<>();
    /**
     * Tensors hold native memory; closeFetches closes each one before the list is dropped.
     */
    public List<Tensor> fetchTensors = new ArrayList<>();
    public RunStats runStats;

    public SegmentationModel(AssetManager assets) {
        // The graph file (auto.pb in the assets) is not shipped; the TensorFlow stand-in's graph
        // answers for it.
        this.session = new Session(new Graph());
        this.runner = session.new Runner();
    }

    public void closeFetches() {
        for (Tensor tensor : fetchTensors) {
            // Each tensor is closed once, so the lists are emptied afterwards.
            tensor.close();
        }
        fetchTensors = new ArrayList<>();
        fetchNames.clear();
    }

    public void closeFeeds() {
        for (Tensor tensor : feedTensors) {
            tensor.close();
        }
        feedTensors.clear();
        feedNames.clear();
    }

    /**
     * A node name with an optional output index, "name:1"; the index defaults to 0.
     */
    public static final class TensorSpec {
        public final String name;
        public final int index;

        private TensorSpec(String name, int index) {
            this.name = name;
            this.index = index;
        }

        public static TensorSpec parse(String spec) {
            // The last colon splits: "a:b:2" gives name "a:b", index 2. A non-number after it, as
            // in "name:", throws NumberFormatException.
            int colon = spec.lastIndexOf(':');
            if (colon < 0) {
                return new TensorSpec(spec, 0);
            }
            return new TensorSpec(spec.substring(0, colon), Integer.parseInt(spec.substring(colon + 1)));
        }
    }
}
