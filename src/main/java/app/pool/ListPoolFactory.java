/*
 * Singleton ObjectFactory for ListItem: create returns a new ListItem on each call, and newList
 * returns an empty ArrayList with the given initial capacity, so size sets room, not length.
 */
package app.pool;

import java.util.ArrayList;
import java.util.List;

import factory.ObjectFactory;
import model.ListItem;

public class ListPoolFactory implements ObjectFactory<ListItem> {
    private static final ListPoolFactory INSTANCE = new ListPoolFactory();

    private ListPoolFactory() {
    }

    public static ListPoolFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public List<ListItem> newList(int size) {
        return new ArrayList<>(size);
    }

    @Override
    public ListItem create() {
        return new ListItem();
    }
}
