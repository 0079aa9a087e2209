/*
 * Keeps the most recent capacity items in a circular singly linked ring, where tail is the newest
 * node and tail.next is the oldest. add grows the ring until size reaches capacity, then reuses
 * the oldest node in place. toList walks the ring from oldest to newest.
 */
package app.buffer;

import java.util.ArrayList;
import java.util.List;

public class BoundedHistory<T> {

    private int              size;
    private int              capacity;
    private HistoryNode<T>  tail;

    public BoundedHistory(int capacity) {
        this.capacity = capacity;
    }

    private void append(T data) {
        if (tail == null) {
            tail = new HistoryNode<T>(data);
            tail.next = tail;
        } else {
            HistoryNode<T> now = new HistoryNode<T>(data);
            now.next = tail.next;
            tail.next = now;
            tail = now;
        }
    }

    /**
     * Writing into the head node and making it the new tail rotates the ring by one. The
     * next-oldest node becomes the head, and no node is allocated.
     */
    private void overwriteOldest(T data) {
        HistoryNode<T> head = tail.next;
        head.value = data;
        tail = head;
    }

    public void add(T data) {
        if (size < capacity) {
            append(data);
            size++;
        } else {
            overwriteOldest(data);
        }
    }

    public boolean isFull() {
        return size == capacity;
    }

    public int size() {
        return size;
    }

    public int count() {
        return size;
    }

    public void clear() {
        size = 0;
        tail = null;
    }

    public List<T> toList() {
        List<T> list = new ArrayList<T>(size);
        if (tail == null) {
            return list;
        }
        HistoryNode<T> head = tail.next;
        // Walks from head up to tail and then adds tail, so a one-node ring, where tail.next ==
        // tail, still yields exactly one element.
        while (head != tail) {
            list.add(head.value);
            head = head.next;
        }
        list.add(tail.value);
        return list;
    }
}
