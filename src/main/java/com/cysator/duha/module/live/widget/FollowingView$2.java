/*
 * Response consumer for the untop request: it passes the response to
 * ApiResponseHandler.handleResponse and discards the returned flag, so nothing in the view changes
 * here.
 */
package com.cysator.duha.module.live.widget;

import com.cysator.duha.data.ApiResponse;

import app.api.ApiResponseHandler;

import io.reactivex.rxjava3.functions.Consumer;

final class FollowingView$2<T> implements Consumer<ApiResponse<String>> {
    public static final FollowingView$2 INSTANCE = new FollowingView$2<>();

    @Override
    public void accept(ApiResponse<String> apiResponse) {
        onResponse((ApiResponse<String>) apiResponse);
    }

    public final void onResponse(ApiResponse<String> apiResponse) {
        ApiResponseHandler.handleResponse(apiResponse);
    }
}
