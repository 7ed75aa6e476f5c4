/*
 * Holds one category: id, display name, a message string, an image location and a count string,
 * all as strings with getters and setters.
 */
package com.wellavel.adapter;

public class CategoryList {
    String c_Id;
    String c_Name;
    String c_message;

    public String getC_count() {
        return c_count;
    }

    public void setC_count(String c_count) {
        this.c_count = c_count;
    }

    String c_image;
    /**
     * Category_adapter reads this field directly and calls equals("0") on it, so it must not be
     * null when that adapter binds the row.
     */
    String c_count;


    public CategoryList(String c_id, String c_name, String c_message, String c_image,String c_count) {
        c_Id = c_id;
        c_Name = c_name;
        this.c_message = c_message;
        this.c_image = c_image;
        this.c_count=c_count;
    }

    public String getC_Id() {
        return c_Id;
    }

    public void setC_Id(String c_Id) {
        this.c_Id = c_Id;
    }

    public String getC_Name() {
        return c_Name;
    }

    public void setC_Name(String c_Name) {
        this.c_Name = c_Name;
    }

    public String getC_message() {
        return c_message;
    }

    public void setC_message(String c_message) {
        this.c_message = c_message;
    }

    public String getC_image() {
        return c_image;
    }

    public void setC_image(String c_image) {
        this.c_image = c_image;
    }


}
