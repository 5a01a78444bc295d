/*
 * Defines the navigation actions that lead away from the home screen. Two actions carry no data
 * and come back as plain action-only directions. The other two need an Activity, and each has its
 * own class that holds it in a map. Those classes turn the map into a Bundle when navigation asks
 * for it. Two instances of one of those classes are equal when they carry equal Activities under
 * the same action id.
 */
package org.soldenex.soldenex.ui.dashboard.home;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import org.soldenex.soldenex.R;
import org.soldenex.soldenex.models.Activity;

public class HomeFragmentDirections {
  /**
   * The private constructor stops instantiation, so the class is used only through its static
   * factory methods.
   */
  private HomeFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionHomeFragmentToChooseLangFragment() {
    return new ActionOnlyNavDirections(R.id.action_homeFragment_to_chooseLangFragment);
  }

  @NonNull
  public static ActionHomeFragmentToQuestionnaireFragment actionHomeFragmentToQuestionnaireFragment(
      @NonNull Activity activity) {
    return new ActionHomeFragmentToQuestionnaireFragment(activity);
  }

  @NonNull
  public static ActionHomeFragmentToActivityDetailsFragment actionHomeFragmentToActivityDetailsFragment(
      @NonNull Activity activity) {
    return new ActionHomeFragmentToActivityDetailsFragment(activity);
  }

  @NonNull
  public static NavDirections actionHomeFragmentToSettingsFragment() {
    return new ActionOnlyNavDirections(R.id.action_homeFragment_to_settingsFragment);
  }

  /**
   * Keeps its one argument in a raw HashMap under the key "activity", which is also the Bundle key
   * written by getArguments. Changing the string in one place but not the others would make the
   * stored value unreachable.
   */
  public static class ActionHomeFragmentToQuestionnaireFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionHomeFragmentToQuestionnaireFragment(@NonNull Activity activity) {
      if (activity == null) {
        throw new IllegalArgumentException("Argument \"activity\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("activity", activity);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionHomeFragmentToQuestionnaireFragment setActivity(@NonNull Activity activity) {
      if (activity == null) {
        throw new IllegalArgumentException("Argument \"activity\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("activity", activity);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // A new Bundle is built on every call, so changes made through setActivity after an earlier
      // call show up in the next one.
      Bundle __result = new Bundle();
      if (arguments.containsKey("activity")) {
        Activity activity = (Activity) arguments.get("activity");
        // The choice depends on the Activity class, not the instance, so every call takes the same
        // branch. The Parcelable path is preferred, and a null value also goes through it.
        if (Parcelable.class.isAssignableFrom(Activity.class) || activity == null) {
          __result.putParcelable("activity", Parcelable.class.cast(activity));
        } else if (Serializable.class.isAssignableFrom(Activity.class)) {
          __result.putSerializable("activity", Serializable.class.cast(activity));
        } else {
          // Reached only when Activity implements neither interface. In that case every call fails
          // at navigation time rather than when the action is built.
          throw new UnsupportedOperationException(Activity.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Activity getActivity() {
      // The constructor always stores a value and both entry points reject null, so an instance
      // built through this class always returns a non-null Activity here.
      return (Activity) arguments.get("activity");
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionHomeFragmentToQuestionnaireFragment that = (ActionHomeFragmentToQuestionnaireFragment) object;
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
    @SuppressWarnings("unchecked")
    public int hashCode() {
      // The result works out to 961 + 31·h + actionId, where h is the Activity hash or 0 when
      // there is none. For example, h = 2 gives 1023 + actionId. This stays consistent with
      // equals, which compares the same two values.
      int result = 1;
      result = 31 * result + (getActivity() != null ? getActivity().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    @SuppressWarnings("unchecked")
    public String toString() {
      return "ActionHomeFragmentToQuestionnaireFragment(actionId=" + getActionId() + "){"
          + "activity=" + getActivity()
          + "}";
    }

    @Override
    public int getActionId() {
      // This resource id selects the destination, and equals and hashCode both fold it in.
      return R.id.action_homeFragment_to_questionnaireFragment;
    }
  }

  /**
   * Mirrors the questionnaire action in every rule. Only the class name, used in equals and
   * toString, and the action id differ.
   */
  public static class ActionHomeFragmentToActivityDetailsFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionHomeFragmentToActivityDetailsFragment(@NonNull Activity activity) {
      if (activity == null) {
        throw new IllegalArgumentException("Argument \"activity\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("activity", activity);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionHomeFragmentToActivityDetailsFragment setActivity(@NonNull Activity activity) {
      if (activity == null) {
        throw new IllegalArgumentException("Argument \"activity\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("activity", activity);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("activity")) {
        Activity activity = (Activity) arguments.get("activity");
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
    @NonNull
    public Activity getActivity() {
      return (Activity) arguments.get("activity");
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionHomeFragmentToActivityDetailsFragment that = (ActionHomeFragmentToActivityDetailsFragment) object;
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
    @SuppressWarnings("unchecked")
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getActivity() != null ? getActivity().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    @SuppressWarnings("unchecked")
    public String toString() {
      return "ActionHomeFragmentToActivityDetailsFragment(actionId=" + getActionId() + "){"
          + "activity=" + getActivity()
          + "}";
    }

    @Override
    public int getActionId() {
      // This id alone decides which destination the shared argument handling leads to.
      return R.id.action_homeFragment_to_activityDetailsFragment;
    }
  }
}
