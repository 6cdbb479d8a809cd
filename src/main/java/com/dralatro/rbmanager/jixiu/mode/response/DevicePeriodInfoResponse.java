/*
 * Models a result whose DataBean can be passed between Android components as a Parcelable. The
 * DataBean holds a barcode, the model, int warranty and period flags, prompt and tip texts, one
 * contact, lists of damage entries and endpoints, and a history record. The outer class keeps the
 * status fields and is not Parcelable, so callers pass getData() on rather than the whole object.
 * Each nested bean writes its fields in a fixed order and reads them back in that order through
 * its CREATOR. DataBean writes contact and history as parcelables and damage and endpoint as typed
 * lists, so its reads rely on those beans staying in step.
 */
package com.dralatro.rbmanager.jixiu.mode.response;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

public class DevicePeriodInfoResponse {
    private DevicePeriodInfoResponse.DataBean data;
    private int errno;
    private String msg;
    private int ok;

    public DevicePeriodInfoResponse.DataBean getData() {
        return data;
    }

    public int getErrno() {
        return errno;
    }

    public String getMsg() {
        return msg;
    }

    public int getOk() {
        return ok;
    }

    /**
     * Its fifteen fields, barcode through can, are written and read in declaration order. A new
     * field must take the same position in both the Parcel constructor and writeToParcel, or every
     * later value is misread.
     */
    public static class DataBean implements Parcelable {
        private String barcode;
        private DevicePeriodInfoResponse.DataBean.ContactBean contact;
        private List<DevicePeriodInfoResponse.DataBean.DamageBean> damage;
        private List<DevicePeriodInfoResponse.DataBean.EndpointBean> endpoint;
        private String express_fee_description;
        private String external_fault_tip;
        private int has_warranty;
        private DevicePeriodInfoResponse.DataBean.HistoryBean history;
        private int in_period;
        private String internal_fault_tip;
        private int model_id;
        private String model_name;
        private int prompt_enable;
        private String prompt_info;
        /**
         * This is the only boolean in DataBean; it is parcelled as a single byte.
         */
        private boolean can;

        /**
         * Leaves every field at its Java default: nested beans and lists null, ints 0, can false.
         */
        public DataBean() {
        }

        protected DataBean(Parcel in) {
            barcode = in.readString();
            // readParcelable first reads the class name that writeParcelable stored and loads it
            // with this class loader. A contact written as null comes back as null.
            contact = in.readParcelable(DevicePeriodInfoResponse.DataBean.ContactBean.class.getClassLoader());
            // createTypedArrayList rebuilds each element through DamageBean.CREATOR. A list
            // written as null comes back null, not empty.
            damage = in.createTypedArrayList(DevicePeriodInfoResponse.DataBean.DamageBean.CREATOR);
            endpoint = in.createTypedArrayList(DevicePeriodInfoResponse.DataBean.EndpointBean.CREATOR);
            express_fee_description = in.readString();
            external_fault_tip = in.readString();
            has_warranty = in.readInt();
            // Like contact, history may be null; writeParcelable stores a null marker for it and
            // this read returns null.
            history = in.readParcelable(DevicePeriodInfoResponse.DataBean.HistoryBean.class.getClassLoader());
            in_period = in.readInt();
            internal_fault_tip = in.readString();
            model_id = in.readInt();
            model_name = in.readString();
            prompt_enable = in.readInt();
            prompt_info = in.readString();
            // Any non-zero byte reads as true, so the 1 written for true returns true and 0
            // returns false.
            can = in.readByte() != 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(barcode);
            // Stores the class name ahead of the contact's own fields so readParcelable can choose
            // the CREATOR; flags are passed on unchanged.
            dest.writeParcelable(contact, flags);
            // writeTypedList stores a count and then each element without its class name. That is
            // why the reader must name DamageBean.CREATOR itself.
            dest.writeTypedList(damage);
            dest.writeTypedList(endpoint);
            dest.writeString(express_fee_description);
            dest.writeString(external_fault_tip);
            dest.writeInt(has_warranty);
            dest.writeParcelable(history, flags);
            dest.writeInt(in_period);
            dest.writeString(internal_fault_tip);
            dest.writeInt(model_id);
            dest.writeString(model_name);
            dest.writeInt(prompt_enable);
            dest.writeString(prompt_info);
            // Maps true to 1 and false to 0, the values the constructor's non-zero test expects.
            dest.writeByte((byte) (can ? 1 : 0));
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Android finds this field under the name CREATOR whenever a DataBean is unparcelled, for
         * example from an Intent extra.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };

        public String getBarcode() {
            return barcode;
        }

        public DevicePeriodInfoResponse.DataBean.ContactBean getContact() {
            return contact;
        }

        public List<DevicePeriodInfoResponse.DataBean.DamageBean> getDamage() {
            return damage;
        }

        public List<DevicePeriodInfoResponse.DataBean.EndpointBean> getEndpoint() {
            return endpoint;
        }

        public String getExpress_fee_description() {
            return express_fee_description;
        }

        public String getExternal_fault_tip() {
            return external_fault_tip;
        }

        public int getHas_warranty() {
            return has_warranty;
        }

        public DevicePeriodInfoResponse.DataBean.HistoryBean getHistory() {
            return history;
        }

        public int getIn_period() {
            return in_period;
        }

        public String getInternal_fault_tip() {
            return internal_fault_tip;
        }

