/*
 * Binds activity_get_text_choose, a ConstraintLayout holding a MyTitleLinearLayout and four
 * AppCompatImageViews, to final fields. Either inflate overload builds the tree from that layout
 * and passes its root to bind. bind checks the five children in declaration order and stops at the
 * first absent one, throwing a NullPointerException with that view's resource name. Only when all
 * five are found does it call the private constructor, so every binding refers to a complete set
 * of views tied to one root.
 */
package cn.torretia.newmymvpkotlin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torretia.newmymvpkotlin.R;
import cn.torretia.newmymvpkotlin.myview.MyTitleLinearLayout;

public final class ActivityGetTextChooseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MyTitleLinearLayout itemBar;

  @NonNull
  public final AppCompatImageView ivGotoText;

  @NonNull
  public final AppCompatImageView ivPhoto;

  @NonNull
  public final AppCompatImageView ivPhotoAlbum;

  @NonNull
  public final AppCompatImageView ivTakingOk;

  private ActivityGetTextChooseBinding(@NonNull ConstraintLayout rootView,
      @NonNull MyTitleLinearLayout itemBar, @NonNull AppCompatImageView ivGotoText,
      @NonNull AppCompatImageView ivPhoto, @NonNull AppCompatImageView ivPhotoAlbum,
      @NonNull AppCompatImageView ivTakingOk) {
    this.rootView = rootView;
    this.itemBar = itemBar;
    this.ivGotoText = ivGotoText;
    this.ivPhoto = ivPhoto;
    this.ivPhotoAlbum = ivPhotoAlbum;
    this.ivTakingOk = ivTakingOk;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGetTextChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGetTextChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToRoot false. When attachToParent is true, the root
    // is added to parent afterwards with addView, which appends it as parent's last child.
    View root = inflater.inflate(R.layout.activity_get_text_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGetTextChooseBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    // With five lookups, a layout lacking both ivPhoto and ivTakingOk reports only ivPhoto,
    // because the break happens at the first failed check.
    missingId: {
      id = R.id.itemBar;
      MyTitleLinearLayout itemBar = ViewBindings.findChildViewById(rootView, id);
      if (itemBar == null) {
        break missingId;
      }

      id = R.id.ivGotoText;
      AppCompatImageView ivGotoText = ViewBindings.findChildViewById(rootView, id);
      if (ivGotoText == null) {
        break missingId;
      }

      id = R.id.ivPhoto;
      AppCompatImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.ivPhotoAlbum;
      AppCompatImageView ivPhotoAlbum = ViewBindings.findChildViewById(rootView, id);
      if (ivPhotoAlbum == null) {
        break missingId;
      }

      id = R.id.ivTakingOk;
      AppCompatImageView ivTakingOk = ViewBindings.findChildViewById(rootView, id);
      if (ivTakingOk == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which matches the field declarations.
      return new ActivityGetTextChooseBinding((ConstraintLayout) rootView, itemBar, ivGotoText,
          ivPhoto, ivPhotoAlbum, ivTakingOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
