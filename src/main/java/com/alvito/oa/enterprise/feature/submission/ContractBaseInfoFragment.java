/*
 * Shows one contract task's details, fetched by infoId through SubmissionViewModel.getInfoById.
 * newInstance stores the id in the arguments and onCreate reads it back. initView builds the
 * attachment list, starts the first fetch and then sets isViewCreated. setUserVisibleHint fetches
 * again each time the page becomes visible, but only once the view exists, because getInfo writes
 * into mBinding.
 */
package com.alvito.oa.enterprise.feature.submission;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.alvito.template.components.utils.ViewUtil;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alvito.oa.enterprise.R;
import com.alvito.oa.enterprise.base.BaseViewModelFragment;
import com.alvito.oa.enterprise.data.model.FileBean;
import com.alvito.oa.enterprise.data.model.SubmissionInfoBean;
import com.alvito.oa.enterprise.databinding.FragmentContractBaseInfoBinding;
import com.alvito.oa.enterprise.feature.meeting.MeetingEnclosureAdapter;
import com.alvito.oa.enterprise.net.ApiService;
import com.alvito.oa.enterprise.utils.HtmlFormat;
import com.alvito.oa.enterprise.utils.IntentHelper;
import com.alvito.oa.enterprise.utils.RecycleUtil;

import java.util.ArrayList;
import java.util.List;

public class ContractBaseInfoFragment extends BaseViewModelFragment<FragmentContractBaseInfoBinding, SubmissionViewModel> {
    private String infoId;
    private MeetingEnclosureAdapter mFileAdapter;
    private List<FileBean> mFileList = new ArrayList<>();
    /**
     * Set at the end of initView. It gates the refetch in setUserVisibleHint, which can be called
     * before the views exist.
     */
    private boolean isViewCreated = false;

    @Override
    protected FragmentContractBaseInfoBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentContractBaseInfoBinding.inflate(inflater);
    }

    @Override
    protected Class<SubmissionViewModel> getViewModelClass() {
        return SubmissionViewModel.class;
    }

    public static ContractBaseInfoFragment newInstance(String infoId) {
        ContractBaseInfoFragment fragment = new ContractBaseInfoFragment();
        Bundle args = new Bundle();
        args.putString("infoId", infoId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            infoId = getArguments().getString("infoId");
        }
    }

    @Override
    protected void initView() {
        super.initView();
        // The adapter starts with the empty mFileList; getInfo later replaces both this field and
        // the adapter's list.
        mFileAdapter = new MeetingEnclosureAdapter(mFileList, false);
        RecycleUtil.initRecycle(getActivity(), mBinding.rvFile, mFileAdapter, new RecycleUtil.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                // The preview URL is ApiService.DOWLOAD_URL followed by the file's relative url.
                // Indexing mFileList matches the clicked row because getInfo hands this same list
                // to the adapter.
                IntentHelper.toOnlinePreviewActivity(getActivity(), ApiService.DOWLOAD_URL + mFileList.get(pos).url);
            }

            @Override
            public void onItemLongClick(View view, int pos) {

            }
        });
        getInfo();
        isViewCreated = true;
    }

   private void getInfo() {
       // Each call observes a fresh LiveData with the fragment as owner. A null bean leaves the
       // screen as it was.
       mViewModel.getInfoById(infoId, 1).observe(this, bean -> {
           if (bean != null) {
               if (!TextUtils.isEmpty(bean.colour)){
                   // Same alpha-prefixed second colour as the list rows. An empty colour leaves
                   // the title's left colours untouched.
                   mBinding.tvTitle.setLeftColor(bean.colour, bean.colour.replace("#", "#80"));
               }
               mBinding.tvTitle.setLeftRightTextValue(bean.urgencyName, ViewUtil.getText(bean.title, "[无标题]"));
               // With no category the tag is hidden; otherwise it shows the name.
               if (TextUtils.isEmpty(bean.categoryName)) {
                   mBinding.tvType.setVisibility(View.GONE);
               } else {
                   mBinding.tvType.setText(bean.categoryName);
               }
               // Reads as editor, send time, then 发布, separated by the english_space string;
               // missing parts become empty strings.
               mBinding.tvSubmit.setText(ViewUtil.getText(bean.editorName, "") + getString(R.string.english_space) + ViewUtil.getText(bean.sendTime, "")
                       + getString(R.string.english_space) + "发布");
               if (!TextUtils.isEmpty(bean.content)) {
                   HtmlFormat.initWeb(mBinding.webView, bean.content);
               } else {
                   mBinding.webView.setVisibility(View.GONE);
               }
               // Each detail line keeps its label even when the value is empty, so the layout's
               // rows stay in place.
               if (!TextUtils.isEmpty(bean.contactName)) {
                   mBinding.tvContact.setText("联系人:" + getString(R.string.english_space) + bean.contactName);
               } else {
                   mBinding.tvContact.setText("联系人:");
               }
               if (!TextUtils.isEmpty(bean.contactPhone)) {
                   mBinding.tvPhone.setText("联系电话:" + getString(R.string.english_space) + bean.contactPhone);
               } else {
                   mBinding.tvPhone.setText("联系电话:");
               }
               if (!TextUtils.isEmpty(bean.startDate)) {
                   mBinding.tvStartDate.setText("开始时间:" + getString(R.string.english_space) + bean.startDate);
               } else {
                   mBinding.tvStartDate.setText("开始时间:");
               }
               if (!TextUtils.isEmpty(bean.expirationDate)) {
                   mBinding.tvAbortDate.setText("截止时间:" + getString(R.string.english_space) + bean.expirationDate);
               } else {
                   mBinding.tvAbortDate.setText("截止时间:");
               }
               if (!TextUtils.isEmpty(bean.submissionDeptName)) {
                   mBinding.tvCompany.setText("发起单位:" + getString(R.string.english_space) + bean.submissionDeptName);
               } else {
                   mBinding.tvCompany.setText("发起单位:");
               }
               if (bean.receiverDeptIdList != null && bean.receiverDeptIdList.size() > 0) {
                   String str = "";
                   for (SubmissionInfoBean.ReceiverDeptIdListDTO deptIdListDTO : bean.receiverDeptIdList) {
                       str = str + deptIdListDTO.receiverDeptName + ",";
                   }
                   // size() > 0 guarantees at least one trailing comma, so the substring is safe.
                   // For example, departments A and B build "A,B," and end as "A,B".
                   str = str.substring(0, str.length() - 1);
                   mBinding.tvScope.setText("约稿范围:" + getString(R.string.english_space) + str);
               } else {
                   mBinding.tvScope.setText("约稿范围:");
               }
               if (!TextUtils.isEmpty(bean.attr)) {
                   // attr holds a JSON array of FileBean. The result replaces the field so clicks
                   // index the new list, and a null or empty result hides the file section.
                   mFileList = new Gson().fromJson(bean.attr, new TypeToken<ArrayList<FileBean>>() {}.getType());
                   if (mFileList != null && mFileList.size() > 0) {
                       mFileAdapter.setList(mFileList);
                       mBinding.llFile.setVisibility(View.VISIBLE);
                   } else {
                       mBinding.llFile.setVisibility(View.GONE);
                   }
               } else {
                   mBinding.llFile.setVisibility(View.GONE);
               }
           }
       });
   }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Refetch only after initView has run; earlier calls are skipped and initView does the
        // first fetch itself.
        if (isVisibleToUser && isViewCreated) {
            getInfo();
        }
    }
}
