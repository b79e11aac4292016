/*
 * Keeps a deque in a ring buffer whose length is always a power of two, so indexes wrap with a bit
 * mask instead of a modulo. addLast writes at tail, and when the advanced tail meets head,
 * doubleCapacity unrolls the ring into an array twice as long. pollFirst and pollLast read and
 * clear the slot at either end. Null elements are refused because both poll methods treat a null
 * slot as an empty deque.
 */
package app.collections;

import java.util.Objects;

public class CircularArrayDeque<E>{

    /**
     * 头部指针
     */
    private transient int head;

    /**
     * 尾部指针
     */
    private transient int tail;

    /**
     * 元素数组
     */
    private transient E[] elements;

    //使用指定元数数量创建
    public CircularArrayDeque(int numElements) {
        // 分配元素
        allocateElements(numElements);
    }


    /**
     * Runs only when the ring is full. Example: with length 8 and head 3, slots 3..7 go to 0..4
     * and slots 0..2 go to 5..7, then head becomes 0 and tail becomes 8.
     */
    private void doubleCapacity() {
        int p = head;
        int n = elements.length;
        int r = n - p; // head右边的元素数。
        int newCapacity = n << 1;
        // Doubling a length above 2^30 overflows to a negative value.
        if (newCapacity < 0)
            throw new IllegalStateException("Sorry, deque too big");
        Object[] a = new Object[newCapacity];
        System.arraycopy(elements, p, a, 0, r);
        System.arraycopy(elements, 0, a, r, p);
        elements = (E[])a;
        head = 0;
        tail = n;
    }

    /**
     * 在当前双端队列的尾部插入指定元素，元素不能为null。
     *
     */
    public void addLast(E e) {
        // 如果队列满了把现有队列扩件为两倍
        if (e==null)
            throw new NullPointerException("e == null");
        elements[tail] = e;
        // Equality with head after the masked step means the last free slot was just filled, so
        // the array grows before the next write.
        if ( (tail = (tail + 1) & (elements.length - 1)) == head)
            doubleCapacity();
    }

    /**
     * 获取并删除此双端队列的头部元素，如果此双端队列为空，则返回null。
     *
     */
    public E pollFirst() {
        int h = head;
        @SuppressWarnings("unchecked") E result = (E) elements[h];
        // 检查双端队列是否为空
        if (result == null)
            return null;
        elements[h] = null;     //把原数据置换为空
        // 头部指针后移一位
        head = (h + 1) & (elements.length - 1);
        return result;
    }


    /**
     * 获取并删除此双端队列的尾部元素，如果此双端队列为空，则返回null。
     *
     */
    public E pollLast() {
        // Steps back one slot with wrap-around; for example, tail 0 in an 8-slot array gives 7.
        int t = (tail - 1) & (elements.length - 1);
        @SuppressWarnings("unchecked") E result = (E) elements[t];
        if (result == null)
            return null;
        elements[t] = null;
        tail = t;
        return result;
    }
    /**
     * Picks the smallest power of two strictly above numElements, or 8 when numElements is
     * smaller: 8 gives 16, 10 gives 16, 3 gives 8.
     */
    private void allocateElements(int numElements) {
        int initialCapacity = 8;
        // 查找大于numElements的最小的2的幂。
        if (numElements >= initialCapacity) {
            initialCapacity = numElements;
            // The shifts copy the highest set bit into every lower bit, so 10 (1010) becomes 15
            // (1111) and the increment then gives 16.
            initialCapacity |= (initialCapacity >>>  1);
            initialCapacity |= (initialCapacity >>>  2);
            initialCapacity |= (initialCapacity >>>  4);
            initialCapacity |= (initialCapacity >>>  8);
            initialCapacity |= (initialCapacity >>> 16);
            initialCapacity++;
            // This happens when numElements is at least 2^30, which leaves a capacity of 2^30.
            if (initialCapacity < 0)   // 溢出为负时取一半
                initialCapacity >>>= 1;
        }
        elements = (E[])new Object[initialCapacity];
    }

    /**
     * 返回此双端队列中的元素数。
     *
     */
    public int size() {
        // The mask handles a wrapped tail: with length 8, head 6 and tail 2, (2-6)&7 gives 4. The
        // ring never stays full, so equal pointers mean empty.
        return (tail - head) & (elements.length - 1);
    }
    public boolean add(E e) {
        addLast(e);
        return true;
    }
}
