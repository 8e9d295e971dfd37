/*
 * Turns a latitude and longitude into a readable address with the AMap geocoding service and
 * writes it into a TextView. getAddress stores the target TextView and starts an asynchronous
 * reverse-geocode query. The listener callback onRegeocodeSearched then builds the text from the
 * result and sets it on that stored view. Because the view is held in a field, the callback writes
 * to whichever TextView the latest getAddress call passed.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.common.model;

import android.content.Context;
import android.widget.TextView;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.lorrilor.sschoolbadge.smartschoolbadge.R;

import java.util.List;

public class RegeocodeHelper implements GeocodeSearch.OnGeocodeSearchListener {
    private GeocodeSearch geocoderSearch;
    private TextView textView;
    private List<TextView> list;
    private int position = 0;
    private Context context;

    public RegeocodeHelper(Context context) {
        this.context = context;
        //初始化地理搜索的类
        geocoderSearch = new GeocodeSearch(context);
        //设置地理解析的回调监听
        geocoderSearch.setOnGeocodeSearchListener(this);
    }

    //传递LatLonPoint后获得详细地址名称
    public void getAddress(LatLonPoint latilongtitude, TextView textView) {
        //赋值给全局的TextView，以便后面使用
        this.textView = textView;
        //设置传递的经纬度的范围和坐标类型
        RegeocodeQuery query = new RegeocodeQuery(latilongtitude, 200f, GeocodeSearch.AMAP);
        geocoderSearch.getFromLocationAsyn(query);

    }

    //这是地理位置转换为经纬度，暂时没用到
    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {

    }

    //这是经纬度转换为地理位置后回调的方法
    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {
        // Only a result with rCode 1000 and a non-null formatted address updates the text; any
        // other outcome leaves the TextView as it was.
        if (rCode == 1000 && regeocodeResult != null && regeocodeResult.getRegeocodeAddress() != null
                && regeocodeResult.getRegeocodeAddress().getFormatAddress() != null) {
            String city = regeocodeResult.getRegeocodeAddress().getCity();
            String district = regeocodeResult.getRegeocodeAddress().getDistrict();
            String address = regeocodeResult.getRegeocodeAddress().getFormatAddress() + context.getResources().getString(R.string.nearby) + " | ";
            // Drops the text before the first match of the city string, keeping everything from
            // one character past the match's start. If the match is at index 5, the text from
            // index 6 on is kept; a match at index 0, or no match, leaves the text whole.
            int cityposition = address.indexOf(context.getResources().getString(R.string.city));
            if (cityposition > 0 && cityposition + 1 < address.length()) {
                address = address.substring(cityposition + 1, address.length());
            }
            // The street-number distance is cast to int, so 85.7 becomes 85 before the meter text
            // is added.
            address += context.getResources().getString(R.string.apartfrom) + city + district + regeocodeResult.getRegeocodeAddress().getStreetNumber().getStreet()
                    + regeocodeResult.getRegeocodeAddress().getStreetNumber().getNumber()
                    + context.getResources().getString(R.string.lessthan)
                    + (int) regeocodeResult.getRegeocodeAddress().getStreetNumber().getDistance() + context.getResources().getString(R.string.meter);
            textView.setText(address);
        }
    }
}
