/*
 * Serializable holder of four instalment strings: fenqi_id, fenqi_num, fenqi_price and
 * fenqi_shoufu.
 */
package com.ixvafen.yutianyuan.beans;

import java.io.Serializable;

public class FenQiPlanBean implements Serializable {

    public String fenqi_id;
    public String fenqi_num;
    public String fenqi_price;
    public String fenqi_shoufu;

}
