/*
 * Axis formatter that drops the fraction, so 3.7 is shown as "3".
 */
package com.fentebex.customermanagement.module.fragment

import com.fentebex.customermanagement.utils.ValueFormatter

class HbValueFormatter : ValueFormatter() {

    override fun getFormattedValue(value: Float): String? {
        return value.toInt().toString()
    }
}
