/*
 * Wraps the day-cell layout in typed view references. The inflate methods build the view tree and
 * pass its root to bind, which looks up the image and the text child by ID and stores them with
 * the root. The root is cast to FrameLayout, so the layout's top element must be one. A missing
 * child ends the lookup with an exception that names the absent ID.
 */
package com.example.module_coffee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.module_coffee.R;

public final class ItemCoffeeDayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivRecord;

  @NonNull
  public final TextView tvDay;

  private ItemCoffeeDayBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivRecord,
      @NonNull TextView tvDay) {
    this.rootView = rootView;
    this.ivRecord = ivRecord;
    this.tvDay = tvDay;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCoffeeDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCoffeeDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while never attaching here lets the parent supply layout params; the view
    // is added only on request below, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_coffee_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCoffeeDayBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID into id before the null check, so breaking out leaves id naming
    // the first view not found.
    missingId: {
      id = R.id.ivRecord;
      ImageView ivRecord = rootView.findViewById(id);
      if (ivRecord == null) {
        break missingId;
      }

      id = R.id.tvDay;
      TextView tvDay = rootView.findViewById(id);
      if (tvDay == null) {
        break missingId;
      }

      return new ItemCoffeeDayBinding((FrameLayout) rootView, ivRecord, tvDay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
