/*
 * Search screen that keeps a history of customer search texts in shared preferences, as a JSON
 * string list under custom_name_search_record, and shows it as tappable tags. Picking a tag or
 * pressing search finishes the host activity with the text under "searchtext" and result code
 * resultCode(), which FollowUpCustomListFragment reads to reload its list. A tapped tag moves to
 * the front of the history. A typed non-empty text is pushed to the front without removing earlier
 * copies. deleRecord clears the in-memory list and the stored value.
 */
package com.fentebex.customermanagement.module.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.base.BaseVfourFragment;
import com.fentebex.customermanagement.utils.ExampleUtil;
import com.fentebex.customermanagement.utils.SpUtils;
import com.google.gson.reflect.TypeToken;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class FollowUpCustomSearchFragment extends BaseVfourFragment {

    TagFlowLayout mFlowLayout;
    EditText etSearch;
    TextView tvNoRecord;
    private TagAdapter adapter;
    /**
     * History, newest first; the tag adapter draws from this same list, so changes show after
     * notifyDataChanged.
     */
    private List<String> mVals;
    private String searchRecord;

    @Override
    public void initView(View view) {
        searchRecord = SpUtils.getString(getContext(), "custom_name_search_record", "");
        initView();
    }

    private void initView() {
        if (searchRecord != null) {
            mVals = gson.fromJson(searchRecord, new TypeToken<ArrayList<String>>() {
            }.getType());
        } else {
            mVals = new ArrayList<>();
        }
        final LayoutInflater mInflater = LayoutInflater.from(getActivity());
        adapter = new TagAdapter<String>(mVals) {

            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) mInflater.inflate(R.layout.item_search_flowlayout,
                        mFlowLayout, false);
                tv.setText(s);
                return tv;
            }
        };

        mFlowLayout.setAdapter(adapter);
        mFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // The text is read before reordering, so the result is the tapped entry whatever
                // happens below.
                String searchRecord = mVals.get(position);
                try {
                    // Example: with history [a, b, c], a tap on c stores [c, a, b]. A failure here
                    // is ignored, so the tap still returns its text.
                    String remove = mVals.remove(position);
                    mVals.add(0, remove);
                    String searchRecordf = gson.toJson(mVals);
                    SpUtils.putString(getContext(), "custom_name_search_record", searchRecordf);
                } catch (Exception e) {

                }
                Intent intent = new Intent();
                intent.putExtra("searchtext", searchRecord);
                getActivity().setResult(resultCode(), intent);
                getActivity().finish();
                return true;
            }
        });
        mFlowLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
            }
        });
        // The check covers both a null list and an empty one; either way the no-record message
        // replaces the tag area.
        if (this.mVals == null || this.mVals.size() == 0) {
            tvNoRecord.setVisibility(View.VISIBLE);
            mFlowLayout.setVisibility(View.GONE);
        } else {
            tvNoRecord.setVisibility(View.GONE);
            mFlowLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_follow_up_custom_search;
    }

    /** The result code the chosen text goes back with. */
    protected int resultCode() {
        return 2;
    }

    void toSearch() {
        // Input is trimmed, so whitespace-only text counts as empty and is not saved. It is still
        // returned, giving the list screen the same empty filter it starts with.
        String text = "" + etSearch.getText().toString().trim();
        if (!ExampleUtil.isEmpty(text)) {
            if (mVals == null) {
                mVals = new ArrayList<>();
            }
            // The new text goes to the front, even if the same text is already in the list. The
            // flow layout is not refreshed, since the activity finishes right after.
            mVals.add(0, text);
            String serchAllLists = gson.toJson(mVals);
            SpUtils.putString(getContext(), "custom_name_search_record", serchAllLists);
        }
        Intent intent = new Intent();
        intent.putExtra("searchtext", text);
        getActivity().setResult(resultCode(), intent);
        getActivity().finish();

    }

    void deleRecord() {
        if (mVals != null && mVals.size() != 0) {
            mVals.clear();
            adapter.notifyDataChanged();
            // The stored value is overwritten too, and the no-record message takes the place of
            // the tags.
            SpUtils.putString(getContext(), "custom_name_search_record", "");
            tvNoRecord.setVisibility(View.VISIBLE);
            mFlowLayout.setVisibility(View.GONE);
        }
    }

    void finishActivity() {
        getActivity().finish();
    }

}
