/*
 * Each of the two values sits in a Field, and getResult returns its text; a Field that is never
 * assigned stays null.
 */
package com.ixvafen.yutianyuan.beans;

/**
 * The ID-card OCR answer: {"name":{"result":…},"idcard_number":{"result":…}}.
 */
public class ShenFenZhengOCRBean {

    private Field name;
    private Field idcard_number;

    public Field getName() {
        return name;
    }

    public Field getIdcard_number() {
        return idcard_number;
    }

    public static class Field {
        private String result;

        public String getResult() {
            return result;
        }
    }
}
