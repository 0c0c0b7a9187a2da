/*
 * One picked place, carried between activities as a Serializable Intent extra; isCheck marks the
 * selected row in the picker list.
 */
package com.renvonor.newseller.modules.location;

import java.io.Serializable;

public class AddressBean implements Serializable {
    public String title;
    public String address;//具体地址
    public String latlonpoint;//纬度,经度
    public String province;
    public String city;
    public String area;//区
    public boolean isCheck;

    @Override
    public String toString() {
        // Leaves out province, city, area and isCheck.
        return "title=" + title + "-address=" + address + "-latlonpoint=" + latlonpoint;
    }
}
