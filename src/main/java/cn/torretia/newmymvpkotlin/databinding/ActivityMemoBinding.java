/*
 * Holds the activity_memo layout's LinearLayout root, the ivAdd image view and the rvMemoList
 * RecyclerView after one lookup each. inflate produces the view tree and delegates to bind, which
 * checks that both children exist before constructing the binding. The binding holds no other
 * state.
 */
package cn.torretia.newmymvpkotlin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torretia.newmymvpkotlin.R;

public final class ActivityMemoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivAdd;

  @NonNull
  public final RecyclerView rvMemoList;

  private ActivityMemoBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView ivAdd,
      @NonNull RecyclerView rvMemoList) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.rvMemoList = rvMemoList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMemoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and attaching afterwards keeps root as the layout's own top view
    // while still using the parent's layout params. attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_memo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMemoBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // ivAdd is searched before rvMemoList, so when both are absent the error names ivAdd.
    missingId: {
      id = R.id.ivAdd;
      AppCompatImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.rvMemoList;
      RecyclerView rvMemoList = ViewBindings.findChildViewById(rootView, id);
      if (rvMemoList == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ActivityMemoBinding((LinearLayout) rootView, ivAdd, rvMemoList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
