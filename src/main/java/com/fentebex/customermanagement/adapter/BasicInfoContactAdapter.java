/*
 * Lists a customer's contacts with name, mobile, telephone, email, fax and QQ/WeChat, and turns
 * the row's icons and buttons into dial and SMS actions. Phone and message actions build Android
 * intents directly and start them through the Activity passed in. The dial chooser uses one XPopup
 * builder that is created on first use and kept for the adapter's lifetime. Taps on the row body
 * and on the delete area are not handled here. They are forwarded with the contact's id to the
 * ClickItem and DeleteContract listeners, and nothing happens until those listeners are set.
 */
package com.fentebex.customermanagement.adapter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.model.CustomInfoBean;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;

import java.util.List;

public class BasicInfoContactAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<CustomInfoBean.DataBean.ContactsBean> contacts;
    private Activity activity;
    /**
     * Created on the first tap of the call area and reused for every later dial chooser across all
     * rows.
     */
    private XPopup.Builder windowPhone;

    public BasicInfoContactAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * Stores the reference only and does not notify the RecyclerView. getItemCount returns 0 while
     * it is null.
     */
    public void setData(List<CustomInfoBean.DataBean.ContactsBean> contacts) {
        this.contacts = contacts;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null root, so the item's root layout parameters are not resolved against
        // the RecyclerView parent.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_contactor, null);
        RecyclerView.ViewHolder viewHolder = new MyHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Guards against binding before setData. Every listener below reads contacts.get(position)
        // again at click time, so it sees the list as it is then, indexed by the position captured
        // here.
        if (contacts == null) return;
        MyHolder myHolder = (MyHolder) holder;
        myHolder.mTvContactName.setText(contacts.get(position).contacts_name);
        myHolder.mTvContactPhone.setText(contacts.get(position).contacts_phone);
        myHolder.mTvContactDianhua.setText(contacts.get(position).telephone);
        myHolder.mTvContactEmail.setText(contacts.get(position).email);
        myHolder.mTvContactFax.setText(contacts.get(position).fax);
        myHolder.mTvContactQQ.setText(contacts.get(position).qq_wechat);

        // ACTION_DIAL opens the dialer with the mobile number filled in rather than placing the
        // call. FLAG_ACTIVITY_NEW_TASK starts it in a new task.
        myHolder.mIvMobilephone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + contacts.get(position).contacts_phone));
                 intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                 activity.startActivity(intent);
            }
        });

        // Same as the mobile icon, but dials the telephone field.
        myHolder.mIvPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + contacts.get(position).telephone));
                 intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                 activity.startActivity(intent);
            }
        });
        // Opens an SMS composer addressed to the mobile number, with the body pre-filled with the
        // greeting text.
        myHolder.mIvMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent("android.intent.action.SENDTO", Uri.parse("smsto:" + contacts.get(position).contacts_phone));
                intent.putExtra("sms_body", "您好，");
                activity.startActivity(intent);
            }
        });
        myHolder.mLlCallPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (windowPhone == null) {
                    windowPhone = new XPopup.Builder(activity);
                }
                // Offers the mobile and telephone numbers as a two-item list and dials the chosen
                // string. The listener's own position parameter shadows the row position and goes
                // unused.
                windowPhone.asCenterList("请选择联系人号码",
                        new String[]{contacts.get(position).contacts_phone,
                                contacts.get(position).telephone},
                        new OnSelectListener() {
                            @Override
                            public void onSelect(int position, String text) {
                                 Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + text));
                                 intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                 activity.startActivity(intent);
                            }
                        }).show();
            }
        });
        // Repeats the message icon's action, so the icon and this button open the same composer.
        myHolder.mLlSetMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent("android.intent.action.SENDTO", Uri.parse("smsto:" + contacts.get(position).contacts_phone));
                intent.putExtra("sms_body", "您好，");
                activity.startActivity(intent);
            }
        });
        // Hands the contact's id and name to the listener instead of navigating from inside the
        // adapter.
        myHolder.mLlView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mClickItem != null) {
                    mClickItem.onClickItemListener(contacts.get(position).contacts_id, contacts.get(position).contacts_name);
                }
            }
        });
        // Only reports the id. This adapter does not remove the row or refresh the list itself.
        myHolder.mDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDeleteContract != null){
                    mDeleteContract.onDeleteContractListener(contacts.get(position).contacts_id);
                }
            }
        });
    }

    private ClickItem mClickItem;

    public void setOnclickItemListener(ClickItem clickItem) {
        this.mClickItem = clickItem;
    }

    /**
     * Receives the tapped row's contacts_id and contacts_name.
     */
    public interface ClickItem {
        void onClickItemListener(int contacts_id, String contacts_name);
    }

    private DeleteContract mDeleteContract;
    public void setOnDeleteContractListener(DeleteContract deleteContract){
        this.mDeleteContract = deleteContract;
    }
    /**
     * Receives the contacts_id of the row whose delete area was tapped.
     */
    public interface DeleteContract{
        void onDeleteContractListener(int id);
    }

    @Override
    public int getItemCount() {
        return contacts == null ? 0 : contacts.size();
    }

    /**
     * Caches each view once per inflated item, so binds do not repeat findViewById.
     */
    class MyHolder extends RecyclerView.ViewHolder {
        private TextView mTvContactName;
        private TextView mTvContactPhone;
        private TextView mTvContactQQ;
        private TextView mTvContactEmail;
        private TextView mTvContactFax;
        private TextView mTvContactDianhua;
        private ImageView mIvMobilephone;
        private ImageView mIvPhone;
        private ImageView mIvMsg;
        private LinearLayout mLlCallPhone;
        private LinearLayout mLlSetMsg;
        private LinearLayout mLlView;
        private LinearLayout mDelete;

        public MyHolder(View view) {
            super(view);
            mTvContactName = (TextView) view.findViewById(R.id.tv_contact_name);
            mTvContactPhone = (TextView) view.findViewById(R.id.tv_contact_phone);
            mTvContactQQ = (TextView) view.findViewById(R.id.tv_contact_QQ);
            mTvContactEmail = (TextView) view.findViewById(R.id.tv_contact_email);
            mTvContactFax = (TextView) view.findViewById(R.id.tv_contact_fax);
            mTvContactDianhua = (TextView) view.findViewById(R.id.tv_contact_dianhua);
            mIvMobilephone = (ImageView) view.findViewById(R.id.iv_mobile_phone);
            mIvPhone = (ImageView) view.findViewById(R.id.iv_phone);
            mIvMsg = (ImageView) view.findViewById(R.id.iv_msg);
            mLlCallPhone = (LinearLayout) view.findViewById(R.id.ll_call_phone);
            mLlSetMsg = (LinearLayout) view.findViewById(R.id.ll_set_msg);
            mLlView = (LinearLayout) view.findViewById(R.id.ll_view);
            mDelete = (LinearLayout) view.findViewById(R.id.ll_delete);
        }
    }
}
