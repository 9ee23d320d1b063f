/*
 * Provides a base screen for picking approvers and copy recipients for an approval form. The
 * approvers sit in a four-column grid whose items can be dragged to reorder or deleted. Copy
 * recipients show as tags in a flow layout, with a count beside them. Clicks on the add and
 * choose-rule controls all open OneStageNavigationActivity through one shared Intent.
 * onActivityResult then fills either the approver list or the copy-recipient fields, depending on
 * the result code and on which button was pressed. Subclasses read the approvers, in their current
 * dragged order, through getParaApproverIdAndName.
 */
package com.fentebex.customermanagement.base;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.adapter.ImgItemTouchAdapter;
import com.fentebex.customermanagement.adapter.base.OnStartDragListener;
import com.fentebex.customermanagement.adapter.base.SimpleItemTouchHelperCallback;
import com.fentebex.customermanagement.model.ImgTextEntity;
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity;
import com.fentebex.customermanagement.utils.MyUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public abstract class BaseShenpiActivity extends BaseFragmentActivity implements OnStartDragListener,
        ImgItemTouchAdapter.DeletePerson, View.OnClickListener
{
    protected RecyclerView recyclerViewApproval;
    protected TextView tvCopysCount;
    protected TagFlowLayout mFlowLayoutCopyFor;
    /**
     * Set by the last choose-rule click, so a result with code 47 knows whether it fills the
     * approver list (true) or the copy recipients (false).
     */
    private boolean mIsApproval;
    /**
     * recyclerView的item拖拽
     */
    protected ItemTouchHelper mItemTouchHelper;
    /**
     * Ids already present in the approver list, used to skip duplicates when more people are
     * picked.
     */
    protected List<Integer> listId;
    protected List<ImgTextEntity> ImgTextEntityList;
    protected ImgItemTouchAdapter adapterImgItemTouch;
    protected Intent mIntent;
    protected TextView tv_choose_rule;
    protected TextView tv_choose_copy_rule;
    protected ImageView iv_add_approval;
    protected ImageView iv_add_copys;
    protected ImageView mIvBack;
    protected TextView mTitle;
    protected MyUtils myUtils;

    protected String paraApproverId = "";//批准人的id字符串
    protected String paraApproverName = "";
    protected String paraCopysId = "";
    protected String paraCopysName = "";
    /**
     * Created on first use and reused, so every call to getParaApproverIdAndName returns the same
     * map instance with its two entries overwritten.
     */
    private HashMap<String, String> hashMap;
    protected List<String> mValsCopyFor;
    protected TagAdapter adapterCopyFor;

    @Override
    public void initView()
    {
        // One Intent is reused for every picker launch, and each click overwrites its "type" extra
        // before starting it.
        mIntent = new Intent(this, OneStageNavigationActivity.class);
        recyclerViewApproval = (RecyclerView) findViewById(R.id.recycler_view_approval);
        tvCopysCount = (TextView) findViewById(R.id.tv_copys_count);
        mFlowLayoutCopyFor = (TagFlowLayout) findViewById(R.id.mFlowLayoutCopyFor);
        iv_add_approval = (ImageView) findViewById(R.id.iv_add_approval);
        iv_add_copys = (ImageView) findViewById(R.id.iv_add_copys);
        tv_choose_rule = (TextView) findViewById(R.id.tv_choose_rule);
        tv_choose_copy_rule = (TextView) findViewById(R.id.tv_choose_copy_rule);
        mIvBack = (ImageView) findViewById(R.id.mIvBack);
        mTitle = (TextView) findViewById(R.id.mTitle);

        mIvBack.setOnClickListener(this);
        iv_add_approval.setOnClickListener(this);
        iv_add_copys.setOnClickListener(this);
        tv_choose_rule.setOnClickListener(this);
        tv_choose_copy_rule.setOnClickListener(this);

        // Subclass setup runs here, before the approver list and copy list are created, so those
        // fields are still null while initViews executes.
        initViews();
        //ImgItemTouch
        ImgTextEntityList = new ArrayList<>();
        listId = new ArrayList<>();

        adapterImgItemTouch = new ImgItemTouchAdapter(this, this, ImgTextEntityList);
        adapterImgItemTouch.setOnDeletePersonListener(this);
        recyclerViewApproval.setHasFixedSize(true);
        recyclerViewApproval.setAdapter(adapterImgItemTouch);
        // Four columns, laid out vertically, so approvers wrap into rows of four.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        recyclerViewApproval.setLayoutManager(layoutManager);
        // The helper callback works on the adapter, which makes items draggable; onStartDrag below
        // forwards drag starts to this helper.
        SimpleItemTouchHelperCallback callback = new SimpleItemTouchHelperCallback(adapterImgItemTouch);
        mItemTouchHelper = new ItemTouchHelper(callback);
        mItemTouchHelper.attachToRecyclerView(recyclerViewApproval);

        //CopyFor
        mValsCopyFor = new ArrayList<>();
        myUtils = new MyUtils();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are matched on resultCode, not on the request code, and the one pair skipped is
        // request 123 with result 5.
        if (!(requestCode == 123 && resultCode == 5))
        {
            if (resultCode == 5)
            {
                String ids = data.getStringExtra("id");
                String names = data.getStringExtra("name");
                String imgUrl = data.getStringExtra("imgUrl");
                // The three extras are parallel comma-separated lists, for example ids "3,7",
                // names "A,B", imgUrl "u3,". Index i takes one entry from each.
                String[] idsSplit = ids.split(",");
                String[] namesSplit = names.split(",");
                // The limit of -1 keeps trailing empty strings, so "u3," splits to ["u3", ""] and
                // a person without an image still has a slot at the same index.
                String[] imgUrlSplit = imgUrl.split(",", -1);
                for (int i = 0; i < idsSplit.length; i++)
                {
                    ImgTextEntity entity = new ImgTextEntity();
                    if (idsSplit[i] != null && !idsSplit[i].trim().equals(""))
                    {
                        // An id already in listId is skipped, so picking the same person twice
                        // adds them once. Blank ids get -1 and are never checked for duplicates.
                        if (listId.contains(Integer.parseInt(idsSplit[i].trim())))
                            continue;
                        listId.add(Integer.parseInt(idsSplit[i].trim()));
                        entity.setId(Integer.parseInt(idsSplit[i].trim()));
                    } else
                    {
                        entity.setId(-1);
                    }
                    entity.setName("" + namesSplit[i]);
                    entity.setImgUrl("" + imgUrlSplit[i]);
                    ImgTextEntityList.add(entity);
                }
                adapterImgItemTouch.setmItems(ImgTextEntityList);
            } else if (resultCode == 47)
            {//直接选择岗位
                ArrayList<ImgTextEntity> arr = (ArrayList<ImgTextEntity>) data.getSerializableExtra("ApprovalList");
                // When approvers are chosen by position, the whole list is replaced and listId is
                // rebuilt from the new entries.
                if (mIsApproval)
                {
                    ImgTextEntityList.clear();
                    listId.clear();
                    ImgTextEntityList.addAll(arr);
                    for (int i = 0; i < ImgTextEntityList.size(); i++)
                    {
                        listId.add(ImgTextEntityList.get(i).getId());
                    }
                    adapterImgItemTouch.setmItems(ImgTextEntityList);
                } else
                {
                    paraCopysId = "";
                    paraCopysName = "";
                    // Joins with commas and no trailing comma. Entries with ids 2 and 5 and names
                    // X and Y give "2,5" and "X,Y".
                    for (int i = 0; i < arr.size(); i++)
                    {
                        if (i != (arr.size() - 1))
                        {
                            paraCopysId += arr.get(i).getId() + ",";
                            paraCopysName += arr.get(i).getName() + ",";
                        } else
                        {
                            paraCopysId += arr.get(i).getId();
                            paraCopysName += arr.get(i).getName();
                        }
                    }
                    splitCopyName(paraCopysName);
                }
            } else if (resultCode == 6)
            {//抄送人
                paraCopysId = data.getStringExtra("id");
                paraCopysName = data.getStringExtra("name");
                splitCopyName(paraCopysName);
            }
        }
    }

    /**
     * Rebuilds the copy-recipient tags from a comma-separated name string. "X,Y" gives two tags
     * and the text "2 人". A new TagAdapter is set on each call, so the layout shows only the
     * latest selection.
     */
    private void splitCopyName(String copyNames)
    {
        String[] copyNamesSplit = copyNames.split(",");
        mValsCopyFor.clear();
        if (copyNamesSplit != null)
        {
            for (int i = 0; i < copyNamesSplit.length; i++)
            {
                mValsCopyFor.add(copyNamesSplit[i]);
            }
        }
        tvCopysCount.setText(mValsCopyFor.size() + " 人");
        final LayoutInflater mInflater = LayoutInflater.from(this);
        adapterCopyFor = new TagAdapter<String>(mValsCopyFor)
        {
            @Override
            public View getView(FlowLayout parent, int position, String s)
            {
                TextView tv = (TextView) mInflater.inflate(R.layout.item_flowlayout_deep_gray,
                        mFlowLayoutCopyFor, false);
                tv.setText(s);
                return tv;
            }
        };
        mFlowLayoutCopyFor.setAdapter(adapterCopyFor);
    }

    public abstract void initViews();

    @Override
    public void onClick(View view)
    {
        int vId = view.getId();
        // The subclass hook runs first for every click, including the ones this method then
        // handles itself.
        onClickView(vId);
        if (vId == R.id.mIvBack)
        {
            finish();
        } else if (vId == R.id.iv_add_approval)
        {
            mIntent.putExtra("type", 15);
            // The request code follows the result code that the picker is expected to return: 5
            // for approvers, 6 for copy recipients and 47 for choose-by-position.
            startActivityForResult(mIntent, 5);
        } else if (vId == R.id.iv_add_copys)
        {
            mIntent.putExtra("type", 17);
            startActivityForResult(mIntent, 6);
        } else if (vId == R.id.tv_choose_rule)
        {
            //审批人岗位
            mIsApproval = true;
            mIntent.putExtra("type", 211);
            mIntent.putExtra("tag", 1);
            startActivityForResult(mIntent, 47);
        } else if (vId == R.id.tv_choose_copy_rule)
        {
            //抄送人岗位
            mIsApproval = false;
            mIntent.putExtra("type", 211);
            mIntent.putExtra("tag", 1);
            startActivityForResult(mIntent, 47);
        }
    }

    public abstract void onClickView(int id);

    @Override
    public void deletePersonListener(int position)
    {
        // The item is still in the adapter here, so its id is removed by value.
        listId.remove(Integer.valueOf(adapterImgItemTouch.getmItems().get(position).getId()));
    }

    /**
     * Builds comma-joined approver ids and names from the adapter's current items. Dragged order
     * is therefore kept, for example ids 4 and 9 give "4,9".
     */
    protected HashMap<String, String> getParaApproverIdAndName()
    {
        if (hashMap == null)
            hashMap = new HashMap<>();
        paraApproverId = "";
        paraApproverName = "";
        try
        {
            List<ImgTextEntity> mItems = adapterImgItemTouch.getmItems();
            if (mItems != null)
            {
                for (int i = 0; i < mItems.size(); i++)
                {
                    paraApproverId += mItems.get(i).getId() + ",";
                    paraApproverName += mItems.get(i).getName() + ",";
                }
                // The trailing comma is cut off here. With an empty list, substring(0, -1) throws,
                // the catch below swallows it, and both values stay "".
                paraApproverId = paraApproverId.trim().substring(0, paraApproverId.length() - 1);
                paraApproverName = paraApproverName.trim().substring(0, paraApproverName.length() - 1);
            }
        } catch (Exception e)
        {

        }
        hashMap.put("paraApproverId", paraApproverId);
        hashMap.put("paraApproverName", paraApproverName);
        return hashMap;

    }

    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder)
    {
        mItemTouchHelper.startDrag(viewHolder);
    }
}
