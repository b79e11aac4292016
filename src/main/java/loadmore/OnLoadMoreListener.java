package loadmore;

/** Called when a LoadMoreRecycleView is scrolled to its end. */
public interface OnLoadMoreListener {
    void onLoadMore();
}
