/*
 * Fixed-capacity array ring buffer that push fills and drain empties in batches. push throws once
 * count reaches capacity. drain returns every stored element from readIndex onward. When the
 * buffer was full, drain then keeps only the newest capacity - overwriteCount elements, so
 * consecutive batches overlap. When it was not full, its contents stay as they are.
 */
package app.buffer;

import java.util.ArrayList;
import java.util.List;

public class CircularBuffer<T> {

    private Object[] elements;
    private int      readIndex;
    private int      writeIndex;
    private int      count;
    private int      capacity;
    private int      overwriteCount;

    public CircularBuffer(int capacity, int overwriteCount) {
        this.capacity = capacity;
        this.overwriteCount = overwriteCount;
        elements = new Object[capacity];
    }

    private List<T> readAll() {
        // read all data out.
        List<T> result = new ArrayList<T>(count);
        int i = readIndex;
        for (int t = 0; t < count; t++) {
            result.add((T) elements[i]);
            i = wrapIndex(i);
        }
        return result;
    }

    private void dropOverflow() {
        // left only (capacity - overwrite count) elements.
        if (count >= capacity) {
            count = capacity - overwriteCount;
            // For example, with capacity 4, overwriteCount 3 and readIndex 2, readIndex becomes 5
            // and wraps to 1, and count becomes 1. A single subtraction is enough only while
            // overwriteCount is at most capacity.
            readIndex += overwriteCount;
            if (readIndex >= capacity) {
                readIndex -= capacity;
            }
        }
    }

    public void push(T data) {
        if (count >= capacity) {
            throw new IndexOutOfBoundsException();
        }
        elements[writeIndex] = data;
        // writeIndex is left alone by dropOverflow, so after a full drain it points at the first
        // dropped slot, which the next push reuses.
        writeIndex = wrapIndex(writeIndex);
        count++;
    }

    public boolean isFull() {
        return count == capacity;
    }

    public List<T> drain() {
        List<T> result = readAll();
        dropOverflow();
        return result;
    }

    private int wrapIndex(int index) {
        // Returns the following slot, so capacity - 1 wraps to 0.
        return ++index >= capacity ? 0 : index;
    }
}
