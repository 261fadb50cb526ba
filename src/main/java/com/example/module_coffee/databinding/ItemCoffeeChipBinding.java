/*
 * Wraps item_coffee_chip, whose root is itself the only TextView, so bind does no id lookup and
 * both getRoot and tvOption return that one view.
 */
package com.example.module_coffee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.module_coffee.R;

public final class ItemCoffeeChipBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvOption;

  private ItemCoffeeChipBinding(@NonNull TextView rootView, @NonNull TextView tvOption) {
    this.rootView = rootView;
    this.tvOption = tvOption;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCoffeeChipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCoffeeChipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_coffee_chip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCoffeeChipBinding bind(@NonNull View rootView) {
    // Rejects a null root directly, with the parameter name as the message, before either cast
    // runs.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both arguments are the same object; a root that is not a TextView fails here with
    // ClassCastException.
    return new ItemCoffeeChipBinding((TextView) rootView, (TextView) rootView);
  }
}
