/*
 * Gives typed access to the activity_level layout: its ConstraintLayout root plus the guaHuaItem,
 * guaHuaView and surfaceView children. Both inflate overloads end in bind, which looks up each
 * child by id once and builds a binding that cannot change afterwards, so no view is looked up
 * again later. The private constructor means instances come only from these static factories.
 */
package cn.torretia.newmymvpkotlin.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torretia.newmymvpkotlin.R;
import cn.torretia.newmymvpkotlin.myview.GuaHuaView;
import cn.torretia.newmymvpkotlin.myview.MyTitleLinearLayout;

public final class ActivityLevelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MyTitleLinearLayout guaHuaItem;

  @NonNull
  public final GuaHuaView guaHuaView;

  @NonNull
  public final SurfaceView surfaceView;

  private ActivityLevelBinding(@NonNull ConstraintLayout rootView,
      @NonNull MyTitleLinearLayout guaHuaItem, @NonNull GuaHuaView guaHuaView,
      @NonNull SurfaceView surfaceView) {
    this.rootView = rootView;
    this.guaHuaItem = guaHuaItem;
    this.guaHuaView = guaHuaView;
    this.surfaceView = surfaceView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false lets the parent generate the root's layout params but
    // keeps the returned view as the layout root. Attaching is then done by hand, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLevelBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // Lookups run in field order and stop at the first null. If guaHuaView is absent, id holds
    // R.id.guaHuaView at the break and surfaceView is never searched.
    missingId: {
      id = R.id.guaHuaItem;
      MyTitleLinearLayout guaHuaItem = ViewBindings.findChildViewById(rootView, id);
      if (guaHuaItem == null) {
        break missingId;
      }

      id = R.id.guaHuaView;
      GuaHuaView guaHuaView = ViewBindings.findChildViewById(rootView, id);
      if (guaHuaView == null) {
        break missingId;
      }

      id = R.id.surfaceView;
      SurfaceView surfaceView = ViewBindings.findChildViewById(rootView, id);
      if (surfaceView == null) {
        break missingId;
      }

      return new ActivityLevelBinding((ConstraintLayout) rootView, guaHuaItem, guaHuaView,
          surfaceView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
