/*
 * Shows the seven weekdays in a vertical list whose ticks the adapter holds, seeded from the
 * caller's extra, and hands the adapter's selection back to the caller when the commit button is
 * tapped.
 */
package com.fentebex.customermanagement.module.kaoqin.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.base.BaseFragmentActivity;
import com.fentebex.customermanagement.module.kaoqin.adapter.ChooseWeeksAdapter;

import java.util.Arrays;

/**
 * 选择班制: the weekdays an attendance group works. The days already chosen come in as
 * "isChoosed" (comma-separated); 确定 returns the choice under the same key with result code 49.
 */
public class ChooseWeeksActivity extends BaseFragmentActivity {

    /**
     * Created in initView; the commit listener reads the user's ticks from it, so it keeps the
     * selection between taps.
     */
    private ChooseWeeksAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_choose_weeks;
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.title_tv_title)).setText("选择班制");
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets the preselected days before its list is set; when the extra is absent,
        // getStringExtra gives null and that is passed on unchanged.
        adapter = new ChooseWeeksAdapter(this, getIntent().getStringExtra("isChoosed"));
        // Monday comes first; Arrays.asList gives a fixed-size list.
        adapter.setDataList(Arrays.asList("星期一", "星期二", "星期三", "星期四", "星期五", "星期六", "星期日"));
        recyclerView.setAdapter(adapter);
        findViewById(R.id.tv_commit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // Uses the same key as the extra read in initView; the value is whatever
                // getSelectorList returns.
                intent.putExtra("isChoosed", adapter.getSelectorList());
                // The caller has to check for code 49 in onActivityResult; leaving with back
                // instead of the button keeps the default canceled result.
                setResult(49, intent);
                finish();
            }
        });
    }
}
