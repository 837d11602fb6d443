// Stand-in for the Baidu location SDK's LocationClientOption: the settings of a LocationClient
// (only the scan span is used, as the minimum time between platform updates).
package com.baidu.location;

public class LocationClientOption {

    LocationMode locationMode;
    boolean openGps;
    String coorType;
    int scanSpan;

    public void setLocationMode(LocationMode locationMode) {
        this.locationMode = locationMode;
    }

    public void setOpenGps(boolean openGps) {
        this.openGps = openGps;
    }

    public void setCoorType(String coorType) {
        this.coorType = coorType;
    }

    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    public enum LocationMode {
        Hight_Accuracy, Battery_Saving, Device_Sensors
    }
}
