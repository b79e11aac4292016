package core;

import com.cysator.duha.data.ApiResponse;

/** Load-more steps of a paged list: the request (off the main thread) and its outcomes. */
public interface LoadMoreCallback {
    ApiResponse<?> doLoadMoreRequest() throws Exception;

    void handleLoadMoreEmpty(ApiResponse<?> response);

    void handleLoadMoreFail(ApiResponse<?> response);

    void handleLoadMoreResponse(ApiResponse<?> response);

    void onLoadMoreFinish(ApiResponse<?> response);
}
