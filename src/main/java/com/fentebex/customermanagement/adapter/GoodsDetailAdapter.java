/*
 * Shows an editable list of goods rows, each with name, price, quantity and a computed line sum,
 * backed by a List<GoodsDetailEntity> the caller owns. onBindViewHolder fills a row from its
 * entity, then attaches a delete handler and two TextWatchers. The price and quantity watchers
 * tidy the typed text and recompute sum = quantity × price, rounded to two places. They post an
 * EventBusMsg with code 10014 for each new sum and write price, quantity and sum back into the
 * entity. getData returns that same list, so a caller reads the latest edits from it, and setData
 * swaps the list and rebinds every row.
 */
package com.fentebex.customermanagement.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.model.EventBusMsg;
import com.fentebex.customermanagement.model.GoodsDetailEntity;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GoodsDetailAdapter extends RecyclerView.Adapter<GoodsDetailAdapter.MyViewHolder> {
    private Context context;
    /**
     * getItemCount treats a null list as empty.
     */
    private List<GoodsDetailEntity> data;

    public GoodsDetailAdapter(Context context, List<GoodsDetailEntity> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_goods_detail_1, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        GoodsDetailEntity goodsDetailEntity = data.get(position);
        // A null entity leaves the row's views with whatever text they held before; only the title
        // and listeners are set below.
        if (goodsDetailEntity != null) {
            holder.etName.setText(goodsDetailEntity.getName());
            holder.etPrice.setText(goodsDetailEntity.getPrice());
            holder.etQuantity.setText(String.valueOf(goodsDetailEntity.getNum()));
            holder.tvSum.setText(goodsDetailEntity.getSum());
        }
        // Titles number rows from 1, so position 0 shows the prefix followed by 1.
        holder.tvTitle.setText("货物" + (position + 1));
        // The handler removes the index this bind saw and rebinds the whole list, which renumbers
        // every title; an exception during removal is swallowed.
        holder.ivDele.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    data.remove(position);
                    notifyDataSetChanged();
                } catch (Exception e) {

                }
            }
        });
        // The watcher keeps the latest trimmed price and quantity text in its own fields between
        // calls.
        holder.etPrice.addTextChangedListener(new TextWatcher() {
            String afterStr = "";
            String quantityStr = "";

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
                    quantityStr = holder.etQuantity.getText().toString().trim();
                    if (afterStr != null) {
                        int count = 0;
                        // Each rule that rewrites the field calls setText, which fires this
                        // watcher again with the corrected text.
                        for (int i = 0; i < afterStr.length(); i++) {
                            if (afterStr.substring(i, i + 1).equals(".")) {
                                // A second dot means one too many was typed, so the last character
                                // is dropped: "1.2." becomes "1.2".
                                if (++count > 1) {
                                    holder.etPrice.setText(afterStr.substring(0, afterStr.length() - 1));
                                    holder.etPrice.setSelection(afterStr.length());
                                    break;
                                }
                            }
                            // Limits decimals to two: in text longer than four characters, a dot
                            // fourth from the end means three decimals, so "12.345" is cut to
                            // "12.34".
                            if (afterStr.length() > 4) {
                                if (afterStr.substring(afterStr.length() - 4, afterStr.length() - 3).equals(".")) {
                                    holder.etPrice.setText(afterStr.substring(0, afterStr.length() - 1));
                                    holder.etPrice.setSelection(afterStr.length());
                                    break;
                                }
                            }
                            // A lone dot is cleared, and a leading dot is stripped, so ".5"
                            // becomes "5".
                            if (afterStr.length() == 1) {
                                if (afterStr.equals(".")) {
                                    holder.etPrice.setText("");
                                    holder.etPrice.setSelection(0);
                                }
                            } else if (afterStr.length() > 1) {
                                if (afterStr.substring(0, 1).equals(".")) {
                                    holder.etPrice.setText(afterStr.substring(1, afterStr.length()));
                                    holder.etPrice.setSelection(afterStr.length());
                                }
                            }
                        }
                    }
                    // A sum is shown only when both fields hold text; if either is empty, tvSum is
                    // cleared.
                    if (quantityStr == null || quantityStr.equals("")) {
                        holder.tvSum.setText(null);
                    } else {
                        if (afterStr == null || afterStr.equals("")) {
                            holder.tvSum.setText(null);
                        } else {
                            // Example: quantity "3" and price "0.1" give 0.30000000000000004,
                            // which rounds half-up to 0.3 and shows as "0.3". If parseInt or
                            // parseDouble throws, the outer catch also skips the entity writes
                            // below.
                            final int num = Integer.parseInt(quantityStr);
                            final double price = Double.parseDouble(afterStr);
                            double sum = num * price;
                            try {
                                sum = new BigDecimal(sum).setScale(2, RoundingMode.HALF_UP).doubleValue();
                                holder.tvSum.setText(String.valueOf(sum));
                                //合计金额
                                EventBus.getDefault().post(new EventBusMsg(10014, null));
                            } catch (Exception e) {

                            }
                        }
                    }
                    // kept in the row's entity, so a rebind shows it again and totals read it
                    data.get(holder.getAdapterPosition()).setPrice(afterStr);
                    // tvSum's displayed text is stored, so a cleared sum is saved as an empty
                    // string. If getAdapterPosition returns NO_POSITION (-1), data.get throws and
                    // the catch skips the write.
                    data.get(holder.getAdapterPosition()).setSum(holder.tvSum.getText().toString());
                } catch (Exception e) {

                }
            }
        });

        // Works like the price watcher, but the quantity text must parse as an int.
        holder.etQuantity.addTextChangedListener(new TextWatcher() {
            String afterStr = "";
            String priceStr = "";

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
                    priceStr = holder.etPrice.getText().toString().trim();
                    // Strips one leading zero per pass; setText fires the watcher again, so "007"
                    // becomes "07" and then "7", while a lone "0" stays.
                    if (afterStr.length() > 1) {
                        if (afterStr.substring(0, 1).equals("0")) {
                            holder.etQuantity.setText(afterStr.substring(1, afterStr.length()));
                            holder.etQuantity.setSelection(afterStr.length());
                        }
                    }
                    if (priceStr == null || priceStr.equals("")) {
                        holder.tvSum.setText(null);
                    } else {
                        if (afterStr == null || afterStr.equals("")) {
                            holder.tvSum.setText(null);
                        } else {
                            // Non-digit text, or a quantity outside int range, makes parseInt
                            // throw; the outer catch then leaves tvSum and the entity unchanged.
                            int num = Integer.parseInt(afterStr);
                            double price = Double.parseDouble(priceStr);
                            double sum = num * price;
                            sum = new BigDecimal(sum).setScale(2, RoundingMode.HALF_UP).doubleValue();
                            try {
                                holder.tvSum.setText(String.valueOf(sum));
                                //合计金额
                                EventBus.getDefault().post(new EventBusMsg(10014, null));
                            } catch (Exception e) {
                            }
                        }
                    }
                    // Quantity is stored as the trimmed text, so an empty field saves an empty
                    // string.
                    data.get(holder.getAdapterPosition()).setNum(afterStr);
                    data.get(holder.getAdapterPosition()).setSum(holder.tvSum.getText().toString());
                } catch (Exception e) {
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        if (data == null) {
            return 0;
        }
        return data.size();
    }

    /**
     * The fields are package-private so the ButterKnife binding class can assign them in
     * ButterKnife.bind.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_goods_title)
        TextView tvTitle;
        @BindView(R.id.et_goods_name)
        EditText etName;
        @BindView(R.id.et_goods_price)
        EditText etPrice;
        @BindView(R.id.et_goods_quantity)
        EditText etQuantity;
        @BindView(R.id.tv_sum)
        TextView tvSum;
        @BindView(R.id.iv_dele_goods)
        ImageView ivDele;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Returns the list itself, which already holds the watchers' latest edits.
     */
    public List<GoodsDetailEntity> getData() {
        return data;
    }

    /**
     * Swaps the backing list and asks RecyclerView to rebind every row.
     */
    public void setData(List<GoodsDetailEntity> data) {
        this.data = data;
        notifyDataSetChanged();
    }

}
