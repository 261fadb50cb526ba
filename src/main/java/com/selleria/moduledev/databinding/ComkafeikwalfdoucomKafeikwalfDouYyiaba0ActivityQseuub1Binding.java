/*
 * Connects one layout to code by keeping its LinearLayout root and its tv_text TextView in final
 * fields. inflate creates the views and bind does the lookup, so every instance comes from bind
 * after its required child was found.
 */
package com.selleria.moduledev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selleria.moduledev.R;

public final class ComkafeikwalfdoucomKafeikwalfDouYyiaba0ActivityQseuub1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Public and final, so callers can read it directly but not replace it.
   */
  @NonNull
  public final TextView tvText;

  private ComkafeikwalfdoucomKafeikwalfDouYyiaba0ActivityQseuub1Binding(
      @NonNull LinearLayout rootView, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The view tree this holder wraps, ready to pass to a screen or add to a container.
    return rootView;
  }

  @NonNull
  public static ComkafeikwalfdoucomKafeikwalfDouYyiaba0ActivityQseuub1Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComkafeikwalfdoucomKafeikwalfDouYyiaba0ActivityQseuub1Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.comkafeikwalfdoucom_kafeikwalf_dou_yyiaba0_activity_qseuub1, parent, false);
    // The parent receives the root only on request. attachToParent true with a null parent throws
    // here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComkafeikwalfdoucomKafeikwalfDouYyiaba0ActivityQseuub1Binding bind(
      @NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labelled block gives one exit for the failure. id keeps the last id tried, so the
    // message below names the view that was not found.
    missingId: {
      id = R.id.tv_text;
      TextView tvText = rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      // Reached only on a successful lookup. A root that is not a LinearLayout throws
      // ClassCastException.
      return new ComkafeikwalfdoucomKafeikwalfDouYyiaba0ActivityQseuub1Binding((LinearLayout) rootView,
          tvText);
    }
    // The int id becomes a readable name, package:id/tv_text, for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
