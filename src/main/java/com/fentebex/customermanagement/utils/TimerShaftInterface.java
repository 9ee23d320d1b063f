/*
 * Contract for a timeline control: callers set its regions, move its playback pointer to a
 * Calendar time, keep it in step with a player and register a TimerShaftBar listener.
 */
package com.fentebex.customermanagement.utils;

import java.util.ArrayList;
import java.util.Calendar;

public interface TimerShaftInterface {
    /**
     * 设置时间轴区域
     * @param regionItems
     */
    void setTimeShaftItems(ArrayList<TimerShaftRegionItem> regionItems);

    /**
     *
     * @param calendar 更改时间轴信号指针时间
     */
    void setPlayCalendar(Calendar calendar);

    /**
     * 跟随播放器刷新播放时间
     */
    void setRefereshPlayTimeWithPlayer();

    /**
     * 外部对时间轴的操作监听
     * @param  listener
     */
    void setTimerShaftLayoutListener(TimerShaftBar.TimerShaftBarListener listener);
}
