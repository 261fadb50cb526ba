/*
 * Wraps the type-statistic row layout in typed references to its two text views. The inflate
 * overloads inflate the layout and call bind, which finds both children by ID and stores them with
 * the root. bind casts the root to LinearLayout, so the layout must start with one. A missing
 * child ends binding with an exception naming its ID.
 */
package com.example.module_coffee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.module_coffee.R;

public final class ItemCoffeeTypeStatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvTypeMeta;

  private ItemCoffeeTypeStatBinding(@NonNull LinearLayout rootView, @NonNull TextView tvType,
      @NonNull TextView tvTypeMeta) {
    this.rootView = rootView;
    this.tvType = tvType;
    this.tvTypeMeta = tvTypeMeta;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCoffeeTypeStatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCoffeeTypeStatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view; it is added to parent only when attachToParent is true,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_coffee_type_stat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCoffeeTypeStatBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the ID that was not found, tvType
    // before tvTypeMeta.
    missingId: {
      id = R.id.tvType;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tvTypeMeta;
      TextView tvTypeMeta = rootView.findViewById(id);
      if (tvTypeMeta == null) {
        break missingId;
      }

      return new ItemCoffeeTypeStatBinding((LinearLayout) rootView, tvType, tvTypeMeta);
    }
    // Translates the failing ID into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
