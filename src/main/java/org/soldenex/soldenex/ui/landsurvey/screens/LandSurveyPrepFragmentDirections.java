/*
 * Builds the navigation requests that leave the survey preparation screen: going home needs no
 * data, while moving to the land photos screen must carry a non-null Activity. The static methods
 * only create the request objects; a NavController uses their action id and argument Bundle to
 * perform the move.
 */
package org.soldenex.soldenex.ui.landsurvey.screens;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import org.soldenex.soldenex.R;
import org.soldenex.soldenex.models.Activity;

public class LandSurveyPrepFragmentDirections {
  private LandSurveyPrepFragmentDirections() {
  }

  public static ActionLandSurveyPrepFragmentToLandPhotosFragment actionLandSurveyPrepFragmentToLandPhotosFragment(
      Activity activity) {
    return new ActionLandSurveyPrepFragmentToLandPhotosFragment(activity);
  }

  public static NavDirections actionLandSurveyPrepFragmentToHomeFragment() {
    return new ActionOnlyNavDirections(R.id.action_landSurveyPrepFragment_to_homeFragment);
  }

  /**
   * Keeps its argument in a map keyed "activity". The null checks in the constructor and the
   * setter mean a stored value is never null.
   */
  public static class ActionLandSurveyPrepFragmentToLandPhotosFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionLandSurveyPrepFragmentToLandPhotosFragment(Activity activity) {
      if (activity == null) {
        throw new IllegalArgumentException("Argument \"activity\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("activity", activity);
    }

    /**
     * Replaces the current activity and returns this, so a caller can adjust an action before
     * passing it to navigate.
     */
    public ActionLandSurveyPrepFragmentToLandPhotosFragment setActivity(Activity activity) {
      if (activity == null) {
        throw new IllegalArgumentException("Argument \"activity\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("activity", activity);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("activity")) {
        Activity activity = (Activity) arguments.get("activity");
        // The class type of Activity picks the Bundle method: putParcelable if it is Parcelable,
        // otherwise putSerializable if it is Serializable. Otherwise building the arguments fails
        // with UnsupportedOperationException.
        if (Parcelable.class.isAssignableFrom(Activity.class) || activity == null) {
          __result.putParcelable("activity", Parcelable.class.cast(activity));
        } else if (Serializable.class.isAssignableFrom(Activity.class)) {
          __result.putSerializable("activity", Serializable.class.cast(activity));
        } else {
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
    public int getActionId() {
      return R.id.action_landSurveyPrepFragment_to_landPhotosFragment;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      // Compares argument key presence, the activity by equals, then the action id. All three must
      // match.
      ActionLandSurveyPrepFragmentToLandPhotosFragment that = (ActionLandSurveyPrepFragmentToLandPhotosFragment) object;
      if (arguments.containsKey("activity") != that.arguments.containsKey("activity")) {
        return false;
      }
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
      int result = 1;
      // Uses the same fields as equals. For example, an activity hash of 5 gives 31*1+5 = 36, and
      // then 31*36 + actionId = 1116 + actionId.
      result = 31 * result + (getActivity() != null ? getActivity().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionLandSurveyPrepFragmentToLandPhotosFragment(actionId=" + getActionId() + "){"
          + "activity=" + getActivity()
          + "}";
    }
  }
}
