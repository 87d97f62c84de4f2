package com.dalverix.touchapp.model.entity.aboutus;

/**
 * One office shown on the contact screen: its picture, city and address. The list is built in code.
 */
public class ContactDetail {

    private int addressImage;
    private String cityName;
    private String address;

    public ContactDetail() {
    }

    public ContactDetail(int addressImage, String cityName, String address) {
        this.addressImage = addressImage;
        this.cityName = cityName;
        this.address = address;
    }

    public int getAddressImage() {
        return addressImage;
    }

    public String getCityName() {
        return cityName;
    }

    public String getAddress() {
        return address;
    }
}
