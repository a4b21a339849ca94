package app.queue;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReferenceArray;

import io.reactivex.internal.fuseable.SimplePlainQueue;

import io.reactivex.internal.util.Pow2;

/**
 * Single-producer single-consumer FIFO queue backed by array segments of equal size.
 * When the producer finds no free slot it allocates a new segment, links it from the last slot
 * of the old one and leaves a jump marker so the consumer follows the link.
 * <p>
 * The lookahead step is min(capacity / 4, max lookahead step).
 */
public final class SpscGrowableQueue<T> implements SimplePlainQueue<T> {
    /**
     * Read once when the class loads, with 4096 as the default.
     */
    public final static int MAX_LOOKAHEAD_STEP = Integer.getInteger("jctools.spsc.max.lookahead.step", 4096);
    public final AtomicLong producerIndex;
    public final AtomicLong consumerIndex;
    public       int        lookAheadStep;
    public long producerLimit;
    public final int  producerMask;
    public AtomicReferenceArray<Object> producerBuffer;

    public final int  consumerMask;
    public AtomicReferenceArray<Object> consumerBuffer;

    public SpscGrowableQueue(final int capacity)
    {
        this.producerIndex = new AtomicLong();
        this.consumerIndex = new AtomicLong();
        // Capacity is at least 8 and rounded to a power of two so index & mask gives the slot. For
        // example, 10 becomes 16 with mask 15.
        int p2capacity = Pow2.roundToPowerOfTwo(Math.max(8, capacity));
        int mask = p2capacity - 1;
        // The extra last slot, index p2capacity, holds the link to the next segment.
        // calcElementOffset never yields it.
        AtomicReferenceArray<Object> buffer = new AtomicReferenceArray<>(p2capacity + 1);
        producerBuffer = buffer;
        producerMask = mask;
        setLookAheadStep(p2capacity);

        consumerBuffer = buffer;
        consumerMask = mask;
        // The producer writes without checking while its index is below this limit. With mask 15
        // that covers indexes 0 to 13.
        this.producerLimit = mask - 1L; // we know it's all empty to start with
        setProducerIndex(0L);
    }

    /**
     * With capacity 16 the step is 4. Above 16384 the property cap applies.
     */
    public final void setLookAheadStep(int capacity)
    {
        // Try to pick a step that is not too large relative the capacity:
        lookAheadStep = Math.min(capacity / 4, MAX_LOOKAHEAD_STEP);
    }

    public static int toBufferIndex(int bufferMask) {
        return bufferMask;
    }

    public static void soElement(AtomicReferenceArray<Object> buffer, int offset, Object e) {
        // lazySet is an ordered store, so writes made before it are visible to any thread that
        // reads this value.
        buffer.lazySet(offset, e);
    }

    public static <E> Object lvElement(AtomicReferenceArray<Object> buffer, int offset) {
        return buffer.get(offset);
    }

    public static int calcElementOffset(long index, int bufferMask) {
        // The index is cut to int before masking, which keeps its low bits. Index 17 with mask 15
        // gives slot 1.
        return toBufferIndex((int) index & bufferMask);
    }


    public final void resize(AtomicReferenceArray<Object> oldBuffer, long pIndex, int bufferIndex, T e,
                        long oldMask)
    {

        // Same length as the old segment, because producerMask is final and shared by all
        // segments.
        AtomicReferenceArray<Object> newBuffer = new AtomicReferenceArray<>(oldBuffer.length());
        producerBuffer = newBuffer;
        // The new segment holds only this element. For example, pIndex 30 with mask 15 gives limit
        // 44.
        this.producerLimit = pIndex + oldMask - 1;

        // Order matters here. The element goes into the new segment, then the link, then JUMP. A
        // consumer that reads JUMP must already find both the link and the element.
        soElement(newBuffer, bufferIndex, e);// StoreStore
        linkOldToNew(oldBuffer, newBuffer);

        soElement(oldBuffer, bufferIndex, JUMP);
        setProducerIndex(pIndex + 1L);
    }

