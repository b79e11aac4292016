/*
 * Callbacks the presenter drives: show or hide progress, then report save success or failure.
 */
package app.profile;

import app.base.FragmentView;

import com.cysator.duha.data.model.user.LoginUser;

public interface UserInfoView extends FragmentView {
    void showProgress();
    void hideProgress();
    void onSaveSuccess(LoginUser loginUser);
    void onSaveFailed(String message);
}
