/*
 * Presenter contract: save edited profile fields, and fetch the logged-in user's profile wrapped
 * in a response.
 */
package app.profile;

import core.FragmentViewModel;

import com.cysator.duha.data.ApiResponse;
import com.cysator.duha.data.model.user.LoginUser;

public interface UserInfoPresenter extends FragmentViewModel {
    void saveUserInfo(String avatarPath, String userName, String gender, String birthday, String intro);

    ApiResponse<LoginUser> getLoginUser();
}
