/*
 * Holds one found file's name, absolute path, size in bytes and formatted last-modified time, all
 * fixed at construction. The select flag is the only mutable state: PDFSearchActivity sets it on a
 * tap and reads it to return the chosen path.
 */
package com.ixvafen.yutianyuan.beans;

/**
 * A PDF file found on the device, as PDFSearchActivity lists it.
 */
public class PDFFileInfo {

    private String fileName;
    private String filePath;
    private long fileSize;
    private String time;
    /**
     * False by default, so a freshly scanned list starts with nothing selected.
     */
    private boolean select;

    public PDFFileInfo(String fileName, String filePath, long fileSize, String time) {
        this.fileName = fileName;
        this.filePath = filePath;
        this.fileSize = fileSize;
        this.time = time;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public long getFileSize() {
        return fileSize;
    }

    public String getTime() {
        return time;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
