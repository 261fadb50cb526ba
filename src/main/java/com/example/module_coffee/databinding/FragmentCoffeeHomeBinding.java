/*
 * Holds typed references to the thirteen required child views of the fragment_coffee_home layout
 * and to its NestedScrollView root. The inflate overloads inflate the layout and delegate to bind.
 * bind checks the views one by one in a fixed order and stops at the first that is absent. All
 * references are final, so one instance stays tied to the view tree it was bound to.
 */
package com.example.module_coffee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.module_coffee.R;

public final class FragmentCoffeeHomeBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the inflated layout's top view, not a child found by id.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView btnDrink;

  @NonNull
  public final ImageView ivNextMonth;

  @NonNull
  public final ImageView ivPrevMonth;

  /**
   * The only ProgressBar in the layout; bind sets neither its progress nor its maximum.
   */
  @NonNull
  public final ProgressBar pbCaffeine;

  /**
   * Both RecyclerViews are returned exactly as found, with no adapter or layout manager attached.
   */
  @NonNull
  public final RecyclerView rvCalendar;

  @NonNull
  public final RecyclerView rvRecords;

  @NonNull
  public final TextView tvCaffeineTitle;

  @NonNull
  public final TextView tvCaffeineValue;

  @NonNull
  public final TextView tvCupCount;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvSummaryTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; bind is the single caller and passes references it has already checked for null.
   */
  private FragmentCoffeeHomeBinding(@NonNull NestedScrollView rootView, @NonNull TextView btnDrink,
      @NonNull ImageView ivNextMonth, @NonNull ImageView ivPrevMonth,
      @NonNull ProgressBar pbCaffeine, @NonNull RecyclerView rvCalendar,
      @NonNull RecyclerView rvRecords, @NonNull TextView tvCaffeineTitle,
      @NonNull TextView tvCaffeineValue, @NonNull TextView tvCupCount, @NonNull TextView tvEmpty,
      @NonNull TextView tvMonth, @NonNull TextView tvSummaryTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnDrink = btnDrink;
    this.ivNextMonth = ivNextMonth;
    this.ivPrevMonth = ivPrevMonth;
    this.pbCaffeine = pbCaffeine;
    this.rvCalendar = rvCalendar;
    this.rvRecords = rvRecords;
    this.tvCaffeineTitle = tvCaffeineTitle;
    this.tvCaffeineValue = tvCaffeineValue;
    this.tvCupCount = tvCupCount;
    this.tvEmpty = tvEmpty;
    this.tvMonth = tvMonth;
    this.tvSummaryTitle = tvSummaryTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Shortcut for a detached root: a null parent and attachToParent false.
   */
  @NonNull
  public static FragmentCoffeeHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true and parent is null, addView throws a NullPointerException before any
   * view is bound.
   */
  @NonNull
  public static FragmentCoffeeHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when a parent is given; attaching is then done explicitly by
    // addView.
    View root = inflater.inflate(R.layout.fragment_coffee_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attachment, so an exception here leaves the root already added to
    // parent.
    return bind(root);
  }

  /**
   * The id lookups search the whole subtree under rootView. The final cast requires rootView
   * itself to be a NestedScrollView.
   */
  @NonNull
  public static FragmentCoffeeHomeBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so when control leaves the block early it still holds the id
    // that failed.
    int id;
    // A break from any check jumps past the return to the resource-name lookup and throw.
    missingId: {
      id = R.id.btnDrink;
      TextView btnDrink = rootView.findViewById(id);
      if (btnDrink == null) {
        break missingId;
      }

      id = R.id.ivNextMonth;
      ImageView ivNextMonth = rootView.findViewById(id);
      if (ivNextMonth == null) {
        break missingId;
      }

      id = R.id.ivPrevMonth;
      ImageView ivPrevMonth = rootView.findViewById(id);
      if (ivPrevMonth == null) {
        break missingId;
      }

      id = R.id.pbCaffeine;
      ProgressBar pbCaffeine = rootView.findViewById(id);
      if (pbCaffeine == null) {
        break missingId;
      }

      id = R.id.rvCalendar;
      RecyclerView rvCalendar = rootView.findViewById(id);
      if (rvCalendar == null) {
        break missingId;
      }

      id = R.id.rvRecords;
      RecyclerView rvRecords = rootView.findViewById(id);
      if (rvRecords == null) {
        break missingId;
      }

      id = R.id.tvCaffeineTitle;
      TextView tvCaffeineTitle = rootView.findViewById(id);
      if (tvCaffeineTitle == null) {
        break missingId;
      }

      id = R.id.tvCaffeineValue;
      TextView tvCaffeineValue = rootView.findViewById(id);
      if (tvCaffeineValue == null) {
        break missingId;
      }

      id = R.id.tvCupCount;
      TextView tvCupCount = rootView.findViewById(id);
      if (tvCupCount == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tvMonth;
      TextView tvMonth = rootView.findViewById(id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tvSummaryTitle;
      TextView tvSummaryTitle = rootView.findViewById(id);
      if (tvSummaryTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null; a root of another class fails
      // this cast with ClassCastException.
      return new FragmentCoffeeHomeBinding((NestedScrollView) rootView, btnDrink, ivNextMonth,
          ivPrevMonth, pbCaffeine, rvCalendar, rvRecords, tvCaffeineTitle, tvCaffeineValue,
          tvCupCount, tvEmpty, tvMonth, tvSummaryTitle, tvTitle);
    }
    // Reports the first missing view by resource name rather than by its raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
