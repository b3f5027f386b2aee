/*
 * Wraps a view inflated from the item_common_words layout, whose root is a TextGroupView, together
 * with the TextGroupView found under tgv_common_words. The inflate overloads create the view and
 * pass it to bind.
 */
package com.alvito.oa.enterprise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.alvito.template.components.view.TextGroupView;

import com.alvito.oa.enterprise.R;

public final class ItemCommonWordsBinding implements ViewBinding {
  @NonNull
  private final TextGroupView rootView;

  @NonNull
  public final TextGroupView tgvCommonWords;

  private ItemCommonWordsBinding(@NonNull TextGroupView rootView,
      @NonNull TextGroupView tgvCommonWords) {
    this.rootView = rootView;
    this.tgvCommonWords = tgvCommonWords;
  }

  @Override
  @NonNull
  public TextGroupView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommonWordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommonWordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root, not the parent, because attachToRoot is false; attaching is done
    // afterwards by addView.
    View root = inflater.inflate(R.layout.item_common_words, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommonWordsBinding bind(@NonNull View rootView) {
    String missingId;
    // Since findViewById also matches the view it is called on, tgvCommonWords may be the root
    // itself if the root has this id.
    TextGroupView tgvCommonWords = rootView.findViewById(R.id.tgv_common_words);
    if (tgvCommonWords == null) {
      missingId = "tgvCommonWords";
    } else {
      return new ItemCommonWordsBinding((TextGroupView) rootView, tgvCommonWords);
    }
    // Only reached when the lookup returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
