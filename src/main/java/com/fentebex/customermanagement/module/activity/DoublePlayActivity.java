/*
 * Receives an app key, access token and two play addresses through its Intent, sets up EZUIKit
 * with the key and token, then creates one EZUIPlayer per address inside two FrameLayouts.
 * Playback follows the lifecycle: both players start in onResume, stop in onStop and are released
 * in onDestroy. startPlayActivity is the entry point that packs the four extras under the keys
 * initView reads.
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
 * 监控播放（双画面）: plays two ezopen addresses one above the other with the EZUIKit player.
 */
public class DoublePlayActivity extends BaseFragmentActivity {

    private EZUIPlayer mPlayer1;
    private EZUIPlayer mPlayer2;

    /**
     * The extra keys written here must match the ones read in initView; a null url is stored as
     * null and reaches setUrl unchanged.
     */
    public static void startPlayActivity(Context context, String appkey, String accesstoken, String url1, String url2) {
        Intent intent = new Intent(context, DoublePlayActivity.class);
        intent.putExtra("appkey", appkey);
        intent.putExtra("accesstoken", accesstoken);
        intent.putExtra("play_url1", url1);
        intent.putExtra("play_url2", url2);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_double_play;
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.title_tv_title)).setText("监控");
        Intent intent = getIntent();
        // Key and token are set before either player is created and before onResume starts them.
        EZUIKit.initWithAppKey(getApplication(), intent.getStringExtra("appkey"));
        EZUIKit.setAccessToken(intent.getStringExtra("accesstoken"));
        mPlayer1 = new EZUIPlayer(this);
        ((FrameLayout) findViewById(R.id.fl_player1)).addView(mPlayer1);
        mPlayer1.setUrl(intent.getStringExtra("play_url1"));
        mPlayer2 = new EZUIPlayer(this);
        ((FrameLayout) findViewById(R.id.fl_player2)).addView(mPlayer2);
        mPlayer2.setUrl(intent.getStringExtra("play_url2"));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Starting here and stopping in onStop means leaving the screen and coming back, for
        // example after switching apps, restarts both streams.
        mPlayer1.startPlay();
        mPlayer2.startPlay();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mPlayer1.stopPlay();
        mPlayer2.stopPlay();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Release follows the stop in onStop; neither player is used again after this.
        mPlayer1.releasePlayer();
        mPlayer2.releasePlayer();
    }
}
