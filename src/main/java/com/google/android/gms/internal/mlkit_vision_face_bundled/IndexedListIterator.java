/*
 * Iterates a fixed-size indexed sequence through an abstract get(int) that subclasses supply,
 * moving a cursor both ways. next reads at the cursor then advances; previous steps back then
 * reads.
 */
package com.google.android.gms.internal.mlkit_vision_face_bundled;

import java.util.NoSuchElementException;

public abstract class IndexedListIterator extends UnmodifiableListIterator {
    public final int size;
    /**
     * The cursor sits between elements: with size 3 and position 0, next returns get(0) and leaves
     * position at 1, then previous returns get(0) again.
     */
    public int position;

    public IndexedListIterator(int size, int position) {
        super();
        Checks.checkIndex(position, size, "index");
        this.size = size;
        this.position = position;
    }

    public abstract Object get(int index);

    @Override
    public final Object next() {
        if (this.hasNext()) {
            return this.get(this.position++);
        }
        throw new NoSuchElementException();
    }

    @Override
    public final Object previous() {
        if (this.hasPrevious()) {
            return this.get(--this.position);
        }
        throw new NoSuchElementException();
    }

    @Override
    public final boolean hasNext() {
        return this.position < this.size;
    }

    @Override
    public final boolean hasPrevious() {
        return this.position > 0;
    }

    @Override
    public final int nextIndex() {
        return this.position;
    }

    @Override
    public final int previousIndex() {
        return this.position - 1;
    }
}
