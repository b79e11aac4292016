package factory;

/** A factory of one kind of pooled object (app.pool). */
public abstract class BaseFactory {
    public abstract Object create();
}
