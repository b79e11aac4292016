/*
 * Singleton BaseFactory; each create call returns a new Slot, and nothing is cached.
 */
package app.pool;

import factory.BaseFactory;
import model.Slot;

public class SlotFactory extends BaseFactory {

    private static final SlotFactory INSTANCE = new SlotFactory();

    private SlotFactory() {
    }

    public static SlotFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public Slot create() {
        return new Slot();
    }
}
