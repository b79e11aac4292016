/*
 * Maps the server status code in an ApiResponse to client-side handling and reports whether the
 * caller should treat the response as a failure.
 */
package app.api;

import com.cysator.duha.app.user.UserCenter;
import com.cysator.duha.data.ApiResponse;
import com.cysator.duha.module.user.account.LoginActivity;
import com.cysator.duha.module.user.account.LoginFragment;

import java.util.Objects;

import logging.Logger;

import app.session.AppSession;

/**
 * Global response handler: acts on the response code.
 */
public class ApiResponseHandler {

    /**
     * @return false for code 200, true otherwise
     */
    public static boolean handleResponse(ApiResponse apiResponse) {
        // A null response throws NullPointerException here rather than being treated as an error
        // code.
        Objects.requireNonNull(apiResponse, "apiResponse must not be null");

        switch (apiResponse.getCode()) {
            case 200:
                return false;
            // Code 101 clears the session with logout, then opens the login screen with
            // ApiResponseCodeHandler as its source argument.
            case 101:
                UserCenter.getInstance().logout();
                LoginActivity.launch(AppSession.getAppContext(), null, LoginFragment.createArgument("ApiResponseCodeHandler"));
                return true;

            // Code 102 stores the server message on UserCenter as its tag and does nothing else.
            case 102:
                UserCenter.getInstance().setTag(apiResponse.getMsg());
                return true;

            default:
                Logger.log("ApiResponseHandler", apiResponse.getMsg());
                return true;
        }
    }
}
