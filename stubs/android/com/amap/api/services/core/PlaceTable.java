// Stands in for the AMap search service's place database: a small table of real places (GCJ-02 coordinates, rounded)
// that the stand-in POI search, geocoder and input tips answer from.
package com.amap.api.services.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PlaceTable {

    /** Result code of a successful search. */
    public static final int SUCCESS = 1000;

    // name | street address | province | city | district | city code | latitude | longitude
    private static final String[] ROWS = {
            "天安门广场|东长安街|北京市|北京市|东城区|010|39.903740|116.397827",
            "故宫博物院|景山前街4号|北京市|北京市|东城区|010|39.916345|116.397155",
            "王府井百货大楼|王府井大街255号|北京市|北京市|东城区|010|39.914256|116.410893",
            "北京站|毛家湾胡同甲13号|北京市|北京市|东城区|010|39.902842|116.427088",
            "天坛公园|天坛路甲1号|北京市|北京市|东城区|010|39.882210|116.406628",
            "雍和宫|雍和宫大街12号|北京市|北京市|东城区|010|39.947353|116.417213",
            "国家大剧院|西长安街2号|北京市|北京市|西城区|010|39.903579|116.389602",
            "西单大悦城|西单北大街131号|北京市|北京市|西城区|010|39.910755|116.373287",
            "北京金融街购物中心|金城坊街2号|北京市|北京市|西城区|010|39.915493|116.360072",
            "三里屯太古里|三里屯路19号|北京市|北京市|朝阳区|010|39.933947|116.454770",
            "国贸商城|建国门外大街1号|北京市|北京市|朝阳区|010|39.909306|116.460126",
            "国家体育场|国家体育场南路1号|北京市|北京市|朝阳区|010|39.992907|116.396742",
            "望京SOHO|阜通东大街1号|北京市|北京市|朝阳区|010|39.996741|116.480880",
            "北京西站|莲花池东路118号|北京市|北京市|丰台区|010|39.894913|116.321888",
            "北京南站|车站路12号|北京市|北京市|丰台区|010|39.865042|116.378994",
            "中关村广场购物中心|中关村大街15号|北京市|北京市|海淀区|010|39.981498|116.311560",
            "北京大学|颐和园路5号|北京市|北京市|海淀区|010|39.998877|116.316833",
            "清华大学|双清路30号|北京市|北京市|海淀区|010|40.000326|116.326759",
            "颐和园|新建宫门路19号|北京市|北京市|海淀区|010|39.999982|116.275461",
            "首都国际机场T3航站楼|首都机场路|北京市|北京市|顺义区|010|40.051224|116.613212",
            "东方明珠广播电视塔|世纪大道1号|上海市|上海市|浦东新区|021|31.239703|121.499740",
            "外滩|中山东一路|上海市|上海市|黄浦区|021|31.240018|121.490317",
            "人民广场|人民大道|上海市|上海市|黄浦区|021|31.231706|121.472644",
            "南京东路步行街|南京东路|上海市|上海市|黄浦区|021|31.237260|121.480960",
            "上海虹桥站|申贵路1500号|上海市|上海市|闵行区|021|31.194062|121.320205",
            "广州塔|阅江西路222号|广东省|广州市|海珠区|020|23.106470|113.324501",
            "天河城|天河路208号|广东省|广州市|天河区|020|23.132190|113.322670",
            "广州南站|南站北路|广东省|广州市|番禺区|020|22.989020|113.269690",
            "深圳北站|致远中路28号|广东省|深圳市|龙华区|0755|22.609710|114.029110",
            "世界之窗|深南大道9037号|广东省|深圳市|南山区|0755|22.536420|113.973320",
            "华强北步行街|华强北路|广东省|深圳市|福田区|0755|22.544040|114.085230",
            "西湖风景名胜区|龙井路1号|浙江省|杭州市|西湖区|0571|30.243160|120.150580",
            "武林广场|武林广场1号|浙江省|杭州市|拱墅区|0571|30.271200|120.163300",
            "杭州东站|天城路1号|浙江省|杭州市|上城区|0571|30.290850|120.212560",
    };

    public static final class Place {
        public final String name, address, province, city, district, cityCode;
        public final double latitude, longitude;

        Place(String row) {
            String[] f = row.split("\\|");
            name = f[0];
            address = f[1];
            province = f[2];
            city = f[3];
            district = f[4];
            cityCode = f[5];
            latitude = Double.parseDouble(f[6]);
            longitude = Double.parseDouble(f[7]);
        }

        /** Province, city, district and street, without repeating a city that is its own province. */
        public String fullAddress() {
            return (province.equals(city) ? "" : province) + city + district + address;
        }

        /** Whether a city given as a name (with or without 市) or as a city code is this place's city. */
        public boolean inCity(String c) {
            if (c == null || c.trim().isEmpty()) return true;
            String t = c.trim();
            return t.equals(cityCode) || strip(t).equals(strip(city));
        }
    }

    private static final List<Place> PLACES;

    static {
        List<Place> list = new ArrayList<>();
        for (String row : ROWS) list.add(new Place(row));
        PLACES = Collections.unmodifiableList(list);
    }

    private PlaceTable() {
    }

    public static List<Place> all() {
        return PLACES;
    }

    private static String strip(String city) {
        return city.endsWith("市") ? city.substring(0, city.length() - 1) : city;
    }

    /** Great-circle distance in metres. */
    public static double distance(double lat1, double lon1, double lat2, double lon2) {
        double r = 6371000d;
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * r * Math.asin(Math.min(1, Math.sqrt(a)));
    }
}
