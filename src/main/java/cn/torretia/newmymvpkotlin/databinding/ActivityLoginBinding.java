/*
 * Binds the activity_login layout, a LinearLayout root holding an agreement CheckBox and four
 * TextViews, to final typed fields. Callers inflate through either inflate overload or hand an
 * existing view to bind. Both paths end in bind, which either returns a fully populated binding or
 * throws, so no field is ever null on a returned object.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torretia.newmymvpkotlin.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox isAgreement;

  @NonNull
  public final TextView tvLoginPrivate;

  @NonNull
  public final TextView tvLoginUser;

  @NonNull
  public final TextView tvQQLogin;

  @NonNull
  public final TextView tvWxLogin;

  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull CheckBox isAgreement,
      @NonNull TextView tvLoginPrivate, @NonNull TextView tvLoginUser, @NonNull TextView tvQQLogin,
      @NonNull TextView tvWxLogin) {
    this.rootView = rootView;
    this.isAgreement = isAgreement;
    this.tvLoginPrivate = tvLoginPrivate;
    this.tvLoginUser = tvLoginUser;
    this.tvQQLogin = tvQQLogin;
    this.tvWxLogin = tvWxLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. Attaching separately keeps the
    // inflated root, not the parent, as the view handed to bind. With attachToParent true, parent
    // has to be non-null.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // Five lookups run in the order isAgreement, tvLoginPrivate, tvLoginUser, tvQQLogin,
    // tvWxLogin. The first that finds nothing ends the block with id still set to that view's id.
    missingId: {
      id = R.id.isAgreement;
      CheckBox isAgreement = ViewBindings.findChildViewById(rootView, id);
      if (isAgreement == null) {
        break missingId;
      }

      id = R.id.tvLoginPrivate;
      TextView tvLoginPrivate = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginPrivate == null) {
        break missingId;
      }

      id = R.id.tvLoginUser;
      TextView tvLoginUser = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginUser == null) {
        break missingId;
      }

      id = R.id.tvQQLogin;
      TextView tvQQLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvQQLogin == null) {
        break missingId;
      }

      id = R.id.tvWxLogin;
      TextView tvWxLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvWxLogin == null) {
        break missingId;
      }

      // The cast expects a LinearLayout root; a root of another type fails with
      // ClassCastException.
      return new ActivityLoginBinding((LinearLayout) rootView, isAgreement, tvLoginPrivate,
          tvLoginUser, tvQQLogin, tvWxLogin);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
