/*
 * Wraps a list of DataBean records, each holding alipayId, applyTime, drawMoney and drawStatus.
 * All of these are read-only through getters.
 */
package com.garrivan.lelanglife.bean;

import java.util.List;

public class TixianDetailBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String alipayId;
        private String applyTime;
        /**
         * The amount is kept as a String, so a caller that needs to do arithmetic must parse it
         * first.
         */
        private String drawMoney;
        /**
         * drawStatus is a plain int, so it reads 0 when the source did not fill it.
         */
        private int drawStatus;

        public String getAlipayId() {
            return alipayId;
        }

        public String getApplyTime() {
            return applyTime;
        }

        public String getDrawMoney() {
            return drawMoney;
        }

        public int getDrawStatus() {
            return drawStatus;
        }
    }
}
