/*
 * Scans external storage for files whose names end in ".pdf" in any letter case, then shows them
 * in a list. The scan runs on a worker thread and fills its own list. The UI-thread callback
 * copies that list into files, so the adapter never sees a half-built list. A progress dialog
 * covers the scan. Selection lives on the PDFFileInfo items, at most one at a time, and the
 * toolbar button reads it back.
 */
package com.ixvafen.yutianyuan.activity;

import android.content.Intent;
import android.os.Environment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixvafen.yutianyuan.R;
import com.ixvafen.yutianyuan.adapter.PDFAdapter;
import com.ixvafen.yutianyuan.base.BasePresenter;
import com.ixvafen.yutianyuan.base.ToolBarActivity;
import com.ixvafen.yutianyuan.beans.PDFFileInfo;
import com.ixvafen.yutianyuan.utils.ToolsUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Lists the PDF files on the device's storage; a tap selects one and "确定" returns its path
 * (result code 5, extra "urlPdf").
 */
public class PDFSearchActivity extends ToolBarActivity<BasePresenter> {

    /**
     * The adapter is built on this instance, so rows must be added to it in place rather than by
     * assigning a new list.
     */
    private final List<PDFFileInfo> files = new ArrayList<>();
    private PDFAdapter adapter;

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_pdf_search;
    }

    @Override
    protected String provideTitle() {
        return "选择PDF文件";
    }

    @Override
    protected String provideButton() {
        return "确定";
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PDFAdapter(files);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
                // Clears every other row so at most one item is selected; tapping the selected row
                // again keeps it selected.
                for (int i = 0; i < files.size(); i++) {
                    files.get(i).setSelect(i == position);
                }
                adapter.notifyDataSetChanged();
            }
        });
        recyclerView.setAdapter(adapter);
        tv_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first selected file found is returned; with none selected the screen stays
                // open and shows a toast.
                for (PDFFileInfo file : files) {
                    if (file.isSelect()) {
                        setResult(5, new Intent().putExtra("urlPdf", file.getFilePath()));
                        finish();
                        return;
                    }
                }
                ToolsUtils.toast(getContext(), "请选择文件");
            }
        });
        showDialog();
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<PDFFileInfo> found = new ArrayList<>();
                // Runs off the UI thread because the walk recurses through every readable
                // directory and can take a while.
                search(Environment.getExternalStorageDirectory(), found);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissDialog();
                        // files is changed only here, on the UI thread, after the walk has
                        // finished.
                        files.addAll(found);
                        adapter.notifyDataSetChanged();
                        if (found.isEmpty()) {
                            ToolsUtils.toast(getContext(), "没有找到PDF文件");
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * Depth-first walk that appends matches to found in listFiles order. listFiles gives null for
     * a path that cannot be listed, which ends that branch instead of throwing. Example:
     * "Report.PDF" matches because the name is lowercased with Locale.ROOT before the suffix test.
     */
    private static void search(File dir, List<PDFFileInfo> found) {
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File file : children) {
            if (file.isDirectory()) {
                search(file, found);
            } else if (file.getName().toLowerCase(Locale.ROOT).endsWith(".pdf")) {
                // The size is in bytes and the time is the last-modified stamp formatted as
                // yyyy-MM-dd HH:mm.
                found.add(new PDFFileInfo(file.getName(), file.getAbsolutePath(), file.length(),
                        new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(file.lastModified()))));
            }
        }
    }
}
