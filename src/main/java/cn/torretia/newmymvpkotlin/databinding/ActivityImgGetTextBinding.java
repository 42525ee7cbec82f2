/*
 * Binds activity_img_get_text, rooted at a ConstraintLayout, to five children: an
 * AppCompatImageView, a MyTitleLinearLayout, a ScrollView and two TextViews. inflate builds the
 * view tree and passes the root to bind, which resolves the children one by one by id. The binding
 * is created only if none is missing. A missing child stops the lookups and raises a
 * NullPointerException whose message names that child's resource, so layout errors surface when
 * the binding is created.
 */
package cn.torretia.newmymvpkotlin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torretia.newmymvpkotlin.R;
import cn.torretia.newmymvpkotlin.myview.MyTitleLinearLayout;

public final class ActivityImgGetTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivResultsPhoto;

  @NonNull
  public final MyTitleLinearLayout myTitleLinearLayout;

  @NonNull
  public final ScrollView scrollView2;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvResults;

  private ActivityImgGetTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivResultsPhoto,
      @NonNull MyTitleLinearLayout myTitleLinearLayout, @NonNull ScrollView scrollView2,
      @NonNull TextView tvCopy, @NonNull TextView tvResults) {
    this.rootView = rootView;
    this.ivResultsPhoto = ivResultsPhoto;
    this.myTitleLinearLayout = myTitleLinearLayout;
    this.scrollView2 = scrollView2;
    this.tvCopy = tvCopy;
    this.tvResults = tvResults;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImgGetTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent: the root gets no parent-derived layout params and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImgGetTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_img_get_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImgGetTextBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.ivResultsPhoto;
      AppCompatImageView ivResultsPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivResultsPhoto == null) {
        break missingId;
      }

      id = R.id.myTitleLinearLayout;
      MyTitleLinearLayout myTitleLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (myTitleLinearLayout == null) {
        break missingId;
      }

      id = R.id.scrollView2;
      // findChildViewById searches below rootView for the id, so scrollView2 may sit at any depth
      // under the root, not only as a direct child.
      ScrollView scrollView2 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView2 == null) {
        break missingId;
      }

      id = R.id.tvCopy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tvResults;
      TextView tvResults = ViewBindings.findChildViewById(rootView, id);
      if (tvResults == null) {
        break missingId;
      }

      // The argument order matches the constructor, which assigns each argument to the field of
      // the same name; all five are non-null at this point.
      return new ActivityImgGetTextBinding((ConstraintLayout) rootView, ivResultsPhoto,
          myTitleLinearLayout, scrollView2, tvCopy, tvResults);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
