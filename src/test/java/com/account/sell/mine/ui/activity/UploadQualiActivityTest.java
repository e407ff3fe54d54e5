/*
 * Tests the company qualification upload screen reached from the company list. openUpload adds a
 * company, taps its upload button and opens the screen with the intent that tap started; upload
 * fills in a date and a picture for a row and submits it. The tests cover a first upload and the
 * products the company may then buy, a resubmission after the platform rejects it, and a row
 * refused for having only a picture.
 */
package com.account.sell.mine.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static start.Screens.text;
import static start.Screens.toast;

import android.view.View;
import android.widget.TextView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import apiserver.CompanyRoutes;
import apiserver.Store;
import start.Screens;

@RunWith(RobolectricTestRunner.class)
public class UploadQualiActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        Screens.startServer(0);
    }

    @AfterClass
    public static void stopServer() {
        Screens.stopServer();
    }

    /** Adds a company and opens the upload of its qualifications from the company list. */
    private static UploadQualiActivity openUpload(String company) throws Exception {
        Companies.addCompany(company);
        CompanyMemberActivity list = Screens.open(CompanyMemberActivity.class);
        Wallets.click(Wallets.row(list, "recyclerview", 0), "tv_upload");
        return Wallets.open(UploadQualiActivity.class, Screens.started());
    }

    @Test
    public void uploadsAQualificationAndTheCompanyMayBuyItsProducts() throws Exception {
        Screens.signIn("lee", "13800000212", "Abc12345");
        UploadQualiActivity a = openUpload("南京辰巳农业有限公司");
        assertEquals("公司名称：南京辰巳农业有限公司", text(a, "tv_custom"));
        // Row 1 of the qualification list is the one these tests upload; its name and 未上传 state
        // are checked before anything is submitted.
        View row = Wallets.row(a, "rv_content", 1);
        assertEquals("农资经营许可证", Wallets.text(row, "tv_qua_name"));
        assertEquals("未上传", Wallets.text(row, "tv_state"));
        upload(a, 1);
        assertEquals("提交成功，请等待审核", toast());
        row = Wallets.row(a, "rv_content", 1);
        assertEquals("审批中", Wallets.text(row, "tv_state"));
        // After submission the row turns to 审批中 and shows the picked expiry date in yyyy-MM-dd
        // form.
        assertTrue(Wallets.text(row, "tv_end_time").matches("\\d{4}-\\d{2}-\\d{2}"));
        CompanyMemberActivity list = Screens.open(CompanyMemberActivity.class);
        Wallets.click(Wallets.row(list, "recyclerview", 0), "tv_see_products");
        // Tapping tv_see_products opens a dialog whose tv_content lists the products the company
        // may now buy.
        assertEquals("尿素、复合肥", ((TextView) ShadowDialog.getLatestDialog().findViewById(com.account.sell.R.id.tv_content)).getText().toString());
    }

    @Test
    public void aQualificationThatThePlatformRejectsIsUploadedAgain() throws Exception {
        Store.User user = Screens.signIn("ned", "13800000214", "Abc12345");
        upload(openUpload("南京申酉农业有限公司"), 1);
        // Rejects the submission on the server with a reason; afterwards the list row shows 已驳回
        // and the upload screen's row shows 驳回.
        CompanyRoutes.review(Screens.server, user, "资质图片不清晰");
        CompanyMemberActivity list = Screens.open(CompanyMemberActivity.class);
        assertEquals("已驳回", Wallets.text(Wallets.row(list, "recyclerview", 0), "tv_state"));
        Wallets.click(Wallets.row(list, "recyclerview", 0), "tv_upload");
        UploadQualiActivity a = Wallets.open(UploadQualiActivity.class, Screens.started());
        assertEquals("驳回", Wallets.text(Wallets.row(a, "rv_content", 1), "tv_state"));
        // The rejected row keeps its date and picture, so tapping tv_confirm alone resubmits it.
        Wallets.click(Wallets.row(a, "rv_content", 1), "tv_confirm");
        assertEquals("提交成功，请等待审核", toast());
        assertEquals("审批中", Wallets.text(Wallets.row(a, "rv_content", 1), "tv_state"));
    }

    /** Picks an expiry date and a picture for the qualification of the row and hands it in. */
    private static void upload(UploadQualiActivity a, int row) throws Exception {
        Wallets.click(Wallets.row(a, "rv_content", row), "tv_end_time");
        // Confirms the date picker that the tv_end_time tap opened.
        Companies.confirm(a, "tv_end_time", -1);
        Wallets.click(Wallets.row(a, "rv_content", row), "iv_select");
        Companies.pickPicture(a, null);
        Wallets.click(Wallets.row(a, "rv_content", row), "tv_confirm");
    }

    @Test
    public void refusesAHalfQualificationAndDeletesAPicture() throws Exception {
        Screens.signIn("max", "13800000213", "Abc12345");
        UploadQualiActivity a = openUpload("南京午未农业有限公司");
        // With neither date nor picture, the submission is refused with the same toast as when
        // only the picture is set.
        Wallets.click(Wallets.row(a, "rv_content", 0), "tv_confirm");
        assertEquals("若上传资质，请同时上传到期日期和资质图片!", toast());
        Wallets.click(Wallets.row(a, "rv_content", 0), "iv_select");
        Companies.pickPicture(a, null);
        Wallets.click(Wallets.row(a, "rv_content", 0), "tv_confirm");
        assertEquals("若上传资质，请同时上传到期日期和资质图片!", toast());
        // Deleting the picture clears it in the member data that the screen holds for row 0.
        Wallets.click(Wallets.row(a, "rv_content", 0), "iv_del");
        assertNull(a.memberInfo.getData().getBindQualifications().get(0).getPicture());
    }
}
