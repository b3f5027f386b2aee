/*
 * Gives typed access to the header, content and operation areas and the many text views of the
 * item_meeting_list layout, whose root is a ConstraintLayout. inflate creates the tree and passes
 * its root to bind. bind looks up sixteen child IDs in a fixed order and builds the object only if
 * every one is found. Otherwise it throws, naming the first view it could not find. The instance
 * holds nothing but final view references set in the private constructor.
 */
package com.alvito.oa.enterprise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alvito.oa.enterprise.R;

public final class ItemMeetingListBinding implements ViewBinding {
    /**
     * Root of the layout; it is typed ConstraintLayout, so getRoot returns that type and bind
     * casts to it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A second ConstraintLayout found by R.id.cl_content; it is a different view from rootView,
     * which has no ID lookup.
     */
    @NonNull
    public final ConstraintLayout clContent;

    /**
     * department and tvDepartment are bound from two different IDs, R.id.department and
     * R.id.tv_department, so the layout must contain both.
     */
    @NonNull
    public final TextView department;

    @NonNull
    public final ImageView imvHeader;

    @NonNull
    public final LinearLayout llHead;

    @NonNull
    public final LinearLayout llOperate;

    /**
     * place/tvPlace and time/tvTime are likewise pairs of distinct views, each pair bound from two
     * separate IDs.
     */
    @NonNull
    public final TextView place;

    @NonNull
    public final TextView time;

    @NonNull
    public final TextView tvCycle;

    @NonNull
    public final TextView tvDepartment;

    @NonNull
    public final TextView tvPlace;

    /**
     * tvSorting and tvSortingTime come from R.id.tv_sorting and R.id.tv_sorting_time; both must
     * exist for bind to succeed.
     */
    @NonNull
    public final TextView tvSorting;

    @NonNull
    public final TextView tvSortingTime;

    @NonNull
    public final TextView tvStatus;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final View viewSplit;

    private ItemMeetingListBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clContent,
            @NonNull TextView department, @NonNull ImageView imvHeader, @NonNull LinearLayout llHead,
            @NonNull LinearLayout llOperate, @NonNull TextView place, @NonNull TextView time,
            @NonNull TextView tvCycle, @NonNull TextView tvDepartment, @NonNull TextView tvPlace,
            @NonNull TextView tvSorting, @NonNull TextView tvSortingTime, @NonNull TextView tvStatus,
            @NonNull TextView tvTime, @NonNull TextView tvTitle, @NonNull View viewSplit) {
        this.rootView = rootView;
        this.clContent = clContent;
        this.department = department;
        this.imvHeader = imvHeader;
        this.llHead = llHead;
        this.llOperate = llOperate;
        this.place = place;
        this.time = time;
        this.tvCycle = tvCycle;
        this.tvDepartment = tvDepartment;
        this.tvPlace = tvPlace;
        this.tvSorting = tvSorting;
        this.tvSortingTime = tvSortingTime;
        this.tvStatus = tvStatus;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
        this.viewSplit = viewSplit;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMeetingListBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root is created with no container layout
        // parameters and attached nowhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMeetingListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attachment is never left to the inflater; when attachToParent is true the root is added
        // with addView afterwards, so parent must be non-null then.
        View root = inflater.inflate(R.layout.item_meeting_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMeetingListBinding bind(@NonNull View rootView) {
        // Each lookup first stores its field name here, so a break leaves the name of the missing
        // view; checks run from clContent through viewSplit and stop at the first absent one.
        String missingId;
        missingId: {
            missingId = "clContent";
            ConstraintLayout clContent = rootView.findViewById(R.id.cl_content);
            if (clContent == null) {
                break missingId;
            }

            missingId = "department";
            TextView department = rootView.findViewById(R.id.department);
            if (department == null) {
                break missingId;
            }

            missingId = "imvHeader";
            ImageView imvHeader = rootView.findViewById(R.id.imv_header);
            if (imvHeader == null) {
                break missingId;
            }

            missingId = "llHead";
            LinearLayout llHead = rootView.findViewById(R.id.ll_head);
            if (llHead == null) {
                break missingId;
            }

            missingId = "llOperate";
            LinearLayout llOperate = rootView.findViewById(R.id.ll_operate);
            if (llOperate == null) {
                break missingId;
            }

            missingId = "place";
            TextView place = rootView.findViewById(R.id.place);
            if (place == null) {
                break missingId;
            }

            missingId = "time";
            TextView time = rootView.findViewById(R.id.time);
            if (time == null) {
                break missingId;
            }

            missingId = "tvCycle";
            TextView tvCycle = rootView.findViewById(R.id.tv_cycle);
            if (tvCycle == null) {
                break missingId;
            }

            missingId = "tvDepartment";
            TextView tvDepartment = rootView.findViewById(R.id.tv_department);
            if (tvDepartment == null) {
                break missingId;
            }

            missingId = "tvPlace";
            TextView tvPlace = rootView.findViewById(R.id.tv_place);
            if (tvPlace == null) {
                break missingId;
            }

            missingId = "tvSorting";
            TextView tvSorting = rootView.findViewById(R.id.tv_sorting);
            if (tvSorting == null) {
                break missingId;
            }

            missingId = "tvSortingTime";
            TextView tvSortingTime = rootView.findViewById(R.id.tv_sorting_time);
            if (tvSortingTime == null) {
                break missingId;
            }

            missingId = "tvStatus";
            TextView tvStatus = rootView.findViewById(R.id.tv_status);
            if (tvStatus == null) {
                break missingId;
            }

            missingId = "tvTime";
            TextView tvTime = rootView.findViewById(R.id.tv_time);
            if (tvTime == null) {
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

            // The root must be a ConstraintLayout; any other root class throws ClassCastException
            // here even though all sixteen children were found.
            return new ItemMeetingListBinding((ConstraintLayout) rootView, clContent, department, imvHeader, llHead,
                    llOperate, place, time, tvCycle, tvDepartment, tvPlace, tvSorting, tvSortingTime, tvStatus, tvTime,
                    tvTitle, viewSplit);
        }
        // Only reached via break; for example, if R.id.tv_status is absent the message reads
        // "Missing required view with ID: tvStatus", and tvTime, tvTitle and viewSplit are never
        // looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