    public final boolean storeElement(AtomicReferenceArray<Object> buffer, T e, long pIndex, int offset) {
        soElement(buffer, offset, e);// StoreStore
        setProducerIndex(pIndex + 1L);
        return true;
    }

    public final void linkOldToNew(AtomicReferenceArray<Object> oldBuffer,
                              AtomicReferenceArray<Object> newBuffer) {
        int offsetInOld = toBufferIndex(oldBuffer.length() - 1);
        soElement(oldBuffer, offsetInOld, newBuffer);
    }

    @Override
    public void clear() {
        // Keeps polling until poll returns null and the indexes match.
        while (poll() != null || !isEmpty())
            ;
    }

    public final void setConsumerIndex(long v)
    {
        this.consumerIndex.lazySet(v);
    }

    public final void setProducerIndex(long v)
    {
        this.producerIndex.lazySet(v);
    }

    @Override
    public boolean isEmpty() {
        return (this.lvProducerIndex() == lvConsumerIndexRead());
    }

    public final long lvProducerIndex()
    {
        return this.producerIndex.get();
    }

    public final long lvConsumerIndex()
    {
        return this.consumerIndex.get();
    }

    public final long lvConsumerIndexRead() {
        return this.consumerIndex.get();
    }

    public final long getProducerIndex()  {
        return this.producerIndex.get();
    }

    /**
     * {@inheritDoc} <br>
     * IMPLEMENTATION NOTES:<br>
     * If neither the lookahead slot nor the next slot is free, a new segment of the same size is allocated and
     * linked from the last slot of the old one. The element's slot in the old segment becomes a "jump" marker
     * so the consumer knows to follow the link.
     */
    @Override
    public boolean offer(T e) {
        // null marks an empty slot to both sides, so it cannot be stored.
        Objects.requireNonNull(e, "Null is not a valid element");
        AtomicReferenceArray<Object> buffer = producerBuffer;
        long p = getProducerIndex();
        int mask = producerMask;
        int offset = calcElementOffset(p, mask);
        if (p < producerLimit) {
            return storeElement(buffer, e, p, offset);
        }
        long lookAheadStep = this.lookAheadStep;
        int lookAheadElementOffset = calcElementOffset(p + lookAheadStep, mask);
        // go around the buffer or add resize if there are no empty slots
        if (lvElement(buffer, lookAheadElementOffset) == null) {
            // The consumer frees slots in index order, so a free slot one step ahead implies the
            // slots before it are free. For example, p 14 with step 4 on mask 15 checks slot 2 and
            // sets the limit to 17.
            producerLimit = p + lookAheadStep - 1;
            return storeElement(buffer, e, p, offset);
        }
        else if (lvElement(buffer, calcElementOffset(p + 1, mask)) == null)
        {
            // buffer is not full, store only it
            return storeElement(buffer, e, p, offset);
        }
        else {

            // Both the lookahead slot and the next slot are taken, so the element goes into a
            // fresh segment.
            resize(buffer, p, offset, e, mask); // add a buffer and link old to new
            return true;
        }
    }

    public T peek() {
        AtomicReferenceArray<Object> buffer = consumerBuffer;
        long index = lvConsumerIndex();
        int mask = consumerMask;
        int offset = calcElementOffset(index, mask);
        Object obj = lvElement(buffer, offset);
        boolean isNextBuffer = (obj == JUMP);
        if (isNextBuffer) {
            // Even though peek removes nothing, this switches consumerBuffer and clears the link
            // slot, so a later poll reads from the new segment.
            AtomicReferenceArray<Object> nextBuffer = nextArray(buffer, mask + 1);
            return loadElementFromBuffer(nextBuffer, index, mask);
        }
        return (T) obj;
    }

