/*
 * Binds the home screen. Its CoordinatorLayout root holds a button, texts, an image, a list, two
 * Compose hosts, a banner row, a swipe-refresh container, a floating button and two included
 * sections wrapped in their own bindings. inflate creates the layout and passes it to bind. bind
 * resolves each child by id in a fixed order and throws a NullPointerException naming the first id
 * it cannot find. The root also fills homeFragmentContainer, so that field and getRoot return the
 * same object.
 */
package org.soldenex.soldenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import org.soldenex.soldenex.R;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button goToAdhocPage;

  /**
   * A nested binding for the included header section, built from the view found under R.id.header.
   */
  @NonNull
  public final HomePageHeaderBinding header;

  /**
   * The same object as the root view, not a separate child; bind assigns it by casting the root.
   */
  @NonNull
  public final CoordinatorLayout homeFragmentContainer;

  @NonNull
  public final RecyclerView homeGuideRecycler;

  /**
   * Host view for Compose content; nothing in this binding sets its content.
   */
  @NonNull
  public final ComposeView homeScreenBottomSheet;

  @NonNull
  public final TextView labelSeeAll;

  @NonNull
  public final TextView nghDescription;

  @NonNull
  public final ImageView nghImage;

  @NonNull
  public final TextView nghSubTitle;

  /**
   * A nested binding for the included sync indicator; only this wrapper is kept, not the raw
   * include view.
   */
  @NonNull
  public final OfflineSyncStatusIndicatorBinding offlineSyncIndicator;

  @NonNull
  public final ExtendedFloatingActionButton openMapButton;

  @NonNull
  public final LinearLayout outOfActivitiesBanner;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final ComposeView unfinishedActivitiesComposeView;

  private FragmentHomeBinding(@NonNull CoordinatorLayout rootView, @NonNull Button goToAdhocPage,
      @NonNull HomePageHeaderBinding header, @NonNull CoordinatorLayout homeFragmentContainer,
      @NonNull RecyclerView homeGuideRecycler, @NonNull ComposeView homeScreenBottomSheet,
      @NonNull TextView labelSeeAll, @NonNull TextView nghDescription, @NonNull ImageView nghImage,
      @NonNull TextView nghSubTitle, @NonNull OfflineSyncStatusIndicatorBinding offlineSyncIndicator,
      @NonNull ExtendedFloatingActionButton openMapButton,
      @NonNull LinearLayout outOfActivitiesBanner,
      @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull ComposeView unfinishedActivitiesComposeView) {
    this.rootView = rootView;
    this.goToAdhocPage = goToAdhocPage;
    this.header = header;
    this.homeFragmentContainer = homeFragmentContainer;
    this.homeGuideRecycler = homeGuideRecycler;
    this.homeScreenBottomSheet = homeScreenBottomSheet;
    this.labelSeeAll = labelSeeAll;
    this.nghDescription = nghDescription;
    this.nghImage = nghImage;
    this.nghSubTitle = nghSubTitle;
    this.offlineSyncIndicator = offlineSyncIndicator;
    this.openMapButton = openMapButton;
    this.outOfActivitiesBanner = outOfActivitiesBanner;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.unfinishedActivitiesComposeView = unfinishedActivitiesComposeView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens below, so bind always gets the
    // layout root.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // A true flag with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    // Any null lookup breaks to the throw after this block; the block returns only when every
    // child is found.
    missingId: {
      id = R.id.goToAdhocPage;
      // The search covers only views beneath rootView, and an absent id gives null.
      Button goToAdhocPage = ViewBindings.findChildViewById(rootView, id);
      if (goToAdhocPage == null) {
        break missingId;
      }

      id = R.id.header;
      // The include is found as a plain View first, so its absence goes through the same
      // missing-id path before the nested bind is made.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      HomePageHeaderBinding binding_header = HomePageHeaderBinding.bind(header);

      // The container is the root view itself, which findChildViewById would not search, so it is
      // cast instead of looked up. A root of another type throws ClassCastException here, before
      // the later lookups run.
      CoordinatorLayout homeFragmentContainer = (CoordinatorLayout) rootView;

      id = R.id.homeGuideRecycler;
      RecyclerView homeGuideRecycler = ViewBindings.findChildViewById(rootView, id);
      if (homeGuideRecycler == null) {
        break missingId;
      }

      id = R.id.homeScreenBottomSheet;
      ComposeView homeScreenBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (homeScreenBottomSheet == null) {
        break missingId;
      }

      id = R.id.labelSeeAll;
      TextView labelSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (labelSeeAll == null) {
        break missingId;
      }

      id = R.id.ngh_description;
      TextView nghDescription = ViewBindings.findChildViewById(rootView, id);
      if (nghDescription == null) {
        break missingId;
      }

      id = R.id.ngh_image;
      ImageView nghImage = ViewBindings.findChildViewById(rootView, id);
      if (nghImage == null) {
        break missingId;
      }

      id = R.id.ngh_sub_title;
      TextView nghSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (nghSubTitle == null) {
        break missingId;
      }

      id = R.id.offlineSyncIndicator;
      View offlineSyncIndicator = ViewBindings.findChildViewById(rootView, id);
      if (offlineSyncIndicator == null) {
        break missingId;
      }
      OfflineSyncStatusIndicatorBinding binding_offlineSyncIndicator = OfflineSyncStatusIndicatorBinding.bind(offlineSyncIndicator);

      id = R.id.openMapButton;
      // The generic result is cast to ExtendedFloatingActionButton at this assignment, so a
      // different widget class under this id throws ClassCastException instead of breaking.
      ExtendedFloatingActionButton openMapButton = ViewBindings.findChildViewById(rootView, id);
      if (openMapButton == null) {
        break missingId;
      }

      id = R.id.outOfActivitiesBanner;
      LinearLayout outOfActivitiesBanner = ViewBindings.findChildViewById(rootView, id);
      if (outOfActivitiesBanner == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.unfinished_activities_compose_view;
      ComposeView unfinishedActivitiesComposeView = ViewBindings.findChildViewById(rootView, id);
      if (unfinishedActivitiesComposeView == null) {
        break missingId;
      }

      // The root is cast again, giving the same instance already stored as homeFragmentContainer.
      return new FragmentHomeBinding((CoordinatorLayout) rootView, goToAdhocPage,
          binding_header, homeFragmentContainer, homeGuideRecycler, homeScreenBottomSheet,
          labelSeeAll, nghDescription, nghImage, nghSubTitle, binding_offlineSyncIndicator,
          openMapButton, outOfActivitiesBanner, swipeRefreshLayout, unfinishedActivitiesComposeView);
    }
    // id keeps the failed lookup. For example, with the header and homeGuideRecycler found but
    // homeScreenBottomSheet missing, the message names homeScreenBottomSheet. id is never set for
    // the container step, so that step can never be the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
