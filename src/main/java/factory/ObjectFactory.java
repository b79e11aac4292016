package factory;

import java.util.List;

/** A factory of pooled objects and of lists to hold them (app.pool). */
public interface ObjectFactory<T> {
    List<T> newList(int size);

    T create();
}
