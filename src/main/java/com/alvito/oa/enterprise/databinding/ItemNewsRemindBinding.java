/*
 * Holds the views of a reminder row with a RelativeLayout root: a type icon, two linear
 * containers, three plain text views and a LeftOtherTextView title. inflate creates the row and
 * optionally adds it to a parent, then always passes the row to bind. bind resolves the seven
 * children in declaration order and either returns a fully populated holder or throws naming the
 * first one absent.
 */
package com.alvito.oa.enterprise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvito.oa.enterprise.R;
import com.alvito.oa.enterprise.view.LeftOtherTextView;

public final class ItemNewsRemindBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imvType;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llType;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvOperation;

  /**
   * The title is held as the LeftOtherTextView type itself, so its own members are reachable
   * without a cast. The view at tv_title must therefore be that class or a subclass of it.
   */
  @NonNull
  public final LeftOtherTextView tvTitle;

  @NonNull
  public final TextView tvType;

  private ItemNewsRemindBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imvType,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llType, @NonNull TextView tvDate,
      @NonNull TextView tvOperation, @NonNull LeftOtherTextView tvTitle, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.imvType = imvType;
    this.llContent = llContent;
    this.llType = llType;
    this.tvDate = tvDate;
    this.tvOperation = tvOperation;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsRemindBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating a row that is not attached to anything. Its layout parameters are
    // left to the inflater's default handling.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the row root and not the parent. bind depends on
    // this, because it casts its argument to RelativeLayout.
    View root = inflater.inflate(R.layout.item_news_remind, parent, false);
    // The parent is dereferenced directly here. A true flag with a null parent throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsRemindBinding bind(@NonNull View rootView) {
    // Holds the field name of the first required view that is not found.
    String missingId;
    // The labeled block gives a single exit for all seven failure cases. Only the successful path
    // returns from inside it.
    missingId: {
      missingId = "imvType";
      ImageView imvType = rootView.findViewById(R.id.imv_type);
      if (imvType == null) {
        break missingId;
      }

      missingId = "llContent";
      LinearLayout llContent = rootView.findViewById(R.id.ll_content);
      if (llContent == null) {
        break missingId;
      }

      missingId = "llType";
      LinearLayout llType = rootView.findViewById(R.id.ll_type);
      if (llType == null) {
        break missingId;
      }

      missingId = "tvDate";
      TextView tvDate = rootView.findViewById(R.id.tv_date);
      if (tvDate == null) {
        break missingId;
      }

      missingId = "tvOperation";
      TextView tvOperation = rootView.findViewById(R.id.tv_operation);
      if (tvOperation == null) {
        break missingId;
      }

      missingId = "tvTitle";
      // This assignment casts implicitly to LeftOtherTextView. A plain TextView at tv_title fails
      // with ClassCastException, not with the missing-view message.
      LeftOtherTextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      missingId = "tvType";
      TextView tvType = rootView.findViewById(R.id.tv_type);
      if (tvType == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout. A layout whose root is a different type fails here.
      return new ItemNewsRemindBinding((RelativeLayout) rootView, imvType, llContent, llType,
          tvDate, tvOperation, tvTitle, tvType);
    }
    // For example, if ll_type is missing, imvType and llContent are found first, missingId is then
    // "llType", and the thrown message ends with llType.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
