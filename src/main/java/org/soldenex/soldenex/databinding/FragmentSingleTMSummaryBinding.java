/*
 * Binds the single-TM summary layout. inflate builds R.layout.fragment_single_t_m_summary, and
 * bind resolves nine required child views, from the btns LinearLayout to the plain view. It then
 * passes them with the ConstraintLayout root to the private constructor. Since the constructor is
 * reached only through bind, every public field of a returned instance refers to a view that was
 * found. If a layout edit removes or renames one of these IDs, bind fails at once with a
 * NullPointerException naming the resource, instead of failing later when the field is first used.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.soldenex.soldenex.R;

public final class FragmentSingleTMSummaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout btns;

  @NonNull
  public final TextView dataTitle;

  @NonNull
  public final CardView displayPhotoCardView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final RecyclerView rvTMSummaryInfo;

  @NonNull
  public final Button toDashboardBtn;

  /**
   * This is the androidx.appcompat Toolbar. The element with R.id.toolbar must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView treeSpecie;

  /**
   * Plain View type: only its presence is required, and no widget-specific methods are exposed.
   */
  @NonNull
  public final View view;

  /**
   * Arguments arrive in the same order bind passes them. Adding a view means changing both this
   * signature and that call.
   */
  private FragmentSingleTMSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btns, @NonNull TextView dataTitle,
      @NonNull CardView displayPhotoCardView, @NonNull ImageView image,
      @NonNull RecyclerView rvTMSummaryInfo, @NonNull Button toDashboardBtn,
      @NonNull Toolbar toolbar, @NonNull AppCompatTextView treeSpecie, @NonNull View view) {
    this.rootView = rootView;
    this.btns = btns;
    this.dataTitle = dataTitle;
    this.displayPhotoCardView = displayPhotoCardView;
    this.image = image;
    this.rvTMSummaryInfo = rvTMSummaryInfo;
    this.toDashboardBtn = toDashboardBtn;
    this.toolbar = toolbar;
    this.treeSpecie = treeSpecie;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSingleTMSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSingleTMSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only for layout params at this step. Attaching is done
    // afterwards through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_single_t_m_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSingleTMSummaryBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks to the code after this block, with id still set to the ID that was
    // not found.
    missingId: {
      id = R.id.btns;
      LinearLayout btns = ViewBindings.findChildViewById(rootView, id);
      if (btns == null) {
        break missingId;
      }

      // Field names are the camel-case forms of these IDs, for example data_title to dataTitle and
      // to_dashboard_btn to toDashboardBtn.
      id = R.id.data_title;
      TextView dataTitle = ViewBindings.findChildViewById(rootView, id);
      if (dataTitle == null) {
        break missingId;
      }

      id = R.id.displayPhotoCardView;
      CardView displayPhotoCardView = ViewBindings.findChildViewById(rootView, id);
      if (displayPhotoCardView == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.rvTMSummaryInfo;
      RecyclerView rvTMSummaryInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvTMSummaryInfo == null) {
        break missingId;
      }

      id = R.id.to_dashboard_btn;
      Button toDashboardBtn = ViewBindings.findChildViewById(rootView, id);
      if (toDashboardBtn == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tree_specie;
      AppCompatTextView treeSpecie = ViewBindings.findChildViewById(rootView, id);
      if (treeSpecie == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Casting to ConstraintLayout throws ClassCastException if the root of the bound view is of
      // another type.
      return new FragmentSingleTMSummaryBinding((ConstraintLayout) rootView, btns, dataTitle,
          displayPhotoCardView, image, rvTMSummaryInfo, toDashboardBtn, toolbar, treeSpecie, view);
    }
    // For example, if btns is found but data_title is missing, id holds R.id.data_title. The
    // message then ends with a name of the form package:id/data_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
