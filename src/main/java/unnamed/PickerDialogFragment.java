/*
 * Shows a bottom dialog for picking either one date or a date range from a wheel date picker, or
 * an item from one wheel (or a province and its city from two wheels), and reports the choice to a
 * SelectTimeListener on OK. A Builder holds every setting; build() passes it to the constructor,
 * onCreateView reads it to configure the views, and onClick reads it again to decide what to
 * report. The chosen dates live as dot-separated text in the two header TextViews, which are shown
 * to the user and also parsed back into the wheels. onStart places and sizes the window after the
 * dialog exists.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.IntRange;
import androidx.fragment.app.DialogFragment;

import com.account.sell.R;
import com.account.sell.mine.bean.CitysBean;
import com.zyyoona7.picker.DatePickerView;
import com.zyyoona7.picker.base.BaseDatePickerView;
import com.zyyoona7.picker.ex.DayWheelView;
import com.zyyoona7.picker.listener.OnDateSelectedListener;
import com.zyyoona7.wheel.WheelView;

import java.util.Date;
import java.util.List;

/**
 * description: 滚轮的弹窗
 */
@SuppressLint("ValidFragment")
public class PickerDialogFragment extends DialogFragment implements View.OnClickListener {

    public View rootView;
    //选择时间1、2样式  选择类型 1为单选 2为选择区间
    public TextView selectTime1Text;//开始时间
    public View selectLine1;//开始时间
    public TextView selectTime2Text;//结束时间
    public View selectLine2;//结束时间
    public LinearLayout selectLayout;//选择区间布局
    public RelativeLayout titleLayout;//标题布局 默认显示
    public DatePickerView datePicker;//选择器
    public TextView cancelText;//取消
    public TextView titleText;//标题
    public TextView okText;//确定
    public View headerLine;
    public LinearLayout childLayout1;
    public LinearLayout childLayout2;
    /**
     * Separator between the start and end fields; hidden for single selection (type 1) together
     * with childLayout2.
     */
    public TextView centerText;
    public LinearLayout wheelViewLayout;//省市区选择
    public LinearLayout switchDayMonthLayout;//日期切换
    public TextView switchDayMonthText;//日期切换
    public WheelView wheelView;//选择器
    public WheelView wheelView2;//选择器
    public int mainTextColor;//主要的字体颜色 这里设置为黑色
    public int lightTextColor;//淡灰色
    //标记选择index
    public int selectedTimeIndex = 0;
    /**
     * Set only by the constructor. It is null when the fragment manager recreates the dialog, and
     * onCreate then closes it.
     */
    public Builder builder;
    public Window window;
    /**
     * Null until setOnSelectTimeListener is called; while null, OK only closes the dialog.
     */
    public SelectTimeListener listener;// 时间监听器
    /**
     * Copied from the builder in onCreateView and applied to both wheels in province mode; the
     * date picker is always set non-curved.
     */
    public boolean curved = true;

    /**
     * The builder is kept by reference, so changes made to it after build() and before
     * onCreateView still take effect.
     */
    public PickerDialogFragment(Builder builder) {
        super();
        this.builder = builder;
    }

