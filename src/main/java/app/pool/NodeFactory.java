/*
 * Singleton ObjectFactory for Node that builds a fresh Node per create call; newList returns an
 * empty ArrayList presized to the requested capacity.
 */
package app.pool;

import java.util.ArrayList;
import java.util.List;

import factory.ObjectFactory;
import model.Node;

public class NodeFactory implements ObjectFactory<Node> {

    private static final NodeFactory INSTANCE = new NodeFactory();

    private NodeFactory() {
    }

    public static NodeFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public List<Node> newList(int size) {
        return new ArrayList<>(size);
    }

    @Override
    public Node create() {
        return new Node();
    }
}
