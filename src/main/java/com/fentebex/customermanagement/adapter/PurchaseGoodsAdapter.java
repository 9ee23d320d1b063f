/*
 * Shows the goods lines of a purchase order in a RecyclerView and keeps the backing
 * PurchaseGoodsEntity list in step with what the user types. onBindViewHolder fills a row from its
 * entity. It then wires the delete icon to the OnItemDeleListener callback, the plus and minus
 * buttons to the quantity field, and two TextWatchers to the price and quantity fields. The
 * watchers write parsed values and the rounded line total back into the entity and post an
 * EventBusMsg with code 10020 on the default EventBus. When isStock is true, quantities are capped
 * at the entity's surplus number. The list is held by reference, so clearData and the watchers
 * change the caller's list.
 */
package com.fentebex.customermanagement.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.model.EventBusMsg;
import com.fentebex.customermanagement.model.PurchaseGoodsEntity;
import com.fentebex.customermanagement.utils.ExampleUtil;

import java.math.BigDecimal;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 采购单中的商品列表适配器
 */
public class PurchaseGoodsAdapter extends RecyclerView.Adapter<PurchaseGoodsAdapter.MyViewHolder> {

    private Context context;
    private List<PurchaseGoodsEntity> data;//商品数据
    /**
     * When true, the plus button and the quantity watcher compare the count against
     * getSurplus_number.
     */
    private boolean isStock;//是否判断库存

    /**
     * May be null, and delete clicks do nothing until it is set.
     */
    private OnItemDeleListener onItemDeleListener;

    public void setOnItemDeleListener(OnItemDeleListener onItemDeleListener) {
        this.onItemDeleListener = onItemDeleListener;
    }

    public PurchaseGoodsAdapter(Context context, List<PurchaseGoodsEntity> data, boolean isStock) {
        this.context = context;
        this.data = data;
        this.isStock = isStock;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_purchase_goods, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(view);
        return myViewHolder;
    }