    /**
     * Used by the fragment manager when it makes the dialog again (the screen turned, or the
     * process was restored): the builder and its listener are gone, so the dialog closes.
     */
    public PickerDialogFragment() {
        this(null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // dismissAllowingStateLoss avoids the IllegalStateException a plain dismiss can throw once
        // the host has saved its state.
        if (builder == null) {
            dismissAllowingStateLoss();
        }
    }

    /**
     * Binds every view from the dialog layout and makes this fragment the click handler for
     * cancel, OK, both date fields and the day/month switch. It must run before any builder
     * setting is applied to these fields.
     */
    public void initViews(View view) {
        titleLayout = (RelativeLayout) view.findViewById(R.id.rl_title_layout);
        selectTime1Text = (TextView) view.findViewById(R.id.tv_select_time1);
        selectLine1 = view.findViewById(R.id.tv_select_line1);
        selectTime2Text = (TextView) view.findViewById(R.id.tv_select_time2);
        selectLine2 = view.findViewById(R.id.tv_select_line2);
        selectLayout = (LinearLayout) view.findViewById(R.id.ll_select_layout);
        wheelView = (WheelView) view.findViewById(R.id.wheelview);
        wheelView2 = (WheelView) view.findViewById(R.id.wheelview2);
        wheelViewLayout = (LinearLayout) view.findViewById(R.id.ll_wheelView);
        datePicker = (DatePickerView) view.findViewById(R.id.dpv_default);
        // These three ids come from the io.rong R classes, so the inflated layout has to use those
        // ids.
        cancelText = view.findViewById(io.rong.callkit.R.id.tv_cancel);
        titleText = (TextView) view.findViewById(io.rong.imkit.R.id.tv_title);
        okText = (TextView) view.findViewById(io.rong.callkit.R.id.tv_ok);
        headerLine = view.findViewById(R.id.header_line);
        centerText = view.findViewById(R.id.tv_center_zhi);
        childLayout1 = view.findViewById(R.id.ll_select_child_layout1);
        childLayout2 = view.findViewById(R.id.ll_select_child_layout2);
        switchDayMonthLayout = view.findViewById(R.id.ll_switch_day_month);
        switchDayMonthText = view.findViewById(R.id.tv_switch_day_month);
        cancelText.setOnClickListener(this);
        okText.setOnClickListener(this);
        selectTime1Text.setOnClickListener(this);
        selectTime2Text.setOnClickListener(this);
        switchDayMonthLayout.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_switch_day_month://切换
                // Toggles the day wheel and rewrites the start field to match. The label always
                // names the other mode: it reads 按日选择 while days are hidden. Month and day get a
                // leading zero below 10, so month 3, day 7 gives ".03.07" after the year.
                if (datePicker.getDayWv().getVisibility() == View.VISIBLE) {
                    switchDayMonthText.setText("按日选择");
                    selectTime1Text.setText(datePicker.getSelectedYear() + "." +
                            (datePicker.getSelectedMonth() <= 9 ? "0" + datePicker.getSelectedMonth() : datePicker.getSelectedMonth()));
                    datePicker.getDayWv().setVisibility(View.GONE);

                } else {
                    switchDayMonthText.setText("按月选择");
                    selectTime1Text.setText(datePicker.getSelectedYear() + "." +
                            (datePicker.getSelectedMonth() <= 9 ? "0" + datePicker.getSelectedMonth() : datePicker.getSelectedMonth()) + "." +
                            (datePicker.getSelectedDay() <= 9 ? "0" + datePicker.getSelectedDay() : datePicker.getSelectedDay()));
                    datePicker.getDayWv().setVisibility(View.VISIBLE);
                }
                break;
            case io.rong.callkit.R.id.tv_cancel://取消
                dismissAllowingStateLoss();
                break;
            // Makes the start field active: later wheel changes write into it (index 0), and it
            // and its underline turn blue while the end field turns grey.
            case R.id.tv_select_time1:
                selectedTimeIndex = 0;
                selectTime1Text.setTextColor(getResources().getColor(R.color.color_158BF9));
                selectLine1.setBackgroundColor(getResources().getColor(R.color.color_158BF9));
                selectTime2Text.setTextColor(getResources().getColor(R.color.color_333333));
                selectLine2.setBackgroundColor(getResources().getColor(R.color.color_333333));
                // Only a full year.month.day text (more than two parts after splitting on a
                // literal dot) is pushed back into the wheels; a two-part month value leaves them
                // as they are. Integer.valueOf drops leading zeros, so "07" becomes 7.
                if (!TextUtils.isEmpty(selectTime1Text.getText().toString()) && selectTime1Text.getText().toString().split("[.]").length > 2) {
                    // Posting defers the wheel update until the picker's pending view work has
                    // run.
                    datePicker.post(new Runnable() {
                        @Override
                        public void run() {
                            datePicker.setSelectedYear(Integer.valueOf(selectTime1Text.getText().toString().split("[.]")[0]));
                            datePicker.setSelectedMonth(Integer.valueOf(selectTime1Text.getText().toString().split("[.]")[1]));
                            datePicker.setSelectedDay(Integer.valueOf(selectTime1Text.getText().toString().split("[.]")[2]));
                        }
                    });
                }
                break;
            case R.id.tv_select_time2:
                // Same as the start field, but for the end field and index 1.
                selectedTimeIndex = 1;
                selectTime2Text.setTextColor(getResources().getColor(R.color.color_158BF9));
                selectLine2.setBackgroundColor(getResources().getColor(R.color.color_158BF9));
                selectTime1Text.setTextColor(getResources().getColor(R.color.color_333333));
                selectLine1.setBackgroundColor(getResources().getColor(R.color.color_333333));
                if (!TextUtils.isEmpty(selectTime2Text.getText().toString()) && selectTime2Text.getText().toString().split("[.]").length > 2) {
                    datePicker.post(new Runnable() {
                        @Override
                        public void run() {
                            datePicker.setSelectedYear(Integer.valueOf(selectTime2Text.getText().toString().split("[.]")[0]));
                            datePicker.setSelectedMonth(Integer.valueOf(selectTime2Text.getText().toString().split("[.]")[1]));
                            datePicker.setSelectedDay(Integer.valueOf(selectTime2Text.getText().toString().split("[.]")[2]));
                        }
                    });
                }
                break;
            case io.rong.callkit.R.id.tv_ok://确定

                if (listener != null) {
                    // A range (type 2) sends start and end text; a single selection (type 1) sends
                    // its one date as both begin and end. The third argument is an empty String in
                    // date mode.
                    if (builder.datePickerMode) {
                        if (builder.type == 2) {
                            listener.onSelected(selectTime1Text.getText().toString(), selectTime2Text.getText().toString(), "");
                        } else if (builder.type == 1) {
                            listener.onSelected(selectTime1Text.getText().toString(), selectTime1Text.getText().toString(), "");

                        }
                    } else if (builder.provinces == null || builder.cities == null) {
                        listener.onSelected("", "", wheelView.getSelectedItemData());
                    } else {
                        // Both lists set: sends the province id, the city id, and the two names
                        // joined with no separator. If the second wheel has no selected item, the
                        // city id is "0" and only the province name is sent. The casts need
                        // ProvinceBean items in the first wheel and CityBean items in the second.
                        if(wheelView2.getSelectedItemData() != null) {
                            listener.onSelected(String.valueOf(((CitysBean.DataBean.ProvinceBean) wheelView.getSelectedItemData()).getId()),
                                    String.valueOf(((CitysBean.DataBean.ProvinceBean.CityBean) wheelView2.getSelectedItemData()).getId()),
                                    ((CitysBean.DataBean.ProvinceBean) wheelView.getSelectedItemData()).getName() + ((CitysBean.DataBean.ProvinceBean.CityBean) wheelView2.getSelectedItemData()).getName());
                        }else {
                            listener.onSelected(String.valueOf(((CitysBean.DataBean.ProvinceBean) wheelView.getSelectedItemData()).getId()),
                                    "0",
                                    ((CitysBean.DataBean.ProvinceBean) wheelView.getSelectedItemData()).getName());
                        }

                    }
                }
                // Closes after reporting, whether or not a listener was set.
                dismiss();
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Must be requested before the content view is set, which is why it comes before
        // inflation.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Inflated without a parent, so the root's layout_ attributes are not applied; the window
        // width and gravity are set in onStart.
        rootView = inflater.inflate(R.layout.dialog_screen_wheelview, null);
        initViews(rootView);
        mainTextColor = getActivity().getResources().getColor(R.color.color_333333);
        lightTextColor = getActivity().getResources().getColor(R.color.color_999999);
        this.curved = builder.curved;
        // Date mode configures the DatePickerView; otherwise the two WheelViews get the same
        // styling and the date picker is hidden.
        if (builder.datePickerMode) {
            this.datePicker.setTextSize(builder.normalTextSize, true);
            this.datePicker.setLineSpacing(8f, true);
            this.datePicker.setAutoFitTextSize(true);
            // -1 means "no colour chosen" and falls back to the grey (normal) or dark (selected)
            // resource. Opaque white is also -1 as an int, so it too selects the fallback.
            this.datePicker.setNormalItemTextColor(builder.normalTextColor == -1 ? getActivity().getResources().getColor(R.color.color_999999) : builder.normalTextColor);
            this.datePicker.setSelectedItemTextColor(builder.selectedTextColor == -1 ? getActivity().getResources().getColor(R.color.color_333333) : builder.selectedTextColor);
            this.datePicker.setSelectedTextSize(builder.selectedTextSize, true);
            this.datePicker.setShowDivider(true);
            this.datePicker.getDayTv().setGravity(Gravity.CENTER);
            this.datePicker.getMonthTv().setGravity(Gravity.CENTER);
            this.datePicker.getYearTv().setGravity(Gravity.CENTER);
            this.datePicker.setDividerColor(getResources().getColor(R.color.color_ECECEC));
            this.datePicker.setDividerHeight(0.4f, true);
            this.datePicker.setDrawSelectedRect(false);
            this.datePicker.setCurved(false);
            this.datePicker.setRefractRatio(0.9f);
            this.datePicker.setShowLabel(false);

            WheelView yearWv = this.datePicker.getYearWv();
            WheelView monthWv = this.datePicker.getMonthWv();
            DayWheelView dayWv = this.datePicker.getDayWv();
            // The month label is padded with an ideographic space and the day is zero-padded to
            // two digits, so day 5 shows as "05日".
            String yearFormat = "%d年";
            String monthFormat = "%d月\u3000";
            String dayFormat = "%02d日";
            yearWv.setIntegerNeedFormat(yearFormat);
            monthWv.setIntegerNeedFormat(monthFormat);
            dayWv.setIntegerNeedFormat(dayFormat);

            // Keeps the header text in step with the wheels. For a range, it writes into the field
            // picked by selectedTimeIndex. For a single selection, the day part is dropped when
            // monthOnly is set, or, with the switch shown, while the day wheel is hidden. For
            // example, month 4, day 9 gives "Y.04.09" after year Y.
            this.datePicker.setOnDateSelectedListener(new OnDateSelectedListener() {
                @Override
                public void onDateSelected(BaseDatePickerView view, int year, int month, int day, Date date) {
                    if (builder.type == 2) {
                        if (selectedTimeIndex == 0) {
                            if(builder.monthOnly) {
                                selectTime1Text.setText(year + "." +
                                        (month <= 9 ? "0" + month : month));
                            }else {
                                selectTime1Text.setText(year + "." +
                                        (month <= 9 ? "0" + month : month) + "." + (day <= 9 ? "0" + day : day));
                            }
                        } else {
                            if(builder.monthOnly) {
                                selectTime2Text.setText(year + "." +
                                        (month <= 9 ? "0" + month : month));
                            }else {
                                selectTime2Text.setText(year + "." +
                                        (month <= 9 ? "0" + month : month) + "." + (day <= 9 ? "0" + day : day));
                            }
                        }
                    } else if (builder.type == 1) {
                        if (!builder.showSwitch) {
                            if(builder.monthOnly) {
                                selectTime1Text.setText(year + "." +
                                        (month <= 9 ? "0" + month : month));
                            }else {
                                selectTime1Text.setText(year + "." +
                                        (month <= 9 ? "0" + month : month) + "." + (day <= 9 ? "0" + day : day));
                            }
                        } else {
                            if (datePicker.getDayWv().getVisibility() == View.GONE) {
                                selectTime1Text.setText(year + "." +
                                        (month <= 9 ? "0" + month : month)
                                );
                            } else {
                                selectTime1Text.setText(year + "." +
                                        (month <= 9 ? "0" + month : month) + "." + (day <= 9 ? "0" + day : day));
                            }
                        }
                    }
                }

            });

            // Sets the initial start text. Month-only hides the day wheel and uses the current
            // year.month; otherwise the text is whatever DateUtils.today() returns.
            if (this.builder.monthOnly) {
                this.datePicker.hideDayItem();
                selectTime1Text.setText(DateUtils.formatNow("yyyy.MM"));
            } else {
                selectTime1Text.setText(DateUtils.today());
            }
            // Passes the current time in seconds, not milliseconds, to be formatted as
            // year.month.day.
            selectTime2Text.setText(DateUtils.format(System.currentTimeMillis()/1000, "yyyy.MM.dd"));
            // After the picker's pending work has run, a three-part start text is parsed back so
            // the wheels open on it; a two-part month text is skipped.
            datePicker.post(new Runnable() {
                @Override
                public void run() {
                    if (!TextUtils.isEmpty(selectTime1Text.getText().toString()) && selectTime1Text.getText().toString().split("[.]").length > 2) {
                        Logger2.debug(this, "mTvSelectTime1值为：" + selectTime1Text.getText().toString());
                        datePicker.setSelectedYear(Integer.valueOf(selectTime1Text.getText().toString().split("[.]")[0]));
                        datePicker.setSelectedMonth(Integer.valueOf(selectTime1Text.getText().toString().split("[.]")[1]));
                        datePicker.setSelectedDay(Integer.valueOf(selectTime1Text.getText().toString().split("[.]")[2]));
                    }
                }
            });
            titleText.setText(builder.title);
            // build controls both the title bar and the line under it.
            titleLayout.setVisibility(builder.build ? View.VISIBLE : View.GONE);
            selectLayout.setVisibility(builder.showSelectLayout ? View.VISIBLE : View.GONE);
            headerLine.setVisibility(builder.build ? View.VISIBLE : View.GONE);
            // Single selection hides the separator and end field, then rewrites the start text,
            // replacing the value set above.
            if (builder.type == 1) {
                centerText.setVisibility(View.GONE);
                childLayout2.setVisibility(View.GONE);
                if (builder.monthOnly) {
                    datePicker.hideDayItem();
                    selectTime1Text.setText(DateUtils.formatNow("yyyy.MM"));
                } else {
                    selectTime1Text.setText(DateUtils.formatNow("yyyy.MM.dd"));
                }

                // With the switch, defaultMonthMode false starts without the day wheel and true
                // starts with it. The start text is rebuilt from the picker's current selection so
                // it matches the starting mode.
                if (builder.showSwitch) {
                    switchDayMonthLayout.setVisibility(View.VISIBLE);
                    Logger2.debug(this, "设置默认的日月切换为" + builder.defaultMonthMode);
                    if (!builder.defaultMonthMode) {
                        switchDayMonthText.setText("按日选择");
                        selectTime1Text.setText(datePicker.getSelectedYear() + "." +
                                (datePicker.getSelectedMonth() <= 9 ? "0" + datePicker.getSelectedMonth() : datePicker.getSelectedMonth()));
                        datePicker.getDayWv().setVisibility(View.GONE);
                    } else {
                        switchDayMonthText.setText("按月选择");
                        selectTime1Text.setText(datePicker.getSelectedYear() + "." +
                                (datePicker.getSelectedMonth() <= 9 ? "0" + datePicker.getSelectedMonth() : datePicker.getSelectedMonth()) + "." +
                                (datePicker.getSelectedDay() <= 9 ? "0" + datePicker.getSelectedDay() : datePicker.getSelectedDay()));
                        datePicker.getDayWv().setVisibility(View.VISIBLE);
                    }
                }
            }

        } else {
            // Province mode styles both wheels like the date picker, except that curving follows
            // builder.curved.
            this.wheelView.setTextSize(builder.normalTextSize, true);
            this.wheelView.setLineSpacing(8f, true);
            this.wheelView.setAutoFitTextSize(true);
            this.wheelView.setNormalItemTextColor(builder.normalTextColor == -1 ? getActivity().getResources().getColor(R.color.color_999999) : builder.normalTextColor);
            this.wheelView.setSelectedItemTextColor(builder.selectedTextColor == -1 ? getActivity().getResources().getColor(R.color.color_333333) : builder.selectedTextColor);
            this.wheelView.setSelectedTextSize(builder.selectedTextSize, true);
            this.wheelView.setShowDivider(true);
            this.wheelView.setDividerColor(getResources().getColor(R.color.color_ECECEC));
            this.wheelView.setDividerHeight(0.4f, true);
            this.wheelView.setDrawSelectedRect(false);
            this.wheelView.setCurved(curved);
            this.wheelView.setRefractRatio(0.9f);

            this.wheelView2.setTextSize(builder.normalTextSize, true);
            this.wheelView2.setLineSpacing(8f, true);
            this.wheelView2.setAutoFitTextSize(true);
            this.wheelView2.setNormalItemTextColor(builder.normalTextColor == -1 ? getActivity().getResources().getColor(R.color.color_999999) : builder.normalTextColor);
            this.wheelView2.setSelectedItemTextColor(builder.selectedTextColor == -1 ? getActivity().getResources().getColor(R.color.color_333333) : builder.selectedTextColor);
            this.wheelView2.setSelectedTextSize(builder.selectedTextSize, true);
            this.wheelView2.setShowDivider(true);
            this.wheelView2.setDividerColor(getResources().getColor(R.color.color_ECECEC));
            this.wheelView2.setDividerHeight(0.4f, true);
            this.wheelView2.setDrawSelectedRect(false);
            this.wheelView2.setCurved(curved);
            this.wheelView2.setRefractRatio(0.9f);
            // Picking a province refills the second wheel with that province's cities; an item of
            // any other type leaves the second wheel unchanged.
            wheelView.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(WheelView view, Object o, int i) {
                    if (o instanceof CitysBean.DataBean.ProvinceBean) {
                        List<CitysBean.DataBean.ProvinceBean.CityBean> cities = ((CitysBean.DataBean.ProvinceBean) o).getCity();
                        wheelView2.setData(cities);
                    }
                }
            });
            titleText.setText(builder.title);
            selectLayout.setVisibility(View.GONE);
            datePicker.setVisibility(View.GONE);
            wheelViewLayout.setVisibility(View.VISIBLE);
            // With either list missing, only the first wheel is shown, filled with provinces. With
            // both lists, each wheel gets its own list as given.
            if (builder.provinces == null || builder.cities == null) {
                wheelView.setVisibility(View.VISIBLE);
                wheelView.setData(builder.provinces);
                wheelView.setTextSize(builder.normalTextSize, true);
            } else {
                wheelView.setVisibility(View.VISIBLE);
                wheelView2.setVisibility(View.VISIBLE);
                wheelView.setData(builder.provinces);
                wheelView.setTextSize(builder.normalTextSize, true);
                wheelView2.setData(builder.cities);
                wheelView2.setTextSize(builder.normalTextSize, true);
            }
        }

        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Applied in onStart, once the dialog and its window exist: transparent background, bottom
        // gravity, input-method animation, and 0.4 dim behind.
        window = getDialog().getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        // Full display width in pixels; the height is left as the window already has it.
        params.width = getResources().getDisplayMetrics().widthPixels;
        window.setWindowAnimations(android.R.style.Animation_InputMethod);
        params.dimAmount = 0.4f;
        window.setAttributes(params);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Must be called before OK is pressed. A recreated dialog starts with no listener, because the
     * no-arg constructor sets none.
     */
    public void setOnSelectTimeListener(SelectTimeListener listener) {
        this.listener = listener;
    }

