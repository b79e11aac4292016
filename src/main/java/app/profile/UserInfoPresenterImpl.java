/*
 * Saves and reads the user's profile on behalf of a view. saveUserInfo shows progress, sends only
 * the non-empty fields as an update on the io scheduler, reloads the profile when the update
 * succeeds, and reports the outcome to the view on the main thread through the view's
 * bindAutoDispose converter. getLoginUser makes a blocking profile call and returns either that
 * response or a new error response.
 */
package app.profile;

import android.text.TextUtils;

import app.api.ApiResponseHandler;
import app.api.UserApi;
import app.function.Consumer;
import network.ApiClient;
import autodispose2.ObservableSubscribeProxy;

import com.cysator.duha.app.user.UserCenter;
import com.cysator.duha.data.ApiResponse;
import com.cysator.duha.data.api.ApiProvider;
import com.cysator.duha.data.model.user.LoginUser;
import com.cysator.duha.data.model.user.User;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class UserInfoPresenterImpl implements UserInfoPresenter {

    private final UserInfoView view;

    public UserInfoPresenterImpl(UserInfoView view) {
        this.view = view;
    }

    @Override
    public void saveUserInfo(String avatarPath, String userName, String gender, String birthday, String intro) {
        view.showProgress();
        // Null or empty arguments are left out of the map, so those fields are not sent; for
        // example, a userName of "bob" with nothing else gives {username=bob}.
        Map<String, String> maps = new HashMap<>();
        if (!TextUtils.isEmpty(userName)) {
            maps.put("username", userName);
        }
        if (!TextUtils.isEmpty(gender)) {
            maps.put("gender", gender);
        }
        if (!TextUtils.isEmpty(birthday)) {
            maps.put("birthday", birthday);
        }
        if (!TextUtils.isEmpty(intro)) {
            maps.put("intro", intro);
        }
        if (!TextUtils.isEmpty(avatarPath)) {
            maps.put("avatar", avatarPath);
        }
        // The update request runs first. fetchUserOrError then chains either the profile reload or
        // a substitute error response, so the subscriber receives one ApiResponse type either way.
        Observable<ApiResponse<LoginUser>> source = ApiClient.getInstance().create(UserApi.class)
                .updateProfile(maps)
                .flatMap(loginUserApiResponse -> fetchUserOrError(loginUserApiResponse))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        Object as = source.to(view.bindAutoDispose());
        ((ObservableSubscribeProxy) as).subscribe(new io.reactivex.rxjava3.functions.Consumer<ApiResponse<LoginUser>>() {
            @Override
            public void accept(ApiResponse<LoginUser> apiResponse) {
                // Success needs handleResponse to return false and the data to be non-null.
                // Otherwise the response message goes to onSaveFailed, which may be the "save
                // failed" text set by fetchUserOrError.
                if (!ApiResponseHandler.handleResponse(apiResponse) && apiResponse.getData() != null) {
                    view.hideProgress();
                    LoginUser loginUser = apiResponse.getData();
                    view.onSaveSuccess(loginUser);
                } else {
                    view.hideProgress();
                    String msg = apiResponse.getMsg();
                    view.onSaveFailed(msg);
                }

            }
        }, new io.reactivex.rxjava3.functions.Consumer<Throwable>() {
            // A stream error from either request ends the progress display and reports a fixed
            // message.
            @Override
            public void accept(Throwable it) {
                view.hideProgress();
                view.onSaveFailed("unknow error");
            }
        });
    }


    /**
     * A non-error update response triggers a profile reload for the current user id. An error
     * response yields a single synthetic error carrying "save failed".
     */
    private static ObservableSource<ApiResponse<LoginUser>> fetchUserOrError(ApiResponse loginUserApiResponse) {
        if (!loginUserApiResponse.isError()) {
            return ApiClient.getInstance().create(UserApi.class).getProfile(UserCenter.Companion.getUserId());
        } else {
            ApiResponse<LoginUser> errorResponse = new ApiResponse<>();
            errorResponse.setError(true);
            errorResponse.setMsg("save failed");
            return Observable.just(errorResponse);
        }
    }

    @Override
    public ApiResponse<LoginUser> getLoginUser() {
        // Blocks the calling thread. With no logged-in user a null id is passed. A null body makes
        // checkNotNull throw, and that exception is caught like any other.
        ApiResponse response = null;
        try {
            UserApi userApi = ApiProvider.INSTANCE.getIAccountApi();
            User user = UserCenter.Companion.getUser();
            response = (ApiResponse<LoginUser>) userApi.getProfileCall(user != null ? user.getUserId() : null).execute().body();
            Intrinsics.checkNotNull(response);
            if (!ApiResponseHandler.handleResponse(response)) {
                return response;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Fallback for responses that handleResponse handled and for every caught exception: a new
        // response with only the error flag set.
        ApiResponse apiResponse = new ApiResponse();
        apiResponse.setError(true);
        return apiResponse;
    }

}
