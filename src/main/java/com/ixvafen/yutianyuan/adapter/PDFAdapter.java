/*
 * Fills item_pdf rows for a list of PDF file entries. BaseQuickAdapter calls convert for each
 * bound item with its PDFFileInfo. Each row shows the file name, the size formatted by PDFUtil,
 * the time text, and a selected or unselected marker.
 */
package com.ixvafen.yutianyuan.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvafen.yutianyuan.R;
import com.ixvafen.yutianyuan.beans.PDFFileInfo;
import com.ixvafen.yutianyuan.utils.PDFUtil;

import java.util.List;

public class PDFAdapter extends BaseQuickAdapter<PDFFileInfo, BaseViewHolder> {

    public PDFAdapter(List<PDFFileInfo> list) {
        super(R.layout.item_pdf, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, PDFFileInfo item) {
        // A null entry leaves the row as it is.
        if (item == null) {
            return;
        }
        helper.setText(R.id.tv_name, item.getFileName());
        helper.setText(R.id.tv_size, PDFUtil.FormetFileSize(item.getFileSize()));
        helper.setText(R.id.tv_time, item.getTime());
        // The marker background is set on every bind, so a recycled row always matches the current
        // item's isSelect.
        if (item.isSelect()) {
            helper.getView(R.id.img_select).setBackgroundResource(R.mipmap.reward_selection_ok);
        } else {
            helper.getView(R.id.img_select).setBackgroundResource(R.mipmap.reward_selection_no);
        }
    }
}
