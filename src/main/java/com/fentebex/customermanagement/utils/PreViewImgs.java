package com.fentebex.customermanagement.utils;

import android.app.Activity;

import com.fentebex.customermanagement.base.PicturePreFragment;
import com.fentebex.customermanagement.model.ImgPreViewInfo;
import com.previewlibrary.GPreviewBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * 大图预览: opens the picture viewer on a list of image urls at one position.
 */
public class PreViewImgs {

    private List<String> mImgs;
    private int mPosition;
    private Activity mActivity;

    private PreViewImgs(List<String> imgs, int position, Activity activity) {
        mImgs = imgs;
        mPosition = position;
        mActivity = activity;
    }

    /**
     * Each call makes a new viewer request; nothing is kept between calls.
     */
    public static PreViewImgs getInstance(List<String> imgs, int position, Activity activity) {
        return new PreViewImgs(imgs, position, activity);
    }

    /**
     * 预览; an empty list opens nothing.
     */
    public void preImgs() {
        if (mImgs == null || mImgs.size() == 0) {
            return;
        }
        ArrayList<ImgPreViewInfo> list = new ArrayList<>();
        for (int i = 0; i < mImgs.size(); i++) {
            list.add(new ImgPreViewInfo(mImgs.get(i)));
        }
        GPreviewBuilder.from(mActivity)
                .setData(list)
                .setCurrentIndex(mPosition)
                .setUserFragment(PicturePreFragment.class)
                .setType(GPreviewBuilder.IndicatorType.Dot)//指示器类型 无  数字 圆点
                .start();//启动
    }
}
