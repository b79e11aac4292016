/*
 * Gives an AbstractCollection whose size() is final and always returns count(), so subclasses
 * report their size through count().
 */
package app.collect;

import java.util.AbstractCollection;

import markers.SizedCollection;

public abstract class CountedCollection<E> extends AbstractCollection<E> implements SizedCollection {
    public abstract int count();

    protected CountedCollection() {
    }

    @Override
    public final int size() {
        return count();
    }
}
