/*
 * Ring node for BoundedHistory, holding a mutable value and the next link.
 */
package app.buffer;

class HistoryNode<T> {

    protected T            value;
    protected HistoryNode<T> next;

    public HistoryNode(T value) {
        this.value = value;
    }
}
