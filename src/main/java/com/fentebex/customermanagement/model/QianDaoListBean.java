/*
 * Models a paged list of entries, each with employee and client names, a location given as
 * latitude and longitude strings, timestamps and a remark. All three classes override toString,
 * and the calls chain: the outer toString prints data, data prints its list, and the list prints
 * every ListBean, so a single call renders the whole page.
 */
package com.fentebex.customermanagement.model;

import java.util.List;

public class QianDaoListBean {

    public String msg;
    public int code;
    public DataBean data;

    @Override
    public String toString() {
        // String fields print inside single quotes and null prints as the text null, so msg "ok",
        // code 0 and data null give QianDaoListBean{msg='ok', code=0, data=null}.
        return "QianDaoListBean{" +
                "msg='" + msg + '\'' +
                ", code=" + code +
                ", data=" + data +
                '}';
    }

    public static class DataBean {

        public int totalRow;
        public int pageNumber;
        public boolean firstPage;
        public boolean lastPage;
        public int totalPage;
        public int pageSize;
        public List<ListBean> list;

        @Override
        public String toString() {
            // The list prints through List.toString, so an empty list shows as [] and a null one
            // as null, and a large page yields a long string.
            return "DataBean{" +
                    "totalRow=" + totalRow +
                    ", pageNumber=" + pageNumber +
                    ", firstPage=" + firstPage +
                    ", lastPage=" + lastPage +
                    ", totalPage=" + totalPage +
                    ", pageSize=" + pageSize +
                    ", list=" + list +
                    '}';
        }

        public static class ListBean {

            public String employee_name;
            public String head_img;
            public int sum;
            public String create_time;
            /**
             * The coordinates are strings, and client_id is a string even though id and
             * employee_id are int, so parse them before any numeric use.
             */
            public String latitude;
            public String remark;
            public int team_id;
            public String client_id;
            public String url;
            public String date_time;
            public int employee_id;
            public String location;
            public int id;
            public String time;
            public String client_name;
            public String longitude;

            @Override
            public String toString() {
                return "ListBean{" +
                        "employee_name='" + employee_name + '\'' +
                        ", head_img='" + head_img + '\'' +
                        ", sum=" + sum +
                        ", create_time='" + create_time + '\'' +
                        ", latitude='" + latitude + '\'' +
                        ", remark='" + remark + '\'' +
                        ", team_id=" + team_id +
                        ", client_id='" + client_id + '\'' +
                        ", url='" + url + '\'' +
                        ", date_time='" + date_time + '\'' +
                        ", employee_id=" + employee_id +
                        ", location='" + location + '\'' +
                        ", id=" + id +
                        ", time='" + time + '\'' +
                        ", client_name='" + client_name + '\'' +
                        ", longitude='" + longitude + '\'' +
                        '}';
            }
        }
    }
}
