/*
 * Holds one canteen entry as a plain mutable record: each getter returns exactly what its setter
 * last stored, with no checks or derived values, so a field never set reads as null.
 */
package com.garrivan.lelanglife.bean;

import java.util.List;

public class CannteenByFoodNameBean {

    private String canteenGid;
    private String canteenLog;
    private String canteenName;
    /**
     * distance is kept as text, so ordering entries by it needs parsing first; compared as
     * strings, "10.5" sorts before "9.2".
     */
    private String distance;
    private String parentCanteenName;
    private String topcanteenGid;
    /**
     * Null until setFoodNames is called; the setter stores the caller's list reference, not a
     * copy, so later changes to that list show through the getter.
     */
    private List<String> foodNames;

    public String getCanteenGid() {
        return canteenGid;
    }

    public void setCanteenGid(String canteenGid) {
        this.canteenGid = canteenGid;
    }

    public String getCanteenLog() {
        return canteenLog;
    }

    public void setCanteenLog(String canteenLog) {
        this.canteenLog = canteenLog;
    }

    public String getCanteenName() {
        return canteenName;
    }

    public void setCanteenName(String canteenName) {
        this.canteenName = canteenName;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getParentCanteenName() {
        return parentCanteenName;
    }

    public void setParentCanteenName(String parentCanteenName) {
        this.parentCanteenName = parentCanteenName;
    }

    public String getTopcanteenGid() {
        return topcanteenGid;
    }

    public void setTopcanteenGid(String topcanteenGid) {
        this.topcanteenGid = topcanteenGid;
    }

    public List<String> getFoodNames() {
        return foodNames;
    }

    public void setFoodNames(List<String> foodNames) {
        this.foodNames = foodNames;
    }
}
