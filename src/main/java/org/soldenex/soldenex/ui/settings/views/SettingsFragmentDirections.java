package org.soldenex.soldenex.ui.settings.views;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import org.soldenex.soldenex.R;

/**
 * Navigation actions available from the settings screen.
 */
public class SettingsFragmentDirections {
  private SettingsFragmentDirections() {
  }

  public static NavDirections actionSettingsFragmentToNotificationsFragment() {
    // Carries no arguments, only the action id.
    return new ActionOnlyNavDirections(R.id.action_settingsFragment_to_notificationsFragment);
  }
}
