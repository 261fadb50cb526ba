/*
 * Holds typed references to the twenty-eight required child views of the fragment_coffee_stats
 * layout and to its NestedScrollView root. They are two image views, a LinearLayout, two module
 * chart widgets and twenty-three TextViews, eighteen of which form six label, unit and value
 * triples. The inflate overloads inflate the layout and pass the root to bind. bind checks every
 * id in a fixed order and either builds the instance through the private constructor or throws for
 * the first absent view. Fields are final, so an instance is fixed to one view tree.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.example.module_coffee.R;
import com.example.module_coffee.widget.CoffeeDonutChartView;
import com.example.module_coffee.widget.CoffeeTrendChartView;

public final class FragmentCoffeeStatsBinding implements ViewBinding {
  /**
   * Exposed through getRoot with its concrete NestedScrollView type, so callers need no cast.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView ivNextMonth;

  @NonNull
  public final ImageView ivPrevMonth;

  /**
   * Found by id only; bind adds no children to this container.
   */
  @NonNull
  public final LinearLayout llLegendContainer;

  /**
   * Typed as CoffeeDonutChartView whatever its name says; a view with this id of another class
   * fails the lookup in bind with ClassCastException.
   */
  @NonNull
  public final CoffeeDonutChartView pieChartView;

  /**
   * A module-specific chart type, checked the same way as pieChartView.
   */
  @NonNull
  public final CoffeeTrendChartView trendChartView;

  @NonNull
  public final TextView tvEmptyHint;

  @NonNull
  public final TextView tvFavoriteType;

  /**
   * Six metric groups follow: Amount, AvgCaffeine, AvgCup, Caffeine, Count and Day. Each group has
   * a Label, Unit and Value TextView, eighteen in all, declared in the same order that bind looks
   * them up.
   */
  @NonNull
  public final TextView tvMetricAmountLabel;

  @NonNull
  public final TextView tvMetricAmountUnit;

  @NonNull
  public final TextView tvMetricAmountValue;

  @NonNull
  public final TextView tvMetricAvgCaffeineLabel;

  @NonNull
  public final TextView tvMetricAvgCaffeineUnit;

  @NonNull
  public final TextView tvMetricAvgCaffeineValue;

  @NonNull
  public final TextView tvMetricAvgCupLabel;

  @NonNull
  public final TextView tvMetricAvgCupUnit;

  @NonNull
  public final TextView tvMetricAvgCupValue;

  @NonNull
  public final TextView tvMetricCaffeineLabel;

  @NonNull
  public final TextView tvMetricCaffeineUnit;

  @NonNull
  public final TextView tvMetricCaffeineValue;

  @NonNull
  public final TextView tvMetricCountLabel;

  @NonNull
  public final TextView tvMetricCountUnit;

  @NonNull
  public final TextView tvMetricCountValue;

  @NonNull
  public final TextView tvMetricDayLabel;

  @NonNull
  public final TextView tvMetricDayUnit;

  @NonNull
  public final TextView tvMetricDayValue;

  /**
   * tvMonth, tvMonthMode and tvWeekMode are the last three lookups in bind, so they are reported
   * as missing only when every view before them was found.
   */
  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvMonthMode;

  @NonNull
  public final TextView tvWeekMode;

  /**
   * Twenty-nine parameters, twenty-three of them TextView. Swapping two TextView arguments in the
   * call from bind would still compile but wire fields to the wrong views, so the parameter order
   * must match that call exactly.
   */
  private FragmentCoffeeStatsBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView ivNextMonth, @NonNull ImageView ivPrevMonth,
      @NonNull LinearLayout llLegendContainer, @NonNull CoffeeDonutChartView pieChartView,
      @NonNull CoffeeTrendChartView trendChartView, @NonNull TextView tvEmptyHint,
      @NonNull TextView tvFavoriteType, @NonNull TextView tvMetricAmountLabel,
      @NonNull TextView tvMetricAmountUnit, @NonNull TextView tvMetricAmountValue,
      @NonNull TextView tvMetricAvgCaffeineLabel, @NonNull TextView tvMetricAvgCaffeineUnit,
      @NonNull TextView tvMetricAvgCaffeineValue, @NonNull TextView tvMetricAvgCupLabel,
      @NonNull TextView tvMetricAvgCupUnit, @NonNull TextView tvMetricAvgCupValue,
      @NonNull TextView tvMetricCaffeineLabel, @NonNull TextView tvMetricCaffeineUnit,
      @NonNull TextView tvMetricCaffeineValue, @NonNull TextView tvMetricCountLabel,
      @NonNull TextView tvMetricCountUnit, @NonNull TextView tvMetricCountValue,
      @NonNull TextView tvMetricDayLabel, @NonNull TextView tvMetricDayUnit,
      @NonNull TextView tvMetricDayValue, @NonNull TextView tvMonth,
      @NonNull TextView tvMonthMode, @NonNull TextView tvWeekMode) {
    // Each assignment stores a reference without a null check; bind guarantees non-null before the
    // call.
    this.rootView = rootView;
    this.ivNextMonth = ivNextMonth;
    this.ivPrevMonth = ivPrevMonth;
    this.llLegendContainer = llLegendContainer;
    this.pieChartView = pieChartView;
    this.trendChartView = trendChartView;
    this.tvEmptyHint = tvEmptyHint;
    this.tvFavoriteType = tvFavoriteType;
    this.tvMetricAmountLabel = tvMetricAmountLabel;
    this.tvMetricAmountUnit = tvMetricAmountUnit;
    this.tvMetricAmountValue = tvMetricAmountValue;
    this.tvMetricAvgCaffeineLabel = tvMetricAvgCaffeineLabel;
    this.tvMetricAvgCaffeineUnit = tvMetricAvgCaffeineUnit;
    this.tvMetricAvgCaffeineValue = tvMetricAvgCaffeineValue;
    this.tvMetricAvgCupLabel = tvMetricAvgCupLabel;
    this.tvMetricAvgCupUnit = tvMetricAvgCupUnit;
    this.tvMetricAvgCupValue = tvMetricAvgCupValue;
    this.tvMetricCaffeineLabel = tvMetricCaffeineLabel;
    this.tvMetricCaffeineUnit = tvMetricCaffeineUnit;
    this.tvMetricCaffeineValue = tvMetricCaffeineValue;
    this.tvMetricCountLabel = tvMetricCountLabel;
    this.tvMetricCountUnit = tvMetricCountUnit;
    this.tvMetricCountValue = tvMetricCountValue;
    this.tvMetricDayLabel = tvMetricDayLabel;
    this.tvMetricDayUnit = tvMetricDayUnit;
    this.tvMetricDayValue = tvMetricDayValue;
    this.tvMonth = tvMonth;
    this.tvMonthMode = tvMonthMode;
    this.tvWeekMode = tvWeekMode;
  }

  /**
   * Returns the same root instance on every call.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Shortcut for a detached root: a null parent and no attachment.
   */
  @NonNull
  public static FragmentCoffeeStatsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, because addView is called
   * on it.
   */
  @NonNull
  public static FragmentCoffeeStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build layout params for the root; attaching is
    // left to the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_coffee_stats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is attached before binding, so a missing view throws while the root is already a
    // child of parent.
    return bind(root);
  }

  /**
   * Works on any view whose subtree contains all twenty-eight ids. The closing cast also requires
   * rootView itself to be a NestedScrollView.
   */
  @NonNull
  public static FragmentCoffeeStatsBinding bind(@NonNull View rootView) {
    // Set before each lookup, so when control leaves the block early it names the view that
    // failed; with several absent, only the earliest in lookup order is reported.
    int id;
    // Every null check breaks out to the throw; falling off the end of the block is impossible
    // because the block ends in a return.
    missingId: {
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

      id = R.id.llLegendContainer;
      LinearLayout llLegendContainer = rootView.findViewById(id);
      if (llLegendContainer == null) {
        break missingId;
      }

      // Besides the null check, assigning to CoffeeDonutChartView casts the found view, so a view
      // of the wrong class throws ClassCastException here rather than reaching the missing-id
      // message.
      id = R.id.pieChartView;
      CoffeeDonutChartView pieChartView = rootView.findViewById(id);
      if (pieChartView == null) {
        break missingId;
      }

      // Same cast rule as pieChartView, with CoffeeTrendChartView as the required type.
      id = R.id.trendChartView;
      CoffeeTrendChartView trendChartView = rootView.findViewById(id);
      if (trendChartView == null) {
        break missingId;
      }

      id = R.id.tvEmptyHint;
      TextView tvEmptyHint = rootView.findViewById(id);
      if (tvEmptyHint == null) {
        break missingId;
      }

      id = R.id.tvFavoriteType;
      TextView tvFavoriteType = rootView.findViewById(id);
      if (tvFavoriteType == null) {
        break missingId;
      }

      // The eighteen metric lookups run group by group, label then unit then value. For example, a
      // layout lacking only tvMetricAvgCupUnit fails at that lookup after the Amount and
      // AvgCaffeine groups and tvMetricAvgCupLabel are found.
      id = R.id.tvMetricAmountLabel;
      TextView tvMetricAmountLabel = rootView.findViewById(id);
      if (tvMetricAmountLabel == null) {
        break missingId;
      }

      id = R.id.tvMetricAmountUnit;
      TextView tvMetricAmountUnit = rootView.findViewById(id);
      if (tvMetricAmountUnit == null) {
        break missingId;
      }

      id = R.id.tvMetricAmountValue;
      TextView tvMetricAmountValue = rootView.findViewById(id);
      if (tvMetricAmountValue == null) {
        break missingId;
      }

      id = R.id.tvMetricAvgCaffeineLabel;
      TextView tvMetricAvgCaffeineLabel = rootView.findViewById(id);
      if (tvMetricAvgCaffeineLabel == null) {
        break missingId;
      }

      id = R.id.tvMetricAvgCaffeineUnit;
      TextView tvMetricAvgCaffeineUnit = rootView.findViewById(id);
      if (tvMetricAvgCaffeineUnit == null) {
        break missingId;
      }

      id = R.id.tvMetricAvgCaffeineValue;
      TextView tvMetricAvgCaffeineValue = rootView.findViewById(id);
      if (tvMetricAvgCaffeineValue == null) {
        break missingId;
      }

      id = R.id.tvMetricAvgCupLabel;
      TextView tvMetricAvgCupLabel = rootView.findViewById(id);
      if (tvMetricAvgCupLabel == null) {
        break missingId;
      }

      id = R.id.tvMetricAvgCupUnit;
      TextView tvMetricAvgCupUnit = rootView.findViewById(id);
      if (tvMetricAvgCupUnit == null) {
        break missingId;
      }

      id = R.id.tvMetricAvgCupValue;
      TextView tvMetricAvgCupValue = rootView.findViewById(id);
      if (tvMetricAvgCupValue == null) {
        break missingId;
      }

      id = R.id.tvMetricCaffeineLabel;
      TextView tvMetricCaffeineLabel = rootView.findViewById(id);
      if (tvMetricCaffeineLabel == null) {
        break missingId;
      }

      id = R.id.tvMetricCaffeineUnit;
      TextView tvMetricCaffeineUnit = rootView.findViewById(id);
      if (tvMetricCaffeineUnit == null) {
        break missingId;
      }

      id = R.id.tvMetricCaffeineValue;
      TextView tvMetricCaffeineValue = rootView.findViewById(id);
      if (tvMetricCaffeineValue == null) {
        break missingId;
      }

      id = R.id.tvMetricCountLabel;
      TextView tvMetricCountLabel = rootView.findViewById(id);
      if (tvMetricCountLabel == null) {
        break missingId;
      }

      id = R.id.tvMetricCountUnit;
      TextView tvMetricCountUnit = rootView.findViewById(id);
      if (tvMetricCountUnit == null) {
        break missingId;
      }

      id = R.id.tvMetricCountValue;
      TextView tvMetricCountValue = rootView.findViewById(id);
      if (tvMetricCountValue == null) {
        break missingId;
      }

      id = R.id.tvMetricDayLabel;
      TextView tvMetricDayLabel = rootView.findViewById(id);
      if (tvMetricDayLabel == null) {
        break missingId;
      }

      id = R.id.tvMetricDayUnit;
      TextView tvMetricDayUnit = rootView.findViewById(id);
      if (tvMetricDayUnit == null) {
        break missingId;
      }

      id = R.id.tvMetricDayValue;
      TextView tvMetricDayValue = rootView.findViewById(id);
      if (tvMetricDayValue == null) {
        break missingId;
      }

      // The three mode and month views come last; reaching this lookup means every chart, legend
      // and metric view was found.
      id = R.id.tvMonth;
      TextView tvMonth = rootView.findViewById(id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tvMonthMode;
      TextView tvMonthMode = rootView.findViewById(id);
      if (tvMonthMode == null) {
        break missingId;
      }

      id = R.id.tvWeekMode;
      TextView tvWeekMode = rootView.findViewById(id);
      if (tvWeekMode == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which is also the lookup order above.
      return new FragmentCoffeeStatsBinding((NestedScrollView) rootView, ivNextMonth, ivPrevMonth,
          llLegendContainer, pieChartView, trendChartView, tvEmptyHint, tvFavoriteType,
          tvMetricAmountLabel, tvMetricAmountUnit, tvMetricAmountValue, tvMetricAvgCaffeineLabel,
          tvMetricAvgCaffeineUnit, tvMetricAvgCaffeineValue, tvMetricAvgCupLabel,
          tvMetricAvgCupUnit, tvMetricAvgCupValue, tvMetricCaffeineLabel, tvMetricCaffeineUnit,
          tvMetricCaffeineValue, tvMetricCountLabel, tvMetricCountUnit, tvMetricCountValue,
          tvMetricDayLabel, tvMetricDayUnit, tvMetricDayValue, tvMonth, tvMonthMode, tvWeekMode);
    }
    // The message carries the first missing view's resource name, not its numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
