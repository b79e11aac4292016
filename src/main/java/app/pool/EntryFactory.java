/*
 * Singleton BaseFactory whose create call returns a freshly constructed Entry each time; it holds
 * no other state.
 */
package app.pool;

import factory.BaseFactory;
import model.Entry;

/**
 * Produces new {@link Entry} objects.
 */
public class EntryFactory extends BaseFactory {
    private static final EntryFactory INSTANCE = new EntryFactory();

    private EntryFactory() {
    }

    public static EntryFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public Entry create() {
        return new Entry();
    }
}
