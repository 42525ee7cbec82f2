/*
 * Binds activity_huilv to a single RecyclerView field, rvHuiLvList, under a LinearLayout root.
 * inflate builds the tree and bind finds that list by id, wrapping it with the root or throwing
 * with its resource name when it is absent.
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

/**
 * This class contains references to views which have IDs in Android resource files.
 */
@SuppressWarnings("all")
public final class ActivityHuilvBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvHuiLvList;

  /**
   * Private, so instances come only from bind, which has already confirmed that the list exists.
   */
  private ActivityHuilvBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvHuiLvList) {
    this.rootView = rootView;
    this.rvHuiLvList = rvHuiLvList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root instance on every call: the view that was inflated or passed to bind.
    return rootView;
  }

  @NonNull
  public static ActivityHuilvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHuilvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_huilv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHuilvBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    // Since only one view is required, a break here always leaves id at R.id.rvHuiLvList, so the
    // message can only name that view.
    missingId: {
      id = R.id.rvHuiLvList;
      RecyclerView rvHuiLvList = ViewBindings.findChildViewById(rootView, id);
      if (rvHuiLvList == null) {
        break missingId;
      }

      return new ActivityHuilvBinding((LinearLayout) rootView, rvHuiLvList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
