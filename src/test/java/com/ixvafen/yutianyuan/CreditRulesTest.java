/*
 * Drives the credit-qualification screens under Robolectric. Each test signs in, starts each step
 * from the intent the previous step launched, and checks the toast each refusal raises before the
 * next step can be reached. Helpers shared with CreditJobsTest read fields, pick regions and poll
 * until text or rows appear, while pdf writes small files into the Download folder so the PDF
 * search screen has something to list. After a submit, the stored record is read back through api
 * and compared with what the screens held. Other tests cover how the audit tabs filter an
 * over-limit order and what the identity screen refuses before a card front exists.
 */
package com.ixvafen.yutianyuan;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.ixvafen.yutianyuan.activity.MineAuditStatusActivity;
import com.ixvafen.yutianyuan.activity.MineIdentityAuthenticationActivity02;
import com.ixvafen.yutianyuan.activity.MineQualificationReview02Activity;
import com.ixvafen.yutianyuan.activity.MineQualificationReview03Activity;
import com.ixvafen.yutianyuan.activity.MineQualificationReviewActivity;
import com.ixvafen.yutianyuan.activity.MineQualificationReviewB0202Activity;
import com.ixvafen.yutianyuan.activity.PDFSearchActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.Callable;

import static com.ixvafen.yutianyuan.CreditJobsTest.api;
import static com.ixvafen.yutianyuan.CreditJobsTest.pick;
import static com.ixvafen.yutianyuan.CreditJobsTest.pickRegion;
import static com.ixvafen.yutianyuan.CreditJobsTest.row;
import static com.ixvafen.yutianyuan.CreditJobsTest.tab;
import static com.ixvafen.yutianyuan.CreditJobsTest.text;
import static com.ixvafen.yutianyuan.CreditJobsTest.waitForRow;
import static com.ixvafen.yutianyuan.CreditJobsTest.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The rules the credit jobs rest on: each step's required fields, the PDF/image branch of the
 * upload step, the status filter of each tab and the identity screen's own refusals.
 */
public class CreditRulesTest extends ServerTest {

    /**
     * Writes a file holding only a PDF header and end marker into the external-storage Download
     * folder, creating the folder first. Tests call it before opening the PDF search screen, which
     * lists these files by name.
     */
    static void pdf(String name) throws IOException {
        File dir = new File(Environment.getExternalStorageDirectory(), "Download");
        dir.mkdirs();
        FileOutputStream out = new FileOutputStream(new File(dir, name));
        out.write("%PDF-1.4\n%%EOF\n".getBytes("UTF-8"));
        out.close();
    }

    /** Clicks the step's next button and expects the refusal. */
    static void refused(Activity step, String message) {
        // Clears the toast record first, so the assertion sees only the toast this click raises
        // and not one left over from an earlier step.
        ShadowToast.reset();
        step.findViewById(R.id.tv_xiayibu).performClick();
        // Idling the main looper runs the work the click posted, so the toast exists before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(message, ShadowToast.getTextOfLatestToast());
        // A refusal must also keep the step from starting the following screen.
        assertNull(next(step));
    }

