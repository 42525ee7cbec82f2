/*
 * Binds activity_big_see, whose root is a ConstraintLayout, to three typed children: an
 * AppCompatImageView, a SeekBar and a SurfaceView. inflate creates the tree from the layout and
 * delegates to bind, which resolves each child by id in turn. The binding is built only when all
 * three exist; otherwise bind throws a NullPointerException naming the first id not found.
 */
package cn.torretia.newmymvpkotlin.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torretia.newmymvpkotlin.R;

public final class ActivityBigSeeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBottom;

  @NonNull
  public final SeekBar seeKBar;

  @NonNull
  public final SurfaceView surfaceView;

  private ActivityBigSeeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBottom, @NonNull SeekBar seeKBar,
      @NonNull SurfaceView surfaceView) {
    this.rootView = rootView;
    this.ivBottom = ivBottom;
    this.seeKBar = seeKBar;
    this.surfaceView = surfaceView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBigSeeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBigSeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here only shapes the root's layout params. Attachment happens in the next
    // step and only when attachToParent is true, so a false flag returns a detached tree.
    View root = inflater.inflate(R.layout.activity_big_see, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBigSeeBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.ivBottom;
      AppCompatImageView ivBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivBottom == null) {
        break missingId;
      }

      id = R.id.seeKBar;
      SeekBar seeKBar = ViewBindings.findChildViewById(rootView, id);
      if (seeKBar == null) {
        break missingId;
      }

      id = R.id.surfaceView;
      SurfaceView surfaceView = ViewBindings.findChildViewById(rootView, id);
      if (surfaceView == null) {
        break missingId;
      }

      // The ConstraintLayout cast depends on the layout's root element; the three children are
      // stored as found and are not checked again afterwards.
      return new ActivityBigSeeBinding((ConstraintLayout) rootView, ivBottom, seeKBar, surfaceView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