    /**
     * The type of obj depends on the mode: an empty String in date mode, whatever the first wheel
     * holds with one list, and the joined name String with both lists.
     */
    public interface SelectTimeListener {
        <T> void onSelected(String beginTime, String endTime, T obj);
    }

    /**
     * Mutable settings. build() hands this same object to the dialog, which reads it in
     * onCreateView and again on OK.
     */
    public static class Builder {
        /**
         * Shows the title bar and header line; hideTitle sets it false.
         */
        public boolean build = true;//默认有标题
        public boolean showSelectLayout = true;//默认有时间选择
        public String title = "";
        public float normalTextSize = 18;
        public float selectedTextSize = 33;
        public int selectedTextColor = -1;
        public int normalTextColor = -1;
        /**
         * Read only when datePickerMode is false. With both lists set, the first must hold
         * ProvinceBean items and the second CityBean items, because OK casts them.
         */
        public List<?> provinces;
        public List<?> cities;
        /**
         * Read in date mode. With any value other than 1 or 2, wheel changes do not update the
         * header text and OK reports nothing.
         */
        public int type = 2;//类型  1为单选  2为多选
        public boolean datePickerMode = true;//是否是日期选择框
        public boolean curved = true;//是否是柔性滚动条
        public boolean showSwitch = false;//默认不显示切换日月
        public boolean monthOnly = false;//是否只有月份  （不显示天）
        /**
         * Used only with type 1 and showSwitch: true starts with the day wheel visible, false
         * without it.
         */
        public boolean defaultMonthMode = true;