    @Test
    public void threeStepFormRefusesEmptyFieldsKeepsEntriesAndTakesAPdf() throws IOException {
        signIn();
        // Two files are written so the search list can be checked for exactly two rows and one of
        // them chosen by name.
        pdf("contract.pdf");
        pdf("payslip.pdf");
        MineQualificationReviewActivity person = start(MineQualificationReviewActivity.class);
        // Waiting for the prefilled name shows the stored record has loaded before it is edited. A
        // name of a single space is still refused.
        waitForText(text(person, R.id.et_name), "林晓");
        text(person, R.id.et_name).setText(" ");
        refused(person, "请输入姓名");
        text(person, R.id.et_name).setText("张三");
        person.findViewById(R.id.tv_xiayibu).performClick();

        // Starting each step from its predecessor's launched intent carries forward whatever
        // extras the earlier steps put in it.
        MineQualificationReview02Activity company = start(MineQualificationReview02Activity.class, next(person));
        waitForText(text(company, R.id.et_income), "10000-20000");
        // The company step checks company name, then company address, then family address, in that
        // order, so each fix exposes the next refusal.
        text(company, R.id.et_company_name).setText("");
        refused(company, "请输入公司名称");
        text(company, R.id.et_company_name).setText("新茶坊");
        refused(company, "请输入公司地址");
        // The region picked here becomes the prefix of the stored company address, as the final
        // assertion checks: region text plus the detail line.
        pickRegion(company, R.id.lin_diqv);
        text(company, R.id.et_company_detail_address).setText("文三路 100 号");
        refused(company, "请输入家庭地址");
        pickRegion(company, R.id.lin_diqv02);
        text(company, R.id.et_family_detail_address).setText("龙井路 18 号");
        company.findViewById(R.id.tv_xiayibu).performClick();

        MineQualificationReview03Activity upload = start(MineQualificationReview03Activity.class, next(company));
        // With no file or picture chosen, the upload step refuses to go on.
        refused(upload, "请上传文件或图片");
        upload.findViewById(R.id.img_tupian).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // In the chooser dialog, lin_wenjian starts the PDF search screen for a result. The
        // picture entry, lin_tupian, is used by the next test.
        ShadowDialog.getLatestDialog().findViewById(R.id.lin_wenjian).performClick();
        Intent search = next(upload);
        final PDFSearchActivity files = start(PDFSearchActivity.class, search);
        // Polls until the list holds exactly the two files written above and the wanted row has
        // been bound.
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                RecyclerView list = (RecyclerView) files.findViewById(R.id.recyclerView);
                return list.getChildCount() == 2 && row(list, "payslip.pdf") != null;
            }
        });
        // Confirming before any row is chosen is refused with a toast.
        files.findViewById(R.id.tv_edit).performClick();
        assertEquals("请选择文件", ShadowToast.getTextOfLatestToast());
        row((RecyclerView) files.findViewById(R.id.recyclerView), "payslip.pdf").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        files.findViewById(R.id.tv_edit).performClick();
        // The search screen answers with result code 5. receiveResult hands that intent back to
        // the upload step as if the framework had delivered it.
        assertEquals(5, shadowOf(files).getResultCode());
        shadowOf(upload).receiveResult(search, 5, shadowOf(files).getResultIntent());
        // The path shown switches to a server path under upload/ once the upload returns, so the
        // test waits for that prefix and then checks that the extension was kept.
        waitForText(text(upload, R.id.tv_content), "upload/");
        assertTrue(text(upload, R.id.tv_content).getText().toString().endsWith(".pdf"));
        upload.findViewById(R.id.tv_xiayibu).performClick();
        waitForToast("提交成功");
        // A successful submit finishes all three steps, not only the last one.
        assertTrue(person.isFinishing() && company.isFinishing() && upload.isFinishing());

        JsonObject stored = api("getuserZizhiAuthenInfo", "{\"user_id\":1}").getAsJsonObject("data");
        assertEquals("张三", stored.get("real_name").getAsString());
        assertEquals("新茶坊", stored.get("company_name").getAsString());
        // The stored company address is the picked region text joined directly to the detail line,
        // with no separator.
        assertEquals(text(company, R.id.et_company_address).getText() + "文三路 100 号", stored.get("company_address").getAsString());
        assertEquals(text(upload, R.id.tv_content).getText().toString(), stored.get("credit_img").getAsString());
    }

    @Test
    public void uploadStepTakesFilesWithChineseNames() throws IOException {
        signIn();
        pdf("工资单.pdf");
        final MineQualificationReview03Activity upload = start(MineQualificationReview03Activity.class);
        upload.findViewById(R.id.img_tupian).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.lin_wenjian).performClick();
        // Builds the path the same way pdf writes it. Handing it back under urlPdf skips the
        // search screen and tests only the upload of a non-ASCII file name.
        String payslip = new File(new File(Environment.getExternalStorageDirectory(), "Download"), "工资单.pdf").getPath();
        shadowOf(upload).receiveResult(next(upload), 5, new Intent().putExtra("urlPdf", payslip));
        waitForText(text(upload, R.id.tv_content), "upload/");
        assertTrue(text(upload, R.id.tv_content).getText().toString().endsWith(".pdf"));
        // A picture picked afterwards replaces the PDF, so the shown path must end in .png.
        pick(upload, CreditJobsTest.photo("收入证明.png"), R.id.img_tupian, R.id.lin_tupian);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text(upload, R.id.tv_content).getText().toString().endsWith(".png");
            }
        });
    }

    @Test
    public void familyStepRefusesAnEmptyRegionOrContact() {
        signIn();
        MineQualificationReviewB0202Activity family = start(MineQualificationReviewB0202Activity.class);
        // Waiting for the prefilled first contact shows the stored family data has loaded.
        waitForText(text(family, R.id.et_concat_person1), "林建国");
        text(family, R.id.et_family_detail_address).setText("龙井路 18 号");
        // A detail address alone is refused until a region is picked as well.
        refused(family, "请输入家庭地址");
        pickRegion(family, R.id.lin_diqv02);
        // Once the region is filled, clearing the second contact gives that field's own refusal.
        text(family, R.id.et_concat_person2).setText("");
        refused(family, "请输入联系人2");
    }

    @Test
    public void pdfSearchWithNoPdfsSaysSo() {
        // The test does not sign in and writes no PDFs, so the search finds nothing and reports it
        // in a toast.
        PDFSearchActivity files = start(PDFSearchActivity.class);
        waitForToast("没有找到PDF文件");
        files.findViewById(R.id.tv_edit).performClick();
        assertEquals("请选择文件", ShadowToast.getTextOfLatestToast());
        // The refused confirm must leave the screen open.
        assertTrue(!files.isFinishing());
    }

    @Test
    public void anOrderOverTheCreditLimitShowsOnlyUnderRefused() throws IOException {
        signIn();
        // The order is placed straight through the API, 80 units on 12 instalments, and its number
        // is prefixed with the label the audit rows show it under.
        String number = "订单编号：" + api("shopCarConfirmOrder", "{\"user_id\":1,\"goodsList\":[{\"goods_id\":8,\"goods_num\":80,"
                + "\"goods_spec\":\"200g/盒\"}],\"pay_type\":\"4\",\"fenqi_num\":\"12\",\"deliver_type\":\"1\",\"receive_address\":\"杭州\"}")
                .getAsJsonObject("data").get("order_number").getAsString();
        MineAuditStatusActivity audit = start(MineAuditStatusActivity.class);
        // The order must appear under tab "3" and be absent from tabs "1" and "2".
        waitForRow(audit, "3", number);
        assertNull(row(tab(audit, "1"), number));
        assertNull(row(tab(audit, "2"), number));
    }

    @Test
    public void identityScanScreenRefusesSubmitAndFaceCheckBeforeTheCardFront() {
        signIn();
        MineIdentityAuthenticationActivity02 identity = start(MineIdentityAuthenticationActivity02.class);
        // Idling first lets the screen finish its start-up work before the clicks.
        shadowOf(Looper.getMainLooper()).idle();
        identity.findViewById(R.id.tv_tijiao).performClick();
        assertEquals("请上传身份证正面", ShadowToast.getTextOfLatestToast());
        // The reset and idle between the two clicks let the second toast be seen on its own and
        // keep the second click from being swallowed.
        ShadowToast.reset();
        shadowOf(Looper.getMainLooper()).idle();
        identity.findViewById(R.id.img_shouchi).performClick();
        assertEquals("请上传身份证正面", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void faceCheckGoesToTheVendorSettingWhichRefuses() throws IOException {
        signIn();
        // Stores a card front and back through the API first, so the face check no longer stops at
        // the missing card front.
        api("userRealnameAuthen", "{\"user_id\":1,\"card_front\":\"upload/f.png\",\"card_back\":\"upload/b.png\","
                + "\"idcard_name\":\"林晓\",\"idcard_number\":\"330106199001011234\"}");
        // Granting camera and storage up front keeps the click from stopping at a permission
        // request.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        final MineIdentityAuthenticationActivity02 identity = start(MineIdentityAuthenticationActivity02.class);
        // The click is repeated until it raises no toast and shows a dialog, because the stored
        // card data may still be loading when the screen opens.
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                ShadowToast.reset();
                identity.findViewById(R.id.img_shouchi).performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return ShadowToast.getTextOfLatestToast() == null && ShadowDialog.getLatestDialog().isShowing();
            }
        });
        // The dialog closes when the request ends, so waiting for that waits for the server's
        // answer.
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !ShadowDialog.getLatestDialog().isShowing();
            }
        });
        // The failure handler logs under the tag onFailure, and the first entry must report HTTP
        // status 403.
        assertTrue(org.robolectric.shadows.ShadowLog.getLogsForTag("onFailure").get(0).msg.startsWith("statusCode=403"));
    }
}
