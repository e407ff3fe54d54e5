package com.account.sell.mine.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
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
        View row = Wallets.row(a, "rv_content", 1);
        assertEquals("农资经营许可证", Wallets.text(row, "tv_qua_name"));
        assertEquals("未上传", Wallets.text(row, "tv_state"));
        Wallets.click(row, "tv_end_time");
        Companies.confirm(a, "tv_end_time", -1);
        Wallets.click(Wallets.row(a, "rv_content", 1), "iv_select");
        Companies.pickPicture(a, null);
        assertNotNull(a.memberInfo.getData().getBindQualifications().get(1).getPicture());
        Wallets.click(Wallets.row(a, "rv_content", 1), "tv_confirm");
        assertEquals("提交成功，请等待审核", toast());
        row = Wallets.row(a, "rv_content", 1);
        assertEquals("审批中", Wallets.text(row, "tv_state"));
        assertTrue(Wallets.text(row, "tv_end_time").matches("\\d{4}-\\d{2}-\\d{2}"));
        CompanyMemberActivity list = Screens.open(CompanyMemberActivity.class);
        Wallets.click(Wallets.row(list, "recyclerview", 0), "tv_see_products");
        assertEquals("尿素、复合肥", ((TextView) ShadowDialog.getLatestDialog().findViewById(com.account.sell.R.id.tv_content)).getText().toString());
    }

    @Test
    public void refusesAHalfQualificationAndDeletesAPicture() throws Exception {
        Screens.signIn("max", "13800000213", "Abc12345");
        UploadQualiActivity a = openUpload("南京午未农业有限公司");
        Wallets.click(Wallets.row(a, "rv_content", 0), "tv_confirm");
        assertEquals("若上传资质，请同时上传到期日期和资质图片!", toast());
        Wallets.click(Wallets.row(a, "rv_content", 0), "iv_select");
        Companies.pickPicture(a, null);
        Wallets.click(Wallets.row(a, "rv_content", 0), "tv_confirm");
        assertEquals("若上传资质，请同时上传到期日期和资质图片!", toast());
        Wallets.click(Wallets.row(a, "rv_content", 0), "iv_del");
        assertNull(a.memberInfo.getData().getBindQualifications().get(0).getPicture());
    }
}