        public PickerDialogFragment build() {
            return new PickerDialogFragment(this);
        }

        public Builder setCurved(boolean curved) {
            this.curved = curved;
            return this;
        }

        public Builder setDefaultMonthMode(boolean defaultMonthMode) {
            this.defaultMonthMode = defaultMonthMode;
            return this;
        }

        public Builder setMonthOnly(boolean monthOnly) {
            this.monthOnly = monthOnly;
            return this;
        }

        public Builder hideSelectLayout() {
            this.showSelectLayout = false;
            return this;
        }

        public Builder hideTitle() {
            this.build = false;
            return this;
        }

        public Builder setProvinces(List<?> provinces) {
            this.provinces = provinces;
            return this;
        }


        public Builder setCities(List<?> cities) {
            this.cities = cities;
            return this;
        }

        public Builder setType(@IntRange(from = 1, to = 2) int type) {
            this.type = type;
            return this;
        }


        public Builder setNormalTextColor(int color) {
            this.normalTextColor = color;
            return this;
        }

        public Builder setSelectedTextColor(int selectedTextColor) {
            this.selectedTextColor = selectedTextColor;
            return this;
        }

        public Builder setDatePickerMode(boolean datePickerMode) {
            this.datePickerMode = datePickerMode;
            return this;
        }

        public Builder setShowSwitch(boolean showSwitch) {
            this.showSwitch = showSwitch;
            return this;
        }

        /**
         * The int is widened into the float field.
         */
        public Builder setSelectedTextSize(int selectedFontSize) {
            this.selectedTextSize = selectedFontSize;
            return this;
        }

        public Builder setNormalTextSize(int normalFontSize) {
            this.normalTextSize = normalFontSize;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

    }

}
