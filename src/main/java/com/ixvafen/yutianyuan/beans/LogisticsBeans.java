/*
 * Serializable tracking holder whose traces list holds more LogisticsBeans, each able to carry
 * station and time fields.
 */
package com.ixvafen.yutianyuan.beans;

import java.io.Serializable;
import java.util.ArrayList;

public class LogisticsBeans implements Serializable {
    public ArrayList<LogisticsBeans> traces;
    public String AcceptStation;
    public String AcceptTime;
    public String courier;
    public String courier_num;
}
