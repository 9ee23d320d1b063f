/*
 * Lets the user pick a place on a map and returns its name and coordinates to the caller with
 * result code 50. After the location permission check, initMap sets up the map. A location fix
 * then centers the camera and drops a marker. Every camera move that settles runs searchNearby,
 * which fills the list with up to six nearby points of interest and records the first one as the
 * default pick. Tapping a row returns that row at once, the save button returns the recorded
 * default, and a text search screen started for result can recenter the map. The callbacks share
 * state through backAddress, backLatitude, backLongitude and isChangeLocation.
 */
package com.fentebex.customermanagement.module.kaoqin.activity

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.support.v4.app.ActivityCompat
import android.support.v4.content.ContextCompat
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import com.amap.api.location.AMapLocation
import com.amap.api.maps2d.AMap
import com.amap.api.maps2d.CameraUpdateFactory
import com.amap.api.maps2d.LocationSource
import com.amap.api.maps2d.MapView
import com.amap.api.maps2d.model.BitmapDescriptorFactory
import com.amap.api.maps2d.model.CameraPosition
import com.amap.api.maps2d.model.LatLng
import com.amap.api.maps2d.model.Marker
import com.amap.api.maps2d.model.MarkerOptions
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItem
import com.amap.api.services.geocoder.GeocodeAddress
import com.amap.api.services.geocoder.GeocodeQuery
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeResult
import com.amap.api.services.poisearch.PoiResult
import com.amap.api.services.poisearch.PoiSearch
import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.base.BaseFragmentActivity
import com.fentebex.customermanagement.utils.ScreenUtil
import com.fentebex.customermanagement.utils.ToastUtil
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView

class MapSearchActivity : BaseFragmentActivity(), View.OnClickListener {
    override fun getLayoutId(): Int = R.layout.activity_map_search
    /**
     * Kept so that onRequestPermissionsResult, which gets no bundle of its own, can pass initMap
     * the same saved state that onCreate received.
     */
    private var savedInstance: Bundle? = null
    private lateinit var aMap: AMap
    /**
     * Set by the map when it activates its location source and null until then; locationSuccess
     * forwards each fix to it so the map's own location layer shows the position.
     */
    private var mListener: LocationSource.OnLocationChangedListener? = null
    private var locationMaker: Marker? = null
    /**
     * Read in initView from the "setChoose" extra, which defaults to false; when true, the save
     * button is shown with its confirm label.
     */
    private var setChoose: Boolean? = null
    override fun initView() {
        setChoose = intent.getBooleanExtra("setChoose", false)
        if (setChoose!!) {
            findViewById<TextView>(R.id.tv_save).text = "确 定"
            findViewById<TextView>(R.id.tv_save).visibility = View.VISIBLE

        }
    }