    /**
     * The watchers of a recycled holder are still attached for its previous row. Removing them
     * first stops the setText calls below from firing them and writing totals from the old
     * captured entity.
     */
    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, int position) {
        if (holder.priceWatcher != null) {
            holder.tvPrice.removeTextChangedListener(holder.priceWatcher);
        }
        if (holder.numberWatcher != null) {
            holder.etNumber.removeTextChangedListener(holder.numberWatcher);
        }
        // The entity captured here is the one the plus button and the quantity watcher later read
        // price and stock from.
        final PurchaseGoodsEntity entity = data.get(holder.getLayoutPosition());
        if (entity != null) {

            holder.tvName.setText(entity.getCommodity_name());
            holder.etNumber.setText(String.valueOf(entity.getNumber()));
            holder.tvPrice.setText(entity.getPrice() + "");

            try {
                // The total is recomputed from the quantity text just set. For example, price
                // 0.125 and quantity 3 give 0.375, which HALF_UP rounds to 0.38.
                if (ExampleUtil.isEmpty(holder.etNumber.getText().toString().trim())) {
                    holder.tvSumMoney.setText("0");
                } else {
                    // If the text is not an int, parseInt throws and the catch leaves tvSumMoney
                    // as it was.
                    int anInt = Integer.parseInt(holder.etNumber.getText().toString().trim());
                    double price = entity.getPrice();
                    double mul = price * anInt;
                    BigDecimal bigDecimal = new BigDecimal(mul);
                    double v1 = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                    holder.tvSumMoney.setText(v1 + "");//控件中显示的金额小数点位数
                }
            } catch (Exception e) {
            }

        }

        // The title number is position + 1, so the first row is numbered 1.
        int pos = holder.getLayoutPosition();
        holder.tvTitle.setText("商品" + (pos + 1));//给item设置标题

        // Listeners are replaced on every bind. The position is read at click time, so it reflects
        // any move since binding.
        holder.ivDele.setOnClickListener(new View.OnClickListener() {//删除 事件
            @Override
            public void onClick(View v) {
                try {
                    // A layout position of -1, after the row has left the layout, makes get throw;
                    // the catch then skips the callback.
                    PurchaseGoodsEntity purchaseGoodsEntity = data.get(holder.getLayoutPosition());
                    int commodity_id = purchaseGoodsEntity.getCommodity_id();
                    int position = holder.getLayoutPosition();
                    if (onItemDeleListener != null) {
                        onItemDeleListener.setOnDeleListener(commodity_id, position);
                    }
                } catch (Exception e) {

                }
            }
        });

        //加
        holder.tvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String numberString = holder.etNumber.getText().toString().trim();

                // An empty field becomes 1 instead of being incremented.
                if (ExampleUtil.isEmpty(numberString)) {
                    holder.etNumber.setText("1");
                } else {
                    try {
                        int number = Integer.parseInt(numberString);
                        // With stock checking, the count is raised only while surplus is strictly
                        // above it. With surplus 5, a count of 4 becomes 5, and the next press
                        // shows the toast.
                        if (isStock) {
                            if (entity.getSurplus_number() > number) {
                                number++;
                                holder.etNumber.setText(String.valueOf(number));
                                // Puts the cursor at the end. The setText above fires
                                // numberWatcher, which saves the new count and total into the
                                // entity.
                                holder.etNumber.setSelection(String.valueOf(number).length());
                            } else {
                                Toast.makeText(context, "超出库存", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            number++;
                            holder.etNumber.setText(String.valueOf(number));
                            holder.etNumber.setSelection(String.valueOf(number).length());
                        }
                    } catch (Exception e) {

                    }
                }
            }
        });

        //减
        holder.tvMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String numberString = holder.etNumber.getText().toString().trim();
                if (ExampleUtil.isEmpty(numberString)) {
                    holder.etNumber.setText("1");
                } else {
                    try {
                        int number = Integer.parseInt(numberString);
                        // This button never takes the count below 1; at 1 a press does nothing.
                        if (number > 1) {
                            number--;
                            holder.etNumber.setText(String.valueOf(number));
                            holder.etNumber.setSelection(String.valueOf(number).length());
                        }
                    } catch (Exception e) {

                    }
                }
            }
        });

        // A new watcher is made on each bind and stored on the holder, so the next bind can detach
        // it.
        holder.priceWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String afterStr = s.toString();
                // Empty or unparsable price text is stored as 0.0.
                if (TextUtils.isEmpty(afterStr)) {
                    data.get(holder.getLayoutPosition()).setPrice(0.0);
                } else {
                    try {
                        double v = Double.parseDouble(afterStr);
                        data.get(holder.getLayoutPosition()).setPrice(v);
                    } catch (Exception e) {
                        data.get(holder.getLayoutPosition()).setPrice(0.0);
                    }
                }

                // The quantity comes from the entity, not from etNumber, so it is the value the
                // quantity watcher last saved.
                int number = data.get(holder.getLayoutPosition()).getNumber();//默认
                double v = data.get(holder.getLayoutPosition()).getPrice();
                // A quantity of 0 counts as 1, so the total equals the unit price.
                double v1 = number != 0 ? (double) number : 1;
                // The rounded total is shown and stored as both sum_money and commodity_money.
                BigDecimal bigDecimal = new BigDecimal(v * v1);
                double v3 = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                holder.tvSumMoney.setText(v3 + "");
                data.get(holder.getLayoutPosition()).setSum_money(v3);
                data.get(holder.getLayoutPosition()).setCommodity_money(v3);
                // Posted after every price edit, including empty or invalid text.
                EventBus.getDefault().post(new EventBusMsg(10020, null));
            }
        };
        holder.tvPrice.addTextChangedListener(holder.priceWatcher);

        holder.numberWatcher = new TextWatcher() {
            // Reassigned at the start of each afterTextChanged call.
            String afterStr = "";

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                afterStr = s.toString().trim();
                try {
                    // Drops one leading zero, so 05 becomes 5. That setText re-enters this
                    // watcher, which overwrites the afterStr field, so the rest of the outer call
                    // sees the shortened text.
                    if (afterStr.length() > 1) {//首位不能为0
                        if (afterStr.substring(0, 1).equals("0")) {
                            holder.etNumber.setText(afterStr.substring(1, afterStr.length()));
                            holder.etNumber.setSelection(afterStr.length());
                        }
                    } else {
                        // A lone 0 is replaced by 1, so the field cannot hold a zero quantity.
                        if (afterStr.length() == 1 && holder.etNumber.getText().toString().trim().equals("0")) {
                            holder.etNumber.setText("1");
                            holder.etNumber.setSelection(afterStr.length());
                        }
                    }
                    if (isStock && !ExampleUtil.isEmpty(afterStr)) {
                        // With no stock left, the method returns here, so neither the total, the
                        // entity nor the event bus is updated.
                        if (entity.getSurplus_number() < 1) {
                            return;
                        }
                        int number = Integer.parseInt(afterStr);
                        // A value above surplus is replaced by the surplus, with a toast. For
                        // example, surplus 8 and typed 12 show 8.
                        if (number > entity.getSurplus_number()) {
                            Toast.makeText(context, "最大库存为" + entity.getSurplus_number(), Toast.LENGTH_SHORT).show();
                            holder.etNumber.setText(String.valueOf(entity.getSurplus_number()));
                            holder.etNumber.setSelection(afterStr.length());
                        }
                    }
                    if (ExampleUtil.isEmpty(afterStr)) {
                        holder.tvSumMoney.setText("0.0");
                    } else {
                        // Uses the price of the entity captured at bind time.
                        double a = entity.getPrice();
                        int b = Integer.parseInt(afterStr);
                        double c = (double) b;

                        BigDecimal bigDecimal = new BigDecimal(a * c);
                        double v = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                        holder.tvSumMoney.setText(v + "");
                        // The count and both money fields are saved only for valid int text.
                        // Otherwise parseInt throws and the rest is skipped.
                        data.get(holder.getLayoutPosition()).setNumber(Integer.parseInt(afterStr));
                        data.get(holder.getLayoutPosition()).setSum_money(v);
                        data.get(holder.getLayoutPosition()).setCommodity_money(v);
                    }
                } catch (Exception e) {
                }
                // Posted on every quantity change except after the no-stock early return.
                EventBus.getDefault().post(new EventBusMsg(10020, null));
            }
        };
        // Attached only after the field is filled, so binding itself does not fire it.
        holder.etNumber.addTextChangedListener(holder.numberWatcher);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return data == null ? 0 : data.size();
    }

    public List<PurchaseGoodsEntity> getData() {
        return data;
    }

    /**
     * Replaces the list reference and redraws every row.
     */
    public void setData(List<PurchaseGoodsEntity> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * Empties the shared list in place, and does nothing when the list is null.
     */
    public void clearData() {
        if (data != null) {
            data.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * ButterKnife.bind fills the views. The two watcher fields hold the listeners that
     * onBindViewHolder last attached.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_goods_title)
        TextView tvTitle;
        @BindView(R.id.iv_dele_goods)
        ImageView ivDele;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_sum_money)
        TextView tvSumMoney;
        @BindView(R.id.tv_add)
        TextView tvAdd;
        @BindView(R.id.tv_minus)
        TextView tvMinus;
        @BindView(R.id.et_number)
        EditText etNumber;
        @BindView(R.id.et_price)
        EditText tvPrice;
        TextWatcher priceWatcher;
        TextWatcher numberWatcher;

        public MyViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the commodity id and layout position of the row whose delete icon was clicked;
     * removing the row is left to the implementer.
     */
    public interface OnItemDeleListener {
        void setOnDeleListener(int commodityId, int position);
    }
}
