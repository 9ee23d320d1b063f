/*
 * Plays one stream address with an EZUIPlayer added to the fl_player container. startPlayActivity
 * packs the app key, access token and address into extras. initView gives the key and token to
 * EZUIKit before building the player and setting its URL. Playback starts in onResume and stops in
 * onStop, and onDestroy releases the player.
 */
package com.fentebex.customermanagement.module.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ezvizuikit.open.EZUIKit;
import com.ezvizuikit.open.EZUIPlayer;
import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.base.BaseFragmentActivity;

/**
 * 监控播放: plays one ezopen address (live or recorded) with the EZUIKit player. The app key and
 * access token come with the address from the monitor list.
 */
public class PlayActivity extends BaseFragmentActivity {

    private EZUIPlayer mPlayer;

    /**
     * The extra keys here are the ones initView reads back, so both places must change together.
     */
    public static void startPlayActivity(Context context, String appkey, String accesstoken, String url) {
        Intent intent = new Intent(context, PlayActivity.class);
        intent.putExtra("appkey", appkey);
        intent.putExtra("accesstoken", accesstoken);
        intent.putExtra("play_url", url);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_play;
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.title_tv_title)).setText("监控");
        Intent intent = getIntent();
        EZUIKit.initWithAppKey(getApplication(), intent.getStringExtra("appkey"));
        EZUIKit.setAccessToken(intent.getStringExtra("accesstoken"));
        mPlayer = new EZUIPlayer(this);
        ((FrameLayout) findViewById(R.id.fl_player)).addView(mPlayer);
        mPlayer.setUrl(intent.getStringExtra("play_url"));
    }

    @Override
    protected void onResume() {
        super.onResume();
        mPlayer.startPlay();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mPlayer.stopPlay();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mPlayer.releasePlayer();
    }
}
