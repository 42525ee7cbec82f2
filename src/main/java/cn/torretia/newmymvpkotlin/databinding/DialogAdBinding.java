/*
 * Binds the dialog_ad layout, a LinearLayout root with two TextViews and an ImageView, to typed
 * fields. Either inflate overload passes the tree to bind. bind resolves btn_pay_now, close and
 * tv_confirm in that order and constructs the binding only when all three exist.
 */
package cn.torretia.newmymvpkotlin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torretia.newmymvpkotlin.R;

public final class DialogAdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field names are camelCase forms of the snake_case ids, so btnPayNow is found under
   * R.id.btn_pay_now and tvConfirm under R.id.tv_confirm.
   */
  @NonNull
  public final TextView btnPayNow;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView tvConfirm;

  private DialogAdBinding(@NonNull LinearLayout rootView, @NonNull TextView btnPayNow,
      @NonNull ImageView close, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.btnPayNow = btnPayNow;
    this.close = close;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but not attaching lets it supply layout params while root stays the returned
    // top view. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAdBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.btn_pay_now;
      TextView btnPayNow = ViewBindings.findChildViewById(rootView, id);
      if (btnPayNow == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      return new DialogAdBinding((LinearLayout) rootView, btnPayNow, close, tvConfirm);
    }
    // If close is the first absent view, id is R.id.close here and its full resource name goes
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
