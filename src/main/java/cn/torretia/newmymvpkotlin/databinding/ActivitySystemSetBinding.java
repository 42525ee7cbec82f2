/*
 * Wraps the activity_system_set layout, whose root is a LinearLayoutCompat holding a single
 * RecyclerView, rvSetList. Inflation flows through bind, which looks up that one child and either
 * returns the binding or throws naming the missing id.
 */
package cn.torretia.newmymvpkotlin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torretia.newmymvpkotlin.R;

public final class ActivitySystemSetBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView rvSetList;

  private ActivitySystemSetBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView rvSetList) {
    this.rootView = rootView;
    this.rvSetList = rvSetList;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySystemSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySystemSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching separately after inflating with attach false keeps root as the layout's top view.
    // parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_system_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySystemSetBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // Only one lookup exists, so any failure reports rvSetList.
    missingId: {
      id = R.id.rvSetList;
      RecyclerView rvSetList = ViewBindings.findChildViewById(rootView, id);
      if (rvSetList == null) {
        break missingId;
      }

      // The cast expects LinearLayoutCompat, not LinearLayout; a different root type throws
      // ClassCastException.
      return new ActivitySystemSetBinding((LinearLayoutCompat) rootView, rvSetList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
