/*
 * Holds typed references to the views of the dialog_coffee_record layout, whose top view is a
 * NestedScrollView. Either inflate overload inflates the layout and passes its root to bind, which
 * looks up thirteen required child views by id and throws a NullPointerException naming the first
 * one it cannot find. Every field is final and set only through the private constructor, so a
 * built instance never changes. Callers read views from the fields rather than calling
 * findViewById again.
 */
package com.example.module_coffee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.module_coffee.R;
import com.example.module_coffee.widget.CoffeePreferenceRatingView;

public final class DialogCoffeeRecordBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it as the concrete
   * NestedScrollView type.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final EditText etAmount;

  @NonNull
  public final EditText etBrand;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etNote;

  @NonNull
  public final ImageView ivTypePreview;

  /**
   * The lookup in bind assigns findViewById's generic result to this type, so a view with this id
   * of any other class fails there with ClassCastException rather than a null.
   */
  @NonNull
  public final CoffeePreferenceRatingView ratingPreference;

  /**
   * bind only finds these RecyclerViews and sets no adapter or layout manager on them.
   */
  @NonNull
  public final RecyclerView rvCupSize;

  @NonNull
  public final RecyclerView rvSweetness;

  @NonNull
  public final RecyclerView rvTemperature;

  @NonNull
  public final RecyclerView rvTopping;

  @NonNull
  public final RecyclerView rvType;

  @NonNull
  public final TextView tvDate;

  /**
   * Private, so instances come only from bind, which has already rejected every null before
   * calling it.
   */
  private DialogCoffeeRecordBinding(@NonNull NestedScrollView rootView, @NonNull TextView btnSave,
      @NonNull EditText etAmount, @NonNull EditText etBrand, @NonNull EditText etName,
      @NonNull EditText etNote, @NonNull ImageView ivTypePreview,
      @NonNull CoffeePreferenceRatingView ratingPreference, @NonNull RecyclerView rvCupSize,
      @NonNull RecyclerView rvSweetness, @NonNull RecyclerView rvTemperature,
      @NonNull RecyclerView rvTopping, @NonNull RecyclerView rvType, @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.etAmount = etAmount;
    this.etBrand = etBrand;
    this.etName = etName;
    this.etNote = etNote;
    this.ivTypePreview = ivTypePreview;
    this.ratingPreference = ratingPreference;
    this.rvCupSize = rvCupSize;
    this.rvSweetness = rvSweetness;
    this.rvTemperature = rvTemperature;
    this.rvTopping = rvTopping;
    this.rvType = rvType;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent with no attachment, so the inflater has no parent from which to build
   * layout params for the root.
   */
  @NonNull
  public static DialogCoffeeRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because addView is called
   * on it.
   */
  @NonNull
  public static DialogCoffeeRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attachment is forced off, so the inflater can size the root from
    // the parent while the optional attach happens separately below.
    View root = inflater.inflate(R.layout.dialog_coffee_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a view is missing the root is already attached to parent
    // when the exception is thrown.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds the expected ids. The root itself must be a
   * NestedScrollView, or the cast at the end throws ClassCastException after all lookups succeed.
   */
  @NonNull
  public static DialogCoffeeRecordBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the first missing view.
    // For example, if both etName and tvDate are absent, only etName is reported.
    int id;
    // Each break skips the return and falls through to the throw after the block.
    missingId: {
      id = R.id.btnSave;
      TextView btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.etAmount;
      EditText etAmount = rootView.findViewById(id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.etBrand;
      EditText etBrand = rootView.findViewById(id);
      if (etBrand == null) {
        break missingId;
      }

      id = R.id.etName;
      EditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.etNote;
      EditText etNote = rootView.findViewById(id);
      if (etNote == null) {
        break missingId;
      }

      id = R.id.ivTypePreview;
      ImageView ivTypePreview = rootView.findViewById(id);
      if (ivTypePreview == null) {
        break missingId;
      }

      id = R.id.ratingPreference;
      CoffeePreferenceRatingView ratingPreference = rootView.findViewById(id);
      if (ratingPreference == null) {
        break missingId;
      }

      id = R.id.rvCupSize;
      RecyclerView rvCupSize = rootView.findViewById(id);
      if (rvCupSize == null) {
        break missingId;
      }

      id = R.id.rvSweetness;
      RecyclerView rvSweetness = rootView.findViewById(id);
      if (rvSweetness == null) {
        break missingId;
      }

      id = R.id.rvTemperature;
      RecyclerView rvTemperature = rootView.findViewById(id);
      if (rvTemperature == null) {
        break missingId;
      }

      id = R.id.rvTopping;
      RecyclerView rvTopping = rootView.findViewById(id);
      if (rvTopping == null) {
        break missingId;
      }

      id = R.id.rvType;
      RecyclerView rvType = rootView.findViewById(id);
      if (rvType == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      return new DialogCoffeeRecordBinding((NestedScrollView) rootView, btnSave, etAmount, etBrand,
          etName, etNote, ivTypePreview, ratingPreference, rvCupSize, rvSweetness, rvTemperature,
          rvTopping, rvType, tvDate);
    }
    // Converts the numeric id into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
