/*
 * success handler for the untop request. The response goes to ApiResponseHandler.handleResponse
 * and its boolean result is ignored, so the view does not change whatever the outcome.
 */
package com.cysator.duha.module.detail.view;

import com.cysator.duha.data.ApiResponse;

import app.api.ApiResponseHandler;
import io.reactivex.rxjava3.functions.Consumer;

final class FollowingView$2<T> implements Consumer {
    public static final FollowingView$2 INSTANCE = new FollowingView$2<>();

    @Override
    public void accept(Object o) {
        onResponse((ApiResponse) o);
    }

    public final void onResponse(ApiResponse<String> response) {
        ApiResponseHandler.handleResponse(response);
    }
}
