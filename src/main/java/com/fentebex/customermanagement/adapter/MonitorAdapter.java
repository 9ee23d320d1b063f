/*
 * Shows each camera channel from a MonitorListResult as a card with a preview image and the
 * channel name, and opens a player screen when the card is tapped. The adapter holds the app key
 * and access token that every CardHolder shares. On a tap, a holder builds an ezopen live address
 * from the device serial and channel number. It checks the key, token and address, then asks
 * EZUIPlayer for the address's play mode before starting PlayActivity.
 */
package com.fentebex.customermanagement.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.adapter.base.BaseRecyclerAdapter;
import com.fentebex.customermanagement.adapter.base.CommonHolder;
import com.fentebex.customermanagement.config.Constants;
import com.fentebex.customermanagement.model.MonitorListResult;
import com.fentebex.customermanagement.module.activity.DoublePlayActivity;
import com.fentebex.customermanagement.module.activity.PlayActivity;
import com.fentebex.customermanagement.utils.GlideApp;
import com.ezvizuikit.open.EZUIPlayer;

public class MonitorAdapter extends BaseRecyclerAdapter<MonitorListResult.DataBean> {

    Activity activity;
    private String mAppKey;
    private String mAccessToken;

    public MonitorAdapter(Activity activity) {
        this.activity = activity;

        // The key is fixed here for the adapter's lifetime, while the token is copied from
        // Constants now and again on each bind.
        mAppKey = "YOUR_EZVIZ_APP_KEY";
        mAccessToken = Constants.HKWSAccessToken;
    }

    @Override
    public com.fentebex.customermanagement.adapter.base.CommonHolder<MonitorListResult.DataBean> setViewHolder(ViewGroup parent) {
        return new CardHolder(parent.getContext(), parent);
    }

    class CardHolder extends CommonHolder<MonitorListResult.DataBean> {
        CardView card;
        ImageView ivImg;
        TextView tvName;

        Context mContext;

        public CardHolder(Context context, ViewGroup parent) {
            super(context, parent, R.layout.item_monitor);
            mContext = context;
        }

        @Override
        public void bindData(MonitorListResult.DataBean entity) {
            // Glide loads picUrl tied to the activity's lifecycle rather than to the holder's
            // context.
            GlideApp.with(activity)
                    .load(entity.picUrl)
                    .into(ivImg);
            tvName.setText(entity.channelName);

            // Refresh the token in case it changed since the adapter was created
            mAccessToken = Constants.HKWSAccessToken;

            // The listener reads the adapter-wide mAccessToken at tap time, so it uses the value
            // copied by the latest bind of any card, not only this one.
            card.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String url = "ezopen://open.ys7.com/" + entity.deviceSerial + "/" + entity.channelNo + ".live";
                    // Splitting on commas gives exactly two parts only when the built address
                    // holds one comma, for example a deviceSerial containing one. Both halves then
                    // go to DoublePlayActivity and every check below is skipped.
                    String[] results = url.split(",");
                    if (results != null && results.length == 2){
                        DoublePlayActivity.startPlayActivity(activity, mAppKey, mAccessToken, results[0], results[1]);
                    }else{
                        // Each failed check shows a long toast through the holder's context and
                        // returns without opening any screen.
                        if (TextUtils.isEmpty(mAppKey)) {
                            Toast.makeText(mContext, "appkey can not be null", Toast.LENGTH_LONG).show();
                            return;
                        }
                        if (TextUtils.isEmpty(mAccessToken)) {
                            Toast.makeText(mContext, "accesstoken can not be null", Toast.LENGTH_LONG).show();
                            return;
                        }
                        if (TextUtils.isEmpty(url)) {
                            Toast.makeText(mContext, "url can not be null", Toast.LENGTH_LONG).show();
                            return;
                        }

                        // Live, recorded and unknown modes all start PlayActivity with the same
                        // arguments. Only the unknown case first shows a toast saying the mode is
                        // unknown and live preview is used.
                        EZUIPlayer.EZUIKitPlayMode ezPlayMode = EZUIPlayer.getUrlPlayType(url);
                        if (ezPlayMode == EZUIPlayer.EZUIKitPlayMode.EZUIKIT_PLAYMODE_LIVE) {
                            PlayActivity.startPlayActivity(activity, mAppKey, mAccessToken, url);
                        } else if (ezPlayMode == EZUIPlayer.EZUIKitPlayMode.EZUIKIT_PLAYMODE_REC) {
                            PlayActivity.startPlayActivity(activity, mAppKey, mAccessToken, url);
                        } else {
                            Toast.makeText(mContext, "播放模式未知，默认进入直播预览模式", Toast.LENGTH_LONG).show();
                            PlayActivity.startPlayActivity(activity, mAppKey, mAccessToken, url);
                        }
                    }

                }
            });
        }
    }
}
