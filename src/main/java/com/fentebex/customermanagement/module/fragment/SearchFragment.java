package com.fentebex.customermanagement.module.fragment;

/**
 * 客户搜索: the follow-up customer search (the same history under "custom_name_search_record"),
 * returning the chosen text as "searchtext" with result code 4, which its callers check.
 */
public class SearchFragment extends FollowUpCustomSearchFragment {

    @Override
    protected int resultCode() {
        return 4;
    }
}
