/*
 * Binds the activity_add_memo layout to typed fields. The inflate methods create the view tree
 * from the layout resource and pass its root to bind. bind looks up the two EditTexts and the
 * TextView by id and builds the binding only if all three are found. The returned object holds the
 * root LinearLayout and those children, so callers read views from its fields instead of searching
 * the tree again.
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

public final class ActivityAddMemoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edContent;

  @NonNull
  public final EditText edTitle;

  @NonNull
  public final TextView tvSave;

  private ActivityAddMemoBinding(@NonNull LinearLayout rootView, @NonNull EditText edContent,
      @NonNull EditText edTitle, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.edContent = edContent;
    this.edTitle = edTitle;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddMemoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddMemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater derive layout params from
    // parent. Attachment is decided separately by the addView below, so the root is added at most
    // once.
    View root = inflater.inflate(R.layout.activity_add_memo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddMemoBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    // Lookups run in field order (edContent, then edTitle, then tvSave), so when several views are
    // missing only the first one checked is named in the exception.
    missingId: {
      id = R.id.edContent;
      EditText edContent = ViewBindings.findChildViewById(rootView, id);
      if (edContent == null) {
        break missingId;
      }

      id = R.id.edTitle;
      EditText edTitle = ViewBindings.findChildViewById(rootView, id);
      if (edTitle == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // The cast succeeds only when the layout's root element is a LinearLayout; any other root
      // type ends in a ClassCastException here.
      return new ActivityAddMemoBinding((LinearLayout) rootView, edContent, edTitle, tvSave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
