// Stands in for the Baidu map view (map service): no tiles; draws the markers' icons placed by their coordinates
// within the area the markers span, and reports a tap on an icon to the marker click listener.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class MapView extends View {

    private final BaiduMap map = new BaiduMap(this);
    private final SparseArray<Bitmap> icons = new SparseArray<>();
    private final List<RectF> hitBoxes = new ArrayList<>();
    private final List<Marker> hitMarkers = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaiduMap getMap() {
        return map;
    }

    /**
     * These lifecycle calls do nothing here, while Baidu's MapView pauses and resumes its map
     * rendering through them.
     */
    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        icons.clear();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.rgb(234, 238, 226));
        hitBoxes.clear();
        hitMarkers.clear();
        List<Marker> markers = new ArrayList<>();
        for (Overlay o : map.overlays) {
            if (o instanceof Marker && ((Marker) o).position != null) markers.add((Marker) o);
        }
        if (markers.isEmpty()) return;
        double minLat = Double.MAX_VALUE, maxLat = -Double.MAX_VALUE, minLng = Double.MAX_VALUE, maxLng = -Double.MAX_VALUE;
        for (Marker m : markers) {
            minLat = Math.min(minLat, m.position.latitude);
            maxLat = Math.max(maxLat, m.position.latitude);
            minLng = Math.min(minLng, m.position.longitude);
            maxLng = Math.max(maxLng, m.position.longitude);
        }
        // Markers are spread over the box their own coordinates span, so positions are only
        // relative: adding a marker rescales the others, and a lone marker sits in the centre.
        // Baidu's map instead places each marker by a fixed map projection.
        float pad = Math.min(getWidth(), getHeight()) * 0.15f;
        float w = getWidth() - 2 * pad, h = getHeight() - 2 * pad;
        for (Marker m : markers) {
            float x = pad + (maxLng == minLng ? w / 2 : (float) ((m.position.longitude - minLng) / (maxLng - minLng)) * w);
            float y = pad + (maxLat == minLat ? h / 2 : (float) ((maxLat - m.position.latitude) / (maxLat - minLat)) * h);
            Bitmap icon = m.icon == null ? null : icon(m.icon.resId);
            RectF box;
            if (icon != null) {
                box = new RectF(x - icon.getWidth() / 2f, y - icon.getHeight(), x + icon.getWidth() / 2f, y);
                canvas.drawBitmap(icon, box.left, box.top, paint);
            } else {
                float r = 12 * getResources().getDisplayMetrics().density;
                box = new RectF(x - r, y - 2 * r, x + r, y);
                paint.setColor(Color.RED);
                canvas.drawCircle(x, y - r, r, paint);
            }
            hitBoxes.add(box);
            hitMarkers.add(m);
        }
    }

    private Bitmap icon(int resId) {
        Bitmap b = icons.get(resId);
        if (b == null) {
            b = BitmapFactory.decodeResource(getResources(), resId);
            if (b != null) icons.put(resId, b);
        }
        return b;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) return true;
        if (event.getAction() == MotionEvent.ACTION_UP) {
            for (int i = hitBoxes.size() - 1; i >= 0; i--) {
                if (hitBoxes.get(i).contains(event.getX(), event.getY())) {
                    if (map.markerClickListener != null) map.markerClickListener.onMarkerClick(hitMarkers.get(i));
                    return true;
                }
            }
            performClick();
        }
        return super.onTouchEvent(event);
    }
}
