/*
 * Wraps a view inflated from the item_car layout, whose root is a ConstraintLayout, exposing ten
 * children: three LinearLayouts, six TextViews and one plain View. The inflate overloads create
 * the view and call bind, which looks each child up by id in declaration order and builds the
 * binding only once all ten are found. Any absent child ends bind with a NullPointerException
 * naming it, so every public field is non-null on a returned instance.
 */
package com.alvito.oa.enterprise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alvito.oa.enterprise.R;

public final class ItemCarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final LinearLayout llOperation;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDeliveryDate;

  @NonNull
  public final TextView tvDestination;

  @NonNull
  public final TextView tvDriveDate;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View, so findViewById accepts whatever view class the view_split id belongs to.
   */
  @NonNull
  public final View viewSplit;

  private ItemCarBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout ll,
      @NonNull LinearLayout llOperation, @NonNull LinearLayout llTitle, @NonNull TextView tvDate,
      @NonNull TextView tvDeliveryDate, @NonNull TextView tvDestination,
      @NonNull TextView tvDriveDate, @NonNull TextView tvStatus, @NonNull TextView tvTitle,
      @NonNull View viewSplit) {
    this.rootView = rootView;
    this.ll = ll;
    this.llOperation = llOperation;
    this.llTitle = llTitle;
    this.tvDate = tvDate;
    this.tvDeliveryDate = tvDeliveryDate;
    this.tvDestination = tvDestination;
    this.tvDriveDate = tvDriveDate;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
    this.viewSplit = viewSplit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCarBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to create layout params from, so the root's
    // layout_ attributes are not applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so inflate returns the new root; with true it would return the parent,
    // which bind could not use.
    View root = inflater.inflate(R.layout.item_car, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCarBinding bind(@NonNull View rootView) {
    String missingId;
    // missingId tracks the name of the lookup in progress; with ten steps, a layout lacking both
    // tv_status and tv_title reports only tvStatus, since the break at the first failure skips the
    // rest.
    missingId: {
      missingId = "ll";
      LinearLayout ll = rootView.findViewById(R.id.ll);
      if (ll == null) {
        break missingId;
      }

      missingId = "llOperation";
      LinearLayout llOperation = rootView.findViewById(R.id.ll_operation);
      if (llOperation == null) {
        break missingId;
      }

      missingId = "llTitle";
      LinearLayout llTitle = rootView.findViewById(R.id.ll_title);
      if (llTitle == null) {
        break missingId;
      }

      missingId = "tvDate";
      TextView tvDate = rootView.findViewById(R.id.tv_date);
      if (tvDate == null) {
        break missingId;
      }

      missingId = "tvDeliveryDate";
      TextView tvDeliveryDate = rootView.findViewById(R.id.tv_delivery_date);
      if (tvDeliveryDate == null) {
        break missingId;
      }

      missingId = "tvDestination";
      TextView tvDestination = rootView.findViewById(R.id.tv_destination);
      if (tvDestination == null) {
        break missingId;
      }

      missingId = "tvDriveDate";
      TextView tvDriveDate = rootView.findViewById(R.id.tv_drive_date);
      if (tvDriveDate == null) {
        break missingId;
      }

      missingId = "tvStatus";
      TextView tvStatus = rootView.findViewById(R.id.tv_status);
      if (tvStatus == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      missingId = "viewSplit";
      View viewSplit = rootView.findViewById(R.id.view_split);
      if (viewSplit == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so bind requires a view of that type.
      return new ItemCarBinding((ConstraintLayout) rootView, ll, llOperation, llTitle, tvDate,
          tvDeliveryDate, tvDestination, tvDriveDate, tvStatus, tvTitle, viewSplit);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
