/*
 * Singleton ObjectFactory for Task: create builds a new Task on each call, and newList gives an
 * empty ArrayList whose initial capacity is size; a negative size throws.
 */
package app.pool;

import java.util.ArrayList;
import java.util.List;

import factory.ObjectFactory;
import model.Task;

public class TaskFactory implements ObjectFactory<Task> {
    private static final TaskFactory INSTANCE = new TaskFactory();

    private TaskFactory() {
    }

    public static TaskFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public List<Task> newList(int size) {
        return new ArrayList<>(size);
    }

    @Override
    public Task create() {
        return new Task();
    }
}