    /**
     * Defaults for the save button. They are overwritten each time the adapter binds row 0, so
     * they stay empty and zero until a nearby search has returned and its first row is drawn.
     */
    var backAddress: String = ""
    var backLatitude: Double = 0.0
    var backLongitude: Double = 0.0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstance = savedInstanceState
        // Pads the root layout by the status bar height so the content starts below the bar.
        findViewById<LinearLayout>(R.id.ll_rootView).setPadding(
            0,
            ScreenUtil.getStatusBarHeight(this),
            0,
            0
        )
        // initMap runs from here only when the permission is already held or the SDK is below 23;
        // otherwise it waits for onRequestPermissionsResult.
        initPermission(savedInstanceState)
        findViewById<ImageView>(R.id.iv_title_back).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_search_ams).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_save).setOnClickListener(this)
    }

    private fun initMap(savedInstanceState: Bundle?) {
        // The map view must get onCreate with the saved state before its map is read; onResume and
        // onDestroy further down forward the other lifecycle calls.
        findViewById<MapView>(R.id.map_ams).onCreate(savedInstanceState)
        aMap = findViewById<MapView>(R.id.map_ams).map
        InitAmap.initAmap(aMap,
            { it: LocationSource.OnLocationChangedListener? ->
                locationSourceListener(it)
            },
            { it: Marker ->
                markerListener(it)
            })
        aMap.setOnCameraChangeListener(object : AMap.OnCameraChangeListener {
            override fun onCameraChange(p0: CameraPosition?) {
            }

            // Every settled camera move starts a fresh nearby search at the new target, including
            // the moves made by locationSuccess, getLatlngSuccess and onActivityResult.
            override fun onCameraChangeFinish(position: CameraPosition?) {
                searchNearby(position?.target!!)
            }
        })
        // Dragging the map sets isChangeLocation back to true, so the next search result replaces
        // the list again after a row tap cleared the flag.
        aMap.setOnMapTouchListener(object : AMap.OnMapTouchListener {
            override fun onTouch(event: MotionEvent?) {
                when (event?.action) {
                    MotionEvent.ACTION_MOVE -> {
                        isChangeLocation = true
                    }
                }
            }
        })
    // When a fix arrives, this centers the map and marker on it and stores the fix's city in the
    // city field.
    LocationInit.LocationInfo.getLocationInfo(this) {
        locationSuccess(it)
        city = it.city
    }
    }

    /**
     * The runtime check applies only from API 23. Request code 100 is not compared when the answer
     * comes back.
     */
    private fun initPermission(savedInstanceState: Bundle?) {
        if (Build.VERSION.SDK_INT >= 23) {
            val permission = ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
            //判断权限
            if (permission == PackageManager.PERMISSION_DENIED) {
                //申请权限
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                    100
                )
            } else {
                initMap(savedInstanceState)
            }
        } else {
            initMap(savedInstanceState)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // initMap runs whenever the answered permissions include fine location; grantResults is
        // not consulted.
        if (permissions.contains(Manifest.permission.ACCESS_FINE_LOCATION)) {
            initMap(savedInstance)
        }
    }

    /*******************地图工具类***********************/
    object InitAmap {
        fun initAmap(
            aMap: AMap,
            locationSource: (locationSource: LocationSource.OnLocationChangedListener?) -> Unit,
            marker: (marker: Marker) -> Boolean
        ) {
            aMap.uiSettings.setZoomControlsEnabled(false)
            aMap.uiSettings.setCompassEnabled(false)
            aMap.setLocationSource(object : LocationSource {
                override fun deactivate() {
                }

                // The map calls activate once its location layer is enabled; the listener it
                // passes in is the one that locationSuccess later feeds fixes into.
                override fun activate(listener: LocationSource.OnLocationChangedListener?) {
                    locationSource(listener)
                }
            })
            aMap.uiSettings.isMyLocationButtonEnabled = true
            aMap.isMyLocationEnabled = true
            aMap.setOnMarkerClickListener(object : AMap.OnMarkerClickListener {
                override fun onMarkerClick(clickedMarker: Marker?): Boolean {
                    // The lambda's return value decides whether the click is consumed; here it
                    // comes from markerListener.
                    return marker(clickedMarker!!)
                }
            })
        }

    }

    private fun locationSourceListener(locationSource: LocationSource.OnLocationChangedListener?) {
        mListener = locationSource
    }

    /**
     * Returning true consumes every marker click, so the map skips its default handling of the
     * click.
     */
    private fun markerListener(marker: Marker): Boolean {
        return true
    }

    private fun locationSuccess(location: AMapLocation) {
        mListener?.onLocationChanged(location)
        // Zooms to level 17 at the fix; the moveCamera that follows re-centers on the same point
        // without changing the zoom.
        aMap.animateCamera(
            CameraUpdateFactory.newLatLngZoom(
                LatLng(location.latitude, location.longitude), 17f
            )
        )
        aMap.moveCamera(
            CameraUpdateFactory.changeLatLng(
                LatLng(location.latitude, location.longitude)
            )
        )
        var otherMarkerOption = MarkerOptions()
        otherMarkerOption.icon(
            BitmapDescriptorFactory.fromResource(
                R.drawable.marker_other_highlight
            )
        )
            .position(LatLng(location.latitude, location.longitude))
            .draggable(true)
            .title("")
            .snippet("哼哼哈哈哈")
        locationMaker = aMap.addMarker(otherMarkerOption)
        // Places the marker at the pixel center of the map view, for example (540, 800) for a 1080
        // by 1600 view, which is also the camera target that later searches are centered on.
        locationMaker?.setPositionByPixels(
            findViewById<MapView>(R.id.map_ams).width / 2,
            findViewById<MapView>(R.id.map_ams).height / 2
        )
        // The first search runs directly at the fix instead of waiting for the camera callback.
        searchNearby(LatLng(location.latitude, location.longitude))
    }

    /**
     * Used until a location fix supplies the device's city.
     */
    private var city: String = "北京"
    /**
     * Decides whether a search result replaces the list. It starts true, is set false by a row
     * tap, and is set true again by a map drag or a returned text search. While it is false,
     * searches still complete but leave the current adapter in place.
     */
    private var isChangeLocation = true
    private fun searchNearby(latLng: LatLng) {
        // An empty keyword, type and city combined with the bound below makes this a pure
        // around-search: the first page of at most six POIs within 10000 meters of latLng.
        val mQuery = PoiSearch.Query("", "", "")
        mQuery.pageSize = 6

        val poiSearch = PoiSearch(this, mQuery)
        poiSearch.bound = PoiSearch.SearchBound(
            LatLonPoint(
                latLng.latitude,
                latLng.longitude
            ), 10000
        )
        poiSearch.setOnPoiSearchListener(object : PoiSearch.OnPoiSearchListener {
            override fun onPoiItemSearched(p0: PoiItem?, rcode: Int) {

            }

            override fun onPoiSearched(result: PoiResult?, code: Int) {
                // Only code 1000 counts as success; any other code shows an error toast and leaves
                // the list unchanged.
                if (code == 1000) {
                    val query = result?.query
                    val datas = result?.pois
                    findViewById<RecyclerView>(R.id.rlv_search_ams).layoutManager =
                        LinearLayoutManager(this@MapSearchActivity)
                    if (isChangeLocation) {
                        findViewById<RecyclerView>(R.id.rlv_search_ams).adapter =
                            object : CommonAdapter<PoiItem>(
                                this@MapSearchActivity,
                                R.layout.item_rlv_search_ams, datas
                            ) {
                                override fun convert(
                                    holder: ViewHolder?,
                                    t: PoiItem,
                                    index: Int
                                ) {
                                    // The first bound row doubles as the default for the save
                                    // button. Binding happens as rows are drawn, so these fields
                                    // fill only once row 0 is displayed.
                                    if (index == 0) {
                                        backAddress = t.title
                                        backLatitude = t.latLonPoint.latitude
                                        backLongitude = t.latLonPoint.longitude
                                    }
                                    holder?.setText(R.id.tv_title_irsa, t?.title)
                                    holder?.setText(R.id.tv_address_irsa, t?.snippet)
                                    holder?.convertView?.setOnClickListener {
                                        // A row tap clears the replace flag, starts a geocode of
                                        // the row's full address, and immediately returns the
                                        // row's own title and coordinates with result code 50
                                        // before finishing.
                                        isChangeLocation = false
                                        val latlngStr =
                                            t?.provinceName + t.cityName + t.adName + t?.snippet
                                        getLatLngByAddress(
                                            this@MapSearchActivity,
                                            t.cityCode,
                                            latlngStr,
                                            success = {
                                                getLatlngSuccess(it)
                                            })

                                        val intent = Intent()
                                        intent.putExtra("address", t.title)
                                        intent.putExtra("latitude", t.latLonPoint.latitude)
                                        intent.putExtra("longitude", t.latLonPoint.longitude)
                                        setResult(50, intent)
                                        finish()
                                    }
                                }
                            }
                    }

                } else {
                    ToastUtil.showToast("搜索错误")
                }
            }

        })
        poiSearch.searchPOIAsyn()
    }

    fun getLatlngSuccess(success: GeocodeResult) {
        // Uses only the first match. getLatLngByAddress calls this only when the list is
        // non-empty, so index 0 exists.
        val address = success.geocodeAddressList[0] as GeocodeAddress
        val latlng = LatLng(
            address.latLonPoint.latitude,
            address.latLonPoint.longitude
        )
        // This searches at once, and the camera move below triggers another search when it
        // finishes.
        searchNearby(latlng)
        aMap.moveCamera(CameraUpdateFactory.changeLatLng(latlng))

    }

    fun getLatLngByAddress(
        context: Context, city: String, address: String,
        success: (GeocodeResult) -> Unit
    ) {
        //地图搜索类
        var geocodeSearch = GeocodeSearch(context)
        geocodeSearch.setOnGeocodeSearchListener(object : GeocodeSearch.OnGeocodeSearchListener {
            override fun onRegeocodeSearched(p0: RegeocodeResult?, p1: Int) {

            }

            // success runs only for code 1000 with a non-null, non-empty address list; any other
            // outcome is dropped without notice.
            override fun onGeocodeSearched(geocodeResult: GeocodeResult?, code: Int) {
                if (code == 1000) {
                    if (geocodeResult != null && geocodeResult.geocodeAddressList != null &&
                        geocodeResult.geocodeAddressList.size > 0
                    ) {
                        success(geocodeResult)
                    }
                }
            }
        })
        //param 带区域的详细地址
        val query = GeocodeQuery(address, city)
        //定位异步请求
        geocodeSearch.getFromLocationNameAsyn(query)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The result code must be 20000, the same number onClick uses as the request code. The
        // returned "location" text fills the search field, and the coordinates recenter the map
        // and rerun the search.
        if ("20000".toInt() == resultCode) {
            isChangeLocation = true
            var longitude = data?.getDoubleExtra("longitude", 0.0)
            var latitude = data?.getDoubleExtra("latitude", 0.0)
            findViewById<TextView>(R.id.tv_search_ams).text = data?.getStringExtra("location")
            // Throws if data is null, because both getDoubleExtra calls then yield null.
            val latlng2 = LatLng(latitude!!, longitude!!)
            searchNearby(latlng2)
            aMap.moveCamera(CameraUpdateFactory.changeLatLng(latlng2))
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_search_ams -> {
                // Opens the text search screen; its reply is handled in onActivityResult.
                startActivityForResult(Intent(this, InputtipsActivity::class.java), "20000".toInt())
            }
            R.id.iv_title_back -> finish()
            R.id.tv_save -> {
                // Save is refused until a drawn search row has filled backAddress; otherwise it
                // returns the stored default with the same extras and result code 50 as a row tap.
                if (TextUtils.isEmpty(backAddress)) {
                    Toast.makeText(this, "定位失败，请重试", Toast.LENGTH_SHORT).show()
                } else {
                    val intent = Intent()
                    intent.putExtra("address", backAddress)
                    intent.putExtra("latitude", backLatitude)
                    intent.putExtra("longitude", backLongitude)
                    setResult(50, intent)
                    finish()
                }
            }
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Forwards destruction to the map view so it can release its resources along with the
        // activity.
        findViewById<MapView>(R.id.map_ams).onDestroy()
    }

    override fun onResume() {
        super.onResume()
        findViewById<MapView>(R.id.map_ams).onResume()
    }
}