    @Override
    public T poll() {
        AtomicReferenceArray<Object> buffer = consumerBuffer;
        long index = lvConsumerIndex();
        int mask = consumerMask;

        int offset = calcElementOffset(index, mask);
        Object obj = lvElement(buffer, offset);
        boolean isNextBuffer = (obj == JUMP);
        if (obj != null && !isNextBuffer) {
            // The slot is cleared before the index moves, because the producer's lookahead treats
            // null slots as passed by the consumer.
            soElement(buffer, offset, null);
            setConsumerIndex(index + 1);
            return (T) obj;
        }
        else if (isNextBuffer) {
            AtomicReferenceArray<Object> nextBuffer = nextArray(buffer, mask + 1);
            return pollFromBuffer(nextBuffer, index, mask);
        }
        // A null slot means the queue is empty or the element is not yet visible.
        return null;
    }

    public final T loadElementFromBuffer(AtomicReferenceArray<Object> buffer, long index, int mask) {
        consumerBuffer = buffer;
        // The element sits at the same offset as the JUMP, because the producer wrote it there.
        return (T) lvElement(buffer, calcElementOffset(index, mask));
    }

    public final T pollFromBuffer(AtomicReferenceArray<Object> buffer, long index, int mask) {
        consumerBuffer = buffer;
        int offset = calcElementOffset(index, mask);
        Object obj = lvElement(buffer, offset);
        if (obj != null) {
            soElement(buffer, offset, null);
            setConsumerIndex(index + 1);
        }
        return (T) obj;
    }


    /**
     * Callers pass mask + 1, which is the index of the link slot.
     */
    public final AtomicReferenceArray<Object> nextArray(AtomicReferenceArray<Object> buffer, int mask) {
        int offset = toBufferIndex(mask);
        AtomicReferenceArray<Object> nextBuffer = (AtomicReferenceArray<Object>) lvElement(buffer, offset);
        soElement(buffer, offset, null); // GC
        return nextBuffer;
    }

    public int size() {
        // Re-read the consumer index until it is unchanged around the producer index read.
        long after = lvConsumerIndexRead();
        while (true) {
            final long before = after;
            final long currentProducerIndex = lvProducerIndex();
            after = lvConsumerIndexRead();
            if (before == after) {
                // The producer index was read between two equal consumer reads, so both belong to
                // one instant.
                return (int) (currentProducerIndex - after);
            }
        }
    }

    public boolean offer(T e1, T e2) {
        AtomicReferenceArray<Object> buffer = producerBuffer;
        long pIndex = lvProducerIndex();
        int mask = producerMask;
        // Only slot pIndex + 2 is checked before both elements are written.
        long expectedSpace = pIndex + 2;
        if (lvElement(buffer, calcElementOffset(expectedSpace, mask)) == null) {
            int offsetE1 = calcElementOffset(pIndex, mask);
            int offsetE2 = offsetE1 + 1;
            soElement(buffer, offsetE2, e2); // second element stored before the first
            // e1 goes last so that a consumer who sees it at the head also finds e2.
            soElement(buffer, offsetE1, e1);
            setProducerIndex(expectedSpace);
        }
        else {

            int newBufferLength = buffer.length();
            AtomicReferenceArray<Object> newBuffer = new AtomicReferenceArray<>(newBufferLength);
            producerBuffer = newBuffer;
            int offsetE1 = calcElementOffset(pIndex, mask);
            int offsetE2 = offsetE1 + 1;
            soElement(newBuffer, offsetE2, e2); // second element stored before the first
            soElement(newBuffer, offsetE1, e1);
            linkOldToNew(buffer, newBuffer);
            // As in resize, JUMP is published only after both elements and the link are in place.
            soElement(buffer, offsetE1, JUMP);
            setProducerIndex(expectedSpace);
        }
        return true;
    }

    // marks a slot whose element continues in the linked next segment
    public static final Object JUMP = new Object();
}
