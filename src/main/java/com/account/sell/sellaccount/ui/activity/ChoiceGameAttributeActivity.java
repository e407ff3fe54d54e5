/*
 * Builds a product-attribute form from a field list delivered by the presenter, prefills it from a
 * JSON object passed in the launching intent, and returns what the user entered as JSON. initData
 * reads the intent extras and asks the presenter to load data for the trade id, and
 * renderAttributes inflates one row per field into rootLayout, tagging each row with its field
 * code. submitAttributes finds each row again by that tag, checks required fields, maps the shown
 * labels back to option values, and finishes with result code 102. Multi-select rows are edited in
 * SelectAttributeActivity and come back through onActivityResult, while back, cancel and title
 * clicks all go through a confirmation dialog.
 */
package com.account.sell.sellaccount.ui.activity;

import android.content.Intent;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.account.sell.R;
import com.account.sell.bean.BaseResultData;
import com.account.sell.sellaccount.bean.GameAttributeBean;
import com.account.sell.sellaccount.bean.SelectContentBean;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import common.WEActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import unnamed.AppComponent2;
import unnamed.ChoiceGameAttributeModule;
import unnamed.CommonDialog;
import unnamed.DaggerAppComponent3;
import unnamed.GsonUtils;
import unnamed.Logger2;
import unnamed.Logger3;
import unnamed.ManageContract;
import unnamed.ManagePresenter;
import unnamed.PickerDialogFragment;
import unnamed.ToastUtils3;

/**
 * 选择商品属性
 */
public class ChoiceGameAttributeActivity extends WEActivity<ManagePresenter> implements ManageContract.ManageView {

    public ImageView cancelView;
    public TextView nameView, sureView;
    public LinearLayout rootLayout;
    /**
     * Prefilled values keyed by field code; stays null when the extra is missing, empty or the
     * literal text "null", and then no row is prefilled.
     */
    public JsonObject attributeJson;
    /**
     * Set by renderAttributes; while it is null, submitAttributes refuses to build a result.
     */
    public GameAttributeBean attributeBean;
    /**
     * Copied from the loaded data and sent back unchanged with the submitted attributes.
     */
    public String serviceRate;

    @Override
    public void setupComponent(AppComponent2 appComponent) {
        // Builds the component with a module that holds this activity and injects it, which
        // supplies the presenter that initData calls.
        DaggerAppComponent3.builder().component(appComponent).module(new ChoiceGameAttributeModule(this)).build().inject(this);
    }

    @Override
    public void initView() {
    }

    @Override
    public int getLayoutId() {
        // This layout must provide iv_cancel, tv_name, tv_sure and ll_root, which bindViews looks
        // up.
        return R.layout.layout_attribute_list;
    }

    @Override
    public void initData() {
        String gameName = getIntent().getStringExtra("gameName");
        String tradeId = getIntent().getStringExtra("tradeId");
        String objectStr = getIntent().getStringExtra("jsonObjectAttribute");
        // Both the text "null" and an empty or missing extra are treated as having no prefilled
        // values.
        if (!"null".equals(objectStr) && !TextUtils.isEmpty(objectStr)) {
            attributeJson = GsonUtils.getGson().fromJson(objectStr, JsonObject.class);
        }
        nameView.setText("商品参数—" + gameName);
        Map<String, Object> params = new HashMap<>();
        params.put("tradeId", tradeId);
        // Only the trade id is sent; the form rows are built in renderAttributes, not here.
        presenter.loadData(params);
    }

    @Override
    public void initListener() {
        // Cancel and the title both ask for confirmation instead of closing at once.
        cancelView.setOnClickListener(v -> showExitDialog());
        nameView.setOnClickListener(v -> showExitDialog());
        // Confirming runs validation and returns the result, or stops on the first missing
        // required field.
        sureView.setOnClickListener(v -> submitAttributes());
    }

