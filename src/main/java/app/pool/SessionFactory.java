/*
 * Singleton BaseFactory whose create returns a newly constructed Session on each call, sharing
 * nothing between them.
 */
package app.pool;

import factory.BaseFactory;
import model.Session;

public class SessionFactory extends BaseFactory {
    private static final SessionFactory INSTANCE = new SessionFactory();

    private SessionFactory() {
    }

    public static SessionFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public Session create() {
        return new Session();
    }
}
