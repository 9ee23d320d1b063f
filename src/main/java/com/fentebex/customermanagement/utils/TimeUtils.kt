/*
 * Supplies the current time to a callback as five values: whether it came from the network, epoch
 * milliseconds, a date string, a time string and a Chinese weekday name. refreshTime checks
 * connectivity and picks the network or the local clock. The network path reads the Date header of
 * an HTTP reply on an RxJava IO thread. The local path reads a Calendar set to GMT+8. Both paths
 * map Calendar weekday constants to names through judgeWeek.
 */
package com.fentebex.customermanagement.utils

import android.content.Context
import android.net.ConnectivityManager

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

import java.net.URL
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.TimeZone

class TimeUtils {

    companion object{
        //有网络  true: 网络时间    false: 本地时间
        //没网络  false: 本地时间

        fun refreshTime(context: Context,method: (Boolean,Long, String, String, String)->Unit ){
            // A missing connectivity service throws rather than falling back to local time.
            val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
                ?: throw NullPointerException()
            val activeNetworkInfo = cm.activeNetworkInfo
            // Only a present, available active network selects the network path; it does not check
            // that the host can be reached.
            if (activeNetworkInfo!=null && activeNetworkInfo.isAvailable){
                getNetTime(method)
            }else{
                getCalendarTime(method)
            }

        }

        private fun getCalendarTime(method: (Boolean,Long, String, String, String)->Unit){
            val calendar=Calendar.getInstance()
            // Single-digit fields are not zero-padded, so 9 hours 5 minutes yields "9:5", unlike
            // the network path's "HH:mm:ss".
            calendar.timeZone=TimeZone.getTimeZone("GMT+8:00")
            val year=calendar.get(Calendar.YEAR).toString()
            // Calendar.MONTH is zero-based, so 0 becomes "1".
            var month = (calendar.get(Calendar.MONTH)+1).toString()
            val date=calendar.get(Calendar.DATE).toString()
            val hour=calendar.get(Calendar.HOUR_OF_DAY).toString()
            val minute=calendar.get(Calendar.MINUTE).toString()

            val wek=calendar.get(Calendar.DAY_OF_WEEK)

            // Runs synchronously on the caller's thread, whereas the network path calls back on an
            // IO thread.
            method(false,calendar.time.time,"$year-$month-$date","$hour:$minute",judgeWeek(wek))
        }


        /**
         * 获取网络时间
         */
        fun getNetTime(method: (Boolean,Long, String, String, String)->Unit ) {

            // The callback runs on an RxJava IO thread, so callers must switch threads before
            // touching views. On any exception the trace is printed and the callback never runs.
            Observable.create<Any> {
                try {
                    val url = URL("http://www.baidu.com")
                    val conn = url.openConnection()
                    conn.connect()

                    // URLConnection.getDate returns 0 when the reply has no Date header, which
                    // would report the epoch start.
                    val lon:Long = conn.date

                    // These formatters use the device's default time zone, not the GMT+8 of the
                    // local path.
                    val formatDate = SimpleDateFormat("yyyy-MM-dd")
                    val calendar = Calendar.getInstance()
                    calendar.timeInMillis = lon
                    val date = formatDate.format(calendar.time)
                    val time = SimpleDateFormat("HH:mm:ss").format(calendar.time)
                    // The weekday comes from re-parsing the formatted date string, not from the
                    // Calendar directly.
                    val wek = getWeek(date)	//星期几

                    method(true,calendar.time.time,date,time,wek)
                }catch (e:Exception){
                    e.printStackTrace()
                }

            }.subscribeOn(Schedulers.io())
                .subscribe()

        }

        /**
         * 根据日期（yyyy-MM-dd）显示对应星期
         * @param time
         * @return
         */
        internal fun getWeek(time: String): String {
            val sdr = SimpleDateFormat("yyyy-MM-dd")
            val calendar = Calendar.getInstance()
            try {
                // If parsing fails, calendar keeps the current time, so the result is today's
                // weekday.
                calendar.time = sdr.parse(time)
            } catch (e: ParseException) {
                e.printStackTrace()
            }

            val wek = calendar.get(Calendar.DAY_OF_WEEK)

            return judgeWeek(wek)
        }

        private fun judgeWeek(wek: Int): String {
            when (wek) {
                Calendar.SUNDAY -> return "星期日"
                Calendar.MONDAY -> return "星期一"
                Calendar.TUESDAY -> return "星期二"
                Calendar.WEDNESDAY -> return "星期三"
                Calendar.THURSDAY -> return "星期四"
                Calendar.FRIDAY -> return "星期五"
                Calendar.SATURDAY -> return "星期六"
            }
            // Reached only for values outside the seven Calendar weekday constants.
            return ""
        }
    }


}
