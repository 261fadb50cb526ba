/*
 * Wraps the coffee-record row layout in typed references to a type icon and five text views. The
 * inflate overloads inflate the layout and hand the root to bind, which finds every child by ID
 * and passes them, with the root, to the private constructor. The root must be a LinearLayout
 * because bind casts it. If any child is absent, construction stops and the exception reports
 * which ID failed.
 */
package com.example.module_coffee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.module_coffee.R;

public final class ItemCoffeeRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTypeIcon;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvBrand;

  @NonNull
  public final TextView tvCaffeine;

  @NonNull
  public final TextView tvMeta;

  @NonNull
  public final TextView tvName;

  private ItemCoffeeRecordBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTypeIcon,
      @NonNull TextView tvAmount, @NonNull TextView tvBrand, @NonNull TextView tvCaffeine,
      @NonNull TextView tvMeta, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivTypeIcon = ivTypeIcon;
    this.tvAmount = tvAmount;
    this.tvBrand = tvBrand;
    this.tvCaffeine = tvCaffeine;
    this.tvMeta = tvMeta;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCoffeeRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCoffeeRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; attaching is a separate step below, so a caller
    // passing attachToParent true must supply a non-null parent.
    View root = inflater.inflate(R.layout.item_coffee_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCoffeeRecordBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as an early exit. Every lookup records its ID in id first, so after a
    // break id identifies the first missing view, checked in the order ivTypeIcon, tvAmount,
    // tvBrand, tvCaffeine, tvMeta, tvName.
    missingId: {
      id = R.id.ivTypeIcon;
      ImageView ivTypeIcon = rootView.findViewById(id);
      if (ivTypeIcon == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvBrand;
      TextView tvBrand = rootView.findViewById(id);
      if (tvBrand == null) {
        break missingId;
      }

      id = R.id.tvCaffeine;
      TextView tvCaffeine = rootView.findViewById(id);
      if (tvCaffeine == null) {
        break missingId;
      }

      id = R.id.tvMeta;
      TextView tvMeta = rootView.findViewById(id);
      if (tvMeta == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // Only reached when all six views were found; the cast requires a LinearLayout root.
      return new ItemCoffeeRecordBinding((LinearLayout) rootView, ivTypeIcon, tvAmount, tvBrand,
          tvCaffeine, tvMeta, tvName);
    }
    // Converts the failing numeric ID to its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
