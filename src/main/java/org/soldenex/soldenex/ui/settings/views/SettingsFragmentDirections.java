/*
 * Supplies navigation actions that leave the settings screen. One goes to the notifications screen
 * with no arguments, and a global sign-in action carries a single boolean, loggedOut. The sign-in
 * action keeps its argument in a map and turns it into a Bundle when navigation asks for its
 * arguments.
 */
package org.soldenex.soldenex.ui.settings.views;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import java.util.HashMap;

import org.soldenex.soldenex.R;

public class SettingsFragmentDirections {
  private SettingsFragmentDirections() {
  }

  public static NavDirections actionSettingsFragmentToNotificationsFragment() {
    return new ActionOnlyNavDirections(R.id.action_settingsFragment_to_notificationsFragment);
  }

  /**
   * The graph's global sign-in action: clears the back stack and opens the login screen.
   */
  @NonNull
  public static ActionGlobalSignIn actionGlobalSignIn(boolean loggedOut) {
    return new ActionGlobalSignIn(loggedOut);
  }

  public static class ActionGlobalSignIn implements NavDirections {
    /**
     * Raw map holding the boxed argument. The constructor always puts loggedOut, so the key is
     * present for the object's whole life.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionGlobalSignIn(boolean loggedOut) {
      this.arguments.put("loggedOut", loggedOut);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionGlobalSignIn setLoggedOut(boolean loggedOut) {
      // Overwrites the stored value and returns the same object, so calls can be chained.
      this.arguments.put("loggedOut", loggedOut);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // The key check cannot fail here, since the constructor stores the key, so the bundle always
      // carries loggedOut.
      if (arguments.containsKey("loggedOut")) {
        boolean loggedOut = (boolean) arguments.get("loggedOut");
        __result.putBoolean("loggedOut", loggedOut);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_global_signIn;
    }

    @SuppressWarnings("unchecked")
    public boolean getLoggedOut() {
      return (boolean) arguments.get("loggedOut");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionGlobalSignIn that = (ActionGlobalSignIn) object;
      if (arguments.containsKey("loggedOut") != that.arguments.containsKey("loggedOut")) {
        return false;
      }
      if (getLoggedOut() != that.getLoggedOut()) {
        return false;
      }
      return getActionId() == that.getActionId();
    }

    @Override
    public int hashCode() {
      int result = 1;
      // For loggedOut true, this step gives 31 * 1 + 1 = 32, and the next gives 992 plus the
      // action id.
      result = 31 * result + (getLoggedOut() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionGlobalSignIn(actionId=" + getActionId() + "){"
          + "loggedOut=" + getLoggedOut()
          + "}";
    }
  }
}
