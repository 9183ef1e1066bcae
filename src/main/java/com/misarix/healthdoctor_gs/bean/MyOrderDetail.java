package com.misarix.healthdoctor_gs.bean;

/**
 * A full service order, read only.
 */
public class MyOrderDetail {

    private int state;
    private String goodsName;
    /**
     * goodsPrice and payment are plain ints and are shown as they come.
     */
    private int goodsPrice;
    private int payment;
    private String nickName;
    private String phoneNumber;
    /**
     * orderNum is a count, while orderNo is the order's identifier as text.
     */
    private int orderNum;
    private String orderNo;
    private String createTime;
    /**
     * payType is an int code.
     */
    private int payType;
    /**
     * checkNo is kept apart from orderNo.
     */
    private String checkNo;

    public int getState() {
        return state;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public int getGoodsPrice() {
        return goodsPrice;
    }

    public int getPayment() {
        return payment;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public int getOrderNum() {
        return orderNum;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getPayType() {
        return payType;
    }

    public String getCheckNo() {
        return checkNo;
    }
}
