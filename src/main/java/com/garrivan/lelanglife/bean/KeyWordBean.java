/*
 * Wraps a list of entries, and each entry carries one keyword string that callers read through a
 * getter.
 */
package com.garrivan.lelanglife.bean;

import java.util.List;

public class KeyWordBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String keyWord;

        public String getKeyWord() {
            return keyWord;
        }
    }
}
