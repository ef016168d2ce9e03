package com.hh.csipsimple.bean;

/**
 * One mobile data package: amount (M), the part given free and its price.
 */
public class PackageDetailsBean {
    private String amount;
    private String favourNumber;
    private String salesPrice;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getFavourNumber() {
        return favourNumber;
    }

    public void setFavourNumber(String favourNumber) {
        this.favourNumber = favourNumber;
    }

    public String getSalesPrice() {
        return salesPrice;
    }

    public void setSalesPrice(String salesPrice) {
        this.salesPrice = salesPrice;
    }
}
