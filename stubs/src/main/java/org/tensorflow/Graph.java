// Stand-in for TensorFlow's Graph (org.tensorflow). The app's segmentation model (a DeepLab graph
// read from auto.pb) can't be had here, so this graph holds just its input node "ImageTensor" and
// its output node "SemanticPredictions"; Session.run computes the predictions.
package org.tensorflow;

import java.util.HashMap;
import java.util.Map;

public final class Graph {
    private final Map<String, Operation> operations = new HashMap<>();

    public Graph() {
        operations.put("ImageTensor", new Operation("ImageTensor"));
        operations.put("SemanticPredictions", new Operation("SemanticPredictions"));
    }

    Operation operation(String name) {
        return operations.get(name);
    }
}
