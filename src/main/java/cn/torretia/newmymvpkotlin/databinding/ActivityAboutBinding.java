/*
 * Holds typed references to the about screen's root LinearLayout and its four TextViews. Callers
 * use an inflate overload, which inflates the layout and hands the root to bind, or they call bind
 * on a view tree that already exists. bind finds every view once, so reading a field later costs
 * no search.
 */
package cn.torretia.newmymvpkotlin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torretia.newmymvpkotlin.R;

/**
 * Views of R.layout.activity_about. bind needs a LinearLayout root that holds tvBeiAnCode,
 * tvPrivateUrl, tvServerCode and tvUserUrl.
 */
public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBeiAnCode;

  @NonNull
  public final TextView tvPrivateUrl;

  @NonNull
  public final TextView tvServerCode;

  @NonNull
  public final TextView tvUserUrl;

  private ActivityAboutBinding(@NonNull LinearLayout rootView, @NonNull TextView tvBeiAnCode,
      @NonNull TextView tvPrivateUrl, @NonNull TextView tvServerCode, @NonNull TextView tvUserUrl) {
    this.rootView = rootView;
    this.tvBeiAnCode = tvBeiAnCode;
    this.tvPrivateUrl = tvPrivateUrl;
    this.tvServerCode = tvServerCode;
    this.tvUserUrl = tvUserUrl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent supplies layout params for the root. Attaching is done by hand below, so both
    // cases share one path.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id before searching, and a null result breaks out of the block. The
    // exception then names the first missing view, e.g. tvPrivateUrl when only tvBeiAnCode exists.
    missingId: {
      id = R.id.tvBeiAnCode;
      TextView tvBeiAnCode = ViewBindings.findChildViewById(rootView, id);
      if (tvBeiAnCode == null) {
        break missingId;
      }

      id = R.id.tvPrivateUrl;
      TextView tvPrivateUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivateUrl == null) {
        break missingId;
      }

      id = R.id.tvServerCode;
      TextView tvServerCode = ViewBindings.findChildViewById(rootView, id);
      if (tvServerCode == null) {
        break missingId;
      }

      id = R.id.tvUserUrl;
      TextView tvUserUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvUserUrl == null) {
        break missingId;
      }

      // This cast throws ClassCastException unless the root is a LinearLayout.
      return new ActivityAboutBinding((LinearLayout) rootView, tvBeiAnCode, tvPrivateUrl,
          tvServerCode, tvUserUrl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
