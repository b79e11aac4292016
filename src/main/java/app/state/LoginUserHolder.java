package app.state;

import com.cysator.duha.data.model.user.LoginUser;

/**
 * Event: a user logged in.
 */
public final class LoginUserHolder {
   private final LoginUser user;

   public LoginUserHolder(LoginUser user) {
      this.user = user;
   }
}
