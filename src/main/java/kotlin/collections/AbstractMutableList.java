package kotlin.collections;

import java.util.List;
import java.util.NoSuchElementException;

import kotlin.Result$Companion;
import kotlin.ResultKt;

/**
 * Every member casts this to ArrayDeque, so a different subclass fails with ClassCastException.
 */
public abstract class AbstractMutableList extends java.util.AbstractList implements List {
    @Override
    public final int size() {
        return ((ArrayDeque) this).size;
    }

    @Override
    public final Object remove(int index) {
        int position;
        ArrayDeque deque = (ArrayDeque) this;
        // The index must lie in 0 until size, otherwise this throws before the array is touched.
        Result$Companion.checkElementIndex$kotlin_stdlib(index, deque.size);
        if (index == ResultKt.getLastIndex(deque)) {
            if (deque.isEmpty()) {
                throw new NoSuchElementException("ArrayDeque is empty.");
            }
            int head = deque.head;
            position = deque.positiveMod(ResultKt.getLastIndex(deque) + head);
            Object[] elementData = deque.elementData;
            Object element = elementData[position];
            // Clearing the freed slot stops the array from keeping a reference to the removed
            // element.
            elementData[position] = null;
            deque.size--;
            return element;
        } else if (index == 0) {
            if (deque.isEmpty()) {
                throw new NoSuchElementException("ArrayDeque is empty.");
            }
            Object[] elementData = deque.elementData;
            int head = deque.head;
            Object element = elementData[head];
            elementData[head] = null;
            deque.head = deque.incremented(head);
            deque.size--;
            return element;
        } else {
            // The physical slot wraps around the array. With capacity 8, head 6 and index 3,
            // position is 1.
            position = deque.positiveMod(deque.head + index);
            Object[] elementData = deque.elementData;
            Object element = elementData[position];
            // Shift whichever side of the removed element is shorter
            if (index < deque.size >> 1) {
                int head = deque.head;
                // On the front path, elements before position move one slot right, then the old
                // head slot is cleared and head advances. With capacity 8, head 6 and index 1,
                // slot 6 moves to 7 and head becomes 7.
                if (position >= head) {
                    ArraysKt___ArraysKt.copyInto(elementData, elementData, head + 1, head, position);
                } else {
                    // When position is below head, the front has wrapped. Shift 0 until position
                    // right, carry the last array slot into slot 0, then shift head until length-1
                    // right.
                    ArraysKt___ArraysKt.copyInto(elementData, elementData, 1, 0, position);
                    Object[] wrappedData = deque.elementData;
                    wrappedData[0] = wrappedData[wrappedData.length - 1];
                    int wrappedHead = deque.head;
                    ArraysKt___ArraysKt.copyInto(wrappedData, wrappedData, wrappedHead + 1, wrappedHead, wrappedData.length - 1);
                }
                Object[] currentData = deque.elementData;
                int currentHead = deque.head;
                currentData[currentHead] = null;
                deque.head = deque.incremented(currentHead);
            } else {
                int head = deque.head;
                int tail = deque.positiveMod(ResultKt.getLastIndex(deque) + head);
                // The back path mirrors this: later elements move one slot left and the old tail
                // slot is cleared, while head stays put.
                if (position <= tail) {
                    Object[] currentData = deque.elementData;
                    ArraysKt___ArraysKt.copyInto(currentData, currentData, position, position + 1, tail + 1);
                } else {
                    Object[] currentData = deque.elementData;
                    ArraysKt___ArraysKt.copyInto(currentData, currentData, position, position + 1, currentData.length);
                    Object[] wrappedData = deque.elementData;
                    wrappedData[wrappedData.length - 1] = wrappedData[0];
                    ArraysKt___ArraysKt.copyInto(wrappedData, wrappedData, 0, 1, tail + 1);
                }
                deque.elementData[tail] = null;
            }
            deque.size--;
            return element;
        }
    }
}
