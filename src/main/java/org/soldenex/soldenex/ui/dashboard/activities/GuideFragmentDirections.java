/*
 * Builds navigation requests that leave the guide screen. One request goes to the questionnaire
 * screen and carries no arguments. The other goes to the activity details screen and carries a
 * required Activity. The argument class keeps the Activity in a map and turns it into a Bundle
 * only when getArguments() is called. It compares by action id and argument value, so two requests
 * with equal activities are equal.
 */
package org.soldenex.soldenex.ui.dashboard.activities;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import org.soldenex.soldenex.R;
import org.soldenex.soldenex.models.Activity;

public class GuideFragmentDirections {
  private GuideFragmentDirections() {
  }

  /**
   * Needs no arguments, so a plain ActionOnlyNavDirections holding the action id is enough.
   */
  public static NavDirections actionGuideFragmentToQuestionnaireFragment() {
    return new ActionOnlyNavDirections(R.id.action_guideFragment_to_questionnaireFragment);
  }

  /**
   * The activity is mandatory and passes through the private constructor, which rejects null.
   */
  public static ActionGuideFragmentToActivityDetailsFragment actionGuideFragmentToActivityDetailsFragment(
      Activity activity) {
    return new ActionGuideFragmentToActivityDetailsFragment(activity);
  }

  public static class ActionGuideFragmentToActivityDetailsFragment implements NavDirections {
    /**
     * Raw map keyed by argument name. The constructor and setActivity() only ever store the
     * "activity" key, and never with a null value.
     */
    private final HashMap arguments = new HashMap();

    private ActionGuideFragmentToActivityDetailsFragment(Activity activity) {
      if (activity == null) {
        throw new IllegalArgumentException("Argument \"activity\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("activity", activity);
    }

    /**
     * Replaces the stored activity under the same null check and returns this, so calls can be
     * chained.
     */
    public ActionGuideFragmentToActivityDetailsFragment setActivity(Activity activity) {
      if (activity == null) {
        throw new IllegalArgumentException("Argument \"activity\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("activity", activity);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // A fresh Bundle is built on every call, so changing it does not affect this object.
      Bundle __result = new Bundle();
      if (arguments.containsKey("activity")) {
        Activity activity = (Activity) arguments.get("activity");
        // The branch is picked from the declared Activity type, not the runtime object. If
        // Activity implements Parcelable it goes in with putParcelable; otherwise Serializable is
        // tried.
        if (Parcelable.class.isAssignableFrom(Activity.class) || activity == null) {
          __result.putParcelable("activity", Parcelable.class.cast(activity));
        } else if (Serializable.class.isAssignableFrom(Activity.class)) {
          __result.putSerializable("activity", Serializable.class.cast(activity));
        } else {
          // Reached only when Activity implements neither interface, so the problem shows up when
          // getArguments() runs rather than at compile time.
          throw new UnsupportedOperationException(Activity.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    public Activity getActivity() {
      return (Activity) arguments.get("activity");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionGuideFragmentToActivityDetailsFragment that = (ActionGuideFragmentToActivityDetailsFragment)object;
      // Both sides must agree on whether an activity is present before their values are compared.
      if (arguments.containsKey("activity") != that.arguments.containsKey("activity")) {
        return false;
      }
      // Null-safe comparison: two null activities count as equal, and otherwise Activity.equals
      // decides.
      if (getActivity() != null ? !getActivity().equals(that.getActivity()) : that.getActivity() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Hashes the same two fields equals() compares, using the 31-multiplier scheme. For an
      // activity hash h and action id a, the result is 31*(31+h)+a; with no activity, h is 0.
      int result = 1;
      result = 31 * result + (getActivity() != null ? getActivity().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionGuideFragmentToActivityDetailsFragment(actionId=" + getActionId() + "){"
          + "activity=" + getActivity()
          + "}";
    }

    @Override
    public int getActionId() {
      // The id is fixed for this class, so equality in practice comes down to the activity
      // argument.
      return R.id.action_guideFragment_to_activityDetailsFragment;
    }
  }
}
