/*
 * Holds a list of game categories and lets each DataBean be sorted into an alphabetical index and
 * passed between Android components. getSection derives an index key from the pinyin field,
 * compareTo orders beans by that key with "#" last, and writeToParcel together with CREATOR
 * serialise and rebuild every field in one fixed order. The outer class is a plain code, message
 * and list holder with no logic.
 */
package com.account.sell.sellaccount.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.List;
import java.util.regex.Pattern;


public class GameCategoryBean {

    private int code;
    private String message;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static class DataBean implements Parcelable, Comparable<DataBean> {

        private int id;
        private int pid;
        private String name;
        private String logo;
        private boolean status;
        private int sort;
        private boolean isRed;
        private boolean isHot;
        private String tradeType;
        private String pinyin;

        // Index letter for the alphabetical list; "#" for anything that is not a letter
        public String getSection() {
            if (TextUtils.isEmpty(pinyin)) {
                return "#";
            } else {
                // Only the first character decides the section; pinyin is known to be non-empty
                // here, so substring(0, 1) cannot throw.
                String firstCharacter = pinyin.substring(0, 1);
                Pattern pattern = Pattern.compile("[a-zA-Z]");
                if (pattern.matcher(firstCharacter).matches()) {
                    // Example: pinyin "wangzhe" gives "W" and "abc" gives "A"; upper-casing puts
                    // both letter cases into one section.
                    return firstCharacter.toUpperCase();
                } else {
                    // Special case: a pinyin that starts with '&' and contains the checked
                    // character is returned whole, so such entries get a section keyed by the full
                    // string instead of falling into "#".
                    if (TextUtils.equals(firstCharacter, "&") && pinyin.contains("热")) {
                        return pinyin;
                    }
                    return "#";
                }
            }
        }

        @Override
        public void writeToParcel(@NonNull Parcel dest, int flags) {
            // Fields go out in a fixed order that createFromParcel reads back in the same order;
            // adding or moving a field in one place without the other shifts every later read.
            // Booleans are written as one byte, 1 for true and 0 for false.
            dest.writeInt(this.id);
            dest.writeInt(this.pid);
            dest.writeString(this.name);
            dest.writeString(this.logo);
            dest.writeByte(this.status ? (byte) 1 : (byte) 0);
            dest.writeInt(this.sort);
            dest.writeByte(this.isRed ? (byte) 1 : (byte) 0);
            dest.writeByte(this.isHot ? (byte) 1 : (byte) 0);
            dest.writeString(this.tradeType);
            dest.writeString(this.pinyin);
        }

        @Override
        public int compareTo(DataBean o) {
            // "#" sections sort after every other section, and two "#" entries compare equal.
            if (getSection().equals("#")) {
                return o.getSection().equals("#") ? 0 : 1;
            } else if (o.getSection().equals("#")) {
                return -1;
            } else {
                // Other keys compare as plain Strings: "A" before "B", and an '&' key before any
                // letter because '&' (38) is below 'A' (65). Beans in the same section return 0,
                // so a stable sort keeps their incoming order.
                return this.getSection().compareTo(o.getSection());
            }
        }

        @Override
        public int describeContents() {
            // Nothing written holds a file descriptor, so no content flags are reported.
            return 0;
        }

        public int getId() {
            return id;
        }

        public String getLogo() {
            return logo;
        }

        public String getName() {
            return name;
        }

        public int getPid() {
            return pid;
        }

        public String getPinyin() {
            return pinyin;
        }

        public int getSort() {
            return sort;
        }

        public String getTradeType() {
            return tradeType;
        }

        public boolean isIsHot() {
            return isHot;
        }

        public boolean isIsRed() {
            return isRed;
        }

        public boolean isStatus() {
            return status;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIsHot(boolean isHot) {
            this.isHot = isHot;
        }

        public void setIsRed(boolean isRed) {
            this.isRed = isRed;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPid(int pid) {
            this.pid = pid;
        }

        public void setPinyin(String pinyin) {
            this.pinyin = pinyin;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }

        public void setTradeType(String tradeType) {
            this.tradeType = tradeType;
        }

        /**
         * Android needs this public static field named CREATOR to rebuild the bean from a Parcel;
         * it reads in the exact order writeToParcel wrote and treats any non-zero byte as true.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                DataBean data = new DataBean();
                data.id = in.readInt();
                data.pid = in.readInt();
                data.name = in.readString();
                data.logo = in.readString();
                data.status = in.readByte() != 0;
                data.sort = in.readInt();
                data.isRed = in.readByte() != 0;
                data.isHot = in.readByte() != 0;
                data.tradeType = in.readString();
                data.pinyin = in.readString();
                return data;
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };
    }

}
