/*
 * Payment-type dialog: setPayCards turns each card into a radio button whose id is the card's list
 * position. Checking a button copies that card's payment and payType into the dialog. Confirm
 * passes them to the OnPayTypeListener only once a payType is set, while cancel calls onCancel at
 * once. The views are looked up in onCreate, so setPayCards and the text setters work only after
 * the dialog has been created, for example by show().
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.account.sell.R;
import com.account.sell.mine.bean.PayCardInfoBean;

import java.util.List;

public class PayTypeDialog extends Dialog implements View.OnClickListener {

    public TextView titleView, cancelView, confirmView;
    public RadioGroup radioGroup;
    public RadioButton firstRadio;
    public int selectedIndex = 0;
    /**
     * Only payment has an initial value; payType stays null until a card button is checked, and
     * onClick relies on that to block confirmation.
     */
    public String payType,payment = "8";
    public double amount = 1.0;
    public OnPayTypeListener callback;
    /**
     * Set by setPayCards; each card's position in this list is also the id of its radio button.
     */
    public List<PayCardInfoBean.DataBean> payCards;


    public Context context;

    public PayTypeDialog(Context context) {
        super(context, R.style.CustomDialog);
        this.context = context;
    }

    public PayTypeDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;

    }


    /**
     * Creates one styled radio button labelled radioButtonText, with index as its id. text is
     * matched against four bank names to write a payType code from "102" to "105" into the card at
     * index; any other name leaves that card's payType as it was. Because it writes into payCards,
     * the list must be set before this runs.
     */
    public void addRadioButton(final RadioGroup radioGroup, String radioButtonText, String text,int index) {
        RadioButton radioButton = new RadioButton(getContext());
        //添加显示文字
        radioButton.setText(radioButtonText);
        //根据文字设置支付类型
        switch (text){
            case "中国工商银行":
                payCards.get(index).setPayType("102");
                break;
            case "中国农业银行":
                payCards.get(index).setPayType("103");
                break;
            case "中国银行":
                payCards.get(index).setPayType("104");
                break;
            case "中国建设银行":
                payCards.get(index).setPayType("105");
                break;
        }

        radioButton.setId(index);
        //自定义radioButton样式
        radioButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, ToastUtils3.getResources().getDimension(com.account.sell.R.dimen.sp_7));
        radioButton.setTextColor(ToastUtils3.getResources().getColor(com.account.sell.R.color.color_158BF9));
        radioButton.setButtonDrawable(com.account.sell.R.drawable.selector_radio);
        radioButton.setPadding(5, 10, 5, 10);



        radioGroup.addView(radioButton);
        radioButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {



            }
        });

    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After inflating, the window is widened to full width and centred, and both outside taps
        // and the back key are disabled. Since onClick never dismisses, the dialog stays up until
        // code elsewhere calls dismiss().
        setContentView(com.account.sell.R.layout.dialog_get_paytype);

        //拿到窗口
        Window dialogWindow = getWindow();
        //拿到窗口参数
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        //修改宽度
        lp.width = LinearLayout.LayoutParams.MATCH_PARENT;
        //设置窗口重新布局显示在屏幕中间
        dialogWindow.getAttributes().gravity = Gravity.CENTER;
        //修改该属性
        dialogWindow.setAttributes(lp);
        //设置dialog点击外部是否可以取消
        this.setCanceledOnTouchOutside(false);
        //设置dialog不可通过点击外部或按返回键取消
        this.setCancelable(false);


        // These lookups happen only here, so calling any setter before onCreate hits null view
        // fields.
        titleView = findViewById(R.id.tv_title);
        radioGroup = findViewById(com.account.sell.R.id.radioGroupId);

        firstRadio = findViewById(com.account.sell.R.id.rb_1);


        confirmView = findViewById(R.id.tv_confirm);
        cancelView = findViewById(R.id.tv_cancle);

        confirmView.setOnClickListener(this);
        cancelView.setOnClickListener(this);


        // Maps the checked id back to a card index, which works because addRadioButton gives each
        // button its list position as id; for example, checking the third card's button reports id
        // 2 and copies that card's payment and payType.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {


            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any id that is a card index updates the selection. Other ids leave payType
                // and payment as they were. Every handled id resets amount to 1.
                switch (checkedId){
                    case 0:
                        amount = 1;
                        payment = payCards.get(0).getPayment();
                        payType = payCards.get(0).getPayType();
                        break;
                    case 1:
                        amount = 1;
                        payment = payCards.get(1).getPayment();
                        payType = payCards.get(1).getPayType();
                        break;
                    case 2:
                        amount = 1;
                        payment = payCards.get(2).getPayment();
                        payType = payCards.get(2).getPayType();
                        break;
                    case 3:
                        amount = 1;
                        payment = payCards.get(3).getPayment();
                        payType = payCards.get(3).getPayType();
                        break;
                    // Ids 4 and above reach this branch. RadioGroup reports -1 when the check is
                    // cleared, which fails the range test and keeps the last selection.
                    default:
                        if (payCards != null && checkedId >= 0 && checkedId < payCards.size()) {
                            amount = 1;
                            payment = payCards.get(checkedId).getPayment();
                            payType = payCards.get(checkedId).getPayType();
                        }
                        break;
                }

            }
        });

    }

    /**
     * The callback is used without a null check, so setOnPayTypeListener must be called before
     * either button can be tapped. Confirm also stays blocked if the checked card's payType is
     * empty.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_cancle) {
            callback.onCancel();
        } else if (id == R.id.tv_confirm) {
            if (TextUtils.isEmpty(payType)){
                ToastUtils3.showToast("请选择支付方式");
                return;
            }
            callback.onPayTypeSelected(payType,payment,amount);
        }
    }

    public void setTitleVisibility(int visibility){
        titleView.setVisibility(visibility);
    }

    public void setCancelText(String text){
        cancelView.setText(text);
    }

    public void setConfirmText(String text){
        confirmView.setText(text);
    }

    public void setTitleText(String text){
        titleView.setText(text);
    }

    public void setCancelTextWithColor(String text,int color){
        cancelView.setText(text);
        cancelView.setTextColor(color);
    }

    /**
     * size goes to TextView.setTextSize(float), which reads it in scaled pixels.
     */
    public void setCancelTextStyle(String text,int color,int size){
        cancelView.setText(text);
        cancelView.setTextColor(color);
        cancelView.setTextSize(size);
    }

    public void setConfirmTextWithColor(String text,int color){
        confirmView.setText(text);
        confirmView.setTextColor(color);
    }

    public void setConfirmTextStyle(String text,int color,int size){
        confirmView.setText(text);
        confirmView.setTextColor(color);
        confirmView.setTextSize(size);
    }

    /**
     * Buttons already in the group stay, so a second call appends another set whose ids start
     * again at 0. For example, two cards give buttons with ids 0 and 1, labelled with the prefix
     * plus each card name.
     */
    public void setPayCards(List<PayCardInfoBean.DataBean> payCards){
        this.payCards = payCards;
        for (int i = 0; i < this.payCards.size(); i++) {
            addRadioButton(radioGroup,"网银支付-" + this.payCards.get(i).getName(),this.payCards.get(i).getName(), i);
        }
    }

    public void setTitleTextWithColor(String text,int color){
        titleView.setText(text);
        titleView.setTextColor(color);
    }

    public void setTitleTextStyle(String text,int color,int size){
        titleView.setText(text);
        titleView.setTextColor(color);
        titleView.setTextSize(size);
    }

    public void setOnPayTypeListener(OnPayTypeListener callback){
        this.callback = callback;
    }

    /**
     * Implemented by the caller to receive either the confirmed payType, payment and amount or the
     * cancel tap; both arrive from onClick on the UI thread.
     */
    public interface OnPayTypeListener {
        void onPayTypeSelected(String payType,String payment,double amount);
        void onCancel();
    }


}
