package app.state;

import com.cysator.duha.data.model.user.LoginUser;

/**
 * Event: the stored login user was saved again; token names who caused it, or null.
 */
public final class LoginSession {
   private final String token;
   private final LoginUser user;

   public LoginSession(String token, LoginUser user) {
      this.token = token;
      this.user = user;
   }

   public String getToken() {
      return token;
   }
}
