/*
 * Shows an editable list of cost entries; each row has amount, type and remark fields plus a grid
 * of attached images, and edits are written straight back into the shared CostDetailEntity list.
 * Two lists run parallel to the rows: gridAdapterList holds one GridImgAdapter per row and
 * isFullList holds whether that row's image grid is full. Both grow in onBindViewHolder, shrink
 * when a row is deleted, and are emptied when setData receives a different list. Tapping the
 * trailing blank grid cell posts an EventBus request with the row and list size, the chosen images
 * come back through addImgs, and other grid taps open a preview.
 */
package com.fentebex.customermanagement.adapter;

import android.app.Activity;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.base.PicturePreFragment;
import com.fentebex.customermanagement.model.CostDetailEntity;
import com.fentebex.customermanagement.model.EventBusMsg;
import com.fentebex.customermanagement.model.ImgPreViewInfo;
import com.fentebex.customermanagement.utils.ExampleUtil;
import com.previewlibrary.GPreviewBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class CostDetailAdapter extends RecyclerView.Adapter<CostDetailAdapter.MyViewHolder> {

    private Activity activity;
    private List<CostDetailEntity> data;

    /**
     * Indexed by row position; an adapter is created the first time its row is bound and reused on
     * every later bind of that row.
     */
    private List<GridImgAdapter> gridAdapterList;

    /**
     * Per-row full flag with the same indexing as gridAdapterList; it is copied onto the row's
     * grid adapter at the end of each bind.
     */
    private List<Boolean> isFullList;



    public CostDetailAdapter(Activity activity, List<CostDetailEntity> data) {
        this.activity = activity;
        this.data = data;
        gridAdapterList = new ArrayList<>();
        isFullList = new ArrayList<>();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_cost_detail, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        CostDetailEntity entity = data.get(position);

        // 用 tag 记录条目位置，供文本监听回写数据
        holder.etMoney.setTag(position);
        holder.etType.setTag(position);
        holder.etRemark.setTag(position);
        // Drop the watchers from the previous bind before the text is reset.
        holder.etMoney.removeTextChangedListener(holder.moneyWatcher);
        holder.etType.removeTextChangedListener(holder.typeWatcher);
        holder.etRemark.removeTextChangedListener(holder.remarkWatcher);


        // With a null entity the three fields keep whatever text the recycled holder showed
        // before.
        if (entity != null) {
            holder.etMoney.setText(entity.getExpense_money());
            holder.etType.setText(entity.getExpense_type());
            holder.etRemark.setText(entity.getExpense_body());
        }

        // Rows are numbered from one, so row 0 is titled 费用1.
        holder.tvTitle.setText("费用" + (position + 1));

        holder.ivDele.setVisibility(View.GONE);
        holder.ivDele.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes the row at the position captured for this bind from all three parallel
                // lists, then copies each remaining grid adapter's images into the entity at the
                // same index, so image lists follow the shifted rows. Any exception here is
                // swallowed.
                try {
                    gridAdapterList.remove(position);
                    isFullList.remove(position);
                    data.remove(position);
                    for (int i = 0; i < gridAdapterList.size(); i++) {
                        data.get(i).setImgUrl(gridAdapterList.get(i).getData());
                    }
                    notifyDataSetChanged();
                    // One second later an EventBus message with code 10015 is posted and the list
                    // is refreshed a second time; the Handler posts to the looper of the clicking
                    // thread.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            EventBus.getDefault().post(new EventBusMsg(10015, null));
                            notifyDataSetChanged();
                        }
                    }, 1000);
                } catch (Exception e) {

                }
            }
        });

        holder.etMoney.addTextChangedListener(holder.moneyWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // Holds the last trimmed amount; it is a field of this watcher, so each bind gets its
            // own.
            String afterStr = "";

            @Override
            public void afterTextChanged(Editable editable) {
                afterStr = editable.toString().trim();

                try {
                    if (afterStr != null) {

                        int dianLimit = 0; //小数点位数控制
                        // Walks the text one character at a time, counting dots. A second dot
                        // drops the last character, so typing 1.2. leaves 1.2.
                        for (int index = 0; index < afterStr.length(); ) {
                            int temp = index;
                            index += 1;
                            if (afterStr.substring(temp, index).equals(".")) {
                                dianLimit += 1;
                                if (dianLimit > 1) {

                                    // setText runs this watcher again on the shortened text, and
                                    // that nested pass stores the shortened value in the entity.
                                    holder.etMoney.setText(afterStr.substring(0, afterStr.length() - 1));
                                    holder.etMoney.setSelection(afterStr.length());
                                    break;
                                }
                            }
                            // A dot four places from the end means three decimals were typed, so
                            // the last one is dropped: in 12.345 the dot sits at length minus 4,
                            // and the text becomes 12.34, keeping two decimals.
                            if (afterStr.length() > 4) {
                                if (afterStr.substring(afterStr.length() - 4, afterStr.length() - 3).equals(".")) {
                                    holder.etMoney.setText(afterStr.substring(0, afterStr.length() - 1));
                                    holder.etMoney.setSelection(afterStr.length());
                                    break;
                                }
                            }
                            //只输入小数点时清空，首位为小数点时去掉
                            if (afterStr.length() == 1) {
                                if (afterStr.equals(".")) {
                                    holder.etMoney.setText("");
                                    holder.etMoney.setSelection(0);
                                }
                            } else if (afterStr.length() > 1) {
                                if (afterStr.substring(0, 1).equals(".")) {
                                    holder.etMoney.setText(afterStr.substring(1, afterStr.length()));
                                    holder.etMoney.setSelection(afterStr.length());
                                }
                            }
                        }
                    }



                    // The trimmed input is written back, so clearing the field also clears the
                    // stored amount.
                    if(afterStr != null){
                        // The row index is read from the tag rather than captured, so a
                        // recycled holder writes to the row it currently shows.
                        CostDetailEntity costDetailEntity = data.get((Integer) holder.etMoney.getTag());
                        costDetailEntity.setExpense_money(afterStr);
                        // Every stored amount change also posts an EventBus message with code
                        // 10015.
                        EventBus.getDefault().post(new EventBusMsg(10015, null));
                    }
                } catch (Exception e) {

                }
            }
        });
        holder.etType.addTextChangedListener(holder.typeWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Type and remark are stored on every change, including empty text, like the
                // amount.
                CostDetailEntity costDetailEntity = data.get((Integer) holder.etType.getTag());
                costDetailEntity.setExpense_type(editable.toString());
            }
        });
        holder.etRemark.addTextChangedListener(holder.remarkWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                CostDetailEntity costDetailEntity = data.get((Integer) holder.etRemark.getTag());
                costDetailEntity.setExpense_body(editable.toString());
            }
        });

        // Images are laid out in three columns.
        GridLayoutManager mObjectLayoutManager = new GridLayoutManager(activity, 3);
        mObjectLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        holder.recycleViewImg.setLayoutManager(mObjectLayoutManager);
        // The grid list ends with one empty entry. Its last cell acts as the "add image" slot;
        // see the click handler below.
        final List<String> list = new ArrayList<>();

        // Only one adapter is appended per bind, so get(position) below needs every lower row to
        // have been bound already.
        if (gridAdapterList.size() < (position+1)) {
            final GridImgAdapter adapter = new GridImgAdapter(activity, list);
            gridAdapterList.add(adapter);
        }
        holder.recycleViewImg.setAdapter(gridAdapterList.get(position));

        // Both flags are reset here; the row's stored full flag is reapplied at the end of the
        // bind.
        gridAdapterList.get(position).setFull(false);
        gridAdapterList.get(position).setOnlyRead(false);
        if(isFullList.size() < (position + 1)){
            isFullList.add(false);
        }
        if( entity.getImgUrl() != null && entity.getImgUrl().size() != 0){
            for(int i = 0;i <  entity.getImgUrl().size();i ++){
                // Each stored path is shown with a fixed base URL prefixed to it.
                list.add("https://www.app-server.example/sale" + entity.getImgUrl().get(i));
            }
        }
        list.add("");
        gridAdapterList.get(position).notifyDataSetChanged();


        gridAdapterList.get(position).setOnItemClickListener(new GridImgAdapter.OnItemClickListener() {
            @Override
            public void setOnClickListener(View view, final int postion2) {
                //点击事件
                List<String> imgList = gridAdapterList.get(position).getData();

                if (!gridAdapterList.get(position).getFull()) {
                    if (postion2 == imgList.size() - 1) {
                        Map<String, Integer> map = new HashMap<>();
                        map.put("position", position);
                        map.put("size", imgList.size());
                        EventBus.getDefault().post(new EventBusMsg(10016, map));
                    } else {
                        List<String> imgList2 = new ArrayList<>();
                        for (int i = 0; imgList != null && i < imgList.size() - 1; i++) {
                            imgList2.add(imgList.get(i));

                        }
                        preImgs(imgList2, postion2);
                    }
                } else {

                    // A full grid has no blank cell, so every entry is previewed.
                    preImgs(imgList, postion2);
                }
            }


        });


        gridAdapterList.get(position).setOnItemDeleListener(new GridImgAdapter.OnItemDeleListener() {
            @Override
            public void setOnDeleListener(View view, int position2) {
                //删除照片
                isFullList.set(position,false);
                gridAdapterList.get(position).notifyDataSetChanged();
            }


        });

        // Reapplies the stored flag over the false set earlier in this bind, so a row filled
        // through addImgs stays full after rebinding.
        gridAdapterList.get(position).setFull(isFullList.get(position));

    }

    @Override
    public int getItemCount() {
        if (data == null) {
            return 0;
        }
        return data.size();
    }

    /**
     * Returns the same list the adapter edits, not a copy, so callers see typed values and deleted
     * rows.
     */
    public List<CostDetailEntity> getData() {
        return data;
    }

    public void setData(List<CostDetailEntity> data) {
        // A different list discards the per-row grid adapters and flags so they are rebuilt on the
        // next bind; passing the same list keeps them.
        if (data != this.data) {
            gridAdapterList.clear();
            isFullList.clear();
        }
        this.data = data;
        notifyDataSetChanged();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        EditText etMoney;
        EditText etType;
        EditText etRemark;
        RecyclerView recycleViewImg;
        ImageView ivDele;
        /**
         * The watchers attached by the latest bind are kept so that the next bind can remove them
         * before it resets the text.
         */
        TextWatcher moneyWatcher;
        TextWatcher typeWatcher;
        TextWatcher remarkWatcher;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
    /**
     * Wraps each URL in an ImgPreViewInfo and opens the preview screen at index position with a
     * dot indicator. A null or empty list does nothing, and errors while opening the preview are
     * swallowed.
     */
    private void preImgs(List<String> list, int position) {
        if (list == null) {
            return;
        }
        if (list.size() > 0) {
            ArrayList<ImgPreViewInfo> imgUrlList = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                imgUrlList.add(new ImgPreViewInfo(list.get(i)));
            }

            if (imgUrlList.size() > 0) {
                try {
                    GPreviewBuilder.from(activity)
                            .setData(imgUrlList)
                            .setCurrentIndex(position)
                            .setUserFragment(PicturePreFragment.class)
                            .setType(GPreviewBuilder.IndicatorType.Dot)//指示器类型 无  数字 圆点
                            .start();//启动

                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * Appends picked images to a row that has already been bound. The last stored entry is treated
     * as the blank add slot: it is removed, the new paths are added, and a new blank is added.
     * When list is null the stored list is only pushed to the grid again.
     */
    public void addImgs(List<String> list, int position) {
        List<String> imgUrl = data.get(position).getImgUrl();
        if(imgUrl == null){
            imgUrl = new ArrayList<>();
        }

        if (list != null) {
            if (imgUrl.size() > 0) {
                imgUrl.remove(imgUrl.size() - 1);
            }
            imgUrl.addAll(list);
            imgUrl.add("");
        }

        gridAdapterList.get(position).setData(imgUrl);
        data.get(position).setImgUrl(imgUrl);
        // Example: 8 images plus the blank make 9 entries. Adding one image gives 10 entries, so
        // the blank is dropped, leaving 9 images, and the row is marked full.
        if (imgUrl.size() > 9) {
            imgUrl.remove(imgUrl.size() - 1);
            gridAdapterList.get(position).setFull(true);
            isFullList.set(position,true);
            gridAdapterList.get(position).setData(imgUrl);
        }

    }

}
