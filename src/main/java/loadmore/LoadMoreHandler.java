package loadmore;

/** Shows the state of a load-more footer. */
public interface LoadMoreHandler {
    void reset(Object data);

    void finish(Object data, boolean hasMore);

    void fail(Object data, int code, String msg);
}
