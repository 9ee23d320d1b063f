/*
 * One pie slice: a label and a boxed Double value that, unlike a primitive, can be null.
 */
package com.fentebex.customermanagement.model;

/**
 * @describe：饼状图的数据
 */
public class PieLableBean {

    public String lableName;  //饼状图标题
    public Double num;  //数值
}
