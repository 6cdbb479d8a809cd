/*
 * Models a reply carrying a printer's details: a bind flag, Bluetooth, connection mode, firmware,
 * IP, model, printer number, two SSIDs, a saying and the Wi-Fi version. Only the details block
 * implements Parcelable, so it can be placed in an Intent or Bundle, while the outer reply with
 * errno and errmsg cannot. The block is written and read one field at a time in a fixed order,
 * which both sides must keep.
 */
package com.dralatro.rbmanager.mode.response;

import android.os.Parcel;
import android.os.Parcelable;

public class PrinterInfoResponse {
    private PrinterInfoResponse.DataBean data;
    private String errmsg;
    private int errno;

    public PrinterInfoResponse.DataBean getData() {
        return data;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public int getErrno() {
        return errno;
    }

    public static class DataBean implements Parcelable {
        private int allow_bind;
        private String bluetooth;
        private int connect_mode;
        private String firmware;
        private String ip;
        private String model;
        private String printer_no;
        private String printer_ssid;
        private String saying;
        private String ssid;
        private String wifi_version;

        /**
         * The no-argument constructor has to be declared because adding the Parcel constructor
         * removes Java's default one.
         */
        public DataBean() {
        }

        /**
         * Reads in exactly the order writeToParcel writes: an int, a string, an int, then eight
         * strings. Adding, dropping or moving a field on one side only shifts every later value
         * into the wrong slot; dropping bluetooth, for instance, would read connect_mode's int
         * where a string is expected.
         */
        protected DataBean(Parcel in) {
            allow_bind = in.readInt();
            bluetooth = in.readString();
            connect_mode = in.readInt();
            firmware = in.readString();
            ip = in.readString();
            model = in.readString();
            printer_no = in.readString();
            printer_ssid = in.readString();
            saying = in.readString();
            ssid = in.readString();
            wifi_version = in.readString();
        }

        /**
         * writeString and readString carry null, so a missing string comes back null, while an
         * unset int comes back as 0.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(allow_bind);
            dest.writeString(bluetooth);
            dest.writeInt(connect_mode);
            dest.writeString(firmware);
            dest.writeString(ip);
            dest.writeString(model);
            dest.writeString(printer_no);
            dest.writeString(printer_ssid);
            dest.writeString(saying);
            dest.writeString(ssid);
            dest.writeString(wifi_version);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Android looks this field up by the name CREATOR to rebuild the bean from a Parcel, so it
         * must stay public, static and named exactly this way.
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

        public int getAllow_bind() {
            return allow_bind;
        }

        public String getBluetooth() {
            return bluetooth;
        }

        public int getConnect_mode() {
            return connect_mode;
        }

        public String getFirmware() {
            return firmware;
        }

        public String getIp() {
            return ip;
        }

        public String getModel() {
            return model;
        }

        public String getPrinter_no() {
            return printer_no;
        }

        public String getPrinter_ssid() {
            return printer_ssid;
        }

        public String getSaying() {
            return saying;
        }

        public String getSsid() {
            return ssid;
        }

        public String getWifi_version() {
            return wifi_version;
        }
    }
}