    @Override
    public void bindViews() {
        super.bindViews();
        cancelView = findViewById(R.id.iv_cancel);
        nameView = findViewById(R.id.tv_name);
        sureView = findViewById(R.id.tv_sure);
        rootLayout = findViewById(R.id.ll_root);
    }


    //返回键
    @Override
    public void onBackPressed() {
        // Back never finishes directly; only the dialog's confirm button closes the screen.
        showExitDialog();
    }


    //选择类型多选 回调
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 100, which the multi-select row uses to launch the selector, combined with
        // result 101 is handled; any other pair leaves the row unchanged.
        if (requestCode == 100 && resultCode == 101) {
            boolean isMulSelect = data.getBooleanExtra("isMulSelect", false);
            String attributeCode = data.getStringExtra("attributeCode");
            String contentBeans = data.getStringExtra("selectContentBeans");
            // Single-select rows use a picker dialog and never arrive here, so only multi-select
            // results are applied.
            if (isMulSelect && contentBeans != null) {
                List<SelectContentBean> selectContentBeans = GsonUtils.getGson().fromJson(contentBeans, new TypeToken<ArrayList<SelectContentBean>>() {
                }.getType());
                // Labels of the selected options are joined with commas, e.g. A and C selected out
                // of A, B, C gives "A,C"; the click handler and submitAttributes split this text
                // on commas to recover the selection.
                String content = selectContentBeans.stream().filter(bean -> bean.isSelect()).map(SelectContentBean::getLabel).collect(Collectors.joining(","));
                // The row is found by the field code that renderAttributes set as its tag, then
                // its content text is replaced.
                rootLayout.<LinearLayout>findViewWithTag(attributeCode).<TextView>findViewById(R.id.tv_content).setText(content);
            }
        }
    }

    //显示提示弹框
    @Override
    public void showExitDialog() {
        CommonDialog dialog = new CommonDialog(this);
        dialog.show();
        // The text style is applied after show().
        dialog.setContentTextStyle("退出后不会保留编辑内容，您确认要退出吗？", getResources().getColor(R.color.color141E28), 16);
        dialog.setOnButtonClickListener(new CommonDialog.OnDialogButtonClickListener() {
            @Override
            public void onCancel() {
                // Cancelling only closes the dialog, so the entered values stay on screen.
                dialog.cancel();
            }

            @Override
            public void onConfirm() {
                // Finishes without setting a result, so the edits are discarded.
                finish();
            }
        });
    }

    //渲染商品属性
    @Override
    public void renderAttributes(BaseResultData data) {
        // Serialising the generic result and parsing it again turns it into the typed attribute
        // bean.
        attributeBean = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(data), GameAttributeBean.class);
        // With no data or no config, the server message is shown and no rows are built;
        // submitAttributes then stops on its own guard.
        if (attributeBean.getData() == null || attributeBean.getData().getConfigContent() == null) {
            ToastUtils3.show(data.getMessage());
            return;
        }
        serviceRate = attributeBean.getData().getServiceRate();
        // Rows are added in field order, each tagged with its code; tag lookups return the first
        // matching view, so fields sharing a code would resolve to the same row.
        for (GameAttributeBean.DataBean.ConfigContentBean.FieldsBean fieldsBean : attributeBean.getData().getConfigContent().getFields()) {
            View view = null;

            // An input type matching no case leaves view null, so that field gets no row and
            // submitAttributes skips it.
            switch (fieldsBean.getInputType()) {
                case "input"://原始文本
                case "number":
                    view = LayoutInflater.from(ChoiceGameAttributeActivity.this).inflate(R.layout.layout_view_input, rootLayout, false);
                    view.setTag(fieldsBean.getCode());
                    TextView pointView = view.findViewById(R.id.tv_point);
                    TextView nameView = view.findViewById(R.id.tv_name);
                    EditText editText = view.findViewById(R.id.et_content);
                    if (fieldsBean.isRequired()) {
                        pointView.setVisibility(View.VISIBLE);
                    }
                    nameView.setText(fieldsBean.getLabel());
                    editText.setHint(fieldsBean.getPlaceholder());
                    // Only number fields whose precision is "0" get the integer keypad; other text
                    // and number rows keep the layout's input type.
                    if ("number".equals(fieldsBean.getInputType()) && fieldsBean.getFieldConfig() != null && "0".equals(fieldsBean.getFieldConfig().getPrecision())) {
                        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
                    }
                    // The stored value is read as a string and placed in the editor as is.
                    if (attributeJson != null && attributeJson.get(fieldsBean.getCode()) != null) {
                        editText.setText(attributeJson.get(fieldsBean.getCode()).getAsString());
                    }
                    break;
                case "select"://选择类型 单选
                    Logger2.debug("Caojx8", "获取到getOptions=" + fieldsBean.getOptions());
                    // The options JSON is parsed once here and the same list backs the picker for
                    // this row.
                    List<SelectContentBean> beanList = GsonUtils.getGson().fromJson(fieldsBean.getOptions(), new TypeToken<ArrayList<SelectContentBean>>() {
                    }.getType());
                    view = LayoutInflater.from(ChoiceGameAttributeActivity.this).inflate(R.layout.layout_view_select, rootLayout, false);
                    view.setTag(fieldsBean.getCode());
                    TextView pointView1 = view.findViewById(R.id.tv_point);
                    TextView nameView1 = view.findViewById(R.id.tv_name);
                    TextView contentView = view.findViewById(R.id.tv_content);
                    if (fieldsBean.isRequired()) {
                        pointView1.setVisibility(View.VISIBLE);
                    }
                    nameView1.setText(fieldsBean.getLabel());
                    contentView.setHint(fieldsBean.getPlaceholder());
                    contentView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            PickerDialogFragment fragment = new PickerDialogFragment.Builder()
                                    .setDatePickerMode(false)
                                    .setTitle(fieldsBean.getLabel())
                                    .setType(1)
                                    .setCurved(false)
                                    .setProvinces(beanList)
                                    .build();
                            fragment.setOnSelectTimeListener(new PickerDialogFragment.SelectTimeListener() {
                                @Override
                                public <T> void onSelected(String v, String pValue2, T selected) {
                                    SelectContentBean bean = (SelectContentBean) selected;
                                    // Only the label is shown; submitAttributes maps it back to
                                    // its value by matching labels.
                                    contentView.setText(bean.getLabel());
                                    String value = bean.getValue();
                                }
                            });
                            // The picker is shown as a fragment under the tag "tv_content".
                            fragment.show(getSupportFragmentManager(), "tv_content");
                        }
                    });
                    if (attributeJson != null && attributeJson.get(fieldsBean.getCode()) != null) {
                        Logger2.debug("Caojx", "选择类型得到=" + attributeJson);

                        // The stored value is matched against the option values and the matching
                        // label is shown; with no match the hint stays, and if several options
                        // share the value the last one wins.
                        String selectValue = attributeJson.get(fieldsBean.getCode()).getAsString();
                        Logger2.debug("Caojx", "选择类型得到1=" + selectValue);
                        for (SelectContentBean beanT : beanList) {
                            if (beanT.getValue().equals(selectValue)) {
                                contentView.setText(beanT.getLabel());
                            }
                        }
                    }
                    break;
                case "select-multiple"://选择类型 多选
                    Logger2.debug("Caojx9", "获取到getOptions=" + fieldsBean.getOptions());
                    List<SelectContentBean> beanList1 = GsonUtils.getGson().fromJson(fieldsBean.getOptions(), new TypeToken<ArrayList<SelectContentBean>>() {
                    }.getType());
                    view = LayoutInflater.from(ChoiceGameAttributeActivity.this).inflate(R.layout.layout_view_select, rootLayout, false);
                    view.setTag(fieldsBean.getCode());
                    TextView pointView2 = view.findViewById(R.id.tv_point);
                    TextView nameView2 = view.findViewById(R.id.tv_name);
                    TextView contentView1 = view.findViewById(R.id.tv_content);
                    if (fieldsBean.isRequired()) {
                        pointView2.setVisibility(View.VISIBLE);
                    }
                    nameView2.setText(fieldsBean.getLabel());
                    contentView1.setHint(fieldsBean.getPlaceholder());
                    contentView1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Selection flags are rebuilt from the current text on every click so
                            // the selector opens with what is shown; empty text splits into one
                            // empty string, which matches only an empty label.
                            String[] poolContents = contentView1.getText().toString().split(",");
                            for (SelectContentBean bean : beanList1) {
                                bean.setSelect(false);
                                for (int i = 0; i < poolContents.length; i++) {
                                    if (bean.getLabel().equals(poolContents[i])) {
                                        bean.setSelect(true);
                                    }
                                }
                            }
                            //选择回调
                            Intent intent = new Intent(ChoiceGameAttributeActivity.this, SelectAttributeActivity.class);
                            intent.putExtra("isMulSelect", true);
                            intent.putExtra("attributeCode", fieldsBean.getCode());
                            intent.putExtra("attributeName", fieldsBean.getLabel());
                            // The whole option list, flags included, goes to the selector as JSON.
                            intent.putExtra("attributeBeans", GsonUtils.getGson().toJson(beanList1));
                            // The result comes back to onActivityResult under request code 100.
                            startActivityForResult(intent, 100);
                            overridePendingTransition(R.anim.pop_enter_anim, R.anim.pop_exit_anim);
                        }
                    });
                    if (attributeJson != null && attributeJson.get(fieldsBean.getCode()) != null) {
                        Logger2.debug("Caojx", "选择类型得到=" + attributeJson);
                        // Multi-select prefill expects a JSON array of values.
                        JsonArray selectValue = attributeJson.get(fieldsBean.getCode()).getAsJsonArray();
                        Logger2.debug("Caojx", "选择类型得到1=" + selectValue);
                        StringBuilder stringBuilder = new StringBuilder();
                        // Labels follow the order of the options list, not the stored array, e.g.
                        // options A:1 and B:2 with stored ["2","1"] give "A,B".
                        for (SelectContentBean beanT : beanList1) {
                            for (int i = 0; i < selectValue.size(); i++) {
                                if (beanT.getValue().equals(selectValue.get(i).getAsString())) {
                                    beanT.setSelect(true);
                                    if (stringBuilder.length() > 0) {
                                        stringBuilder.append(",");
                                    }
                                    stringBuilder.append(beanT.getLabel());
                                }
                            }
                        }
                        contentView1.setText(stringBuilder.toString());
                    }
                    break;
                case "radio"://单选框
                    List<SelectContentBean> beanList2 = GsonUtils.getGson().fromJson(fieldsBean.getOptions(), new TypeToken<ArrayList<SelectContentBean>>() {
                    }.getType());
                    // The radio row holds two buttons, so options after the second are never
                    // shown, and with fewer than two options the second button keeps its layout
                    // text.
                    view = LayoutInflater.from(ChoiceGameAttributeActivity.this).inflate(R.layout.layout_view_radio, rootLayout, false);
                    view.setTag(fieldsBean.getCode());
                    TextView pointView3 = view.findViewById(R.id.tv_point);
                    TextView nameView3 = view.findViewById(R.id.tv_name);
                    RadioButton radioButton1 = view.findViewById(R.id.rb_button1);
                    RadioButton radioButton2 = view.findViewById(R.id.rb_button2);
                    if (fieldsBean.isRequired()) {
                        pointView3.setVisibility(View.VISIBLE);
                    }
                    nameView3.setText(fieldsBean.getLabel());
                    for (int i = 0; i < beanList2.size(); i++) {
                        if (i == 0) {
                            radioButton1.setText(beanList2.get(i).getLabel());
                            // A button is checked when its option's value equals the stored value
                            // for this field.
                            if (attributeJson != null && attributeJson.get(fieldsBean.getCode()) != null && beanList2.get(i).getValue().equals(attributeJson.get(fieldsBean.getCode()).getAsString())) {
                                radioButton1.setChecked(true);
                            }
                        } else if (i == 1) {
                            radioButton2.setText(beanList2.get(i).getLabel());
                            if (attributeJson != null && attributeJson.get(fieldsBean.getCode()) != null && beanList2.get(i).getValue().equals(attributeJson.get(fieldsBean.getCode()).getAsString())) {
                                radioButton2.setChecked(true);
                            }
                        }
                    }
                    break;

            }
            // Rows are appended to rootLayout in the order the fields arrive.
            if (view != null) {
                rootLayout.addView(view);
            }
        }
    }

    /**
     * Shows a picker over list in the given mode under tag, with the same builder settings as the
     * single-select row except that no title is set.
     */
    public final void showPicker(int index, List<?> list, boolean datePickerMode, String tag) {
        PickerDialogFragment fragment = new PickerDialogFragment.Builder()
                .setDatePickerMode(datePickerMode)
                .setType(1)
                .setCurved(false)
                .setProvinces(list)
                .build();
        fragment.setOnSelectTimeListener(new PickerDialogFragment.SelectTimeListener() {
            @Override
            public <T> void onSelected(String v, String pValue2, T selected) {
                // the selection is not used here
            }
        });
        fragment.show(getSupportFragmentManager(), tag);
    }

    //提交 属性
    public final void submitAttributes() {
        // Stops when data never loaded or failed to load, so no result is sent without a field
        // list.
        if (attributeBean == null || attributeBean.getData() == null || attributeBean.getData().getConfigContent() == null) {
            ToastUtils3.show("数据有误，请重试！");
            return;
        }
        JsonObject jsonObject = new JsonObject();
        // Fields are walked in the same order they were rendered, and each row is fetched by its
        // code tag.
        for (GameAttributeBean.DataBean.ConfigContentBean.FieldsBean fieldsBean : attributeBean.getData().getConfigContent().getFields()) {
            List<SelectContentBean> beanList = null;
            View view = rootLayout.findViewWithTag(fieldsBean.getCode());
            if (view == null) {
                // Fields with no row, such as unrecognised input types, are left out of the
                // result.
                continue;
            }
            switch (fieldsBean.getInputType()) {
                case "input"://原始文本
                case "number":
                    EditText editText = view.findViewById(R.id.et_content);
                    // The first empty required field shows its placeholder as the message and
                    // stops the whole submit; nothing is returned and the screen stays open.
                    if (fieldsBean.isRequired() && TextUtils.isEmpty(editText.getText())) {
                        ToastUtils3.show(fieldsBean.getPlaceholder());
                        Logger2.debug("Caojx", "huoqu1=" + fieldsBean.getPlaceholder());
                        return;
                    }
                    // Empty optional fields are left out of the JSON instead of being sent as
                    // empty strings.
                    if (!TextUtils.isEmpty(editText.getText())) {
                        jsonObject.addProperty(fieldsBean.getCode(), editText.getText().toString());
                    }
                    break;
                case "select"://选择类型 单选
                    // Rows keep no option objects, so the options are parsed again from the field
                    // to map the label back to a value.
                    beanList = GsonUtils.getGson().fromJson(fieldsBean.getOptions(), new TypeToken<ArrayList<SelectContentBean>>() {
                    }.getType());
                    TextView contentView = view.findViewById(R.id.tv_content);
                    if (fieldsBean.isRequired() && TextUtils.isEmpty(contentView.getText())) {
                        ToastUtils3.show(fieldsBean.getPlaceholder());
                        Logger2.debug("Caojx", "huoqu1=" + fieldsBean.getPlaceholder());

                        return;
                    }
                    Logger2.debug("Caojx", "huoqu2=" + contentView.getText());
                    // The shown label is matched to its option value; if the text matches no
                    // label, the key is omitted.
                    for (SelectContentBean bean : beanList) {
                        if (bean.getLabel().equals(contentView.getText().toString())) {
                            jsonObject.addProperty(fieldsBean.getCode(), bean.getValue());
                        }
                    }
                    break;
                case "select-multiple"://选择类型 多选
                    beanList = GsonUtils.getGson().fromJson(fieldsBean.getOptions(), new TypeToken<ArrayList<SelectContentBean>>() {
                    }.getType());
                    TextView contentView1 = view.findViewById(R.id.tv_content);
                    if (fieldsBean.isRequired() && TextUtils.isEmpty(contentView1.getText())) {
                        ToastUtils3.show(fieldsBean.getPlaceholder());
                        Logger2.debug("Caojx", "huoqu2=" + fieldsBean.getPlaceholder());

                        return;
                    }
                    Logger2.debug("Caojx", "huoqu3=" + contentView1.getText());
                    // The comma-joined text is split back into labels, e.g. "A,C" with options
                    // A:1, B:2, C:3 gives ["1","3"].
                    String[] poolContents = contentView1.getText().toString().split(",");
                    JsonArray jsonArray = new JsonArray();
                    for (SelectContentBean bean : beanList) {
                        for (int i = 0; i < poolContents.length; i++) {
                            if (bean.getLabel().equals(poolContents[i])) {
                                jsonArray.add(bean.getValue());
                            }
                        }
                    }
                    // A multi-select field with no matched labels is left out of the JSON rather
                    // than sent as an empty array.
                    if (jsonArray.size() > 0) {
                        jsonObject.add(fieldsBean.getCode(), jsonArray);
                    }
                    break;
                case "radio"://单选框
                    RadioButton radioButton1 = view.findViewById(R.id.rb_button1);
                    RadioButton radioButton2 = view.findViewById(R.id.rb_button2);

                    // A required radio field with neither button checked fails; the message falls
                    // back to "请选择" plus the label when no placeholder is set.
                    if (fieldsBean.isRequired() && (!radioButton1.isChecked() && !radioButton2.isChecked())) {
                        if (TextUtils.isEmpty(fieldsBean.getPlaceholder())) {
                            ToastUtils3.show("请选择" + fieldsBean.getLabel());
                        } else {
                            ToastUtils3.show(fieldsBean.getPlaceholder());
                        }
                        Logger2.debug("Caojx", "huoqu1=" + fieldsBean.getPlaceholder());
                        return;
                    }
                    beanList = GsonUtils.getGson().fromJson(fieldsBean.getOptions(), new TypeToken<ArrayList<SelectContentBean>>() {
                    }.getType());
                    // The checked button's text is matched to an option label to find the value to
                    // send.
                    if (radioButton1.isChecked()) {
                        for (SelectContentBean bean : beanList) {
                            if (String.valueOf(radioButton1.getText()).equals(bean.getLabel())) {
                                jsonObject.addProperty(fieldsBean.getCode(), bean.getValue());
                            }
                        }
                    } else if (radioButton2.isChecked()) {
                        for (SelectContentBean bean : beanList) {
                            if (String.valueOf(radioButton2.getText()).equals(bean.getLabel())) {
                                jsonObject.addProperty(fieldsBean.getCode(), bean.getValue());
                            }
                        }
                    }
                    break;

            }
        }
        Intent intent = new Intent();
        // The attributes go back as a JSON string together with the service rate under result code
        // 102, and the activity finishes.
        intent.putExtra("jsonAttributes", GsonUtils.getGson().toJson(jsonObject));
        intent.putExtra("serviceRate", serviceRate);
        setResult(102, intent);
        finish();
    }


    @Override
    public void showLoading() {
        // Shows the loading dialog only when one exists.
        if (loadingDialog != null) {
            loadingDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        if (loadingDialog.isShowing()) {
            loadingDialog.cancel();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        // The message is both logged and shown as a toast.
        Logger3.info(message);
        ToastUtils3.show(message);
    }

    @Override
    public void handleIntent(@NonNull Intent intent) {
        // The intent is logged and then handed to the toast helper.
        Logger3.info(intent);
        ToastUtils3.showIntent(intent);
    }

}
