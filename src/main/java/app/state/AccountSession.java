package app.state;

import com.cysator.duha.data.model.account.UserAccount;

/**
 * Event: the user's account (balance, VIP) changed; token names who caused it, or null.
 */
public final class AccountSession {
   private final String token;
   private final UserAccount account;

   public AccountSession(String token, UserAccount account) {
      this.token = token;
      this.account = account;
   }

   public String getToken() {
      return token;
   }

   public UserAccount getAccount() {
      return account;
   }
}
