// Stand-in for the advert SDK com.bytedance.sdk.openadsdk (Pangle/CSJ, not served here): the base
// of an app's own dislike dialog for an express advert.
package com.bytedance.sdk.openadsdk;

import android.app.Dialog;
import android.content.Context;

public abstract class TTDislikeDialogAbstract extends Dialog {
  public TTDislikeDialogAbstract(Context context) {
    super(context);
  }

  public TTDislikeDialogAbstract(Context context, int themeResId) {
    super(context, themeResId);
  }
}
