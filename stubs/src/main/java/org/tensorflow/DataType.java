// Stand-in for TensorFlow's DataType (org.tensorflow), which can't be had here with its native library.
package org.tensorflow;

/**
 * Holds only two of TensorFlow's data types.
 */
public enum DataType {
    UINT8,
    INT32
}
