package com.fentebex.customermanagement.wtools.constants;

/**
 * <功能描述> 用于各种意图的枚举
 *
 *
 */
public class WEnumConstants {

    /**
     * 动画效果类型
     */
    public enum AnimationType {
        /** 无动画 */
        DEFAULT,
        /** 默认动画 */
        SLIDE,
        /** 默认动画 - 小 */
        SLIDE_SMALL,
        /** 默认动画，底部显示，从下向上 */
        BOTTOM_UP
    }

}
