/*
 * Shows one service order, fetched by the "ID" extra, and lets the doctor redeem it with a code.
 * onCreate reads the id, calls initData and wires the submit button. initData fetches the order
 * into the shared detail field and then calls initView, which fills the labels and picks the
 * redemption panel from the order state. submit posts the typed code and, on success, calls
 * initData again so the screen redraws with the server's new state.
 */
package com.misarix.healthdoctor_gs.activity;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.misarix.healthdoctor_gs.R;
import com.misarix.healthdoctor_gs.bean.BaseResponse;
import com.misarix.healthdoctor_gs.bean.MyOrderDetail;
import com.misarix.healthdoctor_gs.http.HTCallback;
import com.misarix.healthdoctor_gs.http.HttpHelper;
import com.misarix.healthdoctor_gs.utils.LoadingView;
import com.misarix.healthdoctor_gs.utils.PriceUtils;
import com.misarix.healthdoctor_gs.utils.ToastUtils;

import retrofit2.Response;

public class MyOrderDetailActivity extends BaseUiActivity {

    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_user_phone)
    TextView tvUserPhone;
    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.tv_order_type)
    TextView tvOrderType;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.ll_top)
    LinearLayout llTop;

    /**
     * Order id from the launching intent, 0 when the extra is absent; sent unchanged to both the
     * detail and finish requests.
     */
    long id;
    /**
     * Last order fetched from the server; null until the first initData callback and replaced on
     * every refetch.
     */
    MyOrderDetail detail;

    @Override
    public void setTitle(TextView tvTitle) {
        tvTitle.setText("我的服务");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_my_order_detail);
        ButterKnife.bind(this);

        id = getIntent().getLongExtra("ID", 0);
        initData();

        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    void initData() {
        // The request is asynchronous, so initView runs later from the callback rather than right
        // after this call, and never before detail is set.
        HttpHelper.getInstance().getMyOrderDetail(id).enqueue(new HTCallback<MyOrderDetail>() {
            @Override
            public void setDate(Response<BaseResponse<MyOrderDetail>> response) {
                detail = response.body().getData();
                initView();
            }

            @Override
            public void setErrorMessage(String message) {
                ToastUtils.Tip(message);
            }
        });
    }

    void initView() {
        // Only states 2 and 5 get their own labels; every other value falls to the default label.
        switch (detail.getState()) {
            case 2:
                tvStatus.setText("待完成");
                break;
            case 5:
                tvStatus.setText("已完成");
                break;
            default:
                tvStatus.setText("已失效");
                break;
        }
        tvName.setText(detail.getGoodsName() + " >");
        // Prices go through PriceUtils.getMoney before the currency sign is prepended; tvAll shows
        // the payment total rather than the unit price.
        tvPrice.setText("¥" + PriceUtils.getMoney(detail.getGoodsPrice()));
        tvAll.setText("¥" + PriceUtils.getMoney(detail.getPayment()));
        tvUserName.setText(detail.getNickName());
        tvUserPhone.setText(detail.getPhoneNumber());
        tvNum.setText("x " + detail.getOrderNum());
        tvOrderNo.setText(detail.getOrderNo());
        tvOrderTime.setText(detail.getCreateTime());

        // Only pay types 1, 2 and 3 set a label; any other value leaves whatever text the view
        // already held.
        switch (detail.getPayType()) {
            case 1:
                tvOrderType.setText("余额");
                break;
            case 2:
                tvOrderType.setText("微信");
                break;
            case 3:
                tvOrderType.setText("支付宝");
                break;

        }

        // State 2 opens the code field for input, state 5 shows the stored check number struck
        // through with the button turned into a finished label, and any other state hides the
        // whole panel.
        if (detail.getState() == 2) {
            llTop.setVisibility(View.VISIBLE);
            etCode.setEnabled(true);
            tvSubmit.setClickable(true);
        } else if (detail.getState() == 5) {
            llTop.setVisibility(View.VISIBLE);
            etCode.setEnabled(false);
            etCode.setText(detail.getCheckNo());
            // setFlags replaces all paint flags, so anti-aliasing is set again next to the
            // strike-through.
            etCode.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            tvSubmit.setClickable(false);
            tvSubmit.setText("订单已核销");
        } else {
            llTop.setVisibility(View.GONE);
        }
    }

    void submit() {
        // An empty code is rejected locally with a toast, so no request is sent and no loading
        // view appears.
        if (etCode.getText().toString().isEmpty()) {
            ToastUtils.Tip("请输入核销码");
            return;
        }

        LoadingView.show(this);
        HttpHelper.getInstance().finishOrder((int) id, etCode.getText().toString()).enqueue(new HTCallback<Boolean>() {
            @Override
            public void setDate(Response<BaseResponse<Boolean>> response) {
                LoadingView.hide();
                // Refetching lets the server decide the new state; after a successful redemption
                // initView takes the state 5 branch.
                initData();
            }

            @Override
            public void setErrorMessage(String message) {
                LoadingView.hide();
                ToastUtils.Tip(message);
            }
        });
    }
}
