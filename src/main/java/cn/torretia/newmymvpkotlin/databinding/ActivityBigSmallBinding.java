/*
 * Binds activity_big_small to one EditText and two TextViews under a LinearLayout root. Inflation
 * always goes through bind, so a binding returned from either inflate holds non-null references to
 * every declared child. A layout missing any of them fails when the binding is created rather than
 * on first use.
 */
package cn.torretia.newmymvpkotlin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torretia.newmymvpkotlin.R;

public final class ActivityBigSmallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edInPut;

  @NonNull
  public final TextView ivResultsCopy;

  @NonNull
  public final TextView tvBig;

  private ActivityBigSmallBinding(@NonNull LinearLayout rootView, @NonNull EditText edInPut,
      @NonNull TextView ivResultsCopy, @NonNull TextView tvBig) {
    this.rootView = rootView;
    this.edInPut = edInPut;
    this.ivResultsCopy = ivResultsCopy;
    this.tvBig = tvBig;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBigSmallBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the attach branch in the
    // three-argument overload is never taken on this path.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBigSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_big_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBigSmallBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    // Each step sets id before its lookup, so after a break id names the view that was just not
    // found. For example, if only tvBig is absent, id equals R.id.tvBig when control reaches the
    // message.
    missingId: {
      id = R.id.edInPut;
      EditText edInPut = ViewBindings.findChildViewById(rootView, id);
      if (edInPut == null) {
        break missingId;
      }

      id = R.id.ivResultsCopy;
      TextView ivResultsCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivResultsCopy == null) {
        break missingId;
      }

      id = R.id.tvBig;
      TextView tvBig = ViewBindings.findChildViewById(rootView, id);
      if (tvBig == null) {
        break missingId;
      }

      return new ActivityBigSmallBinding((LinearLayout) rootView, edInPut, ivResultsCopy, tvBig);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
