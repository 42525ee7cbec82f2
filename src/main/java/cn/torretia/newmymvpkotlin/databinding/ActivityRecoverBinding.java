/*
 * Binds the activity_recover layout's LinearLayout root to nine typed children: an image view, a
 * plain LinearLayout llChose, a MyTitleLinearLayout title, a CheckBox, a RecyclerView and four
 * TextViews. Control runs from either inflate overload into bind, which resolves every child once
 * by id and hands them to the private constructor. A returned binding therefore always has all
 * nine fields set; a layout lacking any of them produces an exception instead.
 */
package cn.torretia.newmymvpkotlin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torretia.newmymvpkotlin.R;
import cn.torretia.newmymvpkotlin.myview.MyTitleLinearLayout;

public final class ActivityRecoverBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivRecoverType;

  /**
   * llChose is a view in its own right, separate from the root LinearLayout returned by getRoot.
   */
  @NonNull
  public final LinearLayout llChose;

  @NonNull
  public final MyTitleLinearLayout llRecoverTitle;

  @NonNull
  public final CheckBox rbAllChoose;

  @NonNull
  public final RecyclerView rvRecoverList;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvRecoverOk;

  @NonNull
  public final TextView tvSearch;

  private ActivityRecoverBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivRecoverType, @NonNull LinearLayout llChose,
      @NonNull MyTitleLinearLayout llRecoverTitle, @NonNull CheckBox rbAllChoose,
      @NonNull RecyclerView rvRecoverList, @NonNull TextView tvEdit, @NonNull TextView tvProgress,
      @NonNull TextView tvRecoverOk, @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.ivRecoverType = ivRecoverType;
    this.llChose = llChose;
    this.llRecoverTitle = llRecoverTitle;
    this.rbAllChoose = rbAllChoose;
    this.rvRecoverList = rvRecoverList;
    this.tvEdit = tvEdit;
    this.tvProgress = tvProgress;
    this.tvRecoverOk = tvRecoverOk;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using parent only for layout params and then calling addView keeps root as the layout's own
    // top view. attachToParent true therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_recover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecoverBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // The nine lookups follow declaration order from ivRecoverType to tvSearch. The first null
    // stops the chain, so a layout missing both tvEdit and tvSearch reports only tvEdit.
    missingId: {
      id = R.id.ivRecoverType;
      AppCompatImageView ivRecoverType = ViewBindings.findChildViewById(rootView, id);
      if (ivRecoverType == null) {
        break missingId;
      }

      id = R.id.llChose;
      LinearLayout llChose = ViewBindings.findChildViewById(rootView, id);
      if (llChose == null) {
        break missingId;
      }

      id = R.id.llRecoverTitle;
      MyTitleLinearLayout llRecoverTitle = ViewBindings.findChildViewById(rootView, id);
      if (llRecoverTitle == null) {
        break missingId;
      }

      // rbAllChoose is a CheckBox, so its checked state is read through the CompoundButton
      // methods.
      id = R.id.rbAllChoose;
      CheckBox rbAllChoose = ViewBindings.findChildViewById(rootView, id);
      if (rbAllChoose == null) {
        break missingId;
      }

      id = R.id.rvRecoverList;
      RecyclerView rvRecoverList = ViewBindings.findChildViewById(rootView, id);
      if (rvRecoverList == null) {
        break missingId;
      }

      id = R.id.tvEdit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tvRecoverOk;
      TextView tvRecoverOk = ViewBindings.findChildViewById(rootView, id);
      if (tvRecoverOk == null) {
        break missingId;
      }

      id = R.id.tvSearch;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // Runs only after all nine lookups return views. The cast fails with ClassCastException if
      // the layout root is not a LinearLayout.
      return new ActivityRecoverBinding((LinearLayout) rootView, ivRecoverType, llChose,
          llRecoverTitle, rbAllChoose, rvRecoverList, tvEdit, tvProgress, tvRecoverOk, tvSearch);
    }
    // getResourceName yields the id's full package:type/name form, which is appended to the
    // message of the thrown NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
