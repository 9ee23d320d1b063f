/*
 * Models a paged list of attendance notifications. The response carries code and msg next to a
 * DataBean page, whose list holds ListBean entries. Each entry carries a CountBean of seven
 * integer totals, one per kind of attendance event. Every nested type is plain public fields with
 * no logic, so any rule about values belongs to whoever fills or reads them. ListBean and
 * CountBean implement Serializable while the outer class and DataBean do not, so only single
 * entries can be written out as serialized objects.
 */
package com.fentebex.customermanagement.model;

import java.io.Serializable;
import java.util.List;

public class NotificationAttendanceResult {

    public int code;
    public DataBean data;
    public String msg;


    /**
     * The paging fields sit beside the list as given by the sender; firstPage and lastPage are
     * stored flags, not computed here from pageNumber and totalPage.
     */
    public static class DataBean {
        /**
         * totalRow :
         * pageNumber :
         * firstPage :
         * lastPage :
         * totalPage :
         * pageSize :
         * list : []
         */

        public int totalRow;
        public int pageNumber;
        public boolean firstPage;
        public boolean lastPage;
        public int totalPage;
        public int pageSize;
        public List<ListBean> list;

    }


    /**
     * count is a CountBean, which must stay Serializable too, or default serialization of a
     * ListBean whose count is non-null fails with NotSerializableException.
     */
    public static class ListBean implements Serializable {
        /**
         * type :
         * count : {"qingjia":"","kuanggong":"","buka":"","zaotui":"","chuqin":"","chidao":"","waiqin":""}
         * create_time :
         * see_status :
         * news_attendance_id :
         * employee_id :
         * body :
         * title :
         * create_date :
         * month :
         */

        public int type;
        public CountBean count;
        public String create_time;
        public int see_status;
        public int news_attendance_id;
        public int employee_id;
        public String body;
        public String title;
        public String create_date;
        public String month;

    }

    public static class CountBean implements Serializable{
        /**
         * qingjia :
         * kuanggong :
         * buka :
         * zaotui :
         * chuqin :
         * chidao :
         * waiqin :
         */

        public int qingjia;
        public int kuanggong;
        public int buka;
        public int zaotui;
        public int chuqin;
        public int chidao;
        public int waiqin;
    }
}
