/*
 * Binds activity_db to a RecyclerView and an ArcProgressBar held under a LinearLayout root.
 * inflate produces the view tree and bind resolves both children by id, first rvDbToast and then
 * tvArcProgressBar. It returns the binding only when both are present and otherwise throws with
 * the missing id's resource name.
 */
package cn.torretia.newmymvpkotlin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torretia.newmymvpkotlin.R;
import cn.torretia.newmymvpkotlin.myview.ArcProgressBar;

public final class ActivityDbBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvDbToast;

  @NonNull
  public final ArcProgressBar tvArcProgressBar;

  private ActivityDbBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvDbToast,
      @NonNull ArcProgressBar tvArcProgressBar) {
    this.rootView = rootView;
    this.rvDbToast = rvDbToast;
    this.tvArcProgressBar = tvArcProgressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_db, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDbBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.rvDbToast;
      RecyclerView rvDbToast = ViewBindings.findChildViewById(rootView, id);
      if (rvDbToast == null) {
        break missingId;
      }

      id = R.id.tvArcProgressBar;
      // findChildViewById is generic, so its result is cast to the declared ArcProgressBar type at
      // this assignment. A view with this id but of another class would fail here with a
      // ClassCastException.
      ArcProgressBar tvArcProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (tvArcProgressBar == null) {
        break missingId;
      }

      // Both children are known to be non-null at this point, which matches the @NonNull contract
      // of the public fields; the root must also be a LinearLayout for the cast to succeed.
      return new ActivityDbBinding((LinearLayout) rootView, rvDbToast, tvArcProgressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
