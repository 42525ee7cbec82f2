/*
 * Gives typed access to the fragment_tool layout's image view, two LinearLayout containers and two
 * RecyclerViews. inflate builds the tree and passes the root to bind. bind looks the five ids up
 * in declaration order and returns a holder only when every one is found. Otherwise it throws,
 * naming the first gap.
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

public final class FragmentToolBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivSet;

  /**
   * This is distinct from rootView, although both are LinearLayouts. findChildViewById searches
   * the root's children and their descendants, so the root itself cannot satisfy this id.
   */
  @NonNull
  public final LinearLayout llBanner1;

  @NonNull
  public final LinearLayout llBanner2;

  @NonNull
  public final RecyclerView rvTool1;

  @NonNull
  public final RecyclerView rvTool2;

  private FragmentToolBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView ivSet,
      @NonNull LinearLayout llBanner1, @NonNull LinearLayout llBanner2,
      @NonNull RecyclerView rvTool1, @NonNull RecyclerView rvTool2) {
    this.rootView = rootView;
    this.ivSet = ivSet;
    this.llBanner1 = llBanner1;
    this.llBanner2 = llBanner2;
    this.rvTool1 = rvTool1;
    this.rvTool2 = rvTool2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentToolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only supplies layout params during inflation. The tree is
    // attached afterwards, so bind gets the layout's own root.
    View root = inflater.inflate(R.layout.fragment_tool, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentToolBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when the required view is missing.
    int id;
    missingId: {
      id = R.id.ivSet;
      AppCompatImageView ivSet = ViewBindings.findChildViewById(rootView, id);
      if (ivSet == null) {
        break missingId;
      }

      id = R.id.llBanner1;
      LinearLayout llBanner1 = ViewBindings.findChildViewById(rootView, id);
      if (llBanner1 == null) {
        break missingId;
      }

      id = R.id.llBanner2;
      LinearLayout llBanner2 = ViewBindings.findChildViewById(rootView, id);
      if (llBanner2 == null) {
        break missingId;
      }

      id = R.id.rvTool1;
      RecyclerView rvTool1 = ViewBindings.findChildViewById(rootView, id);
      if (rvTool1 == null) {
        break missingId;
      }

      id = R.id.rvTool2;
      RecyclerView rvTool2 = ViewBindings.findChildViewById(rootView, id);
      if (rvTool2 == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout comes last, so a missing child is reported before a wrong
      // root type would raise ClassCastException.
      return new FragmentToolBinding((LinearLayout) rootView, ivSet, llBanner1, llBanner2, rvTool1,
          rvTool2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
