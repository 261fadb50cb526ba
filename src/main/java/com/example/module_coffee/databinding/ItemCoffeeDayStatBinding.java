/*
 * Wraps the day-statistic row layout in typed references to its progress bar and three text views.
 * Both inflate overloads route the inflated root through bind, which looks up each child by ID in
 * order and stores them with the root. The root is cast to LinearLayout, so the layout must use
 * one at the top. The first child that cannot be found aborts the lookup with an exception naming
 * its resource.
 */
package com.example.module_coffee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.module_coffee.R;

public final class ItemCoffeeDayStatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar pbValue;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvMeta;

  private ItemCoffeeDayStatBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar pbValue,
      @NonNull TextView tvCount, @NonNull TextView tvLabel, @NonNull TextView tvMeta) {
    this.rootView = rootView;
    this.pbValue = pbValue;
    this.tvCount = tvCount;
    this.tvLabel = tvLabel;
    this.tvMeta = tvMeta;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCoffeeDayStatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCoffeeDayStatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation rather than by the inflater. A true flag
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_coffee_day_stat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCoffeeDayStatBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order (pbValue, tvCount, tvLabel, tvMeta), and id is overwritten before
    // each one. If, say, tvLabel is absent, id still holds R.id.tvLabel when control leaves the
    // block.
    missingId: {
      id = R.id.pbValue;
      ProgressBar pbValue = rootView.findViewById(id);
      if (pbValue == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      TextView tvLabel = rootView.findViewById(id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tvMeta;
      TextView tvMeta = rootView.findViewById(id);
      if (tvMeta == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; a root that is not a LinearLayout fails here
      // with ClassCastException instead of the missing-ID error.
      return new ItemCoffeeDayStatBinding((LinearLayout) rootView, pbValue, tvCount, tvLabel,
          tvMeta);
    }
    // getResourceName turns the numeric ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
