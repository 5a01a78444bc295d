/*
 * Gives the good photos tips screen typed access to its ScrollView root, a toolbar, a Compose host
 * for the tips and an included audio component. Both inflate overloads read
 * R.layout.good_photos_tips_fragment and pass the root to bind. bind resolves the audio include
 * into its own AudioLayoutBinding before finding the other two views, and it throws on the first
 * missing id.
 */
package org.soldenex.soldenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.soldenex.soldenex.R;

public final class GoodPhotosTipsFragmentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * A nested holder for the included audio layout; that layout's views are reached through its
   * fields, not through this class.
   */
  @NonNull
  public final AudioLayoutBinding audioComponent;

  @NonNull
  public final ComposeView tipsView;

  @NonNull
  public final Toolbar toolbarGuide;

  private GoodPhotosTipsFragmentBinding(@NonNull ScrollView rootView,
      @NonNull AudioLayoutBinding audioComponent, @NonNull ComposeView tipsView,
      @NonNull Toolbar toolbarGuide) {
    this.rootView = rootView;
    this.audioComponent = audioComponent;
    this.tipsView = tipsView;
    this.toolbarGuide = toolbarGuide;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodPhotosTipsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodPhotosTipsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent for layout parameters only; a null parent with attachToParent true
    // fails at addView below.
    View root = inflater.inflate(R.layout.good_photos_tips_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodPhotosTipsFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.audio_component;
      // Found as a plain View because it is the root of the included layout, which
      // AudioLayoutBinding.bind then checks.
      View audioComponent = ViewBindings.findChildViewById(rootView, id);
      if (audioComponent == null) {
        break missingId;
      }
      // A missing child inside the audio layout makes this call throw with that child's id, before
      // tips_view and toolbar_guide are checked.
      AudioLayoutBinding binding_audioComponent = AudioLayoutBinding.bind(audioComponent);

      id = R.id.tips_view;
      ComposeView tipsView = ViewBindings.findChildViewById(rootView, id);
      if (tipsView == null) {
        break missingId;
      }

      id = R.id.toolbar_guide;
      Toolbar toolbarGuide = ViewBindings.findChildViewById(rootView, id);
      if (toolbarGuide == null) {
        break missingId;
      }

      // The root must be a ScrollView for this cast, and all three references are non-null once
      // this line is reached.
      return new GoodPhotosTipsFragmentBinding((ScrollView) rootView, binding_audioComponent,
          tipsView, toolbarGuide);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
