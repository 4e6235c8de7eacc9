/*
 * Search screen. Tapping the search text reads the query and rejects it with a toast if it is
 * empty; otherwise it adds the query to the saved history and opens GoodsActivity with it.
 * onResume rebuilds the history as clickable tags from the string stored in BaseApp.getModel(), so
 * a search added before leaving the screen appears on return. Tapping a tag only copies its text
 * into the input and does not run a search.
 */
package com.ixvafen.yutianyuan.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ixvafen.yutianyuan.R;
import com.ixvafen.yutianyuan.base.BaseApp;
import com.ixvafen.yutianyuan.base.ToolBarActivity;
import com.ixvafen.yutianyuan.presenter.SousuoPresenter;
import com.ixvafen.yutianyuan.utils.StringUtil;
import com.ixvafen.yutianyuan.utils.TextUtil;
import com.ixvafen.yutianyuan.utils.ToolsUtils;
import com.ixvafen.yutianyuan.widget.MyLinearLayout;

import java.util.ArrayList;
import java.util.List;

//搜索
public class SousuoActivity extends ToolBarActivity<SousuoPresenter> {

    @Bind(R.id.sousuo_content)
    EditText sousuo_content;
    @Bind(R.id.autoLine)
    MyLinearLayout myLinearLayout;

    @Bind(R.id.sousuo_text)
    TextView sousuo_text;


    @OnClick({R.id.sousuo_text})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.sousuo_text:
                String content = sousuo_content.getText().toString();
                // The query is not trimmed here, so " tea" and "tea" are stored as separate
                // history entries.
                if (StringUtil.isEmpty(content)){
                    ToolsUtils.toast(getContext(), "搜索不能为空！");
                }else{
                    // When the list has entries, a query already present is neither added again
                    // nor saved; otherwise the whole list is serialized with
                    // StringUtil.ListToString and stored. Example: history [a, b] with query b
                    // stays [a, b], and with query c becomes [a, b, c].
                    if (searchHistory != null && searchHistory.size() > 0){
                        if (!searchHistory.contains(content)){
                            searchHistory.add(content);
                            BaseApp.getModel().setSearchContent(StringUtil.ListToString(searchHistory));
                        }
                    }else{
                        // A null or empty list is replaced by a new list holding just this query,
                        // and that list is saved.
                        searchHistory = new ArrayList<>();
                        searchHistory.add(content);
                        BaseApp.getModel().setSearchContent(StringUtil.ListToString(searchHistory));
                    }
                    // GoodsActivity is started for every non-empty query, including ones already
                    // in the history.
                    startActivity(new Intent(getContext(), GoodsActivity.class ).putExtra("sousuo_content",content));
                }
                break;

        }
    }

    /**
     * Kept in step with the stored search content: onResume reloads it from BaseApp.getModel(),
     * and onClick appends to it and writes it back.
     */
    private List<Object> searchHistory = new ArrayList<>();

    @Override
    protected void onResume() {
        super.onResume();
        // Existing tags are removed first; without this, each return to the screen would add the
        // whole history again.
        myLinearLayout.removeAllViews();
        //获取保存的searchHistory
        String searchContent = BaseApp.getModel().getSearchContent();
        searchHistory = StringUtil.StringToList(searchContent);


        int leftMargin = 100;
        int topMargin = 0;
        int rightMargin = 10;
        int bottomMargin = 0;

        // One LayoutParams object is shared by every tag, so all tags get wrap-content size and
        // the same pixel margins: 100 left, 0 top, 10 right, 0 bottom.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        params.setMargins(leftMargin, topMargin, rightMargin, bottomMargin);
        if (searchHistory != null && searchHistory.size() > 0){
            // Tags are added in list order, with index 0 first.
            for (int i = 0; i < searchHistory.size(); i++) {
                final TextView tv = new TextView(this);
                tv.setText(searchHistory.get(i).toString());
                Drawable drawable =getResources().getDrawable(R.drawable.background_tag);
                tv.setBackgroundDrawable(drawable);
                tv.setTextColor(0xff333333);
                // The tag is the item's index in searchHistory.
                tv.setTag(i);
                tv.setGravity(Gravity.CENTER);
                tv.setTextSize(14);
                tv.setPadding(25, 15, 25, 15);
                tv.setLayoutParams(params);
                //为每个tab设置点击事件
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The listener reads the tag's own text through the final tv, not the loop
                        // index.
                        TextUtil.setText(sousuo_content,tv.getText().toString());
                    }
                });
                myLinearLayout.addView(tv);
            }
        }
    }

    @Override
    public SousuoPresenter createPresenter() {
        return new SousuoPresenter();
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_sousuo;
    }
}
