/*
 * Pairs a review bean with an image string and a PDF URL.
 */
package com.ixvafen.yutianyuan.beans;

public class MineQualificationReview03Bean {
    public String imgTuPian;
    public MineQualificationReviewBean mineQualificationReviewBean;
    public String pdfUrl;
}