        public int getModel_id() {
            return model_id;
        }

        public String getModel_name() {
            return model_name;
        }

        public int getPrompt_enable() {
            return prompt_enable;
        }

        public String getPrompt_info() {
            return prompt_info;
        }

        public boolean isCan() {
            return can;
        }

        /**
         * Holds seven fields: address, region names, id, name and phone. Unlike ContactListItem it
         * carries no region codes and no default flag.
         */
        public static class ContactBean implements Parcelable {
            private String address;
            private String city_name;
            private String district_name;
            private int id;
            private String name;
            private String phone;
            private String province_name;

            public ContactBean() {
            }

            /**
             * Reads address, city_name, district_name, id, name, phone, province_name, the exact
             * order writeToParcel uses. The int id sits between strings, so moving a read on
             * either side would misread it.
             */
            protected ContactBean(Parcel in) {
                address = in.readString();
                city_name = in.readString();
                district_name = in.readString();
                id = in.readInt();
                name = in.readString();
                phone = in.readString();
                province_name = in.readString();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(address);
                dest.writeString(city_name);
                dest.writeString(district_name);
                dest.writeInt(id);
                dest.writeString(name);
                dest.writeString(phone);
                dest.writeString(province_name);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            public static final Creator<ContactBean> CREATOR = new Creator<ContactBean>() {
                @Override
                public ContactBean createFromParcel(Parcel in) {
                    return new ContactBean(in);
                }

                @Override
                public ContactBean[] newArray(int size) {
                    return new ContactBean[size];
                }
            };

            public String getAddress() {
                return address;
            }

            public String getCity_name() {
                return city_name;
            }

            public String getDistrict_name() {
                return district_name;
            }

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getPhone() {
                return phone;
            }

            public String getProvince_name() {
                return province_name;
            }
        }

        /**
         * id here is a String, unlike the int ids of the other beans, so it travels with
         * writeString and readString.
         */
        public static class DamageBean implements Parcelable {
            private String id;
            private List<String> image;
            private String title;

            public DamageBean() {
            }

            protected DamageBean(Parcel in) {
                id = in.readString();
                // createStringArrayList returns null when writeStringList was given null, and an
                // empty list for an empty one.
                image = in.createStringArrayList();
                title = in.readString();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(id);
                dest.writeStringList(image);
                dest.writeString(title);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            public static final Creator<DamageBean> CREATOR = new Creator<DamageBean>() {
                @Override
                public DamageBean createFromParcel(Parcel in) {
                    return new DamageBean(in);
                }

                @Override
                public DamageBean[] newArray(int size) {
                    return new DamageBean[size];
                }
            };

            public String getId() {
                return id;
            }

            public List<String> getImage() {
                return image;
            }

            public String getTitle() {
                return title;
            }
        }

        /**
         * Has the same fields and parcel order as ContactBean, but it is a separate type. A change
         * to one does not carry to the other, and DataBean keeps these in a list rather than as a
         * single object.
         */
        public static class EndpointBean implements Parcelable {
            private String address;
            private String city_name;
            private String district_name;
            private int id;
            private String name;
            private String phone;
            private String province_name;

            public EndpointBean() {
            }

            /**
             * Same sequence as writeToParcel: address, city_name, district_name, id, name, phone,
             * province_name.
             */
            protected EndpointBean(Parcel in) {
                address = in.readString();
                city_name = in.readString();
                district_name = in.readString();
                id = in.readInt();
                name = in.readString();
                phone = in.readString();
                province_name = in.readString();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(address);
                dest.writeString(city_name);
                dest.writeString(district_name);
                dest.writeInt(id);
                dest.writeString(name);
                dest.writeString(phone);
                dest.writeString(province_name);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            public static final Creator<EndpointBean> CREATOR = new Creator<EndpointBean>() {
                @Override
                public EndpointBean createFromParcel(Parcel in) {
                    return new EndpointBean(in);
                }

                @Override
                public EndpointBean[] newArray(int size) {
                    return new EndpointBean[size];
                }
            };

            public String getAddress() {
                return address;
            }

            public String getCity_name() {
                return city_name;
            }

            public String getDistrict_name() {
                return district_name;
            }

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getPhone() {
                return phone;
            }

            public String getProvince_name() {
                return province_name;
            }
        }

        /**
         * Holds one record: created_at kept as text, the model name, sn and an int status.
         */
        public static class HistoryBean implements Parcelable {
            private String created_at;
            private String model_name;
            private String sn;
            private int status;

            public HistoryBean() {
            }

            /**
             * Three strings, then the int status, matching the order writeToParcel writes them.
             */
            protected HistoryBean(Parcel in) {
                created_at = in.readString();
                model_name = in.readString();
                sn = in.readString();
                status = in.readInt();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(created_at);
                dest.writeString(model_name);
                dest.writeString(sn);
                dest.writeInt(status);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            public static final Creator<HistoryBean> CREATOR = new Creator<HistoryBean>() {
                @Override
                public HistoryBean createFromParcel(Parcel in) {
                    return new HistoryBean(in);
                }

                @Override
                public HistoryBean[] newArray(int size) {
                    return new HistoryBean[size];
                }
            };

            public String getCreated_at() {
                return created_at;
            }

            public String getModel_name() {
                return model_name;
            }

            public String getSn() {
                return sn;
            }

            public int getStatus() {
                return status;
            }
        }
    }
}
