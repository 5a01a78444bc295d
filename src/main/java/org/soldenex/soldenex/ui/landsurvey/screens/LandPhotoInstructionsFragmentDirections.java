/*
 * Builds the navigation requests that leave the land photo screen: the home and survey-prep
 * actions carry no data, while the move to the corners screen wraps an Activity argument. A
 * NavController takes the returned NavDirections, reads getActionId to pick the destination and
 * getArguments for the Bundle the next screen receives.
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

public class LandPhotoInstructionsFragmentDirections {
  private LandPhotoInstructionsFragmentDirections() {
  }

  public static NavDirections actionLandPhotosFragmentToLandSurveyPrepFragment() {
    return new ActionOnlyNavDirections(R.id.action_landPhotosFragment_to_landSurveyPrepFragment);
  }

  public static ActionLandPhotosFragmentToLandCornersFragment actionLandPhotosFragmentToLandCornersFragment(
      Activity activity) {
    return new ActionLandPhotosFragmentToLandCornersFragment(activity);
  }

  public static NavDirections actionLandPhotosFragmentToHomeFragment() {
    return new ActionOnlyNavDirections(R.id.action_landPhotosFragment_to_homeFragment);
  }

  /**
   * Holds its single argument in a map under the key "activity". Both the constructor and the
   * setter reject null, so once an instance exists the map always holds a non-null value under
   * that key.
   */
  public static class ActionLandPhotosFragmentToLandCornersFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionLandPhotosFragmentToLandCornersFragment(Activity activity) {
      if (activity == null) {
        throw new IllegalArgumentException("Argument \"activity\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("activity", activity);
    }

    /**
     * Overwrites the value under the same key rather than adding another entry, and returns this
     * so calls can be chained.
     */
    public ActionLandPhotosFragmentToLandCornersFragment setActivity(Activity activity) {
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
        // The Bundle entry type depends on the Activity class, not on the instance. Parcelable is
        // tried first, then Serializable. A class that is neither throws
        // UnsupportedOperationException when the arguments are built during navigation, not when
        // the action is created.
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
      return R.id.action_landPhotosFragment_to_landCornersFragment;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      // Two actions are equal only when they hold the same argument keys, activities that are
      // equal by equals, and the same action id.
      ActionLandPhotosFragmentToLandCornersFragment that = (ActionLandPhotosFragmentToLandCornersFragment) object;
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
      // Mixes the activity hash and the action id with factor 31, the same fields that equals
      // compares. For example, an activity hash of 2 gives 31*1+2 = 33, then 31*33 + actionId =
      // 1023 + actionId.
      result = 31 * result + (getActivity() != null ? getActivity().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionLandPhotosFragmentToLandCornersFragment(actionId=" + getActionId() + "){"
          + "activity=" + getActivity()
          + "}";
    }
  }
}
