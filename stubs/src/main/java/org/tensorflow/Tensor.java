// Stand-in for TensorFlow's Tensor (org.tensorflow): a typed, shaped buffer that the runtime
// reaches by a handle, as the native library would.
package org.tensorflow;

import java.nio.ByteBuffer;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public final class Tensor implements AutoCloseable {
    private static final Map<Long, Tensor> LIVE = new ConcurrentHashMap<>();
    private static final AtomicLong LAST_HANDLE = new AtomicLong();
    private final long handle = LAST_HANDLE.incrementAndGet();
    private final DataType dataType;
    final long[] shape;
    private final ByteBuffer data;

    Tensor(DataType dataType, long[] shape, ByteBuffer data) {
        this.dataType = dataType;
        this.shape = shape;
        this.data = data;
        LIVE.put(handle, this);
    }

    public static Tensor create(DataType dataType, long[] shape, ByteBuffer data) {
        ByteBuffer copy = ByteBuffer.allocate(data.remaining());
        copy.put(data.duplicate()).rewind();
        return new Tensor(dataType, shape.clone(), copy);
    }

    public static Tensor fromHandle(long handle) {
        return LIVE.get(handle);
    }

    public long getNativeHandle() {
        return handle;
    }

    public DataType dataType() {
        return dataType;
    }

    public ByteBuffer buffer() {
        return data.duplicate();
    }

    @Override
    public void close() {
        // Unlike TensorFlow, which frees the tensor's native memory here, close only removes the
        // handle from LIVE, so fromHandle then gives null.
        LIVE.remove(handle);
    }
}
