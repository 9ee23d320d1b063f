/*
 * Displays a Baidu map with three draggable, flat markers at fixed coordinates and opens a bottom
 * sheet dialog when any of them is tapped. initView builds the dialog and the markers once. The
 * lifecycle overrides pass resume, pause and destroy on to the map view.
 */
package com.fentebex.customermanagement.module.testview

import android.support.design.widget.BottomSheetDialog
import android.view.LayoutInflater

import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.BitmapDescriptorFactory
import com.baidu.mapapi.map.Marker
import com.baidu.mapapi.map.MarkerOptions
import com.baidu.mapapi.model.LatLng
import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.base.BaseFragmentActivity

import kotlinx.android.synthetic.main.activity_bottom_sheet_view.*

class BottomSheetView : BaseFragmentActivity() {
    private lateinit var mBaiduMap: BaiduMap
    // One icon descriptor, created when the activity is constructed, is shared by all three
    // markers.
    private val bitmapA = BitmapDescriptorFactory.fromResource(R.mipmap.reny)
    private lateinit var dialog: BottomSheetDialog
    override fun initView() {
        dialog = BottomSheetDialog(this)
        // The dialog and its content are built once here, and the same instance is shown on every
        // marker tap.
        val view = LayoutInflater.from(this).inflate(R.layout.fragment_about_us, null)
        dialog.setContentView(view)
        mBaiduMap = bmapView.map
        val latLng1 = LatLng(39.963175, 116.400244)
        val latLng2 = LatLng(39.942821, 116.369199)
        val latLng3 = LatLng(39.939723, 116.425541)
        val bitmapC = BitmapDescriptorFactory.fromResource(R.mipmap.about_us);
        //构建MarkerOption，用于在地图上添加Marker
        var option1 = MarkerOptions().position(latLng1).icon(bitmapA).draggable(true).flat(true)
        option1.animateType(MarkerOptions.MarkerAnimateType.jump)
        val piont1 = mBaiduMap.addOverlay(option1)
        var option2 = MarkerOptions().position(latLng2).icon(bitmapA).draggable(true).flat(true)
        option2.animateType(MarkerOptions.MarkerAnimateType.jump)
        val piont2 = mBaiduMap.addOverlay(option2)
        var option3 = MarkerOptions().position(latLng3).icon(bitmapA).draggable(true).flat(true)
        // The third marker drops in while the first two jump.
        option3.animateType(MarkerOptions.MarkerAnimateType.drop)
        val piont3 = mBaiduMap.addOverlay(option3)
        mBaiduMap.setOnMarkerClickListener(object : BaiduMap.OnMarkerClickListener {
            // The tapped marker is not read, and returning true marks the click as consumed.
            override fun onMarkerClick(marker: Marker?): Boolean {
                dialog.show()
                return true
            }
        })
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_bottom_sheet_view
    }

    override fun onResume() {
        super.onResume()
        bmapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        bmapView.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // After the map view is destroyed, clear removes the markers added in initView.
        bmapView.onDestroy()
        mBaiduMap.clear()
    }
}
