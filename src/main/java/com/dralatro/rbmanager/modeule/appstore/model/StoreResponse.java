/*
 * Models the store home reply and lets one app entry be written to a Parcel and rebuilt from it.
 * The envelope's data is a DataBean with a top-level banner list and two lists of Data sections.
 * Each section has its own banners, items, a RecommendBean of apps, a title and a type. Banner
 * feeds XBanner by returning its logo as the image to load. Item and its ApkBean implement
 * Parcelable with a matching write and read order.
 */
package com.dralatro.rbmanager.modeule.appstore.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.stx.xhb.xbanner.entity.SimpleBannerInfo;

import java.util.List;

public class StoreResponse {
    private StoreResponse.DataBean data;
    private String errmsg;
    private int errno;

    public StoreResponse.DataBean getData() {
        return data;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public int getErrno() {
        return errno;
    }

    /** One store banner; XBanner shows its logo. */
    public static class Banner extends SimpleBannerInfo {
        /**
         * getLogo and getXBannerUrl both return this field, so the banner image and the logo
         * always agree.
         */
        private String logo;
        private int recommendId;
        private String recommendTypes;
        private String thirdFile;

        public String getLogo() {
            return logo;
        }

        public int getRecommendId() {
            return recommendId;
        }

        public String getRecommendTypes() {
            return recommendTypes;
        }

        public String getThirdFile() {
            return thirdFile;
        }

        /**
         * XBanner asks each entry for its image through this method, so returning logo here makes
         * the banner show the logo; a null logo leaves XBanner nothing to load.
         */
        @Override
        public Object getXBannerUrl() {
            return logo;
        }
    }

    /**
     * One store section; DataBean holds two lists of it, recommend and recommendData, both in this
     * same shape.
     */
    public static class Data {
        private List<StoreResponse.Banner> banners;
        private List<StoreResponse.Item> items;
        /**
         * RecommendBean nests a second list of Item beside items, so a section can carry apps in
         * both places.
         */
        private StoreResponse.Data.RecommendBean recommend;
        private String title;
        private int type;

        public List<StoreResponse.Banner> getBanners() {
            return banners;
        }

        public List<StoreResponse.Item> getItems() {
            return items;
        }

        public StoreResponse.Data.RecommendBean getRecommend() {
            return recommend;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }

        public static class RecommendBean {
            private List<StoreResponse.Item> apps;

            public List<StoreResponse.Item> getApps() {
                return apps;
            }
        }
    }

    /**
     * Payload of the envelope; its banner list is separate from the per-section banners inside
     * each Data.
     */
    public static class DataBean {
        private List<StoreResponse.Banner> banner;
        private List<StoreResponse.Data> recommend;
        private List<StoreResponse.Data> recommendData;

        public List<StoreResponse.Banner> getBanner() {
            return banner;
        }

        public List<StoreResponse.Data> getRecommend() {
            return recommend;
        }

        public List<StoreResponse.Data> getRecommendData() {
            return recommendData;
        }
    }

    /**
     * An app entry that is Parcelable. status is the only field with a setter, so a view can
     * change it on an entry, and the new value is written along with the rest when the entry is
     * parceled.
     */
    public static class Item implements Parcelable {
        private StoreResponse.Item.ApkBean apk;
        private String appName;
        private String description;
        private String downCount;
        private int joyId;
        private String logo;
        private String pkgName;
        private int status;

        /**
         * Builds an entry outside a Parcel; the Parcel constructor below is protected, so it is
         * not open to most callers.
         */
        public Item() {
        }

        /**
         * Reads in exactly the order writeToParcel writes: apk, appName, description, downCount,
         * joyId, logo, pkgName, status. Changing the order on one side only shifts every later
         * read; for example, joyId would then be read from a string slot.
         */
        protected Item(Parcel in) {
            // Passes ApkBean's class loader so its CREATOR can be found; an apk written as null by
            // writeParcelable reads back as null.
            apk = in.readParcelable(StoreResponse.Item.ApkBean.class.getClassLoader());
            appName = in.readString();
            description = in.readString();
            downCount = in.readString();
            joyId = in.readInt();
            logo = in.readString();
            pkgName = in.readString();
            status = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(apk, flags);
            dest.writeString(appName);
            dest.writeString(description);
            dest.writeString(downCount);
            dest.writeInt(joyId);
            dest.writeString(logo);
            dest.writeString(pkgName);
            dest.writeInt(status);
        }

        /**
         * 0 means the parcel holds no file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Android looks up this static field named CREATOR to rebuild an Item from a Parcel;
         * without it, reading an Item back fails at run time.
         */
        public static final Creator<Item> CREATOR = new Creator<Item>() {
            @Override
            public Item createFromParcel(Parcel in) {
                return new Item(in);
            }

            @Override
            public Item[] newArray(int size) {
                return new Item[size];
            }
        };

        public StoreResponse.Item.ApkBean getApk() {
            return apk;
        }

        public String getAppName() {
            return appName;
        }

        public String getDescription() {
            return description;
        }

        public String getDownCount() {
            return downCount;
        }

        public int getJoyId() {
            return joyId;
        }

        public String getLogo() {
            return logo;
        }

        public String getPkgName() {
            return pkgName;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        /**
         * Carries only appId. Item writes it as a nested Parcelable, and its read order must match
         * its write order in the same way.
         */
        public static class ApkBean implements Parcelable {
            private String appId;

            public ApkBean() {
            }

            protected ApkBean(Parcel in) {
                appId = in.readString();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(appId);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            public static final Creator<ApkBean> CREATOR = new Creator<ApkBean>() {
                @Override
                public ApkBean createFromParcel(Parcel in) {
                    return new ApkBean(in);
                }

                @Override
                public ApkBean[] newArray(int size) {
                    return new ApkBean[size];
                }
            };

            public String getAppId() {
                return appId;
            }
        }
    }
}
