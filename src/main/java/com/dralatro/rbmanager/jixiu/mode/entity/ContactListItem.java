/*
 * Carries one contact between screens by flattening it into an Android Parcel and building it
 * back. writeToParcel writes the eleven fields in declaration order. The Parcel constructor,
 * reached through CREATOR, reads them back in that same order, so the two sequences must stay in
 * step: a Parcel keeps no field names. Screens that build an item by hand use the no-argument
 * constructor and the setters.
 */
package com.dralatro.rbmanager.jixiu.mode.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One repair contact as the contact list, the new-contact form and the repair form hand it on.
 * Region codes are kept as text; default_contact is 1 for the account's default contact.
 */
public class ContactListItem implements Parcelable {
    private int id;
    private String name;
    private String phone;
    private String province;
    private String city;
    private String district;
    private String province_name;
    private String city_name;
    private String district_name;
    private String address;
    /**
     * Kept as an int both in memory and in the parcel, so any value, not just 0 or 1, passes
     * through unchanged.
     */
    private int default_contact;

    /**
     * Leaves strings null and ints 0, so id and default_contact read as 0 until they are set.
     */
    public ContactListItem() {
    }

    /**
     * Each read takes the next value in the stream. If a string were inserted before address in
     * writeToParcel but not here, address would read that string and default_contact would take
     * the wrong slot.
     */
    protected ContactListItem(Parcel in) {
        id = in.readInt();
        name = in.readString();
        phone = in.readString();
        province = in.readString();
        city = in.readString();
        district = in.readString();
        province_name = in.readString();
        city_name = in.readString();
        district_name = in.readString();
        address = in.readString();
        default_contact = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null and readString returns null for it, so unset strings survive
        // the round trip.
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(phone);
        dest.writeString(province);
        dest.writeString(city);
        dest.writeString(district);
        dest.writeString(province_name);
        dest.writeString(city_name);
        dest.writeString(district_name);
        dest.writeString(address);
        dest.writeInt(default_contact);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this public static field by the name CREATOR when unparcelling; without it
     * an item cannot be read back.
     */
    public static final Creator<ContactListItem> CREATOR = new Creator<ContactListItem>() {
        @Override
        public ContactListItem createFromParcel(Parcel in) {
            return new ContactListItem(in);
        }

        @Override
        public ContactListItem[] newArray(int size) {
            return new ContactListItem[size];
        }
    };

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getProvince_name() {
        return province_name;
    }

    public void setProvince_name(String province_name) {
        this.province_name = province_name;
    }

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public String getDistrict_name() {
        return district_name;
    }

    public void setDistrict_name(String district_name) {
        this.district_name = district_name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getDefault_contact() {
        return default_contact;
    }

    public void setDefault_contact(int default_contact) {
        this.default_contact = default_contact;
    }
}
