/*
 * Binds the view_fragment_contact_list_header layout, whose LinearLayout root holds three
 * LinearLayout containers and four text views. inflate builds the tree and hands it to bind, which
 * looks up all seven children in declaration order and passes them, with the root, to the private
 * constructor. A binding exists only when every lookup succeeded; otherwise bind throws
 * NullPointerException naming the first child it did not find.
 */
package com.alvito.oa.enterprise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvito.oa.enterprise.R;

public final class ViewFragmentContactListHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llMyContactsGroup;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final LinearLayout llSpecialAttention;

  @NonNull
  public final TextView tvFrequentContacts;

  @NonNull
  public final TextView tvMyDepartment;

  @NonNull
  public final TextView tvOrganization;

  @NonNull
  public final TextView tvOrganizationRootName;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ViewFragmentContactListHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llMyContactsGroup, @NonNull LinearLayout llSearch,
      @NonNull LinearLayout llSpecialAttention, @NonNull TextView tvFrequentContacts,
      @NonNull TextView tvMyDepartment, @NonNull TextView tvOrganization,
      @NonNull TextView tvOrganizationRootName) {
    this.rootView = rootView;
    this.llMyContactsGroup = llMyContactsGroup;
    this.llSearch = llSearch;
    this.llSpecialAttention = llSpecialAttention;
    this.tvFrequentContacts = tvFrequentContacts;
    this.tvMyDepartment = tvMyDepartment;
    this.tvOrganization = tvOrganization;
    this.tvOrganizationRootName = tvOrganizationRootName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFragmentContactListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFragmentContactListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets parent supply the layout params while the
    // returned value stays the new root; a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.view_fragment_contact_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFragmentContactListHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first view that was not found.
    int id;
    String missingId;
    missingId: {
      // Containers are checked before text views, so with both ll_search and tv_organization
      // absent the message names llSearch.
      id = R.id.ll_my_contacts_group;
      missingId = "llMyContactsGroup";
      LinearLayout llMyContactsGroup = rootView.findViewById(id);
      if (llMyContactsGroup == null) {
        break missingId;
      }

      id = R.id.ll_search;
      missingId = "llSearch";
      LinearLayout llSearch = rootView.findViewById(id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.ll_special_attention;
      missingId = "llSpecialAttention";
      LinearLayout llSpecialAttention = rootView.findViewById(id);
      if (llSpecialAttention == null) {
        break missingId;
      }

      id = R.id.tv_frequent_contacts;
      missingId = "tvFrequentContacts";
      TextView tvFrequentContacts = rootView.findViewById(id);
      if (tvFrequentContacts == null) {
        break missingId;
      }

      id = R.id.tv_my_department;
      missingId = "tvMyDepartment";
      TextView tvMyDepartment = rootView.findViewById(id);
      if (tvMyDepartment == null) {
        break missingId;
      }

      id = R.id.tv_organization;
      missingId = "tvOrganization";
      TextView tvOrganization = rootView.findViewById(id);
      if (tvOrganization == null) {
        break missingId;
      }

      // Last lookup; its failure is reported only when all six earlier views were found.
      id = R.id.tv_organization_root_name;
      missingId = "tvOrganizationRootName";
      TextView tvOrganizationRootName = rootView.findViewById(id);
      if (tvOrganizationRootName == null) {
        break missingId;
      }

      // The seven children and the root are passed in constructor order; the cast requires the top
      // element to be a LinearLayout.
      return new ViewFragmentContactListHeaderBinding((LinearLayout) rootView, llMyContactsGroup,
          llSearch, llSpecialAttention, tvFrequentContacts, tvMyDepartment, tvOrganization,
          tvOrganizationRootName);
    }
    // The message names the field, not the resource: for example, tvMyDepartment rather than
    // tv_my_department.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
