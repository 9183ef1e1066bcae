package com.misarix.healthdoctor_gs.bean;

/**
 * A service order in the doctor's list (order/list); MyOrderDetail is the full order.
 */
public class MyOrderBean {

    private long id;
    private int state;
    private String goodsName;
    private String nickName;
    private String createTime;

    public long getId() {
        return id;
    }

    public int getState() {
        return state;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getNickName() {
        return nickName;
    }

    public String getCreateTime() {
        return createTime;
    }
}
