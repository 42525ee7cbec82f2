/*
 * Binds the fragment_html layout, whose root is a ConstraintLayout, to its one WebView. inflate
 * builds the tree and hands it to bind. bind looks the WebView up by id and either wraps both
 * views or throws, naming the missing id.
 */
package cn.torretia.newmymvpkotlin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torretia.newmymvpkotlin.R;

public final class FragmentHtmlBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WebView wvView;

  private FragmentHtmlBinding(@NonNull ConstraintLayout rootView, @NonNull WebView wvView) {
    this.rootView = rootView;
    this.wvView = wvView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHtmlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHtmlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_html, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHtmlBinding bind(@NonNull View rootView) {
    int id;
    // A single lookup still goes through the labeled block: breaking out skips the return and
    // falls to the throw below.
    missingId: {
      id = R.id.wvView;
      WebView wvView = ViewBindings.findChildViewById(rootView, id);
      if (wvView == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after the WebView is found. It throws
      // ClassCastException if the given root is any other type.
      return new FragmentHtmlBinding((ConstraintLayout) rootView, wvView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
